/*
 * Lists every stored exercise in a vertical RecyclerView and, when leaving, first offers an
 * interstitial ad. onCreate starts loading the interstitial, opens the default Realm and queries
 * all Exercise rows. It hands the live results to ExerciseListAdapter and registers this activity
 * as the adapter's selection listener. Both the toolbar arrow and the back button end in
 * finishWithAd, which shows the ad if it has loaded and otherwise finishes at once. The Realm, and
 * with it the results the adapter shows, is closed in onDestroy.
 */
package com.pelviro.sevenmin.fatburnworkout.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exercise.ui.ExerciseListAdapter;
import app.exercise.main.common.listener.ToolbarBackListener;
import app.exercise.model.Exercise;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pelviro.sevenmin.fatburnworkout.R;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.ObservableCollection;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

public class Activity_Exercises extends AppCompatActivity implements ExerciseListAdapter.ExerciseSelectionListener {
    public RecyclerView recyclerView;
    public RelativeLayout layoutRel;
    public Toolbar toolbar;
    public ExerciseListAdapter adapter;
    public Context context;
    public Activity activity;
    public RealmResults<Exercise> exercises;
    public int selectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        activity = Activity_Exercises.this;
        realm = Realm.getDefaultInstance();
        context = getApplicationContext();
        activity = this;
        AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
        AnimationUtils.loadAnimation(context, R.anim.slide_down);
        // The interstitial request starts on open. finishWithAd shows the ad only when
        // interstitialAd.isLoaded() returns true.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        layoutRel = (RelativeLayout) findViewById(R.id.layoutRel);
        recyclerView = (RecyclerView) findViewById(R.id.rec_level_data);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // The up arrow is enabled here; its click handling is replaced further down.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A toolbar keeps only one navigation listener, so this ToolbarBackListener is replaced
        // when setNavigationOnClickListener is called again at the end of onCreate.
        this.toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));
        // Query all exercises and load the results right away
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
        OsResults osResults = OsResults.createFromQuery(realm.sharedRealm, query, null, null);
        RealmResults<Exercise> results = new RealmResults<>(realm, osResults, Exercise.class);
        results.baseRealm.checkIfValid();
        OsResults liveResults = results.osResults;
        if (!liveResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(liveResults.nativePtr, false);
            if (!liveResults.loaded) {
                liveResults.loaded = true;
                liveResults.observerPairs.foreach(new ObservableCollection.Callback(null));
            }
        }
        exercises = results;
        setTitle(getResources().getString(R.string.home_exercise));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the application context rather than the activity, and the live
        // RealmResults as its data.
        adapter = new ExerciseListAdapter(exercises, context);

        recyclerView.setAdapter(adapter);
        // Setting this activity as the adapter's listener lets the adapter report selections
        // through the ExerciseSelectionListener interface that this class implements.
        adapter.listener = this;

        // This uses the local toolbar from the top of onCreate, which is the same R.id.toolbar
        // view as this.toolbar. This anonymous listener is the one that stays in effect, and it
        // routes the arrow to finishWithAd.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigateBack(Activity_Exercises.this);
            }
        });
    }
    @Override
    public void onDestroy() {
        // Closing the Realm also invalidates exercises, so the adapter must not read it after this
        // point.
        realm.close();
        super.onDestroy();
    }
    public InterstitialAd interstitialAd;
    public Realm realm;
    /**
     * Static entry point that sends toolbar navigation into the same finishWithAd path as the back
     * button.
     */
    public static void onNavigateBack(Activity_Exercises activity) {
        activity.finishWithAd();
    }
    @Override
    public void onBackPressed() {
        // Back is intercepted so the interstitial can be offered before the activity closes.
        finishWithAd();
    }
    /**
     * When isLoaded() is true, finish() is delayed until the listener's onAdClosed() runs.
     * Otherwise the activity finishes at once.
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
}
