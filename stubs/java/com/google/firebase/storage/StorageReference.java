// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage), which is not served
// here: the root reference, on which the app calls nothing.
package com.google.firebase.storage;

public class StorageReference {
}
