// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// a collection by path; also the query for all its documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path, id);
    }

    /** Stores the object (a Map, or a model object's fields by name) under a new random id. */
    public Task<DocumentReference> add(Object data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        db.write(path, id, DocumentSnapshot.toMap(data));
        return Tasks.forResult(document(id));
    }
}
