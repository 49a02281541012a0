/*
 * Holds one game row as 16 strings: the shown order, four nicknames, two scores, four display
 * numbers, the team id and four database player ids. The constructor's parameter order differs
 * from the slot order. The adapter's watchers overwrite the scores through setFirstResult and
 * setSecondResult.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

class ResultListItem {

    private boolean mSelectable = true;

    private String[] mData = new String[16];

    public ResultListItem(
            String AddOrder,
            String player1,String player2,String player3,String player4,
            String player1No,String player2No,String player3No,String player4No,
            String score1,String score2,
            String teamId,
            String nplayer1No,String nplayer2No,String nplayer3No,String nplayer4No
        ) {

        mData[0] = AddOrder;
        mData[1] = player1;
        mData[2] = player2;
        mData[3] = player3;
        mData[4] = player4;
        mData[5] = score1;
        mData[6] = score2;
        mData[7] = player1No;
        mData[8] = player2No;
        mData[9] = player3No;
        mData[10] = player4No;
        mData[11] = teamId;
        mData[12] = nplayer1No;
        mData[13] = nplayer2No;
        mData[14] = nplayer3No;
        mData[15] = nplayer4No;

    }

    public boolean isSelectable(){
        return this.mSelectable;
    }

    /**
     * Returns the backing array itself, so writes through it change this item.
     */
    public String[] getData() {
        return this.mData;
    }

    /**
     * Null when the array is null or idx is greater than the array length.
     */
    public String getData(int idx) {
        if(this.mData == null || idx > this.mData.length){
            return null;
        }

        return this.mData[idx];
    }

    public void setFirstResult(String _score) {
        this.mData[5] = _score;
    }

    public void setSecondResult(String _score) {
        this.mData[6] = _score;
    }

    public void setData(String[] mData) {
        this.mData = mData;
    }

}
