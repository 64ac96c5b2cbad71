package com.renvevan;

import android.app.Activity;

import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: the stand-in server, then the manifest's launcher under Robolectric, the
 * agreement and the consent banner accepted by taps, the main window, and the screen named by
 * -Dscreen (a drawer or bottom-bar label, or "home"). Prints what the screen shows and saves it as
 * target/screen-NAME.png. Run: mvn -B test -Dtest=StartApp -Dscreen=home
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "home");
        Activity launcher = AppDriver.launch();
        GlobalActivity main = AppDriver.acceptAndEnter(launcher);
        AppDriver.open(main, screen);

        System.out.println("screen: " + screen + " (" + main.getCurrentFragment() + ")");
        for (String text : AppDriver.visibleTexts(main.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = AppDriver.screenshot(main, new File("target/screen-" + screen.replaceAll("[^A-Za-z0-9]+", "_") + ".png"));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
