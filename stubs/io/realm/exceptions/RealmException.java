package io.realm.exceptions;

// Stand-in for io.realm.exceptions.RealmException.
public class RealmException extends RuntimeException {

    /**
     * Only the message constructor; Realm's RealmException also has one that takes a cause.
     */
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
