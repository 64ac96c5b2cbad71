/*
 * Drives the price-alert screens of GlobalActivity under Robolectric, against a server started
 * once for the class, and checks what each screen shows. Two tests sign in as a guest and wait for
 * a push subscription id before they open the alerts screen from the drawer. The players test adds
 * each alert through addAlert, which searches, sets a price and returns the formatted price that
 * the list must show later. Dialogs are found through Robolectric's ShadowDialog, whose latest
 * dialog is the one most recently shown. The last test feeds NotificationsService proxy push
 * objects and reads EventDispatcher's private listener list by reflection.
 */
package com.renvevan.mvp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.controller.EventDispatcher;
import com.renvevan.controller.NotificationsController;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.notifications.market.add_market.NotificationAddMarketFragment;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;
import com.renvevan.mvp.notifications.players.add_player.NotificationAddPlayerFragment;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.notification.NotificationsService;
import com.onesignal.notifications.IDisplayableMutableNotification;
import com.onesignal.notifications.INotificationReceivedEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.PlayerPriceAlert;
import app.core.PlayerSearchItem;
import app.core.PlayerStatsUtil;
import app.core.PremiumUtils;

/**
 * Job 34, price alerts: from the drawer, a signed-in user who allowed notifications adds alerts
 * for two players he searches (the row's add icon, his own price, set) and the players tab lists
 * both, each card with its league's badge and club name; the screen opens on the
 * tab the caller asks for (441 the market alerts), and the SBC alerts stay locked for a free user;
 * a completed alert that the price has passed can't be saved as it stands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationsTest {

    /**
     * Runs once before any test of the class, so every test talks to the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        // Every test here reaches the server, either directly or through the screens.
        AppDriver.startServer();
    }

    /**
     * isShown alone is true for an attached, visible view that was laid out at zero size, so the
     * width and height checks also require it to take up room on screen; a null view counts as not
     * shown.
     */
    private static boolean shown(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Searches the player, taps his row's add icon and sets an alert at half his current price. */
    private static String addAlert(GlobalActivity main, String name) throws Exception {
        // The caller must already be on NotificationsTabsFragment, because the add entry is tapped
        // by its text on that screen's view.
        View tabsScreen = main.getCurrentFragment().getView();
        assertTrue(AppDriver.tap(tabsScreen, main.getString(R.string.notifications_add)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationAddPlayerFragment, 5000));
        View search = main.getCurrentFragment().getView();
        ((EditText) search.findViewById(R.id.edit_search)).setText(name);
        RecyclerView results = search.findViewById(R.id.recycler_players);
        // The search runs against the server, so this waits up to 20 s for the first result row to
        // appear.
        assertTrue(AppDriver.waitFor(() -> results.getChildCount() > 0, 20000));
        View row = results.getChildAt(0);
        TextView rowName = row.findViewById(R.id.text_name);
        assertTrue(shown(rowName));
        // The first row must be exactly the searched name, so the alert is set for that player and
        // not for a near match.
        assertEquals(name, rowName.getText().toString());
        View add = row.findViewById(R.id.image_add_player);
        assertTrue(shown(add));
        add.performClick();
        // The options dialog must be both the latest dialog and showing, because an earlier dialog
        // can still be the latest while this one opens.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotificationPlayerOptionsDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView current = dialog.findViewById(R.id.text_current_price);
        // The current price is read only once its view takes up room, since the price below is
        // parsed from its text.
        assertTrue(AppDriver.waitFor(() -> shown(current), 5000));
        // Every non-digit is stripped before parsing, then the result is halved with integer
        // division; for example "12,501" becomes 12501, and 12501 / 2 gives 6250.
        long price = Long.parseLong(current.getText().toString().replaceAll("[^0-9]", "")) / 2;
        ((EditText) dialog.findViewById(R.id.edit_price)).setText(String.valueOf(price));
        TextView set = dialog.findViewById(R.id.text_set_notification);
        assertTrue(shown(set));
        // The button must read as the set action, so the tap that follows sets a new alert rather
        // than saving an edit.
        assertEquals(main.getString(R.string.notifications_set), set.getText().toString());
        set.performClick();
        // Setting the alert returns to the tabs screen, which is what the next addAlert call and
        // the caller's list checks both start from.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationsTabsFragment, 20000));
        // Formats the price with grouping separators, for example 6250 becomes "6,250" in an
        // English locale, so the caller can look for it among the list's texts.
        return String.format("%,d", price);
    }

    @Test
    public void alertsForTwoSearchedPlayersAreSavedAndListed() throws Exception {
        // Notification permission is granted before launch, and the guest sign-in follows entering
        // the app.
        AppDriver.allowNotifications();
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        // Alerts need a signed-in user, and sign-in can take up to a minute.
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 60000));
        // The push service hands the device its subscription id, which alerts are kept under.
        assertTrue(AppDriver.waitFor(() -> NotificationsController.getInstance().getPushSubscriptionId() != null, 30000));
        // Opens the alerts screen through the side menu entry, found by its label.
        AppDriver.open(main, main.getString(R.string.side_menu_price_notifications));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationsTabsFragment, 5000));
        // The drawer stays over the screen until the user closes it.
        ((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).closeDrawer(GravityCompat.START, false);
        // Tab 0 is the players tab, whose list the assertions below read.
        TabLayout tabs = main.findViewById(R.id.tabs_notifications);
        assertTrue(shown(tabs));
        tabs.getTabAt(0).select();
        // Gives the selected tab's page time to settle before addAlert taps on it.
        AppDriver.idle(1000);

        // Each call returns its alert's formatted price, which the list must show.
        String first = addAlert(main, "Novak");
        String second = addAlert(main, "Lund");

        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler_players);
        // Exactly two cards are expected, so the test relies on the guest starting with no player
        // alerts.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 2, 20000));
        List<String> texts = AppDriver.visibleTexts(list);
        // The visible texts go in the failure message, so a miss shows what the list displayed
        // instead.
        assertTrue(texts.toString(), texts.contains(first) && texts.contains(second));
        // Only the first card's edit icon is checked for visibility.
        assertTrue(shown(list.getChildAt(0).findViewById(R.id.image_edit_player)));
        // Each alert's card draws its player's league badge and club name.
        for (int i = 0; i < 2; i++) {
            // The card is declared inside the loop, so the lambda captures a separate, effectively
            // final view on each pass.
            View card = list.getChildAt(i).findViewById(R.id.card);
            assertTrue(AppDriver.waitFor(() -> AppDriver.leagueBadgeDrawn(card), 10000));
            // Exactly one club name must be drawn on each card: none is missing and none is drawn
            // twice.
            assertEquals(1, AppDriver.clubNamesDrawn(card).size());
        }
    }

    @Test
    public void opensOnTheAskedTabAndLocksSbcAlertsForFreeUsers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // Opens the screen with 441 as the requested tab, and the assertions below expect this
        // value to select tab position 1 out of the four tabs.
        main.openNotificationsTabs(441);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationsTabsFragment, 5000));
        TabLayout tabs = main.findViewById(R.id.tabs_notifications);
        assertEquals(4, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());

        // Tab 2 is the one this test expects to be locked.
        tabs.getTabAt(2).select();
        AppDriver.idle(2000);
        // The lock only applies to a free user, so this guards the test's precondition before the
        // lock is checked.
        assertTrue(!PremiumUtils.isPremium());
        View lock = main.getCurrentFragment().getView().findViewById(R.id.layout_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());

        // The lock's video button offers the rewarded video in a sheet at the bottom: its picture,
        // title, description and Watch button in the sheet.
        assertTrue(AppDriver.tap(lock, main.getString(R.string.notifications_watch_video)));
        // The tap above is what shows this dialog, so the latest dialog is the video offer.
        Dialog video = ShadowDialog.getLatestDialog();
        View sheet = video.findViewById(R.id.layout_popup);
        // The sheet sits at the bottom when its bottom edge in the window equals the height of its
        // window's decor view, as computed by bottomOf.
        assertTrue(AppDriver.waitFor(() -> sheet.isShown() && sheet.getHeight() > 0
                && bottomOf(sheet) == video.getWindow().getDecorView().getHeight(), 5000));
        assertTrue(AppDriver.visibleTexts(sheet).containsAll(List.of(main.getString(R.string.reward_video_dialog_title),
                main.getString(R.string.reward_video_description), main.getString(R.string.reward_video_yes))));
        android.widget.ImageView picture = video.findViewById(R.id.image_bg);
        // A positive width and a drawable together mean the picture was both laid out and given an
        // image.
        assertTrue(picture.getWidth() > 0 && picture.getDrawable() != null);
        assertTrue(AppDriver.tap(sheet, main.getString(R.string.reward_video_yes)));
        // Tapping Watch must dismiss the offer sheet.
        assertTrue(AppDriver.waitFor(() -> !video.isShowing(), 5000));
    }

    @Test
    public void aRisingMarketAlertReopensRising() throws Exception {
        AppDriver.allowNotifications();
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 60000));
        assertTrue(AppDriver.waitFor(() -> NotificationsController.getInstance().getPushSubscriptionId() != null, 30000));
        AppDriver.open(main, main.getString(R.string.side_menu_price_notifications));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationsTabsFragment, 5000));
        ((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).closeDrawer(GravityCompat.START, false);
        ((TabLayout) main.findViewById(R.id.tabs_notifications)).getTabAt(1).select();
        // Gives the market tab time to settle before its add entry is tapped.
        AppDriver.idle(1000);

        // Add an alert for the first market, rising, and come back to the market alerts.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.notifications_add)));
        // The add-market screen lists the markets an alert can be set for.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationAddMarketFragment, 5000));
        RecyclerView markets = main.getCurrentFragment().getView().findViewById(R.id.recycler_market);
        assertTrue(AppDriver.waitFor(() -> markets.getChildCount() > 0, 20000));
        // Uses the first market's add icon, so whichever market the server lists first is the one
        // that gets the alert.
        markets.getChildAt(0).findViewById(R.id.image_add_market).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotificationMarketOptionsDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog add = ShadowDialog.getLatestDialog();
        TextView rise = add.findViewById(R.id.text_rise);
        assertTrue(AppDriver.waitFor(() -> shown(rise), 5000));
        // Rise is picked before Set, so the saved alert carries the rising direction.
        rise.performClick();
        add.findViewById(R.id.text_set_notification).performClick();
        // The dialog closing shows that Set was accepted.
        assertTrue(AppDriver.waitFor(() -> !add.isShowing(), 5000));
        // Gives the save time to reach the list before the screen is left.
        AppDriver.idle(2000);
        // The back icon leaves the add screen and returns to the tabs, whose market list should
        // now hold the new alert.
        main.getCurrentFragment().getView().findViewById(R.id.image_back).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationsTabsFragment, 5000));

        // Its edit icon opens it again with the rising direction chosen, not the falling one.
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler_market);
        // Exactly one market alert is expected, the one just added.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 1, 20000));
        View edit = list.getChildAt(0).findViewById(R.id.image_edit_market);
        assertTrue(shown(edit));
        edit.performClick();
        // The first dialog may still be the latest dialog, so the wait also requires a different
        // instance from the one used to add the alert.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != add
                && ShadowDialog.getLatestDialog() instanceof NotificationMarketOptionsDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.waitFor(() -> shown(reopened.findViewById(R.id.text_rise)), 5000));
        // Only rise may be selected on reopening; a dialog that opened with fall selected would
        // fail the second check.
        assertTrue(reopened.findViewById(R.id.text_rise).isSelected());
        assertTrue(!reopened.findViewById(R.id.text_fall).isSelected());
    }

    /**
     * A completed alert whose price the market has since passed (a "Less" alert a fifth above the
     * player's price now) opens from its edit icon with Save shown disabled, and a tap on Save
     * saves nothing.
     */
    @Test
    public void aPassedCompletedAlertCannotBeSavedAsItStands() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // No sign-in happens in this test, because the alert is handed to the options dialog
        // directly below rather than saved through the list.
        main.openAddPlayerNotification();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationAddPlayerFragment, 5000));
        View search = main.getCurrentFragment().getView();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Novak");
        RecyclerView results = search.findViewById(R.id.recycler_players);
        assertTrue(AppDriver.waitFor(() -> results.getChildCount() > 0, 20000));
        // Builds the player record from the first search result's item in the adapter, which is
        // the same data the screen's row shows.
        PlayerInformationData player = PlayerStatsUtil.buildPlayerRecord(
                ((PlayerSearchItem) ((ItemListAdapter) results.getAdapter()).getItems().get(0)).getPlayer());
        // The current price as a number with all non-digits removed, for example "10,000" becomes
        // 10000.
        long now = Long.parseLong(player.getLcPrice().replaceAll("[^0-9]", ""));
        // Collects whatever the dialog reports through its set or save callbacks; it must stay
        // empty for the test to pass.
        List<PlayerPriceAlert> saved = new ArrayList<>();
        // The alerts list's edit icon opens a completed alert (status 0) this way.
        FbApplication.getInstance().getDataStore().showPlayerOptions(new PlayerPriceAlert(player, "Less",
                String.valueOf(now + now / 5), 0, true, "1"), 646, new NotificationPlayerOptionsDialog.Listener() {
            @Override public void onMarketSales(PlayerInformationData p) { }
            @Override public void onDelete(PlayerPriceAlert n) { }
            // Set and save both record the alert, so either path counts as a save.
            @Override public void onSet(PlayerPriceAlert n) { saved.add(n); }
            @Override public void onSave(PlayerPriceAlert n) { saved.add(n); }
        });
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotificationPlayerOptionsDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView save = dialog.findViewById(R.id.text_save);
        // Both the Save button and the info text must show before the tap, so the dialog has
        // finished laying out the completed alert.
        assertTrue(AppDriver.waitFor(() -> shown(save) && shown(dialog.findViewById(R.id.text_info)), 5000));
        // A finger's tap on Save: down and up at its middle.
        long at = android.os.SystemClock.uptimeMillis();
        // Real down and up touch events go through the view's own touch handling, which does not
        // click a disabled view; performClick would call the click listener even when the view is
        // disabled.
        save.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, save.getWidth() / 2f, save.getHeight() / 2f, 0));
        save.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, save.getWidth() / 2f, save.getHeight() / 2f, 0));
        // Gives any callback time to run before the checks.
        AppDriver.idle(1500);
        assertTrue(saved.isEmpty());
        // The dialog must also stay open, since a refused save does not dismiss it.
        assertTrue(dialog.isShowing());
    }

    /** A push shown once the premium level is known leaves no listener behind on the dispatcher. */
    @Test
    public void aDisplayedPushNoLongerWaitsOnTheDispatcher() throws Exception {
        // The dispatch happens before the listener count is taken, so the baseline already
        // includes whatever this call leaves registered.
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.dispatch(205);
        // The listener list is a private field, so it is read by reflection and made accessible.
        java.lang.reflect.Field field = EventDispatcher.class.getDeclaredField("listeners");
        field.setAccessible(true);
        int before = ((List<?>) field.get(dispatcher)).size();
        List<Object> displayed = new ArrayList<>();
        // A proxy implementing the displayable notification records each display call; every call
        // returns null, so the proxy only handles methods whose return can be null or void, and a
        // primitive return would throw on unboxing.
        Object shown = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IDisplayableMutableNotification.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("display")) displayed.add(proxy);
                    return null;
                });
        // The push proxy answers getNotification with the recording notification and returns null
        // for every other method.
        INotificationReceivedEvent push = (INotificationReceivedEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INotificationReceivedEvent.class},
                (proxy, method, args) -> method.getName().equals("getNotification") ? shown : null);
        // The service handles the push directly, with no push SDK involved.
        new NotificationsService().onNotificationReceived(push);
        AppDriver.idle(200);
        // The notification must be displayed exactly once.
        assertEquals(1, displayed.size());
        // The list must be back to its baseline size, so handling the push left no listener
        // registered.
        assertEquals(before, ((List<?>) field.get(dispatcher)).size());
    }

    /** Where the view ends in its window. */
    private static int bottomOf(View view) {
        // Holds the x and y the view reports for its top-left corner in its window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The top plus the height gives the bottom edge, for example a top at 1500 and a height of
        // 300 end at 1800.
        return at[1] + view.getHeight();
    }
}
