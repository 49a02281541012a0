/*
 * Feeds a ListView with rows, each showing the name at index 1 of a PlayerListItem and a select
 * button. Items are added one at a time or replaced as a whole list. A click on a row's button
 * hands that row's item to the registered onButtonClickListener. Neither addItem nor setListItems
 * calls notifyDataSetChanged, so callers must refresh the list after changing its items.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

class PlayerListAdapter extends BaseAdapter{

    private List<PlayerListItem> mItems = new ArrayList<PlayerListItem>();
    private onButtonClickListener btnCallbackListener = null;
    private Context mContext;

    /**
     * Default Constructor of Class
     */
    public PlayerListAdapter(Context context) {
        super();
        mContext = context;
    }

    public interface onButtonClickListener{
        void onSelectButtonClick(PlayerListItem item);
    }
    public void setOnButtonClickListener(onButtonClickListener listener){
        btnCallbackListener = listener;
    }

    /**
     * Add item to the list
     */
    public void addItem(PlayerListItem it){
        mItems.add(it);
    }

    /**
     * Set the item array of adapter to pass array
     */
    public void setListItems(List<PlayerListItem> lit){
        // The list is kept by reference, so later changes the caller makes to it show up here once
        // the list is refreshed.
        mItems = lit;
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#getCount()
     * set the no of items in the listview
     */
    @Override
    public int getCount() {
        return mItems.size();
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#getItem(int)
     * set the object in the list item
     */
    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.ListAdapter#getItemId(int)
     * set the id of the item
     */
    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with its item when items are added or
        // removed.
        return position;
    }

    public boolean isSelectable(int position) {
        try {
            return mItems.get(position).isSelectable();
        }catch (IndexOutOfBoundsException ex){
            // A position outside the list reads as not selectable instead of throwing.
            return false;
        }
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PlayerListItemView itemView;

        if(convertView == null)
            itemView = new PlayerListItemView(mContext, mItems.get(position));
        else
            itemView = (PlayerListItemView)convertView;

        itemView.setText(mItems.get(position).getData(1));

        //adding button and listener for this row
        final PlayerListItem tItem = mItems.get(position);
        itemView = new PlayerListItemView(mContext, mItems.get(position));

        // The click listener keeps the item from this getView call, so the click reports the item
        // that was at this position when the row was built.
        if (tItem != null){
            Button btnSelect = (Button) itemView.findViewById(R.id.btn_select_contest_dialogloadplayer);
            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that comes before any listener is set is ignored.
                    if(btnCallbackListener != null) {
                        btnCallbackListener.onSelectButtonClick(tItem);
                    }
                }
            });
        }
        return itemView;
    }
}
