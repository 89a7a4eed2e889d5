/*
 * Holds each integer from min to max inclusive: min 3 and max 5 give {3, 4, 5}, with count and
 * length both 3.
 */
package app.exercise.util;

public class IntRange {
    public int[] values;
    public int count;
    public int length;

    public IntRange(int min, int max) {
        length = max - min + 1;
        values = new int[length];

        for (int i = 0, value = min; i < length; i++, value++) {
            values[i] = value;
        }
        count = length;
    }
}
