/*
 * Drives the player entry screen as a user would: typing names into its rows, choosing a matching
 * method and a game count, then processing. Processing stores the players and a game schedule for
 * the selected contest, then opens the match screen. storedNames and Fixture.games read back what
 * was saved, so the schedule checks work on stored rows. Those checks cover games per player,
 * distinct partner pairs and empty slots. Each test begins from one empty selected contest held in
 * mContestId.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A tall screen, so that the first player rows are all laid out at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PlayerScreenTest {

    /**
     * Id of the contest created and selected before each test; storedNames reads its players back.
     */
    private String mContestId;

    @Before
    public void selectContest() {
        mContestId = Fixture.contest("클럽 리그", 3, 0, 1, 0);
        Fixture.select(mContestId, "클럽 리그");
    }

    @After
    public void closeDataBase() {
        Fixture.closeDataBase();
    }

    private static EditText nameField(PlayerManageActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.rv_player_list);
        // findViewHolderForAdapterPosition gives null for a row with no bound view, and this line
        // would then throw.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.txt_player_name);
    }

    private static void type(PlayerManageActivity activity, String... names) {
        // Fills rows from the top. An empty string leaves that row blank, which processing skips.
        // Rows past the given names keep whatever text they had.
        for (int i = 0; i < names.length; i++) {
            nameField(activity, i).setText(names[i]);
        }
    }

    private static String gameCount(PlayerManageActivity activity) {
        return ((EditText) activity.findViewById(R.id.edittext_gamecount_playermanageactivity)).getText().toString();
    }

    private static void setGameCount(PlayerManageActivity activity, int count) {
        // Only raises the count, one click at a time, so the screen's cap must be at least the
        // target.
        while (Integer.parseInt(gameCount(activity)) < count) {
            Fixture.click(activity, R.id.btn_game_count_up_playermanageactivity);
        }
    }

    private static void processAndConfirm(PlayerManageActivity activity) {
        // The process button only asks for confirmation. The dialog's positive button runs the
        // processing, and idling lets any posted follow-up finish.
        Fixture.click(activity, R.id.btn_process_playermanageactivity);
        ((AlertDialog) Fixture.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private List<String> storedNames() {
        List<String> names = new ArrayList<>();
        Cursor c = Fixture.db().getPlayerRowsWithContestId(mContestId);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // Each entry is cursor column 3, a colon, then column 2; the tests read this as number
            // and name in row order.
            names.add(c.getInt(3) + ":" + c.getString(2));
        }
        c.close();
        return names;
    }

    /** Games each stored player plays, and the partner pairs over all games. */
    private static Map<Integer, Integer> gamesPerPlayer(List<int[]> games) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int[] g : games) {
            for (int k = 0; k < 4; k++) {
                // -1 marks an empty place, as in singles, where slots 1 and 3 stay empty, so only
                // real players are counted.
                if (g[k] != -1) {
                    counts.merge(g[k], 1, Integer::sum);
                }
            }
        }
        return counts;
    }

    private static Set<String> assertNoRepeatedPartners(List<int[]> games) {
        Set<String> pairs = new HashSet<>();
        for (int[] g : games) {
            // Slots 0 and 1 form one team and slots 2 and 3 the other. Putting the smaller id
            // first makes both orders of a pair one key, and add returns false on a repeat, which
            // fails the test. The returned set holds two pairs per game.
            assertTrue(pairs.add(Math.min(g[0], g[1]) + "-" + Math.max(g[0], g[1])));
            assertTrue(pairs.add(Math.min(g[2], g[3]) + "-" + Math.max(g[2], g[3])));
        }
        return pairs;
    }

    @Test
    public void processKdkDoublesStoresPlayersAndBalancedGames() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "", "나", "다", "라");
        setGameCount(activity, 3);

        processAndConfirm(activity);

        // The blank second row is dropped, and the four names are numbered 1 to 4 with no gap.
        assertEquals(List.of("1:가", "2:나", "3:다", "4:라"), storedNames());
        List<int[]> games = Fixture.games(mContestId);
        assertEquals(3, games.size());
        // Three games of four places fill 12 slots, 3 per player. With no repeated partner, the 6
        // pairs are all different, so each pair of the four partners exactly once.
        for (int count : gamesPerPlayer(games).values()) {
            assertEquals(3, count);
        }
        assertEquals(4, gamesPerPlayer(games).size());
        assertNoRepeatedPartners(games);
        assertEquals(MatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void processSinglesStoresEveryOneAgainstOneGame() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다");
        Fixture.click(activity, R.id.rb_team_single_selection);
        setGameCount(activity, 2);

        processAndConfirm(activity);

        List<int[]> games = Fixture.games(mContestId);
        assertEquals(3, games.size());
        Set<String> matchups = new HashSet<>();
        for (int[] g : games) {
            assertEquals(-1, g[1]);
            assertEquals(-1, g[3]);
            // Three players at two games each give three games, one for each possible match-up.
            matchups.add(Math.min(g[0], g[2]) + "-" + Math.max(g[0], g[2]));
        }
        assertEquals(3, matchups.size());
        assertEquals(3, gamesPerPlayer(games).size());

        // A second run on the same contest replaces the stored schedule: four singles players
        // without a raised count give 2 games, not 3 + 2.
        activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다", "라");
        Fixture.click(activity, R.id.rb_team_single_selection);
        processAndConfirm(activity);
        games = Fixture.games(mContestId);
        assertEquals(2, games.size());
        assertEquals(4, gamesPerPlayer(games).size());
    }

    @Test
    public void processRandomDoublesBuildsTheKdkScheduleOnShuffledNames() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다", "라");
        Fixture.click(activity, R.id.rb_random_selection);
        assertEquals(Fixture.text(R.string.label_kdk_matching_random_mothod_explain),
                ((TextView) activity.findViewById(R.id.txt_explain_team_type)).getText().toString());
        setGameCount(activity, 3);

        processAndConfirm(activity);

        List<int[]> games = Fixture.games(mContestId);
        assertEquals(3, games.size());
        // Six distinct partner pairs over three games means each pair of the four players partners
        // once, as in the ordered KDK case.
        assertEquals(6, assertNoRepeatedPartners(games).size());
        for (int count : gamesPerPlayer(games).values()) {
            assertEquals(3, count);
        }
    }

    @Test
    public void processAsksDifferentlyWhenResultsAreStored() {
        int[] p = Fixture.players(mContestId, "가", "나");
        Fixture.db().insertGameResult(mContestId, 1, p[0], 1, 0, 0, 3, 5, 1, 1f);
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);

        Fixture.click(activity, R.id.btn_process_playermanageactivity);
        AlertDialog dialog = (AlertDialog) Fixture.latestDialog();
        // With a result already stored, the confirmation opens with the warning about editing
        // saved players, and declining keeps the result.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.startsWith(Fixture.text(R.string.message_edit_saved_player_infomation)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Fixture.db().isContestResult(mContestId));
    }

    @Test
    public void gameCountStopsAtTheCapAndAtOne() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다", "라");

        setGameCount(activity, 3);
        // With four players the cap is 3, so a fourth click leaves 3 and shows the cap toast.
        Fixture.click(activity, R.id.btn_game_count_up_playermanageactivity);
        assertEquals("3", gameCount(activity));
        assertEquals("최대 3게임까지 만들 수 있습니다. (선수 4명)", Fixture.toast());

        // The clicks take the count from 3 to 2 to 1, and the third click, made at 1, is refused
        // with the minimum toast.
        for (int i = 0; i < 3; i++) {
            Fixture.click(activity, R.id.btn_game_count_minus_playermanageactivity);
        }
        assertEquals("1", gameCount(activity));
        assertEquals(Fixture.text(R.string.player_need_min_message), Fixture.toast());
    }

    @Test
    public void choosingAMethodSetsTheExplanationAndLowersTheCount() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다");
        Fixture.click(activity, R.id.rb_team_single_selection);
        setGameCount(activity, 2);
        TextView explain = activity.findViewById(R.id.txt_explain_team_type);
        // Singles shows the random-matching explanation. Switching to the KDK method replaces it
        // and leaves the count at 1 instead of 2.
        assertEquals(Fixture.text(R.string.label_random_matching_mothod_explain), explain.getText().toString());

        Fixture.click(activity, R.id.rb_kdkrule_selection);

        assertEquals(Fixture.text(R.string.label_kdk_matching_mothod_explain), explain.getText().toString());
        assertEquals("1", gameCount(activity));
    }

    @Test
    public void processRefusesTooFewPlayersOrTooManyGames() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다");
        // Three names under the starting KDK method are refused before anything is stored.
        processAndConfirm(activity);
        assertEquals(Fixture.text(R.string.player_need_player_message), Fixture.toast());

        // Blanking the later rows leaves one player, too few for singles.
        type(activity, "가", "", "");
        Fixture.click(activity, R.id.rb_team_single_selection);
        processAndConfirm(activity);
        assertEquals(Fixture.text(R.string.player_need_add_player_message), Fixture.toast());

        Fixture.click(activity, R.id.rb_kdkrule_selection);
        // The count can reach 4 only while five names are entered. Blanking the fifth leaves 4
        // players, whose cap of 3 processing then rejects.
        type(activity, "가", "나", "다", "라", "마");
        setGameCount(activity, 4);
        type(activity, "가", "나", "다", "라", "");
        processAndConfirm(activity);
        assertEquals("선수 4명으로는 최대 3게임까지 만들 수 있습니다.", Fixture.toast());

        // None of the refused attempts stored players or games, and the screen stayed open.
        assertTrue(storedNames().isEmpty());
        assertEquals(0, Fixture.games(mContestId).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resetRenumberAndDragRows() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다");
        RecyclerView list = activity.findViewById(R.id.rv_player_list);

        PlayerInfoItemTouchHelperCallback drag = new PlayerInfoItemTouchHelperCallback(activity.mAdapter);
        // onMove swaps the first two rows and each row keeps its number, so 나 now sits first,
        // still numbered 2.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        assertEquals("나", activity.mContestList.get(0).getPlayerName());
        assertEquals("가", activity.mContestList.get(1).getPlayerName());
        assertEquals("2", activity.mContestList.get(0).getPlayerNumber());
        // Idling lets the adapter rebind after the move, so the name field of row 1 now edits the
        // moved item 가.
        ShadowLooper.idleMainLooper();
        nameField(activity, 1).setText("가나");
        assertEquals("가나", activity.mContestList.get(1).getPlayerName());
        assertEquals("나", activity.mContestList.get(0).getPlayerName());

        // Reset order renumbers the rows by position and keeps their names. The plain reset
        // afterwards blanks every name.
        Fixture.click(activity, R.id.btn_reset_order_playermanageactivity);
        assertEquals("1", activity.mContestList.get(0).getPlayerNumber());
        assertEquals("2", activity.mContestList.get(1).getPlayerNumber());
        assertEquals("다", activity.mContestList.get(2).getPlayerName());

        Fixture.click(activity, R.id.btn_reset_playermanageactivity);
        for (PlayerInfoItem item : activity.mContestList) {
            assertEquals("", item.getPlayerName());
        }
    }

    @Test
    public void loadPlayersFillsTheRowsFromAnotherContest() {
        String former = Fixture.contest("지난 대회", 3, 0, 1, 0);
        Fixture.players(former, "홍길동", "임꺽정", "장길산");
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);

        Fixture.click(activity, R.id.btn_load_player_playermanageactivity);
        // The load dialog is found by a tag equal to a string resource. Its list has both stored
        // contests, the selected one and the former one.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager()
                .findFragmentByTag(Fixture.text(R.string.label_input_add_players));
        ListView contests = dialog.getDialog().findViewById(R.id.listview_load_player_dialogloadplayer);
        assertEquals(2, contests.getAdapter().getCount());
        // Selecting row 1 copies the former contest's three names into the first rows, leaves the
        // fourth blank and closes the dialog.
        Fixture.clickRow(contests, 1, R.id.btn_select_contest_dialogloadplayer);

        assertEquals("홍길동", nameField(activity, 0).getText().toString());
        assertEquals("장길산", activity.mContestList.get(2).getPlayerName());
        assertEquals("", activity.mContestList.get(3).getPlayerName());
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void checksAndStatisticsDescribeTheGamesJustBuilt() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다", "라");
        setGameCount(activity, 3);
        processAndConfirm(activity);

        // After a four-player, three-game KDK run both checks pass and the quality is 100.0 within
        // 0.001. The statistics text names the method, the player count and the game count. The
        // debug print is only run to show that it completes.
        assertTrue(activity.validateMatching());
        assertTrue(activity.validateMatchingBalance());
        assertEquals(100.0, activity.calculateMatchingQuality(4), 0.001);
        String stats = activity.getMatchingStatistics(4, 3);
        assertTrue(stats, stats.contains("KDK 복식") && stats.contains("4명") && stats.contains("3게임"));
        String detail = activity.getDetailedMatchingStatistics(4, 3);
        assertTrue(detail, detail.contains("매칭 방식: KDK 복식") && detail.contains("생성된 매치 수: 3개")
                && detail.contains("매칭 균형도: 양호") && detail.contains("플레이어 4: 3게임"));
        activity.printMatchingDebugInfo();
    }

    @Test
    public void oddPlayerCountSitsEachPlayerOutOnceAgainstTheBye() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다", "라", "마");
        setGameCount(activity, 4);
        processAndConfirm(activity);

        // Five players at four games each need 20 places, which five games of four hold exactly.
        // So no slot is -1 and each player plays 4 of the 5 games.
        List<int[]> games = Fixture.games(mContestId);
        assertEquals(5, games.size());
        Map<Integer, Integer> counts = gamesPerPlayer(games);
        assertEquals(5, counts.size());
        for (int[] g : games) {
            for (int player : g) {
                assertNotEquals(-1, player);
            }
        }
        for (int count : counts.values()) {
            assertEquals(4, count);
        }
        assertNoRepeatedPartners(games);
        assertTrue(activity.validateMatchingBalance());
    }

    @Test
    public void singlesStatisticsAndQualityCountOpponentsOnly() {
        PlayerManageActivity activity = Fixture.start(PlayerManageActivity.class);
        type(activity, "가", "나", "다", "라", "마");
        Fixture.click(activity, R.id.rb_team_single_selection);
        setGameCount(activity, 2);
        processAndConfirm(activity);

        // Five players at two one-on-one games each need 10 places, which five games of two hold.
        assertEquals(5, Fixture.games(mContestId).size());
        assertTrue(activity.validateMatching());
        String stats = activity.getMatchingStatistics(5, 4);
        // The statistics text for this run must name singles and contain a 40.0% figure.
        assertTrue(stats, stats.contains("단식") && stats.contains("40.0%"));
    }
}
