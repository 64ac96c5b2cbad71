package com.renvevan.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.home.dialogs.RewardVideoDialog;
import com.renvevan.mvp.notifications.NotificationsTabsFragment;
import com.renvevan.mvp.player.PlayerTabsFragment;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.core.AdListItem;
import app.core.GamAdManager;
import app.core.ItemListAdapter;
import app.core.NimbusAdManager;
import app.core.RenvevanUrls;

/**
 * Job 14, ads: every network answers "no fill" here (GAM's stand-ins, then the Nimbus fallback),
 * so each ad slot a screen carries ends in the code's own no-ad state while the screen works on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdSlotsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** Whether the ad code's own trace holds this line. */
    private static boolean traced(String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Enters the app and waits until the consent has started the ad SDKs. */
    private static GlobalActivity enter() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertTrue(AppDriver.waitFor(() -> traced("Ad Log -> int GAM/Numbus"), 10000));
        return main;
    }

    /**
     * Opening a screen from the bottom bar requests the bottom banner: GAM has no fill, Nimbus is
     * asked and has none either, and the slot stays empty while the screen shows.
     */
    @Test
    public void bottomBannerFallsBackAndStaysEmpty() throws Exception {
        GlobalActivity main = enter();
        ViewGroup bottom = main.findViewById(R.id.layout_ad);
        AppDriver.open(main, main.getString(R.string.players_list_bottom_title));

        assertTrue(AppDriver.waitFor(() -> GamAdManager.getInstance().getBottomContainer() == bottom
                && bottom.getChildCount() == 0 && !NimbusAdManager.getInstance().isLoading(), 10000));
        assertTrue(traced("[BOTTOM] Nimbus failed"));
        assertFalse(GamAdManager.getInstance().hasAnyAd());
        assertTrue(main.getCurrentFragment() instanceof PlayersListTabsFragment);
    }

    /** The shown list whose adapter holds an ads row the page shows, or null. */
    private static RecyclerView listWithAdsRow(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ItemListAdapter
                && adsRow((ItemListAdapter) ((RecyclerView) view).getAdapter()) >= 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listWithAdsRow(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int adsRow(ItemListAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem && ((AdListItem) adapter.getItem(i)).isEnabled()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The ads row of the player page's list, scrolled to: its slot asks GAM, then Nimbus, and
     * holds its empty frame; the page's other rows show.
     */
    @Test
    public void listAdsRowStaysEmpty() throws Exception {
        GlobalActivity main = enter();
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppDriver.waitFor(() -> (list[0] = listWithAdsRow(main.getCurrentFragment().getView())) != null, 10000));

        int adRow = adsRow((ItemListAdapter) list[0].getAdapter());
        // The row is 0 px tall while its slot has no ad, so the list may drop it at its edge: it is
        // scrolled to until the list keeps it laid out.
        assertTrue(AppDriver.waitFor(() -> {
            list[0].scrollToPosition(adRow);
            return list[0].findViewHolderForAdapterPosition(adRow) != null;
        }, 5000));
        ViewGroup slot = list[0].findViewHolderForAdapterPosition(adRow).itemView.findViewById(R.id.layout_middle_ad_addaptr);
        String screen = main.getCurrentFragment().toString();
        assertTrue(AppDriver.waitFor(() -> traced("Nimbus failed (No fill for " + screen) && slot.getChildCount() > 0, 10000));
        assertEquals(0, ((ViewGroup) slot.getChildAt(0)).getChildCount());
        assertTrue(list[0].getAdapter().getItemCount() > 1);
    }

    /**
     * Back from the second player page asks for an interstitial; with no fill from GAM or Nimbus it
     * is skipped and the first player page shows again.
     */
    @Test
    public void interstitialIsSkippedAndThePreviousScreenShows() throws Exception {
        GlobalActivity main = enter();
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        Object first = main.getCurrentFragment();
        main.openPlayer("10010", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() != first, 5000));
        main.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(AppDriver.waitFor(() -> traced("Nimbus interstitial failed"), 5000));
        assertFalse(NimbusAdManager.getInstance().isInterstitialInProgress());
        assertTrue(main.getCurrentFragment() == first);
    }

    /**
     * The locked SBC alerts offer the rewarded video: its dialog opens, and choosing the video
     * closes it onto the same locked screen.
     */
    @Test
    public void rewardedVideoDialogClosesOntoTheLockedScreen() throws Exception {
        GlobalActivity main = enter();
        main.openNotificationsTabs(441);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationsTabsFragment, 5000));
        TabLayout tabs = main.findViewById(R.id.tabs_notifications);
        tabs.getTabAt(2).select();
        AppDriver.idle(2000);
        View page = main.getCurrentFragment().getView();
        page.findViewById(R.id.layout_video).performClick();
        AppDriver.idle(1000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardVideoDialog && dialog.isShowing());
        dialog.findViewById(R.id.layout_watch_video).performClick();
        AppDriver.idle(2000);
        assertFalse(dialog.isShowing());
        assertTrue(main.getCurrentFragment() instanceof NotificationsTabsFragment);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_lock).getVisibility());
    }
}
