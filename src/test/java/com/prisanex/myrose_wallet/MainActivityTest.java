/*
 * Robolectric tests of the main screen. Each test starts it with startMain and then drives it with
 * taps, back presses and drawer row clicks. The checks cover the app bar title, the fragment in
 * R.id.content, the balance fields and the intents the screen starts. Stored values such as the
 * unique id, invitation code and update link are read from Application.preferences after the
 * start, so the expectations follow what was stored rather than fixed strings.
 */
package com.prisanex.myrose_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.prisanex.myrose_wallet.fragment.CreaditHistoyFragment;
import com.prisanex.myrose_wallet.fragment.GiftCrdFragment;
import com.prisanex.myrose_wallet.fragment.MoreappsFragmnet;
import com.prisanex.myrose_wallet.fragment.TaskBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startRegistersAndShowsTheServersBalance() {
        MainActivity activity = startMain();

        assertEquals("Task", text(activity, R.id.txtAppbar));
        assertEquals("0", text(activity, R.id.txtPoint1));
        assertEquals("0", text(activity, R.id.txtMesgaeBalance));
        // The id is checked for being non-empty first, because an empty id would also equal an
        // empty txtName.
        assertFalse(Application.preferences.getUniqueId().isEmpty());
        assertEquals(Application.preferences.getUniqueId(), text(activity, R.id.txtName));
        ListView slideList = activity.findViewById(R.id.slideList);
        // The drawer has seven rows, at positions 0 to 6; drawerRowsFireTheirIntents clicks rows
        // 2, 5 and 6.
        assertEquals(7, slideList.getAdapter().getCount());
    }

    @Test
    public void withoutPhoneStateNothingIsSetUp() {
        // The activity is built directly instead of through startMain, and idle() runs pending
        // work first, so a fragment or token set later would still be caught by the two checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.content));
        assertEquals("", Application.preferences.getToken());
    }

    @Test
    public void tabsShowTheirScreenAndBackFinishesOnTheFirst() {
        MainActivity activity = startMain();

        tap(activity.findViewById(R.id.layoutGiftVouchar));
        assertShown(activity, GiftCrdFragment.class, "Gift Voucher", R.id.txtGiftWouchar);
        tap(activity.findViewById(R.id.layout_moreappmain));
        assertShown(activity, MoreappsFragmnet.class, "More Apps", R.id.txtMOreApps);
        tap(activity.findViewById(R.id.layout_creditmain));
        assertShown(activity, CreaditHistoyFragment.class, "Credit History", R.id.credittxt);

        // Back from Credit History returns to More Apps, which was shown before it. Back on the
        // Task tab, further down, finishes the activity even though other tabs were opened before
        // it.
        activity.onBackPressed();
        assertShown(activity, MoreappsFragmnet.class, "More Apps", R.id.txtMOreApps);
        tap(activity.findViewById(R.id.layout_taskmain));
        assertShown(activity, TaskBanner.class, "Task", R.id.txtTask);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Checks the fragment class in R.id.content, the app bar title, and that the given tab label
     * turned colorBlue; waitForReply runs before any of these reads.
     */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> screen, String title, int label) {
        waitForReply();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(screen, shown.getClass());
        assertEquals(title, text(activity, R.id.txtAppbar));
        assertEquals(activity.getResources().getColor(R.color.colorBlue), ((android.widget.TextView) activity.findViewById(label)).getCurrentTextColor());
    }

    @Test
    public void drawerRowsFireTheirIntents() {
        MainActivity activity = startMain();
        ListView slideList = activity.findViewById(R.id.slideList);

        shadowOf(slideList).performItemClick(2);
        // Row 2 starts its ACTION_VIEW intent directly, with no wrapper around it.
        Intent rate = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Application.preferences.getAppUpdateLink(), rate.getDataString());

        shadowOf(slideList).performItemClick(5);
        // Rows 5 and 6 start a wrapper whose EXTRA_INTENT holds the real intent, so the checks
        // unwrap it first.
        Intent whatsapp = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:" + Application.preferences.getwapp_support(), whatsapp.getDataString());
        assertEquals("com.whatsapp", whatsapp.getPackage());

        shadowOf(slideList).performItemClick(6);
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink(), share.getStringExtra(Intent.EXTRA_TEXT));
        // The invitation code reaches the text through SendMessageFriedn, which TaskBannerTest
        // checks contains it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(Application.preferences.getUserInvitationCode()));
    }
}
