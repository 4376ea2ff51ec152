package io.realm.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

// Stand-in for io.realm.internal.OsSharedRealm: the in-memory store that every Realm instance of
// one path shares for the life of the process, with one table per model class. One write
// transaction runs at a time; each commit is a new version.
public class OsSharedRealm {

    private static final Map<String, OsSharedRealm> stores = new ConcurrentHashMap<>();

    private final Map<String, Table> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private volatile long version;

    private OsSharedRealm(OsSchemaInfo schemaInfo) {
        for (OsObjectSchemaInfo info : schemaInfo.objectSchemaInfos.values()) {
            tables.put(info.className, new Table(info));
        }
    }

    public static OsSharedRealm getInstance(String path, OsSchemaInfo schemaInfo) {
        return stores.computeIfAbsent(path, p -> new OsSharedRealm(schemaInfo));
    }

    public Table getTable(String className) {
        return tables.get(className);
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        version++;
        writeLock.unlock();
    }

    public Long getVersionID() {
        return version;
    }
}
