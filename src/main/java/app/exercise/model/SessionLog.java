package app.exercise.model;

import io.realm.RealmObject;
import io.realm.app_exercise_model_SessionLogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Stores one finished exercise: its name, category and completion time, each read and written only
 * through the accessors declared by app_exercise_model_SessionLogRealmProxyInterface.
 */
public class SessionLog extends RealmObject implements app_exercise_model_SessionLogRealmProxyInterface {
    public String exerciseName;
    public String category;
    public Date completedAt;
    public String time;

    public SessionLog() {
        // Lets a managed proxy set up its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$exerciseName(String s) {
        exerciseName = s;
    }

    @Override
    public void realmSet$category(String s) {
        category = s;
    }

    @Override
    public String realmGet$exerciseName() {
        return exerciseName;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public Date realmGet$completedAt() {
        return completedAt;
    }

    @Override
    public void realmSet$completedAt(Date date) {
        completedAt = date;
    }

    public Date getDate() {
        return realmGet$completedAt();
    }

    public void setCategory(String s) {
        realmSet$category(s);
    }

    public void setCompletedAt(Date date) {
        realmSet$completedAt(date);
    }

    /** The dd/MM/yyyy text that History looks up as "time". */
    public void setDate(String s) {
        time = s;
    }
}
