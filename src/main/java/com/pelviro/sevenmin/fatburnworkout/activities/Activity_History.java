/*
 * Shows a month calendar of completed workouts, a banner ad and a status line for one day.
 * onCreate opens the default Realm, sets up the toolbar and an adaptive banner, and shows today's
 * status. It marks every logged SessionLog date on the calendar through loadEvents, registers a
 * day-click listener and then slides the calendar layout in. showStatus and the static updateDay
 * both decide a day's status the same way: they format the day as a dd/MM/yyyy string and look for
 * any SessionLog whose "time" field equals it. Exceptions in setup, event loading and status
 * lookup are caught and ignored, leaving the affected views unchanged.
 */
package com.pelviro.sevenmin.fatburnworkout.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applandeo.materialcalendarview.EventDay;

import app.exercise.main.common.listener.DayClickListener;
import app.exercise.main.common.listener.HistoryBackListener;
import app.exercise.main.common.listener.SlideInListener;
import app.exercise.model.SessionLog;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelviro.sevenmin.fatburnworkout.R;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.ObservableCollection;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Activity_History extends AppCompatActivity {
    public Toolbar toolbar;
    public CalendarView calendarView;
    public TextView tvWorkComplete, tvDate;
    public Animation slideIn;
    public LinearLayout layoutMainCalendar, layoutCard;
    public Calendar selectedCalendar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar mainToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        // The Realm is opened outside the try, so it is set even when the setup below throws, and
        // onDestroy can close it.
        realm = Realm.getDefaultInstance();
        try
        {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.toolbar.setNavigationOnClickListener(new HistoryBackListener(this));
            // The banner is set up before the text views and calendar are looked up, so an
            // exception in setupAds skips the rest of this block.
            setupAds();
            tvWorkComplete = (TextView) findViewById(R.id.tvWorkComplete);
            tvDate = (TextView) findViewById(R.id.tvDate);
            calendarView = (CalendarView) findViewById(R.id.calendarView);
            layoutMainCalendar = (LinearLayout) findViewById(R.id.layoutMainCalendar);
            layoutCard = (LinearLayout) findViewById(R.id.layoutCard);
            Calendar today = Calendar.getInstance(TimeZone.getDefault());
            int y = today.get(Calendar.YEAR);
            int m = today.get(Calendar.MONTH);
            int d = today.get(Calendar.DAY_OF_MONTH);
            Calendar c = Calendar.getInstance();
            today.set(y, m , d);
            // A failure while positioning the calendar is ignored, so the status, events and click
            // listener are still set up.
            try {
                calendarView.setDate(c);
            } catch (Exception e) {

            }
            showStatus(Calendar.getInstance());
            loadEvents();
            calendarView.setOnDayClickListener(new DayClickListener(this));
        } catch (Exception ex) {}
        // The slide-in animation is loaded and started on the calendar layout after setup;
        // SlideInListener is given this activity for its callbacks.
        slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_bottom);
        selectedCalendar = Calendar.getInstance();
        slideIn.setAnimationListener(new SlideInListener(this));
        layoutMainCalendar.startAnimation(slideIn);
    }
    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }
    @SuppressLint("MissingPermission")
    public final void setupAds(){
        adContainer = (FrameLayout) findViewById(R.id.adViewExercises);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner needs its width in density-independent pixels: 1080 pixels at
        // density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    public FrameLayout adContainer;
    public AdView adView;
    public final void loadEvents() {
        try {
            // Query all session logs and load the results right away
            realm.checkIfValid();
            TableQuery query;
            if (!RealmModel.class.isAssignableFrom(SessionLog.class)) {
                query = null;
            } else {
                Table table = realm.schema.getSchemaForClass(SessionLog.class).table;
                long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            OsResults osResults = OsResults.createFromQuery(realm.sharedRealm, query, null, null);
            RealmResults<SessionLog> results = new RealmResults<>(realm, osResults, SessionLog.class);
            results.baseRealm.checkIfValid();
            OsResults liveResults = results.osResults;
            if (!liveResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(liveResults.nativePtr, false);
                if (!liveResults.loaded) {
                    liveResults.loaded = true;
                    liveResults.observerPairs.foreach(new ObservableCollection.Callback(null));
                }
            }
            ArrayList<EventDay> e = new ArrayList<>();
            // Each log adds one marker with the cals drawable on its day, so several logs on one
            // date add several EventDay entries for that date.
            for (SessionLog workout : results) {
                Date date = workout.getDate();
                // A new Calendar per log gives each marker its own date instance.
                Calendar samplecalendar = Calendar.getInstance();
                samplecalendar.setTime(date);
                e.add(new EventDay(samplecalendar, R.drawable.cals));
            }
            // The whole list is passed in one call after the loop; with no logs it is empty and no
            // day is marked.
            calendarView.setEvents( e );
        } catch (Exception ex) {}
    }

    /**
     * Static counterpart of showStatus for a given activity. It takes the tapped day's Calendar
     * from the EventDay and uses that activity's Realm and text views, so it must run while the
     * Realm is open.
     */
    public static void updateDay(Activity_History activity, EventDay calendarDay) {
        if (activity == null) {
            // A null activity raises NullPointerException here, outside the catch below.
            throw null;
        } else {
            try {
                Calendar calendar = calendarDay.getCalendar();
                // SimpleDateFormat without a locale or time zone uses the device defaults, and the
                // pattern pads day and month to two digits. The query therefore matches only logs
                // whose "time" was saved in exactly this form.
                String dateStr = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                Realm realm = activity.realm;
                realm.checkIfValid();
                RealmQuery<SessionLog> query = new RealmQuery<>(realm, SessionLog.class);
                query.equalTo("time", dateStr);
                // findAll runs the query; any count above zero, whether one log or several, marks
                // the day as done.
                if (query.findAll().size() > 0) {
                    activity.tvDate.setText(dateStr);
                    activity.tvWorkComplete.setText(activity.getString(R.string.wo_done));
                } else {
                    activity.tvDate.setText(dateStr);
                    activity.tvWorkComplete.setText(activity.getString(R.string.wo_notdone));
                }
                return;
            } catch (Exception ex) {}
        }
    }
    public Realm realm;
    /**
     * Shows the status for the given day using this activity's own Realm and views; onCreate
     * passes the current moment.
     */
    public final void showStatus(Calendar calendar)
    {
        try
        {
            String dateStr = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
            realm.checkIfValid();
            RealmQuery<SessionLog> query = new RealmQuery<>(realm, SessionLog.class);
            query.equalTo("time", dateStr);
            if (query.findAll().size() > 0)
            {
                tvDate.setText(dateStr);
                tvWorkComplete.setText(getString(R.string.wo_done));
                return;
            }
            tvDate.setText(dateStr);
            tvWorkComplete.setText(getString(R.string.wo_notdone));
            return;
        }
        catch (Exception ex) {}
    }
}
