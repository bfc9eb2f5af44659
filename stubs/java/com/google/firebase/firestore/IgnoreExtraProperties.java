// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// marks a model class whose unknown stored fields are skipped; this store's toObject always
// skips them.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
