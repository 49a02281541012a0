/*
 * Builds a standalone row for one player by inflating the single-player layout into itself, then
 * fills the number label and name field from a PlayerInfoItem once, when the row is built.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class PlayerInfoItemView extends LinearLayout {

    TextView mNumber;
    EditText mPlayerName;
    LinearLayout mPlayerLayout;

    /**
     * Single player item CustomView Constructor
     *
     */
    protected PlayerInfoItemView(Context context, PlayerInfoItem aData) {
        super(context);

        // Inflate the row layout into this view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views to this LinearLayout, so the findViewById calls
        // below can find them.
        inflater.inflate(R.layout.row_input_single_player, this, true);

        mNumber = (TextView)findViewById(R.id.txt_number);
        mNumber.setText(aData.getPlayerNumber());
        mPlayerName = (EditText)findViewById(R.id.txt_player_name);
        // The name is only copied in: no watcher is added here, so typing in this field does not
        // change the item.
        mPlayerName.setText(aData.getPlayerName());
    }

}
