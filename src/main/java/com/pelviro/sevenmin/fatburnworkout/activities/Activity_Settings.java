/*
 * Edits workout timing and option settings stored in the SharedPreferences file "7minworkoutPref".
 * onCreate fills the rest, count-down and exercise-time labels from WorkoutPreferences and wires
 * each row. The rest and count-down rows open showTimeDialog, which steps the shared selectedTime
 * field between a minimum and a maximum and writes the chosen value on Set. The exercise row
 * builds the same time dialog but hands stepping, saving and cancelling to listener classes that
 * are given this activity and the time label. The sound and random rows open separate option
 * dialogs. Leaving by the toolbar arrow or the back button goes through finishWithAd, which offers
 * a loaded interstitial first.
 */
package com.pelviro.sevenmin.fatburnworkout.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;


import app.exercise.main.common.listener.SettingsBackListener;
import app.exercise.main.common.listener.TimeCancelListener;
import app.exercise.main.common.listener.TimeDownListener;
import app.exercise.main.common.listener.TimeSetListener;
import app.exercise.main.common.listener.TimeUpListener;
import app.exercise.util.WorkoutPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelviro.sevenmin.fatburnworkout.R;

public class Activity_Settings extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView tvExerciseTime;
    /**
     * Current value of an open time dialog; each dialog resets it from the saved preference when
     * it opens.
     */
    public int selectedTime = 10;
    public LinearLayout layoutWorkoutSetting, layoutExercise;
    public Animation slideIn;

    @Override
    @SuppressLint("DefaultLocale")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar mainToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The interstitial starts loading as soon as the screen opens, so finishWithAd can find it
        // loaded when the user leaves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        tvExerciseTime = (TextView) findViewById(R.id.tvExerciseTime);
        layoutWorkoutSetting = (LinearLayout) findViewById(R.id.layoutWorkoutSetting);
        layoutExercise = (LinearLayout) findViewById(R.id.layoutExercise);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new SettingsBackListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.tvCountDownTime = ((TextView) findViewById(R.id.tv_count_down_time));
        this.tvRestTime = ((TextView) findViewById(R.id.tv_rest_time));

        layoutSound = (LinearLayout) findViewById(R.id.layout_sound);
        layoutCountDown = (LinearLayout) findViewById(R.id.layout_count_down);
        layoutRest = (LinearLayout) findViewById(R.id.layout_rest);
        layoutRandom = (LinearLayout) findViewById(R.id.layout_random);

        // Labels start from the stored values, so a saved rest time of 30 shows "30 sec". The %d
        // format uses the default locale, which the DefaultLocale suppression on onCreate allows.
        tvRestTime.setText(String.format("%d sec", WorkoutPreferences.getRestTime(getApplicationContext())));
        tvCountDownTime.setText(String.format("%d sec", WorkoutPreferences.getCountDownTime(getApplicationContext())));
        tvExerciseTime.setText(String.format("%d sec", WorkoutPreferences.getExerciseTime(getApplicationContext())));
        setTitle(getResources().getString(R.string.home_settings));
        this.slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_bottom);
        this.layoutWorkoutSetting.startAnimation(this.slideIn);

        layoutRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rest time ranges from 10 to 180 seconds; note that the arguments are given as
                // max, then min.
                showTimeDialog(true, 180, 10);
            }
        });
        layoutCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Count-down time is limited to 10..15 seconds, passed as max 15 and min 10.
                showTimeDialog(false, 15, 10);
            }
        });
        layoutSound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                // The sound dialog is a static method of the workout screen, reused here with this
                // activity.
                Activity_Workout.showSoundDialog(Activity_Settings.this);
            }
        });
        layoutRandom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                showRandomDialog(Activity_Settings.this);
            }
        });
        layoutExercise.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Settings.this);
                // The title states the 15 to 120 second range that the step listeners below
                // receive as their bounds.
                String str = Activity_Settings.this.getResources().getString(R.string.setting_duration) + " (15 ~ 120" + Activity_Settings.this.getResources().getString(R.string.setting_sec) + " )";
                // Dialog title
                builder.setTitle(str);
                View view = LayoutInflater.from(Activity_Settings.this).inflate(R.layout.dialog_select_time, null);
                builder.setView(view);
                ImageView btnNext = (ImageView) view.findViewById(R.id.btn_next);
                ImageView btnPrev = (ImageView) view.findViewById(R.id.btn_prev);
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                // selectedTime is reset from the saved exercise time before the listeners are
                // attached, so the displayed value starts from the stored one.
                selectedTime = WorkoutPreferences.getExerciseTime(getApplicationContext());
                String strTime = selectedTime + "";
                tvTime.setText(strTime);
                // TimeDownListener gets the lower bound 15 and TimeUpListener the upper bound 120,
                // each together with the label it works on.
                btnPrev.setOnClickListener(new TimeDownListener(Activity_Settings.this, 15, tvTime));
                btnNext.setOnClickListener(new TimeUpListener(Activity_Settings.this, 120, tvTime));
                // Dialog is cancelable
                builder.setCancelable(true);
                // Saving is left to TimeSetListener, which is given the label; cancelling goes to
                // TimeCancelListener.
                builder.setPositiveButton(Activity_Settings.this.getResources().getString(R.string.setting_set), new TimeSetListener(Activity_Settings.this, tvTime));
                builder.setNegativeButton(Activity_Settings.this.getResources().getString(R.string.setting_cancel), new TimeCancelListener(Activity_Settings.this));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }
    public TextView tvCountDownTime;

    public TextView tvRestTime;

    /**
     * Static, so it can be called with any Activity. It reads the saved "isRandomOn" flag into a
     * switch and writes it back only when OK is pressed, so Cancel or dismissing the dialog leaves
     * the stored value unchanged.
     */
    public static void showRandomDialog
            (Activity activity)
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            Object content = activity.getResources().getString(R.string.setting_random);
            builder.setTitle((CharSequence)content);
            // content is reused: first it holds the title string, then the inflated dialog view
            // that contains the label and the switch.
            content = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_random_option, null);
            builder.setView((View)content);
            ((TextView)((View)content).findViewById(R.id.tv_sound)).setText(activity.getResources().getString(R.string.setting_random));
            final Switch randomSwitch = (Switch)((View)content).findViewById(R.id.switch_tts);
            // The switch shows on when "isRandomOn" has never been saved.
            randomSwitch.setChecked(activity.getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).getBoolean("isRandomOn", true));
            builder.setPositiveButton(activity.getResources().getString(R.string.setting_ok), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    SharedPreferences.Editor editor = activity.getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
                    // The switch state is read when OK is pressed, not each time it is toggled.
                    boolean isRand = randomSwitch.isChecked();
                    editor.putBoolean("isRandomOn", isRand);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(activity.getResources().getString(R.string.setting_cancel), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        catch (OutOfMemoryError error){
            error.printStackTrace();
        }
    }

    /**
     * Builds a stepper dialog for rest time (isRest true) or count-down time. The buttons keep
     * selectedTime within min..max inclusive and mirror it in the dialog label, and Set saves the
     * label's value. Example with min 10, max 15 and a saved 15: Next does nothing, Prev shows 14,
     * and Set stores 14 under "countDownTime".
     */
    public void showTimeDialog(final boolean isRest, final int max, final int min){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String str = getResources().getString(R.string.setting_duration)
                + " (" + min + " ~ " + max + getResources().getString(R.string.setting_sec) + " )";
        builder.setTitle(str);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time, null);
        builder.setView(view);
        ImageView btnNext = (ImageView) view.findViewById(R.id.btn_next);
        ImageView btnPrev = (ImageView) view.findViewById(R.id.btn_prev);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        // selectedTime starts from the stored value, so reopening the dialog discards steps that
        // were never saved.
        Context appContext = getApplicationContext();
        if (isRest) {
            selectedTime = WorkoutPreferences.getRestTime(appContext);
        } else {
            selectedTime = WorkoutPreferences.getCountDownTime(appContext);
        }
        str = selectedTime + "";
        tvTime.setText(str);
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // This guard keeps the value from going below min; at min the press does nothing.
                if (selectedTime > min) {
                    selectedTime--;
                    String str = selectedTime + "";
                    tvTime.setText(str);
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (selectedTime < max) {
                    selectedTime++;
                    String str = selectedTime + "";
                    tvTime.setText(str);
                }
            }
        });
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.setting_set), new DialogInterface.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    // The label only ever holds the digits written from selectedTime, so parseInt
                    // reads back the stepped value.
                    int time = Integer.parseInt(tvTime.getText().toString());
                // The value is written under "restTime" or "countDownTime" and the matching label
                // on the screen is updated; apply() saves it asynchronously.
                if (isRest) {
                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
                    editor.putInt("restTime", time);
                    editor.apply();
                    tvRestTime.setText(time + " " + getResources().getString(R.string.setting_sec));
                } else {
                    tvCountDownTime.setText(time + " " + getResources().getString(R.string.setting_sec));
                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE).edit();
                    editor.putInt("countDownTime", time);
                    editor.apply();
                }
            }
        });
        // Cancel only closes the dialog; selectedTime keeps its stepped value until the next
        // dialog resets it.
        builder.setNegativeButton(getResources().getString(R.string.setting_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Static helper that sends toolbar navigation into the same ad-then-finish path as the back
     * button.
     */
    public static void onNavigateBack(Activity_Settings activity) {
        activity.finishWithAd();
    }
    public InterstitialAd interstitialAd;
    @Override public void onBackPressed() {
        finishWithAd();
    }
    /**
     * Same ad-then-finish path as the exercise list. finish() waits for onAdClosed only when
     * isLoaded() is true.
     */
    public final void finishWithAd(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override public void onAdClosed() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Rows that open the sound, count-down, rest and random dialogs; they are assigned in
     * onCreate.
     */
    public LinearLayout layoutCountDown, layoutSound, layoutRest, layoutRandom;
}
