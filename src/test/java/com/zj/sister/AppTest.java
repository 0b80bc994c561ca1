package com.zj.sister;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.SplashActivity;
import com.zj.sister.base.BaseApp;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.utils.LocationUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the tests: the backend stand-in runs in-process on a free port (the app's host setting
 * points at it), every test starts from its seed data, and the helpers let the app's requests
 * answer (OkHttp calls back on its own threads and posts to the main looper) and read what the
 * user sees on every window.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;

    @Before
    public void startBackend() throws Exception {
        if (port == 0) {
            port = Backend.start(0);
        }
        System.setProperty("sister.host", "http://localhost:" + port);
        Backend.reset();
        // statics that outlive a test's Application and screens, as a new process has them: the
        // shared modal dialog, the login broadcast's receivers, the location manager, the work flag,
        // and the picker's last-tap time (it ignores a tap within 600 ms on a clock that restarts)
        ToolsUtils.M_WORK = 1;
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DialogModal.class, "dialogModal", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(LocationUtil.class, "locationManager", null);
    }

    @After
    public void finishActivities() {
        // BaseApp keeps its activity stack in a static field, which outlives the test's
        // Application; it is created by the first activity.
        try {
            BaseApp.finishAllActivity();
        } catch (NullPointerException ignored) {
        }
    }

    // ---------------------------------------------------------------- time and requests

    /** Runs the main looper until cond holds, for at most 10 s of real time. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; the screens show " + texts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the app's clock on (delayed tasks, countdowns, animations). */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits until every request the app sent has answered and its answer was handled. */
    protected static void settle() {
        Dispatcher d = ReflectionHelpers.<OkHttpClient>getStaticField(CommonOkHttpClient.class, "mOkHttpClient").dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits until the requests sent so far have answered, then until the text shows on some
     * window or in a toast (so a text left from an earlier step doesn't stand in for the answer).
     */
    protected static void waitForText(String text) {
        settle();
        waitFor(() -> shows(text));
    }

    // ---------------------------------------------------------------- starting screens

    /** Starts the app from its launcher as Android would, and follows the splash to MainActivity. */
    protected static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(1500);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return (MainActivity) open(splash);
    }

    /** Launches the app with the agreement already accepted, so the tabs are wired. */
    protected static MainActivity launchAgreed() {
        UserUtil.setIsIntro(true);
        return launch();
    }

    /** Starts the screen that `from` started last (with its intent), as Android would. */
    protected static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, next);
        return start(next);
    }

    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return cls.cast(start(intent));
    }

    // ---------------------------------------------------------------- what the user sees

    /** Every text shown now: on each window (screens, dialogs, popups) and in the latest toast. */
    protected static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown()) {
                collect(root, out);
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.add(ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    /** The texts one screen shows on its own window (a finished or covered screen's too). */
    protected static List<String> textsOf(Activity a) {
        return textsOf(a.getWindow().getDecorView());
    }

    /** The texts one window shows. */
    protected static List<String> textsOf(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    protected static boolean shows(String text) {
        for (String t : texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the shown view whose text is `text` (else the one whose text contains it), on the
     * top-most window that has one, and lets the requests it sent answer, as a user waits.
     */
    protected static void click(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (boolean exact : new boolean[]{true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), text, exact);
                if (v != null) {
                    v.performClick();
                    settle();
                    return;
                }
            }
        }
        fail("no view shows \"" + text + "\"; the screens show " + texts());
    }

    private static View find(View v, String text, boolean exact) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), text, exact);
                if (f != null) {
                    return f;
                }
            }
        }
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString();
            if (exact ? s.equals(text) : s.contains(text)) {
                // the tap lands on the nearest clickable view, as a finger's would
                for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                    if (c.isClickable()) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sends resp as WeChat does, through its SDK's channel from WeChat's package, and starts the
     * entry activity it reaches with that intent.
     */
    protected static Activity fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        return start(shadowOf(app).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- sessions

    /** Logs the seed's user in by SMS code through the stand-in, and stores the session as the app does. */
    protected static JSONObject loginUser(String mobile) throws Exception {
        post("/api/user.App/sendVerityCode", "mobile", mobile, "type", "1");
        JSONObject data = post("/api/user.App/smsLogin", "mobile", mobile, "code", Backend.lastSms(mobile), "type", "1")
                .getJSONObject("data");
        UserUtil.setUserInfo(data, RuntimeEnvironment.getApplication());
        return data;
    }

    /** Logs a staff member in by SMS code through the stand-in, and stores the session as the app does. */
    protected static void loginStaff(String mobile) throws Exception {
        post("/work/App/sendVerityCode", "mobile", mobile, "type", "2");
        String userid = post("/work/App/smsLogin", "mobile", mobile, "code", Backend.lastSms(mobile), "type", "1")
                .getJSONObject("data").getString("userid");
        WorkUtil.setUserId(userid);
        WorkUtil.setUserInfo(new JSONObject(client().newCall(new Request.Builder()
                .url("http://localhost:" + port + "/work/Staff/getStaffInfo").header("userid", userid)
                .post(new FormBody.Builder().build()).build()).execute().body().string())
                .getJSONObject("data").getJSONObject("userInfo"));
    }

    private static JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = client().newCall(new Request.Builder().url("http://localhost:" + port + path)
                .post(form.build()).build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    private static OkHttpClient client;

    private static OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
