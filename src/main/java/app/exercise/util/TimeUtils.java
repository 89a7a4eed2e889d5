/*
 * Shared formatting constants, plus formatDuration, which turns milliseconds into h:mm:ss, m:ss or
 * 00:ss text.
 */
package app.exercise.util;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    public static Format dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static String gifBaseUrl = "file:///android_asset/gifs/";
    public static int exerciseCount = 13;

    /**
     * Example: 3725000 ms gives h 1, m 2 and s 5, so "1:02:05"; 65000 gives "1:05"; 5000 gives
     * "00:05".
     */
    public static String formatDuration(long duration) {
        long s = duration / 1000;
        long m = (s / 60) % 60;
        long h = s / 3600;
        s = s % 60;
        String time;
        String secs = s == 0 ? "00" : s < 10 ? "0" + s : s + "";
        String minutes = m == 0 ? "00" : m < 10 ? "0" + m : m + "";
        time = h > 0 ? h + ":" + minutes + ":" + secs : m > 0 ? m + ":" + secs : "00:" + secs;

        return time;
    }

}
