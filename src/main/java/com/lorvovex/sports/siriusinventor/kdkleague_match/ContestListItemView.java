/*
 * Builds one contest row by inflating its layout into this LinearLayout and filling a title view
 * and a date view from slots 1 and 2 of a ContestListItem.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContestListItemView extends LinearLayout {
    TextView    mTitle;
    TextView    mDate;
    protected ContestListItemView(Context context, ContestListItem aItem) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_contest_list_item_view, this, true);

        mTitle = (TextView)findViewById(R.id.textview_contest_title_mainactivity);
        mTitle.setText(aItem.getData(1));

        mDate = (TextView)findViewById(R.id.textview_contest_date_mainactivity);
        mDate.setText(aItem.getData(2));
    }

    /*
     * 아이템 내 각 위젯에 데이터 반영
     */
    public void setText(int index, String data) {
        // Uses ContestListItem's slot numbers: 1 sets the title and 2 the date, and any other
        // index throws IllegalArgumentException.
        if (index == 1) {
            mTitle.setText(data);
        } else if (index == 2) {
            mDate.setText(data);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
