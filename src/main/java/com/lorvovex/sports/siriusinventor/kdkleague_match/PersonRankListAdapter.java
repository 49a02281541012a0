/*
 * Backs a list of per-player result rows. PersonalListItem rows live in an in-memory list that
 * callers fill with addItem and empty with removeAll, and getView turns each row into a
 * PersonalListItemView that shows its seven fields.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

// 개인별 게임 결과를 처리하는 어댑터
class PersonRankListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PersonalListItem> mItems = new ArrayList<PersonalListItem>();

    public PersonRankListAdapter(Context context) {
        mContext = context;
    }

    public void addItem(PersonalListItem item) {
        mItems.add(item);
    }

    /**
     * Inserts at idx and shifts later rows down; idx must lie from 0 to the current size or
     * ArrayList throws.
     */
    public void addItem(int idx, PersonalListItem item) {
        mItems.add(idx, item);
    }

    public void removeAll() {
        mItems.clear();
    }

    /**
     * PersonalListItem keeps Object's equals, so this removes the exact instance passed in.
     */
    public void removeItem(PersonalListItem item) { mItems.remove(item); }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here. None of the change methods calls notifyDataSetChanged, so callers must call it after a
     * change.
     */
    public void setListItems(List<PersonalListItem> mItems) {
        this.mItems = mItems;
    }

    public int getCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }


    public long getItemId(int position) {
        // The position is used as the id, so ids change when rows are inserted or removed.
        return position;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    /**
     * An out-of-range position returns false instead of throwing.
     */
    public boolean isSelectable(int position) {
        try {
            return mItems.get(position).isSelectable();
        } catch (IndexOutOfBoundsException ex) {
            return false;
        }
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PersonalListItemView itemView;
        if (convertView == null) {
            itemView = new PersonalListItemView(mContext, mItems.get(position));
        } else {
            itemView = (PersonalListItemView) convertView;
        }

        // The seven getData calls pass slots 0 to 6 in the order setText expects.
        itemView.setText(mItems.get(position).getData(0)
                        ,mItems.get(position).getData(1)
                        ,mItems.get(position).getData(2)
                        ,mItems.get(position).getData(3)
                        ,mItems.get(position).getData(4)
                        ,mItems.get(position).getData(5)
                        ,mItems.get(position).getData(6));
        return new PersonalListItemView(mContext, mItems.get(position));
    }
}
