/*
 * Case.INSENSITIVE lowercases both sides with Locale.ROOT for letters of every script, unlike
 * Realm, which folds case only for Latin-1 letters.
 */
package io.realm;

import app.db.proxy.Case;
import app.db.proxy.Realm;
import app.db.proxy.RealmModel;
import app.db.proxy.RealmResults;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

// Stand-in for io.realm.RealmQuery: collects conditions on column values, then scans the class's
// table and returns the matching rows as proxies made by the mediator.
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Predicate<Object[]>> conditions = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> v != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> v == null || ((Number) v).longValue() != value);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v != null && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    /**
     * Builds the list once, from the rows present at the call, unlike Realm, whose findAll results
     * stay live as the store changes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (Map.Entry<Long, Object[]> row : table.rows.entrySet()) {
            if (conditions.stream().allMatch(condition -> condition.test(row.getValue()))) {
                found.add(realm.getSchema().newInstance(clazz, realm, table.getUncheckedRow(row.getKey())));
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        int column = (int) table.getColumnKey(fieldName);
        conditions.add(values -> test.test(values[column]));
        return this;
    }
}
