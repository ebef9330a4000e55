/*
 * Drives one launch through AppRun: the import wait comes before launch, the splash gets 1.5
 * seconds of idle time, and run.next(splash) gives the activity in front after it. With the words
 * property set, the Application's onCreate runs a second time while a WordServer is up, and the
 * code waits on the same front activity for the new-words layout before stopping the server. The
 * report then walks the decor view with print and draws that view into a bitmap at its laid-out
 * size.
 */
package com.mitano.english;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import wordserver.WordServer;

/**
 * The app's start under Robolectric (not a test): launches the manifest's launcher activity with
 * the manifest's Application, waits out the splash, prints the screen in front and its texts and
 * writes target/start.png. With -Dwords=FILE the app then starts again as a later launch, against
 * the stand-in word server serving FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        AppRun.waitForImport();
        Activity splash = run.launch();
        AppRun.idleFor(1500);
        final Activity front = run.next(splash);
        String words = System.getProperty("words");
        if (words != null) {
            WordServer server = new WordServer(Files.readAllBytes(Paths.get(words)));
            ((Application) AppRun.app()).onCreate();
            try {
                // If the new-words layout never turns visible, waitFor's AssertionError is only
                // reported, so the screen is still printed and saved.
                AppRun.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return front.findViewById(R.id.new_words_layout).getVisibility() == View.VISIBLE;
                    }
                });
            } catch (AssertionError e) {
                System.out.println("no new words shown");
            }
            server.stop();
        }
        System.out.println("In front: " + front.getClass().getName());
        print(front.getWindow().getDecorView());
        View root = front.getWindow().getDecorView();
        // The bitmap uses the decor view's laid-out size, and createBitmap throws when the width
        // or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen: " + png.getAbsolutePath());
        run.finish();
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole and none of its texts print.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
