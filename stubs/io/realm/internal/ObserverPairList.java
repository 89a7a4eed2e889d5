package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for Realm's ObserverPairList: the listeners of a collection's changes.
 */
public class ObserverPairList {
    public final List<Consumer<Object>> observers = new ArrayList<>();

    /** Hands the callback's change set to each listener. */
    public void foreach(ObservableCollection.Callback callback) {
        for (Consumer<Object> observer : observers) {
            observer.accept(callback.changeSet);
        }
    }
}
