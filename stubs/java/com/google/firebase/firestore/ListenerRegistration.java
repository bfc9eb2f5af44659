// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// removes a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
