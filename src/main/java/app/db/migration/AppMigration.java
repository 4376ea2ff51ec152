package app.db.migration;

import io.realm.RealmMigration;

/**
 * Migration for the Realm configuration. The in-memory store is created at the current schema
 * version on every start, so there is never an older version to migrate from.
 */
public class AppMigration implements RealmMigration {
}
