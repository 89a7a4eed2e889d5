package io.realm;

/**
 * Stand-in for the accessor interface that Realm generates for Exercise.
 */
public interface app_exercise_model_ExerciseRealmProxyInterface {
    int realmGet$order();

    String realmGet$name();

    void realmSet$name(String value);

    void realmSet$duration(int value);

    String realmGet$description();

    void realmSet$description(String value);

    void realmSet$order(int value);

    int realmGet$duration();

    void realmSet$imageName(String value);

    String realmGet$imageName();
}
