/*
 * Application that, at startup, stores the screen size and app version in ToolsUtils and
 * initialises MMKV and a main-thread Handler. It also sets default headers, footers and behaviour
 * for every SmartRefreshLayout and configures the DouYin open SDK. It keeps a static stack of
 * BaseActivity instances, which the static navigation helpers read and finish from the top.
 */
package com.zj.sister.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.tencent.mmkv.MMKV;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.refresh.SmartRefreshLayout;
import com.zj.sister.widget.refresh.classics.ClassicsFooter;
import com.zj.sister.widget.refresh.classics.ClassicsHeader;

import java.util.Stack;

public class BaseApp extends Application {

    /**
     * Created on the first addActivity; the methods that read it assume at least one activity has
     * been added.
     */
    private static Stack<BaseActivity<?, ?>> activityStack;
    public static Handler mDeliveryHandler;

    private void initModel() {
        MMKV.initialize(this);
        mDeliveryHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Activities are pushed in call order, so the last one added counts as the current one.
     */
    public static void addActivity(BaseActivity<?, ?> act) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(act);
    }

    public static BaseActivity<?, ?> currentActivity() {
        return activityStack.lastElement();
    }

    public static void finishActivity() {
        finishActivity(activityStack.lastElement());
    }

    public static void finishActivity(BaseActivity<?, ?> act) {
        if (act != null) {
            // The activity is removed before it finishes, so the stack no longer holds it.
            activityStack.remove(act);
            act.finish();
        }
    }

    public static void finishAllActivity() {
        // Finishes from the bottom of the stack up, then empties the stack.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public static void backToMainActivity(String tabName, String orderStatus) {
        // The loop finishes activities from the top until MainActivity is on top. A MainActivity
        // must be in the stack.
        BaseActivity<?, ?> act = activityStack.lastElement();
        while (!(act instanceof MainActivity)) {
            finishActivity(act);
            act = activityStack.lastElement();
        }
        if (!StringUtil.isEmpty(tabName)) {
            ((MainActivity) act).switchTab(tabName,orderStatus);
        }
    }

    public static Handler getHandler() {
        // Covers calls made before onCreate has run initModel.
        if (mDeliveryHandler == null) {
            mDeliveryHandler = new Handler(Looper.getMainLooper());
        }
        return mDeliveryHandler;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // If the window service or display is missing, the metrics keep their zero defaults, so
        // the stored width and height are 0.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(dm);
            }
        }
        ToolsUtils.M_SCREEN_WIDTH = dm.widthPixels;
        ToolsUtils.M_SCREEN_HEIGHT = dm.heightPixels;
        ToolsUtils.M_VERSION = ToolsUtils.getAppVersion(this);
        initModel();
        //全局设置默认主题
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {//指定为经典Footer
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setDrawableArrowSize(20);
            return classicsFooter;
        });
        // Load-more is off by default for every layout and must be enabled on each one that needs
        // it.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.setEnableLoadMore(false));
        DouYinOpenSDKConfig cf = new DouYinOpenSDKConfig.Builder().context(this).clientKey("YOUR_DOUYIN_CLIENT_KEY").build();
        DouYinOpenApiFactory.initConfig(cf);
    }

}
