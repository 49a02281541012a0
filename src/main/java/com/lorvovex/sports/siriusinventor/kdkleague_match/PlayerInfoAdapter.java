package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adapter for the editable player rows. It also receives drag moves from
 * PlayerInfoItemTouchHelperCallback and applies them to mData.
 */
class PlayerInfoAdapter extends
        RecyclerView.Adapter<PlayerInfoAdapter.ViewHolder> implements
        PlayerInfoItemTouchHelperCallback.OnPlayerInfoItemMoveListener {

    public ArrayList<PlayerInfoItem> mData;

    PlayerInfoAdapter(ArrayList<PlayerInfoItem> Data) {
        // The caller's list is kept by reference, so name edits and reorders made here change that
        // same list.
        this.mData = Data;
    }

    public void addItem(PlayerInfoItem item) {
        mData.add(item);
    }

    public void addItem(int position, PlayerInfoItem item) {
        mData.add(position, item);
    }

    /**
     * Out-of-range positions report false instead of throwing.
     */
    public boolean isSelectable(int position) {
        try {
            return mData.get(position).isSelectable();
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row_input_single_player, parent, false);
        // Each holder gets its own watcher, attached once in the ViewHolder constructor. Rebinding
        // only retargets the watcher's item.
        return new ViewHolder(v,new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This must run before the setText calls below. Setting the name fires the watcher, which
        // writes into the item it holds. With a stale item, this name would be copied into another
        // player.
        holder.myCustomEditTextListener.updatePosition(position);
        final PlayerInfoItem item = mData.get(position);
        holder.mNumber.setText(item.getPlayerNumber());
        holder.mPlayerName.setText(item.getPlayerName());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onPlayerInfoItemMove(int fromPosition, int toPosition) {
        // Swapping gives the same result as notifyItemMoved when the two positions are adjacent,
        // as in a step-by-step drag.
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onUpdateItemList() {
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when it is dragged.
        return position;
    }

    public void removeAllItems() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mNumber;
        public EditText mPlayerName;
        public LinearLayout mLinearlayoutPlayer;
        public MyCustomEditTextListener myCustomEditTextListener;

        ViewHolder(View v, MyCustomEditTextListener myCustomEditTextListener){
            super(v);
            this.myCustomEditTextListener = myCustomEditTextListener;
            mNumber = (TextView)v.findViewById(R.id.txt_number);
            mPlayerName = (EditText)v.findViewById(R.id.txt_player_name);
            mLinearlayoutPlayer =  (LinearLayout)v.findViewById(R.id.linearlayout_player);
            mPlayerName.addTextChangedListener(myCustomEditTextListener);
        }
    }

    private class MyCustomEditTextListener implements TextWatcher{
        private PlayerInfoItem item;
        public void updatePosition(int position){
            // The item itself is kept, so a row that is dragged without a rebind still names its
            // own player.
            this.item = mData.get(position);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // no op
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke is stored into the item of the last bind.
            item.setPlayerName(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
