package com.zj.sister;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zj.sister.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the backend stand-in and the app under Robolectric from its launcher, as Android would
 * (BaseApp, SplashActivity, then MainActivity), accepts the first-run agreement as a user would,
 * prints the texts each screen shows and saves a screenshot of the last one as target/start.png.
 * Not a test of its own: the README's start command runs it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        waitForText("同意");
        System.out.println("[start] agreement: " + texts());
        click("同意");
        waitForText("已累计服务");
        idleFor(1000);
        settle();
        System.out.println("[start] main page, first tab: " + texts());

        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File(System.getProperty("user.dir"), "target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png);
    }
}
