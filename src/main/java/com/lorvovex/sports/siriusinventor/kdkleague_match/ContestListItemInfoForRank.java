/*
 * Pairs a numeric contest id with its title in two public fields.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

class ContestListItemInfoForRank {
    public int contestid;
    public String contestTitle;

    public ContestListItemInfoForRank(int iid, String sTitle){
        contestid = iid;
        contestTitle = sTitle;
    }
}
