package com.renvevan.mvp.common.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.evolution_hub.ShownLists;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.core.CommentRejection;
import app.core.CommentUtils;
import app.core.RenvevanUrls;

/**
 * Job 25, comments: a news article's comments open with their header row; a comment the server
 * turns down reopens with the first reason's text, and a reason the app does not know reads as
 * the common error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommentsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void articleCommentsOpenWithTheirHeader() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openCommonComments(2, "800", null, RenvevanUrls.getVersion());
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommonCommentsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 10000));
        // A signed-out reader is offered the login, not the comment field, and the list has room.
        View root = main.getCurrentFragment().getView();
        assertTrue(root.findViewById(R.id.text_login).isShown());
        assertFalse(root.findViewById(R.id.text_new_comment).isShown());
        assertTrue(root.findViewById(R.id.recycler_common_comments).getHeight() > 0);
    }

    @Test
    public void refusalReasonsReadAsTheirMessages() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertEquals(main.getString(R.string.comments_long_comment_error),
                CommentUtils.getCommentErrorText(CommentRejection.fromNames(Arrays.asList("TOO_LONG", "BANNED"))));
        assertEquals(main.getString(R.string.common_error),
                CommentUtils.getCommentErrorText(CommentRejection.fromNames(Collections.singletonList("EMPTY"))));
    }
}
