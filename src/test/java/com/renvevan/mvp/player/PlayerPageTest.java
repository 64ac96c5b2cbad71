/*
 * Drives the player page of GlobalActivity under Robolectric and checks what it shows against JSON
 * fetched from the same local server, which is started once for the class. Most tests open a card
 * with openPlayer, wait for PlayerTabsFragment and then tap tabs, buttons and sheet entries by
 * their text through AppDriver. The server helper reads the routes the app uses, so the expected
 * prices, sales, graph points and objectives come from the same data the screens load. Recursive
 * helpers walk view trees to find stat rows, role views and play styles. Geometry and bitmap
 * helpers check that parts lie inside snapshot squares, that text fits its boxes and that charts
 * draw their points. A few tests build components directly, without the server: a Gson
 * deserializer, tracker items, a view holder, sheets, a report dialog and a coins bar.
 */
package com.renvevan.mvp.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.common.ui.PlayStyleView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;
import com.renvevan.mvp.player.calculator.PlayerCalculatorDialog;
import com.renvevan.mvp.player.comments.CoinsBarView;
import com.renvevan.mvp.player.comments.CommentsReportDialog;
import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesSoldDialog;
import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesTypeDialog;
import com.renvevan.mvp.player.playstyles.PlayerPlayStyleDialog;
import com.renvevan.mvp.player.market_sales.MarketSalesFragment;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.builder.player_options.BuilderPlayerOptionsDialog;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.player.objectives.dialog.PlayerObjectivesDialog;
import com.renvevan.mvp.player.roles.PlayerRoleDialog;
import com.renvevan.mvp.player.rpp_max.PlayerRppMaxDialog;
import com.renvevan.mvp.rpp_max.RppMaxDialogToBeDeleted;
import com.renvevan.mvp.player.snapshot.SnapshotFragment;
import com.renvevan.mvp.player.info_item.evolutions.PlayerInfoEvolutionsItemViewHolder;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;
import com.renvevan.common.ui.RoleView;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.BaseMarketModel;
import app.core.BaseMarketModelDeserializer;
import app.core.ItemListAdapter;
import app.core.PlayersListFirstItem;
import app.core.PlayerInformationData;
import core.PlayerListItem;
import app.core.MarketPriceModel;
import app.core.MarketSbcType;
import app.core.MarketTokenModel;
import app.core.PlayerTrackerRequirementItem;
import app.core.RenvevanUrls;
import app.core.Reply;
import app.core.ReportCommentEvent;

/**
 * Job 8, the player page: opened for a card, it loads the card's versions from the server and
 * builds one tab per part the year supports. The price box reads each market entry as its own
 * model, and tracker requirements keep their state codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
public class PlayerPageTest {

    /**
     * Runs once before any test, so the page tests and the server helper below read from one
     * server.
     */
    @BeforeClass
    public static void server() throws Exception {
        // The server helper builds its URLs from the renvevan.server system property.
        AppDriver.startServer();
    }

    @Test
    public void playerPageOpensWithItsTabs() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        // Opens card 10000 for the current version.
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Overview, stats and info are always there.
        assertTrue(AppDriver.waitFor(() -> tabs.getTabCount() >= 3, 10000));
        // The stats tab must show its label.
        assertTrue(AppDriver.visibleTexts(tabs).contains(main.getString(R.string.player_tab_stats)));

        // The info tab lists each role once, by its name and level ("Winger +"), not "Winger Winger".
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(tabs, main.getString(R.string.player_tab_info)), 10000));
        View info = main.getCurrentFragment().getView();
        // The roles container can be missing until the info tab is built, so it is checked for
        // null before isShown.
        assertTrue(AppDriver.waitFor(() -> info.findViewById(R.id.layout_roles_left) != null && info.findViewById(R.id.layout_roles_left).isShown(), 10000));
        List<String> roles = AppDriver.visibleTexts(info.findViewById(R.id.layout_roles_left));
        // At least one role must end in a space and one or two plus signs, for example "Winger +"
        // or "Winger ++".
        assertTrue(roles.toString(), roles.stream().anyMatch(t -> t.matches(".+ \\+\\+?")));
        // The backreference matches a text that is one phrase repeated after a space, for example
        // "Winger Winger"; no role text may look like that.
        assertTrue(roles.toString(), roles.stream().noneMatch(t -> t.matches("(.+) \\1")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aKeepersChemStyleRaisesHisStats() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // Takes the ID of the first keeper that the server's position filter returns.
        String keeper = server("getFilteredPlayers?position=GK").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("ID").getAsString();
        main.openPlayer(keeper, RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View page = main.getCurrentFragment().getView();
        // Tapping is retried inside the wait, because the stats tab may not exist yet when the
        // page first shows.
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(main.findViewById(R.id.tabs), main.getString(R.string.player_tab_stats)), 10000));
        // The chemistry button shows only once the stats tab's page is on screen.
        assertTrue(AppDriver.waitFor(() -> AppDriver.shown(page, R.id.image_apply_chemistry), 10000));

        // The keeper's chemistry sheet offers the keeper styles; the Wall raises his diving, shown beside it.
        page.findViewById(R.id.image_apply_chemistry).performClick();
        // Waits for the chemistry sheet to show and returns it.
        Dialog chemistry = AppDriver.shownSheet(PlayerChemistryDialogCommon.class);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(chemistry.findViewById(R.id.layout_popup), "Wall"), 10000));
        // The diff is read by walking the whole page with statDiff and is polled until it begins
        // with a plus sign.
        assertTrue(AppDriver.waitFor(() -> statDiff(page, main.getString(R.string.stat_diving_nt)).startsWith("+"), 10000));
        // The Wall gives no pace, so his Speed shows no change; the Shield, which does, raises it.
        assertEquals("", statDiff(page, main.getString(R.string.stat_speed)));
        page.findViewById(R.id.image_apply_chemistry).performClick();
        // A second pick reopens the sheet, because the first pick closed it.
        Dialog again = AppDriver.shownSheet(PlayerChemistryDialogCommon.class);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(again.findViewById(R.id.layout_popup), "Shield"), 10000));
        assertTrue(AppDriver.waitFor(() -> statDiff(page, main.getString(R.string.stat_speed)).startsWith("+"), 10000));
        // The picks leave the user on the player page.
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof PlayerTabsFragment && main.getCurrentFragment().getView() == page && page.isShown());

        // The small card beside it draws one value in each stat's place, none over another.
        GenerationsPitchCardView card = page.findViewById(R.id.card_player);
        // Keeps only the texts drawn as plain digits, which are the stat values and the rating.
        List<AppDriver.DrawnText> values = AppDriver.textsDrawn(card).stream().filter(t -> t.text().matches("\\d+")).toList();
        // Saves the screen as target/screen-e-keeper-card.png so the card can be inspected by eye.
        AppDriver.screenshot(main, new java.io.File("target/screen-e-keeper-card.png"));
        // At least six numbers must be drawn.
        assertTrue(values.toString(), values.size() >= 6);
        for (int i = 0; i < values.size(); i++) {
            for (int j = i + 1; j < values.size(); j++) {
                AppDriver.DrawnText a = values.get(i), b = values.get(j);
                // Two values share a place when their baselines are within one pixel and they
                // start less than a twelfth of the card's width apart; for a 240 px card that is
                // 20 px.
                boolean samePlace = Math.abs(a.y() - b.y()) < 1 && Math.abs(a.x() - b.x()) < card.getWidth() / 12f;
                // Two identical values drawn in one place are allowed; two different values drawn
                // there fail the check.
                assertTrue(a.text() + " over " + b.text(), !samePlace || a.text().equals(b.text()));
            }
        }
    }

    /** The change shown beside the stat row with this name ("" when none shows). */
    private static String statDiff(View view, String name) {
        // Matches a shown name row whose text equals the requested name, then looks up the diff
        // view in that row's parent.
        if (view.getId() == R.id.row_stat_name && view.isShown() && name.equals(((TextView) view).getText().toString())) {
            TextView diff = ((View) view.getParent()).findViewById(R.id.row_stat_diff);
            // A diff that is hidden counts as no change, so the caller sees "" rather than stale
            // text.
            return diff.isShown() ? diff.getText().toString() : "";
        }
        // Depth-first search through the children, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = statDiff(((ViewGroup) view).getChildAt(i), name);
                // An empty result does not stop the search, so a later row with the same name can
                // still supply a diff.
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        // No matching row with a shown diff was found in this subtree.
        return "";
    }

    @Test
    public void aTappedVersionShowsItsOwnPricesAndSales() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // A card with three versions; the page opens on the middle one.
        JsonObject other = null;
        int versions = 0;
        // Counts the card's versions and keeps the JSON of version 10153, whose rating and price
        // are checked after it is tapped.
        for (JsonElement version : server("fetchPlayerInformation?ID=10152").getAsJsonObject().getAsJsonArray("players")) {
            versions++;
            if (version.getAsJsonObject().get("ID").getAsString().equals("10153")) {
                other = version.getAsJsonObject();
            }
        }
        // Card 10152 is opened, so the page does not start on version 10153.
        main.openPlayer("10152", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));

        // The versions row lays out every version.
        RecyclerView row = main.getCurrentFragment().getView().findViewById(R.id.recycler_types);
        // Copied into an effectively final local so the lambda below can read it.
        int count = versions;
        // The row must lay out one child for each version, so none is left off screen by
        // recycling.
        assertTrue(AppDriver.waitFor(() -> row != null && row.getChildCount() == count, 10000));
        for (int i = 0; i < count; i++) {
            // Each version must have a width and must not start left of the row's edge.
            assertTrue(row.getChildAt(i).getWidth() > 0 && row.getChildAt(i).getLeft() >= 0);
        }

        // Tapping the 89 shows that version's price, not the one the page opened on.
        String rating = other.get("rating").getAsString();
        String price = other.get("LCPrice").getAsString();
        assertTrue(AppDriver.tap(row, rating));
        TextView mainPrice = main.getCurrentFragment().getView().findViewById(R.id.player_price_main_textview);
        // Commas are removed before comparing, for example "1,234" matches the server's "1234".
        assertTrue(AppDriver.waitFor(() -> mainPrice.getText().toString().replace(",", "").equals(price), 10000));
        assertTrue(mainPrice.isShown() && mainPrice.getWidth() > 0);

        // Its sales history lists the server's sales of that version: a date each, and a price.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.player_price_history)));
        // The price history button opens the sales screen.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof MarketSalesFragment, 5000));
        // Its live mode lists the sales themselves.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.market_live)));
        RecyclerView sales = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> sales.getChildCount() > 0, 10000));
        View sale = sales.getChildAt(0);
        String date = ((TextView) sale.findViewById(R.id.text_date)).getText().toString();
        String sold = ((TextView) sale.findViewById(R.id.text_sold)).getText().toString();
        // Dates must read like "Mar 05 3:07 PM" and must not start with "Jan 01".
        assertTrue(date, sale.getHeight() > 0 && date.matches("[A-Z][a-z]{2} \\d{2} \\d{1,2}:\\d{2} [AP]M") && !date.startsWith("Jan 01"));
        // The sold price must be present and must not be "0".
        assertTrue(sold, !sold.isEmpty() && !sold.equals("0"));

        // The sold filter's sheet offers its three choices; "Not sold" keeps the expired listings only.
        int all = sales.getAdapter().getItemCount();
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.market_sales_sold_filter)));
        // Waits for the sold-filter sheet and checks that it shows all three choices.
        Dialog soldSheet = AppDriver.shownSheet(MarketSalesSoldDialog.class, main.getString(R.string.market_sales_all),
                main.getString(R.string.market_sales_sold_filter), main.getString(R.string.market_sales_not_sold));
        assertTrue(AppDriver.tap(soldSheet.getWindow().getDecorView(), main.getString(R.string.market_sales_not_sold)));
        assertTrue(AppDriver.waitFor(() -> !soldSheet.isShowing(), 5000));
        // Not sold leaves fewer rows, which requires at least one sold sale in the list.
        assertTrue(AppDriver.waitFor(() -> sales.getAdapter().getItemCount() < all, 5000));
        // The type filter's sheet offers all, bid and buy now.
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.market_sales_type_filter)));
        // Waits for the type-filter sheet and checks that it shows its three choices.
        Dialog typeSheet = AppDriver.shownSheet(MarketSalesTypeDialog.class, main.getString(R.string.market_sales_all),
                main.getString(R.string.market_sales_bid), main.getString(R.string.market_sales_bin));
        // All is picked, so the type filter removes nothing.
        assertTrue(AppDriver.tap(typeSheet.getWindow().getDecorView(), main.getString(R.string.market_sales_all)));
        assertTrue(AppDriver.waitFor(() -> !typeSheet.isShowing(), 5000));
    }

    @Test
    public void pageDialogsShowTheirParts() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View page = main.getCurrentFragment().getView();

        // The price box's calculator: the lowest price, its tax and what the seller gets, each with its label.
        assertTrue(AppDriver.waitFor(() -> AppDriver.shown(page, R.id.player_price_box_tax_calc), 10000));
        // The tax calculator sheet opens from the price box.
        page.findViewById(R.id.player_price_box_tax_calc).performClick();
        // Waits for the calculator sheet and checks that its title and each of its labels show.
        Dialog calculator = AppDriver.shownSheet(PlayerCalculatorDialog.class, main.getString(R.string.nav_tax_calculator), main.getString(R.string.player_lowest_bin),
                main.getString(R.string.calculator_price), main.getString(R.string.calculator_ea_tax), main.getString(R.string.calculator_you_receive));
        TextView price = calculator.findViewById(R.id.text_price);
        TextView receive = calculator.findViewById(R.id.text_after_ea_tax);
        long asked = Long.parseLong(price.getText().toString().replace(",", ""));
        // What the seller gets is the price less a twentieth, using integer division: 10,000 gives
        // 9,500, and 10,019 gives 10,019 - 500 = 9,519.
        assertEquals(asked - asked / 20, Long.parseLong(receive.getText().toString().replace(",", "")));
        // Dismissed, so the next sheet shown becomes the latest dialog.
        calculator.dismiss();

        // The stats tab's chemistry: its title, reset, and three levels each a radio beside its diamonds.
        assertTrue(AppDriver.tap(main.findViewById(R.id.tabs), main.getString(R.string.player_tab_stats)));
        assertTrue(AppDriver.waitFor(() -> AppDriver.shown(page, R.id.image_apply_chemistry), 10000));
        page.findViewById(R.id.image_apply_chemistry).performClick();
        // Waits for the chemistry sheet and checks its title and its reset text.
        Dialog chemistry = AppDriver.shownSheet(PlayerChemistryDialogCommon.class, main.getString(R.string.builder_player_chemistry), main.getString(R.string.filters_reset));
        // The three radios and the three diamond views must each be shown with a size.
        for (int id : new int[]{R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.view_chemistry_diamonds_1, R.id.view_chemistry_diamonds_2, R.id.view_chemistry_diamonds_3}) {
            View part = chemistry.findViewById(id);
            assertTrue(part.isShown() && part.getWidth() > 0 && part.getHeight() > 0);
        }
        // Dismissed before the play styles are clicked, so the latest dialog is the one those
        // clicks open.
        chemistry.dismiss();

        // A play style of the play styles tab opens its sheet, titled with the style's name.
        List<View> styles = new ArrayList<>();
        // Collects every shown play style view on the whole page, in tree order.
        playStyles(page, styles);
        Dialog style = null;
        // Clicks each style in turn and stops at the first click that leaves a
        // PlayerPlayStyleDialog as the latest dialog; 700 ms of idle gives the sheet time to show.
        for (View shown : styles) {
            shown.performClick();
            AppDriver.idle(700);
            if (ShadowDialog.getLatestDialog() instanceof PlayerPlayStyleDialog) {
                style = ShadowDialog.getLatestDialog();
                break;
            }
        }
        // Fails when no collected style opened the sheet, including when none was found.
        assertTrue(style != null);
        String name = ((TextView) style.findViewById(R.id.text_title)).getText().toString();
        // Below its title, the sheet says what the play style does.
        String description = ((TextView) style.findViewById(R.id.text_description)).getText().toString();
        // The description must have more than four space-separated words, so a label or a
        // placeholder does not pass.
        assertTrue(description, description.split(" ").length > 4);
        // Waits for the sheet and checks that both its title and its description show in it.
        AppDriver.shownSheet(PlayerPlayStyleDialog.class, name, description);
    }

    @Test
    public void aCardsObjectivesSheetShows() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // A card that a (not seasonal) objective gives, with that objective's name.
        String card = null, objective = null;
        // Walks every category except Seasonal, looking at each item's first reward entry.
        for (JsonElement group : server("getObjectivesv2").getAsJsonObject().getAsJsonObject("data").getAsJsonArray("categories")) {
            if (group.getAsJsonObject().getAsJsonObject("header").get("name").getAsString().equals("Seasonal")) {
                continue;
            }
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject entry = item.getAsJsonObject().getAsJsonObject("rewards").getAsJsonArray("entries").get(0).getAsJsonObject();
                // Keeps only the first card found, together with its objective's title; later
                // matches are skipped because the card is then no longer null.
                if (card == null && entry.has("player")) {
                    card = entry.getAsJsonObject("player").get("ID").getAsString();
                    objective = item.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        main.openPlayer(card, RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View page = main.getCurrentFragment().getView();
        // The price box shows the objective in its place; "View objective" lists the card's objectives.
        assertTrue(AppDriver.waitFor(() -> AppDriver.shown(page, R.id.text_view_objective), 10000));
        assertTrue(AppDriver.tap(page, main.getString(R.string.player_view_objective)));
        // Waits for the sheet and checks that its title, the objective's name and the view-all
        // text show.
        Dialog objectives = AppDriver.shownSheet(PlayerObjectivesDialog.class, main.getString(R.string.player_all_objectives_title), objective,
                main.getString(R.string.common_view_all));
        // Saves the screen with the sheet to target/screen-l4-objectives.png.
        sheetShot(main, objectives, "l4-objectives");
        // Dismissed so the sheet does not stay over the activity.
        objectives.dismiss();
    }

    @Test
    public void anOlderCardsRppMaxRowShows() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // A card of an older year rates its positions by RPP: its stats tab's rating panel shows the RPP max row, in words.
        main.openPlayer("10152", "25", 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View old = main.getCurrentFragment().getView();
        // The tab strip is searched in the fragment's view first and then in the activity.
        TabLayout tabs = old.findViewById(R.id.tabs) != null ? old.findViewById(R.id.tabs) : main.findViewById(R.id.tabs);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(tabs, main.getString(R.string.player_tab_stats)), 10000));
        // The RPP text shows once the stats tab has loaded the rating panel.
        assertTrue(AppDriver.waitFor(() -> old.findViewById(R.id.text_rpp) != null && old.findViewById(R.id.text_rpp).isShown(), 10000));
        // Tapping RPP in the rating panel makes the RPP max row appear below it.
        assertTrue(AppDriver.tap(old.findViewById(R.id.layout_renvevan_rating), main.getString(R.string.rpp)));
        View rppRow = old.findViewById(R.id.layout_rpp_max);
        // The row must take up room and show its title.
        assertTrue(rppRow.isShown() && rppRow.getHeight() > 0 && AppDriver.visibleTexts(rppRow).contains(main.getString(R.string.player_rpp_max_title)));

        // Tapped, the row opens the RPP max sheet: its title and, per position, a row with the position and its best rating.
        rppRow.performClick();
        // Waits for the RPP max sheet and checks its title.
        Dialog sheet = AppDriver.shownSheet(PlayerRppMaxDialog.class, main.getString(R.string.player_rpp_max_title));
        RecyclerView positions = sheet.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> positions.getChildCount() > 0, 5000));
        View first = positions.getChildAt(0);
        TextView position = first.findViewById(R.id.text_position);
        TextView rating = first.findViewById(R.id.text_rating);
        // The first row must have a height and a non-empty position.
        assertTrue(first.getHeight() > 0 && position.isShown() && position.getText().length() > 0);
        // The rating must parse as a positive whole number; non-numeric text fails the test with a
        // parse error.
        assertTrue(rating.getText().toString(), rating.isShown() && Integer.parseInt(rating.getText().toString()) > 0);
        // Saves the screen with the sheet to target/screen-r3-rpp-max.png.
        sheetShot(main, sheet, "r3-rpp-max");
    }

    @Test
    public void theRppMaxSheetListsTheCheckedChemistry() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The same older card as the previous test, reached through the same steps.
        main.openPlayer("10152", "25", 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View old = main.getCurrentFragment().getView();
        TabLayout tabs = old.findViewById(R.id.tabs) != null ? old.findViewById(R.id.tabs) : main.findViewById(R.id.tabs);
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(tabs, main.getString(R.string.player_tab_stats)), 10000));
        assertTrue(AppDriver.waitFor(() -> old.findViewById(R.id.text_rpp) != null && old.findViewById(R.id.text_rpp).isShown(), 10000));
        assertTrue(AppDriver.tap(old.findViewById(R.id.layout_renvevan_rating), main.getString(R.string.rpp)));
        old.findViewById(R.id.layout_rpp_max).performClick();
        Dialog sheet = AppDriver.shownSheet(PlayerRppMaxDialog.class, main.getString(R.string.player_rpp_max_title));
        RecyclerView positions = sheet.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> positions.getChildCount() > 0, 5000));

        // The sheet opens on the first chemistry: its radio is checked and the rows are the ones that radio lists.
        assertTrue(((android.widget.RadioButton) sheet.findViewById(R.id.radio_1)).isChecked());
        // Records the rows for radio 1; switching to radio 3 must change them, and switching back
        // must restore exactly this list, so the rows follow whichever radio is checked.
        List<String> opened = AppDriver.visibleTexts(positions);
        sheet.findViewById(R.id.radio_3).performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.visibleTexts(positions).equals(opened), 5000));
        sheet.findViewById(R.id.radio_1).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(positions).equals(opened), 5000));
    }

    /** The RPP max popup, given a player, lists his positions. */
    @Test
    public void theRppMaxPopupListsThePlayersPositions() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // This route is queried with a lowercase id and a platform, and the first version in its
        // players array is used.
        JsonElement card = server("fetchPlayerInformation?id=10000&platform=ps").getAsJsonObject().getAsJsonArray("players").get(0);
        // Gson maps the JSON onto PlayerInformationData, and the popup is built from it directly,
        // without the page.
        RppMaxDialogToBeDeleted popup = new RppMaxDialogToBeDeleted(main, new Gson().fromJson(card, PlayerInformationData.class));
        popup.show();
        RecyclerView positions = popup.findViewById(R.id.recycler_view);
        // The list is checked right after show, with no wait, so the adapter must be filled
        // synchronously.
        assertTrue(positions.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aRoleOfABuilderPlayerOpensItsSheet() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        // The builder can take up to a minute to load.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 60000));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        // All eleven pitch cards must be placed before one is picked.
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 60000));
        // The tenth pitch card, which the test uses as its striker.
        PlayerPitchCardLayout striker = (PlayerPitchCardLayout) pitch.getChildAt(9);
        striker.findViewById(R.id.pitch_card_view).performClick();
        // Tapping an empty card opens player selection.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SelectPlayerTabsFragment, 60000));
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 60000));
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        int row = 0;
        // Finds the first PlayersListFirstItem row; when there is none, the scan stops on the last
        // row.
        while (row < adapter.getItemCount() - 1 && !(adapter.getItem(row) instanceof PlayersListFirstItem)) {
            row++;
        }
        int position = row;
        assertTrue(AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 60000));
        // Tapping the row picks that player.
        AppDriver.tapRow(list.findViewHolderForAdapterPosition(position).itemView);
        // The striker card holds a player once the builder is back.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment && striker.getPlayer() != null, 60000));

        // The placed player's options list his roles at each position he plays; a tapped role opens its sheet.
        striker.findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuilderPlayerOptionsDialog && ShadowDialog.getLatestDialog().isShowing(), 20000));
        List<View> roles = new ArrayList<>();
        // A first collection of the shown role views, before the wait.
        shownOf(RoleView.class, ShadowDialog.getLatestDialog().findViewById(R.id.layout_roles), roles);
        // Each poll clears the list before collecting again, so roles are not counted twice.
        assertTrue(AppDriver.waitFor(() -> {
            roles.clear();
            shownOf(RoleView.class, ShadowDialog.getLatestDialog().findViewById(R.id.layout_roles), roles);
            return !roles.isEmpty();
        }, 10000));
        TextView role = roles.get(0).findViewById(R.id.text);
        // Removes a trailing space and any plus signs, for example "Winger ++" becomes "Winger",
        // which is how the sheet's title reads.
        String name = role.getText().toString().replaceAll(" \\+*$", "");
        role.performClick();
        // Waits for the role sheet and checks that it shows the role's name.
        Dialog sheet = AppDriver.shownSheet(PlayerRoleDialog.class, name);
        TextView description = sheet.findViewById(R.id.text_description);
        // The description must be shown, take up room and be longer than ten characters.
        assertTrue(description.isShown() && description.getText().length() > 10 && description.getHeight() > 0);
        // Saves the screen with the sheet to target/screen-l4-role.png.
        sheetShot(main, sheet, "l4-role");
    }

    /** The screen with the sheet's window drawn over it, as target/screen-NAME.png. */
    private static void sheetShot(GlobalActivity main, Dialog sheet, String name) throws Exception {
        // The activity's decor fixes the size of the picture.
        View decor = main.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // The activity is drawn first, so the sheet drawn next covers it.
        decor.draw(canvas);
        sheet.getWindow().getDecorView().draw(canvas);
        // The stream is closed by the try-with-resources block even when compress throws.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screen-" + name + ".png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first: every shown view of the given kind is collected, including kinds found inside
     * an already matched view.
     */
    private static void shownOf(Class<?> kind, View view, List<View> found) {
        // A null root adds nothing, which lets callers pass a lookup that found no view.
        if (view == null) {
            return;
        }
        if (kind.isInstance(view) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownOf(kind, ((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Collects every shown PlayStyleView under the view, depth-first and in child order.
     */
    private static void playStyles(View view, List<View> found) {
        if (view instanceof PlayStyleView && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                playStyles(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Reads a route of the app's API for the current version from the test server, for example
     * getObjectivesv2.
     */
    private static JsonElement server(String route) throws Exception {
        URL url = new URL(System.getProperty("renvevan.server") + "/app/api/" + RenvevanUrls.getVersion() + "/" + route);
        // The reader decodes the body as UTF-8, and try-with-resources closes the stream after
        // parsing.
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOverviewShowsFivePricesAndACardThatReads() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View page = main.getCurrentFragment().getView();

        // The price box shows the five lowest listings, each a price.
        assertTrue(AppDriver.waitFor(() -> page.findViewById(R.id.player_price_4_textview) != null && page.findViewById(R.id.player_price_4_textview).isShown(), 10000));
        List<String> prices = new ArrayList<>();
        // The main price and four more are read in box order.
        for (int id : new int[]{R.id.player_price_main_textview, R.id.player_price_1_textview, R.id.player_price_2_textview, R.id.player_price_3_textview, R.id.player_price_4_textview}) {
            TextView price = page.findViewById(id);
            assertTrue(price.isShown() && price.getWidth() > 0);
            prices.add(price.getText().toString());
        }
        // Each price must start with a digit from 1 to 9 followed only by digits and commas, so
        // "1,500" passes while "0" and "" fail.
        assertTrue(prices.toString(), prices.stream().allMatch(p -> p.matches("[1-9][0-9,]*")));

        // On PlayStation (the shared market, as a first start picks it) the PlayStation and Xbox marks stand in for the one platform mark, each drawn.
        ViewGroup shared = page.findViewById(R.id.layout_shared_market_icons);
        assertTrue(AppDriver.waitFor(shared::isShown, 10000));
        // The group must hold exactly two children, the PlayStation and Xbox marks.
        assertEquals(2, shared.getChildCount());
        View ps = shared.getChildAt(0), xbox = shared.getChildAt(1);
        for (View mark : new View[]{ps, xbox}) {
            assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
            // A non-transparent center pixel shows that the mark drew something.
            assertTrue(android.graphics.Color.alpha(AppDriver.pixel(mark, mark.getWidth() / 2, mark.getHeight() / 2)) > 0);
        }
        // Different center pixels show the two marks are not the same picture.
        assertTrue(AppDriver.pixel(ps, ps.getWidth() / 2, ps.getHeight() / 2) != AppDriver.pixel(xbox, xbox.getWidth() / 2, xbox.getHeight() / 2));

        // On the card face the name, each stat's label and each stat's value take their own place.
        GenerationsPitchCardView card = page.findViewById(R.id.player_info_card_layout);
        // The card view's private map of drawn rectangles, keyed by int, is read by reflection.
        java.lang.reflect.Field field = GenerationsPitchCardView.class.getDeclaredField("drawnRects");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<Integer, android.graphics.Rect> drawn = (java.util.Map<Integer, android.graphics.Rect>) field.get(card);
        assertTrue(AppDriver.waitFor(() -> {
            // Draws into a bitmap at least 1x1, because creating a bitmap with a zero width or
            // height throws; each draw refills the map.
            card.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888)));
            // Polls until the name, the first label and the first value are all in the map.
            return drawn.containsKey(705) && drawn.containsKey(985) && drawn.containsKey(56);
        }, 10000));
        // Saves the overview screen as target/screen-u8-overview.png.
        AppDriver.screenshot(main, new java.io.File("target/screen-u8-overview.png"));
        // Labels and values are paired by index: labels[i] goes with values[i].
        int[] labels = {985, 245, 194, 376, 892, 966};
        int[] values = {56, 637, 97, 833, 429, 799};
        android.graphics.Rect name = drawn.get(705);
        for (int i = 0; i < 6; i++) {
            android.graphics.Rect label = drawn.get(labels[i]), value = drawn.get(values[i]);
            // The name, each label and each value must not overlap one another, and labels and
            // values must end within the card's height.
            assertTrue(name + " " + label + " " + value, !android.graphics.Rect.intersects(name, label) && !android.graphics.Rect.intersects(name, value)
                    && !android.graphics.Rect.intersects(label, value) && label.bottom <= card.getHeight() && value.bottom <= card.getHeight());
        }

        // PC picked in Settings: the page shows PC's one mark, and the shared market's group stays hidden.
        AppDriver.pickPlatform(main, main.getString(R.string.platform_title_pc));
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        // Waits for a new page view, different from the old one.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment && main.getCurrentFragment().getView() != page, 5000));
        View pc = main.getCurrentFragment().getView();
        // The single platform mark shows once the new page has loaded.
        assertTrue(AppDriver.waitFor(() -> pc.findViewById(R.id.image_platform) != null && pc.findViewById(R.id.image_platform).isShown(), 10000));
        View mark = pc.findViewById(R.id.image_platform);
        assertTrue(mark.getWidth() > 0 && android.graphics.Color.alpha(AppDriver.pixel(mark, mark.getWidth() / 2, mark.getHeight() / 2)) > 0);
        // The message is reported when the shared market's marks show while PC is picked.
        assertTrue("the shared market's marks show on PC", !pc.findViewById(R.id.layout_shared_market_icons).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDailyGraphShowsThePickedPlatformsPrices() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // PC picked in the first start's chooser: the price tab's daily graph tops at the server's PC top, not PlayStation's.
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.pc_btn_layout) != null, 5000));
        // Picks PC on the first-start chooser before any page is opened.
        main.findViewById(R.id.pc_btn_layout).performClick();
        float top = 0;
        // The highest daily average price the server reports for PC.
        for (JsonElement day : server("fetchDailyGraphInformation?id=10000&platform=pc").getAsJsonObject().getAsJsonArray("entries")) {
            top = Math.max(top, day.getAsJsonObject().get("avg_price").getAsFloat());
        }
        // Copied into an effectively final local for the assertion below.
        float pcTop = top;
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(main.findViewById(R.id.tabs), main.getString(R.string.player_tab_price)), 10000));
        // A one-slot array lets the lambda hand back the chart it found.
        LineChart[] chart = new LineChart[1];
        assertTrue(AppDriver.waitFor(() -> {
            RecyclerView pages = main.getCurrentFragment().getView().findViewById(R.id.recycler_player_info);
            // The daily graph is the first page item, at adapter position 0.
            RecyclerView.ViewHolder daily = pages == null ? null : pages.findViewHolderForAdapterPosition(0);
            chart[0] = daily == null ? null : daily.itemView.findViewById(R.id.chart);
            // The chart must have data with at least one entry.
            return chart[0] != null && chart[0].getData() != null && chart[0].getData().getEntryCount() > 0;
        }, 15000));
        // Saves the price tab as target/screen-daily-pc.png.
        AppDriver.screenshot(main, new java.io.File("target/screen-daily-pc.png"));
        // The chart's top must be exactly the PC top, with a delta of 0.
        assertEquals(pcTop, chart[0].getData().getYMax(), 0f);
        assertTrue(chart[0].isShown() && chart[0].getHeight() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePriceTabsLatestSalesShowOneUnderAnother() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The server's newest sales of card 10040 that did not expire, six at most, in its order (a new user's platform is PS).
        List<String> sold = new ArrayList<>();
        // The first six sales that did not expire, in the server's order and in the app's compact
        // number format.
        for (JsonElement sale : server("getPlayerSales?id=10040&platform=ps").getAsJsonObject().getAsJsonArray("sales")) {
            if (sold.size() < 6 && !sale.getAsJsonObject().get("s").getAsString().equals("expired")) {
                sold.add(app.core.FormatUtils.formatCompactFloat(sale.getAsJsonObject().get("p").getAsFloat()));
            }
        }
        main.openPlayer("10040", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(main.findViewById(R.id.tabs), main.getString(R.string.player_tab_price)), 10000));

        // Scrolled down to them as a user does, the latest sales show whole on screen.
        ViewGroup[] sales = new ViewGroup[1];
        // Filled by getGlobalVisibleRect with the part of the sales block that shows on screen.
        android.graphics.Rect seen = new android.graphics.Rect();
        boolean reached = AppDriver.waitFor(() -> {
            ViewGroup pager = main.getCurrentFragment().getView().findViewById(R.id.pager);
            // Robolectric draws no frames: the pager's slide to the tapped tab runs as drawn frames run it.
            pager.computeScroll();
            View tab = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The page whose left edge equals the pager's scroll offset is the one in view.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    tab = pager.getChildAt(i);
                }
            }
            if (tab == null) {
                return false;
            }
            sales[0] = tab.findViewById(R.id.layout_latest_sales);
            // Succeeds when the block holds one row per expected sale and all of its height shows,
            // which getGlobalVisibleRect reports through seen.
            if (sales[0] != null && sales[0].isShown() && sales[0].getChildCount() == sold.size() && sales[0].getHeight() > 0
                    && sales[0].getGlobalVisibleRect(seen) && seen.height() == sales[0].getHeight()) {
                return true;
            }
            RecyclerView list = tab.findViewById(R.id.recycler_common);
            // Otherwise scrolls the page's list down by a quarter of its height, then polls again.
            if (list != null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 4);
            }
            return false;
        }, 15000);
        // Saves the screen as target/screen-price-latest-sales.png.
        AppDriver.screenshot(main, new java.io.File("target/screen-price-latest-sales.png"));
        // On failure the message gives the expected sales with the block's rows, size, seen area
        // and texts.
        assertTrue(sold + (sales[0] == null ? " not laid out" : " in " + sales[0].getChildCount() + " rows, " + sales[0].getWidth() + "x" + sales[0].getHeight()
                + " seen " + seen.toShortString() + ": " + AppDriver.visibleTexts(sales[0])), reached);

        // Each row shows with a size on screen, under the one before it, with the server's sales in its order.
        List<String> shown = new ArrayList<>();
        View above = null;
        for (int i = 0; i < sales[0].getChildCount(); i++) {
            View row = sales[0].getChildAt(i);
            android.graphics.Rect rect = new android.graphics.Rect();
            assertTrue("row " + i + " " + row.getWidth() + "x" + row.getHeight() + " at " + row.getLeft() + "," + row.getTop(),
                    row.isShown() && row.getWidth() > 0 && row.getHeight() > 0 && row.getGlobalVisibleRect(rect)
                    && rect.width() == row.getWidth() && rect.height() == row.getHeight() && (above == null || row.getTop() >= above.getBottom()));
            // Records the price each row shows, in row order.
            shown.add(((TextView) row.findViewById(R.id.text_sold_for)).getText().toString());
            above = row;
        }
        // The rows must show the server's prices in the same order.
        assertEquals(sold, shown);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+xxhdpi")
    public void theSnapshotScreenSharesThePriceSnapshot() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openPlayer("10000", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View page = main.getCurrentFragment().getView();
        // The snapshot button shows once the page has loaded.
        assertTrue(AppDriver.waitFor(() -> page.findViewById(R.id.image_snapshot) != null && page.findViewById(R.id.image_snapshot).isShown(), 10000));
        page.findViewById(R.id.image_snapshot).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SnapshotFragment, 5000));

        // The price snapshot shows, with size and its price among what shows.
        View screen = main.getCurrentFragment().getView();
        View snapshot = screen.findViewById(R.id.snapshot_price);
        TextView price = snapshot.findViewById(R.id.player_price_main_textview);
        // The main price must have text, a height, a visible area, and be among the screen's
        // visible texts.
        assertTrue(AppDriver.waitFor(() -> snapshot.isShown() && snapshot.getHeight() > 0 && price.getText().length() > 0 && price.getHeight() > 0
                && price.getGlobalVisibleRect(new android.graphics.Rect()) && AppDriver.visibleTexts(screen).contains(price.getText().toString()), 10000));

        // Its latest sales are the card's own: the server's first three sales of it that did not expire (a new user's platform is PS).
        List<String> sold = new ArrayList<>();
        // The first three sales that did not expire, in the server's order and in compact format.
        for (JsonElement sale : server("getPlayerSales?id=10000&platform=ps").getAsJsonObject().getAsJsonArray("sales")) {
            if (sold.size() < 3 && !sale.getAsJsonObject().get("s").getAsString().equals("expired")) {
                sold.add(app.core.FormatUtils.formatCompactFloat(sale.getAsJsonObject().get("p").getAsFloat()));
            }
        }
        ViewGroup sales = snapshot.findViewById(R.id.layout_latest_sales);
        // The no-sales text must be hidden and the block must hold one row per expected sale, with
        // all their prices shown.
        boolean salesShown = AppDriver.waitFor(() -> !snapshot.findViewById(R.id.text_no_latest_sales).isShown()
                && sales.getChildCount() == sold.size() && AppDriver.visibleTexts(sales).containsAll(sold), 10000);
        assertTrue(sold + " in " + AppDriver.visibleTexts(snapshot), salesShown);

        // Its prices, latest sales, price range and roles show with a size inside its square, and AcceleRATE's text fits its box.
        for (int id : new int[]{R.id.player_price_main_textview, R.id.player_price_1_textview, R.id.player_price_2_textview, R.id.player_price_3_textview,
                R.id.player_price_4_textview, R.id.text_latest_sales_title, R.id.layout_latest_sales, R.id.text_price_range, R.id.layout_roles}) {
            // Each of these parts must lie inside the snapshot's square and take up room.
            assertInside(snapshot.findViewById(id), snapshot);
        }
        // The AcceleRATE text must fit its box on one line.
        assertAccelerateWhole(snapshot);
        // On PS with the shared market its platform mark is the PlayStation and Xbox pair that Settings shows, each with a size.
        ViewGroup marks = snapshot.findViewById(R.id.layout_shared_market_icons);
        // The pair shows in place of the single platform mark, so the single mark must be hidden.
        assertTrue(marks.isShown() && !snapshot.findViewById(R.id.image_platform).isShown() && marks.getChildCount() == 2);
        int[] pictures = {R.drawable.ic_playstation_colored, R.drawable.ic_xbox_colored};
        for (int i = 0; i < pictures.length; i++) {
            android.widget.ImageView mark = (android.widget.ImageView) marks.getChildAt(i);
            // Each mark's bitmap must match the expected drawable's bitmap pixel for pixel, as
            // compared by sameAs.
            assertTrue("mark " + i + " " + mark.getWidth() + "x" + mark.getHeight() + " should draw " + main.getResources().getResourceEntryName(pictures[i]), mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0
                    && ((android.graphics.drawable.BitmapDrawable) mark.getDrawable()).getBitmap().sameAs(((android.graphics.drawable.BitmapDrawable) main.getDrawable(pictures[i])).getBitmap()));
        }
        // Saves the snapshot screen as target/screen-snapshot.png.
        AppDriver.screenshot(main, new java.io.File("target/screen-snapshot.png"));

        // Share price hands the share sheet a picture of the price snapshot.
        assertTrue(AppDriver.tap(screen, "Share price"));
        android.content.Intent[] chooser = new android.content.Intent[1];
        // The started activity is captured inside the lambda and polled until the share has
        // launched one.
        assertTrue(AppDriver.waitFor(() -> (chooser[0] = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()) != null, 10000));
        // The share copy that Share price captures holds the same sales.
        View forShare = screen.findViewById(R.id.snapshot_price_for_share);
        ViewGroup salesForShare = forShare.findViewById(R.id.layout_latest_sales);
        assertTrue(AppDriver.visibleTexts(forShare).toString(), !forShare.findViewById(R.id.text_no_latest_sales).isShown()
                && salesForShare.getChildCount() == sold.size() && AppDriver.visibleTexts(salesForShare).containsAll(sold));
        // The started intent is the chooser, and its EXTRA_INTENT holds the send intent that
        // carries the image.
        android.content.Intent send = chooser[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        android.net.Uri image = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        // Reads the shared image back through the content resolver, closing the stream when done.
        try (java.io.InputStream in = main.getContentResolver().openInputStream(image)) {
            android.graphics.Bitmap shared = android.graphics.BitmapFactory.decodeStream(in);
            assertTrue(shared.getWidth() > 0 && shared.getHeight() > 0);
            // The snapshot's background fills the picture to its corners.
            assertEquals(0xFF, android.graphics.Color.alpha(shared.getPixel(0, shared.getHeight() - 1)));
            // The share copy's prices, latest sales and price range lie inside the picture with a size, and the picture draws text there.
            int[] origin = new int[2];
            // The share copy's position in the window, so each part's position can be made
            // relative to the picture's origin.
            forShare.getLocationInWindow(origin);
            for (View part : List.<View>of(forShare.findViewById(R.id.player_price_main_textview), forShare.findViewById(R.id.player_price_1_textview), forShare.findViewById(R.id.player_price_2_textview),
                    forShare.findViewById(R.id.player_price_3_textview), forShare.findViewById(R.id.player_price_4_textview), forShare.findViewById(R.id.text_latest_sales_title), salesForShare,
                    forShare.findViewById(R.id.text_price_range))) {
                int[] at = new int[2];
                part.getLocationInWindow(at);
                // Positions relative to the share copy, used as pixel coordinates in the picture.
                int left = at[0] - origin[0];
                int top = at[1] - origin[1];
                String name = part.getResources().getResourceEntryName(part.getId());
                // Each part must show, take up room and lie within the picture's bounds.
                assertTrue(name + " inside the shared picture", part.isShown() && part.getWidth() > 0 && part.getHeight() > 0
                        && left >= 0 && top >= 0 && left + part.getWidth() <= shared.getWidth() && top + part.getHeight() <= shared.getHeight());
                // Holds the picture's pixels over the part's area.
                int[] drawn = new int[part.getWidth() * part.getHeight()];
                shared.getPixels(drawn, 0, part.getWidth(), left, top, part.getWidth(), part.getHeight());
                // More than one distinct color shows that something was drawn there, not just a
                // flat fill.
                assertTrue(name + " drawn in the shared picture", java.util.Arrays.stream(drawn).distinct().count() > 1);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theStatsSnapshotHoldsAllSixStatGroups() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // A striker's snapshot: his six groups with all their rows (a keeper's are fewer).
        String striker = server("getFilteredPlayers?position=ST").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("ID").getAsString();
        main.openPlayer(striker, RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        View page = main.getCurrentFragment().getView();
        assertTrue(AppDriver.waitFor(() -> page.findViewById(R.id.image_snapshot) != null && page.findViewById(R.id.image_snapshot).isShown(), 10000));
        page.findViewById(R.id.image_snapshot).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SnapshotFragment, 5000));

        // The stats snapshot shows its card, its roles and every row of both stats columns inside its square; six of the rows are the groups, titled among what shows.
        View screen = main.getCurrentFragment().getView();
        View stats = screen.findViewById(R.id.snapshot_stats);
        // The left stats column must have rows before the square is checked.
        assertTrue(AppDriver.waitFor(() -> stats.isShown() && ((ViewGroup) stats.findViewById(R.id.layout_stats_left)).getChildCount() > 0, 10000));
        // Lets the layout settle before positions are measured.
        AppDriver.idle(500);
        // The snapshot's visible texts are passed in so the group titles can be found among them.
        assertAllGroupsInside(stats, AppDriver.visibleTexts(stats));

        // Save stats draws the share copy: it holds the same inside its own square.
        View share = screen.findViewById(R.id.snapshot_card_for_share);
        // Tapping Save stats is what fills the share copy's columns.
        assertTrue(AppDriver.tap(screen, "Save stats"));
        assertTrue(AppDriver.waitFor(() -> ((ViewGroup) share.findViewById(R.id.layout_stats_left)).getChildCount() > 0, 10000));
        AppDriver.idle(500);
        // The share copy must meet the same checks as the snapshot.
        assertAllGroupsInside(share, AppDriver.visibleTexts(share));
        // In the share copy's narrower column a two-word stat name shows whole, or cut with an ellipsis.
        assertNameWholeOrEllipsized(share, main.getString(R.string.stat_heading_accuracy));
        // The share copy is written to target/screen-stats-share.png.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screen-stats-share.png")) {
            AppDriver.drawn(share).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The stat row with this name shows it whole in the lines its box shows, or ends the last of them with an ellipsis;
     * and no stat row reaches past the padding of the box that holds them all (which clips what lies there).
     */
    private static void assertNameWholeOrEllipsized(View snapshot, String name) {
        // The box whose bottom padding no stat row may reach into.
        View box = snapshot.findViewById(R.id.container);
        int[] boxAt = new int[2];
        box.getLocationOnScreen(boxAt);
        for (int column : new int[]{R.id.layout_stats_left, R.id.layout_stats_right}) {
            ViewGroup rows = snapshot.findViewById(column);
            for (int i = 0; i < rows.getChildCount(); i++) {
                int[] at = new int[2];
                rows.getChildAt(i).getLocationOnScreen(at);
                // Each row's bottom on screen must be at or above the box's bottom minus its
                // bottom padding.
                assertTrue(AppDriver.visibleTexts(rows.getChildAt(i)) + " past the box's padding",
                        at[1] + rows.getChildAt(i).getHeight() <= boxAt[1] + box.getHeight() - box.getPaddingBottom());
            }
        }
        List<View> names = new ArrayList<>();
        shownOf(TextView.class, snapshot, names);
        // The first shown name row whose text equals the name; if there is none, orElseThrow fails
        // the test.
        TextView row = (TextView) names.stream().filter(v -> v.getId() == R.id.row_stat_name && name.equals(((TextView) v).getText().toString())).findFirst().orElseThrow();
        android.text.Layout layout = row.getLayout();
        // The height left for text inside the row's padding.
        int room = row.getHeight() - row.getTotalPaddingTop() - row.getTotalPaddingBottom();
        int last = -1;
        StringBuilder shown = new StringBuilder();
        // Only lines whose bottom fits in that height are considered visible.
        for (int i = 0; i < layout.getLineCount() && layout.getLineBottom(i) <= room; i++) {
            assertTrue(name + " line " + i + " wider than its box", layout.getLineWidth(i) <= row.getWidth() - row.getTotalPaddingLeft() - row.getTotalPaddingRight());
            // Appends the visible part of each line, leaving out any characters replaced by the
            // ellipsis; this uses the name as the source, which holds because the row's text
            // equals it.
            shown.append(name, layout.getLineStart(i), layout.getLineEnd(i) - layout.getEllipsisCount(i));
            last = i;
        }
        // Passes when the last visible line ends at the end of the name with no ellipsis, or ends
        // with an ellipsis; for example, with two 20 px lines in 45 px of room, both lines fit and
        // the second must end the name.
        assertTrue(name + " shows as \"" + shown + "\" in " + row.getWidth() + "x" + row.getHeight(), last >= 0
                && (layout.getLineEnd(last) == name.length() && layout.getEllipsisCount(last) == 0 || layout.getEllipsisCount(last) > 0));
    }

    private static void assertAllGroupsInside(View snapshot, List<String> shown) {
        // The snapshot must have a height and be square within one pixel, so 1080x1081 passes.
        assertTrue(snapshot.getWidth() + "x" + snapshot.getHeight(), snapshot.getHeight() > 0 && Math.abs(snapshot.getWidth() - snapshot.getHeight()) <= 1);
        // The card, the AcceleRATE block and the roles are checked together with every row of both
        // columns.
        List<View> parts = new ArrayList<>(List.of(snapshot.findViewById(R.id.player_card), snapshot.findViewById(R.id.layout_accelerate), snapshot.findViewById(R.id.layout_roles)));
        for (int column : new int[]{R.id.layout_stats_left, R.id.layout_stats_right}) {
            ViewGroup rows = snapshot.findViewById(column);
            for (int i = 0; i < rows.getChildCount(); i++) {
                parts.add(rows.getChildAt(i));
            }
        }
        List<String> groups = new ArrayList<>();
        for (View part : parts) {
            assertInside(part, snapshot);
            // Rows that are MainStatView instances are the group headings, and their names are
            // collected.
            if (part instanceof com.renvevan.common.ui.MainStatView) {
                groups.add(((TextView) part.findViewById(R.id.row_stat_name)).getText().toString());
            }
        }
        assertAccelerateWhole(snapshot);
        // Exactly six groups must be present.
        assertEquals(groups.toString(), 6, groups.size());
        // Each group name must be non-empty and among the snapshot's visible texts.
        assertTrue(groups + " in " + shown, groups.stream().allMatch(g -> !g.isEmpty() && shown.contains(g)));
    }

    /** A part of a snapshot shows with a size inside the snapshot's square. */
    private static void assertInside(View part, View snapshot) {
        int[] square = new int[2];
        int[] at = new int[2];
        // Both positions are taken on screen, so the part and the square are compared in the same
        // coordinates.
        snapshot.getLocationOnScreen(square);
        part.getLocationOnScreen(at);
        // The part must show, take up room and lie within the square, edges included.
        assertTrue(part + " at " + (at[1] - square[1]) + " of " + snapshot.getHeight(), part.isShown() && part.getWidth() > 0 && part.getHeight() > 0
                && at[0] >= square[0] && at[1] >= square[1] && at[0] + part.getWidth() <= square[0] + snapshot.getWidth() && at[1] + part.getHeight() <= square[1] + snapshot.getHeight());
    }

    /** The snapshot's AcceleRATE text shows whole in its box, on one line. */
    private static void assertAccelerateWhole(View snapshot) {
        TextView rate = snapshot.findViewById(R.id.text_accelerate);
        // The text must fit on one line, its width within the padded width and its height within
        // the padded height.
        assertTrue(rate.getText() + " at " + rate.getTextSize() + " in " + rate.getWidth() + "x" + rate.getHeight(), rate.getLayout().getLineCount() == 1
                && rate.getLayout().getLineWidth(0) <= rate.getWidth() - rate.getTotalPaddingLeft() - rate.getTotalPaddingRight()
                && rate.getLayout().getHeight() <= rate.getHeight() - rate.getTotalPaddingTop() - rate.getTotalPaddingBottom());
    }

    @Test
    public void marketEntriesReadAsTheirModels() {
        // Gson uses the custom deserializer for every BaseMarketModel element of the list.
        Gson gson = new GsonBuilder().registerTypeAdapter(BaseMarketModel.class, new BaseMarketModelDeserializer()).create();
        // Four entries: an sbc type, an expiry date, a price, and a bare number.
        List<BaseMarketModel> entries = gson.fromJson("[{\"type\":\"sbc\",\"sbcID\":\"301\"},{\"expiryDate\":\"2026-01-01\"},{\"price\":\"1500\"},5]",
                new TypeToken<List<BaseMarketModel>>() { }.getType());

        // The sbc entry is read as a MarketSbcType carrying its sbcID.
        assertEquals("301", ((MarketSbcType) entries.get(0)).getSbcId());
        assertTrue(entries.get(1) instanceof MarketTokenModel);
        assertEquals("1500", ((MarketPriceModel) entries.get(2)).getPrice());
        // The bare number is read as null instead of a model.
        assertNull(entries.get(3));
    }

    @Test
    public void trackerRequirementsKeepTheirState() {
        // A completed requirement built with typeOf("Completed").
        PlayerTrackerRequirementItem done = new PlayerTrackerRequirementItem(PlayerTrackerRequirementItem.typeOf("Completed"), "Score 3 goals", "+1 PAC, +2 SHO", new boolean[]{true, true, true}, null);

        // The test expects the codes exactly as the class returns them, here for the completed
        // type and below for a null type.
        assertEquals(179, done.getStatus());
        // The rewards text is split at ", " into separate rewards.
        assertEquals(List.of("+1 PAC", "+2 SHO"), done.getRewards());
        assertEquals(126, PlayerTrackerRequirementItem.typeOf(null));
    }

    @Test
    public void theEvolutionsRowListsItsEvolutions() {
        // Builds the minimal view tree the holder looks up: a layout_main holding a recycler.
        android.widget.FrameLayout row = new android.widget.FrameLayout(com.renvevan.FbApplication.getInstance());
        row.setId(R.id.layout_main);
        RecyclerView list = new RecyclerView(com.renvevan.FbApplication.getInstance());
        list.setId(R.id.recycler);
        row.addView(list);

        // Binding a player with no data still gives the list 10 items.
        new PlayerInfoEvolutionsItemViewHolder(row).bind(new PlayerListItem(new PlayerInformationData(), null, false), 0, null);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void theSalesSheetsTakeTheirItems() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // Passes only if neither sheet throws when given an empty list.
        new MarketSalesTypeDialog(main, 882, null).setItems(new ArrayList<>());
        new MarketSalesSoldDialog(main, 243, null).setItems(new ArrayList<>());
    }

    @Test
    public void reportDialogSendsItsReplyAndCloses() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        Reply reply = new Reply(7, 3, null, null, 0L, null, false, 0, 0);
        Reports reports = new Reports();
        // Registered before the click, so the event posted by the dialog reaches this subscriber.
        EventBus.getDefault().register(reports);
        CommentsReportDialog dialog = new CommentsReportDialog(main, reply);

        dialog.show();
        // EventBus's default thread mode delivers the event on the posting thread, so sent is
        // filled by the time performClick returns.
        dialog.findViewById(R.id.button_report).performClick();
        // Unregistered before the asserts, so a failed assert does not leave the subscriber
        // registered.
        EventBus.getDefault().unregister(reports);
        // The dialog must post exactly the reply it was given.
        assertEquals(List.of(reply), reports.sent);
        // Sending the report must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    public static class Reports {
        /**
         * Each reported reply, in the order it arrived.
         */
        final List<Reply> sent = new ArrayList<>();

        @Subscribe
        public void onEvent(ReportCommentEvent event) {
            sent.add(event.getComment());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coinsBarFillsToAValueSetAfterLayout() {
        // The bar is given a black background and a red high-value color through an attribute set.
        CoinsBarView bar = new CoinsBarView(com.renvevan.FbApplication.getInstance(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cbvBackgroundColor, "#000000").addAttribute(R.attr.cbvHighValueColor, "#FF0000").build());
        // The bar is laid out at 100x10 before the value is set, which is the order this test
        // covers.
        bar.layout(0, 0, 100, 10);

        bar.setValue(80);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(100, 10, android.graphics.Bitmap.Config.ARGB_8888);
        bar.draw(new android.graphics.Canvas(drawn));
        // The pixel at x 70, row 5, must be the high-value red once the value is 80; the hex
        // strings make a failure read as colors, for example "ff000000" against "ffff0000".
        assertEquals(Integer.toHexString(0xFFFF0000), Integer.toHexString(drawn.getPixel(70, 5)));
    }

    // Sales history's graphs.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void salesHistoryGraphsDrawTheServersSalesAndDays() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // A card of one version whose price moves from sale to sale and from day to day.
        main.openPlayer("10130", RenvevanUrls.getVersion(), 29);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 5000));
        // Tapping is retried until the price history button exists.
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.player_price_history)), 10000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof MarketSalesFragment, 5000));
        View page = main.getCurrentFragment().getView();
        LineChart chart = page.findViewById(R.id.chart);
        // The query uses the platform the app currently has, so the server's points match the
        // graph's.
        String query = "?id=10130&platform=" + com.renvevan.FbApplication.getDataController().getPlatform();

        // Live: the server's 20 sales, in time order.
        assertTrue("live graph: " + pointsShown(chart), AppDriver.waitFor(() -> pointsShown(chart).equals("20 points"), 10000));
        List<long[]> sales = new ArrayList<>();
        for (JsonElement sale : server("fetchLiveSalesGraphInformation" + query).getAsJsonObject().getAsJsonArray("entries")) {
            // Each sale is kept as a pair of timestamp and price.
            sales.add(new long[]{sale.getAsJsonObject().get("timestamp").getAsLong(), sale.getAsJsonObject().get("price").getAsLong()});
        }
        assertEquals(20, sales.size());
        assertGraphShows(main, page, chart, sales, "live");

        // Daily: the server's 14 days, in time order.
        assertTrue(AppDriver.tap(page, main.getString(R.string.graph_daily)));
        // The daily graph must draw 14 points.
        assertTrue("daily graph: " + pointsShown(chart), AppDriver.waitFor(() -> pointsShown(chart).equals("14 points"), 10000));
        List<long[]> days = new ArrayList<>();
        for (JsonElement day : server("fetchDailySalesGraphInformation" + query).getAsJsonObject().getAsJsonArray("history")) {
            // Each day is an array whose item 0 is the time and item 1 is the price.
            days.add(new long[]{day.getAsJsonArray().get(0).getAsLong(), day.getAsJsonArray().get(1).getAsLong()});
        }
        assertEquals(14, days.size());
        assertGraphShows(main, page, chart, days, "daily");
        // Saves the daily graph as target/screen-sales-history-daily.png.
        AppDriver.screenshot(main, new java.io.File("target/screen-sales-history-daily.png"));
    }

    /**
     * The chart draws one point a [time, price] of the server's, in time order, on its line, and
     * the page's high and low are the highest and lowest of those prices.
     */
    private static void assertGraphShows(GlobalActivity main, View page, LineChart chart, List<long[]> points, String graph) throws Exception {
        // Sorts the server's points by time, the order the chart's entries are compared in.
        points.sort(java.util.Comparator.comparingLong(p -> p[0]));
        assertEquals(graph + " graph", points.size() + " points", pointsShown(chart));
        assertTrue(chart.isShown() && chart.getWidth() > 0 && chart.getHeight() > 0);
        // The entries of the first data set, compared with the points by index.
        List<com.github.mikephil.charting.data.Entry> entries = chart.getData().getDataSets().get(0).getEntries();
        android.graphics.Bitmap drawn = AppDriver.drawn(chart);
        // The left axis's transformer maps an entry's values to chart pixels.
        com.github.mikephil.charting.utils.Transformer at = chart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        // The line's color is what every point's pixel must be.
        int line = chart.getData().getDataSets().get(0).getColor();
        long low = Long.MAX_VALUE, high = Long.MIN_VALUE;
        for (int i = 0; i < points.size(); i++) {
            long price = points.get(i)[1];
            assertEquals(graph + " point " + i, price, entries.get(i).getY(), 0f);
            // x is capped at width - 1, because the last point can map to a pixel one past the
            // bitmap's right edge.
            int x = Math.min(chart.getWidth() - 1, (int) at.getPixelX(entries.get(i).getX()));
            int y = (int) at.getPixelY(entries.get(i).getY());
            // The pixel at each mapped point must be the line's color.
            assertEquals(graph + " point " + i + " drawn at " + x + "," + y, Integer.toHexString(line), Integer.toHexString(drawn.getPixel(x, y)));
            low = Math.min(low, price);
            high = Math.max(high, price);
        }
        TextView textHigh = page.findViewById(R.id.text_high), textLow = page.findViewById(R.id.text_low);
        // The high is formatted with the page's own string in the US locale and passed as a
        // double, so the page's text must match it exactly.
        assertEquals(String.format(java.util.Locale.US, main.getString(R.string.market_sales_high), (double) high), textHigh.getText().toString());
        assertEquals(String.format(java.util.Locale.US, main.getString(R.string.market_sales_low), (double) low), textLow.getText().toString());
        assertTrue(textHigh.isShown() && textHigh.getWidth() > 0 && textLow.isShown() && textLow.getWidth() > 0);
    }

    private static String pointsShown(LineChart chart) {
        // Gives "no data" before the chart has data and "N points" afterwards, so the result works
        // both in failure messages and as a polling condition.
        return chart.getData() == null ? "no data" : chart.getData().getEntryCount() + " points";
    }
}
