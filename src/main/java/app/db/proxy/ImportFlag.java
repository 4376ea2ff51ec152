package app.db.proxy;

/**
 * Options for copying objects into a Realm. No option is used, so every copy writes all fields.
 */
public enum ImportFlag {
}
