/*
 * Checks first-start behaviour. The seed puts 13 exercises in the store and creates the speech
 * engine, and each home button opens its screen. A second launch adds nothing, and a direct call
 * to the seeder stores the exercises too.
 */
package com.pelviro.sevenmin.fatburnworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.exercise.model.Exercise;
import app.exercise.util.DatabaseSeeder;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Exercises;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_History;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Workout;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.internal.OsSharedRealm;

import org.junit.Test;

public class HomeTest extends AppTest {
    @Test
    public void firstStartSeedsTheStoreAndHomeOpensEachScreen() {
        assertEquals(13, new RealmQuery<>(home.realm, Exercise.class).findAll().size());
        assertNotNull(MainActivity.tts);
        open(R.id.btn_workout, Activity_Workout.class);
        open(R.id.btn_exercises, Activity_Exercises.class);
        open(R.id.btn_history, Activity_History.class);
        open(R.id.btn_settings, Activity_Settings.class);
    }

    @Test
    public void aSecondStartKeepsTheStoredExercises() {
        // A second launch over the same store finds the exercises and skips the seed, so the count
        // stays 13 instead of doubling.
        AppStart.launch();
        assertEquals(13, new RealmQuery<>(home.realm, Exercise.class).findAll().size());
    }

    @Test
    public void theSeederStoresTheExercisesWhenNothingElseHoldsTheStoreOpen() {
        OsSharedRealm.tables.clear();
        Realm.instances.remove();
        new DatabaseSeeder().importExercises(home.getResources());
        assertEquals(13, new RealmQuery<>(Realm.getDefaultInstance(), Exercise.class).findAll().size());
    }
}
