/*
 * Serves as the base of the screen tests. Before each test it resets the store and launches home.
 * open taps a home button and builds the screen that the tap asked for. start checks the intent's
 * target and runs the activity's setup. The static helpers reach the newest dialog and advance the
 * main looper's clock.
 */
package com.pelviro.sevenmin.fatburnworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.realm.internal.OsSharedRealm;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app from a fresh store as the launcher does; screens are opened from its home screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public MainActivity home;

    @Before
    public void startApp() {
        // Runs before launch, so the seeding check in MainActivity.onCreate meets the fresh store
        // each test starts from.
        OsSharedRealm.tables.clear();
        home = AppStart.launch();
    }

    public <T extends Activity> T open(int buttonId, Class<T> screen) {
        home.findViewById(buttonId).performClick();
        // Robolectric only records started intents, so the screen is built here from the oldest
        // intent not yet taken from home's shadow.
        return start(shadowOf(home).getNextStartedActivity(), screen);
    }

    public static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // Fails before any setup when the tap started a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    public static void idle(long seconds) {
        // idleFor moves the main looper's fake clock forward and runs every task due by then, so
        // timers fire without real waiting; idle(0) only runs what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String title() {
        // With no dialog shown, dialog() returns null and this throws.
        return ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    /** Taps the toolbar's up arrow. */
    public static void up(ViewGroup toolbar) {
        // Searches only direct children and clicks each ImageButton among them, so a toolbar with
        // none makes this a no-op.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }
}
