/*
 * Holds the shared entry point the other tests call. launch primes the shadow media player, builds
 * MainActivity with a launcher intent through Robolectric's full setup, and drains the main looper
 * before returning. start walks the decor view for visible texts and draws the window into a
 * bitmap of its own size.
 */
package com.pelviro.sevenmin.fatburnworkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start under Robolectric, its host here: launches MainActivity as the launcher does,
 * prints the texts of the home screen and saves its picture as target/home.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The host's settings: the media that MediaPlayer.create plays is 100 ms long. */
    public static void host() {
        // Every data source reports a 100 ms duration with no preparation delay, so sounds the app
        // creates have media to prepare and play in the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    public static MainActivity launch() {
        host();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, postCreate, resume and visible in order, so the button
        // listeners bound in onCreate are in place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the tasks posted to the main looper during setup before the activity is handed
        // back.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void start() throws IOException {
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Sized from the laid-out decor view, so the PNG covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    /**
     * Walks depth-first, parent before children. Subclasses of TextView such as buttons are
     * printed too, and isShown also returns false when any ancestor is hidden, so text inside
     * hidden groups is skipped.
     */
    public static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
