/*
 * Holds one player's number and name for an editable roster row. The number is kept as an int but
 * handed out as text, so 7 becomes "7" for a label, and every item stays selectable because
 * nothing ever clears the flag.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

class PlayerInfoItem {

    private String mPlayerName = "";
    private int mNumber = 0;

    private boolean mSelectable = true;

    public PlayerInfoItem(int num, String playerName) {
        mPlayerName = playerName;
        mNumber = num;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setPlayerNumber(int num){
        mNumber = num;
    }

    public void setPlayerName(String name){
        mPlayerName = name;
    }

    public String getPlayerName(){
        return mPlayerName;
    }

    public String getPlayerNumber(){
        return String.valueOf(mNumber);
    }

}
