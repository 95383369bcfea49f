package com.torroria.app;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The README's start command: the backend stand-in, then the app launched from its manifest under Robolectric;
 * prints the texts the screen shows and writes a PNG of it to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppRun.launch();
        List<View> roots = AppRun.screen(activity);
        for (View root : roots) {
            for (String text : AppRun.texts(root)) {
                System.out.println("screen: " + text);
            }
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        AppRun.writePng(roots, png);
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
