/*
 * Checks the exercise list and its detail screen. The list shows the 13 seeded exercises, a tapped
 * row opens the detail at that row, and close and the toolbar arrow end both screens. A second
 * test opens the detail directly with no extras, so it starts on the first item, and walks it past
 * both ends with the previous and next buttons.
 */
package com.pelviro.sevenmin.fatburnworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Dialog;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Exercises;

import org.junit.Test;

public class ExercisesTest extends AppTest {
    @Test
    public void theListShowsEveryStoredExerciseAndATapOpensItsDetail() {
        Activity_Exercises list = open(R.id.btn_exercises, Activity_Exercises.class);
        RecyclerView rows = list.findViewById(R.id.rec_level_data);
        assertEquals(13, rows.getAdapter().getItemCount());
        TextView title = rows.getChildAt(1).findViewById(R.id.tv_title);
        // The row title is the string resource named by the exercise's stored name, looked up with
        // getIdentifier, so row 1 must show exercises.get(1).
        assertEquals(list.getString(list.getResources().getIdentifier(list.exercises.get(1).getName(), "string", list.getPackageName())), title.getText().toString());

        rows.getChildAt(1).performClick();
        Activity_Dialog detail = start(shadowOf(list).getNextStartedActivity(), Activity_Dialog.class);
        assertEquals(1, detail.position);
        assertEquals(title.getText(), detail.tvTitle.getText());
        // tvSize counts from one, so position 1 shows "2/13".
        assertEquals("2/13", detail.tvSize.getText().toString());
        awaitGif(detail.imgMain);

        detail.btnClose.performClick();
        assertTrue(detail.isFinishing());
        up(list.toolbar);
        assertTrue(list.isFinishing());
    }

    @Test
    public void nextAndPrevStopAtTheEndsOfTheList() {
        Activity_Dialog detail = start(new Intent(home, Activity_Dialog.class), Activity_Dialog.class);
        assertEquals("1/13", detail.tvSize.getText().toString());
        detail.btnPrev.performClick();
        assertEquals("1/13", detail.tvSize.getText().toString());
        // Fourteen taps are two more than the twelve needed to get from 1/13 to 13/13, so the last
        // ones test the stop at the final item.
        for (int i = 0; i < 14; i++) {
            detail.btnNext.performClick();
        }
        assertEquals("13/13", detail.tvSize.getText().toString());
        detail.btnPrev.performClick();
        assertEquals("12/13", detail.tvSize.getText().toString());
    }

    public static void awaitGif(ImageView view) {
        // Glide decodes the GIF off the main thread, so the loop alternates running main-looper
        // tasks with 10 ms real sleeps, giving up after 500 tries, about five seconds.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof GifDrawable); i++) {
            idle(0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(view.getDrawable() instanceof GifDrawable);
    }
}
