package com.lorvovex.sports.siriusinventor.kdkleague_match;

/**
 * One player's standing in a contest, filled by ResultActivity and stored as a tbGameResult row.
 */
class GameResultOfPerson {
    int playerNo;
    int ranking;
    int winCount;
    int loseCount;
    int tieCount;
    int gameWinScore;
    int sumScore;
    int totalGameCount;
    float winRate;

    GameResultOfPerson(int playerNo) {
        this.playerNo = playerNo;
    }
}
