package com.lorvovex.sports.siriusinventor.kdkleague_match;

/**
 * Holds one results row as seven strings in a fixed order: rank, player name, win, tie and lose
 * counts, score result and win score.
 */
class FinalListItem {
    private String[] mData;
    private boolean mSelectable = true;

    public FinalListItem(String order, String player_name, String win_count, String tie_count, String lose_count, String score_result, String win_score) {
        mData = new String[7];
        mData[0] = order;
        mData[1] = player_name;
        mData[2] = win_count;
        mData[3] = tie_count;
        mData[4] = lose_count;
        mData[5] = score_result;
        mData[6] = win_score;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public String[] getData() {
        return mData;
    }

    public String getData(int position) {
        // Returns null when the array is null or the index is past its end; a negative index still
        // throws.
        if (mData == null || position >= mData.length) {
            return null;
        } else {
            return mData[position];
        }
    }

    /**
     * Replaces the whole array with one of any length; the indexed getData guards against shorter
     * arrays.
     */
    public void setData(String[] data){
        mData = data;
    }

}
