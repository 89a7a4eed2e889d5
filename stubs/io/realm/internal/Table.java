package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's Table: the committed rows of one model class; b is its handle.
 */
public class Table {
    public final long b;
    public final NativeContext c = new NativeContext();
    public final List<Object> rows = new ArrayList<>();

    public Table(long handle) {
        b = handle;
    }

    /** The handle of a query over every row: here, the table's own. */
    public long nativeWhere(long tableHandle) {
        return tableHandle;
    }
}
