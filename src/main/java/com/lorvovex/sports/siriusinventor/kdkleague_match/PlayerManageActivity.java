/*
 * Lets the user fill 100 name rows for the selected contest, choose a matching method and a
 * per-player game count, then saves the players and builds the match list. Pressing process leads
 * through validateInput, savePlayerInDatabase, createPlayerInfoList, createPlayerOrder (plus
 * createRandomOrder in the random doubles mode), createMatching and createNewFinalResultList,
 * which stores the games and opens MatchActivity. Match generation works on position numbers 1..n
 * and shares mMatchedTeamList, mUsedPairings and mPlayerGameCounts, which createMatching clears at
 * the start of each run. The contest id and name come from the application object, and a
 * navigation drawer switches to the other screens.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PlayerManageActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * KDK_DOUBLES and KDK_DOUBLES_RANDOM both build games with createKDKDoublesMatching; the
     * random mode differs only in shuffling mPlayerRandomArray, which changes which saved player
     * each position number becomes. SINGLES builds one-against-one games with
     * createSinglesMatching.
     */
    enum KDKMATCHINGMETHOD {KDK_DOUBLES, KDK_DOUBLES_RANDOM, SINGLES};

    /**
     * Holds the requested games per player as digits. Its key listener is removed, so only code
     * writes it, and several handlers read it with Integer.parseInt.
     */
    EditText edText_GameCount;
    Button btn_plus;
    Button btn_minus;
    Button btn_load_player;

    /**
     * Stays null until setupRadioButtons runs; every switch on it and the name() call in
     * printMatchingDebugInfo would throw before then.
     */
    KDKMATCHINGMETHOD   mKdkMatchingMethod;

    TextView txt_type_explain;

    RadioGroup radioGroup_MatchingMethod;



    MyApplicationGlobalVariables gMyAppVariables;

    /**
     * Static, so every instance of this activity shares it. initializeComponents
     * overwrites it from the global state.
     */
    static String mConpetitionId = "";

    boolean mIsLoadingContestInfo = false;

    DataBaseControler mDBControler;

    /**
     * Games in position numbers 1..n, which getTranslatedIndex looks up in mPlayerRandomArray. The
     * final list holds the same games rewritten to database player numbers, in the same order.
     */
    ArrayList<MatchedTeamInfo> mMatchedTeamList = new ArrayList<MatchedTeamInfo>();
    ArrayList<MatchedTeamInfo> mFinalMatchedTeamList = new ArrayList<MatchedTeamInfo>();


    int[]   mPlayerCountInTeam;
    /**
     * A permutation of 1..n. If slot k holds value v, position number v becomes the (k+1)-th saved
     * player; createPlayerOrder sets it to the identity and createRandomOrder shuffles it.
     */
    int[]   mPlayerRandomArray;

    // radio buttons selection method
    RadioButton rb_kdk_doubles;
    RadioButton rb_kdk_doubles_random;
    RadioButton rb_singles;

    /**
     * Number of name rows created. Every loop bounded by it reads mContestList by index, so the
     * list must hold at least this many rows.
     */
    int MAXCOUNT = 100;
    RecyclerView mListView;
    PlayerInfoAdapter mAdapter;
    ArrayList<PlayerInfoItem> mContestList = new ArrayList<PlayerInfoItem>();
    ItemTouchHelper mItemTouchHelper;

    /**
     * Keys built by createPairKey for doubles teams already placed in the current run, so the same
     * two players are not put on one team twice.
     */
    private Set<String> mUsedPairings = new HashSet<>();
    /**
     * Games so far per position number, keyed 1..n. createMatching puts a zero for each key, and
     * the doubles code reads these entries with get, not getOrDefault.
     */
    private Map<Integer, Integer> mPlayerGameCounts = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_manage);

        // initializeComponents must run first, because it creates mDBControler and the
        // name rows. loadPlayerInfo runs last, because it notifies mAdapter, which
        // setupRecyclerView creates.
        initializeComponents();
        setupRadioButtons();
        setupButtons();
        setupRecyclerView();
        loadPlayerInfo();
    }

    /**
     * Sets up the ad, database controller, toolbar, drawer and header, and creates the 100 empty
     * name rows. It also reads the contest id and name from the application object, then sets the
     * game count field to its starting value.
     */
    private void initializeComponents() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mDBControler = new DataBaseControler(getApplicationContext()).getmDBControler();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_Player);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout_player);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view_player);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().getItem(1).setChecked(true);
        navigationView.setItemIconTintList(null);
        createPlayerNameRow();

        View header = navigationView.getHeaderView(0);
        TextView title_contest_name = header.findViewById(R.id.nav_textview_selected_contest_title);

        gMyAppVariables =  (MyApplicationGlobalVariables)getApplicationContext();
        // The header shows a fixed label followed by the contest name held in the application
        // object.
        title_contest_name.setText(getResources().getText(R.string.label_title_contest_name).toString() + gMyAppVariables.getContestName());
        mConpetitionId = gMyAppVariables.getgContestId();
        getSupportActionBar().setTitle(getResources().getText(R.string.label_manage_kdkplayer).toString());

        TextView textview_title = findViewById(R.id.textview_contest_title_playermanageactivity);
        textview_title.setText(gMyAppVariables.getContestName());

        // KDK 규칙 설명 텍스트
        txt_type_explain = (TextView) findViewById(R.id.txt_explain_team_type);

        edText_GameCount = (EditText) findViewById(R.id.edittext_gamecount_playermanageactivity);
        edText_GameCount.setTextIsSelectable(true);
        // With no key listener, the field can be selected but not typed into, so the plus and
        // minus buttons, the radio handlers and updateMaxGames are the only writers and parseInt
        // sees their digits.
        edText_GameCount.setKeyListener(null);
        // Starts at 1, the lowest value the minus button allows.
        edText_GameCount.setText("1");

        // 라디오 그룹 참조 저장
        radioGroup_MatchingMethod = (RadioGroup) findViewById(R.id.rbgroup_selection);
    }

    private void setupRadioButtons() {
        rb_kdk_doubles = (RadioButton) findViewById(R.id.rb_kdkrule_selection);
        rb_kdk_doubles_random = (RadioButton) findViewById(R.id.rb_random_selection);
        rb_singles = (RadioButton) findViewById(R.id.rb_team_single_selection);

        // Each radio handler enables the count field, shows that method's explanation, stores the
        // method, then calls updateMaxGames, which lowers the count if it is above the new
        // method's cap.
        rb_kdk_doubles.setOnClickListener(view -> {
            edText_GameCount.setEnabled(true);
            txt_type_explain.setText(getResources().getText(R.string.label_kdk_matching_mothod_explain).toString());
            mKdkMatchingMethod = KDKMATCHINGMETHOD.KDK_DOUBLES;
            updateMaxGames();
        });

        rb_kdk_doubles_random.setOnClickListener(view -> {
            edText_GameCount.setEnabled(true);
            txt_type_explain.setText(getResources().getText(R.string.label_kdk_matching_random_mothod_explain).toString());
            mKdkMatchingMethod = KDKMATCHINGMETHOD.KDK_DOUBLES_RANDOM;
            updateMaxGames();
        });

        rb_singles.setOnClickListener(view -> {
            edText_GameCount.setEnabled(true);
            txt_type_explain.setText(getResources().getText(R.string.label_random_matching_mothod_explain).toString());
            mKdkMatchingMethod = KDKMATCHINGMETHOD.SINGLES;
            updateMaxGames();
        });

        // KDK 복식을 기본 선택
        rb_kdk_doubles.setChecked(true);
        mKdkMatchingMethod = KDKMATCHINGMETHOD.KDK_DOUBLES;
    }

    private void setupButtons() {
        btn_plus = (Button) findViewById(R.id.btn_game_count_up_playermanageactivity);
        btn_minus = (Button) findViewById(R.id.btn_game_count_minus_playermanageactivity);
        btn_load_player = findViewById(R.id.btn_load_player_playermanageactivity);

        // The cap follows the names filled in right now. With 6 names in a doubles mode the cap is
        // 5, so the count can go from 1 up to 5. With fewer than 4 names the cap is 0, so every
        // press only shows the message with the cap and the player count.
        btn_plus.setOnClickListener(view -> {
            int gamecount = Integer.parseInt(edText_GameCount.getText().toString());
            int playerCount = getInputedPlayerCount();
            int maxGames = calculateMaxGames(playerCount);

            if (gamecount < maxGames) {
                gamecount++;
                edText_GameCount.setText(String.valueOf(gamecount));
            } else {
                String message = String.format(getResources().getText(R.string.player_game_message).toString(),
                        maxGames, playerCount);
                Toast.makeText(PlayerManageActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

        // The count never goes below 1 here; at 1 a press only shows a message.
        btn_minus.setOnClickListener(view -> {
            int gamecount = Integer.parseInt(edText_GameCount.getText().toString());

            if (gamecount > 1) {
                gamecount--;
                edText_GameCount.setText(String.valueOf(gamecount));
            } else {
                Toast.makeText(PlayerManageActivity.this,
                        getResources().getText(R.string.player_need_min_message).toString(),
                        Toast.LENGTH_SHORT).show();
            }
        });

        Button btn_reset = (Button) findViewById(R.id.btn_reset_playermanageactivity);
        btn_reset.setOnClickListener(view -> resetPlayernames());

        Button btn_reset_order = (Button) findViewById(R.id.btn_reset_order_playermanageactivity);
        btn_reset_order.setOnClickListener(view -> {
            // Renumbers all 100 rows 1..100 in their current list order. The names stay where they
            // are, and the adapter is refreshed to show the new numbers.
            for( int index = 0; index < MAXCOUNT; index++ ) {
                mContestList.get(index).setPlayerNumber(index + 1);
            }
            mAdapter.notifyDataSetChanged();
        });

        Button btn_process = (Button) findViewById(R.id.btn_process_playermanageactivity);
        btn_process.setOnClickListener(view -> showProcessDialog());

        btn_load_player.setOnClickListener(view -> showNoticeDialog());
    }

    // KDK 규칙에 따른 최대 게임 수 계산
    private int calculateMaxGames(int playerCount) {
        // Fewer than two players gives 0 for every method. Otherwise the cap is one less than the
        // player count, with doubles also needing four players, so 5 players give a cap of 4 in
        // either doubles mode or in singles.
        if (playerCount < 2) return 0;

        // A switch on a null enum throws, so mKdkMatchingMethod must be set first.
        // setupRadioButtons does this in onCreate before any button can call here.
        switch (mKdkMatchingMethod) {
            case KDK_DOUBLES:
            case KDK_DOUBLES_RANDOM:
                if (playerCount < 4) return 0;
                return playerCount - 1; // KDK 라운드 로빈 방식

            case SINGLES:
                return playerCount - 1; // 단일 라운드 로빈

            default:
                return 0;
        }
    }

    /**
     * Rechecks the count against the cap after the method changes, using the current number of
     * filled rows. It never raises the count.
     */
    private void updateMaxGames() {
        int playerCount = getInputedPlayerCount();
        int maxGames = calculateMaxGames(playerCount);
        int currentGames = Integer.parseInt(edText_GameCount.getText().toString());

        if (currentGames > maxGames) {
            // Lowers the count to the new cap but never below 1, even when the cap is 0.
            // validateInput rejects that case when processing starts.
            edText_GameCount.setText(String.valueOf(Math.max(1, maxGames)));
        }
    }

    /**
     * The message depends on whether results already exist for this contest; in both cases Yes
     * closes the dialog and runs processNewGameCreation, and No only closes it.
     */
    private void showProcessDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(PlayerManageActivity.this);

        if (mDBControler.isResultDataOnSelectedCompetition(mConpetitionId)) {
            builder1.setMessage(getResources().getString(R.string.message_edit_saved_player_infomation) + " \r\n " +
                    getResources().getString(R.string.message_delete_saved_player_infomation));
        } else {
            builder1.setMessage(getResources().getString(R.string.message_finish_save_player_infomation) + " \r\n " +
                    getResources().getString(R.string.message_make_team_player));
        }

        builder1.setCancelable(true);
        builder1.setPositiveButton("Yes", (dialog, id) -> {
            dialog.cancel();
            processNewGameCreation();
        });
        builder1.setNegativeButton("No", (dialog, id) -> dialog.cancel());

        AlertDialog alert1 = builder1.create();
        alert1.show();
    }

    /**
     * The steps must run in this order. The players must be saved before their database numbers
     * can be read. mPlayerRandomArray must be built before createNewFinalResultList translates
     * positions through it, and the match list must exist before it is stored.
     */
    private void processNewGameCreation() {
        int numberofgames = Integer.parseInt(edText_GameCount.getText().toString());
        // Counts non-blank rows with the same trimmed test that savePlayerInDatabase uses to
        // collect names, so position numbers 1..n line up with the n saved names.
        int mPlayerNumberInTeam = getInputedPlayerCount();

        // 입력 검증
        if (!validateInput(mPlayerNumberInTeam, numberofgames)) {
            return;
        }

        // 플레이어 저장
        ArrayList<String> playerList = savePlayerInDatabase(mConpetitionId);
        // A null comes back when either the delete or the insert step reports a negative result.
        // Any null shows this message and stops before any matching is done.
        if (playerList == null) {
            Toast.makeText(PlayerManageActivity.this,
                    getResources().getText(R.string.label_message_double_players).toString() +
                            "\r\n" + getResources().getText(R.string.label_message_edit_player_name).toString(),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<Integer> playerno = createPlayerInfoList(mConpetitionId, playerList);
        // Identity order first, so the doubles and singles modes map position v straight to the
        // v-th saved name.
        createPlayerOrder(mPlayerNumberInTeam);

        if (mKdkMatchingMethod == KDKMATCHINGMETHOD.KDK_DOUBLES_RANDOM) {
            // Replaces the identity array built just above with a random permutation of the same
            // size.
            createRandomOrder(mPlayerNumberInTeam);
        }

        // KDK 기반 매칭 생성
        boolean isCreated = createMatching(mPlayerNumberInTeam, numberofgames);

        if (isCreated) {
            createNewFinalResultList(playerno);
            startActivity(new Intent(PlayerManageActivity.this, MatchActivity.class));
            // Finishing this activity removes it from the back stack once MatchActivity is shown.
            finish();
        } else {
            Toast.makeText(PlayerManageActivity.this,
                    getResources().getText(R.string.player_fail_match_message).toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the minimum player count for the method and then the requested count against
     * calculateMaxGames. For example, 3 singles players allow at most 2 games, so a request for 3
     * shows the limit message and returns false.
     */
    private boolean validateInput(int playerCount, int gameCount) {
        switch (mKdkMatchingMethod) {
            case KDK_DOUBLES:
            case KDK_DOUBLES_RANDOM:
                if (playerCount < 4) {
                    Toast.makeText(PlayerManageActivity.this,
                            getResources().getText(R.string.player_need_player_message).toString(),
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;

            case SINGLES:
                if (playerCount < 2) {
                    Toast.makeText(PlayerManageActivity.this,
                            getResources().getText(R.string.player_need_add_player_message).toString(),
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
                break;
        }

        int maxGames = calculateMaxGames(playerCount);
        if (gameCount > maxGames) {
            String message = String.format(getResources().getText(R.string.player_need_limit_player_message).toString(),
                    playerCount, maxGames);
            Toast.makeText(PlayerManageActivity.this, message, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * KDK 방식의 매칭 생성
     */
    private boolean createMatching(int playerCount, int numberOfGames) {
        mMatchedTeamList.clear();
        mUsedPairings.clear();
        mPlayerGameCounts.clear();

        // 플레이어별 게임 수 초기화
        for (int i = 1; i <= playerCount; i++) {
            mPlayerGameCounts.put(i, 0);
        }

        switch (mKdkMatchingMethod) {
            case KDK_DOUBLES:
            case KDK_DOUBLES_RANDOM:
                return createKDKDoublesMatching(playerCount, numberOfGames);

            case SINGLES:
                return createSinglesMatching(playerCount, numberOfGames);

            default:
                return false;
        }
    }

    /**
     * KDK 방식 복식 매칭 생성
     */
    private boolean createKDKDoublesMatching(int playerCount, int numberOfGames) {
        if (playerCount < 4) return false;

        // 플레이어 번호 리스트 (1부터 시작)
        List<Integer> players = new ArrayList<>();
        for (int i = 1; i <= playerCount; i++) {
            players.add(i);
        }

        // 플레이어 수가 홀수인 경우 BYE 추가 (가상 플레이어)
        boolean hasBye = (playerCount % 2 != 0);
        if (hasBye) {
            // -1 stands for the bye. generateRoundMatches drops any pair containing it, so the
            // player drawn against it sits out that round.
            players.add(-1); // BYE 플레이어
        }

        int totalPlayers = players.size();
        // With the circle method, size-1 rounds put every two entries together exactly once. For
        // example, 5 players plus the bye give 6 entries and 5 rounds.
        int roundsNeeded = totalPlayers - 1;
        // Each game takes four player slots, so the target is the total slot count divided by 4,
        // rounded down. For example, 6 players at 2 games each give 12/4 = 3 games.
        int targetGames = (playerCount * numberOfGames) / 4; // 각 게임은 4명 참여

        int gamesCreated = 0;

        // 라운드 로빈 생성
        for (int round = 0; round < roundsNeeded && gamesCreated < targetGames; round++) {
            List<int[]> roundMatches = generateRoundMatches(players, round, hasBye);

            // Steps two pairs at a time. The bound of size-1 means a final unpaired pair is left
            // out of this round.
            for (int i = 0; i < roundMatches.size() - 1 && gamesCreated < targetGames; i += 2) {
                int[] match1 = roundMatches.get(i);
                int[] match2 = roundMatches.get(i + 1);

                // Each round-robin pair is split across the net: match1[0] teams with match2[0]
                // against match1[1] with match2[1], unless one of those teams has already played;
                // then the first other split of the four with two new teams is taken. In round 0
                // for players 1..4, the pairs (1,4) and (2,3) become 1,2 against 4,3.
                int[] teams = findBestTeamCombination(new int[]{match1[0], match2[0], match1[1], match2[1]});

                // BYE가 있는 경기는 제외
                if (match1[0] > 0 && match1[1] > 0 && match2[0] > 0 && match2[1] > 0 && teams != null) {
                    MatchedTeamInfo newMatch = new MatchedTeamInfo(teams[0], teams[1], teams[2], teams[3]);
                    mMatchedTeamList.add(newMatch);
                    recordUsedPairings(teams[0], teams[1], teams[2], teams[3]);

                    // 플레이어 게임 수 증가
                    mPlayerGameCounts.put(match1[0], mPlayerGameCounts.get(match1[0]) + 1);
                    mPlayerGameCounts.put(match2[0], mPlayerGameCounts.get(match2[0]) + 1);
                    mPlayerGameCounts.put(match1[1], mPlayerGameCounts.get(match1[1]) + 1);
                    mPlayerGameCounts.put(match2[1], mPlayerGameCounts.get(match2[1]) + 1);
                    gamesCreated++;
                }
            }
        }

        return !mMatchedTeamList.isEmpty();
    }

    /**
     * 라운드 로빈 매치 생성 (서클 메소드 사용)
     */
    private List<int[]> generateRoundMatches(List<Integer> players, int round, boolean hasBye) {
        List<int[]> matches = new ArrayList<>();
        int n = players.size();

        // 첫 번째 플레이어는 고정, 나머지는 회전
        List<Integer> rotatedPlayers = new ArrayList<>(players);

        if (round > 0) {
            // 첫 번째 플레이어를 제외한 나머지 플레이어들을 회전
            List<Integer> toRotate = new ArrayList<>();
            for (int i = 1; i < n; i++) {
                toRotate.add(players.get(i));
            }

            // 회전 적용
            for (int i = 0; i < round; i++) {
                // Moves the last entry to the front; repeating this round times gives the rotation
                // for that round.
                int temp = toRotate.remove(toRotate.size() - 1);
                toRotate.add(0, temp);
            }

            // 회전된 플레이어들을 리스트에 다시 배치
            rotatedPlayers.clear();
            rotatedPlayers.add(players.get(0)); // 첫 번째는 고정
            rotatedPlayers.addAll(toRotate);
        }

        // 매치 생성 (첫 번째와 마지막, 두 번째와 마지막-1 등)
        for (int i = 0; i < n / 2; i++) {
            int player1 = rotatedPlayers.get(i);
            int player2 = rotatedPlayers.get(n - 1 - i);

            // BYE가 있는 경기 처리
            if (player1 > 0 && player2 > 0) {
                matches.add(new int[]{player1, player2});
            }
        }

        return matches;
    }

    /**
     * 특정 게임을 위해 4명 선택 (게임 수가 적은 플레이어 우선)
     */
    private List<int[]> selectMatchesForGame(int playerCount) {
        List<int[]> matches = new ArrayList<>();
        Set<Integer> usedPlayers = new HashSet<>();

        // 게임 수가 적은 플레이어를 우선 선택
        List<Integer> sortedPlayers = new ArrayList<>();
        for (int i = 1; i <= playerCount; i++) {
            sortedPlayers.add(i);
        }
        sortedPlayers.sort((a, b) -> mPlayerGameCounts.get(a) - mPlayerGameCounts.get(b));

        // 4명씩 그룹으로 처리
        for (int i = 0; i <= sortedPlayers.size() - 4; i += 4) {
            if (usedPlayers.size() + 4 <= playerCount) {
                // 다음 4명 선택
                int[] fourPlayers = new int[4];
                int idx = 0;
                for (int player : sortedPlayers) {
                    if (!usedPlayers.contains(player) && idx < 4) {
                        fourPlayers[idx++] = player;
                    }
                }

                if (idx == 4) {
                    // 4명을 2개 팀으로 나누는 조합 시도
                    int[] bestCombination = findBestTeamCombination(fourPlayers);
                    if (bestCombination != null) {
                        matches.add(bestCombination);
                        for (int player : bestCombination) {
                            usedPlayers.add(player);
                        }
                    }
                }
            }
        }

        return matches;
    }

    /**
     * 4명을 2개 팀으로 나누는 조합 중 아직 사용되지 않은 첫 조합 찾기
     */
    private int[] findBestTeamCombination(int[] players) {
        // 가능한 팀 조합들
        int[][] combinations = new int[][]{
                {players[0], players[1], players[2], players[3]}, // 0,1 vs 2,3
                {players[0], players[2], players[1], players[3]}, // 0,2 vs 1,3
                {players[0], players[3], players[1], players[2]}  // 0,3 vs 1,2
        };

        for (int[] combo : combinations) {
            if (canUseTeamCombination(combo[0], combo[1], combo[2], combo[3])) {
                return combo;
            }
        }

        return null;
    }

    /**
     * 팀 조합 사용 가능 여부 확인
     */
    private boolean canUseTeamCombination(int a1, int a2, int b1, int b2) {
        // Only the two same-side pairs are checked; who faces whom is not tracked.
        String pair1 = createPairKey(a1, a2);
        String pair2 = createPairKey(b1, b2);

        return !mUsedPairings.contains(pair1) && !mUsedPairings.contains(pair2);
    }

    /**
     * 단식 매칭 생성
     */
    private boolean createSinglesMatching(int playerCount, int numberOfGames) {
        if (playerCount < 2) return false;

        // Lists every pair round by round with the circle method, n(n-1)/2 pairs in all. Each
        // round gives every player one game, or all but one when the count is odd.
        List<int[]> allPossibleMatches = new ArrayList<>();
        List<Integer> players = new ArrayList<>();
        for (int i = 1; i <= playerCount; i++) {
            players.add(i);
        }
        boolean hasBye = (playerCount % 2 != 0);
        if (hasBye) {
            players.add(-1);
        }
        for (int round = 0; round < players.size() - 1; round++) {
            allPossibleMatches.addAll(generateRoundMatches(players, round, hasBye));
        }

        // 필요한 게임 수만큼 선택
        int totalNeeded = (numberOfGames * playerCount) / 2;
        int actualGames = Math.min(totalNeeded, allPossibleMatches.size());

        // Takes pairs in round order until actualGames is reached. With 3 players at 2 games, the
        // list is (2,3), (1,3), (1,2), so all three pairs are used and each player plays twice.
        for (int i = 0; i < allPossibleMatches.size() && mMatchedTeamList.size() < actualGames; i++) {
            int[] match = allPossibleMatches.get(i);
            // A pair with a player who already has the requested games is passed over.
            if (mPlayerGameCounts.get(match[0]) >= numberOfGames || mPlayerGameCounts.get(match[1]) >= numberOfGames) {
                continue;
            }
            mMatchedTeamList.add(new MatchedTeamInfo(match[0], match[1]));

            // 플레이어 게임 수 증가
            mPlayerGameCounts.put(match[0], mPlayerGameCounts.getOrDefault(match[0], 0) + 1);
            mPlayerGameCounts.put(match[1], mPlayerGameCounts.getOrDefault(match[1], 0) + 1);
        }

        return !mMatchedTeamList.isEmpty();
    }

    /**
     * Recounts the generated games. It returns false if the list is empty, if any two counted
     * players differ by more than one game, or if any doubles team appears more than once, and it
     * logs a warning for either of the last two. Players with no games are not in the map, so they
     * do not affect the spread.
     */
    public boolean validateMatchingBalance() {
        if (mMatchedTeamList.isEmpty()) return false;

        Map<Integer, Integer> playerGameCount = new HashMap<>();
        Map<String, Integer> pairingCount = new HashMap<>();

        // 각 플레이어의 경기 수와 팀 조합 수 계산
        for (MatchedTeamInfo match : mMatchedTeamList) {
            if (match.singleMode) {
                // 단식
                playerGameCount.put(match.a1, playerGameCount.getOrDefault(match.a1, 0) + 1);
                playerGameCount.put(match.b1, playerGameCount.getOrDefault(match.b1, 0) + 1);
            } else {
                // 복식
                playerGameCount.put(match.a1, playerGameCount.getOrDefault(match.a1, 0) + 1);
                playerGameCount.put(match.a2, playerGameCount.getOrDefault(match.a2, 0) + 1);
                playerGameCount.put(match.b1, playerGameCount.getOrDefault(match.b1, 0) + 1);
                playerGameCount.put(match.b2, playerGameCount.getOrDefault(match.b2, 0) + 1);

                // 팀 조합 기록
                String team1 = createPairKey(match.a1, match.a2);
                String team2 = createPairKey(match.b1, match.b2);
                pairingCount.put(team1, pairingCount.getOrDefault(team1, 0) + 1);
                pairingCount.put(team2, pairingCount.getOrDefault(team2, 0) + 1);
            }
        }

        // 게임 수 균형 확인
        if (!playerGameCount.isEmpty()) {
            // Both min and max come from the same values, so the check compares the busiest player
            // with the least busy one.
            int minGames = Collections.min(playerGameCount.values());
            int maxGames = Collections.max(playerGameCount.values());

            if (maxGames - minGames > 1) {
                Log.w("Balance", String.format("게임 참여 불균형: 최소 %d회, 최대 %d회", minGames, maxGames));
                return false;
            }
        }

        // 중복 조합 확인
        for (Map.Entry<String, Integer> entry : pairingCount.entrySet()) {
            if (entry.getValue() > 1) {
                Log.w("Balance", "중복된 팀 조합: " + entry.getKey() + " (" + entry.getValue() + "회)");
                return false;
            }
        }

        return true;
    }

    /**
     * Scores how many different people each player met, as a percent of the other players. In
     * singles, the score is distinct opponents/(n-1)*100. In doubles, it is (distinct teammates +
     * distinct opponents)/(n-1)*50. The result is the average over players 1..n. For example, one
     * doubles game 1,2 against 3,4 gives each player (1/3+2/3)*50 = 50. The maps are keyed
     * 1..playerCount, so every number in mMatchedTeamList must fall in that range.
     */
    public double calculateMatchingQuality(int playerCount) {
        if (mMatchedTeamList.isEmpty()) return 0.0;

        double quality = 0.0;
        Map<Integer, Set<Integer>> teammates = new HashMap<>();
        Map<Integer, Set<Integer>> opponents = new HashMap<>();

        for (int i = 1; i <= playerCount; i++) {
            teammates.put(i, new HashSet<>());
            opponents.put(i, new HashSet<>());
        }

        for (MatchedTeamInfo match : mMatchedTeamList) {
            if (!match.singleMode) {
                teammates.get(match.a1).add(match.a2);
                teammates.get(match.a2).add(match.a1);
                teammates.get(match.b1).add(match.b2);
                teammates.get(match.b2).add(match.b1);

                opponents.get(match.a1).add(match.b1);
                opponents.get(match.a1).add(match.b2);
                opponents.get(match.a2).add(match.b1);
                opponents.get(match.a2).add(match.b2);
                opponents.get(match.b1).add(match.a1);
                opponents.get(match.b1).add(match.a2);
                opponents.get(match.b2).add(match.a1);
                opponents.get(match.b2).add(match.a2);
            } else {
                // 단식의 경우 상대방만 기록
                opponents.get(match.a1).add(match.b1);
                opponents.get(match.b1).add(match.a1);
            }
        }

        // 플레이어별 팀원/상대 다양성 점수 계산
        for (int i = 1; i <= playerCount; i++) {
            double diversity = 0.0;
            if (mKdkMatchingMethod == KDKMATCHINGMETHOD.SINGLES) {
                // 단식의 경우 상대방 다양성만 계산
                diversity = (double) opponents.get(i).size() / (playerCount - 1);
                quality += diversity * 100; // 가중치 2배
            } else {
                // 복식의 경우 팀원과 상대 다양성 합산
                diversity = (double) teammates.get(i).size() / (playerCount - 1) +
                        (double) opponents.get(i).size() / (playerCount - 1);
                quality += diversity * 50; // 정규화
            }
        }

        // Averages over all players 1..playerCount, including those with no games.
        return playerCount > 0 ? quality / playerCount : 0.0;
    }

    /**
     * 상세 매칭 통계 반환 (디버깅/분석용)
     */
    public String getDetailedMatchingStatistics(int playerCount, int requestedGames) {
        StringBuilder stats = new StringBuilder();
        stats.append("=== 상세 매칭 통계 ===\n");
        stats.append(String.format("매칭 방식: %s\n", getMatchingMethodName()));
        stats.append(String.format("플레이어 수: %d명\n", playerCount));
        stats.append(String.format("생성된 매치 수: %d개\n", mMatchedTeamList.size()));
        stats.append(String.format("요청된 게임 수: %d게임\n", requestedGames));

        int maxGames = calculateMaxGames(playerCount);
        stats.append(String.format("최대 가능한 게임 수: %d게임\n", maxGames));

        if (maxGames > 0) {
            double efficiency = (double) Math.min(requestedGames, mMatchedTeamList.size()) / maxGames * 100;
            stats.append(String.format("효율성: %.1f%%\n", efficiency));
        }

        stats.append(String.format("매칭 품질: %.1f%%\n", calculateMatchingQuality(playerCount)));
        stats.append(String.format("매칭 균형도: %s\n", validateMatchingBalance() ? "양호" : "불균형"));

        // 플레이어별 게임 수 분포
        stats.append("\n=== 플레이어별 참여 통계 ===\n");
        // Reflects the last createMatching run; HashMap iteration order is not guaranteed, so
        // players may appear in any order.
        for (Map.Entry<Integer, Integer> entry : mPlayerGameCounts.entrySet()) {
            stats.append(String.format("플레이어 %d: %d게임\n", entry.getKey(), entry.getValue()));
        }

        return stats.toString();
    }

    /**
     * 매칭 방식 이름 반환
     */
    private String getMatchingMethodName() {
        switch (mKdkMatchingMethod) {
            case KDK_DOUBLES: return "KDK 복식";
            case KDK_DOUBLES_RANDOM: return "KDK 복식 + 랜덤";
            case SINGLES: return "단식";
            default: return "알 수 없음";
        }
    }

    // 헬퍼 메소드들
    private String createPairKey(int first, int second) {
        int min = Math.min(first, second);
        int max = Math.max(first, second);
        return min + "-" + max;
    }

    /**
     * Called once per placed doubles game, after findBestTeamCombination has checked both keys.
     */
    private void recordUsedPairings(int a1, int a2, int b1, int b2) {
        mUsedPairings.add(createPairKey(a1, a2));
        mUsedPairings.add(createPairKey(b1, b2));
    }

    /**
     * Rewrites each game from position numbers to database player numbers, then stores it under a
     * game number that starts at 1 and follows list order. For example, with mPlayerRandomArray
     * [3,1,2] and playerNo [10,11,12], position 1 sits in slot 2, so it becomes playerNo[1] = 11.
     */
    private void createNewFinalResultList(ArrayList<Integer> playerNo) {
        mFinalMatchedTeamList.clear();

        for (int i = 0; i < mMatchedTeamList.size(); i++) {
            MatchedTeamInfo match = mMatchedTeamList.get(i);

            if (match.singleMode) {
                int a1_index = getTranslatedIndex(match.a1);
                int b1_index = getTranslatedIndex(match.b1);

                // getTranslatedIndex returns a 1-based slot, hence the -1 when indexing the
                // 0-based playerNo list.
                int a1_player = playerNo.get(a1_index - 1);
                int b1_player = playerNo.get(b1_index - 1);

                mFinalMatchedTeamList.add(new MatchedTeamInfo(a1_player, b1_player));
            } else {
                int a1_index = getTranslatedIndex(match.a1);
                int a2_index = getTranslatedIndex(match.a2);
                int b1_index = getTranslatedIndex(match.b1);
                int b2_index = getTranslatedIndex(match.b2);

                int a1_player = playerNo.get(a1_index - 1);
                int a2_player = playerNo.get(a2_index - 1);
                int b1_player = playerNo.get(b1_index - 1);
                int b2_player = playerNo.get(b2_index - 1);

                mFinalMatchedTeamList.add(new MatchedTeamInfo(a1_player, a2_player, b1_player, b2_player));
            }
        }

        // 데이터베이스에 저장
        for (int i = 0; i < mFinalMatchedTeamList.size(); i++) {
            MatchedTeamInfo match = mFinalMatchedTeamList.get(i);

            if (match.singleMode) {
                mDBControler.insertTeamData(mConpetitionId, i + 1, match.a1, match.b1);
            } else {
                mDBControler.insertTeamData(mConpetitionId, i + 1, match.a1, match.a2, match.b1, match.b2);
            }
        }
    }

    /**
     * Runs once from initializeComponents, before the adapter exists. It gives rows numbered
     * 1..100 with blank names.
     */
    private void createPlayerNameRow() {
        for( int index = 0; index < MAXCOUNT; index++ ) {
            mContestList.add(index, new PlayerInfoItem(index + 1, ""));
        }
    }

    /**
     * Clears only the names and keeps the row numbers. mAdapter must already exist, because it is
     * notified here.
     */
    private void resetPlayernames() {
        for( int index = 0; index < mContestList.size(); index++ ) {
            mContestList.get(index).setPlayerName("");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Counts rows whose trimmed name is not empty, wherever they sit in the list. For example,
     * names in rows 1 and 5 count as 2, with no gap.
     */
    private int getInputedPlayerCount() {
        int playerCount = 0;

        for (int index = 0; index < MAXCOUNT; index++) {
            if (mContestList.get(index).getPlayerName() != null &&
                    mContestList.get(index).getPlayerName().trim().length() > 0) {
                playerCount++;
            }
        }
        return playerCount;
    }

    /**
     * Deletes this contest's existing players, then inserts the trimmed non-blank names in list
     * order. It returns that list, or null if either database call reports a negative result. A
     * failed delete means nothing is inserted.
     */
    private ArrayList<String> savePlayerInDatabase(String competitionid) {
        ArrayList<String> playerNameList = new ArrayList<String>();

        // 삭제 작업
        if( mDBControler.deletePlayerData(competitionid) >= 0 ) {
            // 플레이어 이름 수집
            for (int index = 0; index < MAXCOUNT; index++) {
                String name = mContestList.get(index).getPlayerName();
                if (name != null && name.trim().length() > 0) {
                    playerNameList.add(name.trim());
                }
            }

            // 플레이어 정보 저장
            if( mDBControler.insertPlayerData(competitionid, playerNameList) >= 0 ) {
                return playerNameList;
            } else {
                Log.e("TAG","데이터베이스 저장 실패");
                return null;
            }
        } else {
            Log.e("TAG","데이터베이스 삭제 실패");
            return null;
        }
    }

    /**
     * Looks up each saved name's player number in order, so entry i belongs to the i-th saved
     * name. The first column of the first row is read right after moveToFirst, so every name must
     * already have a row.
     */
    private ArrayList<Integer> createPlayerInfoList(String competitionid, ArrayList<String> playerNameList) {
        ArrayList<Integer> playerno = new ArrayList<Integer>();

        for( int index = 0; index < playerNameList.size(); index++ ) {
            String playername = playerNameList.get(index).toString();

            Cursor query = mDBControler.getPlayerNo(competitionid, playername);
            query.moveToFirst();

            playerno.add(query.getInt(0));
            query.close();
        }
        return playerno;
    }

    /**
     * Linear search for value in mPlayerRandomArray, returning its 1-based slot. A value that is
     * not present gives 1.
     */
    private int getTranslatedIndex(int value) {
        int    length = mPlayerRandomArray.length;
        int index = 1;
        for( int k = 0; k < length; k++ ) {
            if( mPlayerRandomArray[k] == value ) {
                index = k + 1;
            }
        }
        return index;
    }

    /**
     * Identity order; for example, 4 players give [1,2,3,4].
     */
    private void createPlayerOrder(int mPlayerNumberInTeam) {
        mPlayerRandomArray = new int[mPlayerNumberInTeam];
        for( int index = 0; index < mPlayerNumberInTeam; index++ ) {
            mPlayerRandomArray[index] = index + 1;
        }
    }

    /**
     * Builds a random permutation of 1..n by drawing until every value has been picked once.
     * isvalue marks values already taken, and repeat draws are thrown away. For example, n=3 may
     * give [2,3,1]. For n=0, the loop does not run.
     */
    private void createRandomOrder(int mPlayerNumberInTeam) {
        int randomvalue;
        int[] isvalue = new int[mPlayerNumberInTeam];
        Random random = new Random();
        int count = 0;

        mPlayerRandomArray = new int[mPlayerNumberInTeam];

        for( int index = 0; index < mPlayerNumberInTeam; index++ ) {
            isvalue[index] = 0;
        }

        while(count < mPlayerNumberInTeam) {
            randomvalue = random.nextInt(mPlayerNumberInTeam);
            if( isvalue[randomvalue]  == 0) {
                isvalue[randomvalue]  = 1;

                mPlayerRandomArray[count] = randomvalue + 1;

                count++;
            }
        }
    }


    /**
     * The adapter works on mContestList itself. The layout manager created first is used only for
     * the divider orientation; a second vertical one is set on the list.
     */
    private void setupRecyclerView() {
        mListView = (RecyclerView)findViewById(R.id.rv_player_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mListView.getContext(), layoutManager.getOrientation());
        mListView.addItemDecoration(dividerItemDecoration);

        mAdapter = new PlayerInfoAdapter(mContestList);
        PlayerInfoItemTouchHelperCallback callback = new PlayerInfoItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mListView);

        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Uses the contest id from the application object, the same source as mConpetitionId.
     */
    private void loadPlayerInfo() {
        String competitionId = gMyAppVariables.getgContestId();
        loadingPlayerInfoWithContestId(competitionId);
    }

    /**
     * Clears the names, then copies column 2 of each row into rows 0, 1, 2 and so on, in cursor
     * order. A contest with more than MAXCOUNT players would run past the list. With an empty
     * cursor, isAfterLast is true at once, so all rows stay blank.
     */
    private void loadingPlayerInfoWithContestId(String competitionId) {
        resetPlayernames();

        Cursor query = mDBControler.getPlayerRowsWithContestId(competitionId);
        query.moveToFirst();

        int index = 0;
        while (!query.isAfterLast()) {
            String playername = query.getString(2);

            mContestList.get(index).setPlayerName(playername);

            query.moveToNext();
            index++;
        }
        query.close();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the current names with those saved for the given contest id.
     */
    public void loadingPlayerListFromLastContest(String competitionId) {
        resetPlayernames();
        loadingPlayerInfoWithContestId(competitionId);
    }

    /**
     * The label string is passed as the fragment tag, and the dialog is shown with the framework
     * fragment manager.
     */
    public void showNoticeDialog() {
        // Create an instance of the dialog fragment and show it
        PlayerLoadDialog dialog = new PlayerLoadDialog();
        dialog.show(this.getFragmentManager(), getResources().getText(R.string.label_input_add_players).toString());
    }

    /**
     * Closes an open drawer first; otherwise asks for confirmation. OK finishes the activity,
     * CANCEL does nothing, and super is not called, so Back never closes the screen without the
     * dialog.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_player);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PlayerManageActivity.this);
            builder.setTitle("Confirm Exit");
            builder.setMessage("Finish using this app?");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The settings item opens a fixed web link with an ACTION_VIEW intent; other items go to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {

            String url = "https://youtu.be/z_PO1dBmDVE";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            Log.i("Video", "Video Playing....");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each handled item starts another screen and finishes this one. Contest, match, result and
     * final result screens require getContestSelect, and show a message instead if it is false.
     * The contest list and ranking screens need no selection. The player item restarts this same
     * activity. The drawer is closed in every case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_menu_contest) {
            Intent intent = new Intent(PlayerManageActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // add player
        else if (id == R.id.nav_menu_player) {
            if( gMyAppVariables.getContestSelect() ) {
                startActivity(new Intent(PlayerManageActivity.this, PlayerManageActivity.class));
                finish();
            } else {
                showNoContestSelectedMessage();
            }
        }
        // Match
        else if (id == R.id.nav_menu_match) {
            if( gMyAppVariables.getContestSelect() ) {
                startActivity(new Intent(PlayerManageActivity.this, MatchActivity.class));
                finish();
            } else {
                showNoContestSelectedMessage();
            }
        }
        // See Result
        else if (id == R.id.nav_menu_result) {
            if( gMyAppVariables.getContestSelect() ) {
                startActivity(new Intent(PlayerManageActivity.this, ResultActivity.class));
                finish();
            } else {
                showNoContestSelectedMessage();
            }
        }
        //See Final Result
        else if (id == R.id.nav_menu_final) {
            if( gMyAppVariables.getContestSelect() ) {
                startActivity(new Intent(PlayerManageActivity.this, FinalResult.class));
                finish();
            } else {
                showNoContestSelectedMessage();
            }
        }
        // See Personal Ranking Activity
        else if (id == R.id.nav_menu_ranking) {
            startActivity(new Intent(PlayerManageActivity.this, PersonalResultActivity.class));
            finish();
        }

        // Set Drawer Closed
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_player);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showNoContestSelectedMessage() {
        String message = getResources().getText(R.string.label_title_no_selection_contest).toString() + "\r\n"
                + getResources().getText(R.string.label_title_prior_select_contest).toString();

        Toast.makeText(PlayerManageActivity.this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 매칭 상태 확인을 위한 유용한 메소드들
     */

    // 매칭 유효성 검사
    public boolean validateMatching() {
        if (mMatchedTeamList.isEmpty()) return false;

        // 중복된 팀 조합 확인
        Map<String, Integer> pairCount = new HashMap<>();

        for (MatchedTeamInfo match : mMatchedTeamList) {
            if (!match.singleMode) {
                // 복식의 팀 조합 확인
                String team1 = createPairKey(match.a1, match.a2);
                String team2 = createPairKey(match.b1, match.b2);

                pairCount.put(team1, pairCount.getOrDefault(team1, 0) + 1);
                pairCount.put(team2, pairCount.getOrDefault(team2, 0) + 1);
            }
        }

        // KDK 방식에서는 중복된 팀 조합이 없어야 함
        for (Map.Entry<String, Integer> entry : pairCount.entrySet()) {
            if (entry.getValue() > 1) {
                Log.w("Validation", "중복된 팀 조합 발견: " + entry.getKey() + " (" + entry.getValue() + "회)");
                return false;
            }
        }

        return true;
    }

    // 매칭 품질 분석
    public String getMatchingStatistics(int playerCount, int requestedGames) {
        StringBuilder stats = new StringBuilder();

        switch (mKdkMatchingMethod) {
            case KDK_DOUBLES:
            case KDK_DOUBLES_RANDOM:
                // KDK 방식 통계
                int totalPossibleMatches = (playerCount - 1) * playerCount / 2;
                int totalTeamCombos = (playerCount / 4) * requestedGames * 2;
                double efficiency = Math.min(100.0, (double) totalTeamCombos / totalPossibleMatches * 100);

                stats.append("=== KDK 복식 통계 ===\n");
                stats.append(String.format("플레이어 수: %d명\n", playerCount));
                stats.append(String.format("총 게임 수: %d게임\n", requestedGames));
                stats.append(String.format("1인당 평균 게임: %.1f게임\n", (double)(requestedGames * 4) / playerCount));
                stats.append(String.format("전체 가능한 팀 조합: %d개\n", totalPossibleMatches));
                stats.append(String.format("실제 사용될 팀 조합: %d개\n", Math.min(totalTeamCombos, totalPossibleMatches)));
                stats.append(String.format("효율성: %.1f%%\n", efficiency));

                if (playerCount % 2 == 0) {
                    stats.append("※ 짝수명으로 최적 효율성 달성 가능");
                } else {
                    stats.append("※ 홀수명으로 일부 효율성 감소");
                }
                break;

            case SINGLES:
                // 단식 방식 통계
                int totalPossibleSingleMatches = (playerCount - 1) * playerCount / 2;
                double progress = (double) requestedGames / totalPossibleSingleMatches * 100;

                stats.append("=== 단식 통계 ===\n");
                stats.append(String.format("플레이어 수: %d명\n", playerCount));
                stats.append(String.format("선택된 경기 수: %d경기\n", requestedGames));
                stats.append(String.format("전체 가능한 경기: %d경기\n", totalPossibleSingleMatches));
                stats.append(String.format("진행률: %.1f%%", progress));
                break;
        }

        return stats.toString();
    }

    // 디버깅 정보 출력
    public void printMatchingDebugInfo() {
        Log.d("Matching", "=== 매칭 결과 ===");
        Log.d("Matching", "총 매치 수: " + mMatchedTeamList.size());
        Log.d("Matching", "매칭 방식: " + mKdkMatchingMethod.name());

        for (int i = 0; i < mMatchedTeamList.size(); i++) {
            MatchedTeamInfo match = mMatchedTeamList.get(i);
            if (match.singleMode) {
                Log.d("Matching", String.format("매치 %d: %d vs %d",
                        i + 1, match.a1, match.b1));
            } else {
                Log.d("Matching", String.format("매치 %d: [%d,%d] vs [%d,%d]",
                        i + 1, match.a1, match.a2, match.b1, match.b2));
            }
        }

        // 플레이어별 참여 횟수
        Map<Integer, Integer> playerGames = new HashMap<>();
        for (MatchedTeamInfo match : mMatchedTeamList) {
            if (match.singleMode) {
                playerGames.put(match.a1, playerGames.getOrDefault(match.a1, 0) + 1);
                playerGames.put(match.b1, playerGames.getOrDefault(match.b1, 0) + 1);
            } else {
                playerGames.put(match.a1, playerGames.getOrDefault(match.a1, 0) + 1);
                playerGames.put(match.a2, playerGames.getOrDefault(match.a2, 0) + 1);
                playerGames.put(match.b1, playerGames.getOrDefault(match.b1, 0) + 1);
                playerGames.put(match.b2, playerGames.getOrDefault(match.b2, 0) + 1);
            }
        }

        Log.d("Matching", "=== 플레이어별 참여 횟수 ===");
        for (Map.Entry<Integer, Integer> entry : playerGames.entrySet()) {
            Log.d("Matching", String.format("플레이어 %d: %d게임", entry.getKey(), entry.getValue()));
        }
    }

    /**
     * One game with team a1,a2 against b1,b2. The two-argument constructor sets singleMode and
     * leaves a2 and b2 at 0, so readers must check singleMode before using them. As an inner
     * class, each instance belongs to an activity instance.
     */
    public class MatchedTeamInfo {
        boolean singleMode = false;
        int a1, a2, b1, b2;

        public MatchedTeamInfo() {
            singleMode = false;
        }

        public MatchedTeamInfo(int aa1, int aa2, int bb1, int bb2) {
            a1 = aa1;
            a2 = aa2;
            b1 = bb1;
            b2 = bb2;
            singleMode = false;
        }

        public MatchedTeamInfo(int aa1, int bb1) {
            a1 = aa1;
            b1 = bb1;
            singleMode = true;
        }
    }

    public class PlayerInfo {
        int playerno;
        String playername;

        public PlayerInfo() {
        }

        public PlayerInfo(int pno, String pname) {
            playerno = pno;
            playername = pname;
        }
    }
}
