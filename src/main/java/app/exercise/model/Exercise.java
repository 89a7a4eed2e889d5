/*
 * Realm model for one exercise: ExerciseListAdapter resolves name and description as string
 * resources and loads imageName through TimeUtils.gifBaseUrl, and DatabaseSeeder and
 * ImportTransaction create rows from the sevenmin raw JSON. Apart from exerciseTime, the public
 * getters and setters route through the realmGet$/realmSet$ accessors. A managed Realm proxy
 * overrides those accessors, so on such an object the getters and setters read and write the
 * database instead of the plain fields.
 */
package app.exercise.model;

import io.realm.RealmObject;
import io.realm.app_exercise_model_ExerciseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One exercise row. name and description hold string resource names rather than display text,
 * imageName is a file under the gifs asset folder, and realmGet$order() returns order.
 */
public class Exercise extends RealmObject implements app_exercise_model_ExerciseRealmProxyInterface {
    public int order;
    public String name;
    public String description;
    public String imageName;
    public int duration;
    public int exerciseTime;

    /**
     * Realm needs this public no-argument constructor to build instances, both unmanaged ones and
     * its own proxies.
     */
    public Exercise() {
        // Lets a managed proxy set up its object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String s) {
        name = s;
    }

    @Override
    public void realmSet$duration(int i) {
        duration = i;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String s) {
        description = s;
    }

    @Override
    public void realmSet$order(int i) {
        order = i;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$imageName(String s) {
        imageName = s;
    }

    @Override
    public String realmGet$imageName() {
        return imageName;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String s) {
        realmSet$name(s);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getImageName() {
        return realmGet$imageName();
    }

    public void setImageName(String s) {
        realmSet$imageName(s);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int i) {
        realmSet$order(i);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int i) {
        realmSet$duration(i);
    }

    /**
     * exerciseTime has no realm accessor in this class, so this getter and its setter touch the
     * Java field directly, even on a managed object.
     */
    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int i) {
        exerciseTime = i;
    }
}
