/*
 * Shows a form for entering or editing a contest: its title, date, points for a win, loss and tie,
 * and a choice between two ranking orders. The two-listener constructor opens the form empty. The
 * longer constructor stores existing values and sets edit mode, and onCreate then copies those
 * values into the widgets. The caller's OK and Cancel listeners go onto the buttons; the caller is
 * then expected to call isCompleteContent and the getters, which read the live widgets and so work
 * only after onCreate has found the views.
 */
package com.lorvovex.sports.siriusinventor.kdkleague_match;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ContestDialog extends Dialog {
    private Context mContext;
    EditText mEditTitleCtrl;

    DatePicker mDatePickerCtrl;

    EditText mWinScoreCtrl;
    EditText mLoseScoreCtrl;
    EditText mTieScoreCtrl;

    RadioGroup mWinDecidedMethodCtrl;
    RadioButton mWinScorePriorCtrl;
    RadioButton mTotalScorePriorCtrl;

    /**
     * Position of the checked ranking button among the radio group's children; starts at 1, so a
     * new contest reports "1" until the user picks a button.
     */
    int mRbSelectedIndex = 1;

    private Button mOkButton;
    private Button mCancelButton;

    private View.OnClickListener mOkClickListener;
    private View.OnClickListener mCancelClickListener;


    boolean mEditMode = false;

    String mId;
    String mTitle;
    String mStrDate;
    String mWinscore;
    String mLosescore;
    String mTiescore;
    String mRankingmethod;

    public ContestDialog() {
        super(null);
    }

    /**
     * Create mode: mEditMode stays false, so onCreate leaves the form blank and getCompetitionId
     * returns null.
     */
    public ContestDialog(Context context, View.OnClickListener okClickListener , View.OnClickListener cancelClickListener) {
        super(context);

        mContext = context;

        mOkClickListener = okClickListener;
        mCancelClickListener = cancelClickListener;
    }

    /**
     * Edit mode: onCreate parses strDate with the pattern "yyyy-MM-dd HH:mm:ss" and compares
     * rankingmethod with "0", so both need values in those forms.
     */
    public ContestDialog(Context context,String id, String title, String strDate, String winscore, String losescore, String tiescore, String rankingmethod,
                         View.OnClickListener okClickListener , View.OnClickListener cancelClickListener) {
        super(context);

        mContext = context;

        mId = id;
        mTitle = title;
        mStrDate = strDate;
        mWinscore = winscore;
        mLosescore = losescore;
        mTiescore = tiescore;
        mRankingmethod = rankingmethod;
        mEditMode = true;

        mOkClickListener = okClickListener;
        mCancelClickListener = cancelClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_input_contest);

        // Stretches the dialog to the full screen width while its height follows the content.
        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lpWindow);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        mEditTitleCtrl = (EditText)findViewById(R.id.edittext_contest_title_dialog_input_contest);
        mDatePickerCtrl = (DatePicker)findViewById(R.id.datePicker_context_date_dialog_input_contest);

        mWinScoreCtrl = (EditText)findViewById(R.id.edittext_contest_win_score_dialog_input_contest);
        mLoseScoreCtrl = (EditText)findViewById(R.id.edittext_contest_lose_score_dialog_input_contest);
        mTieScoreCtrl = (EditText)findViewById(R.id.edittext_contest_tie_score_dialog_input_contest);

        mWinDecidedMethodCtrl = (RadioGroup)findViewById(R.id.radiogroup_contest_win_order_method_dialog_input_contest);
        mWinScorePriorCtrl = (RadioButton)findViewById(R.id.rb_contest_win_order_dialog_input_contest);
        mTotalScorePriorCtrl = (RadioButton)findViewById(R.id.rb_contest_score_order_dialog_input_contest);

        // Registered before the edit-mode block below, so the setChecked call there also passes
        // through this listener and updates mRbSelectedIndex.
        mWinDecidedMethodCtrl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int id) {

                View checkedButton = rg.findViewById(id);
                // indexOfChild counts every child view of the group, so the stored number follows
                // the layout order; a checked first child stores 0.
                mRbSelectedIndex = rg.indexOfChild(checkedButton);
            }
        });

        if(mEditMode){
            mEditTitleCtrl.setText(mTitle);
            // Calendar.MONTH is zero-based, as DatePicker.init expects, so the month passes
            // through unchanged.
            Calendar datecalendar = stringToDate(mStrDate, "yyyy-MM-dd HH:mm:ss");
            mDatePickerCtrl.init(datecalendar.get(Calendar.YEAR), datecalendar.get(Calendar.MONTH), datecalendar.get(Calendar.DAY_OF_MONTH), null);
            mWinScoreCtrl.setText(mWinscore);
            mLoseScoreCtrl.setText(mLosescore);
            mTieScoreCtrl.setText(mTiescore);
            // Only the exact string "0" selects the win-score-first button; any other value checks
            // the total-score button.
            if(mRankingmethod.compareTo("0") == 0) {
                mWinScorePriorCtrl.setChecked(true);
            }else{
                mTotalScorePriorCtrl.setChecked(true);
            }
        }

        mOkButton = (Button) findViewById(R.id.btn_ok_dialog_input_contest);
        mCancelButton = (Button)findViewById(R.id.btn_cancel_dialog_input_contest);

        setClickListener(mCancelClickListener, mOkClickListener);
    }

    /**
     * Takes the cancel listener first. With both non-null it wires both buttons, and with only a
     * cancel listener it wires Cancel alone. An OK listener without a cancel listener, or neither
     * listener, wires nothing.
     */
    private void setClickListener(View.OnClickListener cancelClickListener, View.OnClickListener okClickListener){
        if((cancelClickListener != null) && (okClickListener != null)) {
            mOkButton.setOnClickListener(okClickListener);
            mCancelButton.setOnClickListener(cancelClickListener);
        }else if((cancelClickListener != null) && (okClickListener == null)){
            mCancelButton.setOnClickListener(cancelClickListener);
        }
    }

    /**
     * Checks the title, win, loss and tie fields in that order and stops at the first one that is
     * empty or whitespace only, showing that field's toast and returning false. It does not check
     * that the scores are numbers.
     */
    public boolean isCompleteContent(){
        if((mEditTitleCtrl.getText() == null) || (mEditTitleCtrl.getText().toString().trim().length() == 0)){
            Toast.makeText(mContext, mContext.getResources().getString(R.string.message_input_competition_name), Toast.LENGTH_SHORT).show();
            return false;
        }

        if((mWinScoreCtrl.getText() == null) || (mWinScoreCtrl.getText().toString().trim().length() == 0)){
            Toast.makeText(mContext, mContext.getResources().getString(R.string.message_input_win_point_on_win), Toast.LENGTH_SHORT).show();
            return false;
        }

        if((mLoseScoreCtrl.getText() == null) || (mLoseScoreCtrl.getText().toString().trim().length() == 0)){
            Toast.makeText(mContext, mContext.getResources().getString(R.string.message_input_lose_point_on_win), Toast.LENGTH_SHORT).show();
            return false;
        }

        if((mTieScoreCtrl.getText() == null) || (mTieScoreCtrl.getText().toString().trim().length() == 0)){
            Toast.makeText(mContext, mContext.getResources().getString(R.string.message_input_tie_point_on_win), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public String getCompetitionId(){
        return mId;
    }

    public String getCompetitionTitle(){
        // Returns the raw text, so any surrounding whitespace that passed isCompleteContent is
        // kept; the score getters below behave the same way.
        return mEditTitleCtrl.getText().toString();
    }

    public Date getCompetitionDate(){
        return getDateFromDatePicker(mDatePickerCtrl);
    }

    public String getCompetitionWinScore(){
        return mWinScoreCtrl.getText().toString();
    }
    public String getCompetitionLoseScore(){
        return mLoseScoreCtrl.getText().toString();
    }
    public String getCompetitionTieScore(){
        return mTieScoreCtrl.getText().toString();
    }
    public String getCompetitionRankingMethod(){
        // Converts the child index to a string; index 0 gives "0", the same code onCreate reads
        // back in edit mode.
        return String.valueOf(mRbSelectedIndex);
    }

    /**
     * Calendar.getInstance starts at the current moment and set changes only the year, month and
     * day, so the returned Date carries the current time of day.
     */
    public static Date getDateFromDatePicker(DatePicker datePicker){
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    private Calendar stringToDate(String dateString, String format )
    {
        // Parsing starts at index 0 of the string, and any text after the matched pattern is
        // ignored.
        ParsePosition pos = new ParsePosition( 0 );
        SimpleDateFormat simpledateformat = new SimpleDateFormat( format );
        Date stringDate = simpledateformat.parse( dateString, pos );

        Calendar cal = Calendar.getInstance();
        cal.setTime(stringDate);

        return cal;
    }
}
