/*
 * Backs a list view of contests. It holds ContestListItem objects, builds a ContestListItemView
 * row for each position, and wires each row's edit, delete and view buttons to an
 * onButtonClickListener set by the caller. The delete handler also clears the app-wide selected
 * contest when the deleted contest is the selected one.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class ContestListAdapter extends BaseAdapter {
    /**
     * Each callback receives the row's ContestListItem itself, so the caller can read its id and
     * data slots.
     */
    public interface onButtonClickListener{
        void onEditButtonClick(ContestListItem item);
        void onDeleteButtonClick(ContestListItem item);
        void onProcessButtonClick(ContestListItem item);
    }

    private Context mContext = null;
    private List<ContestListItem> mItems = new ArrayList<ContestListItem>();
    private onButtonClickListener btnCallbackListener = null;

    public ContestListAdapter(Context context){
        mContext = context;
    }

    public void addItem(ContestListItem it){
        mItems.add(it);
    }

    /**
     * Keeps the caller's list object instead of a copy, so later addItem or removeAllItems calls
     * change that same list.
     */
    public void setListItems(List<ContestListItem> lit){
        mItems = lit;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when earlier items are removed.
        return position;
    }

    public boolean areAllItemsSelectable(){
        return false;
    }

    /**
     * An index outside the list returns false instead of throwing.
     */
    public boolean isSelectable(int position){
        try {

            return mItems.get(position).isSelectable();

        } catch (IndexOutOfBoundsException ex) {

            return false;

        }
    }

    public void setOnButtonClickListener(onButtonClickListener listener){
        btnCallbackListener = listener;
    }

    public void removeAllItems(){
        mItems.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContestListItemView itemView;
        if (convertView == null) {
            itemView = new ContestListItemView(mContext, mItems.get(position));
        } else {
            itemView = (ContestListItemView) convertView;
        }

        // Slot 1 is the title and slot 2 the date, matching ContestListItemView.setText.
        itemView.setText(1, mItems.get(position).getData(1));
        itemView.setText(2, mItems.get(position).getData(2));

        ContestListItemView itemView2;


        // A new row is built on every call, and this row is the one that gets the button listeners
        // and is returned.
        itemView2 = new ContestListItemView(mContext, mItems.get(position));


        // Declared final so the anonymous click handlers below can capture this position's item.
        final ContestListItem tItem = mItems.get(position);
        if(tItem != null){
            ImageButton edit = (ImageButton)itemView2.findViewById(R.id.imgBtn_edit_mainactivity);
            ImageButton delete = (ImageButton)itemView2.findViewById(R.id.imgBtn_delete_mainactivity);
            ImageButton view = (ImageButton)itemView2.findViewById(R.id.imgBtn_view_mainactivity);

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(btnCallbackListener != null){
                        btnCallbackListener.onEditButtonClick(tItem);
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is read before the callback runs, so the comparison below uses this
                    // item's id.
                    String competitionid = tItem.getItemID();
                    MyApplicationGlobalVariables globalContext = (MyApplicationGlobalVariables)mContext.getApplicationContext();

                    btnCallbackListener.onDeleteButtonClick(tItem);

                    // On a match with the app-wide selected contest id, it stores "-1" as the
                    // contest number, a fixed placeholder name and an unselected flag.
                    if(competitionid != null && competitionid.equals(globalContext.getgContestId()))
                    {
                        globalContext.setgContestNo("-1");
                        globalContext.setContestName("선택된 대회가 없습니다.");
                        globalContext.setContestSelect(false);
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnCallbackListener.onProcessButtonClick(tItem);
                }
            });
        }

        return 	itemView2;
    }
}
