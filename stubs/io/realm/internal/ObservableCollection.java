package io.realm.internal;

/**
 * Stand-in for Realm's ObservableCollection.
 */
public interface ObservableCollection {
    /** The callback that carries a change set to the listeners. */
    class Callback {
        public final Object changeSet;

        public Callback(Object changeSet) {
            this.changeSet = changeSet;
        }
    }
}
