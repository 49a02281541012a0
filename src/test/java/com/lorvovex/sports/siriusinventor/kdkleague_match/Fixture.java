package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Test helpers: stored contests, players and games as the screens store them, the selected
 * contest, and the screens' own views.
 */
final class Fixture {
    private Fixture() {
    }

    static MyApplicationGlobalVariables app() {
        return (MyApplicationGlobalVariables) RuntimeEnvironment.getApplication();
    }

    static DataBaseControler db() {
        return new DataBaseControler(app()).getmDBControler();
    }

    static void closeDataBase() {
        new DataBaseControler(app()).closeDataBase();
    }

    /** Stores a contest and returns its id. */
    static String contest(String title, int win, int lose, int tie, int rankingMethod) {
        return String.valueOf(db().insertCompetitionData(title, new Date(), String.valueOf(win), String.valueOf(lose),
                String.valueOf(tie), String.valueOf(rankingMethod)));
    }

    static void select(String contestId, String name) {
        app().setgContestNo(contestId);
        app().setContestName(name);
        app().setContestSelect(true);
    }

    /** Stores the names as the contest's players and returns their playerNo values in order. */
    static int[] players(String contestId, String... names) {
        db().insertPlayerData(contestId, new ArrayList<>(Arrays.asList(names)));
        int[] numbers = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            Cursor c = db().getPlayerNo(contestId, names[i]);
            c.moveToFirst();
            numbers[i] = c.getInt(0);
            c.close();
        }
        return numbers;
    }

    /** Rows of tbTeam of the contest by order: {A1, A2, B1, B2, A score, B score}. */
    static List<int[]> games(String contestId) {
        List<int[]> games = new ArrayList<>();
        Cursor c = db().getTeamInfo(contestId);
        List<int[]> rows = new ArrayList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            rows.add(new int[]{c.getInt(1), c.getInt(3), c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8)});
        }
        c.close();
        rows.sort((a, b) -> a[0] - b[0]);
        for (int[] r : rows) {
            games.add(Arrays.copyOfRange(r, 1, 7));
        }
        return games;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Builds the row the list's adapter shows at the position and clicks one of its buttons. */
    static void clickRow(ListView list, int position, int buttonId) {
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(int stringId) {
        return app().getString(stringId);
    }
}
