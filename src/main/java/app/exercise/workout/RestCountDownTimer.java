package app.exercise.workout;

import android.os.CountDownTimer;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Workout;

/**
 * Counts the rest down on the progress arc like the prep timer, keeping restRemaining for play to
 * resume from; when it ends, the exercise that exerciseIndex names starts.
 */
public class RestCountDownTimer extends CountDownTimer {
    public final Activity_Workout activity;

    public RestCountDownTimer(Activity_Workout activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.restRemaining = (int) (millisUntilFinished / 1000);
        if (activity.restRemaining <= 15) {
            activity.playSound(3);
        }
        activity.exerciseProgress.setProgress(activity.restRemaining);
    }

    @Override
    public void onFinish() {
        activity.restRemaining = 0;
        Activity_Workout.showExercise(activity, activity.exerciseIndex);
    }
}
