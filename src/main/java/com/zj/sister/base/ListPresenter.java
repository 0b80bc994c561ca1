/*
 * Builds a POST request for a list endpoint from the configured URL and one shared parameter map,
 * sends it through CommonOkHttpClient, and hands the parsed list to the view. Callers first set
 * the URL with setUrl or setWorkUrl, add parameters and choose whether to show loading, then call
 * getList. The element class used for parsing comes either from a subclass's generic type argument
 * or from the constructor. Subclasses can override getListData to take the result before the view
 * receives it.
 */
package com.zj.sister.base;

import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Request;

public class ListPresenter<M> extends BasePresenter<M> {

    /**
     * Stays null when no concrete element class can be resolved; it is passed unchanged to
     * ArrayDataHandle.
     */
    private Class<M> clazz;
    private String emptyMsg = "暂无数据";
    /**
     * 列表URL
     */
    private String url = "";
    /**
     * 是否需要添加流程参数
     */
    private boolean isWork = false;
    /**
     * 是否需要提交到流程首页
     */
    private boolean isRoot = false;

    private boolean showLoading = false;
    /**
     * 参数
     */
    private final RequestParams params = new RequestParams();

    public ListPresenter() {
        // 将Class<M> clazz 利用反射形式初始化
        Type type = getClass().getGenericSuperclass();

        // Only a subclass that fixes M, such as new ListPresenter<Item>() {}, has superclass
        // ListPresenter<Item> with Item as a Class; a direct new ListPresenter<Item>() sees
        // BasePresenter<M>, whose argument is a type variable, so clazz stays null.
        if (type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
            this.clazz = (Class<M>) ((ParameterizedType) type)
                    .getActualTypeArguments()[0];
        }
    }

    public ListPresenter(Class<M> clazz) {
        this.clazz = clazz;
    }

    public RequestParams getParams() {
        return params;
    }

    /**
     * 设置列表URL
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 设置是否显示进度条
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * 添加int参数（若参数key相同则覆盖）
     *
     * @param key   key
     * @param value value
     */
    public void setParam(String key, int value) {
        params.put(key, value);
    }

    /**
     * 添加long参数（若参数key相同则覆盖）
     *
     * @param key   key
     * @param value value
     */
    public void setParam(String key, long value) {
        params.put(key, value);
    }

    /**
     * 添加String参数（若参数key相同则覆盖）
     *
     * @param key   key
     * @param value value
     */
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * 根据key（键）获取参数value（值）
     *
     * @param key key（键）
     * @return 参数value
     */
    public String getParam(String key) {
        return params.get(key);
    }

    /**
     * 设置错误提示
     *
     * @param msg 提示
     */
    public void setEmptyMsg(String msg) {
        this.emptyMsg = msg;
    }

    /**
     * 获取流程列表后台RUL
     *
     * @param url 列表URL
     */
    public void setWorkUrl(String url, boolean... isRoot) {
        this.url = url;
        // isWork is never cleared afterwards, and setUrl does not reset it.
        this.isWork = true;
        // Only a true first flag changes isRoot; a false or missing flag leaves any earlier true
        // in place.
        if (isRoot.length > 0 && isRoot[0]) {
            this.isRoot = isRoot[0];
        }
    }

    /**
     * 获取列表数据
     *
     * @param page     第几页
     * @param pageSize 每页数量
     */
    public void getList(int page, int pageSize) {
        // Values are stored as strings, e.g. getList(2, 10) puts "2" under page and "10" under
        // size.
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        getList(params);
    }

    /**
     * 获取列表数据
     *
     * @param params 请求参数
     */
    public void getList(RequestParams params) {
        // The work flag picks the request builder; the work variant also receives isRoot.
        Request request = isWork ? WorkRequest.createPostRequest(url, params, isRoot) : CommonRequest.createPostRequest(url, params);
        CommonOkHttpClient.post(new ArrayDataHandle<M>(this, clazz) {

            @Override
            public void onSuccess(ArrayList<M> bean) {
                // A true return from the hook means the subclass has handled the data, so the view
                // is neither updated nor told to close dialogs.
                if (!ListPresenter.this.getListData(bean)) {
                    ListPresenter.this.view.dismissAllDialog();
                    // 请求本地普通监听
                    ListPresenter.this.view.addNews(bean, emptyMsg);
                }
            }
        }, request, showLoading);
    }

    /**
     * 设置列表请求网络后的回调。
     *
     * @param bean 获取的列表数据
     * @return true：截断请求返回方法；false：交由BasePresenter进行处理
     */
    public boolean getListData(ArrayList<M> bean) {
        // Default lets every result reach the view's addNews.
        return false;
    }
}
