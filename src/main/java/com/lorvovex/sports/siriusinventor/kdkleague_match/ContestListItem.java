/*
 * Holds one contest as seven strings: 0 id, 1 title, 2 date, 3 win points, 4 loss points, 5 tie
 * points and 6 ranking method. Its selectable flag is never changed from true.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

public class ContestListItem {
    private boolean mSelectable = true;
    private String[] mData = new String[7];

    public ContestListItem(String Id, String Title, String Date, String Winscore, String Losescore, String Tiescore, String rankingMethod){
        mData[0] = Id;
        mData[1] = Title;
        mData[2] = Date;
        mData[3] = Winscore;
        mData[4] = Losescore;
        mData[5] = Tiescore;
        mData[6] = rankingMethod;
    }
    public boolean isSelectable(){
        return mSelectable;
    }
    /**
     * Returns the backing array itself, so writes to it change the item.
     */
    public String[] getData(){
        return mData;
    }
    public String getData(int index){
        if((mData == null) || (index >= mData.length)){
            return null;
        }
        return mData[index];
    }

    public String getItemID(){
        return mData[0];
    }

    public void setData(String[] data){
        mData = data;
    }
}
