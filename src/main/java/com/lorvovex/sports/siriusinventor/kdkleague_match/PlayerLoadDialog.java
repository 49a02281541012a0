/*
 * Shows a dialog that lists every row of the competition table, so the user can pick a former
 * contest to load players from. onAttach stores the activity as the context before onCreateDialog
 * runs. onCreateDialog then opens the database, fills the adapter from a cursor and attaches the
 * adapter to the list. Pressing a row's select button passes that row's id string to the hosting
 * PlayerManageActivity and closes the dialog.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

public class PlayerLoadDialog extends DialogFragment{

    Context mContext;
    DataBaseControler mDBControler;
    private PlayerListAdapter mAdapter;
    static String mConpetitionId = "";

    ListView mContestList;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        /* Set title text */
        String titleText = getResources().getText(R.string.label_title_select_former_contest).toString();
        builder.setTitle(titleText);

        View view = inflater.inflate(R.layout.dialog_load_player, null);

        builder.setView(view);

        //Open Data base.
        mDBControler = new DataBaseControler(mContext);
        // From here on the dialog uses the controller that getmDBControler returns, and
        // loadingDataBase queries that one.
        mDBControler = mDBControler.getmDBControler();

        mContestList = (ListView)view.findViewById(R.id.listview_load_player_dialogloadplayer);

        mAdapter = new PlayerListAdapter(getActivity().getApplicationContext());

        // The rows are loaded before setAdapter, so the list shows them when it is first drawn.
        loadingDataBase();

        mContestList.setAdapter(mAdapter);
        mAdapter.setOnButtonClickListener(new PlayerListAdapter.onButtonClickListener() {
            @Override
            public void onSelectButtonClick(PlayerListItem item) {
                ((PlayerManageActivity)getActivity()).loadingPlayerListFromLastContest(item.getData(0));
                dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // initialize your context variable based on Activity
        this.mContext = activity;
    }

    private void loadingDataBase(){

        int ContentID = 0;
        String ContentName = "";

        Cursor cursor;
        cursor = mDBControler.getDataBaseRows(DataBaseControler.TB_COMPETITION);

        /* Move to first row */
        cursor.moveToFirst();

        // On an empty table isAfterLast is true at once, so no items are added and the list stays
        // empty.
        while(!cursor.isAfterLast()) {


            // Column 0 is read as the integer id and column 1 as the name. The id is turned into a
            // string, for example 3 becomes "3", so it fits the item's string array.
            ContentID = cursor.getInt(0);
            ContentName = cursor.getString(1);

            //Adding Loading Column to Adapter for each row.
            mAdapter.addItem(new PlayerListItem(String.valueOf(ContentID), ContentName));

            /* Move to next row */
            cursor.moveToNext();
        }
        cursor.close();

        // This refresh is needed because addItem does not notify the list.
        mAdapter.notifyDataSetChanged();
    }

}
