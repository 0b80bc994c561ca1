/*
 * Drives the app's HTTP layer against an in-process MockWebServer. Each test registers canned
 * bodies by request path, fires requests through CommonOkHttpClient, then waits until the handles'
 * callbacks have filled `got` before asserting. The server address reaches the code under test
 * through the sister.host system property, which is set before each test and cleared after it. The
 * Const and NetManager assertions show that this property is followed. A proxy stands in for the
 * presenter's view and logs every call into `screen`, so tests can count the loading dialogs and
 * toasts each response causes.
 */
package com.zj.sister.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zj.sister.AppTest;
import com.zj.sister.base.BasePresenter;
import com.zj.sister.base.BaseView;
import com.zj.sister.bean.BannerBean;
import com.zj.sister.utils.JsonUtil;
import com.zj.sister.utils.NetManager;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.utils.WorkUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The network layer the jobs rest on: CommonOkHttpClient and CommonJsonCallback against a local
 * server, the parsing by handle type, the failures, and what the request builders send.
 */
public class NetworkTest extends AppTest {
    /**
     * Started before each test and shut down after it; its port differs per run, so expected URLs
     * are built from server.url rather than fixed.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Canned answers keyed by the full request path, including the /api, /work or /res prefix; the
     * map is concurrent because the server's dispatcher reads it from its own threads while the
     * test writes it.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Callback results by a test-chosen key; waitFor counts entries, so a key written twice
     * overwrites and the count falls short.
     */
    private final Map<String, Object> got = new HashMap<>();
    /** What the presenter's screen was asked to do: showDialog, dismissDialog, showToast:msg. */
    private final List<String> screen = new ArrayList<>();
    /**
     * Handles built with this presenter run their default dialog and toast handling against the
     * logging proxy.
     */
    private final BasePresenter<Object> presenter = new BasePresenter<Object>() {
        {
            // Every method invoked on the proxy is appended to `screen` by name; only showToast
            // also records its first argument, e.g. showToast("m") becomes "showToast:m".
            view = (BaseView<Object>) Proxy.newProxyInstance(BaseView.class.getClassLoader(),
                    new Class<?>[]{BaseView.class}, (p, m, a) -> {
                        screen.add(m.getName() + (m.getName().equals("showToast") ? ":" + a[0] : ""));
                        return null;
                    });
        }
    };

    @Before
    public void startServer() throws Exception {
        // Unregistered paths get a success envelope with an empty data object, so requests whose
        // answers a test ignores still complete.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                MockResponse a = answers.get(r.getPath());
                return a != null ? a : new MockResponse().setBody("{\"code\":200,\"data\":{}}");
            }
        });
        server.start();
        // The URL ends in a slash; the Const assertions below expect paths appended straight after
        // it, as in host + "work/Fdd/x".
        System.setProperty("sister.host", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so later tests do not inherit this server's address; without the property, Const
        // falls back to its built-in host, as the last assertion of
        // requestBuildersSendWhatTheBackendReads shows.
        System.clearProperty("sister.host");
        server.shutdown();
    }

    /**
     * The answer is registered before the request is sent, since the dispatcher looks it up on
     * arrival. createPostRequest adds /api itself, so path is given without it. This two-argument
     * post is the form that shows the loading dialog.
     */
    private void post(String path, String body, DataHandle handle) {
        answers.put("/api" + path, new MockResponse().setBody(body));
        CommonOkHttpClient.post(handle, CommonRequest.createPostRequest(path, null));
    }

    /**
     * Blocks until at least `results` callbacks have stored something, using the condition-based
     * overload inherited from AppTest.
     */
    private void waitFor(int results) {
        waitFor(() -> got.size() >= results);
    }

    /** A handle whose failure is kept under `key`. */
    private <T> ObjectDataHandle<T> failing(String key) {
        // super.onFailure runs first, so the default dismiss-and-toast handling is still recorded
        // in `screen`.
        return new ObjectDataHandle<T>(presenter) {
            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                got.put(key, error);
            }
        };
    }

    @Test
    public void successIsParsedByHandleType() throws Exception {
        // The handle's type argument decides how data is converted; a JSONObject is handed through
        // unchanged.
        post("/json", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"a\":1}}", new ObjectDataHandle<JSONObject>(presenter) {
            @Override
            public void onSuccess(JSONObject data) {
                got.put("json", data.optInt("a"));
            }
        });
        // A bean type is filled from snake_case keys: img_src "/a.png" plus url_type 2 gives
        // "/a.png2".
        post("/bean", "{\"code\":200,\"data\":{\"img_src\":\"/a.png\",\"url_type\":2}}", new ObjectDataHandle<BannerBean>(presenter) {
            @Override
            public void onSuccess(BannerBean data) {
                got.put("bean", data.getImg_src() + data.getUrl_type());
            }
        });
        post("/string", "{\"code\":200,\"data\":\"s\"}", new ObjectDataHandle<String>(presenter) {
            @Override
            public void onSuccess(String data) {
                got.put("string", data);
            }
        });
        post("/int", "{\"code\":200,\"data\":7}", new ObjectDataHandle<Integer>(presenter) {
            @Override
            public void onSuccess(Integer data) {
                got.put("int", data);
            }
        });
        // 12345678901 exceeds Integer.MAX_VALUE (2147483647), so this checks that a Long handle
        // keeps the full value.
        post("/long", "{\"code\":200,\"data\":12345678901}", new ObjectDataHandle<Long>(presenter) {
            @Override
            public void onSuccess(Long data) {
                got.put("long", data);
            }
        });
        // An ArrayDataHandle given a bean class converts each element of the data array, keeping
        // array order.
        post("/array", "{\"code\":200,\"data\":[{\"img_src\":\"b\"},{\"img_src\":\"c\"}]}", new ArrayDataHandle<BannerBean>(presenter, BannerBean.class) {
            @Override
            public void onSuccess(ArrayList<BannerBean> data) {
                got.put("array", data.toString());
            }
        });
        // Without a class, the elements arrive as JSONObjects.
        post("/jsonArray", "{\"code\":200,\"data\":[{\"x\":1}]}", new ArrayDataHandle<JSONObject>(presenter) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                got.put("jsonArray", data.get(0).optInt("x"));
            }
        });
        // A plain DataHandle receives the whole envelope through onSuccessJson even with code 500,
        // so that code is not turned into a failure here.
        post("/whole", "{\"code\":500,\"msg\":\"m\"}", new DataHandle(presenter) {
            @Override
            public void onSuccessJson(JSONObject whole) {
                super.onSuccessJson(whole);
                got.put("whole", whole.optInt("code"));
            }
        });
        // All eight answers are awaited before any assertion, since callbacks arrive
        // asynchronously and in no fixed order.
        waitFor(8);
        assertEquals(1, got.get("json"));
        assertEquals("/a.png2", got.get("bean"));
        assertEquals("s", got.get("string"));
        assertEquals(7, got.get("int"));
        assertEquals(12345678901L, got.get("long"));
        assertEquals("[b, c]", got.get("array"));
        assertEquals(1, got.get("jsonArray"));
        assertEquals(500, got.get("whole"));
        // each request showed the loading dialog and its answer closed it, silently
        assertEquals(8, screen.stream().filter("showDialog"::equals).count());
        assertEquals(8, screen.stream().filter("dismissDialog"::equals).count());
        // 16 is exactly the 8 shows plus the 8 dismisses, so no request here produced a toast.
        assertEquals(16, screen.size());
    }

    @Test
    public void failuresCarryTheServersCodeAndMessage() throws Exception {
        // A 401 with msg: the assertions expect msg as the exception message and
        // JsonUtil.isLoginIllegal to report it as a login failure.
        post("/msg", "{\"code\":401,\"msg\":\"请登录\"}", failing("msg"));
        // Code 105 without msg leaves the exception message empty, and no toast is counted for it.
        post("/noMsg", "{\"code\":105}", new ArrayDataHandle<JSONObject>(presenter) {
            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                got.put("noMsg", error);
            }
        });
        // A body that is not JSON fails with code -3 and the raw body as the message.
        post("/html", "<html>busy</html>", failing("html"));
        answers.put("/api/http500", new MockResponse().setResponseCode(500));
        // The false argument skips showDialog. Of the five requests, only the three sent through
        // post() show the dialog, yet all five dismiss it.
        CommonOkHttpClient.post(failing("http500"), CommonRequest.createPostRequest("/http500", null), false);
        int closed;
        // Binding port 0 picks a free port, and the try block closes it again, so connections to
        // it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // the network probe (PhoneActivity) follows the host setting too
        NetManager net = new NetManager(RuntimeEnvironment.getApplication());
        assertTrue(net.isAvailable());
        System.setProperty("sister.host", "http://127.0.0.1:" + closed);
        assertFalse(net.isAvailable());
        // Built after the switch, this request targets the closed port and fails with a transport
        // exception rather than an OkHttpException.
        CommonOkHttpClient.post(failing("refused"), CommonRequest.createPostRequest("/refused", null), false);
        // Five failures are awaited: msg, noMsg, html, http500 and refused.
        waitFor(5);

        OkHttpException e = (OkHttpException) got.get("msg");
        assertEquals(401, e.getCode());
        assertEquals("请登录", e.getMessage());
        assertTrue(JsonUtil.isLoginIllegal(e));
        e = (OkHttpException) got.get("noMsg");
        assertEquals(105, e.getCode());
        assertEquals("", e.getMessage());
        e = (OkHttpException) got.get("html");
        assertEquals(-3, e.getCode());
        assertEquals("<html>busy</html>", e.getMessage());
        e = (OkHttpException) got.get("http500");
        assertEquals(-3, e.getCode());
        assertFalse(JsonUtil.isLoginIllegal(e));
        Exception refused = (Exception) got.get("refused");
        assertFalse(refused instanceof OkHttpException);
        assertFalse(JsonUtil.isLoginIllegal(refused));
        // the default handling closes the dialog and shows the message (an empty one stays unshown)
        assertTrue(screen.toString(), screen.contains("showToast:请登录"));
        assertTrue(screen.contains("showToast:<html>busy</html>"));
        // Four toasts appear, one for every failure except noMsg, whose message is empty.
        assertEquals(4, screen.stream().filter(s -> s.startsWith("showToast:")).count());
        assertEquals(5, screen.stream().filter("dismissDialog"::equals).count());
        assertEquals(3, screen.stream().filter("showDialog"::equals).count());
    }

    @Test
    public void responseEntityToModuleReadsNullsAndSnakeCaseBeans() throws Exception {
        // A null array gives an empty list, not null.
        assertTrue(ResponseEntityToModule.optList(null, BannerBean.class).isEmpty());
        JSONArray array = new JSONArray("[{\"img_name\":\"n\",\"binding_url\":\"u\",\"img_src\":\"s\",\"url_type\":3},5]");
        // With no class, elements come back unconverted: a JSONObject and the Integer 5.
        ArrayList<Object> raw = ResponseEntityToModule.optList(array, null);
        assertEquals("n", ((JSONObject) raw.get(0)).optString("img_name"));
        assertEquals(5, raw.get(1));
        BannerBean bean = ResponseEntityToModule.parseJsonObjectToModule(array.getJSONObject(0), BannerBean.class);
        assertEquals(Arrays.asList("n", "u", "s", 3),
                Arrays.asList(bean.getImg_name(), bean.getBinding_url(), bean.getImg_src(), bean.getUrl_type()));
        // A null object yields null rather than an exception.
        assertNull(ResponseEntityToModule.parseJsonObjectToModule(null, BannerBean.class));
    }

    @Test
    public void requestBuildersSendWhatTheBackendReads() throws Exception {
        // This handle has no presenter, so answers are ignored and no view is touched; the
        // assertions read what the server received instead.
        DataHandle ignore = new DataHandle(null);
        RequestParams params = new RequestParams();
        params.put("mobile", "138");
        params.put("type", 1);
        // The null value is dropped from the form body, as the expected mobile=138&type=1 shows.
        params.put("gone", (String) null);
        CommonOkHttpClient.post(ignore, CommonRequest.createPostRequest("/user.App/smsLogin", params));
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /api/user.App/smsLogin", r.getMethod() + " " + r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("mobile=138&type=1", r.getBody().readUtf8());
        // Neither auth header is sent before a user is stored.
        assertNull(r.getHeader("token"));
        assertNull(r.getHeader("userid"));

        // Once a token and a user id are stored, /api requests carry only token and /work requests
        // carry only userid.
        UserUtil.setUserInfo(new JSONObject().put("token", "tk1"), RuntimeEnvironment.getApplication());
        WorkUtil.setUserId("zhangli");
        Map<String, Object> json = new HashMap<>();
        json.put("ids", Arrays.asList(1, 2));
        // The map is serialised as JSON, so the list arrives as the array [1,2].
        CommonOkHttpClient.post(ignore, CommonRequest.createJsonRequest("/user.Make/submit", json));
        r = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/user.Make/submit", r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("[1,2]", new JSONObject(r.getBody().readUtf8()).getJSONArray("ids").toString());
        assertEquals("tk1", r.getHeader("token"));
        assertNull(r.getHeader("userid"));

        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes());
        RequestParams upload = new RequestParams();
        upload.put("kind", "a");
        // add attaches a file part; the body must name the part file and give the temp file's name
        // as filename.
        upload.add("file", file);
        // WorkRequest puts multipart requests under /work instead of /api.
        CommonOkHttpClient.post(ignore, WorkRequest.createMultiPostRequest("/Staff/uploadImg", upload));
        r = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/work/Staff/uploadImg", r.getPath());
        assertEquals("zhangli", r.getHeader("userid"));
        assertNull(r.getHeader("token"));
        assertTrue(r.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = r.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"kind\"") && body.contains("name=\"file\"; filename=\"" + file.getName() + "\"")
                && body.contains("PNGDATA"));

        // With the last argument true, the path is sent as given, without the /work prefix.
        CommonOkHttpClient.post(ignore, WorkRequest.createPostRequest("/robots/App/callback", null, true));
        assertEquals("/robots/App/callback", server.takeRequest(10, TimeUnit.SECONDS).getPath());

        answers.put("/res/app_img/x.png", new MockResponse().setBody("IMG"));
        // Downloads are GETs under /res; the handle receives the body as a stream, which is read
        // to its end inside onSuccess.
        CommonOkHttpClient.downloadFile(new FileDataHandle(null) {
            @Override
            public void onSuccess(InputStream is) {
                try {
                    got.put("file", new String(is.readAllBytes()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }, WorkRequest.createDoenloadRequest("/app_img/x.png"));
        // takeRequest waits at most ten seconds and takes requests in the order they reached the
        // server.
        r = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET /res/app_img/x.png", r.getMethod() + " " + r.getPath());
        waitFor(1);
        assertEquals("IMG", got.get("file"));

        String host = server.url("/").toString();
        // workApi with true appends the path straight to the host; with false it inserts work/
        // between them.
        assertEquals(host + "index/app/fdd_task_detail?signTaskId=", Const.workApi("index/app/fdd_task_detail?signTaskId=", true));
        assertEquals(host + "work/Fdd/x", Const.workApi("Fdd/x", false));
        // An absolute URL is returned unchanged, and null becomes the empty string.
        assertEquals("https://cdn/x.png", Const.getUrl("https://cdn/x.png"));
        assertEquals("", Const.getUrl(null));
        System.clearProperty("sister.host");
        // Without the property, relative paths resolve against the built-in default host under
        // res/.
        assertEquals("http://localhost:8686/res/app_img/x.png", Const.getUrl("app_img/x.png"));
    }
}
