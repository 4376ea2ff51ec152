package io.realm.annotations;

// Stand-in for io.realm.annotations.PrimaryKey; the proxies' schemas name the key column.
public @interface PrimaryKey {
}
