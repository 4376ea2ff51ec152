package app.db.proxy;

import app.db.proxy.internal.ManagedProxy;

/**
 * State checks for model objects, managed or not.
 */
public final class ProxyUtils {

    /**
     * Only a managed object can be frozen.
     */
    public static boolean isFrozen(Object object) {
        return object instanceof ManagedProxy && ((ManagedProxy) object).getProxyState().getRealm().isFrozen();
    }

    /**
     * An unmanaged object is always valid; a managed one while its Realm is open and its row
     * exists.
     */
    public static boolean isValid(Object object) {
        if (!(object instanceof ManagedProxy)) {
            return true;
        }
        ProxyState<?> proxyState = ((ManagedProxy) object).getProxyState();
        return !proxyState.getRealm().isClosed() && proxyState.getRow().isValid();
    }
}
