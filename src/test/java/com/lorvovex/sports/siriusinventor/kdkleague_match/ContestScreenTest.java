/*
 * Robolectric tests of the contest screen: adding, refusing blank fields, editing, deleting and
 * selecting contests. Each test stores data through Fixture, starts MainActivity, drives its
 * buttons and dialogs, and then checks both tbCompetition and the shown list rows. The database is
 * closed after every test.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContestScreenTest {

    /**
     * Releases the database handle that the screens and Fixture opened during the test.
     */
    @After
    public void closeDataBase() {
        Fixture.closeDataBase();
    }

    /**
     * Overwrites all four text fields; the date picker and ranking radio buttons keep whatever
     * they already show.
     */
    private static void fill(Dialog dialog, String title, String win, String lose, String tie) {
        ((EditText) dialog.findViewById(R.id.edittext_contest_title_dialog_input_contest)).setText(title);
        ((EditText) dialog.findViewById(R.id.edittext_contest_win_score_dialog_input_contest)).setText(win);
        ((EditText) dialog.findViewById(R.id.edittext_contest_lose_score_dialog_input_contest)).setText(lose);
        ((EditText) dialog.findViewById(R.id.edittext_contest_tie_score_dialog_input_contest)).setText(tie);
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.listview_contest_activity);
    }

    private static int contestCount() {
        return Fixture.db().getDataBaseRows(DataBaseControler.TB_COMPETITION).getCount();
    }

    @Test
    public void addStoresContestsAndListsThem() {
        MainActivity activity = Fixture.start(MainActivity.class);

        Fixture.click(activity, R.id.btn_add_contest_mainactivity);
        Dialog dialog = Fixture.latestDialog();
        // A new dialog starts with score order preselected.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_contest_score_order_dialog_input_contest)).isChecked());
        fill(dialog, "봄 리그", "3", "0", "1");
        ((DatePicker) dialog.findViewById(R.id.datePicker_context_date_dialog_input_contest)).updateDate(2026, 2, 14);
        dialog.findViewById(R.id.rb_contest_win_order_dialog_input_contest).performClick();
        Fixture.click(dialog, R.id.btn_ok_dialog_input_contest);
        // A successful save closes the dialog.
        assertFalse(dialog.isShowing());

        Fixture.click(activity, R.id.btn_add_contest_mainactivity);
        Dialog second = Fixture.latestDialog();
        fill(second, "가을 리그", "2", "0", "1");
        Fixture.click(second, R.id.btn_ok_dialog_input_contest);

        Cursor c = Fixture.db().getDataBaseRows(DataBaseControler.TB_COMPETITION);
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("봄 리그", c.getString(1));
        // The stored date text carries a time of day after the day, in hh:mm:ss form.
        assertTrue(c.getString(2), c.getString(2).matches("2026-03-14 \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(3, c.getInt(3));
        assertEquals(0, c.getInt(4));
        assertEquals(1, c.getInt(5));
        // Win-order ranking is stored as 0; the first contest chose it. The second kept the
        // default score order and is stored as 1.
        assertEquals(0, c.getInt(6));
        c.moveToNext();
        assertEquals(1, c.getInt(6));

        ListView list = list(activity);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second contest added, because the list follows stored order.
        TextView title = Fixture.row(list, 1).findViewById(R.id.textview_contest_title_mainactivity);
        TextView date = Fixture.row(list, 0).findViewById(R.id.textview_contest_date_mainactivity);
        assertEquals("가을 리그", title.getText().toString());
        assertTrue(date.getText().toString().startsWith("2026-03-14"));
    }

    @Test
    public void blankFieldsAreRefusedAndKeepTheDialogOpen() {
        MainActivity activity = Fixture.start(MainActivity.class);
        Fixture.click(activity, R.id.btn_add_contest_mainactivity);
        Dialog dialog = Fixture.latestDialog();

        // Whitespace-only title and tie values are refused just like empty ones. Each case expects
        // the message for its own field, and the same dialog is refilled every time.
        String[][] cases = {
                {" ", "3", "0", "1", Fixture.text(R.string.message_input_competition_name)},
                {"리그", "", "0", "1", Fixture.text(R.string.message_input_win_point_on_win)},
                {"리그", "3", "", "1", Fixture.text(R.string.message_input_lose_point_on_win)},
                {"리그", "3", "0", " ", Fixture.text(R.string.message_input_tie_point_on_win)},
        };
        for (String[] blank : cases) {
            fill(dialog, blank[0], blank[1], blank[2], blank[3]);
            Fixture.click(dialog, R.id.btn_ok_dialog_input_contest);
            assertEquals(blank[4], Fixture.toast());
            assertTrue(dialog.isShowing());
            // A refused save never writes a row, however many times OK is pressed.
            assertEquals(0, contestCount());
        }

        // Cancel closes the dialog and still stores nothing.
        Fixture.click(dialog, R.id.btn_cancel_dialog_input_contest);
        assertFalse(dialog.isShowing());
        assertEquals(0, contestCount());
    }

    @Test
    public void editFillsTheDialogAndUpdatesThatContestOnly() {
        // The id returned here is used later to read back exactly this row after the edit.
        String first = Fixture.contest("여름 리그", 3, 0, 1, 0);
        Fixture.contest("겨울 리그", 2, 0, 1, 1);
        MainActivity activity = Fixture.start(MainActivity.class);

        Fixture.clickRow(list(activity), 0, R.id.imgBtn_edit_mainactivity);
        Dialog dialog = Fixture.latestDialog();
        assertEquals("여름 리그", ((EditText) dialog.findViewById(R.id.edittext_contest_title_dialog_input_contest)).getText().toString());
        assertEquals("3", ((EditText) dialog.findViewById(R.id.edittext_contest_win_score_dialog_input_contest)).getText().toString());
        assertEquals("1", ((EditText) dialog.findViewById(R.id.edittext_contest_tie_score_dialog_input_contest)).getText().toString());
        // Ranking method 0 checks the win-order radio button, matching what the add test stores
        // for that choice.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_contest_win_order_dialog_input_contest)).isChecked());

        fill(dialog, "여름 리그 2", "5", "1", "2");
        Fixture.click(dialog, R.id.btn_ok_dialog_input_contest);

        Cursor c = Fixture.db().getCompetitionData(first);
        c.moveToFirst();
        assertEquals("여름 리그 2", c.getString(1));
        assertEquals(5, c.getInt(3));
        assertEquals(1, c.getInt(4));
        assertEquals(2, c.getInt(5));
        assertEquals(0, c.getInt(6));
        // The other contest, stored last, keeps its title and win score, so the update touched
        // only the edited id.
        Cursor all = Fixture.db().getDataBaseRows(DataBaseControler.TB_COMPETITION);
        all.moveToLast();
        assertEquals("겨울 리그", all.getString(1));
        assertEquals(2, all.getInt(3));
        // The list is reloaded after the update, so row 0 shows the new title.
        TextView title = Fixture.row(list(activity), 0).findViewById(R.id.textview_contest_title_mainactivity);
        assertEquals("여름 리그 2", title.getText().toString());
    }

    @Test
    public void deleteRemovesContestWithItsDataAndClearsTheSelection() {
        String kept = Fixture.contest("남는 대회", 3, 0, 1, 0);
        String gone = Fixture.contest("지울 대회", 3, 0, 1, 0);
        // Gives the contest to be deleted players, a game and a stored result, and makes it the
        // selected contest, so the test can check that all of these go with it.
        int[] p = Fixture.players(gone, "가", "나");
        Fixture.db().insertTeamData(gone, 1, p[0], p[1]);
        Fixture.db().insertGameResult(gone, 1, p[0], 1, 0, 0, 3, 5, 1, 1f);
        Fixture.select(gone, "지울 대회");
        MainActivity activity = Fixture.start(MainActivity.class);

        // Row 1 is the second contest stored, the one prepared for deletion.
        Fixture.clickRow(list(activity), 1, R.id.imgBtn_delete_mainactivity);

        assertEquals(1, list(activity).getAdapter().getCount());
        assertEquals(1, contestCount());
        // Deleting the contest is expected to remove its players, games and results and to clear
        // the selection, while the other contest stays.
        assertEquals(0, Fixture.db().getPlayerRowsWithContestId(gone).getCount());
        assertEquals(0, Fixture.db().getTeamInfo(gone).getCount());
        assertFalse(Fixture.db().isContestResult(gone));
        assertEquals(1, Fixture.db().getCompetitionData(kept).getCount());
        assertFalse(Fixture.app().getContestSelect());

        // With no contest selected, the match item is refused and no activity starts.
        activity.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView)
                activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_menu_match));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void selectMakesTheContestCurrentAndOpensThePlayerScreen() {
        Fixture.contest("첫 대회", 3, 0, 1, 0);
        String id = Fixture.contest("둘째 대회", 3, 0, 1, 0);
        MainActivity activity = Fixture.start(MainActivity.class);

        // The view button on row 1 selects the second contest.
        Fixture.clickRow(list(activity), 1, R.id.imgBtn_view_mainactivity);

        assertEquals(id, Fixture.app().getgContestId());
        assertEquals("둘째 대회", Fixture.app().getContestName());
        assertTrue(Fixture.app().getContestSelect());
        // Selecting a contest opens the player screen and finishes the contest screen.
        assertEquals(PlayerManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PlayerManageActivity player = Fixture.start(PlayerManageActivity.class);
        com.google.android.material.navigation.NavigationView nav = player.findViewById(R.id.nav_view_player);
        TextView header = nav.getHeaderView(0).findViewById(R.id.nav_textview_selected_contest_title);
        // The new screen's drawer header shows the label followed by the selected contest's name.
        assertEquals("대회 : 둘째 대회", header.getText().toString());
    }
}
