package com.zj.sister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
        // the location manager is the device's, with location switched on
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ReflectionHelpers.setStaticField(LocationUtil.class, "locationManager", lm);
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

    /** Starts the screen the intent names, as Android would, and lets the requests it sent answer. */
    protected static Activity start(Intent intent) {
        Activity a;
        try {
            a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        return a;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return cls.cast(start(intent));
    }

    /** What the app started last (a screen or an outside app's intent), taken off the queue. */
    protected static Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Taps the entry showing text and starts the screen it started from `from`. */
    protected static Activity tap(Activity from, String text) {
        click(text);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(from);
    }

    /** Back on a screen after the one it started has finished, as Android pauses and resumes it. */
    protected static void backTo(Activity a) {
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        idleFor(100);
    }

    /** Leaves top (back or its own finish) for under, handing on top's result as Android does. */
    protected static void back(Activity top, Activity under) {
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        top.finish();
        android.callActivityOnPause(top);
        android.callActivityOnStop(top);
        android.callActivityOnDestroy(top);
        top.getWindowManager().removeViewImmediate(top.getWindow().getDecorView());
        ShadowActivity shadow = shadowOf(top);
        if (shadow.getResultCode() == Activity.RESULT_OK) {
            shadowOf(under).receiveResult(top.getIntent(), Activity.RESULT_OK, shadow.getResultIntent());
        }
        backTo(under);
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

    /** The top-most window (the last dialog, popup or screen shown). */
    protected static View top() {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        return roots.get(roots.size() - 1);
    }

    /** The shown view with this id on the top-most window that has one (e.g. a dialog's field). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withId(roots.get(i), id);
            if (v != null) {
                return (T) v;
            }
        }
        throw new AssertionError("no view " + id + "; the screens show " + texts());
    }

    private static View withId(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withId(((ViewGroup) v).getChildAt(i), id);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The text of the shown view with this id on the top-most window that has one. */
    protected static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The row of a list (a RecyclerView's child) under root that shows text, or null. */
    protected static View row(View root, String text) {
        if (root.getParent() instanceof RecyclerView && textsOf(root).stream().anyMatch(t -> t.contains(text))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View r = row(((ViewGroup) root).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The list row that shows text, on the top-most window that has one. */
    protected static View row(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i).isShown() ? row(roots.get(i), text) : null;
            if (r != null) {
                return r;
            }
        }
        throw new AssertionError("no row shows " + text + "; the screens show " + texts());
    }

    /** The screen's fragment of this class, or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The text on the clipboard. */
    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    // ---------------------------------------------------------------- what the user does

    /**
     * Taps, in turn, each shown view whose text is one of texts (else the one whose text contains
     * it), on the top-most window that has one, and lets the requests each tap sent answer, as a
     * user waits.
     */
    protected static void click(String... texts) {
        for (String text : texts) {
            clickIn(WindowManagerGlobal.getInstance().getWindowViews(), text);
        }
    }

    /** Taps the view under root (a window, a list row) showing text, as click does on the windows. */
    protected static void clickIn(View root, String text) {
        clickIn(Collections.singletonList(root), text);
    }

    private static void clickIn(List<View> roots, String text) {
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

    /** The shown view whose text (or its text without the padding) is text, or contains it. */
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
            if (exact ? s.equals(text) || s.trim().equals(text) : s.contains(text)) {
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

    /** Types into the shown field with this id on the top-most window that has one. */
    protected static void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Taps the row showing text in the lists of the picker on top. */
    protected static void pick(String text) {
        if (!pick(top(), text)) {
            throw new AssertionError("no picker row " + text);
        }
    }

    private static boolean pick(View v, String text) {
        if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getCount(); i++) {
                if (text.equals(list.getItemAtPosition(i))) {
                    return list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (pick(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the gallery picker from host by tapAdd and hands back small image files of these
     * names as PictureSelector does; answers the request code the picker was started with.
     */
    protected static int pickImages(Activity host, Runnable tapAdd, String... names) throws Exception {
        tapAdd.run();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<LocalMedia> out = new ArrayList<>();
        for (String n : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), n);
            try (InputStream in = Backend.class.getResourceAsStream("/backend/img/p1.png")) {
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            out.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), f.getPath()));
        }
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(out));
        return picker.requestCode;
    }

    /** The user allows the location permission the screen asked for. */
    protected static void allowLocation(Activity a) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        a.onRequestPermissionsResult(LocationUtil.LOCATION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The device reports a position fix to the listeners the app registered. */
    protected static void locate(double lat, double lng) {
        LocationManager lm = ReflectionHelpers.getStaticField(LocationUtil.class, "locationManager");
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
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
        return start(started());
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
