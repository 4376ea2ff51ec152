/*
 * Holds the realm, row and construction flags of one managed proxy. The proxy fills it from the
 * thread's object context while it is being constructed and then calls setConstructionFinished,
 * after which its setters validate and write the row directly. The model passed to the constructor
 * is not kept.
 */
package app.db.proxy;

import app.db.proxy.internal.ProxyRow;

import java.util.List;

/**
 * The Realm and row behind one proxy. Until setConstructionFinished is called, the proxy's setters
 * follow the under-construction rules.
 */
public final class ProxyState<E> {

    private BaseRealm realm;
    private ProxyRow row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    /**
     * Starts true, so any setter run during the proxy's construction takes the under-construction
     * branch.
     */
    private boolean underConstruction = true;

    public ProxyState(E model) {
    }

    public BaseRealm getRealm() {
        return realm;
    }

    public void setRealm(BaseRealm realm) {
        this.realm = realm;
    }

    public ProxyRow getRow() {
        return row;
    }

    public void setRow(ProxyRow row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
    }
}
