/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. A long press starts a drag
 * that can only go up or down, and swiping is turned off. Each time the dragged row passes over
 * another row, the pair of adapter positions goes to the listener, and after the helper finishes a
 * move it calls onUpdateItemList.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

class PlayerInfoItemTouchHelperCallback extends ItemTouchHelper.Callback {

    final OnPlayerInfoItemMoveListener mPlayerInfoItemMoveListener;

    PlayerInfoItemTouchHelperCallback(OnPlayerInfoItemMoveListener onPlayerInfoItemMoveListener) {
        mPlayerInfoItemMoveListener = onPlayerInfoItemMoveListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // There are no swipe flags, so horizontal gestures never move or remove a row.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A row may only trade places with a row of the same view type; returning false leaves the
        // dragged row where it is.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The listener must reorder its own data and notify the adapter, because returning true
        // tells the helper the move happened.
        mPlayerInfoItemMoveListener.onPlayerInfoItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        mPlayerInfoItemMoveListener.onUpdateItemList();
    }

    public interface OnPlayerInfoItemMoveListener {
        void onPlayerInfoItemMove(int fromPos, int toPos);
        void onUpdateItemList();
    }
}
