/*
 * Holds one row of the load list as a two-slot string array, with an id at index 0 and a name at
 * index 1. Every item stays selectable.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

class PlayerListItem {

    private String[] mData;
    private boolean mSelectable = true;

    public PlayerListItem(String CompetitionID, String CompetitionName) {
        mData = new String[2];
        mData[0] = CompetitionID;
        mData[1] = CompetitionName;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public String[] getData(){
        return mData;
    }

    public String getData(int index){
        // A null array or an index past the end gives null; a negative index still throws.
        if( mData != null && index < mData.length){
            return mData[index];
        }else{
            return null;
        }
    }

    /**
     * The array replaces the current one by reference, and it may have any length.
     */
    public void setData(String[] datas){
        mData = datas;
    }

}
