package app.db.proxy;

/**
 * How string conditions of a query compare letters.
 */
public enum Case {
    SENSITIVE, INSENSITIVE
}
