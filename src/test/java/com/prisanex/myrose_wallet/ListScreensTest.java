package com.prisanex.myrose_wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prisanex.myrose_wallet.activity.CreaditHistoyActivity;
import com.prisanex.myrose_wallet.activity.FriendListActivity;
import com.prisanex.myrose_wallet.activity.ShowFeedbackActivity;
import com.prisanex.myrose_wallet.activity.SupportUsActivity;
import com.prisanex.myrose_wallet.models.CreaditHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ListScreensTest extends AppTestBase {

    @Test
    public void moreAppsListsRatedAppsAndInstallOpensTheLink() {
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.layout_moreappmain));
        RecyclerView apps = activity.findViewById(R.id.recycler_view1);
        // The server lists two apps, and row 1 is the one under test.
        assertEquals(2, apps.getAdapter().getItemCount());
        View second = apps.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Rose Puzzle", text(second, R.id.txtAppName));

        tap(second.findViewById(R.id.txtInstall));
        Intent opened = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Install opens that app's store page with ACTION_VIEW on a market: URI.
        assertEquals("market://details?id=com.prisanex.rosepuzzle", opened.getDataString());

        // From here on, startActivity throws when no activity resolves the intent. The card tap
        // must still return normally and leave both apps listed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(second.findViewById(R.id.cardview1));
        assertEquals(2, apps.getAdapter().getItemCount());
    }

    @Test
    public void creditHistoryListsNewestFirst() {
        MainActivity activity = startMain();
        earn35(activity);

        tap(activity.findViewById(R.id.layout_creditmain));
        assertNewestFirst(activity.findViewById(R.id.listView));
        // The same list is also checked in the stand-alone credit history screen.
        CreaditHistoyActivity screen = Robolectric.buildActivity(CreaditHistoyActivity.class).setup().get();
        assertNewestFirst(screen.findViewById(R.id.listView));
    }

    private static void assertNewestFirst(ListView list) {
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getCount());
        assertRow(list, 0, R.id.txtviewAdd, "YouTube Subscribe");
        // The newest row carries tag id 5, the credit earned second.
        assertEquals(5, ((CreaditHistory) list.getItemAtPosition(0)).getTagId());
        assertRow(list, 1, R.id.txtviewAdd, "Rate Us");
    }

    @Test
    public void friendListShowsWhoEnteredTheCode() {
        String device = newDevice();
        startMain(device);
        // The first device has registered, and its invitation code is kept for the friend to
        // enter.
        String code = Application.preferences.getUserInvitationCode();
        // Clearing the token makes the next startMain wait for the friend's own registration. The
        // name and mail set here are what the first user's list later shows.
        Application.preferences.setToken("");
        Application.preferences.setFirstName("Bea");
        Application.preferences.setMailId("bea@example.com");
        MainActivity friend = startMain();
        tap(friend.findViewById(R.id.btnInputFriendCode));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtFriendCode)).setText(code);
        tap(dialog.findViewById(R.id.txtOk));
        // Entering the code leaves the friend with a balance of 50.
        waitUntil(() -> "50".equals(Application.preferences.getNetBalance()));

        // The token is cleared again so the first device's restart waits for its own token; drawer
        // row 1 is the friend list.
        Application.preferences.setToken("");
        ListView list = drawerList(startMain(device), 1, FriendListActivity.class);
        assertEquals(1, list.getCount());
        assertRow(list, 0, R.id.txtName, "Bea");
        assertRow(list, 0, R.id.txtEmail, "bea@example.com");
    }

    @Test
    public void supportListsTheFaq() {
        // Drawer row 3 is support, whose list holds three questions with their answers.
        ListView list = drawerList(startMain(), 3, SupportUsActivity.class);
        assertEquals(3, list.getCount());
        assertRow(list, 0, R.id.txtQuestion, "How do I earn credits?");
        assertRow(list, 2, R.id.txtAnswer, "Requests stay Pending until they are paid, usually within 7 days.");
    }

    @Test
    public void riseTicketListsARaisedTicketAndRefusesAnEmptyOne() {
        // Drawer row 4 is the ticket screen, which is empty for a new user.
        ListView list = drawerList(startMain(), 4, ShowFeedbackActivity.class);
        assertEquals(0, list.getCount());
        Activity screen = (Activity) list.getContext();
        EditText message = screen.findViewById(R.id.edtMessage);

        message.setText("Where is my voucher?");
        tap(screen.findViewById(R.id.btnSend));
        assertEquals("Your ticket is raised, we will reply soon", dialogMessage());
        // The new ticket appears in the list after the reply is handled, hence the wait before
        // reading rows.
        waitUntil(() -> list.getCount() == 1);
        assertRow(list, 0, R.id.txtMessage, "Where is my voucher?");
        assertRow(list, 0, R.id.txtStatus, "Open");

        message.setText("");
        tap(screen.findViewById(R.id.btnSend));
        assertEquals("Please write your message", dialogMessage());
        // An idle lets any late update run, showing that the refused message added no row.
        idle();
        assertEquals(1, list.getCount());
    }

    /** Taps the drawer row, starts the screen it asked for and returns its list once loaded. */
    private static ListView drawerList(MainActivity activity, int row, Class<? extends Activity> screen) {
        shadowOf((ListView) activity.findViewById(R.id.slideList)).performItemClick(row);
        Intent intent = nextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static void assertRow(ListView list, int position, int id, String expected) {
        // Each row is built by the adapter with no recycled view, so it reflects the item at that
        // position.
        assertEquals(expected, text(list.getAdapter().getView(position, null, list), id));
    }
}
