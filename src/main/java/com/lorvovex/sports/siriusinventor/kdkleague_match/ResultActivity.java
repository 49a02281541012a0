/*
 * Shows the stored games of the selected contest as an editable score list, saves the edited
 * scores, and turns them into per-player standings. onCreate reads the contest id from the
 * application object and fills a ResultListAdapter through loadingTeamInfoWithContestId, which
 * also collects the distinct player ids into mPlayerList; only then is the adapter attached. The
 * save button checks the scores with isScoreNumber and rewrites the game rows. The final button
 * also runs processGameResult, which reads the contest's point values and ranking method and
 * builds mFinalResultList, then saves it through saveFinalDataInDataBase and opens FinalResult.
 * The navigation drawer moves to the other screens, three of them only once a contest is selected.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class ResultActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Database access object, taken from getmDBControler on a new DataBaseControler; all loads,
     * deletes and inserts here go through it.
     */
    DataBaseControler   mDBControler;

    ListView            mContestList;
    ResultListAdapter mAdapter;

    MyApplicationGlobalVariables gMyAppVariables;

    /**
     * Its running value becomes the shown order in slot 0 of each item, so rows read 1, 2, 3 in
     * load order.
     */
    int mTotalGameCount = 0;            //Number of games loaded from the db

    /**
     * Static, so one value is shared by all instances of this activity. It is set in onCreate from
     * the application object and is the key for the contest queries, deletes and inserts here.
     */
    static String mConpetitionId = "";

    /**
     * Points per win, tie and loss and the ranking method. All are zero until getCompetitionData
     * fills them from the contest row inside processGameResult.
     */
    int mWinScore = 0;
    int mTieScore = 0;
    int mLoseScore = 0;
    int mRankingMethod = 0;

    /**
     * Distinct database player ids in first-seen order, filled by loadingTeamInfoWithContestId.
     * One standings entry is computed per id, and a -1 from the second or fourth player slot is
     * never added.
     */
    ArrayList<Integer> mPlayerList = new ArrayList<>();

    /**
     * Standings built by processGameResult and written by saveFinalDataInDataBase. The list is
     * cleared at the start of each computation so a second run does not append duplicate players.
     */
    ArrayList<GameResultOfPerson> mFinalResultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar_result);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout_result);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView =  findViewById(R.id.nav_view_result);
        navigationView.setNavigationItemSelectedListener(this);

        Menu nav_Menu = navigationView.getMenu();
        // Menu index 3 is checked to highlight this screen's entry; the index follows the menu's
        // item order, so reordering the menu changes which entry is highlighted.
        MenuItem nav_match = nav_Menu.getItem(3);
        nav_match.setChecked(true);

        // Null removes the tint so the drawer icons keep their own colors.
        navigationView.setItemIconTintList(null);

        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        View header = navigationView.getHeaderView(0);

        TextView navTitleTextView = header.findViewById(R.id.nav_textview_selected_contest_title);

        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();

        navTitleTextView.setText(getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName() );

        // Must be set before the loading call below, which queries the games with this id.
        mConpetitionId = gMyAppVariables.getgContestId();

        TextView contestSelectText = findViewById(R.id.textview_contest_title_resultactivity);

        contestSelectText.setText(gMyAppVariables.getContestName());

        getSupportActionBar().setTitle(getResources().getText(R.string.label_title_kdk_game_result).toString());

        mContestList = findViewById(R.id.listview_team_list_resultactivity);

        // Lets the score EditTexts inside each row take focus instead of the row itself.
        mContestList.setItemsCanFocus(true);

        mAdapter = new ResultListAdapter(this);

        // Data loading
        loadingTeamInfoWithContestId(mConpetitionId);

        // Runs after loading because the message depends on the adapter's row count.
        showMessages();

        // The adapter is filled before it is attached, so the first layout already shows the
        // loaded rows.
        mContestList.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

        Button saveButton = findViewById(R.id.btn_save_result_resultactivity);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // saveResultDataInDataBase deletes the stored rows first and then parses these
                // same score slots, so non-numeric text has to be caught here beforehand.
                if (!isScoreNumber()) {
                    return;
                }
                saveResultDataInDataBase();
                Toast.makeText(getApplicationContext(),getResources().getText(R.string.label_title_save_database).toString() ,Toast.LENGTH_SHORT).show();

            }
        });

        Button finalButton = findViewById(R.id.btn_process_final_result_resultactivity);
        finalButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Order matters. Standings are computed from the scores currently in the adapter,
                // then the game rows are rewritten, then the stored standings are replaced. A
                // blank or non-numeric score stops both buttons before anything is deleted.
                if (!isScoreNumber()) {
                    return;
                }
                processGameResult();
                saveResultDataInDataBase();
                saveFinalDataInDataBase();

                // This activity finishes after starting FinalResult, so going back does not return
                // to the edited list.
                Intent intentFinal = new Intent(ResultActivity.this, FinalResult.class);
                startActivity(intentFinal);
                finish();
            }
        });

    }

    /**
     * Picks the hint under the list: one text when no game rows were loaded, another asking the
     * user to save and continue otherwise.
     */
    private void showMessages() {

        TextView tTextViewMessage = findViewById(R.id.textview_message_resultactivity);

        if(mAdapter.getCount() == 0) {
            tTextViewMessage.setText(getResources().getText(R.string.label_message_no_team_made_with_players).toString());
        } else {
            tTextViewMessage.setText(getResources().getText(R.string.label_message_continue_working_after_save).toString());
        }

    }

    /**
     * Reads the first row of the contest data: column 3 is points for a win, 4 for a loss, 5 for a
     * tie and 6 the ranking method that processGameResult tests for 0 or 1. The cursor is closed
     * once the four values are copied.
     */
    private void getCompetitionData() {

        Cursor data;
        data = mDBControler.getCompetitionData(mConpetitionId);

        data.moveToFirst();

        mWinScore = data.getInt(3);
        mLoseScore = data.getInt(4);
        mTieScore = data.getInt(5);
        mRankingMethod = data.getInt(6);
        data.close();

    }

    /**
     * True when every score in the adapter is a number. Otherwise a toast asks for numbers and
     * nothing is saved.
     */
    private boolean isScoreNumber() {

        // An empty adapter passes, so both buttons go on to delete the stored rows and insert
        // nothing.
        for(int i=0;i<mAdapter.getCount();i++) {

            ResultListItem gListItem = (ResultListItem) mAdapter.getItem(i);

            try {
                // Only the two score slots are checked; the player id slots 12-15 were filled with
                // String.valueOf of database integers when loading, so they parse.
                Integer.parseInt(gListItem.getData(5).toString());
                Integer.parseInt(gListItem.getData(6).toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(),getResources().getText(R.string.message_input_only_number).toString() ,Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Builds one GameResultOfPerson per player id from the scores now in the adapter, then ranks
     * them. With points 3 for a win, 1 for a tie and 0 for a loss, a player who won 21-15, tied
     * 10-10 and lost 12-21 gets gameWinScore 3+1+0 = 4, sumScore 6+0-9 = -3, totalGameCount 3 and
     * winRate 1/3.
     */
    private void processGameResult() {

        // Loaded on each call so the point values and ranking method match the contest as
        // currently stored.
        getCompetitionData();

        mFinalResultList.clear();

        ArrayList<GameResultOfPerson> middleResultList = new ArrayList<>();

        for(int i=0;i<mPlayerList.size();i++) {

            GameResultOfPerson gResultPerson = new GameResultOfPerson(mPlayerList.get(i));

            int winCount = 0;
            int tieCount = 0;
            int loseCount = 0;

            int sumScore = 0; //Accumulated score difference of the player's team

            for(int gameCount = 0; gameCount< mAdapter.getCount(); gameCount++) {

                ResultListItem gCurrentGame =  (ResultListItem) mAdapter.getItem(gameCount);

                int team1Player1Id = Integer.parseInt(gCurrentGame.getData(12).toString());
                int team1Player2Id = Integer.parseInt(gCurrentGame.getData(13).toString());
                int team2Player1Id = Integer.parseInt(gCurrentGame.getData(14).toString());
                int team2Player2Id = Integer.parseInt(gCurrentGame.getData(15).toString());

                int team1Score = Integer.parseInt(gCurrentGame.getData(5).toString());
                int team2Score = Integer.parseInt(gCurrentGame.getData(6).toString());

                // Slots 12-13 hold team 1's player ids and 14-15 team 2's. A player found in team
                // 1 is not checked against team 2, and games without the player change nothing.
                if((team1Player1Id == gResultPerson.playerNo) || (team1Player2Id == gResultPerson.playerNo)) {

                    if(team1Score > team2Score) {
                        winCount++;
                    } else if(team1Score == team2Score) {
                        tieCount++;
                    } else {
                        loseCount++;
                    }

                    // The difference is taken from the player's side, so a 15-21 loss adds -6.
                    sumScore += (team1Score - team2Score);

                } else if((team2Player1Id == gResultPerson.playerNo) || (team2Player2Id == gResultPerson.playerNo)) {

                    if(team1Score > team2Score) {
                        loseCount++;
                    } else if(team1Score == team2Score) {
                        tieCount++;
                    } else {
                        winCount++;
                    }

                    sumScore += (team2Score - team1Score);

                }

            }

            // With points 3/1/0 and a record of 2 wins, 1 tie and 1 loss this gives 3*2 + 1*1 +
            // 0*1 = 7.
            int gameWinScore = mWinScore * winCount + mTieScore * tieCount + mLoseScore * loseCount;

            gResultPerson.winCount = winCount;
            gResultPerson.loseCount = loseCount;
            gResultPerson.tieCount = tieCount;
            gResultPerson.sumScore = sumScore;
            gResultPerson.gameWinScore = gameWinScore;
            gResultPerson.totalGameCount = winCount + loseCount + tieCount;
            // Every listed player came from at least one loaded row, so totalGameCount is at least
            // 1 here. The float cast gives fractions: 2 wins in 4 games is 0.5.
            gResultPerson.winRate = (float) winCount / gResultPerson.totalGameCount;

            middleResultList.add(gResultPerson);

        }

        /* Ranking: 1 plus the number of players ranked above, by the selected method */

        int[] rankingNumbers = new int[middleResultList.size()];

        // Method 0 ranks by points first, then score difference, then wins minus losses. A
        // player's rank is 1 plus the number of others strictly better, so full ties share a rank
        // and the next rank is skipped: points 7, 7 and 4 with equal differences give ranks 1, 1
        // and 3. Every pair is compared, so the cost grows with the square of the player count.
        if(mRankingMethod == 0) {

            for(int i=0;i<middleResultList.size();i++) {

                GameResultOfPerson gCurrentGameResult =  middleResultList.get(i);
                int rankingNumber = 1;

                for(int j=0;j<middleResultList.size();j++) {

                    if(i == j ) {
                        continue;
                    }

                    GameResultOfPerson gTempGameResult =  middleResultList.get(j);

                    if(gCurrentGameResult.gameWinScore < gTempGameResult.gameWinScore) {
                        rankingNumber++;
                    } else if(gCurrentGameResult.gameWinScore == gTempGameResult.gameWinScore) {

                        // Reached only when the points are equal; a larger difference for the
                        // other player pushes this one down.
                        if(gCurrentGameResult.sumScore < gTempGameResult.sumScore) {
                            rankingNumber++;
                        } else if ( gCurrentGameResult.sumScore == gTempGameResult.sumScore) {
                            if((gCurrentGameResult.winCount - gCurrentGameResult.loseCount) < (gTempGameResult.winCount - gTempGameResult.loseCount)) {
                                rankingNumber++;
                            }
                        }

                    }

                }

                rankingNumbers[i] = rankingNumber;

            }

        } else if(mRankingMethod == 1) {

            // Method 1 swaps the first two keys: score difference first, then points, then wins
            // minus losses. Ties share a rank as in method 0.
            for(int i=0;i<middleResultList.size();i++) {

                GameResultOfPerson gCurrentGameResult =  middleResultList.get(i);
                int rankingNumber = 1;

                for(int j=0;j<middleResultList.size();j++) {

                    if(i == j ) {
                        continue;
                    }

                    GameResultOfPerson gTempGameResult =  middleResultList.get(j);

                    if(gCurrentGameResult.sumScore < gTempGameResult.sumScore) {
                        rankingNumber++;
                    } else if ( gCurrentGameResult.sumScore == gTempGameResult.sumScore) {
                        if(gCurrentGameResult.gameWinScore < gTempGameResult.gameWinScore) {
                            rankingNumber++;
                        } else if(gCurrentGameResult.gameWinScore == gTempGameResult.gameWinScore) {
                            if ((gCurrentGameResult.winCount - gCurrentGameResult.loseCount) < (gTempGameResult.winCount - gTempGameResult.loseCount)) {
                                rankingNumber++;
                            }
                        }
                    }
                }

                rankingNumbers[i] = rankingNumber;

            }
        }

        /* Copy Middle Result List To Final Result List */

        for(int i=0;i<middleResultList.size();i++) {

            // The same objects move to the final list with their rank set; the list keeps player
            // order, not rank order.
            GameResultOfPerson tGameRes = middleResultList.get(i);
            tGameRes.ranking = rankingNumbers[i];

            mFinalResultList.add(tGameRes);
        }

        return;
    }

    /**
     * Replaces every stored game of the contest with the adapter rows, taking player ids from
     * slots 12-15 and scores from 5-6. Orders are renumbered 1, 2, 3 by list position, so gaps
     * left by deleted games close up; the team id kept in slot 11 is not passed.
     */
    private void saveResultDataInDataBase() {

        mDBControler.deleteAllTeamInfo(mConpetitionId);
        mDBControler.deleteAllResultInfo(mConpetitionId);

        /* Need to get the result & then save it into db */

        for(int i=0;i<mAdapter.getCount();i++) {

            ResultListItem gListItem = (ResultListItem) mAdapter.getItem(i);

            mDBControler.insertTeamData(
                    mConpetitionId, (i+ 1),
                    Integer.parseInt(gListItem.getData(12).toString()),
                    Integer.parseInt(gListItem.getData(13).toString()),
                    Integer.parseInt(gListItem.getData(14).toString()),
                    Integer.parseInt(gListItem.getData(15).toString()),
                    Integer.parseInt(gListItem.getData(5).toString()),
                    Integer.parseInt(gListItem.getData(6).toString())
            );
        }

        return;
    }

    /**
     * Replaces the contest's stored standings with mFinalResultList. That list holds data only
     * after processGameResult, so calling this first would only delete the old standings.
     */
    private void saveFinalDataInDataBase() {

        mDBControler.deleteGameResult(mConpetitionId);

        for(int i=0; i<mFinalResultList.size(); i++) {

            GameResultOfPerson gTempResult =  mFinalResultList.get(i);

            mDBControler.insertGameResult(
                    mConpetitionId,
                    gTempResult.ranking,
                    gTempResult.playerNo,
                    gTempResult.winCount,
                    gTempResult.loseCount,
                    gTempResult.tieCount,
                    gTempResult.gameWinScore,
                    gTempResult.sumScore,
                    gTempResult.totalGameCount,
                    gTempResult.winRate);

        }

        return;
    }

    /**
     * Adds one adapter row per stored game and collects distinct players. Column 0 is team id, 3-6
     * are player ids and 7-8 are scores. A -1 in column 4 or 6 means a one-player
     * team: its name lookup is skipped, the nickname stays null and the number stays -1.
     */
    private void loadingTeamInfoWithContestId(String p_contestId) {

        Cursor data;
        data = mDBControler.getTeamInfo(p_contestId);

        // An empty result leaves the cursor after the last row at once, so the loop body never
        // runs and no items are added.
        data.moveToFirst();

        while (!data.isAfterLast()) {

            mTotalGameCount++;

            String teamId = String.valueOf(data.getInt(0));

            String team1Score_inDB = String.valueOf(data.getInt(7));
            String team2Score_inDB = String.valueOf(data.getInt(8));

            int teamPlayer1_No_inDB = data.getInt(3);
            int teamPlayer2_No_inDB = data.getInt(4);
            int teamPlayer3_No_inDB = data.getInt(5);
            int teamPlayer4_No_inDB = data.getInt(6);

            // Duplicates are skipped with a linear contains check, so mPlayerList lists each
            // player once, in the order first met. Ids in the first and third player slots are
            // added whenever new; the second and fourth only when not -1.
            if(!mPlayerList.contains(teamPlayer1_No_inDB)) {
                mPlayerList.add(teamPlayer1_No_inDB);
            }

            if(teamPlayer2_No_inDB != -1) {
                if (!mPlayerList.contains(teamPlayer2_No_inDB)) {
                    mPlayerList.add(teamPlayer2_No_inDB);
                }
            }

            if(!mPlayerList.contains(teamPlayer3_No_inDB)) {
                mPlayerList.add(teamPlayer3_No_inDB);
            }

            if(teamPlayer4_No_inDB != -1) {
                if (!mPlayerList.contains(teamPlayer4_No_inDB)) {
                    mPlayerList.add(teamPlayer4_No_inDB);
                }
            }

            String teamPlayer2_Nickname = null;
            String teamPlayer4_Nickname = null;
            int teamPlayer2_Number = -1;
            int teamPlayer4_Number = -1;

            Cursor data_Name;
            // Each name lookup opens its own cursor, reading column 2 as the nickname and column 3
            // as the display number, and closes it before the next lookup.
            data_Name = mDBControler.getPlayerName(String.valueOf(teamPlayer1_No_inDB));

            data_Name.moveToFirst();

            String teamPlayer1_Nickname = data_Name.getString(2);
            int teamPlayer1_Number = data_Name.getInt(3);
            data_Name.close();

            if(teamPlayer2_No_inDB != -1) {
                data_Name = mDBControler.getPlayerName(String.valueOf(teamPlayer2_No_inDB));

                data_Name.moveToFirst();

                teamPlayer2_Nickname = data_Name.getString(2);
                teamPlayer2_Number = data_Name.getInt(3);
                data_Name.close();
            }

            data_Name = mDBControler.getPlayerName(String.valueOf(teamPlayer3_No_inDB));

            data_Name.moveToFirst();

            String teamPlayer3_Nickname = data_Name.getString(2);
            int teamPlayer3_Number = data_Name.getInt(3);
            data_Name.close();

            if(teamPlayer4_No_inDB != -1) {
                data_Name = mDBControler.getPlayerName(String.valueOf(teamPlayer4_No_inDB));

                data_Name.moveToFirst();

                teamPlayer4_Nickname = data_Name.getString(2);
                teamPlayer4_Number = data_Name.getInt(3);
                data_Name.close();
            }

            // The argument order differs from the storage order in ResultListItem: scores go to
            // slots 5-6, display numbers to 7-10 and database ids to 12-15. The shown order is the
            // list position, as on the game table and as the save stores it, even when a deleted
            // game left a gap in the stored orders.
            mAdapter.addItem(new ResultListItem(
                    String.valueOf(mTotalGameCount),
                    teamPlayer1_Nickname,teamPlayer2_Nickname,teamPlayer3_Nickname,teamPlayer4_Nickname,
                    String.valueOf(teamPlayer1_Number),String.valueOf(teamPlayer2_Number),
                    String.valueOf(teamPlayer3_Number),String.valueOf(teamPlayer4_Number),
                    team1Score_inDB,team2Score_inDB,teamId,
                    String.valueOf(teamPlayer1_No_inDB),
                    String.valueOf(teamPlayer2_No_inDB),
                    String.valueOf(teamPlayer3_No_inDB),
                    String.valueOf(teamPlayer4_No_inDB)
            ));

            // Advances to the next game row; the outer cursor is closed once the loop passes the
            // last row.
            data.moveToNext();
        }
        data.close();

        return;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it asks before finishing this activity, and
        // CANCEL just dismisses the dialog.
        DrawerLayout drawer = findViewById(R.id.drawer_layout_result);
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm Exit");
            builder.setMessage("Finish using this app?");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }});
            builder.setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }});
            builder.create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The settings action opens a guide link in whatever app handles ACTION_VIEW for it, then
        // logs. Any other item goes to the default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            String url = "https://videos.example/guide";

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

            Log.i("Video", "Video Playing....");

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Each destination starts its activity and finishes this one. The player, match and final
     * screens first require a selected contest; otherwise a two-line toast is shown and this
     * screen stays. The drawer is closed in every case, and true is returned so the item shows as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_menu_contest) {

            Intent intentMain = new Intent(ResultActivity.this, MainActivity.class);
            startActivity(intentMain);
            finish();

        } else if (id == R.id.nav_menu_player) {

            boolean isSelected = gMyAppVariables.getContestSelect();
            if(isSelected) {
                Intent intentMain = new Intent(ResultActivity.this, PlayerManageActivity.class);
                startActivity(intentMain);

                finish();

            } else {
                Toast.makeText(this,getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+getResources().getText(R.string.label_title_prior_select_contest).toString() ,Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_match) {

            boolean isSelected = gMyAppVariables.getContestSelect();
            if(isSelected) {

                Intent intentMain = new Intent(ResultActivity.this, MatchActivity.class);
                startActivity(intentMain);

                finish();

            } else {
                Toast.makeText(this,getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+getResources().getText(R.string.label_title_prior_select_contest).toString() ,Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_menu_result) {
            // Already on this screen
        } else if (id == R.id.nav_menu_final) {

            boolean isSelected = gMyAppVariables.getContestSelect();

            if(isSelected){

                Intent intentMain = new Intent(ResultActivity.this, FinalResult.class);
                startActivity(intentMain);

                finish();
            } else {
                Toast.makeText(this,getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+getResources().getText(R.string.label_title_prior_select_contest).toString() ,Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_menu_ranking) {

            Intent intentMain = new Intent(ResultActivity.this, PersonalResultActivity.class);
            startActivity(intentMain);
            finish();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout_result);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }
}
