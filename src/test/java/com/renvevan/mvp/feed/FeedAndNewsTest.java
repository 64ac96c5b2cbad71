package com.renvevan.mvp.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Job 26, feed and news: the menu opens the news with its tabs, a topic's tab shows its articles,
 * one opens, and the story feed shows the day's stories over an opaque ground, each on its picture
 * (an SBC set's price, whether it repeats, the time left).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FeedAndNewsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newsArticleAndFeedStories() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_news));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsFragment, 60000));
        View news = main.getCurrentFragment().getView();
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(news) > 0, 60000));

        // The tabs (latest, secondary, one a topic) show above the pages; the Guides topic's tab
        // shows that topic's articles, not the latest news, and one of them opens.
        assertTrue(news.findViewById(R.id.tabs).getHeight() > 0);
        assertTrue(AppDriver.tap(news, "Guides"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(shownPage(news)).contains("Hero cards return"), 60000));
        assertFalse(AppDriver.visibleTexts(shownPage(news)).contains("Weekly objectives guide"));
        assertTrue(AppDriver.tap(shownPage(news), "Hero cards return"));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsDetailsFragment, 60000));
        // The article's body goes into its web view, which has room on the page (the host draws
        // no web page, so the view's frame is what has the size here).
        assertTrue(AppDriver.waitFor(() -> {
            WebView body = main.getCurrentFragment().getView().findViewById(R.id.web_view);
            return body != null && body.isShown() && ((View) body.getParent()).getHeight() > 0
                    && shadowOf(body).getLastLoadDataWithBaseURL() != null
                    && shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Hero cards return");
        }, 60000));

        AppDriver.open(main, main.getString(R.string.drawer_home));
        // A gallery of the home's feed row opens the story feed at its day.
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(main.findViewById(R.id.recycler_feed_galleries), "SBCs"), 60000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FeedFragment, 60000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 60000));
        // One story a screen: the first story fills the feed.
        RecyclerView stories = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> stories.getChildCount() > 0 && stories.getChildAt(0).getHeight() == stories.getHeight(), 60000));
        // The feed covers home, and the SBC story shows its background picture with its name
        // reading light on it.
        android.graphics.drawable.Drawable ground = main.getCurrentFragment().getView().getBackground();
        assertTrue(ground != null && ground.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        View story = stories.getChildAt(0);
        android.widget.ImageView background = story.findViewById(R.id.image_bg);
        assertTrue(AppDriver.waitFor(() -> background.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10000));
        android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) background.getDrawable()).getBitmap();
        android.widget.TextView name = story.findViewById(R.id.text_name);
        assertTrue(name.isShown() && name.getText().length() > 0);
        double text = android.graphics.Color.luminance(name.getCurrentTextColor()) + 0.05;
        double back = android.graphics.Color.luminance(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)) + 0.05;
        assertTrue(Math.max(text, back) / Math.min(text, back) > 4.5);
        // The first story, an SBC set, shows the set's price on the user's platform.
        com.google.gson.JsonObject price = server("feed/stories").getAsJsonObject("data").getAsJsonArray("stories").get(0).getAsJsonObject()
                .getAsJsonObject("sbc").getAsJsonObject("price");
        List<String> prices = new ArrayList<>();
        for (String platform : new String[]{"ps", "xbox", "pc"}) {
            prices.add(String.format(Locale.ENGLISH, "%,d", price.get(platform).getAsLong()));
        }
        android.widget.TextView coins = stories.getChildAt(0).findViewById(R.id.text_coins);
        assertTrue(prices + " / " + coins.getText(), coins.isShown() && coins.getWidth() > 0 && prices.contains(coins.getText().toString()));
        // It says whether the set repeats, and the time left until it expires (days ahead on the stand-in).
        android.widget.TextView repeatable = stories.getChildAt(0).findViewById(R.id.text_repeatable);
        assertTrue(String.valueOf(repeatable.getText()), repeatable.isShown() && repeatable.getWidth() > 0
                && Arrays.asList(main.getString(R.string.feed_sbc_repeatable_yes), main.getString(R.string.feed_sbc_repeatable_no)).contains(repeatable.getText().toString()));
        android.widget.TextView expires = stories.getChildAt(0).findViewById(R.id.text_expires);
        assertTrue(String.valueOf(expires.getText()), expires.isShown() && expires.getWidth() > 0 && expires.getText().toString().matches("\\d+ (hours|days)"));
    }

    /** An article whose header picture does not load (the media host does not answer) still gets its body. */
    @Test
    public void articleBodyLoadsWhenItsHeaderPictureFails() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The news pictures come from the media host; this one answers nothing.
        app.core.PreferencesManager.setMediaUrl("http://127.0.0.1:1");
        AppDriver.open(main, main.getString(R.string.drawer_news));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsFragment, 60000));
        View news = main.getCurrentFragment().getView();
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(news) > 0, 60000));
        assertTrue(AppDriver.tap(news, "Guides"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(shownPage(news), "Hero cards return"), 60000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NewsDetailsFragment, 60000));
        assertTrue(AppDriver.waitFor(() -> {
            WebView body = main.getCurrentFragment().getView().findViewById(R.id.web_view);
            return body != null && shadowOf(body).getLastLoadDataWithBaseURL() != null
                    && shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Hero cards return");
        }, 30000));
    }

    private static com.google.gson.JsonObject server(String route) throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty("renvevan.server") + "/app/api/" + app.core.RenvevanUrls.getVersion() + "/" + route);
        try (java.io.Reader in = new java.io.InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * The news page the pager moves to: its page at the current item (under Robolectric the pager's
     * smooth scroll to it does not run).
     */
    private static View shownPage(View news) {
        ViewPager pager = news.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }
}
