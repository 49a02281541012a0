/*
 * Renders one team row of the match list. The constructor inflates a layout into this LinearLayout
 * and fills an order label and two side labels from a TeamListItem. setTeam rewrites the same
 * labels from separate strings when a view is reused. Given the slots the adapter passes, both
 * paths build the same text, so a row looks the same whichever path filled it.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

class TeamListItemView extends LinearLayout {

    TextView mOrder;
    TextView mFirstTeam;
    TextView mSecondTeam;

    protected TeamListItemView(Context context, TeamListItem it) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_activity_match_team_list_item_ivew, this, true);

        mOrder = (TextView)findViewById(R.id.textview_team_order_matchactivity);
        mOrder.setText(it.getData(0));

        mFirstTeam = (TextView)findViewById(R.id.textview_team_first_matchactivity);
        // A null slot 2 marks a one-name side. Slots 5="7" and 1="A" print "[7].A", and adding
        // 6="9" and 2="B" gives "[7].A : [9].B".
        if (it.getData(2) != null) {
            mFirstTeam.setText("[" + it.getData(5) + "]." + it.getData(1)
                                + " : [" + it.getData(6) + "]." + it.getData(2));
        }
        else {
            mFirstTeam.setText("[" + it.getData(5) + "]." + it.getData(1));
        }

        mSecondTeam = (TextView)findViewById(R.id.textview_team_second_matchactivity);
        if (it.getData(4) != null) {
            mSecondTeam.setText("[" + it.getData(7) + "]." + it.getData(3)
                            + " : [" + it.getData(8) + "]." + it.getData(4));
        }
        else {
            mSecondTeam.setText("[" + it.getData(7) + "]." + it.getData(3));
        }

    }

    /**
     * Writes into the fields set by the constructor's findViewById calls, so it needs a
     * constructed view. A null second name drops everything after the colon.
     */
    public void setTeam(String durationOrder, String firstTeam, String firstSubTeam, String secondTeam, String secondSubTeam, String firstShort, String firstPerformerShort, String secondShort, String secondPerformerShort) {
        mOrder.setText(durationOrder);
        if (firstSubTeam != null) {
            mFirstTeam.setText("[" + firstShort + "]." + firstTeam + " : [" + firstPerformerShort + "]." + firstSubTeam);
        }
        else {
            mFirstTeam.setText("[" + firstShort + "]." + firstTeam);
        }
        if (secondSubTeam != null) {
            mSecondTeam.setText("[" + secondShort + "]." + secondTeam + " : [" + secondPerformerShort + "]." + secondSubTeam);
        }
        else {
            mSecondTeam.setText("[" + secondShort + "]." + secondTeam);
        }
    }

}
