/*
 * Robolectric tests of the match screen, which lists a contest's games and lets the user reorder,
 * delete, add and confirm them. The helpers store a doubles or singles contest with players and
 * tbTeam rows through Fixture, select it, and start MatchActivity. The tests then compare the
 * shown rows with Fixture.games, which returns stored games sorted by order as {A1, A2, B1, B2, A
 * score, B score}. Up and down change only the shown order; the decide button writes that order
 * back to the table, after a confirmation when results already exist.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {

    /**
     * Set by the contest helpers and read by the tests: the contest id and the playerNo values in
     * the order the names were given.
     */
    private String mContestId;
    private int[] mPlayers;

    @After
    public void closeDataBase() {
        Fixture.closeDataBase();
    }

    /** A selected doubles contest with four players and three stored games. */
    private MatchActivity doublesContest() {
        mContestId = Fixture.contest("복식 대회", 3, 0, 1, 0);
        mPlayers = Fixture.players(mContestId, "가", "나", "다", "라");
        int[] p = mPlayers;
        // Arguments are the contest, the game order, then side A's two players and side B's two
        // players. Player 1 partners each of the others in turn over the three games.
        Fixture.db().insertTeamData(mContestId, 1, p[0], p[1], p[2], p[3]);
        Fixture.db().insertTeamData(mContestId, 2, p[0], p[2], p[1], p[3]);
        Fixture.db().insertTeamData(mContestId, 3, p[0], p[3], p[1], p[2]);
        Fixture.select(mContestId, "복식 대회");
        return Fixture.start(MatchActivity.class);
    }

    /** A selected singles contest with three players and its three stored games. */
    private MatchActivity singlesContest() {
        mContestId = Fixture.contest("단식 대회", 3, 0, 1, 0);
        mPlayers = Fixture.players(mContestId, "가", "나", "다");
        int[] p = mPlayers;
        // A singles game passes one player per side; Fixture.games later shows -1 for the missing
        // second players.
        Fixture.db().insertTeamData(mContestId, 1, p[0], p[1]);
        Fixture.db().insertTeamData(mContestId, 2, p[0], p[2]);
        Fixture.db().insertTeamData(mContestId, 3, p[1], p[2]);
        Fixture.select(mContestId, "단식 대회");
        return Fixture.start(MatchActivity.class);
    }

    private static ListView list(MatchActivity activity) {
        return activity.findViewById(R.id.listview_team_list_matchactivity);
    }

    /** The shown row as "order | first side | second side". */
    private static String shown(MatchActivity activity, int position) {
        View row = Fixture.row(list(activity), position);
        return ((TextView) row.findViewById(R.id.textview_team_order_matchactivity)).getText() + " | "
                + ((TextView) row.findViewById(R.id.textview_team_first_matchactivity)).getText() + " | "
                + ((TextView) row.findViewById(R.id.textview_team_second_matchactivity)).getText();
    }

    /**
     * Positions go to the A1, A2, B1 and B2 spinners in that order, and any spinner without a
     * position keeps its selection. Idling the looper lets the selection listeners run.
     */
    private static void pick(Dialog dialog, int... positions) {
        int[] spinners = {R.id.spinner_ateam_player1, R.id.spinner_ateam_player2, R.id.spinner_bteam_player1, R.id.spinner_bteam_player2};
        for (int i = 0; i < positions.length; i++) {
            ((Spinner) dialog.findViewById(spinners[i])).setSelection(positions[i]);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listShowsEachGameWithItsSides() {
        MatchActivity activity = doublesContest();

        assertEquals(3, list(activity).getAdapter().getCount());
        // In doubles rows, partners on the same side are joined by " : ".
        assertEquals("1 | [1].가 : [2].나 | [3].다 : [4].라", shown(activity, 0));
        assertEquals("3 | [1].가 : [4].라 | [2].나 : [3].다", shown(activity, 2));
        assertEquals(Fixture.text(R.string.label_message_control_order),
                ((TextView) activity.findViewById(R.id.textview_message_matchactivity)).getText().toString());

        // A game stored after the screen has started appears only when the screen is started
        // again. A two-player row shows one name per side even in this doubles contest.
        Fixture.db().insertTeamData(mContestId, 4, mPlayers[2], mPlayers[3]);
        assertEquals("4 | [3].다 | [4].라", shown(Fixture.start(MatchActivity.class), 3));
    }

    @Test
    public void upAndDownMoveGamesUntilDecideStoresTheOrder() {
        MatchActivity activity = doublesContest();

        // Down on row 0 swaps games 1 and 2. The order numbers follow the row position, so the
        // moved game now shows as 1.
        Fixture.clickRow(list(activity), 0, R.id.imgbtn_team_order_down_matchactivity);
        assertEquals("1 | [1].가 : [3].다 | [2].나 : [4].라", shown(activity, 0));
        assertEquals("2 | [1].가 : [2].나 | [3].다 : [4].라", shown(activity, 1));
        // Up on row 2 swaps games 3 and 1, giving the shown order 2, 3, 1.
        Fixture.clickRow(list(activity), 2, R.id.imgbtn_team_order_up_matchactivity);
        assertEquals("2 | [1].가 : [4].라 | [2].나 : [3].다", shown(activity, 1));
        assertEquals("3 | [1].가 : [2].나 | [3].다 : [4].라", shown(activity, 2));
        // Reordering has not touched storage yet: stored order 1 is still the original first game.
        assertArrayEquals(new int[]{mPlayers[0], mPlayers[1], mPlayers[2], mPlayers[3], 0, 0}, Fixture.games(mContestId).get(0));

        // Up on the first row and down on the last row are refused with the same message, and the
        // order stays as it was.
        Fixture.clickRow(list(activity), 0, R.id.imgbtn_team_order_up_matchactivity);
        assertEquals(Fixture.text(R.string.label_message_never_order), Fixture.toast());
        Fixture.clickRow(list(activity), 2, R.id.imgbtn_team_order_down_matchactivity);
        assertEquals(Fixture.text(R.string.label_message_never_order), Fixture.toast());
        assertEquals("1 | [1].가 : [3].다 | [2].나 : [4].라", shown(activity, 0));

        // Decide writes the shown order into the stored rows and then opens the score screen.
        Fixture.click(activity, R.id.btn_process_decided_team_matchactivity);

        List<int[]> games = Fixture.games(mContestId);
        int[] p = mPlayers;
        assertArrayEquals(new int[]{p[0], p[2], p[1], p[3], 0, 0}, games.get(0));
        assertArrayEquals(new int[]{p[0], p[3], p[1], p[2], 0, 0}, games.get(1));
        assertArrayEquals(new int[]{p[0], p[1], p[2], p[3], 0, 0}, games.get(2));
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singlesGamesMoveAndKeepOneNamePerSide() {
        MatchActivity activity = singlesContest();
        assertEquals("2 | [1].가 | [3].다", shown(activity, 1));

        // Up on row 1 gives games 2, 1, 3; down on the new row 1 then gives 2, 3, 1, which is what
        // the three checks below expect.
        Fixture.clickRow(list(activity), 1, R.id.imgbtn_team_order_up_matchactivity);
        Fixture.clickRow(list(activity), 1, R.id.imgbtn_team_order_down_matchactivity);

        assertEquals("1 | [1].가 | [3].다", shown(activity, 0));
        assertEquals("2 | [2].나 | [3].다", shown(activity, 1));
        assertEquals("3 | [1].가 | [2].나", shown(activity, 2));
        Fixture.click(activity, R.id.btn_process_decided_team_matchactivity);
        // The second stored game is now the one between players 2 and 3, with -1 kept for both
        // missing second players.
        assertArrayEquals(new int[]{mPlayers[1], -1, mPlayers[2], -1, 0, 0}, Fixture.games(mContestId).get(1));
    }

    @Test
    public void deleteAsksThenRemovesTheGame() {
        MatchActivity activity = doublesContest();

        Fixture.clickRow(list(activity), 1, R.id.btn_team_delete_matchactivity);
        AlertDialog confirm = (AlertDialog) Fixture.latestDialog();
        // Declining the confirmation leaves all three games stored.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, Fixture.games(mContestId).size());

        Fixture.clickRow(list(activity), 1, R.id.btn_team_delete_matchactivity);
        ((AlertDialog) Fixture.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, Fixture.games(mContestId).size());
        assertEquals(2, list(activity).getAdapter().getCount());
        // Stored orders 1 and 3 remain, but the row at position 1 is still numbered 2.
        assertEquals("2 | [1].가 : [4].라 | [2].나 : [3].다", shown(activity, 1));

        // A game added now follows the last stored order (3) instead of taking it again.
        Fixture.click(activity, R.id.btn_add_new_game_matchactivity);
        pick(Fixture.latestDialog(), 3, 1, 2, 0);
        Fixture.click(Fixture.latestDialog(), R.id.btn_ok_dialog_input_new_game);
        StringBuilder orders = new StringBuilder();
        Cursor c = Fixture.db().getTeamInfo(mContestId);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            orders.append(c.getInt(1)).append(' ');
        }
        c.close();
        // The new game takes stored order 4, one past the highest stored order, rather than
        // reusing 3.
        assertEquals("1 3 4 ", orders.toString());
        // The score screen numbers the same games 1 to 3, as this table does.
        ListView results = Fixture.start(ResultActivity.class).findViewById(R.id.listview_team_list_resultactivity);
        // The score screen numbers its third row 3 even though its stored order is 4.
        assertEquals("3", ((TextView) Fixture.row(results, 2).findViewById(R.id.textview_team_order_resultactivity)).getText().toString());

        // Up on row 1 swaps it with row 0, showing the game with player 4 first.
        Fixture.clickRow(list(activity), 1, R.id.imgbtn_team_order_up_matchactivity);
        assertEquals("1 | [1].가 : [4].라 | [2].나 : [3].다", shown(activity, 0));
        assertEquals("2 | [1].가 : [2].나 | [3].다 : [4].라", shown(activity, 1));
    }

    @Test
    public void addStoresAValidGameAfterTheLastAndRefusesTheSamePlayerTwice() {
        MatchActivity activity = doublesContest();

        Fixture.click(activity, R.id.btn_add_new_game_matchactivity);
        Dialog dialog = Fixture.latestDialog();
        // Each player spinner lists all four players of the contest.
        assertEquals(4, ((Spinner) dialog.findViewById(R.id.spinner_bteam_player2)).getAdapter().getCount());
        // Positions 0, 1, 2, 0 put the first player on both sides, so the game is refused, nothing
        // is stored and the dialog stays open.
        pick(dialog, 0, 1, 2, 0);
        Fixture.click(dialog, R.id.btn_ok_dialog_input_new_game);
        assertEquals(Fixture.text(R.string.message_double_the_same_player_matched), Fixture.toast());
        assertEquals(3, Fixture.games(mContestId).size());
        assertTrue(dialog.isShowing());

        pick(dialog, 3, 1, 2, 0);
        Fixture.click(dialog, R.id.btn_ok_dialog_input_new_game);

        assertFalse(dialog.isShowing());
        int[] p = mPlayers;
        // The new game becomes the fourth stored game, with players in the picked order 4, 2, 3,
        // 1.
        assertArrayEquals(new int[]{p[3], p[1], p[2], p[0], 0, 0}, Fixture.games(mContestId).get(3));
        assertEquals("4 | [4].라 : [2].나 | [3].다 : [1].가", shown(activity, 3));
    }

    @Test
    public void addInASinglesContestStoresNoSecondPlayers() {
        MatchActivity activity = singlesContest();

        Fixture.click(activity, R.id.btn_add_new_game_matchactivity);
        Dialog dialog = Fixture.latestDialog();
        // A singles contest hides the second-player spinners.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.spinner_ateam_player2).getVisibility());
        // The hidden spinners sit at position 0 like B1, yet the game is accepted, so the hidden
        // ones take no part in the same-player check.
        pick(dialog, 1, 0, 0, 0);
        Fixture.click(dialog, R.id.btn_ok_dialog_input_new_game);

        assertArrayEquals(new int[]{mPlayers[1], -1, mPlayers[0], -1, 0, 0}, Fixture.games(mContestId).get(3));
        assertEquals("4 | [2].나 | [1].가", shown(activity, 3));
    }

    @Test
    public void addWithNoGamesShowsAMessageInstead() {
        mContestId = Fixture.contest("빈 대회", 3, 0, 1, 0);
        Fixture.select(mContestId, "빈 대회");
        MatchActivity activity = Fixture.start(MatchActivity.class);
        assertEquals(Fixture.text(R.string.label_message_not_made_team),
                ((TextView) activity.findViewById(R.id.textview_message_matchactivity)).getText().toString());

        Fixture.click(activity, R.id.btn_add_new_game_matchactivity);

        // A contest with no players or games refuses to add a game with a toast and opens no
        // dialog.
        assertEquals(Fixture.text(R.string.message_not_made_player_list), Fixture.toast());
        assertNull(Fixture.latestDialog());
    }

    @Test
    public void decideAsksFirstWhenResultsAreStored() {
        MatchActivity activity = doublesContest();
        // A stored result for this contest makes decide ask for confirmation before it overwrites
        // the order.
        Fixture.db().insertGameResult(mContestId, 1, mPlayers[0], 1, 0, 0, 3, 5, 1, 1f);
        Fixture.clickRow(list(activity), 0, R.id.imgbtn_team_order_down_matchactivity);

        Fixture.click(activity, R.id.btn_process_decided_team_matchactivity);
        AlertDialog confirm = (AlertDialog) Fixture.latestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining keeps the stored order and opens no screen, even though the shown order
        // changed.
        assertArrayEquals(new int[]{mPlayers[0], mPlayers[1], mPlayers[2], mPlayers[3], 0, 0}, Fixture.games(mContestId).get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Fixture.click(activity, R.id.btn_process_decided_team_matchactivity);
        ((AlertDialog) Fixture.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming stores the moved order and then opens the score screen.
        assertArrayEquals(new int[]{mPlayers[0], mPlayers[2], mPlayers[1], mPlayers[3], 0, 0}, Fixture.games(mContestId).get(0));
        assertEquals(ResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
