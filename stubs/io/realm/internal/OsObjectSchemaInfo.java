package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

// Stand-in for io.realm.internal.OsObjectSchemaInfo: a class name and its persisted properties;
// a property's column key is its position.
public class OsObjectSchemaInfo {

    final String className;
    final List<Property> properties = new ArrayList<>();
    long primaryKey = -1;

    private OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public Property getProperty(String propertyName) {
        for (Property property : properties) {
            if (property.name.equals(propertyName)) {
                return property;
            }
        }
        throw new IllegalArgumentException("Property '" + propertyName + "' does not exist in class '" + className + "'.");
    }

    public static class Builder {

        private final OsObjectSchemaInfo info;

        public Builder(String publicClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            info = new OsObjectSchemaInfo(internalClassName);
        }

        /**
         * isIndexed and publicName are ignored, so no search index is built and Table lookups scan
         * every row, unlike Realm, which indexes the column.
         */
        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            if (isPrimaryKey) {
                info.primaryKey = info.properties.size();
            }
            info.properties.add(new Property(internalName, type, isRequired, info.properties.size()));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
