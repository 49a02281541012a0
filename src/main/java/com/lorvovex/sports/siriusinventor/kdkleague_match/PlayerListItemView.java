/*
 * Row view for the load list: it inflates its item layout into itself and shows the name from
 * index 1 of a PlayerListItem as the title. setText can replace that title later.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

class PlayerListItemView extends LinearLayout {

    TextView mTitle;

    /**
     * Single contest item CustomView Constructor
     *
     */
    protected PlayerListItemView(Context context, PlayerListItem aData) {
        super(context);

        // Inflate the row layout into this view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true makes the inflated views children of this layout, so the title lookup below
        // finds them.
        inflater.inflate(R.layout.dialog_load_player_item, this, true);

        mTitle = (TextView)findViewById(R.id.textview_contest_title_dialogloadplayer);
        mTitle.setText(aData.getData(1));
    }
    public void setText(String text)
    {
        mTitle.setText(text);
    }

}
