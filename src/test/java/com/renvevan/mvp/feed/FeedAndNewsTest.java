package com.renvevan.mvp.feed;

import static org.junit.Assert.assertTrue;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.evolution_hub.ShownLists;
import com.renvevan.mvp.news.NewsFragment;
import com.renvevan.mvp.news.details.NewsDetailsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 26, feed and news: the menu opens the news with its tabs, an article opens, and the story
 * feed shows the day's stories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FeedAndNewsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void newsArticleAndFeedStories() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The home's news section links to the news list.
        AppDriver.open(main, "All news");
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsFragment, 60000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 60000));

        // The newest article is the first row under the featured cards: the user scrolls down to it
        // (once their images load, the cards fill the screen).
        assertTrue(AppDriver.waitFor(() -> AppDriver.tapOrScroll(main.getCurrentFragment().getView(), "Team of the Week is live"), 60000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsDetailsFragment, 60000));

        AppDriver.open(main, main.getString(R.string.drawer_home));
        // A gallery of the home's feed row opens the story feed at its day.
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(main.getWindow().getDecorView(), "SBCs"), 60000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FeedFragment, 60000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 60000));
    }
}
