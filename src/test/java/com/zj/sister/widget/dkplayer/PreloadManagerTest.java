package com.zj.sister.widget.dkplayer;

import static org.junit.Assert.assertEquals;

import com.zj.sister.widget.dkplayer.cache.PreloadManager;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * PreloadManager's queue rules as MapVideoActivity drives them while the pages are swiped: a drag
 * pauses the tasks at and behind the page, new tasks wait while paused, the stop resumes the ones
 * ahead in the swipe's direction. It downloads nothing, so the running set is read directly.
 */
public class PreloadManagerTest {

    private static Set<String> running(PreloadManager manager) throws Exception {
        Field field = PreloadManager.class.getDeclaredField("mRunningTasks");
        field.setAccessible(true);
        return new TreeSet<>((Set<String>) field.get(manager));
    }

    @Test
    public void swipesPauseAndResumeTheTasksAroundThePage() throws Exception {
        PreloadManager manager = PreloadManager.getInstance(null);
        manager.removeAllPreloadTask();
        manager.resumePreload(0, false);
        for (int i = 0; i < 4; i++) manager.addPreloadTask("v" + i, i);
        assertEquals(new TreeSet<>(Arrays.asList("v0", "v1", "v2", "v3")), running(manager));

        manager.pausePreload(1, false);
        manager.addPreloadTask("v4", 4);
        assertEquals(new TreeSet<>(Arrays.asList("v2", "v3")), running(manager));
        manager.resumePreload(2, false);
        assertEquals(new TreeSet<>(Arrays.asList("v2", "v3", "v4")), running(manager));

        manager.pausePreload(2, true);
        assertEquals(new TreeSet<>(), running(manager));
        manager.resumePreload(2, true);
        assertEquals(new TreeSet<>(Arrays.asList("v0", "v1")), running(manager));

        manager.removePreloadTask("v0");
        manager.addPreloadTask("v5", 5);
        assertEquals(new TreeSet<>(Arrays.asList("v1", "v5")), running(manager));
        assertEquals("v5", manager.getPlayUrl("v5"));
        manager.removeAllPreloadTask();
        assertEquals(new TreeSet<>(), running(manager));
    }
}
