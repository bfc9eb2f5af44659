// Stand-in for FirebaseUI Firestore (com.firebase.ui.firestore), which is not served here. A
// RecyclerView adapter over a query's snapshots: it listens while its lifecycle owner is started,
// maps each document to the model class for onBindViewHolder, reports appended documents as
// inserted items (other changes as a data-set change) and calls onDataChanged after each snapshot.
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements LifecycleEventObserver {
    private final FirestoreRecyclerOptions<T> options;
    private List<DocumentSnapshot> snapshots = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
        if (options.owner != null) options.owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && registration == null) {
            registration = options.query.addSnapshotListener((snapshot, e) -> {
                // A listen error is dropped here, while the library hands it to the adapter's
                // onError.
                if (snapshot != null) onSnapshot(snapshot);
            });
        } else if (event == Lifecycle.Event.ON_STOP && registration != null) {
            registration.remove();
            registration = null;
            snapshots = new ArrayList<>();
            notifyDataSetChanged();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    private void onSnapshot(QuerySnapshot snapshot) {
        List<DocumentSnapshot> next = snapshot.getDocuments();
        List<DocumentSnapshot> previous = snapshots;
        snapshots = next;
        boolean appended = next.size() >= previous.size();
        for (int i = 0; appended && i < previous.size(); i++) appended = previous.get(i).getId().equals(next.get(i).getId());
        if (!appended) {
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < previous.size(); i++) {
                if (!previous.get(i).getData().equals(next.get(i).getData())) notifyItemChanged(i);
            }
            if (next.size() > previous.size()) notifyItemRangeInserted(previous.size(), next.size() - previous.size());
        }
        onDataChanged();
    }

    public void onDataChanged() {
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, snapshots.get(position).toObject(options.modelClass));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
