/*
 * Shows a dialog for picking the players of a new game from the players stored under one contest
 * id, then hands the picks to the caller. onCreate builds four spinners that all show the same
 * player list in the same order, so a spinner position means the same player in every list. Each
 * spinner's selection listener records its position in a matching index field. The OK and Cancel
 * actions are listeners passed in by the caller, which can then call confirmInputNewGame and read
 * the selected positions or player numbers. When the team type is 1, only the first spinner of
 * each team is in use.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

public class DialogNewGame extends Dialog
{
    private Context mContext;
    private Button mOkButton;
    private Button mCancelButton;

    DataBaseControler mDBControler;

    /**
     * Each adapter holds display strings in the same order as the matching PlayerManageItem list,
     * so position i in an adapter refers to element i of that list.
     */
    ArrayAdapter<String> mATeamPlayer1_AdpterList;
    ArrayAdapter<String> mATeamPlayer2_AdpterList;
    ArrayAdapter<String> mBTeamPlayer1_AdpterList;
    ArrayAdapter<String> mBTeamPlayer2_AdpterList;

    /**
     * All four lists receive the same PlayerManageItem instances in cursor order, so their
     * contents are identical.
     */
    private ArrayList<PlayerManageItem> mATeam_Player1_List;
    private ArrayList<PlayerManageItem> mATeam_Player2_List;
    private ArrayList<PlayerManageItem> mBTeam_Player1_List;
    private ArrayList<PlayerManageItem> mBTeam_Player2_List;

    private String mContentid;
    /**
     * A value of 1 means one player per team; any other value is treated as two per team, both in
     * onCreate and in confirmInputNewGame.
     */
    private int mGameTeamType;

    private View.OnClickListener mOkClickListener;
    private View.OnClickListener mCancelClickListener;

    Spinner mSpinner_ateam_player1;
    Spinner mSpinner_ateam_player2;
    Spinner mSpinner_bteam_player1;
    Spinner mSpinner_bteam_player2;

    /**
     * Spinner positions written only by the selection listeners; they start at 0 and are left
     * unchanged when nothing is selected.
     */
    private int mSelected_ATeam_Player1_Index;
    private int mSelected_ATeam_Player2_Index;
    private int mSelected_BTeam_Player1_Index;
    private int mSelected_BTeam_Player2_Index;

    /**
     * Only stores the arguments; the lists and views are created in onCreate, so the player-number
     * getters depend on the dialog having been created first.
     */
    public DialogNewGame(Context context, String contentid, int game_team_type, View.OnClickListener ok_listener, View.OnClickListener cancel_listener) {
        super(context);

        mContext = context;
        mContentid = contentid;
        mGameTeamType = game_team_type;

        mOkClickListener = ok_listener;
        mCancelClickListener = cancel_listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dim the background behind the dialog
        WindowManager.LayoutParams wpm = new WindowManager.LayoutParams();
        wpm.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.9 nearly blacks out what lies
        // behind the dialog.
        wpm.dimAmount = 0.9f;
        getWindow().setAttributes(wpm);

        // The content view must be set before the findViewById calls below, which would otherwise
        // find nothing.
        setContentView(R.layout.activity_dialog_new_game);

        mDBControler = new DataBaseControler(mContext).getmDBControler();

        mOkButton = (Button)findViewById(R.id.btn_ok_dialog_input_new_game);
        mCancelButton = (Button)findViewById(R.id.btn_cancel_dialog_input_new_game);

        // Adapters start empty and are attached to the spinners before loadPlayersInSpinnerList
        // fills them.
        mATeamPlayer1_AdpterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mATeamPlayer2_AdpterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mBTeamPlayer1_AdpterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mBTeamPlayer2_AdpterList = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item);
        mATeam_Player1_List = new ArrayList<PlayerManageItem>();
        mATeam_Player2_List = new ArrayList<PlayerManageItem>();
        mBTeam_Player1_List = new ArrayList<PlayerManageItem>();
        mBTeam_Player2_List = new ArrayList<PlayerManageItem>();

        mSpinner_ateam_player1 = (Spinner)findViewById(R.id.spinner_ateam_player1);
        mSpinner_ateam_player1.setAdapter(mATeamPlayer1_AdpterList);

        mSpinner_ateam_player2 = (Spinner)findViewById(R.id.spinner_ateam_player2);
        mSpinner_ateam_player2.setAdapter(mATeamPlayer2_AdpterList);

        mSpinner_bteam_player1 = (Spinner)findViewById(R.id.spinner_bteam_player1);
        mSpinner_bteam_player1.setAdapter(mBTeamPlayer1_AdpterList);

        mSpinner_bteam_player2 = (Spinner)findViewById(R.id.spinner_bteam_player2);
        mSpinner_bteam_player2.setAdapter(mBTeamPlayer2_AdpterList);

        // The listeners keep only the position; mapping it to a player happens later, in the
        // getSelectedPlayerNo getters.
        mSpinner_ateam_player1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_ATeam_Player1_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinner_ateam_player2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_ATeam_Player2_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinner_bteam_player1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_BTeam_Player1_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinner_bteam_player2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelected_BTeam_Player2_Index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Single play: only one player per team
        if (mGameTeamType == 1) {
            // INVISIBLE keeps the space the spinners take up, so the visible spinners do not move;
            // the hidden spinners are still filled with the full list.
            mSpinner_ateam_player2.setVisibility(View.INVISIBLE);
            mSpinner_bteam_player2.setVisibility(View.INVISIBLE);
        }

        loadPlayersInSpinnerList();

        // The stored listeners are attached here and not in the constructor, because the buttons
        // exist only after setContentView.
        setClickListener(mCancelClickListener, mOkClickListener);
    }

    private void setClickListener(View.OnClickListener cancel_listener, View.OnClickListener ok_listener)
    {
        // Both buttons get their listeners when both are non-null. With only a cancel listener,
        // only the cancel button gets one.
        if ((cancel_listener != null) && (ok_listener != null)) {
            mOkButton.setOnClickListener(ok_listener);
            mCancelButton.setOnClickListener(cancel_listener);
        }
        else if ((cancel_listener != null) && (ok_listener == null)) {
            mCancelButton.setOnClickListener(cancel_listener);
        }
    }

    /**
     * Returns the raw spinner position, which is 0 until a selection is recorded.
     */
    public int getSelectedPlayerIndexInATeamPlayer1()
    {
        return mSelected_ATeam_Player1_Index;
    }

    public int getSelectedPlayerIndexInATeamPlayer2()
    {
        return mSelected_ATeam_Player2_Index;
    }

    public int getSelectedPlayerIndexInBTeamPlayer1()
    {
        return mSelected_BTeam_Player1_Index;
    }

    public int getSelectedPlayerIndexInBTeamPlayer2()
    {
        return mSelected_BTeam_Player2_Index;
    }

    /**
     * Maps the stored position back to a player number through the list built in
     * loadPlayersInSpinnerList; with no players loaded, get(0) throws IndexOutOfBoundsException.
     */
    public int getSelectedPlayerNoInATeamPlayer1()
    {
        return (mATeam_Player1_List.get(mSelected_ATeam_Player1_Index).getPlayerNo());
    }

    public int getSelectedPlayerNoInATeamPlayer2()
    {
        return (mATeam_Player2_List.get(mSelected_ATeam_Player2_Index).getPlayerNo());
    }

    public int getSelectedPlayerNoInBTeamPlayer1()
    {
        return (mBTeam_Player1_List.get(mSelected_BTeam_Player1_Index).getPlayerNo());
    }

    public int getSelectedPlayerNoInBTeamPlayer2()
    {
        return (mBTeam_Player2_List.get(mSelected_BTeam_Player2_Index).getPlayerNo());
    }

    /**
     * Returns false and shows a toast when two spinners in use share a position; since all lists
     * have one order, equal positions mean the same player. In doubles, A1=2, A2=0, B1=2, B2=1
     * passes the A1/A2 check and fails at A1/B1.
     */
    public boolean confirmInputNewGame()
    {
        if (mGameTeamType == 1) {
            if (mSelected_ATeam_Player1_Index ==  mSelected_BTeam_Player1_Index) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        else {
            // The six checks in this branch cover every pair of the four positions, and the first
            // match ends the method.
            if (mSelected_ATeam_Player1_Index == mSelected_ATeam_Player2_Index) {
                // 同じ選手がチームに属してはならない
                Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (mSelected_ATeam_Player1_Index == mSelected_BTeam_Player1_Index) {
                // 同じ選手がチームに属してはならない
                Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (mSelected_ATeam_Player1_Index == mSelected_BTeam_Player2_Index) {
                // 同じ選手がチームに属してはならない
                Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (mSelected_ATeam_Player2_Index == mSelected_BTeam_Player1_Index) {
                // 同じ選手がチームに属してはならない
                Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (mSelected_ATeam_Player2_Index == mSelected_BTeam_Player2_Index) {
                // 同じ選手がチームに属してはならない
                Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (mSelected_BTeam_Player1_Index == mSelected_BTeam_Player2_Index) {
                // 同じ選手がチームに属してはならない
                Toast.makeText(mContext, mContext.getResources().getString(R.string.message_double_the_same_player_matched), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Fills all four lists and adapters from the player rows of mContentid. Cursor columns: 0
     * player id, 1 contest id, 2 name, 3 player number.
     */
    private void loadPlayersInSpinnerList()
    {
        int player_id;
        String player_name;
        String adapterString;
        int player_no;

        Cursor player_list_cursor = mDBControler.getPlayerRowsWithContestId(mContentid);
        // On an empty cursor isAfterLast is already true, so the loop never runs and every list
        // and adapter stays empty.
        player_list_cursor.moveToFirst();

        while (player_list_cursor.isAfterLast() == false) {
            player_id = player_list_cursor.getInt(0);

            player_name = player_list_cursor.getString(2);
            player_no = player_list_cursor.getInt(3);

            // Column 1, the contest id, is not read; one item instance is shared by all four
            // lists.
            PlayerManageItem item = new PlayerManageItem(player_id, player_no, player_name, mGameTeamType);

            mATeam_Player1_List.add(item);
            mATeam_Player2_List.add(item);
            mBTeam_Player1_List.add(item);
            mBTeam_Player2_List.add(item);

            // Player number 7 with name "Ace" is shown as "[7]Ace"; the same string goes into
            // every adapter.
            adapterString = "[" + player_no + "]" + player_name;
            mATeamPlayer1_AdpterList.add(adapterString);
            adapterString = "[" + player_no + "]" + player_name;
            mATeamPlayer2_AdpterList.add(adapterString);
            adapterString = "[" + player_no + "]" + player_name;
            mBTeamPlayer1_AdpterList.add(adapterString);
            adapterString = "[" + player_no + "]" + player_name;
            mBTeamPlayer2_AdpterList.add(adapterString);

            player_list_cursor.moveToNext();
        }
        // The cursor is closed once every row has been copied into items and strings, which do not
        // depend on it afterwards.
        player_list_cursor.close();

        // Tells the bound spinners to redraw with the rows just added.
        mATeamPlayer1_AdpterList.notifyDataSetChanged();
        mATeamPlayer2_AdpterList.notifyDataSetChanged();
        mBTeamPlayer1_AdpterList.notifyDataSetChanged();
        mBTeamPlayer2_AdpterList.notifyDataSetChanged();
    }
}
