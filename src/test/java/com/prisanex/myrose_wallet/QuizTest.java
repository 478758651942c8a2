/*
 * Robolectric tests of the two quizzes reached from the main screen. The math quiz is driven by
 * looking up the shown question in QuizHelper's database and tapping the button that holds, or
 * misses, its answer. The colour quiz is driven by mapping the asked colour name to its button.
 * Each screen the app starts is rebuilt from its started intent by started(). Both quiz tests
 * check that the balance stays 0 until the tenth right answer and reads 10 after it.
 */
package com.prisanex.myrose_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.prisanex.myrose_wallet.activity.ColorQuizActivity;
import com.prisanex.myrose_wallet.math_quiz.Question;
import com.prisanex.myrose_wallet.math_quiz.QuestionActivity;
import com.prisanex.myrose_wallet.math_quiz.QuizHelper;
import com.prisanex.myrose_wallet.math_quiz.ResultActivity;
import com.prisanex.myrose_wallet.math_quiz.won;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuizTest extends AppTestBase {

    /**
     * This list runs parallel to COLOR_BUTTONS: the colour at index i is the one that button i
     * answers, so an index found in COLORS picks its button.
     */
    private static final List<String> COLORS = Arrays.asList("Aqua", "Pink", "Navy Blue", "Red", "Silver", "Olive",
            "Purple", "Teal", "Green", "Maroon", "Grey", "Lime", "Blue", "Yellow", "Black", "Peach");
    private static final int[] COLOR_BUTTONS = {R.id.btnAqua, R.id.btnPink, R.id.btnNaviBlue, R.id.btnRed,
            R.id.btnSilver, R.id.btnOlive, R.id.btnPurple, R.id.btnTeal, R.id.btnGreen, R.id.btnMaroon,
            R.id.btnGrey, R.id.btnLime, R.id.btnBlue, R.id.btnYellow, R.id.btnBlack, R.id.btnPeatch};

    /** Builds the screen the app started last, which must be of this class. */
    private static <T extends Activity> T started(Class<T> screen) {
        Intent intent = nextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent itself, so extras such as the score reach
        // the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The option button of the shown question that holds (or, if right is false, misses) its answer. */
    private static Button option(Activity quiz, boolean right) {
        String shown = text(quiz, R.id.txtQuestion);
        Question q = null;
        QuizHelper db = new QuizHelper(quiz);
        List<Question> questions = db.getAllQuestions();
        db.close();
        for (Question each : questions) {
            // There is no break, so if several questions share the shown text, the last one is
            // used.
            if (each.getQUESTION().equals(shown)) q = each;
        }
        assertNotNull("not a QuizHelper question: " + shown, q);
        // Returns the first of these three buttons, in this order, whose text equals the answer
        // when right is true or differs from it when right is false. RulesTest checks that exactly
        // one of each question's three options equals its answer, so both searches find a button.
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3}) {
            Button b = quiz.findViewById(id);
            if (b.getText().toString().equals(q.getANSWER()) == right) return b;
        }
        throw new AssertionError("no such option for " + shown);
    }

    @Test
    public void mathQuizCountsRightAnswersEndsOnAWrongOneAndCreditsTheTenth() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.layout_mathquiz));
        QuestionActivity quiz = started(QuestionActivity.class);

        tap(option(quiz, true));
        assertEquals("Score : 1", text(quiz, R.id.score));
        tap(option(quiz, false));
        // A wrong answer ends the round on ResultActivity, which reports the score of 1 reached
        // before it.
        ResultActivity resultScreen = started(ResultActivity.class);
        assertEquals("Wrong answer sorry!! Your points are  1", text(resultScreen, R.id.textResult));

        ArrayList<View> playAgain = new ArrayList<>();
        resultScreen.getWindow().getDecorView().findViewsWithText(playAgain, "Play again", View.FIND_VIEWS_WITH_TEXT);
        tap(playAgain.get(0));
        quiz = started(QuestionActivity.class);
        // The new round keeps the earlier score of 1, so nine more right answers (i = 2 to 10)
        // bring it to ten, and only the tenth credits 10.
        assertEquals("Score : 1", text(quiz, R.id.score));
        for (int i = 2; i <= 10; i++) {
            assertEquals("0", Application.preferences.getNetBalance());
            tap(option(quiz, true));
        }
        assertEquals("10", Application.preferences.getNetBalance());

        Dialog points = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.txtCool) != null) points = shown;
        }
        // The credit dialog is the shown one holding R.id.txtCool; a back press leaves it showing.
        points.onBackPressed();
        assertTrue(points.isShowing());
    }

    @Test
    public void wonShowsTheScoreAndCreditsTheMathQuiz() {
        startMain();
        Intent intent = new Intent().putExtra("score", 7);
        // recreate() builds the screen a second time, yet the balance reads 10 afterwards, so the
        // two creations credit 10 in total.
        won screen = Robolectric.buildActivity(won.class, intent).setup().recreate().get();
        // Waits until no shown dialog is still open before reading the score text and the balance.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        assertEquals("FINAL SCORE:7", text(screen, R.id.congo));
        assertEquals("10", Application.preferences.getNetBalance());
    }

    @Test
    public void colourQuizCountsRightTapsAndCreditsTheTenth() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.Quiz));
        ColorQuizActivity quiz = started(ColorQuizActivity.class);

        // The question reads "Tap the colour X", and stripping the prefix leaves X for indexOf.
        // The next button, wrapping with % 16, gives a wrong answer: for Peach at index 15 it is
        // button 0, Aqua.
        int asked = COLORS.indexOf(text(quiz, R.id.textQuestion).replace("Tap the colour ", ""));
        tap(quiz.findViewById(COLOR_BUTTONS[(asked + 1) % COLOR_BUTTONS.length]));
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        // A wrong tap only shows a toast, and the right-answer count stays at 0.
        assertEquals("Right answers : 0", text(quiz, R.id.txtRightAns));

        for (int i = 1; i <= 10; i++) {
            assertEquals("0", Application.preferences.getNetBalance());
            asked = COLORS.indexOf(text(quiz, R.id.textQuestion).replace("Tap the colour ", ""));
            // The asked colour is read again every round, because it may change after each tap.
            tap(quiz.findViewById(COLOR_BUTTONS[asked]));
            assertEquals("Right answers : " + i, text(quiz, R.id.txtRightAns));
        }
        assertEquals("10", Application.preferences.getNetBalance());
    }
}
