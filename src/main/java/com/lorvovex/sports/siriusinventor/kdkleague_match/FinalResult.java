/*
 * Shows the final ranking of the selected contest as a read-only list. onCreate sets up the shared
 * drawer and toolbar through MainActivity's static helpers, titles the screen with the contest
 * name held in the application object, and then fills a FinalListAdapter from the contest's
 * tbGameResult rows. Each result row needs a second query for the player's name, so loading makes
 * one extra cursor per player. When nothing was loaded, a message replaces the empty list.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Final ranking of the selected contest, as ResultActivity stored it in tbGameResult.
 */
public class FinalResult extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    DataBaseControler mDBControler;
    FinalListAdapter mAdapter;

    /**
     * The list must be filled before the empty check at the end, because that check reads the
     * adapter's count to decide whether to show the message.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_result);

        // Index 4 is this screen's position in the drawer menu, so that item shows as checked.
        MainActivity.setupDrawer(this, R.id.toolbar_final, R.id.drawer_layout_final, R.id.nav_view_final, 4, R.string.label_title_kdk_final_rank);

        MyApplicationGlobalVariables gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();
        TextView contestTitle = findViewById(R.id.textview_contest_title_finalactivity);
        contestTitle.setText(gMyAppVariables.getContestName());

        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();
        mAdapter = new FinalListAdapter(this);
        loadingFinalResult(gMyAppVariables.getgContestId());
        ListView resultList = findViewById(R.id.listview_result_list_finalactivity);
        resultList.setAdapter(mAdapter);

        // A count of zero means the contest has no tbGameResult rows, so the message replaces the
        // empty list.
        if (mAdapter.getCount() == 0) {
            TextView message = findViewById(R.id.textview_message_finalactivity);
            message.setText(getResources().getText(R.string.label_message_not_made_finial).toString());
        }
    }

    /**
     * tbGameResult columns: 1 ranking, 2 playerNo, 4 winCount, 5 loseCount, 6 tieCount,
     * 7 gameWinScore, 8 sumScore. The rows come ordered by ranking.
     */
    private void loadingFinalResult(String contestId) {
        // Rows come in ranking order, and items are added in that same order, so adapter position
        // 0 is the first-ranked player.
        Cursor result = mDBControler.getFinalResultInfo(contestId);
        for (result.moveToFirst(); !result.isAfterLast(); result.moveToNext()) {
            // Column 2 holds the playerNo, which is turned into text for the name query; column 2
            // of the player cursor is then read as the name.
            Cursor player = mDBControler.getPlayerName(String.valueOf(result.getInt(2)));
            player.moveToFirst();
            // The item takes the tie count before the lose count and the sum score before the
            // game-win score, so the column indexes passed are 4, 6, 5, then 8, 7 rather than in
            // rising order.
            mAdapter.addItem(new FinalListItem(String.valueOf(result.getInt(1)), player.getString(2),
                    String.valueOf(result.getInt(4)), String.valueOf(result.getInt(6)), String.valueOf(result.getInt(5)),
                    String.valueOf(result.getInt(8)), String.valueOf(result.getInt(7))));
            // Each player cursor is closed inside the loop, so only one is open at any time.
            player.close();
        }
        result.close();
    }

    @Override
    public void onBackPressed() {
        MainActivity.closeDrawerOrConfirmExit(this, R.id.drawer_layout_final);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MainActivity.showHelpVideo(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Opening another screen finishes this one, and the drawer is still closed so it does not stay
     * open if the switch is refused.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity.openDrawerScreen(this, item.getItemId());
        DrawerLayout drawer = findViewById(R.id.drawer_layout_final);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
