package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Screen that lists the games of the selected contest. Adding and deleting a game write to the
 * database at once, while up/down moves only change the adapter until the decide button rewrites
 * every row.
 */
public class MatchActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Context mContext;
    /**
     * Set by each load to the last stored order (0 when there is none), and a new game takes this
     * value plus one as its order, so it follows a gap that a deleted game left. Static, so it is
     * shared by every instance of this screen.
     */
    static int mLastTeamOrder;
    TeamListAdapter mAdapter;
    ListView mContestList;
    DataBaseControler mDBControler;
    // 자신과 신청한 대회를 전역적으로 저장하는 변수
    MyApplicationGlobalVariables gMyAppVariables;
    /**
     * Filled from the global variables in onCreate; every database call on this screen uses it.
     */
    static String mConpetitionId = "";
    // 새로운 게임을 입력하는 다이얼로그
    DialogNewGame mDialogNewGame;
    // 전체 게임 타입, 단식(1)이냐, 아니면 복식이냐(2) 결정하는 값 - 초기값은 복식으로
    int mGameType = 2;
    /**
     * Stored when a delete button is pressed and read later by the dialog's YES handler, which
     * runs after the click callback has returned.
     */
    static String mSelectedDeleteItemId;
    static TeamListItem mSelctedDeleteItem;

    /**
     * Runs only when the dialog's input passes its check; otherwise the dialog stays open and
     * nothing is written. After the insert the list is reloaded from the database, so any up/down
     * moves not yet saved are replaced by the stored order.
     */
    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // UI에 선택한 객체를 DB에 반영한다.
            // UI의 선수를 다시 분석해야 한다. 여기서 조건에 맞는 지를 확인해 보고, 맞다면 저장한다.
            if(mDialogNewGame.confirmInputNewGame() == true) {
                // 선택한 객체를 DB에 반영한다.
                // 선택된 선수의 번호를 구한다...
                // 각 팀의 선수 1은 반드시 선택해야 한다.
                int teamANo1 = mDialogNewGame.getSelectedPlayerNoInATeamPlayer1();
                // 팀의 선수 2는 선택하지 않을 수도 있다. 이때는 특수한 값(-1)처리하고
                int teamANo2 = (mGameType == 1) ? -1 : mDialogNewGame.getSelectedPlayerNoInATeamPlayer2();
                // 각 팀의 선수 1은 반드시 선택해야 한다.
                int teamBNo1 = mDialogNewGame.getSelectedPlayerNoInBTeamPlayer1();
                // 팀의 선수 2는 선택하지 않을 수도 있다. 이때는 특수한 값(-1)처리하고
                int teamBNo2 = (mGameType == 1) ? -1 : mDialogNewGame.getSelectedPlayerNoInBTeamPlayer2();
                // 신규 값을 생성한다. 팀이 선정되면 자동으로 팀의 순번이 1씩 증가되기 때문에 그 값을
                // 참조해야 한다.
                int teamOrder = ++mLastTeamOrder;
                // 팀 정보를 DB에 추가한다.
                mDBControler.insertTeamData(mConpetitionId,teamOrder,teamANo1,teamANo2,teamBNo1,teamBNo2);
                // 선택된 선수를 새로 반영한다.
                loadingTeamInfoWithContestId(mConpetitionId);
                // 다이얼로그 박스를 죽인다.
                mDialogNewGame.dismiss();
            }
        }
    };

    /**
     * Closes the dialog without writing anything.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mDialogNewGame.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

        mContext = this;
        // 광고 출력(Ads)
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // 타이틀 바 받으며, 좌측에 메뉴 버튼 생성하기
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_match);
        // 툴바 등록
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_match);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view_match);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the third drawer entry as checked; the index follows the item order in the drawer
        // menu.
        navigationView.getMenu().getItem(2).setChecked(true);
        // 메뉴 아이콘의 원래 색상을 유지한다.
        navigationView.setItemIconTintList(null);

        // 메뉴안에 헤더를 받아오기 => 즉, 현재 선택한 대회 이름을 기록한다.
        View hView = navigationView.getHeaderView(0);
        TextView contestNameView = (TextView) hView.findViewById(R.id.nav_textview_selected_contest_title);
        // The cast works only because this class is the app's Application.
        gMyAppVariables = (MyApplicationGlobalVariables) getApplicationContext();
        String gContestName = gMyAppVariables.getContestName();
        String contestTitle = getResources().getText(R.string.label_title_contest_name).toString();
        String contestContent = contestTitle + gContestName;
        contestNameView.setText(contestContent);
        // 현재 컨텐츠내에 대회 이름을 화면에 출력한다.
        TextView textViewContentTitle = (TextView) findViewById(R.id.textview_contest_title_matchactivity);
        textViewContentTitle.setText(gMyAppVariables.getContestName());

        // 액션바의 제목을 설정한다.
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getText(R.string.label_title_kdk_manage_match).toString();
        actionBar.setTitle(title);

        // DBControler 객체를 구한다.
        mDBControler = new DataBaseControler(this.getApplicationContext()).getmDBControler();
        // 현재 선택한 대회 아이디를 구한다. 절대 기본값은 안 된다....
        mConpetitionId = gMyAppVariables.getgContestId();
        // 전체 팀의 정보를 담고 있는 리스트뷰, 여기에 어댑터를 연결한다.
        mContestList = (ListView)findViewById(R.id.listview_team_list_matchactivity);
        // The adapter is attached before loading so the rows added by the load are shown.
        mAdapter = new TeamListAdapter(this);
        mContestList.setAdapter(mAdapter);
        // 대회 아이디를 기준으로 팀의 정보를 구한다.
        loadingTeamInfoWithContestId(mConpetitionId);
        // 각 대회마다 메시지를 출력하기 위해서는 대회 별도로 연산을 수행해야 한다.
        showMessages();

        // 순서 변경 및 삭제 버튼을 클릭했을 때 발생하는 이벤트 연결하기.
        mAdapter.setOnButtonClickListener(new TeamListAdapter.onButtonClickListener() {
            @Override
            public void onUpButtonClick(TeamListItem teamListItem) {
                // 해당 객체가 몇 번째 객체인가를 구한다...
                String itemOrderString = teamListItem.getData(0).toString();
                // Orders are 1-based and are expected to equal list position plus one; the index
                // arithmetic below depends on that.
                int itemOrder = Integer.parseInt(itemOrderString);
                // 이 명령이 실행되었다는 것은 며역의 위에 있는 버튼이 눌려졌다는 의미이므로,
                // 이 버튼의 의미가 현재 항목에서 위로 이동시킨다라는 의미이므로,
                // 이 객체가 첫 번째 순서일 때는 이  연산을 적용해서는 안된다...이 기본 규칙을 제일 먼저 처리해야 한다.
                if (itemOrder == 1) {
                    // 이 경우는 아무런 연산을 적용하면 안된다.
                    // 메시지만 출력하고, 아무런 동작 없이 종료해야 한다.
                    // 메시지를 띄운다.
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getText(R.string.label_message_never_order).toString(), Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // 두 번째 이상의 순서일 때는 순서를 변경한다는 함수를 여기서 실행해야 한다.
                    // itemOrder 값이 1이상이다.. 라는 의미는 현재 객체의 인덱스를 1 줄이면 현재 객체를 윗 순서로 옮기는 함수가 된다.
                    // 현재 객체의 인덱스는 윗 순서 객체의 인덱스와 같은 값을 가지게 되므로, 하나 대체하면서 연산이 완료된다.
                    int idx   = itemOrder - 2;
                    int idx_2 = itemOrder - 1;
                    // 아무튼 연산하려면 각 하위 필드를 가져와야 하니 이렇게 해야 한다.
                    String data0 = teamListItem.getTeamId();
                    // getData(k) holds constructor argument k+1, so data2 to data13 copy fields 1
                    // to 12 unchanged and only the order is rewritten.
                    String data1 = String.valueOf(itemOrder - 1);
                    String data2 = teamListItem.getData(1).toString();
                    String data3 = teamListItem.getData(2);
                    String data4 = teamListItem.getData(3).toString();
                    String data5 = teamListItem.getData(4);
                    String data6 = teamListItem.getData(5).toString();
                    String data7 = teamListItem.getData(6).toString();
                    String data8 = teamListItem.getData(7).toString();
                    String data9 = teamListItem.getData(8).toString();
                    String data10 = teamListItem.getData(9).toString();
                    String data11 = teamListItem.getData(10).toString();
                    String data12 = teamListItem.getData(11).toString();
                    String data13 = teamListItem.getData(12).toString();
                    TeamListItem changeListItem = new TeamListItem(data0, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13);
                    // 대체를 위해 기존 아이템을 삭제한다.
                    mAdapter.removeItem(teamListItem);
                    // 현재 위치에 새로운 인덱스를 가진 아이템을 추가한다..
                    mAdapter.addItem(idx, changeListItem);
                    // 밀려난 아이템의 순번을 다시 부여한다.
                    mAdapter.reInsertItem(idx_2, String.valueOf(itemOrder));

                    // 변경된 리스트를 화면에 자동으로 적용한다.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDownButtonClick(TeamListItem teamListItem) {
                // 해당 객체가 몇 번째 객체인가를 구한다...
                String itemOrderString = teamListItem.getData(0).toString();
                int itemOrder = Integer.parseInt(itemOrderString);
                // 이 명령이 실행되었다는 것은 항목의 아래 버튼이 눌려졌다는 의미이므로,
                // 이 버튼의 의미가 현재 항목에서 아래로 이동시킨다라는 의미이므로,
                // 이 객체가 마지막 순서일 때는 이  연산을 적용해서는 안된다...이 기본 규칙을 제일 먼저 처리해야 한다.
                if (itemOrder == mAdapter.getCount()) {
                    // 이 경우는 아무런 연산을 적용하면 안된다.
                    // 메시지만 출력하고, 아무런 동작 없이 종료해야 한다.
                    // 메시지를 띄운다.
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getText(R.string.label_message_never_order).toString(), Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // 해당위치를 기억...
                    int idx   = itemOrder - 1;
                    // 아무튼 연산하려면 각 하위 필드를 가져와야 하니 이렇게 해야 한다.
                    String data0 = teamListItem.getTeamId();
                    String data1 = String.valueOf(itemOrder + 1);
                    String data2 = teamListItem.getData(1).toString();
                    String data3 = teamListItem.getData(2);
                    String data4 = teamListItem.getData(3).toString();
                    String data5 = teamListItem.getData(4);
                    String data6 = teamListItem.getData(5).toString();
                    String data7 = teamListItem.getData(6).toString();
                    String data8 = teamListItem.getData(7).toString();
                    String data9 = teamListItem.getData(8).toString();
                    String data10 = teamListItem.getData(9).toString();
                    String data11 = teamListItem.getData(10).toString();
                    String data12 = teamListItem.getData(11).toString();
                    String data13 = teamListItem.getData(12).toString();
                    TeamListItem changeListItem = new TeamListItem(data0, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11, data12, data13);
                    // 대체를 위해 기존 아이템을 삭제한다.
                    mAdapter.removeItem(teamListItem);
                    // 순서가 증가하는 것 뿐아니라....이 위치는 아래로 그냥 이동시키기 때문에...원래 위치를 넣어야 하는 것이다.
                    mAdapter.addItem(itemOrder, changeListItem);
                    // 밀려난 아이템의 순번을 다시 부여한다.
                    mAdapter.reInsertItem(idx, String.valueOf(itemOrder));
                    // 변경된 리스트를 화면에 자동으로 적용한다.
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onDeleteButtonClick(TeamListItem teamListItem) {

                // Both are kept in fields because the YES handler runs after this callback
                // returns.
                mSelectedDeleteItemId = teamListItem.getTeamId();
                mSelctedDeleteItem = teamListItem;

                // 현재 화면에 다이얼로그 박스 나타나도록 한다.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                // set dialog message
                alertDialogBuilder
                        .setTitle("Delete Game")
                        .setMessage("Do you want to delete "+mSelctedDeleteItem.getOrder()+" 번째 게임?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 해당 대회, 선수들의 정보를 삭제한다.
                                mDBControler.deleteSelectedTeamInfo(mSelectedDeleteItemId);
                                // 팀 목록을 다시 불러온다.
                                loadingTeamInfoWithContestId(mConpetitionId);
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // show alert dialog
                alertDialogBuilder.show();
            }
        });

        // 결정 버튼 클릭 이벤트를 처리한다.
        Button decidedButton = (Button) findViewById(R.id.btn_process_decided_team_matchactivity);
        // If the contest has no stored results, the list is saved directly. If it has results, the
        // user must confirm first.
        decidedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 변경 전에 대회 ID를 토대로 결과 정보가 있는지 점검해 본다.
                if(!mDBControler.isContestResult(mConpetitionId)) {
                    // 이 정보에 대한 정보가 없을 때는, 요약 후 바로 변경을 실행하고 적용한다.
                    processDeleteAndSaveInfo();
                    // 결과 액티비티로 이동한다.
                    Intent resultActIntent = new Intent(MatchActivity.this, ResultActivity.class);
                    startActivity(resultActIntent);
                    // finish() removes this screen, so going back from the result screen does not
                    // return here.
                    finish();
                } else {
                    // 경기별 순서를 변경할 경우는 해당 대전-결과 자료를 다시 작성해야 한다.
                    // 대전 결과를 리셋할건지를 물어 본다.
                    // 무조건 순서가 변경된다라는 전제하에...
                    // 순서를 변경하면, 몇개의 대전수가 어떻게 될건인데....해당 대회의 기존 결과는 반드시 삭제하고...다시 번호를 부여해야 한다고....
                    // 양해를 구하면서, 삭제해야 한다.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MatchActivity.this);
                    builder.setTitle("Confirm")// 제목 설정
                            .setMessage(getResources().getText(R.string.label_confirm_previous_result_before).toString() + "\r\n" + getResources().getText(R.string.label_confirm_previous_reulst_after).toString())// 메세지 설정
                            .setCancelable(false)// 뒤로 버튼으로 취소할 수 없도록 설정
                            .setPositiveButton("YES", new DialogInterface.OnClickListener(){
                                // 확인 버튼 클릭시 설정, 오른쪽 버튼입니다.
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton){
                            // 자...이제 삭제 및 업데이트 및 리로딩 프로세스를 해야 한다...이 이후에 반드시 결과를 처리하는 부분으로 넘어가야 한다.
                            processDeleteAndSaveInfo();
                            Intent resultActIntent = new Intent(MatchActivity.this, ResultActivity.class);
                            startActivity(resultActIntent);
                            finish();

                        }
                    }).setNegativeButton("NO", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which){

                            // 취소 버튼 클릭시 설정, 왼쪽 버튼입니다.
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();    // 알림창 객체 생성
                    dialog.show();    // 알림창 띄우기
                }
            }
        });

        // 새로운 게임를 추가하는 버튼 클릭시 발생하는 이벤트를 처리한다.
        Button addGameButton = (Button) findViewById(R.id.btn_add_new_game_matchactivity);
        addGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 여기 부분에서,
                // 팀 정보를 만들지만, 마지막 팀 정보의 순번에서 +1을 추가해서 처리해야 한다.
                // 적어도 목록의 수를 구해야 한다. 그 목록수가 0개일 때는 대화상자를 띄우지 않고,
                // 다른 메시지를 처리해야 하기 때문이다.
                // 목록의 수를 구하고, 1개 이상이면 아~ 아무튼..다이얼로그 박스를 띄우도록 한다.
                if (mAdapter.getCount() > 0) {
                    // mGameType starts at 2 and is set to 1 by a load that meets a row without a
                    // second A player; nothing on this screen sets it back to 2.
                    mDialogNewGame = new DialogNewGame(mContext, mConpetitionId, mGameType, okClickListener, cancelClickListener);
                    mDialogNewGame.setTitle("Add New Game");
                    mDialogNewGame.show();
                } else {
                    // 조건을 만족하지 못할 경우는 메시지를 출력하고, 아무런 동작이 되지 않도록 해야 한다.
                    Toast toast = Toast.makeText(mContext, mContext.getResources().getString(R.string.message_not_made_player_list),Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
    }

    /**
     * Chooses the hint from the adapter count: one text for an empty list, another for the
     * ordering controls.
     */
    private void showMessages() {
        TextView viewMessages = (TextView) findViewById(R.id.textview_message_matchactivity);
        int listCount = mAdapter.getCount();
        if (listCount == 0) {
            // 리스트가 없을 때는 이렇게 안내 메시지를 출력해야 한다.
            viewMessages.setText(getResources().getText(R.string.label_message_not_made_team).toString());
        } else {
            viewMessages.setText(getResources().getText(R.string.label_message_control_order).toString());
        }
    }

    /**
     * Replaces all stored teams of the contest with the adapter's rows in list order, numbered 1
     * to N. Example: after the second of three games is deleted and the list is saved, the
     * remaining two are stored with orders 1 and 2. getData(9) to getData(12) are the four player
     * ids; an absent second player is "-1" and is stored as -1. Always returns true.
     */
    private boolean processDeleteAndSaveInfo () {
        // 기존 대회의 팀 정보를 삭제한다.
        mDBControler.deleteAllTeamInfo(mConpetitionId);
        // 팀 변경 순으로 현재 사용자가 안드로이드 앱에서 변경 처리한 사항을 구한다.
        // 이 데이터를 DB에 적용한다.
        for(int i = 0; i < mAdapter.getCount(); i++) {
            // 가져와서
            TeamListItem listItem = (TeamListItem) mAdapter.getItem(i);
            // 다시 데이터를 DB에 작성한다....
            mDBControler.insertTeamData(mConpetitionId, i + 1
                    , Integer.parseInt(listItem.getData(9))
                    , Integer.parseInt(listItem.getData(10))
                    , Integer.parseInt(listItem.getData(11))
                    , Integer.parseInt(listItem.getData(12)));
        }
        return true;
    }

    /**
     * Clears the adapter and rebuilds it from the database for the given contest. An empty cursor
     * is already after last once moved to first, so the loop is skipped and mLastTeamOrder stays 0.
     */
    private void loadingTeamInfoWithContestId(String conpetitionId) {
        mAdapter.removeAllItems();
        // 현재 대회 아이디를 기준으로 팀의 정보를 구한다.
        Cursor contestInfo = mDBControler.getTeamInfo(conpetitionId);
        contestInfo.moveToFirst();
        // 팀의 정보가 있을 때만 아래 루프가 실행된다.
        int order, teamID, teamA1,teamA2,teamB1,teamB2;
        String teamAS1Name, teamAS2Name, teamBS1Name, teamBS2Name;
        int teamAS1No, teamAS2No, teamBS1No, teamBS2No;
        // 선수 이름을 조회하는 커서
        Cursor playerInfo;
        // 읽어 들인 팀의 순번
        int teamCount = 1;
        mLastTeamOrder = 0;

        while (contestInfo.isAfterLast() == false) {
            // Reset for each row, so that a one-player side shows no name from the row before.
            teamAS1Name = teamAS2Name = teamBS1Name = teamBS2Name = null;
            teamAS1No = teamAS2No = teamBS1No = teamBS2No = -1;
            // Team row columns: 0 team id, 1 order, 2 contest id, 3 to 6 the player ids of A1,
            // A2, B1 and B2.
            teamID = contestInfo.getInt(0);
            order = contestInfo.getInt(1);
            teamA1 = contestInfo.getInt(3);
            teamA2 = contestInfo.getInt(4);
            teamB1 = contestInfo.getInt(5);
            teamB2 = contestInfo.getInt(6);
            // 전역 변수에 마지막 팀 순번을 저장한다.
            mLastTeamOrder = order;
            // 이제 결과를 아이템에 적용하면 된다.
            // 이제 디비에서 실제 선수들의 이름을 alter 해서 넣어야 한다.
            // 그러기 위해서는...... 선수의 이름을 구해 보자.
            // A팀의 첫 번째 선수의 이름을 구하고...
            playerInfo = mDBControler.getPlayerName(String.valueOf(teamA1));
            // The player cursor is read at column 2 for the name and column 3 for the number.
            playerInfo.moveToFirst();
            // A팀의 첫 번째 선수의 이름을 선정한다.
            teamAS1Name = playerInfo.getString(2);
            teamAS1No = playerInfo.getInt(3);
            playerInfo.close();
            // A팀의 두 번째 선수의 이름을 구하고...
            // 단, 복식 경기가 있는 경우는 이 작업이 유효하지만., 복식경기가 아닌 경우도 있기 때문에
            // 그 경우는 값이 -1 이기 때문에,
            // 값을 검사해서 처리한다.
            if(teamA2 != -1) {
                playerInfo = mDBControler.getPlayerName(String.valueOf(teamA2));
                playerInfo.moveToFirst();
                teamAS2Name = playerInfo.getString(2);
                teamAS2No = playerInfo.getInt(3);
                playerInfo.close();
            }
            // B팀의 첫 번째 선수의 이름을 구하고..
            playerInfo = mDBControler.getPlayerName(String.valueOf(teamB1));
            playerInfo.moveToFirst();
            teamBS1Name = playerInfo.getString(2);
            teamBS1No = playerInfo.getInt(3);
            playerInfo.close();
            // B팀의 두 번째 선수의 이름을 구하고..
            // 단, 복식 경기가 있는 경우는 이 작업이 유효하지만., 복식경기가 아닌 경우도 있기 때문에
            // 그 경우는 값이 -1 이기 때문에,
            // 값을 검사해서 처리한다.
            if(teamB2 != -1) {
                playerInfo = mDBControler.getPlayerName(String.valueOf(teamB2));
                playerInfo.moveToFirst();
                teamBS2Name = playerInfo.getString(2);
                teamBS2No = playerInfo.getInt(3);
                playerInfo.close();
            }
            // A팀의 두 번째 선수가 없으면 단식 경기로 본다.
            if(teamA2 == -1) {
                mGameType = 1;
            }
            // 팀의 정보를 구했으니....이 결과를 처리하는 루틴이 가능할 것이다.
            String groupId = String.valueOf(teamID);
            // The shown order is the list position plus one, as the up/down buttons expect, even
            // when a deleted game left a gap in the stored orders.
            String changeOrder = String.valueOf(teamCount);
            String changeTeamA1Id = String.valueOf(teamA1);
            String changeTeamA2Id = String.valueOf(teamA2);
            String changeTeamB1Id = String.valueOf(teamB1);
            String changeTeamB2Id = String.valueOf(teamB2);
            String changeTeamAS1No = String.valueOf(teamAS1No);
            String changeTeamAS2No = String.valueOf(teamAS2No);
            String changeTeamBS1No = String.valueOf(teamBS1No);
            String changeTeamBS2No = String.valueOf(teamBS2No);
            // The argument order fixes what getData returns: index 0 is the order, and indexes 9
            // to 12 are the player ids used when saving.
            mAdapter.addItem(new TeamListItem(groupId, changeOrder, teamAS1Name, teamAS2Name, teamBS1Name, teamBS2Name, changeTeamAS1No, changeTeamAS2No, changeTeamBS1No, changeTeamBS2No, changeTeamA1Id, changeTeamA2Id, changeTeamB1Id, changeTeamB2Id));
            // cursor 객체를 다음 객체로 이동한다.
            contestInfo.moveToNext();
            teamCount++;
        }
        contestInfo.close();
        // 변경된 정보를 적용한다.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it ask before
        // finishing.
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_match);
        if(drawerLayout.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // 현재 화면에 다이얼로그 박스 나타나도록 한다.
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
            // set dialog message
            alertDialogBuilder
                    .setTitle("Confirm Exit")
                    .setMessage("Finish using this app?")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            // create alert dialog
            alertDialogBuilder.create().show();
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
        int id = item.getItemId();

        // 타이틀바에 동영상 메뉴 아이템을 클릭 했을 때 발생하는 이벤트를 처리한다.
        if (id == R.id.action_settings) {
            // 동영상을 외부 앱으로 연다.
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://youtu.be/exampleVideo"));
            startActivity(youtubeIntent);
            Log.i("Video", "Video Playing....");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The player, result and final entries need a selected contest and otherwise only show a
        // toast; the contest and ranking entries always navigate. Every branch closes the drawer
        // at the end.
        if (id == R.id.nav_menu_contest) {
            Intent contestActIntent = new Intent(this, MainActivity.class);
            startActivity(contestActIntent);
            finish();
        } else if (id == R.id.nav_menu_player) {
            // 이 기능을 수행하기 전에 선택한 대회 정보가 없다면, 선수 데이터는 꼭 되지 않아야 하고,
            // 그 점검을 대회 선정 여부를 확인하도록 구현해야 한다.
            // 그것은 전역 변수를 참조해서 확인해 보면 된다.
            // 이 데이터를 참조해와서 확인하고, 만약 대회를 선정하지 않고, 접근했을 때는
            // 대회 선정 하라는 메시지를 띄우는 것으로 존재해야 한다.
            if(gMyAppVariables.getContestSelect()) {
                Intent playerActIntent = new Intent(this, PlayerManageActivity.class);
                startActivity(playerActIntent);
                finish();
            } else {
                // 메시지를 출력하는 기능을 수행해야 한다.
                Toast toast = Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (id == R.id.nav_menu_match) {
            // 현재 화면이므로 아무것도 하지 않는다.
        } else if (id == R.id.nav_menu_result) {
            if(gMyAppVariables.getContestSelect()) {
                Intent intent = new Intent(this, ResultActivity.class);
                startActivity(intent);
                finish();
            } else {
                // 메시지를 출력하는 기능을 수행해야 한다.
                Toast toast = Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (id == R.id.nav_menu_final) {
            if(gMyAppVariables.getContestSelect()) {
                Intent matchActIntent = new Intent(this, FinalResult.class);
                startActivity(matchActIntent);
                finish();
            } else {
                // 메시지를 출력하는 기능을 수행해야 한다.
                Toast toast = Toast.makeText(this, getResources().getText(R.string.label_title_no_selection_contest).toString()+"\r\n"+getResources().getText(R.string.label_title_prior_select_contest).toString(), Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (id == R.id.nav_menu_ranking) {
            Intent matchActIntent = new Intent(this, PersonalResultActivity.class);
            startActivity(matchActIntent);
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_match);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
