/*
 * Declares no state or behavior beyond an empty no-argument constructor.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

class TeamDataList {
    public TeamDataList() {
    }

}
