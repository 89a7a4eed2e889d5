package io.realm;

import java.util.Date;

/**
 * Stand-in for the accessor interface that Realm generates for SessionLog.
 */
public interface app_exercise_model_SessionLogRealmProxyInterface {
    void realmSet$exerciseName(String value);

    void realmSet$category(String value);

    String realmGet$exerciseName();

    String realmGet$category();

    Date realmGet$completedAt();

    void realmSet$completedAt(Date value);
}
