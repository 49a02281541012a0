/*
 * Holds the contest the user picked, as an id, a name and a selected flag, for the whole app
 * process. Screens reach it by casting getApplicationContext(), as MatchActivity does, and gate
 * their navigation on the flag.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.app.Application;

// 자신과 신청한 대회를 전역적으로 저장하는 변수
public class MyApplicationGlobalVariables extends Application {
    private String gContestName       = "선택한 대회 정보 없음";
    /**
     * The id stays empty and the flag stays false until the setters run, so readers must check
     * getContestSelect first.
     */
    private String gContestId         = "";
    private boolean gSelectedContest = false;

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void setgContestNo(String conpetition_id_temp) {
        this.gContestId = conpetition_id_temp;
    }

    public void setContestSelect(boolean selected_contest_temp) {
        this.gSelectedContest = selected_contest_temp;
    }

    public void setContestName(String selected_contest_name_temp) {
        this.gContestName = selected_contest_name_temp;
    }

    public String getgContestId() {
        return this.gContestId;
    }

    public boolean getContestSelect() {
        return  this.gSelectedContest;
    }

    public String getContestName() {
        return this.gContestName;
    }
}
