/*
 * Holds one ranking row as seven strings in a fixed slot order that the adapter and the view read
 * by index: rank, name, wins, ties, losses, score result and win score.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

class PersonalListItem {
    public String[] mData;
    /**
     * This is only set here, so isSelectable always returns true.
     */
    private boolean mSelectable = true;

    public PersonalListItem (String order, String player_name, String win_count, String tie_count, String lose_count, String socre_result, String win_score) {
        mData    = new String[7];
        mData[0] = order;
        mData[1] = player_name;
        mData[2] = win_count;
        mData[3] = tie_count;
        mData[4] = lose_count;
        mData[5] = socre_result;
        mData[6] = win_score;
    }

    /**
     * Parses slot 0, so a non-numeric order throws NumberFormatException; getGainsLosses and
     * getWinScore do the same for slots 5 and 6.
     */
    public int getOrder() {
        return Integer.valueOf(mData[0]);
    }

    public void setOrder(int order) {
        mData[0] = String.valueOf(order);
    }

    public int getGainsLosses() {
        return Integer.valueOf(mData[5]);
    }

    public int getWinScore() {
        return Integer.valueOf(mData[6]);
    }

    public boolean isSelectable() {
        return this.mSelectable;
    }

    /**
     * Returns the backing array, so writes through it change this item.
     */
    public String[] getData() {
        return mData;
    }

    public String getData(int index) {
        if(mData == null || index > mData.length) {
            return null;
        }
        return mData[index];
    }

    public void setData(String[] data) {
        this.mData = data;
    }
}
