/*
 * Backs the result list: it holds one ResultListItem per game and builds each row as a
 * ResultListItemView. Score edits flow back into the items. Two watchers per row write the typed
 * text into slots 5 and 6 of the item at the row's current position, so the activity's getItem
 * calls see the edited scores with no separate save step in the adapter. Row views are recycled
 * through a ViewHolder tag, which is why the watchers read the position from the holder.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

class ResultListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ResultListItem> mItems = new ArrayList<>();

    public ResultListAdapter(Context context) {
        mContext = context;
    }

    public void addItem(ResultListItem it){
        mItems.add(it);
    }

    public void addItem(int pos, ResultListItem it){
        mItems.add(pos, it);
    }

    public void removeItem(ResultListItem it){
        mItems.remove(it);
    }

    /**
     * Replaces the backing list by reference rather than copying it; later adds go into the given
     * list.
     */
    public void setListItems(List<ResultListItem> list){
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

    @Override
    public long getItemId(int position){
        // Row ids are the positions, so they change when an item is inserted or removed before
        // them.
        return position;
    }

    /**
     * Out-of-range positions report false instead of throwing.
     */
    public boolean isSelectable(int position){
        try {
            return mItems.get(position).isSelectable();
        }catch(IndexOutOfBoundsException ex) {
            return false;
        }
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();

            //we use the ResultListItemView class to layout one row on the team list
            convertView = new ResultListItemView(mContext,mItems.get(position));
            // The five child views are looked up once and cached in the holder for reuse.
            holder.mOrder = convertView.findViewById(R.id.textview_team_order_resultactivity);
            holder.mFirstResult = convertView.findViewById(R.id.editText_first_team_result_resultactivity);
            holder.mSecondResult = convertView.findViewById(R.id.editText_second_team_result_resultactivity);
            holder.mFirstTeam = convertView.findViewById(R.id.textview_team_first_resultactivity);
            holder.mSecondTeam = convertView.findViewById(R.id.textview_team_second_resultactivity);

            // The watchers are attached once, when the row view is made, and read mPosition at
            // edit time.
            holder.mFirstResult.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes into whichever item the row shows now, since mPosition is reassigned
                    // on every bind.
                    mItems.get(holder.mPosition).setFirstResult(s.toString());
                }
            });

            holder.mSecondResult.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mItems.get(holder.mPosition).setSecondResult(s.toString());
                }
            });

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must be set before the setText calls below. setText fires afterTextChanged, and on a
        // recycled row the watcher has to point at the new item already, or the new score would be
        // written into the previous item.
        holder.mPosition = position;

        holder.mOrder.setText(mItems.get(position).getData(0));

        // A null slot 2 marks a one-player first team, shown as one "[number].nickname" part. With
        // a partner, two such parts are joined by " : ", e.g. "[3].A : [5].B".
        if(mItems.get(position).getData(2) != null) {
            holder.mFirstTeam.setText(("[" + mItems.get(position).getData(7) + "]." + mItems.get(position).getData(1) + " : " + "[" + mItems.get(position).getData(8) + "]." +mItems.get(position).getData(2)));
        } else {
            holder.mFirstTeam.setText(("[" + mItems.get(position).getData(7) + "]." + mItems.get(position).getData(1)));
        }

        // Same for the second team, with slot 4 as the partner nickname and slots 9-10 as the
        // display numbers.
        if(mItems.get(position).getData(4) != null) {
            holder.mSecondTeam.setText(("[" + mItems.get(position).getData(9) + "]." + mItems.get(position).getData(3) + " : " + "[" + mItems.get(position).getData(10) + "]." + mItems.get(position).getData(4)));
        } else {
            holder.mSecondTeam.setText(("[" + mItems.get(position).getData(9) + "]." + mItems.get(position).getData(3)));
        }

        holder.mFirstResult.setText(mItems.get(position).getData(5));
        holder.mSecondResult.setText(mItems.get(position).getData(6));

        return convertView;
    }

    /**
     * Cached child views of one row plus the position the row currently shows; stored as the row
     * view's tag.
     */
    static class ViewHolder {

        public int mPosition;

        public TextView mOrder;
        public TextView mFirstTeam;
        public TextView mSecondTeam;
        public EditText  mFirstResult;
        public EditText  mSecondResult;
    }

    /**
     * Writes the text into slot 5 of the item at the position given by setPosition and shows that
     * position in a toast.
     */
    class FirstMutableWatcher implements TextWatcher {

        private int position;
        private boolean mActive;

        void setPosition(int position) {
            this.position = position;
        }

        void setActive(boolean _val){
            mActive=_val;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            mItems.get(position).setFirstResult(s.toString());

            Toast.makeText(mContext,String.valueOf(position),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like the first watcher but for slot 6, and it only writes and toasts after setActive(true);
     * it starts inactive.
     */
    class SecondMutableWatcher implements TextWatcher {

        private int position;
        private boolean mActive;

        void setPosition(int position) {
            this.position = position;
        }

        void setActive(boolean _val){
            mActive=_val;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {

            if(mActive) {
                mItems.get(position).setSecondResult(s.toString());

                Toast.makeText(mContext,String.valueOf(position),Toast.LENGTH_SHORT).show();
            }
        }
    }

}
