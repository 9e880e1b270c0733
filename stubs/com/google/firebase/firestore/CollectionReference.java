// Stands in for com.google.firebase.firestore.CollectionReference (firebase-firestore).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, null, null, null, null);
    }

    /**
     * Unlike Firestore, nothing checks that the joined path names a document.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, collection + "/" + documentPath);
    }
}
