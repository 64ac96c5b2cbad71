/*
 * Runs a bottom popup for writing a comment or a reply, with an emoji panel, a good-vibes sheet
 * and a tag-suggestion panel. onCreateView binds the views and attaches a PlayerPricePresenter
 * (commentPresenter) that performs name and tag searches and calls back through the
 * ScreenCallbacks methods onRefresh, onResultsReady and onRetry. A CommentComposer (tagPresenter)
 * watches the comment field and reports tag queries, which open an animated tag panel by
 * compacting the edit row. A global layout listener infers the soft keyboard from the visible
 * window frame: it sizes a space for it, and it closes the dialog when the keyboard hides, unless
 * the emoji panel or the good-vibes sheet is open. A submitted comment is split into parts, kept
 * in pendingComments, and handed to the presenter only in onDismiss.
 */
package com.renvevan.mvp.common.dialogs.new_comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AppDataFacade;
import app.core.AppServices;
import app.core.CommentPart;
import app.core.CommentTag;
import app.core.CommentUtils;
import app.core.EmojiPagerAdapter;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.Logger;
import app.core.EmojiCategory;
import app.core.PlayerPricePresenter;
import app.core.PreferencesManager;
import app.core.ScreenCallbacks;
import app.core.TagSuggestion;
import app.core.TagSuggestionItem;
import app.core.TrackCommonEvent;
import app.core.User;
import app.core.ViewUtils3;

public class NewCommentDialogFragment extends DialogFragment implements ScreenCallbacks {
    /**
     * Argument keys read by the getters near the end of the class; each getter falls back to a
     * default when its key is missing.
     */
    private static final String BUNDLE_KEY_COMMENT_USER_NAME = "NewCommentDialogFragment.BUNDLE_KEY_COMMENT_USER_NAME";
    private static final String BUNDLE_KEY_COMMENT_LEVEL = "NewCommentDialogFragment.BUNDLE_KEY_COMMENT_LEVEL";
    private static final String BUNDLE_KEY_PRESENTER_HASH = "NewCommentDialogFragment.BUNDLE_KEY_PRESENTER_HASH";
    private static final String BUNDLE_KEY_YEAR = "NewCommentDialogFragment.BUNDLE_KEY_YEAR";
    private static final String BUNDLE_KEY_DIALOG_TYPE = "NewCommentDialogFragment.BUNDLE_KEY_DIALOG_TYPE";
    /**
     * Dialog type that switches the composer into reply mode. In that mode setupComposer makes the
     * background transparent and changes the hint and button text, submitting tracks a reply
     * event, and closing posts postCountChanged. getDialogType falls back to 2 when no type is
     * given.
     */
    private static final int DIALOG_TYPE_COMMENT_LIKED = 314;
    /**
     * The bound views have no access modifier so the binder in this package can assign them; they
     * are null before onCreateView and after unbind.
     */
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_emoji_panel)
    ViewGroup layoutEmojiPanel;
    @Bind(R.id.edit_new_comment_dialog)
    CommentComposerEditText editNewComment;
    @Bind(R.id.image_new_comment_dialog_avatar)
    CircleImageView imageNewCommentAvatar;
    @Bind(R.id.text_new_comment_dialog_initials)
    TextView textInitials;
    @Bind(R.id.image_emoji)
    ImageView imageEmoji;
    @Bind(R.id.image_keyboard)
    ImageView imageKeyboard;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.text_clear)
    TextView textClear;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.layout_emoji_panel_container)
    ViewGroup layoutEmojiPanelContainer;
    @Bind(R.id.view_emoji_keyboard_space)
    View viewEmojiKeyboardSpace;
    @Bind(R.id.text_good_vibes)
    TextView textGoodVibes;
    @Bind(R.id.text_add_comment)
    TextView textAddComment;
    @Bind(R.id.view_reply_top_shadow)
    View replyTopShadow;
    @Bind(R.id.view_reply_shadow)
    View replyShadow;
    @Bind(R.id.layout_good_vibes)
    RelativeLayout layoutGoodVibes;
    @Bind(R.id.scroll_good_vibes)
    NestedScrollView scrollGoodVibes;
    @Bind(R.id.image_new_comment_dialog_avatar_bg)
    CircleImageView imageNewCommentAvatarBg;
    @Bind(R.id.image_add_comment)
    ImageView imageAddComment;
    @Bind(R.id.layout_tag)
    View layoutTag;
    @Bind(R.id.layout_tag_panel)
    ViewGroup layoutTagPanel;
    @Bind(R.id.tabs_tag)
    TabLayout tabsTag;
    @Bind(R.id.text_tag_panel_title)
    TextView textTagPanelTitle;
    @Bind(R.id.recycler_tag_suggestions)
    RecyclerView recyclerTagSuggestions;
    @Bind(R.id.layout_tag_skeleton)
    ViewGroup layoutTagSkeleton;
    @Bind(R.id.text_tag_nothing_found)
    TextView textTagNothingFound;
    @Bind(R.id.text_composer_note)
    TextView textComposerNote;
    @Bind(R.id.text_comment_length)
    TextView textCommentLength;
    @Bind(R.id.layout_composer_edit_row)
    ViewGroup layoutComposerEditRow;
    @Bind(R.id.layout_composer_actions)
    ViewGroup layoutComposerActions;
    private EmojiPagerAdapter pagerAdapter;
    /**
     * Filled from getPlayerCards in onCreateView before setupEmojiPager reads it; the emoji pager
     * gets one tab per group, after the search tab.
     */
    private List<EmojiCategory> tagGroups;
    /**
     * Current tag category, starting at PLAYER. Tag tabs are added in CommentTag.values() order,
     * so a type's ordinal is also its tab index, which selectTagType relies on.
     */
    private CommentTag tagType = CommentTag.PLAYER;
    /**
     * Non-null while a tag search is in progress. It disables the add button, blocks onAddComment,
     * and makes onResultsReady drop results for any other query.
     */
    @Nullable
    private String tagQuery;
    /**
     * Created in setupTagPanel; onTag and onTagSelected would fail if they ran before that.
     */
    private CommentComposer tagPresenter;
    private ItemListAdapter tagAdapter;
    /**
     * Set only for the duration of selectTagType, so that a tab change made by code does not
     * schedule a second load.
     */
    private boolean selectingTab = false;
    /**
     * Pulse animations built once in setupTagPanel, started by onRefresh and cancelled by
     * stopSkeletonAnimations.
     */
    private final List<ObjectAnimator> skeletonAnimators = new ArrayList<>();
    private boolean tagPanelOpen = false;
    /**
     * The value -1 means the layout metrics below have not been captured yet. The first call to
     * setTagPanelVisible records them, and every later call restores to them.
     */
    private int originalEditHeight = -1;
    private int savedPaddingTop;
    private int savedPaddingBottom;
    private int savedActionsTopMargin;
    private int savedTagPanelTopMargin;
    /**
     * Each running animator is kept so a new animation, or teardown, can cancel the previous one
     * before it keeps writing layout params.
     */
    @Nullable
    private ValueAnimator panelAnimator;
    @Nullable
    private ValueAnimator keyboardAnimator;
    /**
     * Null until onAddComment accepts the text. Because it is set once, a second tap cannot submit
     * again, and onDismiss posts these parts and then clears them.
     */
    @Nullable
    private List<CommentPart> pendingComments;
    /**
     * Created with the fragment and attached to it in onCreateView; it is detached in onDismiss.
     */
    private PlayerPricePresenter commentPresenter = new PlayerPricePresenter();
    /**
     * True from the start of the slide-in until its end callback. It blocks a second slide-in, and
     * it makes checkKeyboardLayout retry later instead of measuring mid-animation.
     */
    private boolean animatingPopup = false;
    /**
     * This flag and goodVibesOpen keep the dialog open when the keyboard hides, because
     * closeIfIdle returns while either is true.
     */
    private boolean emojiPanelOpen = false;
    private boolean goodVibesOpen = false;
    /**
     * Last keyboard state seen by the layout listener, so that only a change of state triggers
     * onKeyboardToggled or closeIfIdle.
     */
    private boolean keyboardShown = false;
    /**
     * Runs on every global layout of the dialog and compares the visible window frame with the
     * root height to infer the soft keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The visible frame excludes the area covered by the keyboard, so the height of the
            // covered part is the root height minus r.bottom.
            Rect r = new Rect();
            layoutMain.getWindowVisibleDisplayFrame(r);
            int screenHeight = layoutMain.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            // The keyboard counts as shown when it covers more than 20% of the root. For example,
            // with a 2000 px root and r.bottom at 1200, 800 > 400 counts as shown, while a 100 px
            // inset does not.
            if (keypadHeight > screenHeight * 0.20) {
                // A large inset is counted only while the input method is active on one of the two
                // text fields. Each such layout re-arms the delayed measurement, but
                // onKeyboardToggled fires only on the change from hidden to shown.
                if (isKeyboardActive()) {
                    scheduleKeyboardCheck();
                    if (!keyboardShown) {
                        keyboardShown = true;
                        onKeyboardToggled();
                    }
                }
            } else {
                // The keyboard going away is treated as leaving the composer, so closeIfIdle may
                // dismiss the dialog unless a panel is open.
                if (keyboardShown) {
                    keyboardShown = false;
                    closeIfIdle();
                }
            }
        }
    };
    /**
     * Drives the emoji search field. Any text jumps to tab 0, the search tab, and a search runs
     * only from two characters on. For example, "a" selects the tab without searching, "ab"
     * searches, and clearing the field clears the results.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty, which hides the clear button and clears the
            // results.
            String input = s == null ? "" : s.toString();
            textClear.setVisibility(input.isEmpty() ? View.GONE : View.VISIBLE);
            if (input.length() > 0) {
                selectTab(0);
                if (input.length() > 1) {
                    commentPresenter.searchByName(input);
                }
            } else {
                commentPresenter.clearResults();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Runs on every edit of the comment field and refreshes the state that depends on its text.
     */
    private TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any typing hides a previous note, such as the tag-limit or too-long message.
            textComposerNote.setVisibility(View.GONE);
            updateAddButton();
            updateCommentLength();
            updateTagButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Stored by setPendingSuggestions, possibly before the view exists, and consumed once by
     * applyPendingSuggestions in onCreateView.
     */
    @Nullable
    private List<CommentPart> pendingSuggestions;
    @Nullable
    private String pendingNote;
    /**
     * A single Runnable instance, so removeCallbacks in scheduleKeyboardCheck and
     * unregisterListeners can find and cancel the posted check.
     */
    private final Runnable keyboardCheckTask = () -> checkKeyboardLayout();

    /**
     * Posts the request on the comment field's queue with a 100 ms delay instead of calling
     * showKeyboard directly. The callers use this after panels close and after the dialog first
     * shows.
     */
    private void scheduleShowKeyboard() {
        editNewComment.postDelayed(() -> showKeyboard(), 100);
    }

    /**
     * The colour is resolved through the data controller. The note stays visible until the next
     * edit of the comment field hides it.
     */
    private void showComposerNote(String text, int colorRes) {
        textComposerNote.setText(text);
        textComposerNote.setTextColor(FbApplication.getDataController().getColorSafe(colorRes));
        textComposerNote.setVisibility(View.VISIBLE);
    }

    /**
     * The format receives the number 10 as the limit shown to the user; whether the limit is
     * reached is decided by tagPresenter.isTagLimitReached.
     */
    private void showTagLimitNote() {
        showComposerNote(String.format(FbApplication.getDataController().getString(R.string.comments_tag_limit), 10), R.color.neutral);
    }

    /**
     * Sizes the panel to 45% of the visible frame, for example 810 px of an 1800 px frame, and
     * makes it visible. setTagPanelVisible then grows it further by the space the compacted edit
     * row frees.
     */
    private void showTagPanel() {
        Rect r = new Rect();
        layoutMain.getWindowVisibleDisplayFrame(r);
        // The visible frame is measured while the keyboard may be up, so this height follows the
        // space above the keyboard, not the full screen.
        int panelHeight = Math.round(r.height() * 0.45f);
        ViewUtils3.setHeight(layoutTagPanel, panelHeight);
        layoutTagPanel.setVisibility(View.VISIBLE);

        setTagPanelVisible(true, panelHeight);
    }

    /**
     * Cancelling leaves each child at whatever alpha the pulse had reached, so every child is
     * reset to fully opaque afterwards.
     */
    private void stopSkeletonAnimations() {
        for (ObjectAnimator animator : skeletonAnimators) {
            animator.cancel();
        }
        // Iterates over the skeleton's children rather than the animator list, so every child is
        // reset even if an animator was never started.
        for (int i = 0; i < layoutTagSkeleton.getChildCount(); i++) {
            layoutTagSkeleton.getChildAt(i).setAlpha(1f);
        }
    }

    /**
     * A null tab view is ignored. A selected tab gets primary text and a green icon; an unselected
     * one gets secondary colour for both.
     */
    private void styleTagTab(View tabView, boolean selected) {
        if (tabView == null) {
            return;
        }
        int color = FbApplication.getDataController().getColorSafe(
                selected ? R.color.text_primary_dark_new : R.color.text_secondary_dark_new);
        int iconColor = selected ? FbApplication.getDataController().getColorSafe(R.color.green_primary) : color;
        ((TextView) tabView.findViewById(R.id.text_title)).setTextColor(color);
        ((ImageView) tabView.findViewById(R.id.image_icon)).setColorFilter(iconColor);
    }

    /**
     * Called from onStart, once the dialog window exists. It adds bottom padding equal to the
     * navigation bar height, so the popup sits above the bar.
     */
    private void applyNavigationBarPadding() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        ViewGroup layoutPopup = dialogWindow.getDecorView().findViewById(R.id.layout_popup);
        // Passing null for the other three sides leaves their padding unchanged; nothing is added
        // when the bar is hidden.
        if (layoutPopup != null && ViewUtils3.isNavigationBarVisible(getDialog().getWindow())) {
            ViewUtils3.setPadding(layoutPopup, null, null, null, ViewUtils3.getNavigationBarHeight(GlobalActivity.getInstance()));
        }
    }

    /**
     * Shows the add button as inactive for empty text or while a tag query is open. These are the
     * same conditions under which onAddComment returns early, so the button's look matches what a
     * tap will do.
     */
    private void updateAddButton() {
        if (editNewComment.getText() == null || editNewComment.getText().toString().length() <= 0 || tagQuery != null) {
            textAddComment.setTextColor(FbApplication.getDataController().getColorSafe(R.color.text_secondary_dark_new));
            textAddComment.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_add_comment_not_active));
            imageAddComment.setAlpha(0.5f);
        } else {
            textAddComment.setTextColor(FbApplication.getDataController().getColorSafe(R.color.white));
            textAddComment.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_add_comment_active));
            imageAddComment.setAlpha(1f);
        }
    }

    // Counts completed ":...:" pairs in the comment text.
    private void updateTagCount() {
        if (editNewComment.getText() == null) {
            return;
        }
        String text = editNewComment.getText().toString();
        int count = 0;
        // The flag toggles on each colon, and a count is added on every second one. For example,
        // "a:b:c:" counts 1: the first colon sets pendingTag, the second counts and resets it, and
        // the third leaves an unmatched pendingTag. The count is posted to the presenter through
        // postTabIndex.
        boolean pendingTag = false;
        for (int i = 0; i < text.length(); i++) {
            if (!text.substring(i, i + 1).equals(":")) {
                continue;
            }
            if (pendingTag) {
                count++;
                pendingTag = false;
            } else {
                pendingTag = true;
            }
        }
        commentPresenter.postTabIndex(count);
    }

    /**
     * Measures the trimmed length of the parsed comment parts rather than the raw string, so tags
     * count as CommentUtils.trimmedLength decides.
     */
    private void updateCommentLength() {
        List<CommentPart> tags = CommentComposer.extractTags(editNewComment.getText());
        int length = CommentUtils.trimmedLength(tags);
        // The counter appears from 500 on and turns to the danger colour above 600. For example,
        // 550 shows in secondary colour and 601 shows in danger colour. Locale.ENGLISH keeps the
        // digits ASCII in any device locale.
        textCommentLength.setVisibility(length >= 500 ? View.VISIBLE : View.GONE);
        textCommentLength.setText(String.format(Locale.ENGLISH,
                FbApplication.getDataController().getString(R.string.comments_length_counter), length, 600));
        textCommentLength.setTextColor(FbApplication.getDataController().getColorSafe(
                length > 600 ? R.color.danger : R.color.text_secondary_dark_new));
    }

    /**
     * Returns early until setupTagPanel has created tagPresenter, because the comment watcher can
     * fire before that.
     */
    private void updateTagButton() {
        if (tagPresenter == null) {
            return;
        }
        layoutTag.setEnabled(!tagPanelOpen);
        // The button is disabled only while the panel is open. At the tag limit it is dimmed but
        // stays enabled, so a tap reaches onTag and shows the limit note.
        layoutTag.setAlpha((tagPresenter.isTagLimitReached() || tagPanelOpen) ? .4f : 1f);
    }

    /**
     * Slides the given view up from the bottom and calls back when done. The callback may be null.
     */
    private void animateShowPopup(View dialog, AnimationCallback callback) {
        // Prevents a second overlapping slide-in; the flag is cleared only in onAnimationEnd.
        if (animatingPopup) {
            return;
        }

        animatingPopup = true;
        Animation popupShowAnimation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_from_bottom);
        popupShowAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animatingPopup = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        // The view is brought to the front and the animation started before it is made visible, so
        // it first appears at the animation's starting position.
        dialog.bringToFront();
        dialog.startAnimation(popupShowAnimation);
        dialog.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the popup down with no re-entry guard. The view is set to GONE before the callback
     * runs, which lets the callback dismiss the dialog.
     */
    private void animateHidePopup(AnimationCallback callback) {
        Animation slideDown = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.popup_slide_to_bottom);
        slideDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without this the popup would stay visible at its final position until the dialog
                // window goes away.
                layoutPopup.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });

        layoutPopup.startAnimation(slideDown);
    }

    /**
     * Animates between the normal composer and a compact one that makes room for the tag panel.
     * When opening, the edit field shrinks to two lines, and its row padding and the actions
     * margin shrink to the xxs spacing. The panel grows by panelHeight plus the space this frees;
     * closing reverses each value.
     */
    private void setTagPanelVisible(boolean open, int panelHeight) {
        // Repeated requests for the current state are ignored, which also keeps tagPanelOpen in
        // step with what is drawn.
        if (open == tagPanelOpen) {
            return;
        }
        tagPanelOpen = open;

        ViewGroup.LayoutParams editLp = editNewComment.getLayoutParams();
        ViewGroup.MarginLayoutParams actionsLp = (ViewGroup.MarginLayoutParams) layoutComposerActions.getLayoutParams();
        // The layout values are captured only on the first call, when the views still have their
        // layout values. Later calls therefore always restore to these originals and not to an
        // interrupted mid-animation size.
        if (originalEditHeight < 0) {
            originalEditHeight = editLp.height;
            savedPaddingTop = layoutComposerEditRow.getPaddingTop();
            savedPaddingBottom = layoutComposerEditRow.getPaddingBottom();
            savedActionsTopMargin = actionsLp.topMargin;
            savedTagPanelTopMargin = ((ViewGroup.MarginLayoutParams) layoutTagPanel.getLayoutParams()).topMargin;
        }
        // The compact edit height is two text lines plus the field's vertical padding, and never
        // less than 36 dp.
        int mobileSpacingXxs = getResources().getDimensionPixelSize(R.dimen.mobile_spacing_xxs);
        int minEditHeight = Math.max(ViewUtils3.dpToPx(36),
                editNewComment.getLineHeight() * 2 + editNewComment.getPaddingTop() + editNewComment.getPaddingBottom());
        int targetEditHeight = open ? minEditHeight : originalEditHeight;
        int targetPaddingTop = open ? mobileSpacingXxs : savedPaddingTop;
        int targetPaddingBottom = open ? mobileSpacingXxs : savedPaddingBottom;
        int targetActionsMargin = open ? mobileSpacingXxs : savedActionsTopMargin;
        // Sums what compacting saves, minus the extra panel margin it adds. For example, with edit
        // 200→80, row paddings 24→4 each, an actions margin of 16→4 and a panel margin of 0→4: 120
        // + 20 + 20 + 12 − 4 = 168 px.
        int freedSpace = (originalEditHeight - minEditHeight)
                + (savedPaddingTop - mobileSpacingXxs)
                + (savedPaddingBottom - mobileSpacingXxs)
                + (savedActionsTopMargin - mobileSpacingXxs)
                - (mobileSpacingXxs - savedTagPanelTopMargin);

        int fromEditHeight = editLp.height;
        int fromPaddingTop = layoutComposerEditRow.getPaddingTop();
        int fromPaddingBottom = layoutComposerEditRow.getPaddingBottom();
        int fromActionsMargin = actionsLp.topMargin;

        ViewGroup.MarginLayoutParams panelLp = (ViewGroup.MarginLayoutParams) layoutTagPanel.getLayoutParams();
        // When opening, the panel margin is reset to the saved value before the starting values
        // are read, so a margin left over from an interrupted close is not used as the starting
        // point.
        if (open) {
            panelLp.topMargin = savedTagPanelTopMargin;
        }
        int fromPanelHeight = panelLp.height;
        int toPanelHeight = open ? panelHeight + freedSpace : 0;
        int fromPanelMargin = panelLp.topMargin;
        int toPanelMargin = open ? mobileSpacingXxs : 0;

        Logger.log("Composer tag layout: -> " + (open ? "compact" : "expand")
                + ": edit " + fromEditHeight + " -> " + targetEditHeight
                + ", freed " + freedSpace
                + ", panel " + fromPanelHeight + " -> " + toPanelHeight);

        // A running animation is cancelled first, and the new one starts from the current mid-way
        // values read above.
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        // The add image is hidden at once when opening, but it is shown again only after a close
        // finishes without being cancelled.
        if (open) {
            imageAddComment.setVisibility(View.GONE);
        }
        imageEmoji.setEnabled(!open);
        imageEmoji.setAlpha(open ? .4f : 1f);
        updateTagButton();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame applies the same interpolated fraction to the edit height, the row padding,
        // the actions margin and the panel height and margin.
        animator.addUpdateListener(frame -> applyAnimationFrame(editLp, fromEditHeight, targetEditHeight,
                fromPaddingTop, targetPaddingTop, fromPaddingBottom, targetPaddingBottom,
                actionsLp, fromActionsMargin, targetActionsMargin,
                panelLp, fromPanelHeight, toPanelHeight, fromPanelMargin, toPanelMargin, frame));
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-animation flag. Cancellation still leads to onAnimationEnd, and the flag keeps a
            // close that a newer open has interrupted from hiding the panel.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is cleared only if it still refers to this animator, because a newer
                // one may already have replaced it.
                if (panelAnimator == animation) {
                    panelAnimator = null;
                }
                // Only a completed close hides the panel, restores its saved margin and brings
                // back the add image.
                if (!open && !cancelled) {
                    imageAddComment.setVisibility(View.VISIBLE);
                    layoutTagPanel.setVisibility(View.GONE);
                    panelLp.topMargin = savedTagPanelTopMargin;
                    layoutTagPanel.setLayoutParams(panelLp);
                }
            }
        });
        panelAnimator = animator;
        animator.start();
    }

    /**
     * Measures how much of the emoji container the keyboard covers and resizes the container to
     * match, saving that height for the next open.
     */
    private void adjustForKeyboard(Rect r) {
        // Skipped unless the comment field has focus, and while the search-field space is shown,
        // since that space is sized separately by showSearchKeyboardSpace.
        if (!editNewComment.hasFocus() || viewEmojiKeyboardSpace.getVisibility() == View.VISIBLE) {
            return;
        }
        int[] rootLoc = new int[2];
        ViewGroup root = (ViewGroup) layoutEmojiPanelContainer.getRootView();
        root.getLocationOnScreen(rootLoc);

        // The container's bounds are converted to root coordinates and offset by the root's screen
        // position, giving its bottom in the same screen space as r.
        Rect viewRect = new Rect(0, 0, layoutEmojiPanelContainer.getWidth(), layoutEmojiPanelContainer.getHeight());
        root.offsetDescendantRectToMyCoords(layoutEmojiPanelContainer, viewRect);
        int viewBottomOnScreen = rootLoc[1] + viewRect.bottom;

        // The target is the distance from the container's bottom down past the visible frame's
        // bottom. For example, a container bottom at 2300 and r.bottom at 1500 give 800 px.
        int targetSpaceHeight = viewBottomOnScreen - r.bottom;
        int currentSpaceHeight = layoutEmojiPanelContainer.getLayoutParams().height;
        // Non-positive targets are ignored, and so are differences of 1 px or less, so that
        // rounding does not restart the animation on every layout.
        if (targetSpaceHeight <= 0 || Math.abs(targetSpaceHeight - currentSpaceHeight) <= 1) {
            return;
        }
        Logger.log("Composer keyboard: -> space " + currentSpaceHeight + " -> " + targetSpaceHeight
                + ", composer saved " + PreferencesManager.getCommentComposerKeyboardSpace()
                + ", app-wide " + PreferencesManager.getKeyboardHeight()
                + ", visible bottom " + r.bottom
                + ", space bottom " + viewBottomOnScreen);
        // Saved before animating, so setupComposer on the next open starts from this measured
        // height rather than the app-wide one.
        PreferencesManager.setCommentComposerKeyboardSpace(targetSpaceHeight);
        if (keyboardAnimator != null) {
            keyboardAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(currentSpaceHeight, targetSpaceHeight);
        animator.setDuration(150);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> applyEmojiSpaceHeight(animation));
        keyboardAnimator = animator;
        animator.start();
    }

    /**
     * Hooks the good-vibes bottom sheet and offsets it below the status bar.
     */
    private void setupGoodVibesSheet() {
        BottomSheetBehavior.from(layoutGoodVibes).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View goodVibesView, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View goodVibesView, int newState) {
                // On collapse the sheet is hidden and its flag cleared. The keyboard is requested
                // again unless the emoji panel is the active input.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    layoutGoodVibes.setVisibility(View.GONE);
                    goodVibesOpen = false;
                    if (!emojiPanelOpen) {
                        scheduleShowKeyboard();
                    }
                }
            }
        });

        // Null arguments leave the other margins unchanged; the top margin keeps the expanded
        // sheet below the status bar.
        ViewUtils3.setMargins(layoutGoodVibes, null, ViewUtils3.getStatusBarHeight(), null, null);
    }

    private void registerLayoutListener() {
        layoutMain.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Builds the emoji pager with a search tab at index 0 followed by one tab per group.
     */
    private void setupEmojiPager() {
        // Prepare tabs
        String[] tabTitles = new String[tagGroups.size() + 1];
        // Both arrays are one longer than the group list, and slot 0 is reserved for the search
        // tab. A group with no items leaves its title and image slots null, because its first item
        // supplies the tab icon.
        String[] tabImages = new String[tagGroups.size() + 1];
        tabTitles[0] = "Search";
        for (int i = 0; i < tagGroups.size(); i++) {
            if (tagGroups.get(i).getItems().size() > 0) {
                tabTitles[i + 1] = tagGroups.get(i).getTitle();
                tabImages[i + 1] = tagGroups.get(i).getItems().get(0).getImageUrl();
            }
        }

        // The pager uses the child fragment manager, so its pages live inside this dialog's
        // fragment lifecycle.
        pagerAdapter = new EmojiPagerAdapter(getChildFragmentManager(), tabTitles);
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);

        // Each tab gets a custom view. The search tab uses a fixed drawable, and every other tab
        // loads its icon asynchronously into the icon view captured by the callback.
        for (int j = 0; j < tabs.getTabCount(); j++) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.emoji_tab, null);
            final ImageView icon = tabView.findViewById(R.id.image_icon);
            if (j == 0) {
                icon.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_search_green));
            } else {
                FbApplication.getDataController().loadBitmapAsync(tabImages[j], new AppDataFacade.BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        icon.setImageBitmap(bitmap);
                    }
                });

            }
            tabs.getTabAt(j).setCustomView(tabView);
        }

        // Moving to any tab other than search hides the keyboard. Tab 0 keeps it, because the
        // search field needs it.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != 0) {
                    onDismiss2();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Starts on the first group's tab. With no groups the tab does not exist and selectTab
        // does nothing.
        selectTab(1);

    }

    /**
     * Wires the tag feature. The composer reports limit hits and query changes from the comment
     * field, and suggestion clicks insert a tag through onTagSelected.
     */
    private void setupTagPanel() {
        tagPresenter = new CommentComposer(editNewComment, new CommentComposer.TagListener() {
            @Override
            public void onTagLimitReached() {
                showTagLimitNote();
            }

            @Override
            public void onTagQueryChanged(@Nullable String query) {
                applyTagQuery(query);
            }
        });
        // The adapter's click listener receives the tapped suggestion.
        tagAdapter = new ItemListAdapter((ItemClickListener<TagSuggestion>) tag -> onTagSelected(tag));
        recyclerTagSuggestions.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTagSuggestions.setAdapter(tagAdapter);
        // Tabs are added in values() order, so tab index equals ordinal. Only the tab matching
        // tagType is added as selected, and it is styled by hand because no selection callback is
        // registered yet.
        for (CommentTag type : CommentTag.values()) {
            View tabView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_comment_tag_tab, tabsTag, false);
            ((ImageView) tabView.findViewById(R.id.image_icon)).setImageResource(type.getIcon());
            ((TextView) tabView.findViewById(R.id.text_title)).setText(type.getTitle());
            tabsTag.addTab(tabsTag.newTab().setCustomView(tabView).setTag(type), type == tagType);
            styleTagTab(tabView, type == tagType);
        }
        // Selecting a tag tab restyles it and switches the category. It reloads the active query
        // unless selectTagType is changing tabs itself.
        tabsTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTagTab(tab.getCustomView(), true);
                tagType = (CommentTag) tab.getTag();
                // No load runs while no tag query is active, so switching categories with the
                // panel closed only changes tagType.
                if (tagQuery != null && !selectingTab) {
                    commentPresenter.scheduleLoad(getYear(), tagType, tagQuery, false, false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTagTab(tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One pulse per skeleton row, fading from 1 to 0.4 and back over 1500 ms and repeating
        // forever. Each row starts 100 ms after the previous one, giving a ripple. They are only
        // built here; onRefresh starts them.
        for (int i = 0; i < layoutTagSkeleton.getChildCount(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(layoutTagSkeleton.getChildAt(i), View.ALPHA, 1f, .4f, 1f);
            animator.setDuration(1500);
            animator.setStartDelay(i * 100L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            skeletonAnimators.add(animator);
        }
        updateTagButton();
    }

    /**
     * Prepares the composer before the pagers and tag panel are set up. It applies reply mode,
     * binds the current squad's avatar, registers the two watchers and sizes the keyboard space.
     */
    private void setupComposer() {
        // Reply mode uses a transparent background, a status-bar-tall shadow plus 88 dp, and a
        // hint and button text naming the replied-to user.
        if (getDialogType() == DIALOG_TYPE_COMMENT_LIKED) {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColorSafe(R.color.transparent));
            ViewUtils3.setHeight(replyTopShadow, ViewUtils3.getStatusBarHeight() + ViewUtils3.dpToPx(88));
            replyShadow.setVisibility(View.VISIBLE);
            editNewComment.setHint(String.format(FbApplication.getDataController().getString(R.string.comments_reply_hint_with_username), getUserName()));
            textAddComment.setText(FbApplication.getDataController().getString(R.string.comments_add_reply));
        }
        ViewUtils3.highlightText(textGoodVibes, FbApplication.getDataController().getString(R.string.comments_good_vibes_color_part),
                FbApplication.getDataController().getColorSafe(R.color.green_primary));
        bindAvatar(FbApplication.getDataController().getCurrentSquad());
        editNewComment.addTextChangedListener(commentWatcher);
        editSearch.addTextChangedListener(searchWatcher);
        // The composer's own saved height wins when positive. Otherwise the app-wide keyboard
        // height is used, adjusted by computeKeyboardSpace. The container and the spacer view both
        // start at this height.
        int savedHeight = PreferencesManager.getCommentComposerKeyboardSpace();
        int spaceHeight = savedHeight > 0
                ? savedHeight : computeKeyboardSpace(PreferencesManager.getKeyboardHeight());
        Logger.log("Composer keyboard: -> space from "
                + (savedHeight > 0 ? "composer's" : "app-wide") + " saved height " + spaceHeight);
        ViewUtils3.setHeight(layoutEmojiPanelContainer, spaceHeight);
        ViewUtils3.setHeight(viewEmojiKeyboardSpace, spaceHeight);
        // The emoji popup controller is attached to the comment field here and released in
        // onDismiss.
        FbApplication.getInstance().getEmojiPopupController().attach(editNewComment, false);
        FbApplication.getInstance().getEmojiPopupController().refresh();
    }

    /**
     * True when the input method is currently serving either the comment field or the search
     * field.
     */
    private boolean isKeyboardActive() {
        InputMethodManager imm = (InputMethodManager) editNewComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive(editNewComment) || imm.isActive(editSearch);
    }

    /**
     * Applied only to the app-wide height used when no composer height was saved; the manufacturer
     * match ignores case.
     */
    private int computeKeyboardSpace(int measuredHeight) {
        // OnePlus devices get an extra 64dp.
        return Build.MANUFACTURER.toLowerCase().contains("oneplus")
                ? measuredHeight + ViewUtils3.dpToPx(64) : measuredHeight;
    }

    /**
     * Linear interpolation of every compacting value from one shared fraction; the animator's
     * interpolator has already eased that fraction. For example, an edit height going from 200 to
     * 80 at fraction 0.5 becomes 140. Each call sets new layout params and so triggers a relayout.
     */
    private void applyAnimationFrame(ViewGroup.LayoutParams editLp, int fromEditHeight, int targetEditHeight,
                                     int fromPaddingTop, int targetPaddingTop, int fromPaddingBottom, int targetPaddingBottom,
                                     ViewGroup.MarginLayoutParams actionsLp, int fromActionsMargin, int targetActionsMargin,
                                     ViewGroup.MarginLayoutParams panelLp, int fromPanelHeight, int toPanelHeight,
                                     int fromPanelMargin, int toPanelMargin, ValueAnimator animator) {
        // The animator was built with ofFloat, so the animated value is a Float between 0 and 1.
        float fraction = (Float) animator.getAnimatedValue();
        editLp.height = Math.round(fromEditHeight + (targetEditHeight - fromEditHeight) * fraction);
        editNewComment.setLayoutParams(editLp);
        layoutComposerEditRow.setPadding(layoutComposerEditRow.getPaddingLeft(),
                Math.round(fromPaddingTop + (targetPaddingTop - fromPaddingTop) * fraction),
                layoutComposerEditRow.getPaddingRight(),
                Math.round(fromPaddingBottom + (targetPaddingBottom - fromPaddingBottom) * fraction));
        actionsLp.topMargin = Math.round(fromActionsMargin + (targetActionsMargin - fromActionsMargin) * fraction);
        layoutComposerActions.setLayoutParams(actionsLp);
        panelLp.height = Math.round(fromPanelHeight + (toPanelHeight - fromPanelHeight) * fraction);
        panelLp.topMargin = Math.round(fromPanelMargin + (toPanelMargin - fromPanelMargin) * fraction);
        layoutTagPanel.setLayoutParams(panelLp);
    }

    private void hideGoodVibes() {
        layoutGoodVibes.setVisibility(View.GONE);
    }

    /**
     * The keyboard animator was built with ofInt, so the value is an Integer pixel height.
     */
    private void applyEmojiSpaceHeight(ValueAnimator animator) {
        ViewUtils3.setHeight(layoutEmojiPanelContainer, (Integer) animator.getAnimatedValue());
    }

    /**
     * Delayed measurement after the layout listener sees a keyboard. It makes sure the keyboard is
     * still there before resizing the emoji container.
     */
    private void checkKeyboardLayout() {
        // This posted task can outlive the view. A null layoutMain after unbind, or a detached
        // fragment, ends it.
        if (layoutMain == null || !isAdded()) {
            return;
        }
        // Re-posting during the slide-in avoids measuring the popup while it is still moving.
        if (animatingPopup) {
            // While the popup animates, check again later.
            scheduleKeyboardCheck();
            return;
        }
        Rect r = new Rect();
        layoutMain.getWindowVisibleDisplayFrame(r);
        int screenHeight = layoutMain.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        // The same 20% and active-input test as the layout listener, repeated because the keyboard
        // may have gone during the 150 ms delay.
        if (keypadHeight <= screenHeight * 0.20 || !isKeyboardActive()) {
            return;
        }
        adjustForKeyboard(r);
    }

    /**
     * Slides the popup in with a callback that does nothing.
     */
    private void showPopup() {
        animateShowPopup(layoutPopup, new AnimationCallback() {

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Always grows the spacer from 0 to the given height over 150 ms.
     */
    private void animateEmojiSpace(int height) {
        ViewUtils3.animateHeight(viewEmojiKeyboardSpace, 0, height, 150);
    }

    /**
     * Makes the field focusable by touch and focuses it before asking for the keyboard.
     * SHOW_FORCED shows it even though the user did not tap the field.
     */
    private void showKeyboard() {
        editNewComment.setFocusableInTouchMode(true);
        editNewComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) (editNewComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(editNewComment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Stops the keyboard tracking before the slide-down, so the keyboard hiding during close
     * cannot call closeIfIdle and onCancel again. It also drops a queued check and stops the
     * container animation.
     */
    private void unregisterListeners() {
        layoutMain.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        layoutMain.removeCallbacks(keyboardCheckTask);
        if (keyboardAnimator != null) {
            keyboardAnimator.cancel();
        }
    }

    /**
     * Receives query changes from the composer. A null query ends tag mode, and any string,
     * including an empty one, shows or refreshes suggestions.
     */
    private void applyTagQuery(@Nullable String query) {
        tagQuery = query;
        updateAddButton();
        // Ending a query closes the panel through onRetry, which also cancels requests still in
        // flight.
        if (query == null) {
            onRetry();
            return;
        }
        boolean searching = !query.isEmpty();
        boolean panelWasOpen = tagPanelOpen;
        // The first query of a session resets the category to PLAYER and opens the panel; later
        // queries keep the category the user picked.
        if (!panelWasOpen) {
            selectTagType(CommentTag.PLAYER);
            showTagPanel();
        }
        // The fourth argument is true only for a non-empty query typed while the panel was already
        // open. The first query, and an empty one, pass false.
        commentPresenter.scheduleLoad(getYear(), tagType, query, searching && panelWasOpen, true);
    }

    /**
     * Inserts the tapped suggestion into the text and rechecks the limit dimming; the composer
     * then reports the query change that closes the panel.
     */
    private void onTagSelected(TagSuggestion tag) {
        tagPresenter.insertTag(tag);
        updateTagButton();
    }

    /**
     * Applies suggestions handed in before the view existed, at most once. The note is shown in
     * the danger colour.
     */
    private void applyPendingSuggestions() {
        if (pendingSuggestions == null) {
            return;
        }
        tagPresenter.setTags(pendingSuggestions);
        if (pendingNote != null) {
            showComposerNote(pendingNote, R.color.danger);
        }
        pendingSuggestions = null;
        pendingNote = null;
    }

    /**
     * Removing before posting debounces the check, so a burst of layouts within 150 ms leads to a
     * single check after the last one.
     */
    private void scheduleKeyboardCheck() {
        layoutMain.removeCallbacks(keyboardCheckTask);
        layoutMain.postDelayed(keyboardCheckTask, 150);
    }

    /**
     * Out-of-range indices return a null tab and are ignored.
     */
    private void selectTab(int index) {
        TabLayout.Tab tab = tabs.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Selects the tab for the given category while suppressing the reload that onTabSelected would
     * otherwise schedule.
     */
    private void selectTagType(CommentTag type) {
        if (type == tagType) {
            return;
        }
        // select() calls the listener synchronously, so the flag is already true when
        // onTabSelected checks it, and false again right after.
        selectingTab = true;
        TabLayout.Tab tab = tabsTag.getTabAt(type.ordinal());
        if (tab != null) {
            tab.select();
        }
        selectingTab = false;
    }

    /**
     * Opens a spacer under the search field to cover the keyboard. Part of the keyboard's height
     * is discounted when the popup is taller than the visible frame.
     */
    public void showSearchKeyboardSpace(int height) {
        Rect r = new Rect();
        getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int keyboardHeight = r.height();

        int layoutPopupHeight = layoutPopup.getHeight();
        // When the visible frame is shorter than the popup, the overlap is already hidden and is
        // subtracted. For example, height 800, popup 1000 and frame 900 give 800 − 100 = 700 px;
        // otherwise the full height is used.
        int realKeyboardHeight = (keyboardHeight < layoutPopupHeight)
                ? height - (layoutPopupHeight - keyboardHeight)
                : height;

        // The spacer is reset to 0 and shown before animating, so the growth starts from nothing
        // even if it was open before.
        ViewUtils3.setHeight(viewEmojiKeyboardSpace, 0);
        viewEmojiKeyboardSpace.setVisibility(View.VISIBLE);

        // Posted so the visibility change is laid out before the height animation starts.
        viewEmojiKeyboardSpace.post(() -> animateEmojiSpace(realKeyboardHeight));
    }

    /**
     * Presenter callback for the loading state. It shows the title for the query, or for "" when
     * there is none, hides the list and the empty text, and pulses the skeleton.
     */
    @Override
    public void onRefresh() {
        textTagPanelTitle.setText(tagType.listTitle(tagQuery == null ? "" : tagQuery));
        recyclerTagSuggestions.setVisibility(View.GONE);
        textTagNothingFound.setVisibility(View.GONE);
        layoutTagSkeleton.setVisibility(View.VISIBLE);
        // Only animators not already running are started, so repeated refreshes do not restart the
        // pulse.
        for (ObjectAnimator animator : skeletonAnimators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    /**
     * Only hides the keyboard from the comment field's window and does not dismiss the dialog. The
     * null test covers calls after unbind.
     */
    @Override
    public void onDismiss2() {
        if (editNewComment != null) {
            InputMethodManager imm = (InputMethodManager) editNewComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editNewComment.getWindowToken(), 0);
        }
    }

    /**
     * Presenter callback, also used to end tag mode. It drops pending requests, stops the
     * skeleton, and animates the panel closed if open, or simply hides it otherwise.
     */
    @Override
    public void onRetry() {
        commentPresenter.cancelPendingRequests();
        stopSkeletonAnimations();
        // Going through setTagPanelVisible restores the compacted edit row; hiding the panel alone
        // would leave the row compact.
        if (tagPanelOpen) {
            setTagPanelVisible(false, 0);
        } else {
            layoutTagPanel.setVisibility(View.GONE);
        }
    }

    /**
     * A null user clears both images and the initials. Otherwise the avatar image is loaded when
     * there is one, or initials from the username are shown, and the background is set in both
     * cases.
     */
    public void bindAvatar(User user) {
        if (user == null) {
            textInitials.setVisibility(View.GONE);
            imageNewCommentAvatar.setImageBitmap(null);
            imageNewCommentAvatarBg.setImageBitmap(null);
        } else {
            if (user.getAvatar() != null) {
                ViewUtils3.loadImage(user.getAvatar(), imageNewCommentAvatar);
                textInitials.setVisibility(View.GONE);
            } else {
                textInitials.setText(ViewUtils3.getInitials(user.getUsername()));
                textInitials.setVisibility(View.VISIBLE);
            }
            ViewUtils3.setAvatarBackground(imageNewCommentAvatarBg, user.getAvatarBackground());
        }
    }

    /**
     * Presenter callback with suggestions for a category and query. It replaces the list and
     * leaves the loading state.
     */
    @Override
    public void onResultsReady(CommentTag type, String query, List<TagSuggestion> tags) {
        // Results for a query that is no longer current are dropped. When no query is active,
        // tagQuery is null and nothing matches.
        if (!query.equals(tagQuery)) {
            return;
        }
        // The tab follows the category the results belong to, without triggering another load.
        selectTagType(type);
        stopSkeletonAnimations();
        layoutTagSkeleton.setVisibility(View.GONE);
        textTagPanelTitle.setText(type.listTitle(query));
        textTagNothingFound.setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerTagSuggestions.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        // The first suggestion is flagged by passing true only for index 0, and each item also
        // receives the query.
        List items = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            items.add(new TagSuggestionItem(tags.get(i), query, i == 0));
        }
        tagAdapter.setItems(items);
        recyclerTagSuggestions.scrollToPosition(0);
    }

    /**
     * Comment depth used in the reply tracking event name; 0 when not given.
     */
    public int getCommentLevel() {
        Bundle args = getArguments();
        return args != null && args.containsKey(BUNDLE_KEY_COMMENT_LEVEL) ? args.getInt(BUNDLE_KEY_COMMENT_LEVEL) : 0;
    }

    public String getUserName() {
        Bundle args = getArguments();
        return args != null && args.containsKey(BUNDLE_KEY_COMMENT_USER_NAME) ? args.getString(BUNDLE_KEY_COMMENT_USER_NAME) : null;
    }

    /**
     * Defaults to 2 when absent, which is also the type for which onDismiss posts items as added
     * rather than removed.
     */
    public int getDialogType() {
        Bundle args = getArguments();
        return args != null && args.containsKey(BUNDLE_KEY_DIALOG_TYPE) ? args.getInt(BUNDLE_KEY_DIALOG_TYPE) : 2;
    }

    /**
     * Key that identifies the receiving presenter in the posts made on close and dismiss; 0 when
     * not given.
     */
    public int getPresenterHash() {
        Bundle args = getArguments();
        return args != null && args.containsKey(BUNDLE_KEY_PRESENTER_HASH) ? args.getInt(BUNDLE_KEY_PRESENTER_HASH) : 0;
    }

    /**
     * The year comes from the arguments, or from the application's current screen year when
     * absent, and is parsed through ViewUtils3.parseInt.
     */
    public int getYear() {
        Bundle args = getArguments();
        String year = args == null ? null : args.getString(BUNDLE_KEY_YEAR);
        if (year == null) {
            year = FbApplication.getInstance().getCurrentScreenYear();
        }
        return ViewUtils3.parseInt(year);
    }

    /**
     * Shrinks the spacer from its current height to 0 over 150 ms and marks it GONE only at the
     * end, so a spacer that is already hidden simply animates from 0.
     */
    public void hideEmojiSpace() {
        ViewUtils3.animateHeightWithCallback(viewEmojiKeyboardSpace, viewEmojiKeyboardSpace.getHeight(), 0, 150, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationFinished() {
                viewEmojiKeyboardSpace.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Collapses the sheet; the sheet callback then clears goodVibesOpen and may bring back the
     * keyboard.
     */
    @OnClick(R.id.image_close_good_vibes)
    public void closeGoodVibesDrawer() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutGoodVibes);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The explicit hide runs 300 ms later on a new main-thread Handler, after the collapse
        // animation.
        new Handler().postDelayed(() -> hideGoodVibes(), 300);
    }

    /**
     * Closes with the slide-down animation and dismisses when it ends.
     */
    @Override
    public void onCancel() {
        // Listeners go first, because the slide-down and the keyboard closing both cause layouts
        // that would otherwise re-enter closeIfIdle.
        unregisterListeners();
        animateHidePopup(() -> {
            dismiss();
        });
    }

    /**
     * Validates and accepts the comment, then closes. The parts are delivered to the presenter
     * later, in onDismiss.
     */
    @OnClick(R.id.text_add_comment)
    void onAddComment() {
        if (editNewComment.getText() == null || editNewComment.getText().toString().length() == 0) {
            return;
        }
        // A tap while a tag query is open is refused, matching the inactive add button.
        if (tagQuery != null) {
            Logger.log("Composer tag query: -> add blocked, tag search open: \"" + tagQuery + "\"");
            return;
        }
        List<CommentPart> tags = CommentComposer.extractTags(editNewComment.getText());
        // Overflow is the trimmed length minus 600. For example, 612 characters give 12, shown in
        // the danger-coloured note, and the comment stays unsent.
        int overflow = CommentUtils.trimmedLength(tags) - 600;
        if (overflow > 0) {
            showComposerNote(String.format(Locale.ENGLISH,
                    FbApplication.getDataController().getString(R.string.comments_too_long),
                    overflow, 600), R.color.danger);
            return;
        }
        // Accepts the text only once. A second tap during the closing animation finds
        // pendingComments set and does nothing.
        if (pendingComments == null) {
            pendingComments = tags;
            if (getDialogType() == DIALOG_TYPE_COMMENT_LIKED) {
                AppServices.register(new TrackCommonEvent(String.format(Locale.ENGLISH, "Comments_Replied_%s_to_comment", getCommentLevel())));
            } else {
                AppServices.register(new TrackCommonEvent("Comments_Add_Comment"));
            }
            onCancel();
        }
    }

    /**
     * Setting empty text runs searchWatcher, which hides this button and clears the search
     * results.
     */
    @OnClick(R.id.text_clear)
    public void onClear() {
        // clear the search field
        editSearch.setText("");
    }

    /**
     * Sets the popup style with no title and allows cancelling by back press or outside touch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonPopupDialog);
        setCancelable(true);
        Logger.log("Composer keyboard: -> open, activity keyboard detection left off");
    }

    /**
     * Inflates and wires the whole composer, then schedules the slide-in and the keyboard.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with the container but, as a DialogFragment, its returned view
        // becomes the dialog's content.
        View view = inflater.inflate(R.layout.dialog_fragment_new_comment, container);
        // The fields are bound first, because every setup call below reads them.
        ButterKnife.bind(this, view);
        // Attached before setup, so presenter callbacks have a live view; detached in onDismiss.
        commentPresenter.attachView(this);
        // Loaded before setupEmojiPager, which sizes its tab arrays from this list.
        tagGroups = FbApplication.getDataController().getPlayerCards();
        setupComposer();
        setupEmojiPager();
        setupTagPanel();
        setupGoodVibesSheet();
        registerLayoutListener();
        // Must follow setupTagPanel, because it calls tagPresenter, which is created there.
        applyPendingSuggestions();
        updateTagCount();

        // Posted so the popup is laid out before its slide-in starts.
        layoutPopup.post(() -> {
            showPopup();
        });
        scheduleShowKeyboard();

        // A one-shot focus listener. The first time the dialog window gains focus it removes
        // itself and asks for the keyboard again if no input is active, in case the delayed
        // request came too early.
        ViewTreeObserver focusObserver = layoutMain.getViewTreeObserver();
        focusObserver.addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    // Removed on first focus, so later focus changes such as returning from
                    // another window do not reopen the keyboard.
                    layoutMain.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    if (!isKeyboardActive()) {
                        scheduleShowKeyboard();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Final teardown. It stops the animations, hands keyboard handling back to the activity,
     * releases the emoji controller and detaches the presenter, then delivers any accepted
     * comment.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        stopSkeletonAnimations();
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        // Restores the activity's keyboard listening and soft input mode, which this dialog's own
        // tracking takes over while it is open.
        GlobalActivity.getInstance().setKeyboardListener(false);
        GlobalActivity.getInstance().applySoftInputMode();
        FbApplication.getInstance().getEmojiPopupController().release();
        commentPresenter.detachView();
        pagerAdapter = null;
        // Nothing is posted when the dialog closed without a submit.
        if (pendingComments == null) return;

        // Type 2 posts the parts as added, and any other type, including reply mode, posts them as
        // removed. The field is cleared so a repeat dismiss cannot post twice.
        if (getDialogType() == 2) {
            commentPresenter.postItemsAdded(getPresenterHash(), pendingComments);
        } else {
            commentPresenter.postItemsRemoved(getPresenterHash(), pendingComments);
        }
        pendingComments = null;
    }

    /**
     * Swaps the keyboard for the emoji panel. It is refused while the tag panel is open, where the
     * emoji icon is also disabled.
     */
    @OnClick(R.id.image_emoji)
    void onEmoji() {
        if (tagPanelOpen) {
            Logger.log("Composer tag layout: -> emoji blocked, tag panel open");
            return;
        }
        // The flag is set before the keyboard is hidden below, so the resulting closeIfIdle sees
        // the panel open and keeps the dialog.
        emojiPanelOpen = true;
        updateTagCount();
        imageEmoji.setVisibility(View.GONE);
        imageKeyboard.setVisibility(View.VISIBLE);
        layoutEmojiPanel.setVisibility(View.VISIBLE);
        onDismiss2();
    }

    /**
     * Opens the good-vibes sheet scrolled to the top, expanded.
     */
    @OnClick(R.id.text_good_vibes)
    void onGoodVibes() {
        // Set before hiding the keyboard for the same reason as in onEmoji, so that closeIfIdle
        // does not dismiss the dialog.
        goodVibesOpen = true;
        scrollGoodVibes.scrollTo(0, 0);
        onDismiss2();
        layoutGoodVibes.setVisibility(View.VISIBLE);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutGoodVibes);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.image_add_comment)
    void onImageAddComment() {
        onAddComment();
    }

    /**
     * The close icon; in reply mode the presenter is told the count changed before the dialog
     * slides away.
     */
    @OnClick(R.id.image_close)
    public void onImageClose() {
        if (getDialogType() == DIALOG_TYPE_COMMENT_LIKED) {
            commentPresenter.postCountChanged(getPresenterHash());
        }
        onCancel();
    }

    /**
     * Swaps the emoji panel back for the keyboard. Clearing the flag lets a later keyboard hide
     * close the dialog again.
     */
    @OnClick(R.id.image_keyboard)
    void onKeyboard() {
        emojiPanelOpen = false;
        imageEmoji.setVisibility(View.VISIBLE);
        imageKeyboard.setVisibility(View.GONE);
        layoutEmojiPanel.setVisibility(View.GONE);
        scheduleShowKeyboard();
    }

    /**
     * A tap on the outer layout closes the dialog in the same way as the close icon.
     */
    @OnClick(R.id.layout_main)
    public void onLayoutMain() {
        if (getDialogType() == DIALOG_TYPE_COMMENT_LIKED) {
            commentPresenter.postCountChanged(getPresenterHash());
        }
        onCancel();
    }

    /**
     * The navigation bar padding is applied here, where the dialog window exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        applyNavigationBarPadding();
    }

    /**
     * Starts a tag from the tag button. It is refused while the panel is open, and it shows the
     * limit note when the limit is reached.
     */
    @OnClick(R.id.layout_tag)
    void onTag() {
        if (tagPanelOpen) {
            Logger.log("Composer tag layout: -> tag button blocked, tag panel open");
            return;
        }
        if (tagPresenter.isTagLimitReached()) {
            showTagLimitNote();
            return;
        }
        // The emoji panel is replaced by the keyboard first, so typing a tag query has a keyboard.
        if (emojiPanelOpen) {
            onKeyboard();
        }
        editNewComment.requestFocus();
        // Only asks the composer to insert its trigger character. The panel opens when the
        // composer reports a query through onTagQueryChanged, which is the only path to
        // showTagPanel.
        tagPresenter.insertSlash();
    }

    /**
     * The panel is not closed here. The composer is told to re-evaluate the selection, and the
     * panel closes if that leads it to report a null query to applyTagQuery.
     */
    @OnClick(R.id.image_tag_panel_close)
    void onTagPanelClose() {
        tagPresenter.onSelectionChanged();
    }

    /**
     * Called when the keyboard goes away. It closes the dialog unless the emoji panel or the
     * good-vibes sheet is the reason the keyboard went.
     */
    public void closeIfIdle() {
        // The spacer is collapsed even when the dialog stays open.
        hideEmojiSpace();
        if (emojiPanelOpen || goodVibesOpen) {
            return;
        }
        if (getDialogType() == DIALOG_TYPE_COMMENT_LIKED) {
            commentPresenter.postCountChanged(getPresenterHash());
        }
        onCancel();
    }

    /**
     * Called when the keyboard appears. With the comment field focused it closes the emoji panel
     * and its spacer; with the search field focused it opens a spacer for the keyboard.
     */
    public void onKeyboardToggled() {
        if (editNewComment.hasFocus()) {
            emojiPanelOpen = false;
            imageEmoji.setVisibility(View.VISIBLE);
            imageKeyboard.setVisibility(View.GONE);
            layoutEmojiPanel.setVisibility(View.GONE);
            hideEmojiSpace();
        } else if (editSearch.hasFocus()) {
            showSearchKeyboardSpace(PreferencesManager.getKeyboardHeight());
        }
    }

    /**
     * Takes effect only when called before onCreateView, the only place applyPendingSuggestions
     * runs; values set later are stored but never applied.
     */
    public void setPendingSuggestions(List<CommentPart> suggestions, @Nullable String note) {
        pendingSuggestions = suggestions;
        pendingNote = note;
    }

    /**
     * Completion callback for the popup slide animations; animateShowPopup accepts a null one.
     */
    interface AnimationCallback {
        void onFinished();
    }

}
