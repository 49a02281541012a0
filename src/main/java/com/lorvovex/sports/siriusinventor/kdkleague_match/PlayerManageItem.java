/*
 * Holds one player for roster management: a value returned by getPlayerNo, a player number handed
 * out as text, a name, and an int team type. Every item stays selectable.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

class PlayerManageItem {

    private int mNo = 0;
    private int mNumber = 0;
    private String mPlayerName = "";
    private String mNumberStr;
    private int mTeamType = 0;

    private boolean mSelectable = true;

    public PlayerManageItem(int no, int num, String playerName, int teamType) {
        mNo = no;
        mPlayerName = playerName;
        mNumber = num;
        mTeamType = teamType;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public int getPlayerNo() {
        return mNo;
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

    /**
     * For example, a number of 10 comes back as "10", which is separate from the value getPlayerNo
     * returns.
     */
    public String getPlayerNumber(){
        return String.valueOf(mNumber);
    }

}
