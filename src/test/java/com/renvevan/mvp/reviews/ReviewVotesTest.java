/*
 * Drives the running app against a local server to exercise review details and voting. One test
 * registers a details event for a review parsed from JSON. It then checks the dialog's counts, a
 * vote refused when nobody is logged in, and the count changes from direct up and down votes. The
 * other test opens reviews through the drawer and checks a row and the details dialog that row
 * opens. The server starts once for the class, and each test launches and enters the app on its
 * own.
 */
package com.renvevan.mvp.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.reviews.details.ReviewDetailsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppServices;
import app.core.JsonMapper;
import app.core.PlayerReview;
import app.core.ReviewDetailsEvent;

/**
 * Job 11, reviews: a review opened from the list shows its vote counts; a vote from a logged-out
 * user is refused and leaves them, an accepted up vote adds to up and likes, and a down vote
 * counts down while likes never drop below zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReviewVotesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void votesNeedALoginAndMoveTheCounts() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The JSON gives total_down as "-3" and likes as 0; the dialog is expected to show the
        // down count as 3, without its sign.
        PlayerReview review = new JsonMapper().fromJson("{\"review_id\":\"7\",\"PID\":\"1000\",\"title\":\"Fast\",\"review_text\":\"Good\","
                + "\"pros\":\"Pace\",\"cons\":\"Weak foot\",\"overall_star\":\"4\",\"import_validated\":\"0\",\"total_up\":\"12\","
                + "\"total_down\":\"-3\",\"likes\":0,\"inserted\":\"2026-01-02 10:00:00\",\"username\":\"demo\"}", PlayerReview.class);

        // Registering the event brings up the details dialog; the test idles and then takes the
        // latest dialog shown.
        AppServices.register(new ReviewDetailsEvent(review));
        AppDriver.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReviewDetailsDialog);
        TextView up = dialog.findViewById(R.id.text_up);
        TextView down = dialog.findViewById(R.id.text_down);
        assertEquals("3", down.getText().toString());

        // Nobody is logged in: the vote is refused after the button's fade, the counts stay.
        dialog.findViewById(R.id.layout_up).performClick();
        // The wait outlasts the button's fade, so the up count is read only after the refused vote
        // would have applied.
        AppDriver.idle(1500);
        assertEquals("12", up.getText().toString());

        ReviewDetailsDialog details = (ReviewDetailsDialog) dialog;
        // Calling the vote handlers directly changes the review object itself: up goes from 12 to
        // 13 and likes from 0 to 1.
        details.onVoteUp();
        assertEquals("13", review.getTotalUp());
        assertEquals(1, review.getLikes());
        details.onVoteDown();
        // Each down vote adds one to the negative total, −3 to −4 to −5. Likes fall from 1 to 0 on
        // the first vote and stay at 0 on the second.
        details.onVoteDown();
        assertEquals("-5", review.getTotalDown());
        assertEquals(0, review.getLikes());
    }

    @Test
    public void reviewsFromTheMenuShowRowsThatOpenTheirDetails() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.drawer_players_24));
        AppDriver.open(main, main.getString(R.string.drawer_reviews));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ReviewsFragment, 5000));
        androidx.recyclerview.widget.RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler_reviews);
        // Waits until the first row is laid out with a height, not merely attached, before reading
        // its texts.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0, 10000));
        android.view.View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.text_title)).getText().length() > 0);
        // The row shows its date after the author ("by demo, 01-02-2026").
        assertTrue(AppDriver.visibleTexts(row).stream().anyMatch(t -> t.matches(", \\d{2}-\\d{2}-\\d{4}")));

        row.findViewById(R.id.main_layout_review).performClick();
        AppDriver.idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReviewDetailsDialog && dialog.isShowing());
        android.view.View up = dialog.findViewById(R.id.layout_up);
        // The vote button must be shown and laid out with a nonzero size, not merely present in
        // the layout.
        assertTrue(up.isShown() && up.getWidth() > 0 && up.getHeight() > 0);
        java.util.List<String> texts = AppDriver.visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains(main.getString(R.string.word_close)));
        assertTrue(texts.stream().anyMatch(t -> t.matches(", \\d{2}-\\d{2}-\\d{4}")));
    }
}
