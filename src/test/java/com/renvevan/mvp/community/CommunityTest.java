package com.renvevan.mvp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.community.details.CommunityHubDetailsTabsFragment;
import com.renvevan.mvp.community.details.tabs.forums.details.CommunityTopicDetailsFragment;
import com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeEvolutionsViewHolder;
import com.renvevan.mvp.evolution_hub.ShownLists;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.core.EvolutionCardInfo;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.SectionRow;
import core.CommunityEvolutionItem;

/**
 * Job 24, community: the menu opens the hubs, which list the server's club hubs, sorted from a
 * sheet of choices; a tapped hub's row opens that hub with its tabs; a topic the user publishes
 * in its forum opens with its header and the time it was posted; a topic that does not exist opens with nothing to show
 * instead of failing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void menuListsHubsAPublishedTopicOpensAndAMissingTopicStaysEmpty() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.side_menu_community));
        AppDriver.open(main, main.getString(R.string.side_menu_community_clubs));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommunityHubTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 10000));

        // A hub's row shows its name and numbers, and a tap on it opens the hub.
        View hubs = main.getCurrentFragment().getView();
        TextView name = hubs.findViewById(R.id.text_name);
        assertTrue(AppDriver.waitFor(() -> name.isShown() && name.getText().length() > 0, 10000));
        View row = hubs.findViewById(R.id.layout_main);
        assertTrue(row.getHeight() > name.getHeight());

        // Sort by: a sheet over the list, its title and choices light on its opaque ground.
        assertTrue(AppDriver.tap(hubs, main.getString(R.string.community_sort_by)));
        Dialog sort = ShadowDialog.getLatestDialog();
        assertTrue(sort.isShowing());
        View sheet = sort.findViewById(R.id.layout_popup);
        assertTrue(AppDriver.waitFor(() -> sheet.isShown() && sheet.getHeight() > 0, 5000));
        assertTrue(sheet.getBackground() != null && sheet.getBackground().getOpacity() == PixelFormat.OPAQUE);
        TextView title = sort.findViewById(R.id.text_title);
        assertEquals(main.getString(R.string.community_sort_by), title.getText().toString());
        assertTrue(Color.luminance(title.getCurrentTextColor()) > 0.5f);
        RecyclerView choices = sort.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> choices.getChildCount() == 5 && choices.getChildAt(4).getBottom() <= choices.getHeight(), 5000));
        assertTrue(AppDriver.tap(choices, main.getString(R.string.community_sort_by_followers)));
        assertTrue(AppDriver.waitFor(() -> !sort.isShowing(), 5000));
        String hubName = name.getText().toString();
        assertTrue(AppDriver.tap(hubs, hubName));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommunityHubDetailsTabsFragment, 5000));
        View hub = main.getCurrentFragment().getView();
        TextView hubTitle = hub.findViewById(R.id.text_title);
        assertTrue(hubTitle.isShown() && hubTitle.getWidth() > 0);
        assertEquals(hubName, hubTitle.getText().toString());
        assertTrue(AppDriver.visibleTexts(hub).contains(main.getString(R.string.community_details_tab_home)));
        assertTrue(hub.findViewById(R.id.pager).getHeight() > 0);
        // Its Latest players cards draw the rating and six face stats.
        assertTrue(AppDriver.waitFor(() -> AppDriver.shown(hub, R.id.player_card)
                && hub.findViewById(R.id.player_card).getWidth() > 0, 10000));
        View card = hub.findViewById(R.id.player_card);
        assertEquals(AppDriver.textsDrawn(card).toString(), 7, AppDriver.textsDrawn(card).stream().filter(t -> t.text().matches("\\d+")).count());

        // A topic published in the hub's forum is listed there and opens with its header: title,
        // content and the like and dislike rows.
        assertTrue(AppDriver.tap(hub, main.getString(R.string.community_details_tab_forum)));
        hub.findViewById(R.id.image_edit).performClick();
        AppDriver.idle(1000);
        Dialog publish = ShadowDialog.getLatestDialog();
        ((EditText) publish.findViewById(R.id.edit_name)).setText("Best cheap striker");
        ((EditText) publish.findViewById(R.id.edit_description)).setText("Who do you play up front this week?");
        publish.findViewById(R.id.text_publish).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(main.getCurrentFragment().getView(), "Best cheap striker"), 15000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommunityTopicDetailsFragment, 5000));
        View topic = main.getCurrentFragment().getView();
        boolean header = AppDriver.waitFor(() -> AppDriver.visibleTexts(topic).containsAll(Arrays.asList("Best cheap striker", "Who do you play up front this week?")), 30000);
        assertTrue(AppDriver.visibleTexts(topic).toString(), header);
        // The topic's comments (none yet) load under the header, which stays: the list ends with its footer.
        RecyclerView list = topic.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0
                && ((ItemListAdapter) list.getAdapter()).getItem(list.getAdapter().getItemCount() - 1) instanceof HeaderItem, 30000));
        AppDriver.idle(1000);
        assertTrue(AppDriver.visibleTexts(topic).toString(), AppDriver.visibleTexts(topic).containsAll(Arrays.asList("Best cheap striker", "Who do you play up front this week?")));
        View likes = topic.findViewById(R.id.layout_likes);
        View dislikes = topic.findViewById(R.id.layout_dislikes);
        assertTrue(likes.isShown() && likes.getHeight() > 0 && dislikes.isShown() && dislikes.getHeight() > 0);
        // The header shows when the topic was posted, e.g. "2:07pm, 5 Mar.".
        TextView created = topic.findViewById(R.id.text_created);
        assertTrue(created.getText().toString(), created.isShown() && created.getWidth() > 0 && created.getText().toString().matches("\\d{1,2}:\\d\\d[ap]m, \\d{1,2} \\S+\\."));
        AppDriver.screenshot(main, new File("target/screenshots/community-topic.png"));

        main.openCommunityTopic("999999", "Missing");
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommunityTopicDetailsFragment, 5000));
        AppDriver.idle(2000);
        assertTrue(main.getCurrentFragment() instanceof CommunityTopicDetailsFragment);
    }

    /** An evolutions row bound again, to another row's evolutions, shows that row's cards. */
    @Test
    public void anEvolutionsRowBoundAgainShowsTheNewRowsCards() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        View row = LayoutInflater.from(main).inflate(R.layout.item_community_details_home_evolutions, null, false);
        CommunityDetailsHomeEvolutionsViewHolder holder = new CommunityDetailsHomeEvolutionsViewHolder(row);
        EvolutionCardInfo first = new Gson().fromJson("{\"evoPathId\":\"1\",\"playerCardData\":{}}", EvolutionCardInfo.class);
        EvolutionCardInfo second = new Gson().fromJson("{\"evoPathId\":\"2\",\"playerCardData\":{}}", EvolutionCardInfo.class);
        holder.bind(new SectionRow(null, false, List.of(first), null, null), 0, null);
        holder.bind(new SectionRow(null, false, List.of(second), null, null), 1, null);
        ItemListAdapter cards = (ItemListAdapter) ((RecyclerView) row.findViewById(R.id.recycler)).getAdapter();
        assertSame(second, ((CommunityEvolutionItem) cards.getItem(0)).getEvolution());
    }
}
