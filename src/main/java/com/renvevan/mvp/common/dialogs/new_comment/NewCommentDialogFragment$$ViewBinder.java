/*
 * Binds the composer dialog's view fields and click handlers from an inflated layout. bind looks
 * up each id through the Finder, casts the view to the field's declared type and stores it on the
 * target. For ids with a handler, it wraps a call to the target's method in a
 * DebouncingOnClickListener. unbind clears the fields again so the fragment no longer holds its
 * views after teardown. bind can only succeed once the layout exists, because every lookup is a
 * required one and fails on a missing id.
 */
package com.renvevan.mvp.common.dialogs.new_comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by the fragment so the same binder serves it and its subclasses. The fields it
 * writes have no access modifier, which is why the binder must live in the fragment's package.
 */
public class NewCommentDialogFragment$$ViewBinder<T extends NewCommentDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method. A failed required lookup
        // therefore reports every binding that depends on this id. The single local view is reused
        // so the listener is attached to the exact view that was stored in the field.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The debouncing listener ignores a second click that arrives before its re-enable runs on
        // the next main-thread post. A rapid double tap therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final parameter captured by the listener. The handler keeps
                // calling into the fragment for as long as the view holds this listener, even
                // after unbind.
                target.onLayoutMain();
            }
        });
        // Fields without a handler are looked up and cast in one expression. castView fails with
        // the given description when the found view is not assignable to the field's type.
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.layoutEmojiPanel = finder.castView(finder.findRequiredView(source, R.id.layout_emoji_panel, "field 'layoutEmojiPanel'"), R.id.layout_emoji_panel, "field 'layoutEmojiPanel'");
        target.editNewComment = finder.castView(finder.findRequiredView(source, R.id.edit_new_comment_dialog, "field 'editNewComment'"), R.id.edit_new_comment_dialog, "field 'editNewComment'");
        target.imageNewCommentAvatar = finder.castView(finder.findRequiredView(source, R.id.image_new_comment_dialog_avatar, "field 'imageNewCommentAvatar'"), R.id.image_new_comment_dialog_avatar, "field 'imageNewCommentAvatar'");
        target.textInitials = finder.castView(finder.findRequiredView(source, R.id.text_new_comment_dialog_initials, "field 'textInitials'"), R.id.text_new_comment_dialog_initials, "field 'textInitials'");
        view = finder.findRequiredView(source, R.id.image_emoji, "field 'imageEmoji' and method 'onEmoji'");
        target.imageEmoji = finder.castView(view, R.id.image_emoji, "field 'imageEmoji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmoji();
            }
        });
        view = finder.findRequiredView(source, R.id.image_keyboard, "field 'imageKeyboard' and method 'onKeyboard'");
        target.imageKeyboard = finder.castView(view, R.id.image_keyboard, "field 'imageKeyboard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeyboard();
            }
        });
        target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
        target.pager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.text_clear, "field 'textClear' and method 'onClear'");
        target.textClear = finder.castView(view, R.id.text_clear, "field 'textClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear();
            }
        });
        target.editSearch = finder.castView(finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        target.layoutEmojiPanelContainer = finder.castView(finder.findRequiredView(source, R.id.layout_emoji_panel_container, "field 'layoutEmojiPanelContainer'"), R.id.layout_emoji_panel_container, "field 'layoutEmojiPanelContainer'");
        // The field is declared as a plain View, so the found view is stored without a cast;
        // replyTopShadow and replyShadow below follow the same rule.
        target.viewEmojiKeyboardSpace = finder.findRequiredView(source, R.id.view_emoji_keyboard_space, "field 'viewEmojiKeyboardSpace'");
        view = finder.findRequiredView(source, R.id.text_good_vibes, "field 'textGoodVibes' and method 'onGoodVibes'");
        target.textGoodVibes = finder.castView(view, R.id.text_good_vibes, "field 'textGoodVibes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoodVibes();
            }
        });
        view = finder.findRequiredView(source, R.id.text_add_comment, "field 'textAddComment' and method 'onAddComment'");
        target.textAddComment = finder.castView(view, R.id.text_add_comment, "field 'textAddComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddComment();
            }
        });
        target.replyTopShadow = finder.findRequiredView(source, R.id.view_reply_top_shadow, "field 'replyTopShadow'");
        target.replyShadow = finder.findRequiredView(source, R.id.view_reply_shadow, "field 'replyShadow'");
        target.layoutGoodVibes = finder.castView(finder.findRequiredView(source, R.id.layout_good_vibes, "field 'layoutGoodVibes'"), R.id.layout_good_vibes, "field 'layoutGoodVibes'");
        target.scrollGoodVibes = finder.castView(finder.findRequiredView(source, R.id.scroll_good_vibes, "field 'scrollGoodVibes'"), R.id.scroll_good_vibes, "field 'scrollGoodVibes'");
        target.imageNewCommentAvatarBg = finder.castView(finder.findRequiredView(source, R.id.image_new_comment_dialog_avatar_bg, "field 'imageNewCommentAvatarBg'"), R.id.image_new_comment_dialog_avatar_bg, "field 'imageNewCommentAvatarBg'");
        view = finder.findRequiredView(source, R.id.image_add_comment, "field 'imageAddComment' and method 'onImageAddComment'");
        target.imageAddComment = finder.castView(view, R.id.image_add_comment, "field 'imageAddComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageAddComment();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_tag, "field 'layoutTag' and method 'onTag'");
        // layoutTag is also a plain View, so the view already fetched for the click binding is
        // assigned directly.
        target.layoutTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTag();
            }
        });
        target.layoutTagPanel = finder.castView(finder.findRequiredView(source, R.id.layout_tag_panel, "field 'layoutTagPanel'"), R.id.layout_tag_panel, "field 'layoutTagPanel'");
        target.tabsTag = finder.castView(finder.findRequiredView(source, R.id.tabs_tag, "field 'tabsTag'"), R.id.tabs_tag, "field 'tabsTag'");
        target.textTagPanelTitle = finder.castView(finder.findRequiredView(source, R.id.text_tag_panel_title, "field 'textTagPanelTitle'"), R.id.text_tag_panel_title, "field 'textTagPanelTitle'");
        target.recyclerTagSuggestions = finder.castView(finder.findRequiredView(source, R.id.recycler_tag_suggestions, "field 'recyclerTagSuggestions'"), R.id.recycler_tag_suggestions, "field 'recyclerTagSuggestions'");
        target.layoutTagSkeleton = finder.castView(finder.findRequiredView(source, R.id.layout_tag_skeleton, "field 'layoutTagSkeleton'"), R.id.layout_tag_skeleton, "field 'layoutTagSkeleton'");
        target.textTagNothingFound = finder.castView(finder.findRequiredView(source, R.id.text_tag_nothing_found, "field 'textTagNothingFound'"), R.id.text_tag_nothing_found, "field 'textTagNothingFound'");
        target.textComposerNote = finder.castView(finder.findRequiredView(source, R.id.text_composer_note, "field 'textComposerNote'"), R.id.text_composer_note, "field 'textComposerNote'");
        target.textCommentLength = finder.castView(finder.findRequiredView(source, R.id.text_comment_length, "field 'textCommentLength'"), R.id.text_comment_length, "field 'textCommentLength'");
        target.layoutComposerEditRow = finder.castView(finder.findRequiredView(source, R.id.layout_composer_edit_row, "field 'layoutComposerEditRow'"), R.id.layout_composer_edit_row, "field 'layoutComposerEditRow'");
        target.layoutComposerActions = finder.castView(finder.findRequiredView(source, R.id.layout_composer_actions, "field 'layoutComposerActions'"), R.id.layout_composer_actions, "field 'layoutComposerActions'");
        ((View) finder.findRequiredView(source, R.id.image_tag_panel_close, "method 'onTagPanelClose'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The three close ids have no field on the target; each view is fetched only to
                // attach its handler. unbind below therefore has nothing to clear for them.
                target.onTagPanelClose();
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_close, "method 'onImageClose'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClose();
            }
        });
        ((View) finder.findRequiredView(source, R.id.image_close_good_vibes, "method 'closeGoodVibesDrawer'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeGoodVibesDrawer();
            }
        });
    }

    /**
     * Clears each of the 33 fields that bind assigns and nothing else, so click listeners stay on
     * their views. Fragment code that runs after this sees null views, which is why
     * checkKeyboardLayout and onDismiss2 test for null before touching them.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.layoutEmojiPanel = null;
        target.editNewComment = null;
        target.imageNewCommentAvatar = null;
        target.textInitials = null;
        target.imageEmoji = null;
        target.imageKeyboard = null;
        target.tabs = null;
        target.pager = null;
        target.textClear = null;
        target.editSearch = null;
        target.layoutEmojiPanelContainer = null;
        target.viewEmojiKeyboardSpace = null;
        target.textGoodVibes = null;
        target.textAddComment = null;
        target.replyTopShadow = null;
        target.replyShadow = null;
        target.layoutGoodVibes = null;
        target.scrollGoodVibes = null;
        target.imageNewCommentAvatarBg = null;
        target.imageAddComment = null;
        target.layoutTag = null;
        target.layoutTagPanel = null;
        target.tabsTag = null;
        target.textTagPanelTitle = null;
        target.recyclerTagSuggestions = null;
        target.layoutTagSkeleton = null;
        target.textTagNothingFound = null;
        target.textComposerNote = null;
        target.textCommentLength = null;
        target.layoutComposerEditRow = null;
        target.layoutComposerActions = null;
    }
}
