/*
 * Reads workout settings from the private "7minworkoutPref" preferences, falling back to 10 for
 * countDownTime, 30 for exerciseTime, 15 for restTime and true for isSoundOn when a key is absent.
 * Writers must use the same key names and types, because getInt on a key stored with another type
 * throws ClassCastException.
 */
package app.exercise.util;

import android.content.Context;

public class WorkoutPreferences {

    public static int getCountDownTime(Context context) {
        return context.getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE)
                .getInt("countDownTime", 10);
    }

    public static int getExerciseTime(Context context) {
        return context.getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE)
                .getInt("exerciseTime", 30);
    }

    public static int getRestTime(Context context) {
        return context.getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE)
                .getInt("restTime", 15);
    }

    public static boolean isSoundOn(Context context) {
        return context.getSharedPreferences("7minworkoutPref", Context.MODE_PRIVATE)
                .getBoolean("isSoundOn", true);
    }
}
