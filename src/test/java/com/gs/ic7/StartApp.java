/*
 * Renders the started main screen into a PNG once the logo has loaded.
 */
package com.gs.ic7;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): boots the backend stand-in, starts MainActivity under
 * Robolectric against it, and writes a picture of the screen to -Dstart.png (default
 * target/screens/main.png). Not part of the test suite.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();
        waitFor("the logo", () -> activity.ivMainLogo.getDrawable() != null);
        // The pause and idle let loading that finishes after the logo land before the screen is
        // drawn.
        Thread.sleep(500);
        idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.png", "target/screens/main.png"));
        // The absolute path is used because a bare file name has no parent, and the directories
        // are created first so the stream can open.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen written to " + out.getAbsolutePath() + " (backend was " + backend.url() + ")");
    }
}
