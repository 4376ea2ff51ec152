package io.realm;

// Stand-in for io.realm.RealmFieldType: the column types the proxies' schemas use.
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DOUBLE
}
