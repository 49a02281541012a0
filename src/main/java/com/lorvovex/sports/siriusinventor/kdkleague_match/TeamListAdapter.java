/*
 * Feeds TeamListItem rows to an Android list and forwards each row's up, down and delete taps to
 * one registered onButtonClickListener. Callers shape the list with addItem, setListItems,
 * removeItem and reInsertItem, and the list view then asks for getCount and getView. None of these
 * methods calls notifyDataSetChanged, so the list on screen refreshes only when a caller triggers
 * it. Each callback receives the TeamListItem object captured when its row view was built, not a
 * position.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

class TeamListAdapter extends BaseAdapter  {

    /**
     * Used only to build row views in getView.
     */
    private Context mContext = null;
    private List<TeamListItem> mItems = new ArrayList<TeamListItem>();
    /**
     * Stays null until setOnButtonClickListener is called. Every click handler checks it, so taps
     * made before a listener is set do nothing.
     */
    private onButtonClickListener btnCallbackListener = null;


    public TeamListAdapter(Context context) {
        mContext = context;
    }

    public void setOnButtonClickListener (onButtonClickListener listener) {
        btnCallbackListener = listener;
    }

    public void addItem(TeamListItem it) {
        mItems.add(it);
    }

    /**
     * Inserts before the element now at index. The index must lie between 0 and getCount(), or the
     * list throws IndexOutOfBoundsException.
     */
    public void addItem(int index, TeamListItem it) {
        mItems.add(index, it);
    }

    /**
     * Replaces the item at index with a copy carrying a new order value. Fields 1 to 12 go to the
     * constructor in slot order, so each lands back in the same slot. The second names (2 and 4)
     * are null for one-player sides and are copied as they are; toString is called on the others,
     * so none of those may be null.
     */
    public void reInsertItem(int index, String durationOrder) {
        TeamListItem it = new TeamListItem(
                mItems.get(index).getTeamId(),
                durationOrder,
                mItems.get(index).getData(1).toString(),
                mItems.get(index).getData(2),
                mItems.get(index).getData(3).toString(),
                mItems.get(index).getData(4),
                mItems.get(index).getData(5).toString(),
                mItems.get(index).getData(6).toString(),
                mItems.get(index).getData(7).toString(),
                mItems.get(index).getData(8).toString(),
                mItems.get(index).getData(9).toString(),
                mItems.get(index).getData(10).toString(),
                mItems.get(index).getData(11).toString(),
                mItems.get(index).getData(12).toString()
        );

        // removeItem drops the first element equal to the old item. TeamListItem does not override
        // equals, so this match is by identity. If the same object also sits at a lower index,
        // that earlier entry is removed instead. The new item then goes in at index.
        removeItem(mItems.get(index));
        mItems.add(index, it);
    }

    public void removeAllItems() {
        mItems.clear();
    }

    public void removeItem(TeamListItem it) {
        mItems.remove(it);
    }


    public void setListItems(List<TeamListItem> list) {
        // Keeps the caller's list object itself, so later changes made through either reference
        // show up in both.
        mItems = list;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Out-of-range positions report false instead of throwing.
     */
    public boolean isSelectable(int position) {
        try {
            return mItems.get(position).isSelectable();
        }
        catch (IndexOutOfBoundsException ex) {
            return false;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TeamListItemView itemView;
        if (convertView == null) {
            itemView = new TeamListItemView(mContext, mItems.get(position));
        }
        else {
            itemView = (TeamListItemView)convertView;
        }

        // Passes slots 0 to 8 (order, the four names and the four bracketed prefixes) in the order
        // setTeam's parameters expect.
        itemView.setTeam(mItems.get(position).getData(0), mItems.get(position).getData(1),
                mItems.get(position).getData(2), mItems.get(position).getData(3),
                mItems.get(position).getData(4), mItems.get(position).getData(5),
                mItems.get(position).getData(6), mItems.get(position).getData(7),
                mItems.get(position).getData(8));

        // The row returned is this new view, built directly from the item, and the three buttons
        // below are wired on it.
        final TeamListItemView listItemView = new TeamListItemView(mContext, mItems.get(position));
        final TeamListItem tItem  = mItems.get(position);

        // mItems can hold null if one was added. In that case the row gets no click handlers.
        if (tItem != null) {

            ImageButton upButton = (ImageButton)listItemView.findViewById(R.id.imgbtn_team_order_up_matchactivity);
            upButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btnCallbackListener != null) {
                        // Hands over the item captured when this view was built, so the listener
                        // receives that object even if the list has changed since.
                        btnCallbackListener.onUpButtonClick(tItem);
                    }
                }
            });

            ImageButton downButton = (ImageButton)listItemView.findViewById(R.id.imgbtn_team_order_down_matchactivity);
            downButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btnCallbackListener != null) {
                        btnCallbackListener.onDownButtonClick(tItem);
                    }
                }
            });

            Button deleteButton = (Button)listItemView.findViewById(R.id.btn_team_delete_matchactivity);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btnCallbackListener != null) {
                        btnCallbackListener.onDeleteButtonClick(tItem);
                    }
                }
            });
        }

        return listItemView;
    }

    /**
     * Implemented by the list's owner to react to a row's three buttons. Each method receives that
     * row's TeamListItem.
     */
    public interface onButtonClickListener {
        void onUpButtonClick(TeamListItem item);
        void onDownButtonClick(TeamListItem item);
        void onDeleteButtonClick(TeamListItem item);
    }
}
