/*
 * Checks what launch() does with a login stored through UserUtil. A valid token is refreshed from
 * the backend, an empty store stays logged out, a rejected token is cleared, and an unreachable
 * server keeps the stored login. Each test seeds UserUtil, launches, and then reads UserUtil
 * rather than the screen.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zj.sister.AppTest;
import com.zj.sister.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import backend.Backend;

/**
 * A1: the launch with its silent re-login (SplashActivity → fastLogin → MainActivity).
 */
public class StartJobsTest extends AppTest {

    @Test
    public void a1_launchRefreshesTheStoredLogin() throws Exception {
        // A copy is stored, and only then is the backend row renamed, so the new nickname can only
        // come from the launch's re-login.
        JSONObject user = Backend.store().byId("users", 1001);
        UserUtil.setUserInfo(new JSONObject(user.toString()), RuntimeEnvironment.getApplication());
        user.put("nickname", "小雅新昵称");

        assertNotNull(launch());
        assertTrue(UserUtil.isLogin());
        assertEquals("小雅新昵称", UserUtil.getNick());
    }

    @Test
    public void a1_launchWithoutStoredLoginClearsIt() {
        // An area is stored but no user, so the launch can pass the city choice and the token must
        // stay empty.
        UserUtil.setAreaId(1);
        assertNotNull(launch());
        assertFalse(UserUtil.isLogin());
        assertEquals("", UserUtil.getToken());
    }

    @Test
    public void a1_launchWithAnExpiredTokenLogsOut() throws Exception {
        // The token is changed on a copy, so the backend row keeps its real token and only the
        // stored one is rejected.
        JSONObject user = new JSONObject(Backend.store().byId("users", 1001).toString());
        UserUtil.setUserInfo(user.put("token", "expired"), RuntimeEnvironment.getApplication());

        assertNotNull(launch());
        assertFalse(UserUtil.isLogin());
        assertNotEquals("expired", UserUtil.getToken());
    }

    @Test
    public void a1_launchWithTheServerDownKeepsTheLogin() throws Exception {
        UserUtil.setUserInfo(new JSONObject(Backend.store().byId("users", 1001).toString()), RuntimeEnvironment.getApplication());
        int closed;
        // Port 0 binds a free port, and closing the socket leaves nothing listening there, so
        // every request to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // With sister.host on that port the re-login fails on the network, and the stored login
        // must survive it.
        System.setProperty("sister.host", "http://localhost:" + closed);

        assertNotNull(launch());
        assertTrue(UserUtil.isLogin());
    }
}
