// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// the error a snapshot listener or a failed write reports.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
