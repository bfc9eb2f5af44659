// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// a copy of one document's fields as they were when read. toObject fills a model class's
// fields by name through its no-argument constructor.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public Map<String, Object> getData() {
        return new HashMap<>(data);
    }

    public Object get(String field) {
        return data.get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) data.get(field);
    }

    public <T> T toObject(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !data.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    try {
                        // A value whose type doesn't fit, such as a Long for an int field, is
                        // silently skipped here; real Firestore converts such numbers and throws
                        // on other mismatches.
                        f.set(object, data.get(f.getName()));
                    } catch (IllegalArgumentException typeMismatch) {
                        // a stored value of another type leaves the field at its default
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map document to " + type.getName(), e);
        }
    }

    static Map<String, Object> toMap(Object object) {
        Map<String, Object> map = new HashMap<>();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) object).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
            return map;
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                try {
                    // Fields are read directly, private ones included; real Firestore maps public
                    // getters and public fields instead.
                    map.put(f.getName(), f.get(object));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }
}
