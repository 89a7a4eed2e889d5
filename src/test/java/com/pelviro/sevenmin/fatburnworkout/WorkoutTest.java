/*
 * Runs the workout screen end to end on the shortest times by advancing the main looper's fake
 * clock. The tests cover the full run from prep through 13 exercises and 12 rests to the
 * completion dialog and today's log, the ordered and shuffled lists, sound off, pause and play,
 * the next button and the exit dialog. startWorkout writes the preferences each test needs before
 * opening the screen.
 */
package com.pelviro.sevenmin.fatburnworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import app.exercise.model.Exercise;
import app.exercise.model.SessionLog;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Workout;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class WorkoutTest extends AppTest {
    /** Shortest times: prep 10 s, rest 10 s, each exercise 15 s. */
    public Activity_Workout startWorkout(boolean random, boolean sound) {
        // countDownTime is left unwritten, so the 10 s prep default applies; commit writes
        // synchronously before the workout screen reads the values.
        home.getSharedPreferences("7minworkoutPref", 0).edit().putInt("restTime", 10).putInt("exerciseTime", 15)
                .putBoolean("isRandomOn", random).putBoolean("isSoundOn", sound).commit();
        return open(R.id.btn_workout, Activity_Workout.class);
    }

    public List<String> stored() {
        List<String> names = new ArrayList<>();
        for (Exercise exercise : new RealmQuery<>(home.realm, Exercise.class).findAll()) {
            names.add(exercise.getName());
        }
        return names;
    }

    public static List<String> names(Activity_Workout workout) {
        List<String> names = new ArrayList<>();
        for (Exercise exercise : workout.exercises) {
            names.add(exercise.getName());
        }
        return names;
    }

    public static boolean resting(Activity_Workout workout) {
        // The progress arc is visible only while resting, so its visibility tells rest apart from
        // an exercise.
        return workout.exerciseProgress.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aWorkoutRunsThroughPrepExercisesAndRestsToItsEndAndFinishStoresTodaysLog() {
        Activity_Workout workout = startWorkout(false, true);
        assertEquals(home.getString(R.string.wo_ready), workout.exerciseCountView.getText().toString());
        assertEquals(View.GONE, workout.timerView.getVisibility());
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(workout.mediaPlayer).getState());

        idle(10);
        assertEquals("1/13", workout.exerciseCountView.getText().toString());
        assertFalse(resting(workout));
        // The spoken text begins with the first exercise's localized name, looked up from its
        // stored name through getStringResource.
        assertTrue(shadowOf(MainActivity.tts).getLastSpokenText().startsWith(workout.getStringResource(workout.exercises.get(0).getName())));
        idle(4);
        // The total after the slash is 13 exercises × 15 s = 195 s, shown as 3:15.
        assertEquals("00:05/3:15", workout.timerView.getText().toString());

        idle(11);
        assertTrue(resting(workout));
        // While resting, exerciseIndex already points at the next exercise, so it is 1 during the
        // rest after the first.
        assertEquals(1, workout.exerciseIndex);
        assertEquals(home.getString(R.string.wo_take_rest), workout.timerView.getText().toString());
        idle(10);
        assertEquals("2/13", workout.exerciseCountView.getText().toString());

        assertNull(dialog());
        // The twelve exercises left take 12 × 15 s plus 11 rests of 10 s, that is 15 + 11 × 25 =
        // 290 s; the spare second lets the last one finish and show the dialog.
        idle(16 + 11 * 25);
        assertEquals(home.getString(R.string.wo_complete_workout), title());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(workout.isFinishing());
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Logs are keyed by today's dd/MM/yyyy text; exactly one must exist, with category
        // "completed", after OK.
        RealmResults<SessionLog> logs = new RealmQuery<>(home.realm, SessionLog.class).equalTo("time", today).findAll();
        assertEquals(1, logs.size());
        assertEquals("completed", logs.get(0).category);
    }

    @Test
    public void theOrderedDrawKeepsTheStoreOrderAndTheShuffledOneUsesEachExerciseOnce() {
        // The ordered list equals the store's order. The shuffled one has the same set of names
        // and 13 entries, so none is missing and, if the stored names are distinct, none repeats.
        assertEquals(stored(), names(startWorkout(false, true)));
        List<String> shuffled = names(startWorkout(true, true));
        assertEquals(new HashSet<>(stored()), new HashSet<>(shuffled));
        assertEquals(13, shuffled.size());
    }

    @Test
    public void soundOffPlaysAndSaysNothing() {
        shadowOf(MainActivity.tts).clearLastSpokenText();
        Activity_Workout workout = startWorkout(false, false);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(workout.mediaPlayer).getState());
        idle(11);
        assertNull(shadowOf(MainActivity.tts).getLastSpokenText());
    }

    @Test
    public void pauseThenPlayResumesFromTheSecondsLeft() {
        Activity_Workout workout = startWorkout(false, true);
        // Prep takes 10 s, so this is 5 s into the first exercise; during the 30 s pause the
        // counter does not move.
        idle(15);
        assertEquals(9, workout.exerciseSeconds);
        workout.pauseButton.performClick();
        idle(30);
        assertEquals(9, workout.exerciseSeconds);
        workout.playButton.performClick();
        // With 9 s left, 8 s of play keep the exercise running and 10 s end it, which shows that
        // play resumes the countdown rather than restarting the 15 s.
        idle(8);
        assertFalse(resting(workout));
        idle(2);
        assertTrue(resting(workout));

        idle(3);
        workout.pauseButton.performClick();
        idle(30);
        // restRemaining is written on each tick of the rest timer and holds at 6 through the
        // pause. After play, 5 s keep the rest going and 7 s reach the second exercise.
        assertEquals(6, workout.restRemaining);
        assertTrue(resting(workout));
        workout.playButton.performClick();
        idle(5);
        assertTrue(resting(workout));
        idle(2);
        assertEquals("2/13", workout.exerciseCountView.getText().toString());
    }

    @Test
    public void nextSkipsRestToTheExerciseAndAnExerciseToTheRestOrTheEnd() {
        Activity_Workout workout = startWorkout(false, true);
        // Next during prep jumps straight to the first exercise.
        workout.nextButton.performClick();
        idle(0);
        assertEquals("1/13", workout.exerciseCountView.getText().toString());
        // Each round, next in an exercise enters rest with exerciseIndex already on the following
        // exercise, and next in rest starts it.
        for (int index = 1; index < 13; index++) {
            workout.nextButton.performClick();
            idle(0);
            assertTrue(resting(workout));
            assertEquals(index, workout.exerciseIndex);
            workout.nextButton.performClick();
            idle(0);
            assertFalse(resting(workout));
            assertEquals((index + 1) + "/13", workout.exerciseCountView.getText().toString());
        }
        // After the 13th exercise, next goes straight to the completion dialog with no rest.
        workout.nextButton.performClick();
        idle(0);
        assertEquals(home.getString(R.string.wo_complete_workout), title());
    }

    @Test
    public void theExitDialogsCancelResumesAndItsYesLeaves() {
        Activity_Workout workout = startWorkout(false, true);
        idle(15);
        workout.closeButton.performClick();
        idle(0);
        assertEquals(home.getString(R.string.wo_exit_exercise_msg), title());
        // While the exit dialog is open the countdown stands still; Cancel lets it run on.
        idle(30);
        assertEquals(9, workout.exerciseSeconds);
        press(DialogInterface.BUTTON_NEGATIVE);
        idle(5);
        assertEquals(3, workout.exerciseSeconds);
        assertFalse(workout.isFinishing());

        workout.closeButton.performClick();
        idle(0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(workout.isFinishing());
    }
}
