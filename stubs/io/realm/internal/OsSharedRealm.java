package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's OsSharedRealm: the in-memory store, a table for each model class kept for
 * the life of the process, and one instance's write transaction. Objects made in a transaction
 * join their tables when it commits and are dropped when it is cancelled.
 */
public final class OsSharedRealm {
    public static final Map<Class<?>, Table> tables = new HashMap<>();

    public final List<Object> pending = new ArrayList<>();
    public boolean inTransaction;

    public static Table table(Class<?> cls) {
        return tables.computeIfAbsent(cls, key -> new Table(tables.size()));
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        endTransaction();
        for (Object object : pending) {
            table(object.getClass()).rows.add(object);
        }
        pending.clear();
    }

    public void cancelTransaction() {
        endTransaction();
        pending.clear();
    }

    private void endTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Not in a write transaction.");
        }
        inTransaction = false;
    }
}
