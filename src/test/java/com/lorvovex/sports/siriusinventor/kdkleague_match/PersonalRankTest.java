/*
 * Checks the personal ranking screen, which merges standings from every stored contest by player
 * name. It ranks them by points or, when chosen, by score difference. twoContests stores two
 * contests that share one name and selects the second. The ranking and selectedContests helpers
 * read the list rows and the header, and each test compares them after a click or a dialog choice.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalRankTest {

    /**
     * Two contests whose standings share the name 가. Summed: 가 2-0-1 +2 6 points, 다 and 라 each
     * 1-0-0 +8 3 points, 나 0-0-2 -10 0 points.
     */
    @Before
    public void twoContests() {
        String spring = Fixture.contest("봄 대회", 3, 0, 1, 0);
        int[] a = Fixture.players(spring, "가", "나");
        // The shared name adds up across both contests: difference 10 + -8 = 2 and points 6 + 0 =
        // 6, which gives the row 1 가 2 0 1 2 6.
        Fixture.db().insertGameResult(spring, 1, a[0], 2, 0, 0, 6, 10, 2, 1f);
        Fixture.db().insertGameResult(spring, 2, a[1], 0, 2, 0, 0, -10, 2, 0f);
        String autumn = Fixture.contest("가을 대회", 3, 0, 1, 0);
        int[] b = Fixture.players(autumn, "가", "다", "라");
        Fixture.db().insertGameResult(autumn, 3, b[0], 0, 1, 0, 0, -8, 1, 0f);
        Fixture.db().insertGameResult(autumn, 1, b[1], 1, 0, 0, 3, 8, 1, 1f);
        Fixture.db().insertGameResult(autumn, 1, b[2], 1, 0, 0, 3, 8, 1, 1f);
        Fixture.select(autumn, "가을 대회");
    }

    @After
    public void closeDataBase() {
        Fixture.closeDataBase();
    }

    /** The listed rows: "rank name win tie lose difference points". */
    private static List<String> ranking(PersonalResultActivity activity) {
        ListView list = activity.findViewById(R.id.listview_result_list_personalactivity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is the item's data fields joined by single spaces, so expected strings list
            // the columns in the order the Javadoc gives.
            rows.add(String.join(" ", ((PersonalListItem) list.getAdapter().getItem(i)).getData()));
        }
        return rows;
    }

    private static String selectedContests(PersonalResultActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtView_select_contest_info_personalrankactivity)).getText().toString();
    }

    @Test
    public void sumsEveryContestByNameAndRanksByPoints() {
        PersonalResultActivity activity = Fixture.start(PersonalResultActivity.class);

        // Tied players share a rank and the next rank skips: 다 and 라 both have 3 points and take
        // rank 2, so 나 is 4th. The header lists both contests in creation order, although only the
        // second was selected.
        assertEquals(List.of("1 가 2 0 1 2 6", "2 다 1 0 0 8 3", "2 라 1 0 0 8 3", "4 나 0 0 2 -10 0"), ranking(activity));
        assertEquals("봄 대회\r\n가을 대회", selectedContests(activity));
    }

    @Test
    public void gainLossOrderRanksByScoreDifferenceFirst() {
        PersonalResultActivity activity = Fixture.start(PersonalResultActivity.class);

        Fixture.click(activity, R.id.rb_contest_gainloss_order_personal_rank);

        // By difference, 8 beats 2, so 다 and 라 share rank 1, 가 falls to 3 and 나 at -10 stays last.
        assertEquals(List.of("1 다 1 0 0 8 3", "1 라 1 0 0 8 3", "3 가 2 0 1 2 6", "4 나 0 0 2 -10 0"), ranking(activity));
    }

    @Test
    public void selectingContestsRanksOnlyTheTickedOnes() {
        PersonalResultActivity activity = Fixture.start(PersonalResultActivity.class);

        Fixture.click(activity, R.id.btn_select_contest_personalrankactivity);
        AlertDialog cancelled = (AlertDialog) Fixture.latestDialog();
        // Both contests start ticked, and cancelling leaves the four-player ranking as it was.
        assertEquals(2, cancelled.getListView().getCheckedItemCount());
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(4, ranking(activity).size());

        Fixture.click(activity, R.id.btn_select_contest_personalrankactivity);
        AlertDialog dialog = (AlertDialog) Fixture.latestDialog();
        ListView choices = dialog.getListView();
        // Clicking row 0 unticks the first contest, so only the second is ranked: 나 drops out and
        // 가 keeps only its 0 0 1 record with -8 and 0 points.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("1 다 1 0 0 8 3", "1 라 1 0 0 8 3", "3 가 0 0 1 -8 0"), ranking(activity));
        assertEquals("가을 대회", selectedContests(activity));
    }

    @Test
    public void shareSendsTheRankingTableAsText() {
        PersonalResultActivity activity = Fixture.start(PersonalResultActivity.class);

        Fixture.click(activity, R.id.btn_send_kakaotalk_personal);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("가을 대회\r\n", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("가을 대회", send.getStringExtra(Intent.EXTRA_TITLE));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String[] lines = text.split("\r\n");
        assertEquals(5, lines.length);
        assertEquals("1     가     2   0   1    2   6", lines[1]);
        assertEquals("4     나     0   0   2    -10   0", lines[4]);
    }
}
