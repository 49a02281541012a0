/*
 * Holds one row's fourteen strings in a single array, which the adapter and row view read by slot
 * index. The constructor's parameter order differs from the slot order: teamId comes first but is
 * stored last, at slot 13. getData(int) returns null for indexes at or past the array length,
 * while a negative index still throws.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

/**
 * One team row: order at slot 0, names at 1 to 4, player numbers at 5 to 8, player ids at 9 to 12
 * and the team id at 13.
 */
class TeamListItem {

    private String[] mData;
    private boolean mSelectable = true;

    public TeamListItem(String teamId, String durationOrder, String firstTeam, String firstTeamPerformer, String secondTeam, String secondPerformer,
                        String firstShort, String firstPerformerShort, String secondShort, String secondPerformerShort,
                        String firstPlayerId, String firstPerformerId,
                        String secondPlayerId, String secondPerformerId) {

        mData = new String[14];

        mData[0] = durationOrder;
        mData[1] = firstTeam;
        mData[2] = firstTeamPerformer;
        mData[3] = secondTeam;
        mData[4] = secondPerformer;
        mData[5] = firstShort;
        mData[6] = firstPerformerShort;
        mData[7] = secondShort;
        mData[8] = secondPerformerShort;
        mData[9] = firstPlayerId;
        mData[10] = firstPerformerId;
        mData[11] = secondPlayerId;
        mData[12] = secondPerformerId;
        mData[13] = teamId;

    }

    public boolean isSelectable() {
        return mSelectable;
    }

    /**
     * Returns the live array, so writes through it change this item.
     */
    public String[] getData() {
        return mData;
    }

    public String getData(int index) {
        if (mData == null || index >= mData.length) {
            return null;
        }
        return mData[index];
    }

    public String getOrder() {
        return mData[0];
    }

    public String getTeamId() {
        return mData[13];
    }

    /**
     * Replaces the array wholesale. getOrder and getTeamId then read slots 0 and 13 of the new
     * array without a length check.
     */
    public void setData(String [] data) {
        mData = data;
    }

}
