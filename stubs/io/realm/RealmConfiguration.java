package io.realm;

import app.db.proxy.ProxyMediator;

// Stand-in for io.realm.RealmConfiguration: names the in-memory store, keeps the schema version
// and the mediator that maps model classes to their proxies.
public class RealmConfiguration {

    private final long schemaVersion;
    private final ProxyMediator schemaMediator = new ProxyMediator();

    private RealmConfiguration(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public String getPath() {
        return "default.realm";
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public ProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    public static class Builder {

        private long schemaVersion;

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        // The store is created at the current schema every run, so the migration is never used.
        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(schemaVersion);
        }
    }
}
