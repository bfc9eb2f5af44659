// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// receives each snapshot of a listened query.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
