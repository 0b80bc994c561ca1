/*
 * Lists daily publishing tasks and drives each task through account binding and Douyin
 * authorization or sharing. Task rows come from DayTaskPresenter. onItemClick branches on
 * account_status and type, either opening another screen or asking the presenter for data. The
 * presenter then calls back into success(int state) to start Douyin authorization, or into
 * successObj to share a video. The Douyin SDK answers in onResp, which hands a token to the
 * presenter or reloads the list. Results from the launched screens, warnings and share success all
 * reload page 1.
 */
package com.zj.sister.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.zj.sister.R;
import com.zj.sister.adapter.shop.DayTaskAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.bean.EmptyWork;
import com.zj.sister.databinding.UiActivityDayTaskBinding;
import com.zj.sister.presenter.shop.DayTaskPresenter;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DayTaskActivity extends SmartRefreshActivity<DayTaskPresenter, DayTaskAdapter, JSONObject> implements IApiEventHandler {
    /**
     * Created once in provideContentView and used by sendAuth. handleIntent there lets a Douyin
     * callback that relaunches this activity reach onResp.
     */
    private DouYinOpenApi douYinOpenApi;
    /**
     * Guard for requestDataRefresh: the first call is swallowed and every later call reloads page
     * 1 with 10 rows.
     */
    private boolean is_first = true;
    /**
     * Guard for onResume: the first resume after creation skips the reload, so only returning to
     * the screen refreshes the list.
     */
    private boolean is_first2 = true;
    /**
     * Launcher shared by the XhsAccountActivity and XhsTaskActivity flows; their results arrive in
     * onLaunch.
     */
    private final ActivityResultLauncher<Intent> xhsAccount = registerForResult();

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiActivityDayTaskBinding binding = UiActivityDayTaskBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("每日发布任务");
        binding.rbTab1.setChecked(true);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
        binding.rgTab.setOnCheckedChangeListener((radioGroup, i) -> {
            // Switching tabs sets type 1 for the first tab and 2 otherwise, then loads page 1 with
            // 20 rows. Other reloads here use 10 rows.
            presenter.setParam("type", i == R.id.rb_tab1 ? 1 : 2);
            presenter.getList(1, 20);
        });
        // Leaders and students get no tab bar, so their list keeps whatever type the presenter
        // defaults to.
        if (WorkUtil.isLeader() || WorkUtil.isStudent()) {
            binding.rgTab.setVisibility(View.GONE);
        }
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Called after the base setup, so the presenter already exists when the default shop
        // detail is requested.
        presenter.getDefaultInShopDetail();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F5F5F5");
    }

    @Override
    public void requestDataRefresh() {
        if (!is_first) {
            presenter.getList(1, 10);
        } else {
            is_first = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!is_first2) {
            presenter.getList(1, 10);
        } else {
            is_first2 = false;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, JSONObject jsonObject) {
        // optInt returns 0 for missing keys, so a row without account_status takes the unbound
        // branch.
        int account_status = jsonObject.optInt("account_status");
        int type = jsonObject.optInt("type");
        Bundle bundle;
        if (account_status == 1) {
            bundle = new Bundle();
            // The shop_id parameter must already hold an integer string, because Integer.parseInt
            // throws on null or non-numeric text.
            bundle.putInt("shop_id", Integer.parseInt(presenter.getParam("shop_id")));
            bundle.putInt("task_id", jsonObject.optInt("id"));
            if (type == 1) {
                startActivityForAnim(DyAuthActivity.class, bundle);
            } else {
                bundle.putInt("identity_type", jsonObject.optInt("identity_type"));
                startActivityForResultAndAnim(xhsAccount, XhsAccountActivity.class, bundle);
            }
        } else {
            // Unbound rows act only for type 1, which requests a Douyin code URL for the row's
            // identity_type, and type 3, which opens XhsTaskActivity. Any other type does nothing.
            if (type == 1) {
                int identity_type = jsonObject.optInt("identity_type");
                presenter.getDyCodeUrl(identity_type);
            } else if (type == 3) {
                bundle = new Bundle();
                bundle.putString("username", jsonObject.optString("username"));
                startActivityForResultAndAnim(xhsAccount, XhsTaskActivity.class, bundle);
            }
        }
    }

    @Override
    public void success(int state) {
        // The presenter supplies state, which sendAuth passes through as the authorization state
        // string. A false return means the SDK did not send the request.
        if (!sendAuth(state)) {
            toast("授权失败，请联系技术处理！");
        }
    }

    @Override
    public void success(int what, String msg) {
        // what == 1 is silent; every other code closes open dialogs and shows msg. Confirming that
        // warning reloads page 1.
        if (what != 1) {
            dismissAllDialog();
            DialogModal.showWarn(this, msg).setPositiveClickListener(view ->
                    presenter.getList(1, 10)
            ).show();
        }
    }

    @Override
    protected void onLaunch(int type, Intent data) {
        presenter.getList(1, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10086 reloads the list. Launcher-based results go
        // through onLaunch instead.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            presenter.getList(1, 10);
        }
    }

    @Override
    public void successObj(JSONObject obj) {
        // mState carries the server's share_id back through the SDK. callerLocalEntry names this
        // activity as the receiver of the share response.
        Share.Request request = new Share.Request();
        request.mState = obj.optString("share_id");
        request.callerLocalEntry = DayTaskActivity.class.getCanonicalName();
        // A fresh API instance is made here instead of reusing the field. The share is attempted
        // only when the installed client accepts FileProvider URIs; otherwise the "version
        // mismatch" toast is shown.
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
        if (douYinOpenApi.isShareSupportFileProvider()) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(ToolsUtils.getFileUri(this, obj.optString("file_name")));
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths = imageList;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;
            request.mMediaContent = mediaContent;
            request.newShare = true;
            ShareParam shareParam = new ShareParam();
            request.shareParam = shareParam;
            TitleObject titleObject = new TitleObject();
            shareParam.titleObject = titleObject;
            titleObject.title = obj.optString("title");
            shareParam.poiId = obj.optString("poi_id");
            // A missing hashtag_list yields null, and the loop adds no markers. Otherwise each
            // array entry becomes one hashtag on the title.
            JSONArray arrays = obj.optJSONArray("hashtag_list");
            int i = 0;
            while (arrays != null && i < arrays.length()) {
                HashtagTitleMarker marker = new HashtagTitleMarker();
                marker.name = arrays.optString(i);
                titleObject.addMarker(marker);
                i++;
            }
            // shareToPublish is requested only when the client supports it; otherwise the default
            // share flow is used.
            if (douYinOpenApi.isAppSupportShareToPublish()) {
                request.shareToPublish = true;
            }
            douYinOpenApi.share(request);
        } else {
            toast("版本不符合");
        }
    }

    private boolean sendAuth(int state) {
        Authorization.Request request = new Authorization.Request();
        // 应用授权作用域，如获取用户公开信息
        request.scope = "user_info,data.external.item";
        // 用于保持请求和回调的状态，授权请求后原样带回给第三方
        request.state = String.valueOf(state);
        request.callerLocalEntry = "com.zj.sister.activity.shop.DayTaskActivity";
        request.commentId = "@9VwDwerBRcw2JX/3bc48T87/3WbVAcS+B6lNlTaaE23FhZqol7wpd1U7hDuvt9Bm";
        return douYinOpenApi.authorize(request);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onErrorIntent(Intent intent) {

    }

    /**
     * errorCode is taken as an absolute value and used to index flags. For example, -2 gives flag
     * 2, the "user cancelled" text, while anything above 5 shows "unknown error". Success and
     * token handling are posted to the main looper so they run after this SDK callback returns.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // 4: share response, 2: authorization response
        if (baseResp.getType() == 4) {
            Share.Response response = (Share.Response) baseResp;

            int flag = Math.abs(response.errorCode);
            String[] flags = new String[]{"正常", "未知错误", "用户手动取消", "发送失败", "第三方未获取分享权限或获取权限失败", "文件解析错误"};
            if (flag == 0) {
                new Handler().postDelayed(() -> {
                    DialogModal.showWarn(this, "发布成功")
                            .setPositiveClickListener(view -> presenter.getList(1, 10)).show();
                }, 0);
            } else {
                toast(flag > 5 ? "未知错误" : flags[flag]);
            }
        } else if (baseResp.getType() == 2) {
            Authorization.Response response = (Authorization.Response) baseResp;
            if (baseResp.isSuccess()) {
                new Handler().postDelayed(() -> presenter.access_token(response), 0);
            } else {
                toast("授权失败：" + response.errorCode + " " + response.errorMsg);
            }
        }
    }

    @Override
    public DayTaskPresenter createPresenter() {
        return new DayTaskPresenter();
    }

    @Override
    public EmptyBean getEmptyData() {
        return new EmptyWork("暂无任务~");
    }

    @Override
    protected DayTaskAdapter provideAdapter() {
        return new DayTaskAdapter(this, presenter);
    }

}
