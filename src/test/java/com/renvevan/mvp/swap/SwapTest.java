package com.renvevan.mvp.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.choose_platform.ChoosePlatformFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.core.ApiClient3;
import app.core.AppServices;
import retrofit2.Call;
import retrofit2.Callback;
import app.core.ItemListAdapter;
import app.core.MenuItem2;
import app.core.ObjectiveApi;
import app.core.ObjectiveSwapResponse;
import app.core.OpenBuilderEvent;
import app.core.RenvevanUrls;
import app.core.SwapPlayer;
import retrofit2.Response;
import core.SwapRewardsItem;
import x.AppUrls;

/**
 * Job 22, swap: for a logged-in user on a version that has swap (silver, gold or platinum), the
 * swap screen loads the user's swap deals and shows how many are completed of all, with the
 * players, rewards and comments tabs, whose words read on the dark tab bar; every deal's row shows
 * its whole card (all of one size, with its league's badge, club's name and six stats' numbers), where it comes from
 * (icon and words) and how long it runs; the reward's card shows its league's badge and club's name too,
 * and its row the card's price on the platform picked (PS, Xbox, PC) with that platform's mark, in a colour of its own
 * as on the chooser's button (each reading at 3:1 or more on the row).
 * The API's callbacks land on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwapTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void swapScreenShowsCompletedOfAll() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 60000));
        // The store stand-in: the test grants a gold subscription (a version with swap).
        BillingClient.grantForTest("premium_gold");

        // No menu lists the swap screen; the menu's own open event routes to it.
        AppServices.register(new OpenBuilderEvent(MenuItem2.SWAP));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SwapFragment, 60000));
        TextView completed = main.getCurrentFragment().getView().findViewById(R.id.text_completed);
        // The stand-in server's guest has completed 1 of his 3 swap deals.
        String expected = String.format(main.getString(R.string.swap_completed), 1, 3);
        assertTrue(completed.getText().toString(), AppDriver.waitFor(() -> expected.contentEquals(completed.getText()), 60000));
        com.google.android.material.tabs.TabLayout tabs = main.getCurrentFragment().getView().findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Every tab's word reads on the dark tab bar, the selected one and the others alike.
        int bar = main.getColor(R.color.bg_main_dark);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView word = textOf(tabs.getTabAt(i).view);
            assertTrue(word.getText().toString(), word.isShown() && word.getWidth() > 0 && AppDriver.contrast(word.getCurrentTextColor(), bar) > 4.5);
        }

        // The players tab's "All": each deal's row shows its card, icon, description and validity ("dd.MM - dd.MM").
        View screen = main.getCurrentFragment().getView();
        screen.findViewById(R.id.text_all).performClick();
        RecyclerView rows = screen.findViewById(R.id.recycler_players);
        assertTrue(AppDriver.waitFor(() -> rows.getChildCount() == 3 && rowsShowAll(rows), 20000));
        View card = rows.getChildAt(0).findViewById(R.id.card_player);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View other = rows.getChildAt(i).findViewById(R.id.card_player);
            assertTrue(other.getWidth() == card.getWidth() && other.getHeight() == card.getHeight() && card.getWidth() > 0);
            assertTrue(AppDriver.waitFor(() -> AppDriver.leagueBadgeDrawn(other), 10000));
            assertEquals(1, AppDriver.clubNamesDrawn(other).size());
            // Each deal's card draws its six stats' numbers in one row.
            java.util.Map<Float, Long> numberRows = AppDriver.textsDrawn(other).stream().filter(t -> t.text().matches("\\d+"))
                    .collect(java.util.stream.Collectors.groupingBy(AppDriver.DrawnText::y, java.util.stream.Collectors.counting()));
            assertTrue(numberRows.toString(), numberRows.containsValue(6L));
        }
        AppDriver.screenshot(main, new java.io.File("target/screenshots/swap.png"));
        // Active lists the stand-in's deal whose contract is active; Expiring the one whose contract expires.
        ItemListAdapter deals = (ItemListAdapter) rows.getAdapter();
        AppDriver.idle(500); // the tabs take one tap a frame
        screen.findViewById(R.id.text_active).performClick();
        assertTrue(AppDriver.waitFor(() -> deals.getItemCount() == 1 && ((SwapPlayer) deals.getItem(0)).getContract().getActiveStatus() == 1, 20000));
        AppDriver.idle(500);
        screen.findViewById(R.id.text_expiring).performClick();
        assertTrue(AppDriver.waitFor(() -> deals.getItemCount() == 1 && ((SwapPlayer) deals.getItem(0)).getContract().getExpiryStatus() == 1, 20000));
        // The rewards tab: the reward's card draws its league's badge and club's name too.
        assertTrue(AppDriver.tap(screen, main.getString(R.string.swap_rewards_title)));
        RecyclerView rewards = screen.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> rewards.isShown() && rewards.getChildCount() > 0
                && rewards.getChildAt(0).findViewById(R.id.card_player) != null && rewards.getChildAt(0).findViewById(R.id.card_player).getWidth() > 0
                && AppDriver.leagueBadgeDrawn(rewards.getChildAt(0).findViewById(R.id.card_player)), 20000));
        assertEquals(1, AppDriver.clubNamesDrawn(rewards.getChildAt(0).findViewById(R.id.card_player)).size());
        // The reward row shows the card's market price (the stand-in's lowest prices) on the platform picked in the chooser.
        String rewardId = ((SwapRewardsItem) ((ItemListAdapter) rewards.getAdapter()).getItem(0)).getCard().getItemId();
        com.google.gson.JsonObject market;
        try (java.io.InputStream in = new java.net.URL(AppUrls.playersLowestPricesUrl(RenvevanUrls.getVersion()) + "?ids=" + rewardId).openStream()) {
            market = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("updates").get(0).getAsJsonObject();
        }
        int[] buttons = {R.id.ps4_btn_layout, R.id.xbox_one_btn_layout, R.id.pc_btn_layout};
        String[] platforms = {"ps", "xbox", "pc"};
        java.util.Set<Integer> chooserMarks = new java.util.HashSet<>(), rowMarks = new java.util.HashSet<>();
        for (int i = 0; i < buttons.length; i++) {
            AppServices.register(new OpenBuilderEvent(MenuItem2.CHANGE_PLATFORM));
            assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ChoosePlatformFragment, 20000));
            View mark = ((android.view.ViewGroup) main.findViewById(buttons[i])).getChildAt(0);
            assertTrue(AppDriver.waitFor(() -> mark.getWidth() > 0, 20000));
            chooserMarks.add(AppDriver.pixel(mark, mark.getWidth() / 2, mark.getHeight() / 2));
            main.findViewById(buttons[i]).performClick();
            AppServices.register(new OpenBuilderEvent(MenuItem2.SWAP));
            assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SwapFragment, 20000));
            View swap = main.getCurrentFragment().getView();
            assertTrue(AppDriver.tap(swap, main.getString(R.string.swap_rewards_title)));
            RecyclerView list = swap.findViewById(R.id.recycler_view);
            String price = String.format(java.util.Locale.ENGLISH, "%,d", market.get(platforms[i]).getAsLong());
            assertTrue(platforms[i] + " " + price, AppDriver.waitFor(() -> list.getChildCount() > 0
                    && AppDriver.visibleTexts(list.getChildAt(0)).contains(price) && list.getChildAt(0).findViewById(R.id.text_price).getWidth() > 0, 20000));
            View rowMark = list.getChildAt(0).findViewById(R.id.image_platform);
            rowMarks.add(AppDriver.pixel(rowMark, rowMark.getWidth() / 2, rowMark.getHeight() / 2));
            // The price reads on its row on each platform: its colour against the row's ground, drawn beside it.
            View row = list.getChildAt(0);
            int ground = AppDriver.pixel((View) list.getParent(), list.getLeft() + row.getLeft() + 2, list.getTop() + row.getTop() + row.getHeight() / 2);
            int colour = ((TextView) row.findViewById(R.id.text_price)).getCurrentTextColor();
            assertTrue(String.format("%s price #%08X on #%08X", platforms[i], colour, ground), AppDriver.contrast(colour, ground) >= 3);
            AppDriver.screenshot(main, new java.io.File("target/screenshots/swap-rewards-" + platforms[i] + ".png"));
        }
        // Each platform's mark shows in a colour of its own, on its chooser button and on the reward row.
        assertEquals(chooserMarks.toString(), 3, chooserMarks.size());
        assertEquals(rowMarks.toString(), 3, rowMarks.size());

        // The app's own call: its callback runs on the main thread.
        java.util.concurrent.atomic.AtomicReference<Boolean> onMain = new java.util.concurrent.atomic.AtomicReference<>();
        ApiClient3.getApi().create(ObjectiveApi.class).getObjectiveSwap(FbApplication.getInstance().getCurrentUser().getToken())
                .enqueue(new Callback<ObjectiveSwapResponse>() {
                    @Override
                    public void onResponse(Call<ObjectiveSwapResponse> call, Response<ObjectiveSwapResponse> response) {
                        onMain.set(Looper.myLooper() == Looper.getMainLooper());
                    }

                    @Override
                    public void onFailure(Call<ObjectiveSwapResponse> call, Throwable error) {
                        onMain.set(Looper.myLooper() == Looper.getMainLooper());
                    }
                });
        assertTrue(AppDriver.waitFor(() -> onMain.get() != null, 20000));
        assertTrue(onMain.get());
    }

    private static boolean rowsShowAll(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView description = row.findViewById(R.id.text_description);
            TextView validity = row.findViewById(R.id.text_active);
            ImageView type = row.findViewById(R.id.image_type);
            if (description.getText().length() == 0 || !description.isShown() || !validity.isShown()
                    || !validity.getText().toString().matches("\\d\\d\\.\\d\\d - \\d\\d\\.\\d\\d")
                    || type.getDrawable() == null || type.getWidth() == 0 || !type.isShown()) {
                return false;
            }
        }
        return true;
    }

    private static TextView textOf(android.view.ViewGroup tab) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView) {
                return (TextView) tab.getChildAt(i);
            }
        }
        return null;
    }
}
