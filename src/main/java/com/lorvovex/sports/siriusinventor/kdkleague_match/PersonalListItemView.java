/*
 * Draws one ranking row. The constructor inflates the row layout into this LinearLayout, finds its
 * seven text views and fills them from the item's slots 0 to 6. setText later rewrites the same
 * seven views in that same slot order, which is how a reused view shows another row.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

class PersonalListItemView extends LinearLayout {
    TextView mOrder;
    TextView mPlayerName;
    TextView mWinCount;
    TextView mTieCount;
    TextView mLoseCount;
    TextView mScoreResult;
    TextView mWinScore;

    protected PersonalListItemView(Context context, PersonalListItem item) {
        super(context);

        // Inflate layout
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with true attaches the inflated views as children, so the findViewById
        // calls below search this row only.
        layoutInflater.inflate(R.layout.layout_activity_personal_rank_item_view, this, true);

        // The fields must be found here, because setText writes to all seven without checking for
        // null.
        mOrder = (TextView) findViewById(R.id.textview_player_order_personalrankactivity);
        // Attach attribute values to the displayed items
        mOrder.setText(item.getData(0));
        // player name.
        mPlayerName = (TextView) findViewById(R.id.textview_player_name_personalrankactivity);
        mPlayerName.setText(item.getData(1));
        mWinCount = (TextView) findViewById(R.id.textview_win_count_personalrankactivity);
        mWinCount.setText(item.getData(2));
        mTieCount = (TextView) findViewById(R.id.textview_tie_count_personalrankactivity);
        mTieCount .setText(item.getData(3));
        mLoseCount = (TextView) findViewById(R.id.textview_lose_count_personalrankactivity);
        mLoseCount.setText(item.getData(4));
        mScoreResult = (TextView) findViewById(R.id.textView_score_result_personalrankactivity);
        mScoreResult.setText(item.getData(5));
        mWinScore = (TextView) findViewById(R.id.textView_win_score_personalrankactivity);
        mWinScore.setText(item.getData(6));
    }

    /**
     * The parameters follow the PersonalListItem slot order, because PersonRankListAdapter passes
     * getData(0) through getData(6) in turn.
     */
    public void setText(String order, String player_name, String win_count, String tie_count, String lose_count, String socre_result, String win_score) {
        mOrder.setText(order);
        mPlayerName.setText(player_name);
        mWinCount.setText(win_count);
        mTieCount.setText(tie_count);
        mLoseCount.setText(lose_count);
        mScoreResult.setText(socre_result);
        mWinScore.setText(win_score);
    }
}
