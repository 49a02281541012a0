/*
 * Stores and reads the data of a league competition app in a local SQLite database with four
 * tables: competitions, their players, pairings with scores, and final rankings. Every table past
 * tbCompetition carries competitionNo, so most reads and deletes are scoped to one competition by
 * that number. All data methods go through the static handle mDB. That handle is set only by
 * openDataBase, so getmDBControler must run before any query or write. closeDataBase releases the
 * handle, and the next getmDBControler opens a fresh one.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DataBaseControler extends SQLiteOpenHelper {
	//データベース設定
	public static final String TB_COMPETITION	=	"tbCompetition";
	private static final String TB_PLAYER		=	"tbPlayer";
	private static final String TB_TEAM			=	"tbTeam";
	private static final String TB_GAMERESULT	=	"tbGameResult";
	/**
	 * Raising this number makes the framework call onUpgrade on devices holding an older version.
	 * Up to 8, that path drops and rebuilds every table.
	 */
	private static final int	DATABASE_VERSION	=	8;
	private static final String DATABASE_NAME	= 	"kdk_League_db.s3db";


	/**
	 * Static, so every instance shares the helper built by openDataBase. Null means not opened
	 * yet; closeDataBase resets it to null.
	 */
	private static DataBaseControler mDbHelper;//SQLiteOpenHelper
	/**
	 * Stays null until openDataBase runs. Any query or write called before that throws
	 * NullPointerException.
	 */
	public static SQLiteDatabase mDB;       //SQLiteDatabase
	/**
	 * Read only by openDataBase, to build the shared helper.
	 */
	private Context	mContext;               //コンストラクタで渡されるContextを保存しておく

	//コンストラクタ
	public DataBaseControler(Context context)
	{
		super( context,DATABASE_NAME,null,DATABASE_VERSION );
		mContext =context;
	}

    @Override
	public void onCreate(SQLiteDatabase db) {
		//tbCompetition
		Log.d("creating table", " [tbCompetition]");
		// Each table is created in its own try, so a failing CREATE is only logged and the
		// remaining tables are still attempted. IF NOT EXISTS leaves existing tables untouched.
		try{
			StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
			sb.append(TB_COMPETITION +"(");
			sb.append("competitionNo INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT,");
			sb.append("title VARCHAR(255) " + " NOT NULL,");
			// CURRENT_DATE applies only when no date is given. The insert and update methods write
			// "yyyy-MM-dd HH:mm:ss" text here, so stored values keep the time of day.
			sb.append("date DATE DEFAULT CURRENT_DATE NOT NULL,");
			sb.append("winScore INTEGER DEFAULT '1' NOT NULL,");
			sb.append("loseScore INTEGER DEFAULT '0' NOT NULL,");
			sb.append("tieScore INTEGER DEFAULT '0' NOT NULL,");
			sb.append("rankingMethod INTEGER DEFAULT '0' NOT NULL,");
            sb.append("tag TEXT " + " NULL");
			sb.append(")");
			db.execSQL(sb.toString());
		}catch(Exception e){
			Log.e("TAG", "Exception in" + "tbCompetition" +" CREATE_SQL", e);
		}

		//tbPlayer
		Log.d("creating table", " [tbPlayer]");
		try{
			StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
			sb.append(TB_PLAYER +"(");
			sb.append("playerNo INTEGER " + " PRIMARY KEY AUTOINCREMENT NOT NULL,");
			sb.append("competitionNo INTEGER  NOT NULL,");
			sb.append("playerName VARCHAR(255) " + " NOT NULL,");
			sb.append("orderNum INTEGER DEFAULT '1' NOT NULL,");
            sb.append("tag TEXT " + " NULL" );
			sb.append(" )");
			db.execSQL(sb.toString());
		}catch(Exception e){
			Log.e("TAG", "Exception in" + "tbPlayer" +" CREATE_SQL", e);
		}

		//tbTeam
		Log.d("creating table", " [tbTeam]");
		try{
			StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
			sb.append(TB_TEAM +"(");
			sb.append("teamNo INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT,");
			sb.append("orderNum INTEGER DEFAULT '1' NOT NULL,");
			sb.append("competitionNo INTEGER  NOT NULL,");
			// The single-player insertTeamData overload fills the second player of each side with
			// -1.
			sb.append("A_playerNo1 INTEGER  NOT NULL,");
			sb.append("A_playerNo2 INTEGER  NOT NULL,");
			sb.append("B_playerNo1 INTEGER  NOT NULL,");
			sb.append("B_playerNo2 INTEGER  NOT NULL,");
			sb.append("A_score INTEGER DEFAULT '0' NULL,");
			sb.append("B_score INTEGER DEFAULT '0' NULL,");
            sb.append("tag TEXT " + " NULL" );
			sb.append(" )");
			db.execSQL(sb.toString());
		}catch(Exception e){
			Log.e("TAG", "Exception in" + "tbTeam" +" CREATE_SQL", e);
		}

		//tbGameResult
		Log.d("creating table", " [tbGameResult]");
		try{
			StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
			sb.append(TB_GAMERESULT +"(");
			sb.append("resultNo INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT,");
			sb.append("ranking INTEGER DEFAULT '1' NOT NULL,");
			sb.append("playerNo INTEGER  NOT NULL,");
			sb.append("competitionNo INTEGER  NOT NULL,");
			sb.append("winCount INTEGER DEFAULT '0' NULL,");
			sb.append("loseCount INTEGER DEFAULT '0' NULL,");
			sb.append("tieCount INTEGER DEFAULT '0' NULL,");
			sb.append("gameWinScore INTEGER DEFAULT '0' NULL,");
			sb.append("sumScore INTEGER DEFAULT '0' NULL,");
			sb.append("totalGameCount INTEGER DEFAULT '0' NULL,");
			// This column is declared INTEGER, but insertGameResult puts a float here. Under
			// SQLite affinity, 0.75 stays REAL 0.75, while 1.0 is stored as integer 1.
			sb.append("winRate INTEGER DEFAULT '0' NULL,");
			sb.append("tag TEXT " + " NULL" );
			sb.append(" )");
			db.execSQL(sb.toString());
		}catch(Exception e){
			Log.e("TAG", "Exception in" + "tbGameResult" +" CREATE_SQL", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Called only when the stored version is lower than DATABASE_VERSION. With newVersion at 8
		// or below, all four tables are dropped and onCreate rebuilds them empty, so all stored
		// competitions are lost.
		if(newVersion > oldVersion ){
			if (newVersion <= 8) {
				db.execSQL("DROP TABLE IF EXISTS tbCompetition");
				db.execSQL("DROP TABLE IF EXISTS tbPlayer");
				db.execSQL("DROP TABLE IF EXISTS tbTeam");
				db.execSQL("DROP TABLE IF EXISTS tbGameResult");
				onCreate(db);
			}
			else if (newVersion <= 9) {
				// Taken only when newVersion is 9. It adds two columns to tbPlayer in place,
				// keeping existing rows.
				db.execSQL("ALTER TABLE tbPlayer ADD COLUMN totalGameCount INTEGER DEFAULT 0");
				db.execSQL("ALTER TABLE tbPlayer ADD COLUMN winRate REAL DEFAULT 0.0");
			}
		}
	}

	//大会登録
	public int insertCompetitionData(String title, Date date, String winScore, String loseScore, String tieScore, String rankingMethod) {
		// Returns the new competitionNo, taken from the row id of insert. Returns -1 when the
		// database is closed; insert itself also yields -1 when the row cannot be written.
		if (mDB.isOpen()) {
			//データ挿入
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            ContentValues values = new ContentValues();
			values.put("title", title);
			values.put("date", sdf2.format(date));
			// Scores and method arrive as strings. INTEGER affinity stores numeric text such as
			// "3" as the integer 3.
			values.put("winScore", winScore);
			values.put("loseScore", loseScore);
			values.put("tieScore", tieScore);
			values.put("rankingMethod", rankingMethod);
			return (int)mDB.insert(TB_COMPETITION, null, values);
		}
		return -1;
	}
	/** 大会データ更新 */
	public int updateCompetitionData(String cID, String title, Date date, String winScore, String lossScore, String tieScore, String rankingMethod){
		//データ入力
		if(mDB.isOpen()){
			//データ挿入
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			ContentValues values = new ContentValues();
			values.put("title",title);
			values.put("date",sdf2.format(date));
			values.put("winScore",winScore);
			values.put("loseScore",lossScore);
			values.put("tieScore",tieScore);
			values.put("rankingMethod",rankingMethod);

			// Returns the number of rows changed, which is 0 when no competition has that number.
			// cID goes straight into the where clause, so it must be a numeric competitionNo.
			return mDB.update(TB_COMPETITION,values,"competitionNo="+cID	, null);
		}
		return -1;
	}
	/** 大会データ削除 */
	public int deleteCompetitionData(String cID){
		//データ削除
		if(mDB.isOpen()){
			// Deletes the competition, then every team, player and result row with the same
			// competitionNo. An exception stops at the failing delete, so later tables keep their
			// rows, and the error is only logged.
			try{
				//データ削除(tbCompetitionData)
				mDB.delete(TB_COMPETITION, "competitionNo = ?", new String[] { cID });
				//データ削除(tbTeamData)
				mDB.delete(TB_TEAM, "competitionNo = ?", new String[] { cID });
				//データ削除(tbPlayerData)
				mDB.delete(TB_PLAYER, "competitionNo = ?", new String[] { cID });
				//データ削除(tbGameResult)
				mDB.delete(TB_GAMERESULT, "competitionNo = ?", new String[] { cID });
			}catch(Exception e){
				Log.e("DELETE",e.getMessage());
			}
			// 0 means only that the database was open, not that any row was removed.
			return 0;
		}
		return -1;
	}

	/** 指定したテーブルの全データ取得 */
	public Cursor getDataBaseRows(String dbTbl) {
		//取得
		return mDB.rawQuery("SELECT * FROM " + dbTbl, null);
	}
	/** 指定した大会データを取得 */
	public Cursor getCompetitionData(String cID) {
		//tbCompetitionカラム指定
		//0				1			2			3		  4			 5			6				7
		//competitionNo,	title,		date,		winScore, loseScore, tieScore, rankingMethod, tag
		//取得
		return mDB.rawQuery("SELECT * FROM " + TB_COMPETITION + " WHERE " + "competitionNo" + " = " + cID, null);
	}
	/** 大会IDに紐付くプレイヤーテータを取得 */
	public Cursor getPlayerRowsWithContestId(String cID) {
		//tbPlayerカラム指定
		//0				1				2			3			4
		//playerNo		competitionNo	playerName	orderNum	tag
		//取得
		return mDB.rawQuery("SELECT * FROM " + TB_PLAYER + " WHERE " + "competitionNo" + " = " + cID, null);
	}
	/** プレイヤーデータ削除 */
	public int deletePlayerData(String cID){
		//データ削除
		if(mDB.isOpen()){
			// Team and result rows store playerNo values. They are removed with the players
			// because AUTOINCREMENT never hands those numbers out again when players are
			// re-registered.
			try{
				//データ削除(tbPlayerData)
				mDB.delete(TB_PLAYER, "competitionNo = ?", new String[] { cID });
				//データ削除(tbTeamData)
				mDB.delete(TB_TEAM, "competitionNo = ?", new String[] { cID });
                //データ削除(tbGameResult)
                mDB.delete(TB_GAMERESULT, "competitionNo = ?", new String[] { cID });
			}catch(Exception e){
				Log.e("DELETE",e.getMessage());
			}
			return 0;
		}
		return -1;
	}
	/** プレイヤーデータ登録 */
	public int insertPlayerData(String cID, ArrayList<String> pNames){
		// One row per name, with orderNum following list order from 1; for example, ["x","y"]
		// gives orderNum 1 and 2. There is no transaction, so rows inserted before a failure
		// remain.
		try{
			for(int i=0; i<pNames.size(); i++){
                ContentValues values = new ContentValues();
				values.put("competitionNo", cID);
				values.put("playerName", pNames.get(i));
				values.put("orderNum", i+1);
				mDB.insert(TB_PLAYER, null, values);
			}
			// insert reports a failed row by returning -1 rather than throwing, so 0 comes back
			// even then. Only an exception, such as a null list, yields -1.
			return 0;
		}catch(Exception e){
			return -1;
		}
	}
	/** チームデータ削除 */
	public int deleteTeamData(String cID){
		//データ削除
		if(mDB.isOpen()){
			// Clears the pairings and the rankings for the competition, but leaves its players.
			try{
				//データ削除(tbTeamData)
				mDB.delete(TB_TEAM, "competitionNo = ?", new String[] { cID });
                //データ削除(tbGameResult)
				mDB.delete(TB_GAMERESULT, "competitionNo = ?", new String[]{cID});
			}catch(Exception e){
				Log.e("DELETE",e.getMessage());
			}
			return 0;
		}
		return -1;
	}

	/**********************************************
	 *             プレイヤー関連
	 ***********************************************/
	/** プレイヤー番号を取得 */
	public Cursor getPlayerNo(String cID, String pName) {
		//playerNo
		return mDB.rawQuery("SELECT * FROM " + TB_PLAYER + " WHERE " + "competitionNo" + " = " + cID
				+ " AND " + "playerName" + "=?", new String[] { String.valueOf(pName) });
	}
	/** プレイヤー名を取得 */
	public Cursor getPlayerName(String pNo) {
		//playerName
		return mDB.rawQuery("SELECT * FROM " + TB_PLAYER + " WHERE " + "playerNo" + " = " + pNo, null);
	}

	/**********************************************
	 *             チーム関連
	 ***********************************************/
	/** 大会IDに紐付くチームテータを取得 */
	public Cursor getTeamInfo(String cID) {
		//tbTeamカラム
		//0			1			2				3			4			5			6			7		8		9
		//teamNo	orderNum	competitionNo	A_playerNo1	A_playerNo2	B_playerNo1	B_playerNo2	A_score	B_score	tag
		//取得
		return mDB.rawQuery("SELECT * FROM " + TB_TEAM + " WHERE " + "competitionNo" + " = " + cID, null);
	}
	/** 大会IDに紐付く試合結果をすべて削除 */
	public int deleteAllResultInfo(String cID){
		// Returns the number of deleted rows. Unlike the other delete methods, it does not check
		// isOpen first.
		return mDB.delete(TB_GAMERESULT, "competitionNo = ?", new String[] { cID });
	}
	/** 大会IDに紐付く試合結果があるか判定 */
	public boolean isContestResult(String cID){
		// Loads every matching row just to count them; isResultDataOnSelectedCompetition answers
		// the same question with count(*).
		Cursor cursor = mDB.rawQuery("SELECT * FROM " + TB_GAMERESULT + " WHERE " + "competitionNo" + " = " + cID, null);
		boolean isResult = cursor.getCount() > 0;
		cursor.close();
		return isResult;
	}
	/** すべてのチーム情報を削除 */
	public int deleteAllTeamInfo(String cID){
		//データ削除(tbTeamData)
		return mDB.delete(TB_TEAM, "competitionNo = ?", new String[] { cID });
	}
	/** 指定したチーム番号のチーム情報を削除 */
	public int deleteSelectedTeamInfo(String tNo){
		//データ削除
		return mDB.delete(TB_TEAM, "teamNo = ?", new String[] { tNo });
	}
	/** チームデータ登録 */
	public int insertTeamData(String cID, int oNum, int pNo1, int pNo2, int pNo3, int pNo4){
		// Both scores start as the text "0", which INTEGER affinity stores as 0. Returns 0 even
		// when insert itself returns -1.
		try{
            ContentValues values = new ContentValues();
			values.put("competitionNo", cID);
			values.put("orderNum", oNum);
			values.put("A_playerNo1", pNo1);
			values.put("A_playerNo2", pNo2);
			values.put("B_playerNo1", pNo3);
			values.put("B_playerNo2", pNo4);
			values.put("A_score", "0");
			values.put("B_score", "0");
			mDB.insert(TB_TEAM, null, values);
			return 0;
		}catch(Exception e){
			return -1;
		}
	}

	/**
	 * Add team with one player per side (second players stored as -1)
	 */
	public int insertTeamData(String cID, int oNum, int pNo1, int pNo3){
		try{
			ContentValues values = new ContentValues();
			values.put("competitionNo", cID);
			values.put("orderNum", oNum);
			values.put("A_playerNo1", pNo1);
			// -1 marks the absent second player on each side. AUTOINCREMENT player numbers start
			// at 1, so -1 matches no player row.
			values.put("A_playerNo2", -1);
			values.put("B_playerNo1", pNo3);
			values.put("B_playerNo2", -1);
			values.put("A_score", "0");
			values.put("B_score", "0");
			mDB.insert(TB_TEAM, null, values);
			return 0;
		}catch(Exception e){
			return -1;
		}
	}


	/** チームデータ登録(スコア指定) */
	public int insertTeamData(String cID, int oNum, int pNo1, int pNo2, int pNo3, int pNo4, int aScore, int bScore){
		try{
            ContentValues values = new ContentValues();
			values.put("competitionNo", cID);
			values.put("orderNum", oNum);
			values.put("A_playerNo1", pNo1);
			values.put("A_playerNo2", pNo2);
			values.put("B_playerNo1", pNo3);
			values.put("B_playerNo2", pNo4);
			// Unlike the other two overloads, this one stores the caller's scores, for example
			// when a pairing is re-inserted with known results.
			values.put("A_score", aScore);
			values.put("B_score", bScore);
			mDB.insert(TB_TEAM, null, values);
			return 0;
		}catch(Exception e){
			return -1;
		}
	}


	//試合結果削除
	public int deleteGameResult(String cID){
		//データ削除
		if(mDB.isOpen()){
			try{
				mDB.delete(TB_GAMERESULT, "competitionNo = ?", new String[] { cID });
			}catch(Exception e){
				Log.e("DELETE",e.getMessage());
			}
			return 0;
		}
		return -1;
	}

	/** 試合結果データ登録 */
	public int insertGameResult(String cID, int rank, int pNo, int wc, int lc,
								int tc, int gws, int ss, int totalGameCount, float winRate) {
		// One call writes one player's row for the competition. getFinalResultInfo later returns
		// these rows sorted by ranking, ascending.
		try{
            ContentValues values = new ContentValues();
			values.put("competitionNo", cID);
			values.put("ranking", rank);
			values.put("playerNo", pNo);
			values.put("winCount", wc);
			values.put("loseCount", lc);
			values.put("tieCount", tc);
			values.put("gameWinScore", gws);
			values.put("sumScore", ss);
			values.put("totalGameCount", totalGameCount);
			values.put("winRate", winRate);
			mDB.insert(TB_GAMERESULT, null, values);
			return 0;
		}catch(Exception e){
			return -1;
		}
	}

	//大会IDに紐付くランキングを取得
	public Cursor getFinalResultInfo(String cID) {
		//tbGameResultカラム
		//0				1	2			3				4		5			6			7			 8			9				10		11
		//resultNo, ranking, playerNo, competitionNo, winCount, loseCount, tieCount, gameWinScore, sumScore, totalGameCount, winRate, tag
		//取得
		return mDB.rawQuery("SELECT * FROM " + TB_GAMERESULT + " WHERE " + "competitionNo" + " = " + cID + " ORDER BY " + "ranking" + " ASC", null);
	}

	/**
	 * Create the helper and open the database
	 */

	private void openDataBase() {
		// Only the first call, from any instance, builds the shared helper and opens a writable
		// database. Later calls reuse mDB until closeDataBase clears mDbHelper.
		if(mDbHelper == null){
			mDbHelper = new DataBaseControler(mContext);
			mDB = mDbHelper.getWritableDatabase();
		}

	}
	//get DataBaseControler
	public DataBaseControler getmDBControler(){
		// Returns the shared helper rather than this instance, so callers should use the returned
		// object for data access.
		openDataBase();
		return mDbHelper;
	}

	public void closeDataBase(){
		// mDB is closed but not set to null. Afterwards, the methods guarded by isOpen return -1,
		// while the others run against a closed database until getmDBControler reopens it.
		if (mDbHelper != null)
		{
			Log.e("TAG","Exception in Close SQL");
			mDB.close();
			mDbHelper = null;
		}
	}

	public boolean isResultDataOnSelectedCompetition(String cID)
	{
		//試合結果が登録済みか判定
		String sql = "SELECT count(*) FROM " + TB_GAMERESULT + " WHERE " + "competitionNo" + "=" + cID;

		//sql実行
		Cursor cursor = mDB.rawQuery(sql, null);
		// count(*) always yields exactly one row, so moveToFirst succeeds even when there are no
		// results; the count is then 0 and the method returns false.
		cursor.moveToFirst();

		boolean isRankingDone;
		isRankingDone = cursor.getInt(0) > 0;
		cursor.close();
		return isRankingDone;
	}
}
