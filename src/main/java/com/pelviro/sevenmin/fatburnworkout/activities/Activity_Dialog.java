/*
 * Shows one exercise at a time on a dialog-styled screen. onCreate opens the default Realm, loads
 * every Exercise into a live result list and wires the close, next and previous buttons. It then
 * displays the entry at the index passed by the launching intent. showItem(index) fills the title,
 * description, GIF and counter for one entry of that list, and the public exercises and position
 * fields plus the activity itself are handed to the button listeners. The Realm is closed in
 * onDestroy, so the result list must not be read after that.
 */
package com.pelviro.sevenmin.fatburnworkout.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.exercise.main.common.listener.BtnCloseListener;
import app.exercise.main.common.listener.BtnNextListener;
import app.exercise.main.common.listener.BtnPrevListener;
import app.exercise.model.Exercise;
import app.exercise.util.TimeUtils;

import com.bumptech.glide.Glide;
import com.pelviro.sevenmin.fatburnworkout.R;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.ObservableCollection;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

public class Activity_Dialog extends AppCompatActivity
{
    public ImageView  imgMain, btnClose, btnPrev, btnNext;
    public TextView tvTitle, tvDescription, tvSize;
    public RealmResults<Exercise> exercises;
    public int position = 0;
    /**
     * finishAfterTransition lets any shared-element exit transition run before the activity
     * finishes, instead of finishing at once.
     */
    @Override public void onBackPressed() {
        ActivityCompat.finishAfterTransition(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // The launching intent supplies the index under "sendpos"; without it the first exercise,
        // index 0, is shown.
        position = getIntent().getIntExtra("sendpos" , 0);
        // Opened before any query and closed in onDestroy; the checkIfValid calls below check that
        // this instance is still usable before its native table handles are touched.
        realm = Realm.getDefaultInstance();
        // Query all exercises and load the results right away
        realm.checkIfValid();
        TableQuery query;
        // The query is only built when Exercise is assignable to RealmModel; otherwise null goes on
        // to OsResults.createFromQuery.
        if (!RealmModel.class.isAssignableFrom(Exercise.class)) {
            query = null;
        } else {
            Table table = realm.schema.getSchemaForClass(Exercise.class).table;
            long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
            query = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        OsResults osResults = OsResults.createFromQuery(realm.sharedRealm, query, null, null);
        // Wrapping the native results in RealmResults ties them to this Realm and to the Exercise
        // class, so each get returns an Exercise bound to this instance.
        RealmResults<Exercise> results = new RealmResults<>(realm, osResults, Exercise.class);
        results.baseRealm.checkIfValid();
        OsResults liveResults = results.osResults;
        // loaded is checked again after nativeEvaluateQueryIfNeeded, and the inner block runs only
        // if that call left it unset.
        if (!liveResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(liveResults.nativePtr, false);
            if (!liveResults.loaded) {
                liveResults.loaded = true;
                liveResults.observerPairs.foreach(new ObservableCollection.Callback(null));
            }
        }
        exercises = results;
        btnClose = (ImageView)findViewById(R.id.btn_dialog_close);
        imgMain = (ImageView)findViewById(R.id.img_dialog_main);
        btnPrev = (ImageView)findViewById(R.id.dialog_btn_prev);
        btnNext = (ImageView)findViewById(R.id.dialog_btn_next);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvDescription = (TextView) findViewById(R.id.tv_dialog_des);
        tvSize = (TextView) findViewById(R.id.dialog_tv_size);
        // A scrolling movement method lets a long description scroll inside its fixed-size text
        // view.
        tvDescription.setMovementMethod(new ScrollingMovementMethod());

        btnClose.setOnClickListener(new BtnCloseListener(this));
        btnNext.setOnClickListener(new BtnNextListener(this));
        btnPrev.setOnClickListener(new BtnPrevListener(this));

        // showItem reads exercises.get(position), so the passed index must lie within 0..size-1 or
        // the call fails.
        showItem(position);
    }
    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }
    public Realm realm;
    @SuppressLint("DefaultLocale") public void showItem(int index)
    {
        // Name and description hold resource names, not display text. getIdentifier maps each name
        // to a string id in this package, and a name with no matching resource gives id 0, which
        // getString rejects with an exception.
        tvTitle.setText(getString(getResources().getIdentifier(exercises.get(index).getName() , "string" , getPackageName())));
        tvDescription.setText(getString(getResources().getIdentifier(exercises.get(index).getDescription() , "string" , getPackageName())));
        // Load the exercise animation as a GIF into the main image
        Glide.with(getApplicationContext()).asGif().load(TimeUtils.gifBaseUrl +  exercises.get(index).getImageName()).into(imgMain);
        // The counter is one-based: index 2 in a list of 12 shows "3/12".
        tvSize.setText(  ("") + (index+1)+ "/" + exercises.size());
    }
}
