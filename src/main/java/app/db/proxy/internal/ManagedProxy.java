package app.db.proxy.internal;

import app.db.proxy.ProxyState;

/**
 * A model object backed by a row. The model's constructor calls realm$injectObjectContext, which
 * binds the proxy to the row the current object context names.
 */
public interface ManagedProxy {

    ProxyState<?> getProxyState();

    void realm$injectObjectContext();
}
