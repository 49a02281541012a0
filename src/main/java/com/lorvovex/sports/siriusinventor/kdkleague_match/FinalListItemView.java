package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Inflates the final-result row layout into this LinearLayout and keeps its seven TextViews. They
 * are filled from a FinalListItem at construction and can be refilled through setText.
 */
class FinalListItemView extends LinearLayout {
    TextView mOrder;
    TextView mPlayerName;
    TextView mWinCount;
    TextView mTieCount;
    TextView mLoseCount;
    TextView mScoreResult;
    TextView mWinScore;

    protected FinalListItemView(Context context, FinalListItem aItem) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated views become children of this layout, which is why
        // the findViewById calls below find them.
        inflater.inflate(R.layout.layout_activity_final_result_item_view, this, true);

        mOrder = (TextView) findViewById(R.id.textview_player_order_finalactivity);
        // A null from getData, such as for an index past the end of a shorter array, shows as
        // empty text.
        mOrder.setText(aItem.getData(0));

        mPlayerName = (TextView) findViewById(R.id.textview_player_name_finalactivity);
        mPlayerName.setText(aItem.getData(1));

        mWinCount = (TextView) findViewById(R.id.textview_win_count_finalactivity);
        mWinCount.setText(aItem.getData(2));
        mTieCount = (TextView) findViewById(R.id.textview_tie_count_finalactivity);
        mTieCount.setText(aItem.getData(3));
        mLoseCount = (TextView) findViewById(R.id.textview_lose_count_finalactivity);
        mLoseCount.setText(aItem.getData(4));
        mScoreResult = (TextView) findViewById(R.id.textView_score_result_finalactivity);
        mScoreResult.setText(aItem.getData(5));
        mWinScore = (TextView) findViewById(R.id.textView_win_score_finalactivity);
        mWinScore.setText(aItem.getData(6));
    }

    /**
     *
     * Call this method to set the text for each of the TextViews inside this
     * item view.
     *
     */
    public void setText(String order, String name, String win, String tie, String lose, String score, String winscore) {
        // The arguments follow the same order as getData indexes 0 to 6.
        mOrder.setText(order);
        mPlayerName.setText(name);
        mWinCount.setText(win);
        mTieCount.setText(tie);
        mLoseCount.setText(lose);
        mScoreResult.setText(score);
        mWinScore.setText(winscore);
    }
}
