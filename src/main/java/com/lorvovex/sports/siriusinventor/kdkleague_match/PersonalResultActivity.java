/*
 * Shows a ranking of players built from the final results of one or more contests, with their
 * wins, draws, losses, score difference and points summed across the contests the user selects. On
 * start the contest table is read into a full list and a selected list, and the dialog's title and
 * checkbox arrays are built from them with every contest checked. Each time the ranking is
 * rebuilt, the selected contests' final-result rows are read and summed per player name. Players
 * are then ranked by points or by score difference, depending on the radio buttons, and a fresh
 * adapter is attached to the list. The share button and the drawer menu both work from this shared
 * state: sharing sends the adapter's current rows as plain text, and the drawer opens the other
 * screens.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PersonalResultActivity extends AppCompatActivity
	implements NavigationView.OnNavigationItemSelectedListener {

	ListView                    mContestList;
	PersonRankListAdapter       mAdapter;

	Button                      mSelectContestButton;
	TextView                    mSelectedContestTextView;
	TextView                    mMessageTextView;

	/**
	 * Checked flags for the contest dialog, one for each entry of mAllContestList at the same
	 * index; the dialog writes the user's toggles straight into this array, and
	 * resetContestListFromSelect reads them back.
	 */
	boolean[]                   mSelectedContestBoolean;
	/**
	 * Contest titles shown in the dialog, index-aligned with mAllContestList and
	 * mSelectedContestBoolean.
	 */
	CharSequence[]              mSelectedContestCharSequence;

	/**
	 * mAllContestList holds every contest row in table order; mSelectedContestList is the subset
	 * whose results are summed into the ranking.
	 */
	List<ContestListItemInfoForRank>    mSelectedContestList,mAllContestList;
	/**
	 * Working lists reused by both ranking loaders: per-contest rows, then one summed row per
	 * player; both loaders clear them first, so only the latest rebuild's data remains.
	 */
	List<PersonalListItem>              mTempPersonListItem,mTempSumPersonListItem,mSortedPersonListItem;
	List<String>                        mConfirmPlayerNam;

	RadioButton                         mGainLossPriorCtrl,mGamePointPriorCtrl;

	MyApplicationGlobalVariables        gMyAppVariables;
	DataBaseControler	                mDBControler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_ranking);

		final AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// All later database reads in this activity (contest table, final results, player names)
		// go through this controller.
		mDBControler = ((new DataBaseControler(getApplicationContext())).getmDBControler());

		mSelectedContestList    =   new ArrayList<>();
		mTempPersonListItem     =   new ArrayList<PersonalListItem>();
		mTempSumPersonListItem  =   new ArrayList<PersonalListItem>();
		mSortedPersonListItem   =   new ArrayList<>();
		mConfirmPlayerNam       =   new ArrayList<String>();
		mAllContestList         =   new ArrayList<ContestListItemInfoForRank>();
		mMessageTextView        =   (TextView)findViewById(R.id.textview_message_personalactivity);
		mSelectedContestTextView=   (TextView)findViewById(R.id.txtView_select_contest_info_personalrankactivity);

		mMessageTextView.setText(R.string.label_message_show_all_contest_selected);
		mSelectedContestTextView.setText(R.string.label_message_selected_all_contest);

		mSelectContestButton    =   (Button)findViewById(R.id.btn_select_contest_personalrankactivity);
		mGainLossPriorCtrl      =   (RadioButton)findViewById(R.id.rb_contest_gainloss_order_personal_rank);
		mGamePointPriorCtrl     =   (RadioButton)findViewById(R.id.rb_contest_game_point_order_personal_rank);

		gMyAppVariables 		=	((MyApplicationGlobalVariables)getApplicationContext());

		// Both radio buttons trigger the same rebuild, which reads mGainLossPriorCtrl's checked
		// state to choose the ranking priority.
		mGainLossPriorCtrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAllPersonalRankAsSelectedOption();
			}
		});

		mGamePointPriorCtrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAllPersonalRankAsSelectedOption();
			}
		});

		// The dialog is built on each click from the current arrays, so it reopens with the checks
		// last written into mSelectedContestBoolean.
		mSelectContestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				(new AlertDialog.Builder(PersonalResultActivity.this))
					.setTitle("Select Contests")
					.setMultiChoiceItems(mSelectedContestCharSequence, mSelectedContestBoolean, new DialogInterface.OnMultiChoiceClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						}
					})
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The selected list must be rebuilt from the flags before the ranking
							// is recomputed, because the ranking loaders iterate
							// mSelectedContestList.
							resetContestListFromSelect();
							showAllPersonalRankAsSelectedOption();
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
			}
		});

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_personalrank);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_personalrank);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_personalrank);
		navigationView.setNavigationItemSelectedListener(this);

		// Marks the drawer item at position 5 as the current screen; this is positional, so
		// reordering the drawer menu changes which item is highlighted.
		navigationView.getMenu().getItem(5).setChecked(true);
		navigationView.setItemIconTintList(null);

		TextView mTitleContestName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_textview_selected_contest_title);
		final MyApplicationGlobalVariables myApp = ((MyApplicationGlobalVariables)getApplicationContext());
		String title = getResources().getText(R.string.label_title_contest_name).toString() + myApp.getContestName();
		mTitleContestName.setText(title);

		getSupportActionBar().setTitle(getResources().getText(R.string.label_manage_kdk_personal_ranking).toString());

		Button btnSendKakaoTalk = (Button)findViewById(R.id.btn_send_kakaotalk_personal);
		btnSendKakaoTalk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareContents(myApp.getContestName());
			}
		});

		// This adapter is replaced by the ranking loaders, which each build and attach a new one.
		mAdapter    = new PersonRankListAdapter(this);
		mContestList = (ListView)findViewById(R.id.listview_result_list_personalactivity);

		// Order matters: the contests must be loaded before settingContestListInfo sizes its
		// arrays from mAllContestList. mContestList must already be found, because the ranking
		// loader calls setAdapter on it.
		loadingContestListFromDataBase();
		settingContestListInfo();
		showAllPersonalRankAsSelectedOption();

		// By now mAdapter refers to the adapter just rebuilt by
		// showAllPersonalRankAsSelectedOption, so this attaches the same filled adapter again.
		mContestList.setAdapter(mAdapter);
	}

	/**
	 * Uses the gain/loss priority only when that button is checked; in every other case, including
	 * neither button checked, it ranks by game points.
	 */
	private void showAllPersonalRankAsSelectedOption() {
		if (mGainLossPriorCtrl.isChecked())
			loadingDataBasePerPlayerAsGainsOrLosses();
		else
			loadingDataBasePerPlayerAsGamePoint();
	}

	/**
	 * Sends the current ranking as plain text through the system share chooser, with the contest
	 * name as subject and title; the text is whatever the adapter holds at the moment of the
	 * click.
	 */
	private void shareContents(String contest_title) {
		Intent shareItt = new Intent(android.content.Intent.ACTION_SEND);
		shareItt.addCategory(Intent.CATEGORY_DEFAULT);
		shareItt.putExtra(Intent.EXTRA_SUBJECT, contest_title+"\r\n");

		String textResult = getWholeGameResult();
		shareItt.putExtra(Intent.EXTRA_TEXT,textResult);
		shareItt.putExtra(android.content.Intent.EXTRA_TITLE, contest_title);
		shareItt.setType("text/plain");
		startActivity(Intent.createChooser(shareItt, "대진표 Manager"));
	}

	/**
	 * Builds the share text from the adapter's rows in display order. It starts with a fixed
	 * header, then adds one CRLF-separated line per row with data slots 0 to 6 (rank, name, win,
	 * draw, loss, score difference, points) joined by fixed runs of spaces. An empty adapter
	 * yields just the header.
	 */
	public String getWholeGameResult()
	{
		String fullString;
		int     count = mAdapter.getCount();

		String headerInfo = "순   이름   승 무 패  득실 승점";
		fullString = headerInfo;

		for (int i = 0; i < count; i++) {
			PersonalListItem    pInfo = (PersonalListItem)mAdapter.getItem(i);
			fullString += "\r\n" +
					pInfo.getData(0) + "     " +	//	순위
					pInfo.getData(1) + "     " +	//	이름
					pInfo.getData(2) + "   " +
					pInfo.getData(3) + "   " +
					pInfo.getData(4) + "    " +
					pInfo.getData(5) + "   " +	//	득실
					pInfo.getData(6);	//	승점
		}

		return fullString;
	}

	/**
	 * Reads every contest row, taking column 0 as the id and column 1 as the title. Each contest
	 * goes into both the full and selected lists, so all contests start selected. On an empty
	 * table moveToFirst leaves the cursor after the last row, so the loop is skipped.
	 */
	private void loadingContestListFromDataBase() {
		Cursor cursor;
		cursor = mDBControler.getDataBaseRows(DataBaseControler.TB_COMPETITION);
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			ContestListItemInfoForRank mContest = new ContestListItemInfoForRank(cursor.getInt(0), cursor.getString(1));
			mSelectedContestList.add(mContest);
			mAllContestList.add(mContest);
			cursor.moveToNext();
		}
		cursor.close();
	}

	/**
	 * Rebuilds the selected list from the dialog flags. Index i in mSelectedContestBoolean maps to
	 * mAllContestList.get(i), so the two must stay aligned. If nothing is checked, the label is
	 * blank and the next ranking is empty.
	 */
	private void resetContestListFromSelect() {
		mSelectedContestList.clear();

		String contestTitle = "";
		// Titles are joined with CRLF without a leading separator. For example, checked titles X
		// and Z give "X\r\nZ".
		for (int i = 0; i < mSelectedContestBoolean.length; i++) {
			if (mSelectedContestBoolean[i]) {
				mSelectedContestList.add(mAllContestList.get(i));
				if (contestTitle.length() == 0)
					contestTitle = mAllContestList.get(i).contestTitle;
				else
					contestTitle += "\r\n" + mAllContestList.get(i).contestTitle;
			}
		}

		mSelectedContestTextView.setText(contestTitle);
		// A scrolling movement method lets a long list of titles scroll inside the label.
		mSelectedContestTextView.setMovementMethod(new ScrollingMovementMethod());
	}
	/**
	 * Sizes both dialog arrays to the full contest count and checks every entry, matching the
	 * all-selected state set by loadingContestListFromDataBase; it must run after that method.
	 */
	private void settingContestListInfo() {
		mSelectedContestCharSequence = new CharSequence[mAllContestList.size()];
		mSelectedContestBoolean = new boolean[mAllContestList.size()];

		String  contestTitle = "";

		for (int i = 0; i < mAllContestList.size(); i++) {
			mSelectedContestCharSequence[i] = mAllContestList.get(i).contestTitle;
			mSelectedContestBoolean[i] = true;

			if (contestTitle.length() == 0)
				contestTitle =  mAllContestList.get(i).contestTitle;
			else
				contestTitle += "\r\n" + mAllContestList.get(i).contestTitle;
		}

		mSelectedContestTextView.setText(contestTitle);
		mSelectedContestTextView.setMovementMethod(new ScrollingMovementMethod());
	}

	/**
	 * Rebuilds the ranking with game points first. It reads the final-result rows of each selected
	 * contest, sums them per player name, assigns ranks, sorts by rank and fills a new adapter
	 * that replaces the list's current one.
	 */
	private void	loadingDataBasePerPlayerAsGamePoint() {
		mTempPersonListItem.clear();		//	임시 데이터(개인별 대회 순위)
		mTempSumPersonListItem.clear();		//	각 선수별 합계
		mSortedPersonListItem.clear();		//	순서별 결과(index 별 순위)
		mConfirmPlayerNam.clear();	//	신규 선수 저장.(중복 방지)

		if (mAdapter != null) {
			mAdapter = null;
		}
		mAdapter = new PersonRankListAdapter(this);

		//	최종 순위 정보 가져오기.
		for (int k = 0; k < mSelectedContestList.size(); k++) {
			ContestListItemInfoForRank mSelectedContest = mSelectedContestList.get(k);
			Cursor mFinalResultCursor = mDBControler.getFinalResultInfo(String.valueOf(mSelectedContest.contestid));
			for (mFinalResultCursor.moveToFirst() ; mFinalResultCursor.isAfterLast() == false ;
				 mFinalResultCursor.moveToNext()) {
				// Result cursor columns used: 1 becomes slot 0, 2 is the player id, and 4, 6, 5,
				// 8, 7 fill slots 2 to 6. Columns 6 and 5 are read in that order, so draw comes
				// from column 6 and loss from column 5.
				int iPlayerid = mFinalResultCursor.getInt(2);
				Cursor mPlayerInfo = mDBControler.getPlayerName(String.valueOf(iPlayerid));
				// The name is read from the first row of the player cursor, so each player id is
				// expected to resolve to at least one row.
				mPlayerInfo.moveToFirst();
				PersonalListItem   mPersonalItem = new PersonalListItem(String.valueOf(mFinalResultCursor.getInt(1)),
						mPlayerInfo.getString(2),
						String.valueOf(mFinalResultCursor.getInt(4)),
						String.valueOf(mFinalResultCursor.getInt(6)),
						String.valueOf(mFinalResultCursor.getInt(5)),
						String.valueOf(mFinalResultCursor.getInt(8)),
						String.valueOf(mFinalResultCursor.getInt(7)));
				mPlayerInfo.close();

				mTempPersonListItem.add(mPersonalItem);
			}
			mFinalResultCursor.close();
		}

		// Each name is summed once, at its first appearance, with every later row whose trimmed
		// name matches; mConfirmPlayerNam skips the later rows. Example: rows for A with wins 2
		// and 3 and points 6 and 9 give one A row with 5 wins and 15 points.
		for (int i = 0; i < mTempPersonListItem.size(); i++) {
			PersonalListItem    mIndexItem = mTempPersonListItem.get(i);
			String              mFindPlayerName = mIndexItem.mData[1];

			if (!mConfirmPlayerNam.contains(mFindPlayerName)) {	//	중복되지 않게 하기 위해서.
				mConfirmPlayerNam.add(mFindPlayerName);
				// The slots hold decimal strings written from cursor integers, so Integer.valueOf
				// parses them back.
				int win 	= Integer.valueOf(mIndexItem.mData[2]);
				int draw 	= Integer.valueOf(mIndexItem.mData[3]);
				int lose 	= Integer.valueOf(mIndexItem.mData[4]);
				int gainsLosses = Integer.valueOf(mIndexItem.mData[5]);
				int winScore = Integer.valueOf(mIndexItem.mData[6]);

				for (int j = i + 1; j < mTempPersonListItem.size(); j++) {
					PersonalListItem  mFindSumItem = mTempPersonListItem.get(j);
					if (mFindPlayerName.trim().compareTo(mFindSumItem.mData[1].trim()) == 0) {
						win 	+= Integer.valueOf(mFindSumItem.mData[2]);
						draw 	+= Integer.valueOf(mFindSumItem.mData[3]);
						lose 	+= Integer.valueOf(mFindSumItem.mData[4]);
						gainsLosses += Integer.valueOf(mFindSumItem.mData[5]);
						winScore += Integer.valueOf(mFindSumItem.mData[6]);
					}
				}

				//	검색 대상이 아니므로, 일단 0을 넣음.
				PersonalListItem    mSumItem = new PersonalListItem("0",
						mFindPlayerName,
						String.valueOf(win),
						String.valueOf(draw),
						String.valueOf(lose),
						String.valueOf(gainsLosses),
						String.valueOf(winScore));

				mTempSumPersonListItem.add(mSumItem);
			}
		}

		//	이제 순위를 다시 산정해 줌.
		for (int index=0;index<mTempSumPersonListItem.size();index++) {
			// Rank is 1 plus the number of other players strictly ahead, so ties share a rank and
			// the next rank skips. Here getWinScore decides first and getGainsLosses breaks ties.
			// Example: A 10/+5, B 10/+5, C 10/+9, D 8/+20 gives C 1, A 2, B 2, D 4.
			int iOrder = 1;
			for (int k=0;k<mTempSumPersonListItem.size();k++) {
				if (index == k)
					continue;
				if (mTempSumPersonListItem.get(index).getWinScore()<mTempSumPersonListItem.get(k).getWinScore())
					iOrder++;
				else if ((mTempSumPersonListItem.get(index).getWinScore()==mTempSumPersonListItem.get(k).getWinScore())&&
						 (mTempSumPersonListItem.get(index).getGainsLosses()<mTempSumPersonListItem.get(k).getGainsLosses()))
					iOrder++;
			}
			mTempSumPersonListItem.get(index).setOrder(iOrder);
		}


		// Sorts ascending by the computed rank. Collections.sort is stable, so players who share a
		// rank keep the order in which they first appeared in the results.
		Collections.sort(mTempSumPersonListItem,new OrderAscCompare());

		// Copies each ranked row into a new item for the new adapter, keeping all seven slots in
		// the same order.
		for (int i=0;i<mTempSumPersonListItem.size();i++) {
			mAdapter.addItem(new PersonalListItem(mTempSumPersonListItem.get(i).mData[0],
					mTempSumPersonListItem.get(i).mData[1],
					mTempSumPersonListItem.get(i).mData[2],
					mTempSumPersonListItem.get(i).mData[3],
					mTempSumPersonListItem.get(i).mData[4],
					mTempSumPersonListItem.get(i).mData[5],
					mTempSumPersonListItem.get(i).mData[6]));
		}

		// Attaching here is what refreshes the visible list after a radio button or dialog change.
		mContestList.setAdapter(mAdapter);
	}

	/**
	 * Same pipeline as loadingDataBasePerPlayerAsGamePoint (same cursor columns, same per-name
	 * summing, same sort), differing only in which total decides the rank first. Both write the
	 * same shared working lists and mAdapter, so whichever ran last determines what is shown and
	 * shared.
	 */
	private void	loadingDataBasePerPlayerAsGainsOrLosses() {
		mTempPersonListItem.clear();		//	임시 데이터(개인별 대회 순위)
		mTempSumPersonListItem.clear();		//	각 선수별 합계
		mSortedPersonListItem.clear();		//	순서별 결과(index 별 순위)
		mConfirmPlayerNam.clear();	//	신규 선수 저장.(중복 방지)

		if (mAdapter != null) {
			mAdapter = null;
		}
		mAdapter = new PersonRankListAdapter(this);

		//	최종 순위 정보 가져오기.
		for (int k = 0; k < mSelectedContestList.size(); k++) {
			ContestListItemInfoForRank mSelectedContest = mSelectedContestList.get(k);
			Cursor mFinalResultCursor = mDBControler.getFinalResultInfo(String.valueOf(mSelectedContest.contestid));
			for (mFinalResultCursor.moveToFirst() ; mFinalResultCursor.isAfterLast() == false ;
				 mFinalResultCursor.moveToNext()) {
				int iPlayerid = mFinalResultCursor.getInt(2);
				Cursor mPlayerInfo = mDBControler.getPlayerName(String.valueOf(iPlayerid));
				mPlayerInfo.moveToFirst();
				PersonalListItem   mPersonalItem = new PersonalListItem(String.valueOf(mFinalResultCursor.getInt(1)),
						mPlayerInfo.getString(2),
						String.valueOf(mFinalResultCursor.getInt(4)),
						String.valueOf(mFinalResultCursor.getInt(6)),
						String.valueOf(mFinalResultCursor.getInt(5)),
						String.valueOf(mFinalResultCursor.getInt(8)),
						String.valueOf(mFinalResultCursor.getInt(7)));
				mPlayerInfo.close();

				mTempPersonListItem.add(mPersonalItem);
			}
			mFinalResultCursor.close();
		}

		// Per-name aggregation identical to the game-point version: the first row for a name sums
		// later rows whose trimmed names match.
		for (int i = 0; i < mTempPersonListItem.size(); i++) {
			PersonalListItem    mIndexItem = mTempPersonListItem.get(i);
			String              mFindPlayerName = mIndexItem.mData[1];

			if (!mConfirmPlayerNam.contains(mFindPlayerName)) {	//	중복되지 않게 하기 위해서.
				mConfirmPlayerNam.add(mFindPlayerName);
				int win 	= Integer.valueOf(mIndexItem.mData[2]);
				int draw 	= Integer.valueOf(mIndexItem.mData[3]);
				int lose 	= Integer.valueOf(mIndexItem.mData[4]);
				int gainsLosses = Integer.valueOf(mIndexItem.mData[5]);
				int winScore = Integer.valueOf(mIndexItem.mData[6]);

				for (int j = i + 1; j < mTempPersonListItem.size(); j++) {
					PersonalListItem  mFindSumItem = mTempPersonListItem.get(j);
					if (mFindPlayerName.trim().compareTo(mFindSumItem.mData[1].trim()) == 0) {
						win 	+= Integer.valueOf(mFindSumItem.mData[2]);
						draw 	+= Integer.valueOf(mFindSumItem.mData[3]);
						lose 	+= Integer.valueOf(mFindSumItem.mData[4]);
						gainsLosses += Integer.valueOf(mFindSumItem.mData[5]);
						winScore += Integer.valueOf(mFindSumItem.mData[6]);
					}
				}

				//	검색 대상이 아니므로, 일단 0을 넣음.
				PersonalListItem    mSumItem = new PersonalListItem("0",
						mFindPlayerName,
						String.valueOf(win),
						String.valueOf(draw),
						String.valueOf(lose),
						String.valueOf(gainsLosses),
						String.valueOf(winScore));

				mTempSumPersonListItem.add(mSumItem);
			}
		}

		//	이제 순위를 다시 산정해 줌.
		for (int index=0;index<mTempSumPersonListItem.size();index++) {
			// Same ranking rule with the priority reversed: getGainsLosses decides first and
			// getWinScore breaks ties. Example: A +5/10, B +5/12, C +9/3 gives C 1, B 2, A 3.
			int iOrder = 1;
			for (int k=0;k<mTempSumPersonListItem.size();k++) {
				if (index == k)
					continue;
				if (mTempSumPersonListItem.get(index).getGainsLosses()<mTempSumPersonListItem.get(k).getGainsLosses())
					iOrder++;
				else if ((mTempSumPersonListItem.get(index).getGainsLosses()==mTempSumPersonListItem.get(k).getGainsLosses())&&
						 (mTempSumPersonListItem.get(index).getWinScore()<mTempSumPersonListItem.get(k).getWinScore()))
					iOrder++;
			}
			mTempSumPersonListItem.get(index).setOrder(iOrder);
		}


		// The stable sort keeps tied players in first-appearance order, as in the game-point
		// version.
		Collections.sort(mTempSumPersonListItem,new OrderAscCompare());

		for (int i=0;i<mTempSumPersonListItem.size();i++) {
			mAdapter.addItem(new PersonalListItem(mTempSumPersonListItem.get(i).mData[0],
					mTempSumPersonListItem.get(i).mData[1],
					mTempSumPersonListItem.get(i).mData[2],
					mTempSumPersonListItem.get(i).mData[3],
					mTempSumPersonListItem.get(i).mData[4],
					mTempSumPersonListItem.get(i).mData[5],
					mTempSumPersonListItem.get(i).mData[6]));
		}

		// Replaces the list's adapter with the one rebuilt from the current selection.
		mContestList.setAdapter(mAdapter);
	}


	/**
	 * Orders items by getOrder ascending, returning -1, 0 or 1 instead of a difference of the two
	 * values.
	 */
	static class OrderAscCompare implements Comparator<PersonalListItem> {
		@Override
		public int compare(PersonalListItem arg0, PersonalListItem arg1) {
			if (arg0.getOrder() > arg1.getOrder()) {
				return 1;
			} else if (arg0.getOrder() < arg1.getOrder()) {
				return -1;
			} else {
				return 0;
			}
		}
	}


	/**
	 * Closes the drawer if it is open; otherwise it asks for confirmation and finishes the
	 * activity only on OK, so Cancel keeps the screen open.
	 */
	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_personalrank);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
			alert.setTitle("Confirm Exit");
			alert.setMessage("Finish using this app?");
			alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					PersonalResultActivity.this.finish();
				}
			});
			alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alert.create().show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The settings item opens an external video link with ACTION_VIEW and consumes the click;
	 * other items fall through to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.

		if (item.getItemId() == R.id.action_settings) {

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/z_PO1dBmDVE")));
			Log.i("Video", "Video Playing....");
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Contest management always opens. Players, match, result and final screens open only when the
	 * app-wide state reports a selected contest; otherwise a two-line toast asks the user to
	 * select one first. Each switch finishes this activity. The ranking item does nothing because
	 * this screen is already shown.
	 */
	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		if (id == R.id.nav_menu_contest) {
			startActivity(new Intent(PersonalResultActivity.this,MainActivity.class));
			finish();
		}
		else if (id == R.id.nav_menu_player) {
			if (gMyAppVariables.getContestSelect()) {
				startActivity(new Intent(PersonalResultActivity.this, PlayerManageActivity.class));
				finish();
			}
			else {
				Toast.makeText(PersonalResultActivity.this,
							getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+
							getResources().getText(R.string.label_title_prior_select_contest).toString(),
							Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.nav_menu_match) {
			if (gMyAppVariables.getContestSelect()){
				startActivity(new Intent(PersonalResultActivity.this, MatchActivity.class));
				finish();
			}
			else {
				Toast.makeText(PersonalResultActivity.this,
							getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+
							getResources().getText(R.string.label_title_prior_select_contest).toString(),
							Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.nav_menu_result) {
			if (gMyAppVariables.getContestSelect()){
				startActivity(new Intent(PersonalResultActivity.this, ResultActivity.class));
				finish();
			}
			else {
				Toast.makeText(PersonalResultActivity.this,
							getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+
							getResources().getText(R.string.label_title_prior_select_contest).toString(),
							Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.nav_menu_final) {
			if (gMyAppVariables.getContestSelect()){
				startActivity(new Intent(PersonalResultActivity.this, FinalResult.class));
				finish();
			}
			else {
				Toast.makeText(PersonalResultActivity.this,
							getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+
							getResources().getText(R.string.label_title_prior_select_contest).toString(),
							Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.nav_menu_ranking) {
			// Already on the personal ranking screen.
		}

		// The drawer closes in every case, including when a toast was shown instead of navigating.
		// Returning true marks the tapped item as selected.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_personalrank);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}
}
