package com.lorvovex.sports.siriusinventor.kdkleague_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    private String mContestId;

    @After
    public void closeDataBase() {
        Fixture.closeDataBase();
    }

    /** The doubles contest: four players, win 3, tie 1, lose 0, three KDK games. */
    private ResultActivity doublesContest(int rankingMethod) {
        mContestId = Fixture.contest("복식 대회", 3, 0, 1, rankingMethod);
        int[] p = Fixture.players(mContestId, "가", "나", "다", "라");
        Fixture.db().insertTeamData(mContestId, 1, p[0], p[1], p[2], p[3]);
        Fixture.db().insertTeamData(mContestId, 2, p[0], p[2], p[1], p[3]);
        Fixture.db().insertTeamData(mContestId, 3, p[0], p[3], p[1], p[2]);
        Fixture.select(mContestId, "복식 대회");
        return Fixture.start(ResultActivity.class);
    }

    /** Three singles players: 가 wins twice by one point, 다 wins once by sixteen. */
    private ResultActivity singlesContest(int rankingMethod) {
        mContestId = Fixture.contest("단식 대회", 3, 0, 1, rankingMethod);
        int[] p = Fixture.players(mContestId, "가", "나", "다");
        Fixture.db().insertTeamData(mContestId, 1, p[0], -1, p[1], -1, 21, 20);
        Fixture.db().insertTeamData(mContestId, 2, p[0], -1, p[2], -1, 21, 20);
        Fixture.db().insertTeamData(mContestId, 3, p[1], -1, p[2], -1, 5, 21);
        Fixture.select(mContestId, "단식 대회");
        return Fixture.start(ResultActivity.class);
    }

    private static ListView list(ResultActivity activity) {
        return activity.findViewById(R.id.listview_team_list_resultactivity);
    }

    private static void score(ResultActivity activity, int position, String first, String second) {
        View row = Fixture.row(list(activity), position);
        ((EditText) row.findViewById(R.id.editText_first_team_result_resultactivity)).setText(first);
        ((EditText) row.findViewById(R.id.editText_second_team_result_resultactivity)).setText(second);
    }

    /** Stored standings by rank: "rank name win tie lose difference points". */
    private List<String> standings() {
        List<String> rows = new ArrayList<>();
        Cursor c = Fixture.db().getFinalResultInfo(mContestId);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            Cursor name = Fixture.db().getPlayerName(String.valueOf(c.getInt(2)));
            name.moveToFirst();
            rows.add(c.getInt(1) + " " + name.getString(2) + " " + c.getInt(4) + " " + c.getInt(6) + " " + c.getInt(5)
                    + " " + c.getInt(8) + " " + c.getInt(7));
            name.close();
        }
        c.close();
        return rows;
    }

    @Test
    public void listShowsGamesWithScoreFieldsOrAMessageWhenThereAreNone() {
        ResultActivity activity = doublesContest(0);
        assertEquals(3, list(activity).getAdapter().getCount());
        View row = Fixture.row(list(activity), 0);
        assertEquals("[1].가 : [2].나", ((TextView) row.findViewById(R.id.textview_team_first_resultactivity)).getText().toString());
        assertEquals("[3].다 : [4].라", ((TextView) row.findViewById(R.id.textview_team_second_resultactivity)).getText().toString());
        assertEquals("0", ((EditText) row.findViewById(R.id.editText_first_team_result_resultactivity)).getText().toString());

        Fixture.select(Fixture.contest("빈 대회", 3, 0, 1, 0), "빈 대회");
        ResultActivity empty = Fixture.start(ResultActivity.class);
        assertEquals(Fixture.text(R.string.label_message_no_team_made_with_players),
                ((TextView) empty.findViewById(R.id.textview_message_resultactivity)).getText().toString());
    }

    @Test
    public void saveStoresTheTypedScores() {
        ResultActivity activity = doublesContest(0);
        score(activity, 0, "21", "15");
        score(activity, 2, "18", "17");

        Fixture.click(activity, R.id.btn_save_result_resultactivity);

        assertEquals(Fixture.text(R.string.label_title_save_database), Fixture.toast());
        List<int[]> games = Fixture.games(mContestId);
        assertEquals(21, games.get(0)[4]);
        assertEquals(15, games.get(0)[5]);
        assertEquals(18, games.get(2)[4]);
        ResultActivity again = Fixture.start(ResultActivity.class);
        View row = Fixture.row(list(again), 0);
        assertEquals("21", ((EditText) row.findViewById(R.id.editText_first_team_result_resultactivity)).getText().toString());

        score(again, 1, "", "9");
        Fixture.click(again, R.id.btn_save_result_resultactivity);
        assertEquals(Fixture.text(R.string.message_input_only_number), Fixture.toast());
        Fixture.click(again, R.id.btn_process_final_result_resultactivity);
        assertEquals(3, Fixture.games(mContestId).size());
        assertEquals(21, Fixture.games(mContestId).get(0)[4]);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void finalStoresTheStandingsAndFinalResultListsThem() {
        ResultActivity activity = doublesContest(0);
        score(activity, 0, "21", "15");
        score(activity, 1, "10", "21");
        score(activity, 2, "18", "18");

        Fixture.click(activity, R.id.btn_process_final_result_resultactivity);

        assertEquals(List.of("1 나 2 1 0 17 7", "2 라 1 1 1 5 4", "3 가 1 1 1 -5 4", "4 다 0 1 2 -17 1"), standings());
        assertEquals(FinalResult.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FinalResult finalResult = Fixture.start(FinalResult.class);
        ListView ranking = finalResult.findViewById(R.id.listview_result_list_finalactivity);
        assertEquals(4, ranking.getAdapter().getCount());
        View first = Fixture.row(ranking, 0);
        String[] expected = {"1", "나", "2", "1", "0", "17", "7"};
        int[] ids = {R.id.textview_player_order_finalactivity, R.id.textview_player_name_finalactivity,
                R.id.textview_win_count_finalactivity, R.id.textview_tie_count_finalactivity,
                R.id.textview_lose_count_finalactivity, R.id.textView_score_result_finalactivity,
                R.id.textView_win_score_finalactivity};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) first.findViewById(ids[i])).getText().toString());
        }
        assertEquals("복식 대회", ((TextView) finalResult.findViewById(R.id.textview_contest_title_finalactivity)).getText().toString());
    }

    @Test
    public void finalResultWithoutStandingsShowsAMessage() {
        Fixture.select(Fixture.contest("빈 대회", 3, 0, 1, 0), "빈 대회");
        FinalResult finalResult = Fixture.start(FinalResult.class);

        assertEquals(0, ((ListView) finalResult.findViewById(R.id.listview_result_list_finalactivity)).getAdapter().getCount());
        assertEquals(Fixture.text(R.string.label_message_not_made_finial),
                ((TextView) finalResult.findViewById(R.id.textview_message_finalactivity)).getText().toString());
    }

    @Test
    public void pointsFirstRanksSinglesPlayersByPoints() {
        ResultActivity activity = singlesContest(0);
        Fixture.click(activity, R.id.btn_process_final_result_resultactivity);

        assertEquals(List.of("1 가 2 0 0 2 6", "2 다 1 0 1 15 3", "3 나 0 0 2 -17 0"), standings());
    }

    @Test
    public void scoreDifferenceFirstRanksTheSameGamesByDifference() {
        ResultActivity activity = singlesContest(1);
        Fixture.click(activity, R.id.btn_process_final_result_resultactivity);

        assertEquals(List.of("1 다 1 0 1 15 3", "2 가 2 0 0 2 6", "3 나 0 0 2 -17 0"), standings());
    }

    @Test
    public void fullyTiedPlayersShareARankAndTheNextIsSkipped() {
        ResultActivity activity = doublesContest(1);
        score(activity, 0, "21", "15");
        score(activity, 1, "20", "20");
        score(activity, 2, "20", "20");

        Fixture.click(activity, R.id.btn_process_final_result_resultactivity);

        List<String> rows = standings();
        assertTrue(rows.toString(), rows.containsAll(List.of("1 가 1 2 0 6 5", "1 나 1 2 0 6 5", "3 다 0 2 1 -6 2", "3 라 0 2 1 -6 2")));
        assertEquals(4, rows.size());
    }
}
