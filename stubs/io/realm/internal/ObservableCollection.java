package io.realm.internal;

/**
 * Stand-in for Realm's ObservableCollection.
 */
public interface ObservableCollection {
    /** The callback that carries a change set to the listeners. */
    class a_2 {
        public final Object changeSet;

        public a_2(Object changeSet) {
            this.changeSet = changeSet;
        }
    }
}
