// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// one document of a collection, by id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collectionPath, String id) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, collectionPath + "/" + id + "/" + name);
    }

    public Task<Void> update(String field, Object value) {
        return db.update(collectionPath, id, field, value);
    }
}
