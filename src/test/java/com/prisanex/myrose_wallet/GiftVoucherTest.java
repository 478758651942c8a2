package com.prisanex.myrose_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prisanex.myrose_wallet.activity.GiftWoucherActivty;
import com.prisanex.myrose_wallet.activity.GiftcardHistoryActivity;
import com.prisanex.myrose_wallet.fragment.GiftvoucherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GiftVoucherTest extends AppTestBase {

    @Test
    public void tabListsTheCardsAndChecksBeforeOpeningOne() {
        MainActivity activity = startMain();
        earn35(activity);
        tap(activity.findViewById(R.id.layoutGiftVouchar));
        RecyclerView cards = activity.findViewById(R.id.recycler_view1);
        // The server sends four cards: card 0 costs 25 and card 1 costs 250.
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("25", text(card(cards, 0), R.id.txtPoint));
        assertEquals("250", text(card(cards, 1), R.id.txtPoint));

        // 250 exceeds the 35 earned, so the card is refused with a dialog instead of opening.
        tap(card(cards, 1));
        assertEquals("You have not enough balance", dialogMessage());

        // 25 is within 35, so this tap opens the redeem screen with the card's fields as extras.
        tap(card(cards, 0));
        Intent opened = nextStartedActivity();
        assertEquals(GiftWoucherActivty.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("giftcardId"));
        assertEquals("0", opened.getStringExtra("cardType"));
        assertEquals("25", opened.getStringExtra("point"));
        assertEquals("", opened.getStringExtra("imgurl"));

        // With the daily redeem flag set to "1", the same affordable card is refused and no screen
        // starts.
        Application.preferences.setTodayRedeemTask("1");
        tap(card(cards, 0));
        assertEquals(activity.getString(R.string.your_today_task_finished), dialogMessage());
        assertNull(nextStartedActivity());
    }

    private static View card(RecyclerView cards, int position) {
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * 35 - 25 leaves 10, and the request shows as Pending both in the drawer history and in the
     * voucher tab's history.
     */
    @Test
    public void redeemLowersTheBalanceAndShowsInBothHistories() {
        MainActivity activity = startMain();
        earn35(activity);
        GiftWoucherActivty redeem = openRedeem(activity, "Ann", "9876543210");
        assertEquals("25", text(redeem, R.id.txtPoint));

        tap(redeem.findViewById(R.id.btnRedeem));
        assertEquals("Your redeem request is received, it will be paid soon", dialogMessage());
        assertEquals("10", Application.preferences.getNetBalance());
        // Only the OK of the success dialog closes the redeem screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        assertTrue(redeem.isFinishing());

        assertPending(drawerHistory(activity));

        // Reloading the voucher tab after the redeem makes its point text show the lowered balance
        // of 10.
        activity.replaceFragment(new GiftvoucherFragment(), GiftvoucherFragment.class.getSimpleName());
        waitForReply();
        View voucher = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals("10", text(voucher, R.id.txtPoint));
        tap(voucher.findViewById(R.id.txtHistory));
        assertPending(voucher.findViewById(R.id.listView));
    }

    /**
     * A missing first name is refused with the balance still at 35, and an unknown token is
     * refused by the server.
     */
    @Test
    public void redeemRefusalChangesNothingAndKeepsTheScreen() {
        MainActivity activity = startMain();
        earn35(activity);
        GiftWoucherActivty redeem = openRedeem(activity, "", "9876543210");

        tap(redeem.findViewById(R.id.btnRedeem));
        assertEquals("Please enter your first name", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk));
        // After a refusal, OK leaves the redeem screen open so the fields can be corrected.
        assertFalse(redeem.isFinishing());
        assertEquals("35", Application.preferences.getNetBalance());
        assertEquals(0, drawerHistory(activity).getCount());

        // Any token the server does not know stands for an expired session here.
        Application.preferences.setToken("expired");
        ((EditText) redeem.findViewById(R.id.edtFirstName)).setText("Ann");
        tap(redeem.findViewById(R.id.btnRedeem));
        assertEquals("Invalid token", dialogMessage());
    }

    /** The redeem screen for the Paytm card of 25 points, as GiftCrdFragment opens it, with the fields filled. */
    private static GiftWoucherActivty openRedeem(MainActivity activity, String firstName, String payout) {
        // These are the same extras card 0 carries when tapped in the list, so this matches the
        // screen the list would open.
        Intent intent = new Intent(activity, GiftWoucherActivty.class).putExtra("giftcardId", "1")
                .putExtra("cardType", "0").putExtra("point", "25").putExtra("imgurl", "");
        GiftWoucherActivty redeem = Robolectric.buildActivity(GiftWoucherActivty.class, intent).setup().get();
        ((EditText) redeem.findViewById(R.id.edtFirstName)).setText(firstName);
        ((EditText) redeem.findViewById(R.id.edtLastName)).setText("Lee");
        ((EditText) redeem.findViewById(R.id.edtPayout)).setText(payout);
        return redeem;
    }

    /** Drawer row 0, GiftVoucher History: its list once loaded. */
    private static ListView drawerHistory(MainActivity activity) {
        // Row 0 of the drawer starts GiftcardHistoryActivity, and the intent it recorded is used
        // to build that screen.
        shadowOf((ListView) activity.findViewById(R.id.slideList)).performItemClick(0);
        GiftcardHistoryActivity history = Robolectric.buildActivity(GiftcardHistoryActivity.class, nextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.listView);
        // The wait ends once an adapter is set, which marks the list as loaded.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static void assertPending(ListView list) {
        waitUntil(() -> list.getAdapter() != null);
        // Exactly one request is expected: the 25-point card, still Pending.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Paytm Cash 1", text(row, R.id.txtBrandName));
        assertEquals("25", text(row, R.id.txtPoint));
        assertEquals("Pending", text(row, R.id.txtStatus));
    }
}
