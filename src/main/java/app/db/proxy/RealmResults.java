package app.db.proxy;

import app.db.proxy.internal.ManagedProxy;
import app.db.proxy.internal.ProxyRow;

import java.util.AbstractList;
import java.util.List;

/**
 * The managed objects a query found, in the order their rows were created.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> objects;

    public RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Deletes the row of every object here; the list is empty afterwards.
     */
    public void deleteAllFromRealm() {
        for (E object : objects) {
            ProxyRow row = ((ManagedProxy) object).getProxyState().getRow();
            row.getTable().rows.remove(row.getObjectKey());
        }
        objects.clear();
    }
}
