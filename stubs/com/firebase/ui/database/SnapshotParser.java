// Stands in for com.firebase.ui.database.SnapshotParser (firebase-ui-database): turns a child of the
// adapter's query into the row's model object.
package com.firebase.ui.database;

import com.google.firebase.database.DataSnapshot;

public interface SnapshotParser<T> {
    T parseSnapshot(DataSnapshot snapshot);
}
