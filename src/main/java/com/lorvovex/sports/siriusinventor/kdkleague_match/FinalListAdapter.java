/*
 * Supplies FinalListItem rows to a list view as FinalListItemView rows, each showing the item's
 * seven strings.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

class FinalListAdapter extends BaseAdapter {
    /**
     * setListItems stores the caller's list itself, so changes made through either reference show
     * up in both.
     */
    private List<FinalListItem> mItems = new ArrayList<>();
    private Context mContext;

    public FinalListAdapter(Context con) {
        mContext = con;
    }

    public void addItem(FinalListItem mItem) {
        mItems.add(mItem);
    }

    public void addItem(int index, FinalListItem mItem) {
        mItems.add(index, mItem);
    }

    public void removeItem(FinalListItem mItem) {
        mItems.remove(mItem);
    }

    public void setListItems(List<FinalListItem> lit) {
        mItems = lit;
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * A row's id is simply its position.
     */
    public long getItemId(int position) {
        return position;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    public boolean isSelectable(int position) {
        // An out-of-range position reports not selectable instead of throwing.
        try {
            return mItems.get(position).isSelectable();
        }
        catch(IndexOutOfBoundsException ex) {
            return false;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a view, or reuses convertView, fills its seven fields from getData(0) to
        // getData(6), and then returns a view newly built from the item at that position.
        FinalListItemView v = null;

        if (convertView == null) {
            v = new FinalListItemView(mContext, mItems.get(position));
        }
        else {
            v = (FinalListItemView) convertView;
        }
        v.setText(mItems.get(position).getData(0), mItems.get(position).getData(1), mItems.get(position).getData(2), mItems.get(position).getData(3), mItems.get(position).getData(4), mItems.get(position).getData(5), mItems.get(position).getData(6));
        return new FinalListItemView(mContext, mItems.get(position));
    }
}
