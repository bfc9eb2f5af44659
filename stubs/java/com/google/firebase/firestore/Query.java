// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here:
// equality filters, one ordering and a first or last limit over one collection, read once with
// get() or followed with addSnapshotListener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<Object[]> filters;
    private String orderField;
    private Direction direction = Direction.ASCENDING;
    private long limit = -1;
    private boolean toLast;

    Query(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
        filters = new ArrayList<>();
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.filters.addAll(filters);
        q.orderField = orderField;
        q.direction = direction;
        q.limit = limit;
        q.toLast = toLast;
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(new Object[]{field, value});
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orderField = field;
        q.direction = direction;
        return q;
    }

    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        q.toLast = false;
        return q;
    }

    /**
     * Nothing requires an orderBy here; real Firestore throws IllegalStateException when a
     * limitToLast query without one is run.
     */
    public Query limitToLast(long limit) {
        Query q = limit(limit);
        q.toLast = true;
        return q;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : documents) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
        return Tasks.forResult(new QuerySnapshot(documents, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.watch(this, listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : db.documents(path).entrySet()) {
            boolean match = true;
            // Objects.equals tells Integer 1 from Long 1 or Double 1.0; real Firestore compares
            // numbers by value.
            for (Object[] f : filters) match &= Objects.equals(doc.getValue().get((String) f[0]), f[1]);
            if (match) result.add(new QueryDocumentSnapshot(new DocumentReference(db, path, doc.getKey()), doc.getValue()));
        }
        if (orderField != null) {
            result.sort((a, b) -> {
                Comparable x = (Comparable) a.get(orderField), y = (Comparable) b.get(orderField);
                // Documents without the field sort first here; real Firestore leaves out documents
                // lacking the orderBy field.
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                return direction == Direction.ASCENDING ? c : -c;
            });
        }
        if (limit < 0 || result.size() <= limit) return result;
        return new ArrayList<>(toLast ? result.subList(result.size() - (int) limit, result.size()) : result.subList(0, (int) limit));
    }
}
