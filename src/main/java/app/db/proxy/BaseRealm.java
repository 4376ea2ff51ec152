/*
 * Holds one thread's connection to the store: it opens the OsSharedRealm for the configuration's
 * path and schema, remembers the creating thread, and passes on table, schema and transaction
 * calls. checkIfValid is the guard proxies run before each row read or write. ObjectContext is a
 * per-thread slot that is filled just before a proxy is constructed and cleared right after, so a
 * proxy picks up its realm, row and column info without constructor arguments.
 */
package app.db.proxy;

import app.db.proxy.internal.ColumnInfo;
import app.db.proxy.internal.ProxyRow;

import io.realm.RealmConfiguration;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.List;

/**
 * One thread's connection to the store its configuration names. It may only be used on the thread
 * that opened it, and only until it is closed.
 */
public abstract class BaseRealm {

    /**
     * Hands the realm, row and column info to a proxy while its constructor runs.
     */
    public static final ThreadLocal<ObjectContext> objectContext = ThreadLocal.withInitial(ObjectContext::new);

    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    /**
     * Fixed when the instance is built, so it names the creating thread; checkIfValid compares the
     * current thread against it.
     */
    public final long threadId = Thread.currentThread().getId();
    /**
     * Package-private so that Realm.close can set it when its count reaches zero; it is never
     * reset.
     */
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = OsSharedRealm.getInstance(configuration.getPath(), configuration.getSchemaMediator().getSchemaInfo());
    }

    public String getPath() {
        return configuration.getPath();
    }

    /**
     * The store keeps no frozen snapshots.
     */
    public boolean isFrozen() {
        return false;
    }

    /**
     * This is the configuration's schema version, not a count of commits.
     */
    public long getVersion() {
        return configuration.getSchemaVersion();
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * The closed test comes first, so a closed instance used from a foreign thread reports being
     * closed.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public ProxyMediator getSchema() {
        return configuration.getSchemaMediator();
    }

    /**
     * Tables are named after the model's simple class name, the same name the proxies' schema info
     * uses, such as "TeamMember".
     */
    public Table getTable(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable(clazz.getSimpleName());
    }

    public void beginTransaction() {
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        sharedRealm.commitTransaction();
    }

    /**
     * Filled by a proxy's createFromRow before calling the constructor and cleared after; clear
     * nulls every reference so the thread-local keeps no realm or row alive.
     */
    public static final class ObjectContext {

        private BaseRealm realm;
        private ProxyRow row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, ProxyRow row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public ProxyRow getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
