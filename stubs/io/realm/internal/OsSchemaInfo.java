package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for io.realm.internal.OsSchemaInfo: the object schemas of all model classes by name.
public class OsSchemaInfo {

    final Map<String, OsObjectSchemaInfo> objectSchemaInfos = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            objectSchemaInfos.put(info.className, info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return objectSchemaInfos.get(className);
    }
}
