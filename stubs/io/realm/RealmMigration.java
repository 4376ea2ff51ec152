package io.realm;

// Stand-in for io.realm.RealmMigration. The in-memory store never opens an older schema, so no
// migration is ever run.
public interface RealmMigration {
}
