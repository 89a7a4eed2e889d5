/*
 * Each creation opens the default Realm and keeps it in realm, where the tests query it, seeds the
 * store only when it holds no Exercise row, starts text-to-speech, then binds four home buttons to
 * their screens.
 */
package com.pelviro.sevenmin.fatburnworkout;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.exercise.model.Exercise;
import app.exercise.util.DatabaseSeeder;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Exercises;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_History;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Settings;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Workout;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Locale;

/**
 * The launcher: fills the exercise store on first start, sets up the speech that the workout uses,
 * and opens the four screens from its home screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so the workout screen can speak through the engine built here; it is replaced on
     * every onCreate.
     */
    public static TextToSpeech tts;
    public Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        realm = Realm.getDefaultInstance();
        // The emptiness check keeps a second start from importing the exercises again, so the
        // store stays at 13 rows after two launches.
        if (new RealmQuery<>(realm, Exercise.class).findAll().isEmpty()) {
            new DatabaseSeeder().importExercises(getResources());
        }
        // Locale.US is set only when initialisation reports SUCCESS.
        tts = new TextToSpeech(getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.US);
            }
        });
        open(R.id.btn_workout, Activity_Workout.class);
        open(R.id.btn_exercises, Activity_Exercises.class);
        open(R.id.btn_history, Activity_History.class);
        open(R.id.btn_settings, Activity_Settings.class);
    }

    /**
     * Builds a fresh Intent on every tap, so repeated taps start repeated screens; the lambda uses
     * this activity as the Intent's context.
     */
    public void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener((View v) -> startActivity(new Intent(this, screen)));
    }
}
