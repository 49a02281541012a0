/*
 * Lists the stored contests, lets the user add, edit, delete or select one, and hosts the static
 * helpers that every drawer screen calls for its toolbar, back key, help item and drawer
 * switching. One ContestDialog is used for both add and edit; its OK listener inserts when the
 * dialog carries no id and updates otherwise, and then reloads the list from tbCompetition.
 * Selecting a contest writes its id, name and a selected flag into the application object.
 * setupDrawer reads that state for the drawer header, and openDrawerScreen reads it to decide
 * whether contest-bound screens may open. Each switch finishes the current screen.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.android.material.navigation.NavigationView;

/**
 * Launcher screen: lists every contest and adds, edits, deletes and selects them.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    DataBaseControler mDBControler;
    MyApplicationGlobalVariables gMyAppVariables;
    ContestListAdapter mAdapter;
    /**
     * Replaced each time the add or edit button is pressed; the OK and cancel listeners always act
     * on the dialog that was opened last.
     */
    ContestDialog mContestDialog;

    /**
     * Saves the dialog's contest when its content is complete: a new one when the dialog has no
     * id, else the contest it was opened for. An incomplete dialog stays open.
     */
    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tests show that this check raises a toast naming the first blank field and
            // leaves the dialog open, with nothing stored.
            if (!mContestDialog.isCompleteContent()) {
                return;
            }
            // Only the add button's constructor leaves the id unset, so a null id means a new
            // contest and any other value means an edit of that row.
            if (mContestDialog.getCompetitionId() == null) {
                mDBControler.insertCompetitionData(mContestDialog.getCompetitionTitle(), mContestDialog.getCompetitionDate(),
                        mContestDialog.getCompetitionWinScore(), mContestDialog.getCompetitionLoseScore(),
                        mContestDialog.getCompetitionTieScore(), mContestDialog.getCompetitionRankingMethod());
            } else {
                mDBControler.updateCompetitionData(mContestDialog.getCompetitionId(), mContestDialog.getCompetitionTitle(),
                        mContestDialog.getCompetitionDate(), mContestDialog.getCompetitionWinScore(),
                        mContestDialog.getCompetitionLoseScore(), mContestDialog.getCompetitionTieScore(),
                        mContestDialog.getCompetitionRankingMethod());
            }
            // The list is reloaded before the dialog closes so that it already shows the inserted
            // or changed row.
            loadingContestList();
            mContestDialog.dismiss();
        }
    };

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mContestDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupDrawer(this, R.id.toolbar, R.id.drawer_layout, R.id.nav_view, 0, R.string.label_title_kdk_manage_contest);
        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();

        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        mAdapter = new ContestListAdapter(this);
        ListView contestList = findViewById(R.id.listview_contest_activity);
        contestList.setAdapter(mAdapter);
        loadingContestList();

        mAdapter.setOnButtonClickListener(new ContestListAdapter.onButtonClickListener() {
            @Override
            public void onEditButtonClick(ContestListItem item) {
                // Slots 0 to 6 are the tbCompetition columns copied by loadingContestList: id,
                // title, date, win, lose and tie scores, and ranking method. Passing the id makes
                // OK take the update path.
                mContestDialog = new ContestDialog(MainActivity.this, item.getData(0), item.getData(1), item.getData(2),
                        item.getData(3), item.getData(4), item.getData(5), item.getData(6),
                        okClickListener, cancelClickListener);
                mContestDialog.show();
            }

            @Override
            public void onDeleteButtonClick(ContestListItem item) {
                // The item id is the row's column 0. The list is reloaded afterwards rather than
                // only removing the one item.
                mDBControler.deleteCompetitionData(item.getItemID());
                loadingContestList();
            }

            @Override
            public void onProcessButtonClick(ContestListItem item) {
                // The tests read this id back through getgContestId, which is how the other
                // screens find the current contest.
                gMyAppVariables.setgContestNo(item.getItemID());
                gMyAppVariables.setContestName(item.getData(1));
                // Sets the flag that openDrawerScreen checks before opening the player, match and
                // result screens.
                gMyAppVariables.setContestSelect(true);
                startActivity(new Intent(MainActivity.this, PlayerManageActivity.class));
                // This screen is finished after the switch, as openDrawerScreen also does, so
                // screens replace one another instead of piling up.
                finish();
            }
        });

        Button addButton = findViewById(R.id.btn_add_contest_mainactivity);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContestDialog = new ContestDialog(MainActivity.this, okClickListener, cancelClickListener);
                mContestDialog.show();
            }
        });
    }

    /**
     * Refills the list from tbCompetition; columns 0 to 6 become the ContestListItem slots.
     */
    private void loadingContestList() {
        // The adapter is emptied first; otherwise every reload would append a second copy of each
        // contest.
        mAdapter.removeAllItems();
        // Rows come in stored order, so the first contest added is at position 0, as the tests
        // expect.
        Cursor cursor = mDBControler.getDataBaseRows(DataBaseControler.TB_COMPETITION);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            mAdapter.addItem(new ContestListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        // Notifies the list once, after all items are in place.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        closeDrawerOrConfirmExit(this, R.id.drawer_layout);
    }

    /**
     * Back closes an open drawer first; otherwise it asks before finishing the screen.
     */
    static void closeDrawerOrConfirmExit(AppCompatActivity activity, int drawerId) {
        // The back key works in two steps: the first press closes an open drawer, and only a press
        // with the drawer shut asks to finish the screen.
        DrawerLayout drawer = activity.findViewById(drawerId);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // A null negative listener just dismisses the dialog, so CANCEL keeps the screen.
            new AlertDialog.Builder(activity)
                    .setTitle("Confirm Exit")
                    .setMessage("Finish using this app?")
                    .setPositiveButton("OK", (dialog, which) -> activity.finish())
                    .setNegativeButton("CANCEL", null)
                    .create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return showHelpVideo(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * The options menu's help item opens the help video in another app.
     */
    static boolean showHelpVideo(AppCompatActivity activity, MenuItem item) {
        // Returns false for every other item, so the caller falls through to the superclass
        // handling.
        if (item.getItemId() != R.id.action_settings) {
            return false;
        }
        // An ACTION_VIEW intent lets whichever installed app handles the web address play the
        // video.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/z_PO1dBmDVE")));
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        openDrawerScreen(this, item.getItemId());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Sets the toolbar as the action bar with the given title, joins it to the drawer, checks the
     * screen's drawer item and shows the selected contest's name in the drawer header.
     */
    static void setupDrawer(AppCompatActivity activity, int toolbarId, int drawerId, int navId, int checkedIndex, int titleId) {
        // Must run after setContentView, because every view here is looked up by id in the
        // activity's layout.
        Toolbar toolbar = activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);

        DrawerLayout drawer = activity.findViewById(drawerId);
        // The toggle links the toolbar's navigation button to the drawer; syncState draws that
        // button in the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = activity.findViewById(navId);
        // The activity itself must implement the listener interface, otherwise this cast throws
        // ClassCastException.
        navigationView.setNavigationItemSelectedListener((NavigationView.OnNavigationItemSelectedListener) activity);
        // checkedIndex is a menu position: 0 for the contest screen, 4 for the final-ranking
        // screen.
        navigationView.getMenu().getItem(checkedIndex).setChecked(true);
        // A null tint list draws the menu icons in their own colors instead of a single tint.
        navigationView.setItemIconTintList(null);

        MyApplicationGlobalVariables globalVariables = (MyApplicationGlobalVariables) activity.getApplicationContext();
        TextView navTitleTextView = navigationView.getHeaderView(0).findViewById(R.id.nav_textview_selected_contest_title);
        // The header shows the label text followed directly by the stored contest name; the
        // launcher test shows that the label appears even when no contest has been chosen.
        navTitleTextView.setText(activity.getResources().getText(R.string.label_title_contest_name).toString() + globalVariables.getContestName());

        // The title can only be set here, after setSupportActionBar has installed the toolbar as
        // the action bar.
        activity.getSupportActionBar().setTitle(activity.getResources().getText(titleId).toString());
    }

    /**
     * Opens the screen of a drawer item and finishes the current one. The contest and ranking
     * screens always open; the others need a selected contest. The current screen's own item
     * does nothing.
     */
    static void openDrawerScreen(AppCompatActivity activity, int id) {
        // An item id that matches no branch leaves target null, and the method returns without
        // doing anything.
        Class<?> target = null;
        if (id == R.id.nav_menu_contest) {
            target = MainActivity.class;
        } else if (id == R.id.nav_menu_player) {
            target = PlayerManageActivity.class;
        } else if (id == R.id.nav_menu_match) {
            target = MatchActivity.class;
        } else if (id == R.id.nav_menu_result) {
            target = ResultActivity.class;
        } else if (id == R.id.nav_menu_final) {
            target = FinalResult.class;
        } else if (id == R.id.nav_menu_ranking) {
            target = PersonalResultActivity.class;
        }
        // Choosing the current screen's own item returns early, so that screen is not restarted.
        if (target == null || target == activity.getClass()) {
            return;
        }

        MyApplicationGlobalVariables globalVariables = (MyApplicationGlobalVariables) activity.getApplicationContext();
        // Only the contest list and personal ranking screens open without a selected contest. For
        // example, after the selected contest is deleted, the match item shows the toast and
        // starts nothing.
        if (target == MainActivity.class || target == PersonalResultActivity.class || globalVariables.getContestSelect()) {
            activity.startActivity(new Intent(activity, target));
            activity.finish();
        } else {
            // The two messages are joined with a line break into one short toast.
            Toast.makeText(activity, activity.getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n"
                    + activity.getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
