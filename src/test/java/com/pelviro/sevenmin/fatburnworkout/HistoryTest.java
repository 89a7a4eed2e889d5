/*
 * Drives the history screen. Before any workout record, today shows not done and has no icon in
 * its cell; after Activity_Workout.saveWorkoutRecord it shows done and is marked. Tapping another
 * day shows that day's date and its own status. The helpers find a day's cells by walking the
 * calendar's view tree for grid views whose items are Dates, then read a cell's icon or click it.
 */
package com.pelviro.sevenmin.fatburnworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelviro.sevenmin.fatburnworkout.activities.Activity_History;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_Workout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryTest extends AppTest {
    /**
     * Formats days as the screen shows them and also keys cell matching, so two Dates count as the
     * same day when their dd/MM/yyyy texts are equal, whatever their time of day.
     */
    public static final SimpleDateFormat DAY = new SimpleDateFormat("dd/MM/yyyy");

    @Test
    public void todayIsNotDoneBeforeAWorkoutAndDoneAndMarkedAfterIt() {
        Activity_History history = open(R.id.btn_history, Activity_History.class);
        assertEquals(DAY.format(new Date()), history.tvDate.getText().toString());
        assertEquals(home.getString(R.string.wo_notdone), history.tvWorkComplete.getText().toString());
        assertFalse(marked(history.calendarView, new Date()));

        // The record is saved by a direct call on a freshly opened workout screen, without running
        // the timed workout.
        Activity_Workout.saveWorkoutRecord(open(R.id.btn_workout, Activity_Workout.class));
        history = open(R.id.btn_history, Activity_History.class);
        assertEquals(home.getString(R.string.wo_done), history.tvWorkComplete.getText().toString());
        assertTrue(marked(history.calendarView, new Date()));
        up(history.toolbar);
        assertTrue(history.isFinishing());
    }

    @Test
    public void aTappedDayShowsItsOwnStatus() {
        Activity_Workout.saveWorkoutRecord(open(R.id.btn_workout, Activity_Workout.class));
        Activity_History history = open(R.id.btn_history, Activity_History.class);
        Calendar other = Calendar.getInstance();
        // Picks the 1st of this month, or the 2nd when today is the 1st, so the tapped day is in
        // the current month and never today; on the 15th, for example, it taps the 1st.
        other.set(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        tap(history.calendarView, other.getTime());
        assertEquals(DAY.format(other.getTime()), history.tvDate.getText().toString());
        assertEquals(home.getString(R.string.wo_notdone), history.tvWorkComplete.getText().toString());
        tap(history.calendarView, new Date());
        assertEquals(home.getString(R.string.wo_done), history.tvWorkComplete.getText().toString());
    }

    /** The grids of the calendar's month pages that hold a cell for the day, with that cell's position. */
    public static void cells(View view, Date day, List<GridView> grids, List<Integer> positions) {
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            for (int position = 0; position < grid.getCount(); position++) {
                // Every item is cast to Date. Each matching grid and position is collected rather
                // than stopping at the first, because the same day may sit in more than one grid.
                if (DAY.format((Date) grid.getItemAtPosition(position)).equals(DAY.format(day))) {
                    grids.add(grid);
                    positions.add(position);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells(((ViewGroup) view).getChildAt(i), day, grids, positions);
            }
        }
    }

    public static boolean marked(View calendar, Date day) {
        List<GridView> grids = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        cells(calendar, day, grids, positions);
        boolean marked = false;
        for (int i = 0; i < grids.size(); i++) {
            // Builds a fresh cell for the position from the adapter, with null meaning nothing to
            // recycle, so the icon reflects the adapter's data rather than what is on screen.
            View cell = grids.get(i).getAdapter().getView(positions.get(i), null, grids.get(i));
            marked |= ((ImageView) cell.findViewById(com.applandeo.materialcalendarview.R.id.dayIcon)).getDrawable() != null;
        }
        return marked;
    }

    /** Taps the day's cell. */
    public static void tap(View calendar, Date day) {
        List<GridView> grids = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        cells(calendar, day, grids, positions);
        // Uses the first match only; with no matching cell, get(0) throws
        // IndexOutOfBoundsException.
        GridView grid = grids.get(0);
        int position = positions.get(0);
        // The position also serves as the item id, and the view is built from the adapter as in
        // marked.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }
}
