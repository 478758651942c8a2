/*
 * Robolectric tests of rules that span the app. The first cuts the network and runs every server
 * request that the presenters, the More Apps tab and two activities can make. Each request must
 * show exactly one new dialog with the check_connection text, and no presenter may call its view.
 * The network is then restored to check that a request gets through again. The second test checks
 * the math quiz database: every sum's answer is correct and appears once among its options.
 */
package com.prisanex.myrose_wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prisanex.myrose_wallet.activity.ShowFeedbackActivity;
import com.prisanex.myrose_wallet.activity.SupportUsActivity;
import com.prisanex.myrose_wallet.activity.giftcard_voucher.GiftCardVoucharView;
import com.prisanex.myrose_wallet.activity.giftcard_voucher.GiftcardVoucharImpl;
import com.prisanex.myrose_wallet.activity.todayOffer.TodayOfferImpl;
import com.prisanex.myrose_wallet.activity.todayOffer.TodayOfferView;
import com.prisanex.myrose_wallet.fragment.creadit_history.CreaditHistoryImpl;
import com.prisanex.myrose_wallet.fragment.creadit_history.CreaditHistoryView;
import com.prisanex.myrose_wallet.fragment.friend_list.FriendListImpl;
import com.prisanex.myrose_wallet.fragment.friend_list.FriendListView;
import com.prisanex.myrose_wallet.fragment.gift_card.GiftCardImpl;
import com.prisanex.myrose_wallet.fragment.gift_card.GiftCardView;
import com.prisanex.myrose_wallet.fragment.gift_card_history.GiftCardHistoryImpl;
import com.prisanex.myrose_wallet.fragment.gift_card_history.GiftCardHistoryView;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskBannerImpl;
import com.prisanex.myrose_wallet.fragment.taskbanner_mvp.TaskannerView;
import com.prisanex.myrose_wallet.math_quiz.Question;
import com.prisanex.myrose_wallet.math_quiz.QuizHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RulesTest extends AppTestBase {

    /** A view that only records which of its methods the presenter called. */
    private static <T> T view(Class<T> type, List<String> calls) {
        // A JDK dynamic proxy: every call on the interface lands in this handler, which logs the
        // method name into the shared list and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    @Test
    public void withoutConnectionEveryRequestShowsCheckConnectionAndSendsNothing() {
        // The main screen is started while the network is still up, so startMain's setup runs with
        // a connection.
        MainActivity main = startMain();
        android.app.Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The network is kept here so the same one can be restored after the offline checks.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<String> calls = new ArrayList<>();
        // All views share one calls list, so the single emptiness check below covers every
        // presenter.
        TaskBannerImpl task = new TaskBannerImpl(app, view(TaskannerView.class, calls));
        TodayOfferImpl offer = new TodayOfferImpl(app, view(TodayOfferView.class, calls));
        GiftcardVoucharImpl redeem = new GiftcardVoucharImpl(app, view(GiftCardVoucharView.class, calls));
        Runnable[] requests = {
                task::UserRegistration, task::dailyCheckIn, () -> task.shareSuccess("2"), () -> task.parentCodeVerify("AAAAAA"),
                () -> offer.appInstall("com.example.app"), () -> offer.linkOpend("4"), offer::videoShowed,
                new GiftCardImpl(app, view(GiftCardView.class, calls))::getGiftCardsList,
                () -> redeem.redeemGiftCardVoucher("1", "0", "Ann", "Lee", "9876543210"),
                new GiftCardHistoryImpl(app, view(GiftCardHistoryView.class, calls))::getGiftCardHistory,
                new CreaditHistoryImpl(app, view(CreaditHistoryView.class, calls))::getCreaditHistoryList,
                new FriendListImpl(app, view(FriendListView.class, calls))::getFriendList,
                () -> main.findViewById(R.id.layout_moreappmain).performClick(),
                () -> Robolectric.buildActivity(SupportUsActivity.class).setup(),
                () -> Robolectric.buildActivity(ShowFeedbackActivity.class).setup(),
        };
        for (Runnable request : requests) {
            int shown = ShadowDialog.getShownDialogs().size();
            request.run();
            idle();
            // The dialog count is taken before each run, so each request must add exactly one
            // dialog, no more and no fewer.
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertEquals(app.getString(R.string.check_connection), dialogMessage());
        }
        // While offline, no presenter called any method of its view.
        assertEquals(Collections.emptyList(), calls);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Back online, registration reaches the view's checkApplication. The balance is still 0,
        // since nothing was credited while offline.
        task.UserRegistration();
        waitUntil(() -> calls.contains("checkApplication"));
        assertEquals("0", Application.preferences.getNetBalance());
    }

    @Test
    public void everyMathQuestionHasItsRightAnswerAsExactlyOneOption() {
        QuizHelper db = new QuizHelper(RuntimeEnvironment.getApplication());
        List<Question> questions = db.getAllQuestions();
        db.close();
        assertEquals(66, questions.size());
        for (Question q : questions) {
            // Questions read "a op b" with single spaces, so "7 - 3" splits into 7, - and 3, and
            // the answer must be 4. Any operator other than + is taken as minus.
            String[] sum = q.getQUESTION().split(" ");
            int a = Integer.parseInt(sum[0]), b = Integer.parseInt(sum[2]);
            assertEquals(q.getQUESTION(), String.valueOf(sum[1].equals("+") ? a + b : a - b), q.getANSWER());
            int matches = 0;
            for (String option : new String[]{q.getOPTA(), q.getOPTB(), q.getOPTC()}) {
                matches += option.equals(q.getANSWER()) ? 1 : 0;
            }
            // Exactly one option must equal the answer, which lets QuizTest's option() find both a
            // right button and a wrong one.
            assertEquals(q.getQUESTION(), 1, matches);
        }
    }
}
