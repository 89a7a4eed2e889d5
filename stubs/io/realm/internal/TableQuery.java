package io.realm.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Realm's TableQuery: the rows of a table whose fields hold the texts asked for.
 */
public class TableQuery {
    public final Table table;
    public final long handle;
    /** Field name to the text that it must hold. */
    public final Map<String, String> equalTo = new LinkedHashMap<>();

    public TableQuery(NativeContext context, Table table, long handle) {
        this.table = table;
        this.handle = handle;
    }

    public List<Object> find() {
        List<Object> found = new ArrayList<>();
        for (Object row : table.rows) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return found;
    }

    private boolean matches(Object row) {
        for (Map.Entry<String, String> condition : equalTo.entrySet()) {
            try {
                if (!Objects.equals(row.getClass().getField(condition.getKey()).get(row), condition.getValue())) {
                    return false;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Invalid query: field '" + condition.getKey() + "' not found", e);
            }
        }
        return true;
    }
}
