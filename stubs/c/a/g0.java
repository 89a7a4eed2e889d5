package c.a;

import io.realm.internal.Table;

/**
 * Stand-in for Realm's RealmObjectSchema: c is the class's table.
 */
public class g0 {
    public final Table c;

    public g0(Table table) {
        c = table;
    }
}
