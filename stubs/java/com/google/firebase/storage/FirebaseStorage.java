// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage), which is not served
// here. The app only takes the root reference (its chat pictures go through its own API), so
// that is all this holds.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference();
    }
}
