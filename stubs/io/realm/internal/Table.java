package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's Table: the committed rows of one model class.
 */
public class Table {
    public final long nativeTableRefPtr;
    public final NativeContext context = new NativeContext();
    public final List<Object> rows = new ArrayList<>();

    public Table(long handle) {
        nativeTableRefPtr = handle;
    }

    /** The handle of a query over every row: here, the table's own. */
    public long nativeWhere(long tableHandle) {
        return tableHandle;
    }
}
