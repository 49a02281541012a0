/*
 * Runs each drawer screen under Robolectric and checks the navigation they share. Drawer items
 * open their screens, and the drawer header names the selected contest. The help menu item opens a
 * web video. Back closes an open drawer first, then asks before finishing the screen. Every test
 * starts from the contest that selectContest stores and selects, and closeDataBase releases the
 * database afterwards.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Each screen with its drawer, its navigation view and its own drawer item. */
    private static final Object[][] SCREENS = {
            {MainActivity.class, R.id.drawer_layout, R.id.nav_view, R.id.nav_menu_contest},
            {PlayerManageActivity.class, R.id.drawer_layout_player, R.id.nav_view_player, R.id.nav_menu_player},
            {MatchActivity.class, R.id.drawer_layout_match, R.id.nav_view_match, R.id.nav_menu_match},
            {ResultActivity.class, R.id.drawer_layout_result, R.id.nav_view_result, R.id.nav_menu_result},
            {FinalResult.class, R.id.drawer_layout_final, R.id.nav_view_final, R.id.nav_menu_final},
            {PersonalResultActivity.class, R.id.drawer_layout_personalrank, R.id.nav_view_personalrank, R.id.nav_menu_ranking},
    };

    /** The drawer items in menu order and the screens they open. */
    private static final Object[][] ITEMS = {
            {R.id.nav_menu_contest, MainActivity.class},
            {R.id.nav_menu_player, PlayerManageActivity.class},
            {R.id.nav_menu_match, MatchActivity.class},
            {R.id.nav_menu_result, ResultActivity.class},
            {R.id.nav_menu_final, FinalResult.class},
            {R.id.nav_menu_ranking, PersonalResultActivity.class},
    };

    @Before
    public void selectContest() {
        // Stores one contest with two players and a team row, then selects it, so every screen
        // opens with a header built from this name.
        String id = Fixture.contest("클럽 리그", 3, 0, 1, 0);
        int[] p = Fixture.players(id, "가", "나");
        Fixture.db().insertTeamData(id, 1, p[0], p[1]);
        Fixture.select(id, "클럽 리그");
    }

    @After
    public void closeDataBase() {
        Fixture.closeDataBase();
    }

    /**
     * The cast is unchecked because SCREENS holds plain Objects, so a wrong class in column 0
     * fails only at run time.
     */
    @SuppressWarnings("unchecked")
    private static AppCompatActivity start(Object[] screen) {
        return Fixture.start((Class<? extends AppCompatActivity>) screen[0]);
    }

    private static void choose(AppCompatActivity activity, Object[] screen, int itemId) {
        NavigationView nav = activity.findViewById((Integer) screen[2]);
        // Fires the item as if it were tapped, then idles the main looper so that any work the
        // listener posts, such as starting a screen or finishing, runs before the caller asserts.
        nav.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndHeadersNameTheContest() {
        // SCREENS is read by position: column 0 is the activity class, 1 the drawer layout, 2 the
        // navigation view and 3 the item that screen shows as checked. ITEMS pairs each item with
        // the class it opens, and the refusal test relies on its order.
        for (Object[] screen : SCREENS) {
            for (int i = 0; i < ITEMS.length; i++) {
                // A fresh activity is started for each item because a choice that leaves the
                // screen also finishes it; 6 screens by 6 items makes 36 launches.
                AppCompatActivity activity = start(screen);
                NavigationView nav = activity.findViewById((Integer) screen[2]);
                TextView header = nav.getHeaderView(0).findViewById(R.id.nav_textview_selected_contest_title);
                assertEquals("대회 : 클럽 리그", header.getText().toString());
                assertTrue(nav.getMenu().findItem((Integer) screen[3]).isChecked());

                int itemId = (Integer) ITEMS[i][0];
                choose(activity, screen, itemId);

                Intent next = shadowOf(activity).getNextStartedActivity();
                String where = screen[0] + " item " + i;
                // Choosing a screen's own item starts nothing and leaves the screen running. The
                // player screen is the exception: it restarts itself, so it takes the else branch
                // like any other item.
                if (itemId == (Integer) screen[3] && screen[0] != PlayerManageActivity.class) {
                    assertNull(where, next);
                    assertFalse(where, activity.isFinishing());
                } else {
                    assertEquals(where, ((Class<?>) ITEMS[i][1]).getName(), next.getComponent().getClassName());
                    assertTrue(where, activity.isFinishing());
                }
            }
        }
    }

    @Test
    public void screensRefuseTheContestScreensWithoutASelectedContest() {
        for (Object[] screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            // The selection flag is cleared only after the screen is built, so the screen opens
            // normally and only the drawer check sees no contest.
            Fixture.app().setContestSelect(false);
            // Indices 1 to 4 are the player, match, result and final items; the contest and
            // ranking items at 0 and 5 are not checked for refusal.
            for (int i = 1; i <= 4; i++) {
                if ((Integer) ITEMS[i][0] == (Integer) screen[3]) {
                    continue;
                }
                choose(activity, screen, (Integer) ITEMS[i][0]);
                String where = screen[0] + " item " + i;
                assertNull(where, shadowOf(activity).getNextStartedActivity());
                // The expected toast is two messages joined by CR LF; since nothing finishes, the
                // same activity serves every item.
                assertEquals(where, Fixture.text(R.string.label_title_no_selection_contest) + "\r\n"
                        + Fixture.text(R.string.label_title_prior_select_contest), Fixture.toast());
                assertFalse(where, activity.isFinishing());
            }
        }
    }

    @Test
    public void helpItemOpensTheScreensVideo() {
        for (Object[] screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            // The help action must report the item as handled and start a VIEW intent whose scheme
            // begins with http, which covers both http and https.
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
            Intent video = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, video.getAction());
            assertTrue(screen[0] + " " + video.getData(), video.getData().getScheme().startsWith("http"));
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeFinishing() {
        for (Object[] screen : SCREENS) {
            AppCompatActivity activity = start(screen);
            DrawerLayout drawer = activity.findViewById((Integer) screen[1]);
            // Passing false opens and closes the drawer without animation, so onBackPressed sees
            // the new state at once.
            drawer.openDrawer(GravityCompat.START, false);
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

            activity.onBackPressed();
            // Reference equality shows that Back with the drawer open created no dialog; it only
            // closed the drawer.
            assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
            drawer.closeDrawer(GravityCompat.START, false);

            activity.onBackPressed();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(confirm.isShowing());
            assertFalse(activity.isFinishing());
            // The screen stays alive while the dialog shows and finishes only once the positive
            // button is clicked and the looper has run.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(screen[0].toString(), activity.isFinishing());
        }
    }

    @Test
    public void teamRowScreenUsesItsToolbarAsTheActionBar() {
        // This screen has no drawer entry, so it is checked on its own: the toolbar and the
        // support action bar report the same title.
        activity_match_team_list_item_ivew activity = Fixture.start(activity_match_team_list_item_ivew.class);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("KDK 리그 매치", toolbar.getTitle().toString());
        assertEquals("KDK 리그 매치", activity.getSupportActionBar().getTitle().toString());
    }
}
