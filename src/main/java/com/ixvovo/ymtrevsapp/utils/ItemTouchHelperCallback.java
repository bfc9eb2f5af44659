package com.ixvovo.ymtrevsapp.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag to reorder a vertical list. Each step of a drag is handed to the adapter's
 * onItemMove; swiping is off.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface ItemMoveSwipeListener {
        /**
         * @return true when the item was moved
         */
        boolean onItemMove(int fromPosition, int toPosition);
    }

    private final ItemMoveSwipeListener listener;

    public ItemTouchHelperCallback(ItemMoveSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
