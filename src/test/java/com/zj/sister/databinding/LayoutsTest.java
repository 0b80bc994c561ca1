/*
 * Finds every generated binding by listing the databinding source folder, loads each class by name
 * and calls its static inflate through reflection, using a plain activity's inflater and a new
 * FrameLayout as parent. A failure is recorded instead of thrown, so one run reports every broken
 * binding together.
 */
package com.zj.sister.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every layout inflates through its binding class, with the inflater the app's screens use: a
 * missing id or a view of another class than the binding declares fails, naming the binding.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The path is relative, so the test must run with the module directory as working
        // directory; list() gives null when the folder is not found.
        String[] sources = new File("src/main/java/com/zj/sister/databinding").list();
        // Sorting keeps the order of the failure report the same between runs.
        Arrays.sort(sources);
        List<String> failed = new ArrayList<>();
        for (String source : sources) {
            String name = source.replace(".java", "");
            Class<?> binding = Class.forName("com.zj.sister.databinding." + name);
            try {
                Method inflate;
                try {
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // With attachToParent false the FrameLayout only supplies layout params.
                    inflate.invoke(null, inflater, new FrameLayout(activity), false);
                } catch (NoSuchMethodException merge) {
                    // Bindings that only offer the two-argument inflate, as view binding generates
                    // for merge-rooted layouts, attach into the given parent.
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        // Pins the number of binding sources, so adding or removing a layout makes this check fail
        // until the count is updated.
        assertEquals(122, sources.length);
        assertTrue(failed.size() + " bindings fail:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
