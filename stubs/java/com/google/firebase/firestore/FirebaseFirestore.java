// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// an in-memory document store for this process. Documents are kept per collection path; every
// write re-runs the listened queries on that path and tells each listener, on the main thread,
// which documents were added, modified or removed (a new listener first gets every match as added).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** A copy of the documents under path, id to fields, in the order they were added. */
    synchronized Map<String, Map<String, Object>> documents(String path) {
        Map<String, Map<String, Object>> copy = new LinkedHashMap<>();
        Map<String, Map<String, Object>> docs = collections.get(path);
        if (docs != null) for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) copy.put(e.getKey(), new HashMap<>(e.getValue()));
        return copy;
    }

    /**
     * Nothing can refuse a write here; real Firestore may reject one, for example under its
     * security rules, and reports that through the task.
     */
    synchronized void write(String path, String id, Map<String, Object> data) {
        Map<String, Map<String, Object>> docs = collections.get(path);
        if (docs == null) collections.put(path, docs = new LinkedHashMap<>());
        docs.put(id, data);
        for (Watch w : watches) if (w.query.path.equals(path)) main.post(w::deliver);
    }

    synchronized Task<Void> update(String path, String id, String field, Object value) {
        Map<String, Map<String, Object>> docs = collections.get(path);
        if (docs == null || !docs.containsKey(id)) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path + "/" + id));
        }
        Map<String, Object> data = new HashMap<>(docs.get(id));
        data.put(field, value);
        write(path, id, data);
        return Tasks.forResult(null);
    }

    synchronized ListenerRegistration watch(Query query, EventListener<QuerySnapshot> listener) {
        Watch w = new Watch(query, listener);
        watches.add(w);
        main.post(w::deliver);
        return w;
    }

    private final class Watch implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        private Map<String, QueryDocumentSnapshot> last;
        private boolean active = true;

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver() {
            if (!active) return;
            boolean first = last == null;
            Map<String, QueryDocumentSnapshot> before = first ? new HashMap<>() : last;
            List<QueryDocumentSnapshot> now = query.run();
            List<DocumentChange> changes = new ArrayList<>();
            last = new LinkedHashMap<>();
            for (QueryDocumentSnapshot d : now) {
                QueryDocumentSnapshot old = before.remove(d.getId());
                if (old == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
                else if (!old.getData().equals(d.getData())) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
                last.put(d.getId(), d);
            }
            for (QueryDocumentSnapshot gone : before.values()) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, gone));
            // The error passed is always null in this stub; real Firestore can hand a listener a
            // FirebaseFirestoreException, such as when reading is denied.
            if (first || !changes.isEmpty()) listener.onEvent(new QuerySnapshot(now, changes), null);
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }
}
