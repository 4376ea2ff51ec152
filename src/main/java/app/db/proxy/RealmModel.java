/*
 * Empty marker type, used as the key type of the proxies' copy caches.
 */
package app.db.proxy;

public interface RealmModel {
}
