/*
 * Runs a tap-the-named-colour quiz. onCreate binds the views through ButterKnife, creates the
 * TaskBannerImpl with this activity as its TaskannerView, and asks the first question.
 * nextQuestion stores a random index into COLORS in currentColor. Each colour button's handler
 * passes its fixed index to check, which compares it with currentColor, updates the shared
 * rightAns counter and always moves on to a new question. The other methods are the TaskannerView
 * callbacks: a blocking progress dialog held in pd, a long toast for messages, and three empty
 * hooks.
 */
package com.prisanex.myrose_wallet.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisanex.myrose_wallet.R;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskBannerImpl;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskannerView;

import java.util.Random;

/**
 * Colour quiz: asks for one of sixteen colours by name. Each tap asks the next colour; the tenth
 * right answer reports task "10".
 */
public class ColorQuizActivity extends Activity implements TaskannerView {
    // Same order as the check(index) calls in the click methods below.
    private static final String[] COLORS = {"Aqua", "Pink", "Navy Blue", "Red", "Silver", "Olive",
            "Purple", "Teal", "Green", "Maroon", "Grey", "Lime", "Blue", "Yellow", "Black", "Peach"};

    @BindView(R.id.textQuestion)
    TextView textQuestion;
    @BindView(R.id.chooseBtn)
    TextView chooseBtn;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.layoutSlide)
    LinearLayout layoutSlide;
    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;
    @BindView(R.id.txtRightAns)
    TextView txtRightAns;
    @BindView(R.id.btnAqua)
    ImageView btnAqua;
    @BindView(R.id.btnPink)
    ImageView btnPink;
    @BindView(R.id.btnNaviBlue)
    ImageView btnNaviBlue;
    @BindView(R.id.btnRed)
    ImageView btnRed;
    @BindView(R.id.btnSilver)
    ImageView btnSilver;
    @BindView(R.id.btnOlive)
    ImageView btnOlive;
    @BindView(R.id.btnPurple)
    ImageView btnPurple;
    @BindView(R.id.btnTeal)
    ImageView btnTeal;
    @BindView(R.id.btnGreen)
    ImageView btnGreen;
    @BindView(R.id.btnMaroon)
    ImageView btnMaroon;
    @BindView(R.id.btnGrey)
    ImageView btnGrey;
    @BindView(R.id.btnLime)
    ImageView btnLime;
    @BindView(R.id.btnBlue)
    ImageView btnBlue;
    @BindView(R.id.btnYellow)
    ImageView btnYellow;
    @BindView(R.id.btnBlack)
    ImageView btnBlack;
    @BindView(R.id.btnPeatch)
    ImageView btnPeatch;

    /**
     * Created in onCreate with the application context and this activity as its view; check calls
     * shareSuccess on it.
     */
    TaskBannerImpl taskBannerImpl;
    ProgressDialog pd;
    Random random = new Random();
    /**
     * Index into COLORS of the colour now being asked; check compares the tapped button's index
     * with it.
     */
    int currentColor;
    /**
     * Counts right answers only; a wrong tap shows a toast and leaves the count unchanged.
     */
    int rightAns = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android refuses window
        // features once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_color_quiz);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods, so
        // txtAppbarList and the other fields used below are null before this call.
        ButterKnife.bind(this);
        taskBannerImpl = new TaskBannerImpl(getApplicationContext(), this);
        txtAppbarList.setText("Colour Quiz");
        txtRightAns.setText("Right answers : " + rightAns);
        nextQuestion();
    }

    private void nextQuestion() {
        // nextInt(16) gives 0 to 15 with each colour equally likely, so the same colour can be
        // asked twice in a row.
        currentColor = random.nextInt(COLORS.length);
        textQuestion.setText("Tap the colour " + COLORS[currentColor]);
    }

    private void check(int color) {
        if (color == currentColor) {
            rightAns = rightAns + 1;
            txtRightAns.setText("Right answers : " + rightAns);
            // The test is equality, not >=, so the report goes out once, on the tenth right
            // answer. At 9, a right tap makes 10 and calls shareSuccess("10"); the eleventh right
            // answer makes 11 and sends nothing.
            if (rightAns == 10) {
                taskBannerImpl.shareSuccess("10");
            }
        } else {
            Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
        }
        // This runs after both branches, so a wrong tap also replaces the question instead of
        // letting the user try again.
        nextQuestion();
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @OnClick(R.id.btnAqua)
    public void onclickAqa() {
        check(0);
    }

    @OnClick(R.id.btnPink)
    public void onclickPink() {
        check(1);
    }

    @OnClick(R.id.btnNaviBlue)
    public void onclickbtnNaviBlue() {
        check(2);
    }

    @OnClick(R.id.btnRed)
    public void onclickbtnRed() {
        check(3);
    }

    @OnClick(R.id.btnSilver)
    public void onclickbtnSilver() {
        check(4);
    }

    @OnClick(R.id.btnOlive)
    public void onclickbtnOlive() {
        check(5);
    }

    @OnClick(R.id.btnPurple)
    public void onclickbtnPurple() {
        check(6);
    }

    @OnClick(R.id.btnTeal)
    public void onclickbtnTeal() {
        check(7);
    }

    @OnClick(R.id.btnGreen)
    public void onclickbtnGreen() {
        check(8);
    }

    @OnClick(R.id.btnMaroon)
    public void onclickbtnMaroon() {
        check(9);
    }

    @OnClick(R.id.btnGrey)
    public void onclickbtnGrey() {
        check(10);
    }

    @OnClick(R.id.btnLime)
    public void onclickbtnLime() {
        check(11);
    }

    @OnClick(R.id.btnBlue)
    public void onclickbtnBlue() {
        check(12);
    }

    @OnClick(R.id.btnYellow)
    public void onclickbtnYellow() {
        check(13);
    }

    @OnClick(R.id.btnBlack)
    public void onclickbtnBlack() {
        check(14);
    }

    @OnClick(R.id.btnPeatch)
    public void onclickbtnPeatch() {
        check(15);
    }

    @Override
    public void showProgressDialog() {
        // The dialog can't be cancelled by back or by an outside tap, so only hideProgressDialog
        // removes it.
        pd = new ProgressDialog(ColorQuizActivity.this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // dismiss can throw IllegalArgumentException when the dialog's window is no longer
        // attached, for instance after the activity is gone; the exception is printed and ignored.
        try {
            if (pd != null)
                if (pd.isShowing()) {
                    pd.dismiss();
                }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            // Clearing pd in finally makes a repeated hide call do nothing.
            pd = null;
        }
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public void showSomethingWrong() {

    }

    @Override
    public void showMessge(String message, String tag) {
        // The message is shown as a long toast; the tag argument is not used.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void checkApplication() {

    }
}
