/*
 * Mutable box through which ImportTransaction hands back its import end time.
 */
package app.exercise.util;

public class TimestampHolder {
    public long timestamp;
}
