package com.renvevan.mvp.common.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.dialogs.new_comment.CommentComposer;
import com.renvevan.mvp.common.dialogs.new_comment.CommentComposerEditText;
import com.renvevan.mvp.common.dialogs.new_comment.CommentTagSuggestionItemViewHolder;
import com.renvevan.mvp.common.dialogs.new_comment.NewCommentDialogFragment;
import com.renvevan.mvp.evolution_hub.ShownLists;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import app.core.CommentRejection;
import app.core.CommentUtils;
import app.core.RenvevanUrls;
import app.core.TagSuggestion;
import app.core.TagSuggestionItem;

/**
 * Job 25, comments: a news article's comments open with their header row; signed in, the comment
 * composer opens over them and a comment written there joins the list; a comment the server turns
 * down reopens with the first reason's text, and a reason the app does not know reads as the
 * common error.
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

    /**
     * Signed in, the comment field opens the composer at the bottom: the field has room and the
     * add button's words read on it, dim until something is written; the comment added there
     * joins the list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInReaderAddsAComment() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        main.openCommonComments(2, "800", null, RenvevanUrls.getVersion());
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommonCommentsFragment
                && main.getCurrentFragment().getView().findViewById(R.id.text_new_comment).isShown(), 10000));
        main.getCurrentFragment().getView().findViewById(R.id.text_new_comment).performClick();
        AppDriver.idle(1000);
        NewCommentDialogFragment composer = (NewCommentDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(NewCommentDialogFragment.class.getName());
        View dialog = composer.getDialog().getWindow().getDecorView();
        View popup = dialog.findViewById(R.id.layout_popup);
        EditText field = dialog.findViewById(R.id.edit_new_comment_dialog);
        TextView add = dialog.findViewById(R.id.text_add_comment);
        assertTrue(AppDriver.waitFor(() -> popup.isShown() && bottomOf(popup) == dialog.getHeight() && field.getHeight() > 0, 5000));
        assertTrue(add.isShown() && add.getText().toString().equals(main.getString(R.string.comments_add)));
        assertTrue(contrast(add) > 3);
        field.setText("Pace of a winger, finish of a striker");
        assertTrue(contrast(add) > 3);
        add.performClick();
        assertTrue(AppDriver.waitFor(() -> composer.getDialog() == null || !composer.getDialog().isShowing(), 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains("Pace of a winger, finish of a striker"), 30000));
    }

    /** The add button's words against its background picture's colour. */
    private static double contrast(TextView view) {
        Bitmap ground = ((BitmapDrawable) view.getBackground()).getBitmap();
        double text = Color.luminance(view.getCurrentTextColor()) + 0.05;
        double back = Color.luminance(ground.getPixel(ground.getWidth() / 2, ground.getHeight() / 2)) + 0.05;
        return Math.max(text, back) / Math.min(text, back);
    }

    @Test
    public void refusalReasonsReadAsTheirMessages() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertEquals(main.getString(R.string.comments_long_comment_error),
                CommentUtils.getCommentErrorText(CommentRejection.fromNames(Arrays.asList("TOO_LONG", "BANNED"))));
        assertEquals(main.getString(R.string.common_error),
                CommentUtils.getCommentErrorText(CommentRejection.fromNames(Collections.singletonList("EMPTY"))));
    }

    /** Text pasted with two stray placeholder characters at its end keeps its words, without them. */
    @Test
    public void pastedTextEndingInTwoPlaceholdersLosesThem() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        CommentComposerEditText field = new CommentComposerEditText(main, null);
        new CommentComposer(field, new CommentComposer.TagListener() {
            @Override
            public void onTagQueryChanged(String query) {
            }

            @Override
            public void onTagLimitReached() {
            }
        });
        field.setText("Top bins\ufffc\ufffc");
        assertEquals("Top bins", field.getText().toString());
    }

    /** A tag suggestion whose name starts with a dotted capital I bolds the typed part of it. */
    @Test
    public void aTagNameWithADottedCapitalIBoldsTheTypedPart() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        View row = LayoutInflater.from(main).inflate(R.layout.item_comment_tag_suggestion, null, false);
        TagSuggestion tag = new TagSuggestion();
        tag.setName("\u0130smail Y\u00fcksek");
        new CommentTagSuggestionItemViewHolder(row).bind(new TagSuggestionItem(tag, "sek", false), 0, null);
        Spanned name = (Spanned) ((TextView) row.findViewById(R.id.text_name)).getText();
        StyleSpan bold = name.getSpans(0, name.length(), StyleSpan.class)[0];
        assertEquals("sek", name.subSequence(name.getSpanStart(bold), name.getSpanEnd(bold)).toString());
    }

    /** Where the view ends in its window. */
    private static int bottomOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }
}
