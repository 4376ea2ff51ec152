package io.realm;

import app.db.proxy.RealmModel;

// Stand-in for io.realm.RealmObject: the superclass of the stored models.
public abstract class RealmObject implements RealmModel {
}
