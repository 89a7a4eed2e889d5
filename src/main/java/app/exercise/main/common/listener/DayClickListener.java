/*
 * Passes each day tapped in the history calendar, together with the screen it belongs to, to the
 * static Activity_History.updateDay; the listener holds no state beyond that screen.
 */
package app.exercise.main.common.listener;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.pelviro.sevenmin.fatburnworkout.activities.Activity_History;

public class DayClickListener implements OnDayClickListener {
    public final Activity_History activity;

    public DayClickListener(Activity_History activity) {
        this.activity = activity;
    }

    @Override
    public void onDayClick(EventDay eventDay) {
        Activity_History.updateDay(activity, eventDay);
    }
}
