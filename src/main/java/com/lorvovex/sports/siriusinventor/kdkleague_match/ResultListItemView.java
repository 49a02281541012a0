/*
 * Builds one row of the match result list. The constructor inflates a row layout into this
 * LinearLayout, finds an order label, two team labels and two editable score fields, and fills
 * them from a ResultListItem by slot index. setTeam later rewrites the same widgets from plain
 * strings, so the constructor must run first. setTeam joins names as "name:sub", with no bracketed
 * prefixes and no spaces, which differs from the constructor's format.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class ResultListItemView extends LinearLayout {

    TextView mOrder;
    TextView mFirstTeam;
    TextView mSecondTeam;
    EditText mFirstResult;
    EditText mSecondResult;

    protected ResultListItemView(Context context, ResultListItem rlt) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root with attach set to true makes the row itself the parent, so the
        // findViewById calls below search the inflated children.
        inflater.inflate(R.layout.layout_activity_match_team_result_item_view, this, true);

        mOrder = (TextView)findViewById(R.id.textview_team_order_resultactivity);
        mOrder.setText(rlt.getData(0));

        mFirstTeam = (TextView)findViewById(R.id.textview_team_first_resultactivity);
        // A null slot 2 means the first side has one name. For example, slots 7="3" and 1="A" give
        // "[3].A", and adding 8="5" and 2="B" gives "[3].A : [5].B".
        if (rlt.getData(2) != null) {
            mFirstTeam.setText("[" + rlt.getData(7) + "]." + rlt.getData(1)
                    + " : [" + rlt.getData(8) + "]." + rlt.getData(2));
        }
        else {
            mFirstTeam.setText("[" + rlt.getData(7) + "]." + rlt.getData(1));
        }

        mSecondTeam = (TextView)findViewById(R.id.textview_team_second_resultactivity);
        // The second side uses the same rule, with slot 4 as the marker and slots 9 and 10 as the
        // bracketed prefixes.
        if (rlt.getData(4) != null) {
            mSecondTeam.setText("[" + rlt.getData(9) + "]." + rlt.getData(3)
                    + " : [" + rlt.getData(10) + "]." + rlt.getData(4));
        }
        else {
            mSecondTeam.setText("[" + rlt.getData(9) + "]." + rlt.getData(3));
        }

        mFirstResult = (EditText)findViewById(R.id.editText_first_team_result_resultactivity);
        // Slots 5 and 6 go into EditText fields, so the shown scores stay editable in the row.
        mFirstResult.setText(rlt.getData(5));

        mSecondResult = (EditText)findViewById(R.id.editText_second_team_result_resultactivity);
        mSecondResult.setText(rlt.getData(6));

    }

    public void setTeam(String durationOrder, String firstTeam, String firstSubTeam, String secondTeam, String secondSubTeam,
                        String firstTeamResult, String secondTeamResult) {
        mOrder.setText(durationOrder);
        if (firstSubTeam != null) {
            mFirstTeam.setText(firstTeam + ":" + firstSubTeam);
        }
        else {
            mFirstTeam.setText(firstTeam);
        }
        if (secondSubTeam != null) {
            mSecondTeam.setText(secondTeam + ":" + secondSubTeam);
        }
        else {
            mSecondTeam.setText(secondTeam);
        }

        mFirstResult.setText(firstTeamResult);
        mSecondResult.setText(secondTeamResult);

    }
}
