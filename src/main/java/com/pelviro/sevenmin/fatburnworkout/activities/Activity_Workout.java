/*
 * Runs a timed workout screen: it builds a list of exercises from the Realm store, then steps
 * through a preparation countdown, one countdown per exercise and a rest countdown between
 * exercises, announcing each step by text-to-speech and short sounds. Control passes from
 * startPrepTimer to showExercise and startExerciseTimer, then through nextExercise either to
 * showRest and startRestTimer or, after the last exercise, to the completion dialog, which saves a
 * SessionLog. The timer fields, exerciseIndex and the visibility of the two progress arcs and of
 * the play and pause buttons are shared state. The button handlers read that state to tell which
 * phase is on screen.
 */
package com.pelviro.sevenmin.fatburnworkout.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.exercise.model.Exercise;
import app.exercise.model.SessionLog;
import app.exercise.util.IntRange;
import app.exercise.util.TimeUtils;
import app.exercise.util.WorkoutPreferences;
import app.exercise.workout.CardAnimationListener;
import app.exercise.workout.RestCountDownTimer;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelviro.sevenmin.fatburnworkout.MainActivity;
import com.pelviro.sevenmin.fatburnworkout.R;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.ObservableCollection;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Activity_Workout extends AppCompatActivity {

    /**
     * Static, so one value is shared by every instance of this screen. The handler started in
     * onResume adds 1000 to it each second, and the end of the preparation countdown resets it to
     * 0.
     */
    public static long elapsedMillis;
    /**
     * Reset to 0 before each rest countdown, in both showRest and startRestTimer.
     */
    public int restSeconds = 0;
    /**
     * Seconds left in the current exercise. Each exercise tick decrements it, and the play button
     * resumes from it.
     */
    public int exerciseSeconds = 0;
    /**
     * Index into exercises. Only nextExercise advances it, so during rest it already points at the
     * upcoming exercise.
     */
    public int exerciseIndex = 0;
    /**
     * Full length in seconds of the current exercise. It stays fixed while paused so that a
     * resumed timer keeps the arc's maximum at the full length.
     */
    public int exerciseDuration = 0;
    /**
     * True only while the preparation countdown ticks. onResume uses it to restart preparation,
     * and onPause uses it to leave the exercise controls alone.
     */
    public boolean prepRunning = false;
    public Realm realm;
    /**
     * Preparation length in seconds, read from preferences in onCreate.
     */
    public int prepTime = 0;
    /**
     * Rest length in seconds, read from preferences in onCreate.
     */
    public int restTime = 0;
    /**
     * Whole seconds left in the preparation countdown. onResume restarts preparation from this
     * value.
     */
    public int prepRemaining = 0;
    /**
     * Seconds done in the current exercise, computed as duration minus exerciseSeconds.
     */
    public int exerciseElapsed = 0;
    public RelativeLayout mainLayout;
    /**
     * Arc shown during preparation and rest. The handlers treat its visibility as meaning the rest
     * or preparation phase.
     */
    public ArcProgress exerciseProgress;
    /**
     * Arc shown during an exercise. It is always toggled opposite to exerciseProgress.
     */
    public ArcProgress stepProgress;
    public TextView timerView;
    public TextView exerciseCountView;
    public TextView exerciseNameView;
    public ImageView closeButton;
    public ImageView exerciseImage;
    public ImageView playButton;
    public ImageView nextButton;
    public ImageView pauseButton;
    public LinearLayout cardLayout;
    /**
     * Cleared whenever a preparation or exercise timer starts or ticks. onPause reads it to decide
     * whether to pause the exercise controls.
     */
    public boolean paused = false;
    public boolean exerciseRunning = false;
    /**
     * Rest length that the play button passes to startRestTimer when it resumes a paused rest.
     */
    public int restRemaining = 0;
    /**
     * Tick length in milliseconds. It is also added to workoutElapsed on each exercise tick, so
     * the elapsed display counts ticks rather than wall time.
     */
    public int tickInterval = 1000;
    public Calendar calendar;
    public MediaPlayer mediaPlayer;
    public CountDownTimer exerciseTimer;
    public CountDownTimer prepTimer;
    public CountDownTimer restTimer;
    public List<Exercise> exercises;
    /**
     * Milliseconds of exercise time shown as elapsed, summed one tickInterval per exercise tick.
     */
    public int workoutElapsed = 0;
    /**
     * Sum of the chosen exercises' times in seconds, converted to milliseconds at the end of list
     * building.
     */
    public int totalTime;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public FrameLayout adContainer;
    public Animation slideInAnimation;
    /**
     * Created in onResume. stopAllTimers and onPause clear its callbacks, so both need onResume to
     * have run first.
     */
    public Handler handler;

    /**
     * This method shows sound option dialog
     */
    public static void showSoundDialog(Activity activity) {
        // The switch starts from the saved sound setting. OK writes the switch state to the
        // "isSoundOn" key and Cancel keeps the old value. An OutOfMemoryError while the dialog is
        // built is only printed.
        try {
            final AlertDialog.Builder soundDialog = new AlertDialog.Builder(activity);
            soundDialog.setTitle(activity.getResources().getString(R.string.setting_sound));
            LayoutInflater li = LayoutInflater.from(activity.getApplicationContext());
            View soundView = li.inflate(R.layout.dialog_sound_option, null);
            soundDialog.setView(soundView);
            TextView soundText = (TextView) soundView.findViewById(R.id.tv_sound);
            soundText.setText(activity.getResources().getString(R.string.setting_sound1));
            final Switch soundSwitch = (Switch) soundView.findViewById(R.id.switch_tts);
            soundSwitch.setChecked(WorkoutPreferences.isSoundOn(activity));
            soundDialog.setPositiveButton(activity.getResources().getString(R.string.setting_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Context context = activity;
                    boolean checked = soundSwitch.isChecked();
                    // This is the same preferences file that onCreate reads "isRandomOn" from.
                    // apply() writes it asynchronously.
                    SharedPreferences.Editor editor = context.getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isSoundOn", checked);
                    editor.apply();
                    dialog.dismiss();
                }
            });
            soundDialog.setNegativeButton(activity.getResources().getString(R.string.setting_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            soundDialog.create().show();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the exercise phase for the given index. It runs when preparation ends, when Next is
     * pressed during rest, and when the exit dialog is cancelled while play is hidden. It cancels
     * the preparation timer, swaps to the step arc, announces the exercise and starts its
     * countdown at full length.
     */
    public static void showExercise(Activity_Workout activity, int exerciseIndex) {
        activity.timerView.setVisibility(View.VISIBLE);
        if (activity.prepTimer != null) activity.prepTimer.cancel();
        activity.exerciseProgress.setVisibility(View.GONE);
        activity.stepProgress.setVisibility(View.VISIBLE);
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.exerciseNameView.setText(activity.getStringResource(activity.exercises.get(exerciseIndex).getName()));
        // Shows a one-based position. For example, index 2 of 12 exercises shows "3/12".
        activity.exerciseCountView.setText((exerciseIndex + 1) + "/" + activity.exercises.size());

        String message = activity.getResources().getString(R.string.wo_perform) + activity.exercises.get(exerciseIndex).getExerciseTime() + activity.getResources().getString(R.string.wo_times);
        activity.speak(activity.getStringResource(activity.exercises.get(exerciseIndex).getName()) + " " + message, false);

        Glide.with(activity.getApplicationContext()).load(TimeUtils.gifBaseUrl + activity.exercises.get(exerciseIndex).getImageName()).into(activity.exerciseImage);

        // The length comes from the current preference, not from the list entry. Passing it as
        // both time and duration starts the countdown full, with the arc's maximum equal to it.
        int time = WorkoutPreferences.getExerciseTime(activity.getApplicationContext());
        activity.exerciseDuration = time;
        activity.startExerciseTimer(time, time);
    }

    /**
     * Opens a write transaction on the activity's Realm, creates a SessionLog with category
     * "completed", the current time and a day/month/year string, and commits. Any exception is
     * swallowed, so a failed save shows no message and leaves no record.
     */
    public static void saveWorkoutRecord(Activity_Workout activity) {
        try {
            activity.realm.checkIfValid();
            activity.realm.sharedRealm.beginTransaction();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Calendar calendar = Calendar.getInstance();
            String date = dateFormat.format(calendar.getTime());

            activity.realm.checkIfValid();
            // The new object is created inside the open transaction, so the commit below stores
            // it.
            SessionLog sessionLog = activity.realm.createObjectInternal(SessionLog.class, true, Collections.<String>emptyList());
            sessionLog.setCategory("completed");
            sessionLog.setCompletedAt(new Date());
            sessionLog.setDate(date);

            activity.realm.checkIfValid();
            activity.realm.sharedRealm.commitTransaction();
        } catch (Exception ignored) {
        }
    }

    /**
     * Previews the upcoming exercise during rest, because nextExercise has already advanced
     * exerciseIndex. Showing exerciseProgress marks the rest phase for the play, pause and Next
     * handlers.
     */
    public void showRest() {
        stepProgress.setVisibility(View.GONE);
        exerciseProgress.setVisibility(View.VISIBLE);

        restSeconds = 0;
        String message = getResources().getString(R.string.wo_take_rest) + getResources().getString(R.string.wo_next) + getStringResource(exercises.get(exerciseIndex).getName());
        speak(message, false);

        // Always starts a full rest of restTime seconds. The play button resumes a paused rest
        // with restRemaining instead.
        startRestTimer(restTime);
        exerciseNameView.setText(getStringResource(exercises.get(exerciseIndex).getName()));
        exerciseCountView.setText(getResources().getString(R.string.wo_next));
        timerView.setText(getResources().getString(R.string.wo_take_rest));
        Glide.with(getApplicationContext()).load(TimeUtils.gifBaseUrl + exercises.get(exerciseIndex).getImageName()).into(exerciseImage);
    }

    /**
     * The dialog cannot be cancelled, so the only way out is Finish, which saves the record before
     * it closes the screen.
     */
    public void showCompleteDialog() {
        AlertDialog.Builder completeDialog = new AlertDialog.Builder(this);
        completeDialog.setTitle(getResources().getString(R.string.wo_complete_workout));
        completeDialog.setCancelable(false);
        String message = getResources().getString(R.string.wo_finish_workout);
        completeDialog.setMessage(message);
        completeDialog.setPositiveButton(getResources().getString(R.string.wo_finish), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveWorkoutRecord(Activity_Workout.this);
                dialog.dismiss();
                // In one branch finish runs from the listener passed to setAdListener. Otherwise it
                // runs at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        completeDialog.create().show();
    }

    public void showExitDialog() {
        // If a timer is running, clicking pause cancels it and shows play. The cancel branch below
        // depends on that play button being visible.
        if (pauseButton.getVisibility() == View.VISIBLE) {
            pauseButton.performClick();
        }
        // Also cancels preparation, releases the media player and stops the elapsed-seconds
        // handler.
        stopAllTimers();


        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        String message = getResources().getString(R.string.wo_exit_exercise_msg);
        exitDialog.setTitle(message);
        exitDialog.setPositiveButton(getResources().getString(R.string.wo_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        exitDialog.setNegativeButton(getResources().getString(R.string.setting_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Play is visible when the dialog paused a running rest or exercise, and clicking
                // it resumes from the remaining time. Otherwise, for example during preparation
                // when pause is hidden, showExercise starts the current exercise at full length.
                if (playButton.getVisibility() == View.VISIBLE) {
                    playButton.performClick();
                } else {
                    showExercise(Activity_Workout.this, exerciseIndex);
                }
                dialog.dismiss();
            }
        });

        AlertDialog dialog = exitDialog.create();
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout);

        // The activity owns this Realm instance and closes it in onDestroy.
        realm = Realm.getDefaultInstance();

        calendar = Calendar.getInstance();

        mediaPlayer = new MediaPlayer();

        TimeUtils.dateFormat.format(calendar.getTime());

        SharedPreferences sharedPreferences = getApplicationContext().
                getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE);

        // Defaults to true, so exercises are shuffled unless the preference has been turned off.
        boolean shuffleExercise = sharedPreferences.getBoolean("isRandomOn", true);
        if (shuffleExercise) {

            exercises = new ArrayList<>();
            // Query all stored exercises
            realm.checkIfValid();
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Exercise.class)) {
                query = null;
            } else {
                Table table = realm.schema.getSchemaForClass(Exercise.class).table;
                long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            OsResults results = OsResults.createFromQuery(realm.sharedRealm, query, null, null);
            RealmResults<Exercise> exerciseList = new RealmResults<>(realm, results, Exercise.class);
            exerciseList.baseRealm.checkIfValid();
            OsResults osResults = exerciseList.osResults;
            // Forces the query to run if the results are not yet loaded, so size() and get() below
            // see the stored rows.
            if (!osResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
                if (!osResults.loaded) {
                    osResults.loaded = true;
                    osResults.observerPairs.foreach(new ObservableCollection.Callback(null));
                }
            }
            if (exerciseList.size() > 0) {
                // Each draw below picks a slot among the first count values, swaps it to the end
                // and shrinks count, so no index is drawn twice. For example, with values
                // [0,1,2,3] and a draw of 1, the chosen index is 1, the values become [0,3,2,1]
                // and count becomes 3.
                IntRange range = new IntRange(0, exerciseList.size() - 1);
                // Draws TimeUtils.exerciseCount exercises.
                for (int i = 0; i < TimeUtils.exerciseCount; i++) {
                    // Draw a random index that has not been used yet
                    int randomIndex = -1;
                    if (range.count > 0) {
                        randomIndex = (int) (Math.random() * range.count);
                        int tmp = range.values[randomIndex];
                        int lastIndex = range.count - 1;
                        range.values[randomIndex] = range.values[lastIndex];
                        range.count = lastIndex;
                        range.values[lastIndex] = tmp;
                        randomIndex = tmp;
                    }
                    Exercise exercise = exerciseList.get(randomIndex);
                    // A new Exercise built with its constructor is not attached to the Realm. Its
                    // exerciseTime comes from the current preference rather than from the stored
                    // row.
                    Exercise newExercise = new Exercise();
                    newExercise.setName(exercise.getName());
                    newExercise.setOrder(exercise.getOrder());
                    newExercise.setImageName(exercise.getImageName());
                    newExercise.setDuration(exercise.getDuration());
                    newExercise.setExerciseTime(WorkoutPreferences.getExerciseTime(getApplicationContext()));
                    exercises.add(newExercise);
                    // Adds seconds. They are converted to milliseconds after the loop.
                    totalTime += exercises.get(i).getExerciseTime();
                }
            }
        } else {
            exercises = new ArrayList<>();
            // Query all stored exercises
            realm.checkIfValid();
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(Exercise.class)) {
                query = null;
            } else {
                Table table = realm.schema.getSchemaForClass(Exercise.class).table;
                long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            OsResults results = OsResults.createFromQuery(realm.sharedRealm, query, null, null);
            RealmResults<Exercise> exerciseList = new RealmResults<>(realm, results, Exercise.class);
            exerciseList.baseRealm.checkIfValid();
            OsResults osResults = exerciseList.osResults;
            if (!osResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
                if (!osResults.loaded) {
                    osResults.loaded = true;
                    osResults.observerPairs.foreach(new ObservableCollection.Callback(null));
                }
            }
            if (exerciseList.size() > 0) {
                // Without shuffling, the first TimeUtils.exerciseCount rows are taken in query
                // order.
                for (int i = 0; i < TimeUtils.exerciseCount; i++) {
                    Exercise exercise = exerciseList.get(i);
                    Exercise newExercise = new Exercise();
                    newExercise.setName(exercise.getName());
                    newExercise.setOrder(exercise.getOrder());
                    newExercise.setImageName(exercise.getImageName());
                    newExercise.setDuration(exercise.getDuration());
                    newExercise.setExerciseTime(WorkoutPreferences.getExerciseTime(getApplicationContext()));
                    exercises.add(newExercise);
                    totalTime += exercises.get(i).getExerciseTime();
                }
            }
        }
        // Converts to milliseconds to match workoutElapsed. For example, 12 exercises of 30 s give
        // 360, which becomes 360000.
        totalTime = totalTime * 1000;

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
        exerciseProgress = (ArcProgress) findViewById(R.id.progressView);
        stepProgress = (ArcProgress) findViewById(R.id.progressStepView);

        timerView = (TextView) findViewById(R.id.tvTimer);
        exerciseCountView = (TextView) findViewById(R.id.tvExerciseCount);
        exerciseNameView = (TextView) findViewById(R.id.tvExerciseName);
        playButton = (ImageView) findViewById(R.id.btnPlay);
        nextButton = (ImageView) findViewById(R.id.btnNext);
        pauseButton = (ImageView) findViewById(R.id.btnPause);
        closeButton = (ImageView) findViewById(R.id.btnClose);
        exerciseImage = (ImageView) findViewById(R.id.imgExercise);
        cardLayout = (LinearLayout) findViewById(R.id.layoutCard);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        // Loaded at start so that showCompleteDialog can show it if isLoaded() is true by then.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adContainer = (FrameLayout) findViewById(R.id.adViewExercises);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        // Banner width in dp is pixels divided by density. For example, 1080 px at density 2.625
        // gives 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);

        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_bottom);
        slideInAnimation.setAnimationListener(new CardAnimationListener(this));


        cardLayout.startAnimation(slideInAnimation);

        prepTime = WorkoutPreferences.getCountDownTime(getApplicationContext());
        restTime = WorkoutPreferences.getRestTime(getApplicationContext());

        // Shows the first exercise as a "ready" preview, announces it, hides the elapsed text and
        // starts preparation. showExercise later makes the timer text visible again.
        if (exercises != null) {
            exerciseNameView.setText(getStringResource(exercises.get(exerciseIndex).getName()));
            exerciseCountView.setText(getResources().getString(R.string.wo_ready));

            String message = (getResources().getString(R.string.wo_ready) + " " + getResources().getString(R.string.wo_start_with) + " " +
                    getStringResource(exercises.get(exerciseIndex).getName()));
            speak(message, false);
            Glide.with(getApplicationContext()).load(TimeUtils.gifBaseUrl + exercises.get(exerciseIndex).getImageName()).into(exerciseImage);
            timerView.setVisibility(View.GONE);
            startPrepTimer(prepTime);
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);

                // A visible exerciseProgress means rest, so the rest timer restarts from
                // restRemaining. Otherwise the exercise resumes from exerciseSeconds, with the
                // arc's maximum kept at exerciseDuration.
                if (exerciseProgress.getVisibility() == View.VISIBLE) {
                    startRestTimer(restRemaining);
                } else {
                    startExerciseTimer(exerciseSeconds, exerciseDuration);
                }

            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);

                // Mirrors the play handler. It cancels the rest timer or the exercise timer
                // depending on which arc is visible, and leaves the remaining counts in place for
                // resuming.
                if (exerciseProgress.getVisibility() == View.VISIBLE) {
                    if (restTimer != null) {
                        restTimer.cancel();
                    }
                } else {
                    cancelExerciseTimer();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When paused, clicking play first restores the buttons. stopAllTimers then
                // cancels the timer that click restarted.
                if (playButton.getVisibility() == View.VISIBLE) {
                    playButton.performClick();
                }
                stopAllTimers();

                // During rest, Next starts the upcoming exercise at once. During an exercise it
                // goes through nextExercise, which shows rest or finishes the workout.
                if (exerciseProgress.getVisibility() == View.VISIBLE) {
                    showExercise(Activity_Workout.this, exerciseIndex);
                } else {
                    nextExercise();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    /**
     * time is in seconds. Pause is hidden during preparation, so only leaving the screen stops it,
     * and onResume restarts it from prepRemaining.
     */
    public void startPrepTimer(int time) {
        paused = false;

        if (prepTimer != null) {
            prepTimer.cancel();
        }

        stepProgress.setVisibility(View.GONE);
        exerciseProgress.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        exerciseProgress.setMax(time);
        prepTimer = new CountDownTimer((time * 1000), tickInterval) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                // Integer division truncates to whole seconds. For example, 9400 ms left becomes
                // 9, and the tick sound plays once 15 or fewer seconds remain.
                prepRemaining = (int) (l / 1000);
                if (prepRemaining <= 15) {
                    playSound(3);
                }
                prepRunning = true;
                exerciseProgress.setProgress(prepRemaining);
            }

            @Override
            public void onFinish() {
                // Clears the preparation state and resets elapsedMillis before the first exercise
                // starts.
                prepRemaining = 0;
                prepRunning = false;
                elapsedMillis = 0L;
                showExercise(Activity_Workout.this, exerciseIndex);
            }

        }.start();

    }

    /**
     * With 12 exercises, index 10 moves to 11 and shows rest. At index 11 it stops the timers,
     * plays the whistle and opens the completion dialog.
     */
    public void nextExercise() {
        try {
            if (exerciseIndex < exercises.size() - 1) {
                exerciseIndex += 1;
                showRest();
            } else {
                stopAllTimers();
                playSound(2);
                showCompleteDialog();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * time is the number of seconds left and duration is the full length. Resuming passes
     * exerciseSeconds and exerciseDuration, so the arc continues from where it was paused.
     */
    public void startExerciseTimer(int time, final int duration) {
        prepRunning = false;
        paused = false;
        exerciseSeconds = time;
        stepProgress.setMax(duration);

        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }

        exerciseTimer = new CountDownTimer((time * 1000), tickInterval) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                // Pre-decrement, so with time 30 the first tick shows 29 and sets exerciseElapsed
                // to 1.
                stepProgress.setProgress(--exerciseSeconds);
                exerciseElapsed = (duration - exerciseSeconds);
                if (exerciseSeconds <= 15) {
                    playSound(3);
                }
                workoutElapsed = workoutElapsed + tickInterval;
                // Shows elapsed against total as two formatted durations, both in milliseconds.
                timerView.setText(TimeUtils.formatDuration(workoutElapsed) + "/" + TimeUtils.formatDuration(totalTime));
                exerciseRunning = true;
                paused = false;
            }

            @Override
            public void onFinish() {
                // Exceptions are printed rather than thrown, so the cancel and the flag reset
                // below still run.
                try {
                    playSound(1);
                    nextExercise();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                cancelExerciseTimer();
                exerciseRunning = false;
            }
        }.start();
    }

    public void startRestTimer(int time) {
        // The arc's maximum is the requested seconds. When a paused rest resumes, the arc
        // therefore restarts from the remaining time as its new maximum.
        exerciseProgress.setMax(time);

        prepRunning = false;
        try {
            // Cancels both the old rest timer and the exercise timer, so only one countdown drives
            // the screen.
            if (restTimer != null) {
                restTimer.cancel();
            }
            cancelExerciseTimer();
            restSeconds = 0;
            // time is converted to milliseconds. start() returns the timer, which is kept so that
            // pause, Next and onPause can cancel it.
            restTimer = new RestCountDownTimer(this, (time * 1000), tickInterval).start();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }

    public void speak(final String text, boolean withDelay) {
        try {
            // Speaks only when the sound preference is on and the shared MainActivity.tts exists.
            // QUEUE_FLUSH drops any phrase still playing, so the newest announcement wins.
            if (WorkoutPreferences.isSoundOn(getApplicationContext()) && MainActivity.tts != null) {
                if (withDelay) {
                    // The delayed path posts on a new Handler and speaks one second later. All
                    // callers in this class pass false.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }, 1000);
                } else if (!withDelay) {
                    MainActivity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        } catch (NullPointerException | OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the exit dialog, which pauses the timers, instead of closing the
        // screen at once.
        showExitDialog();
    }

    @Override
    public void onPause() {
        // During an unpaused exercise this cancels the timer and shows play, so the user must
        // press play after returning.
        if (!paused && !prepRunning) {
            cancelExerciseTimer();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
        // Pause is still visible while rest runs, and clicking it cancels the rest timer.
        if (pauseButton.getVisibility() == View.VISIBLE)
            pauseButton.performClick();

        if (restTimer != null) {
            restTimer.cancel();
        }

        // prepRunning stays true after this cancel, so onResume restarts preparation from
        // prepRemaining.
        if (prepTimer != null) {
            prepTimer.cancel();
        }
        cancelExerciseTimer();
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Replaces the player released in onPause or stopAllTimers. Only preparation restarts
            // automatically; rest and exercise wait for play.
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            if (prepRunning) {
                startPrepTimer(prepRemaining);
            }
            handler = new Handler();
            // Adds one second to elapsedMillis every second and reposts itself. onPause and
            // stopAllTimers stop it with removeCallbacksAndMessages.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reposts itself each second until its callbacks are removed.
                    elapsedMillis += 1000;
                    handler.postDelayed(this, 1000);
                }
            }, 1000);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate.
        realm.close();
        super.onDestroy();
    }

    public void cancelExerciseTimer() {
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }
    }

    public void stopAllTimers() {
        if (prepTimer != null) {
            prepTimer.cancel();
        }
        if (restTimer != null) {
            restTimer.cancel();
        }
        // The exercise timer is cancelled only once it has ticked, because exerciseRunning is set
        // in onTick.
        if (exerciseRunning) {
            cancelExerciseTimer();
        }

        mediaPlayer.release();
        // Needs handler, which is created in onResume.
        handler.removeCallbacksAndMessages(null);
    }

    public final String getStringResource(String name) {
        String packageName = getPackageName();
        // Looks up a string resource by the name stored on the exercise. An unknown name gives 0,
        // and getString(0) throws Resources.NotFoundException.
        int resId = getResources().getIdentifier(name, "string", packageName);
        return getString(resId);
    }

    public void playSound(int type) {
        try {
            // Releases the previous player first, so only one player is held at a time.
            if (mediaPlayer != null || mediaPlayer.isPlaying()) {
                mediaPlayer.release();
            }
            // 1 plays done, 2 the whistle, 3 the tick, and any other value creates an empty
            // player.
            if (type == 1) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.done);
            } else if (type == 2) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.whistle);
            } else if (type == 3) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.tick);
            } else {
                mediaPlayer = new MediaPlayer();
            }
            // The player is created even when sound is off; only start() depends on the setting.
            if (WorkoutPreferences.isSoundOn(getApplicationContext())) {
                mediaPlayer.start();
            }
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }
}
