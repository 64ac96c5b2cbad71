/*
 * Wires the comments fragment's view fields and click handlers to an inflated layout through
 * ButterKnife. bind looks up each id in the given source with findRequiredView, casts it to the
 * field's type with castView, stores it on the target, and for clickable views installs a
 * DebouncingOnClickListener that forwards to the matching handler method. unbind clears the same
 * fields afterwards, so the two methods must be kept in step whenever a binding is added or
 * removed. bind must run before the target touches any of these fields, and unbind only once it is
 * done with them.
 */
package com.renvevan.mvp.common.comments_to_be_deleted;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the binder serve the fragment or any subclass of it; every field it
 * writes is package-private on that fragment, which is why this binder has to sit in the same
 * package.
 */
public class CommonCommentsFragment_toBeDeleted$$ViewBinder<T extends CommonCommentsFragment_toBeDeleted> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // view is reused as a scratch variable for each lookup; the quoted string is only the
        // description used in the error that findRequiredView or castView throws when the id is
        // missing or the view has the wrong type, so a failed lookup names the field and handler
        // rather than just the numeric id.
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_no_comments, "field 'textNoComments'");
        // castView checks the type before the assignment, so a layout that puts a different widget
        // under this id fails here at bind time instead of with a ClassCastException later in the
        // fragment.
        target.textNoComments = (TextView) finder.castView(view, R.id.text_no_comments, "field 'textNoComments'");


        view = (View) finder.findRequiredView(source, R.id.recycler_comments, "field 'recyclerComments'");
        target.recyclerComments = (RecyclerView) finder.castView(view, R.id.recycler_comments, "field 'recyclerComments'");


        view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'commentsProgressBar'");
        target.commentsProgressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'commentsProgressBar'");


        // Clickable bindings always find the view, cast and store it, then attach the listener to
        // that same view object, so the handler stays tied to the view itself and not to whatever
        // the field holds later.
        view = (View) finder.findRequiredView(source, R.id.text_filter_top_rated, "field 'textFilterTopRated' and method 'onTextFilterTopRated'");
        target.textFilterTopRated = (TextView) finder.castView(view, R.id.text_filter_top_rated, "field 'textFilterTopRated'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // processed on the main thread, so a quick double tap on a filter tab starts one reload,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures target, so the view holds a reference to the fragment for
                // as long as it keeps this listener.
                target.onTextFilterTopRated();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.text_filter_new, "field 'textFilterNew' and method 'onTextFilterNew'");
        target.textFilterNew = (TextView) finder.castView(view, R.id.text_filter_new, "field 'textFilterNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextFilterNew();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.text_filter_controversial, "field 'textFilterControversial' and method 'onTextFilterControversial'");
        target.textFilterControversial = (TextView) finder.castView(view, R.id.text_filter_controversial, "field 'textFilterControversial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextFilterControversial();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.image_filter_top_rated, "field 'imageFilterTopRated'");
        target.imageFilterTopRated = (ImageView) finder.castView(view, R.id.image_filter_top_rated, "field 'imageFilterTopRated'");


        view = (View) finder.findRequiredView(source, R.id.image_filter_new, "field 'imageFilterNew'");
        target.imageFilterNew = (ImageView) finder.castView(view, R.id.image_filter_new, "field 'imageFilterNew'");


        view = (View) finder.findRequiredView(source, R.id.image_filter_controversial, "field 'imageFilterControversial'");
        target.imageFilterControversial = (ImageView) finder.castView(view, R.id.image_filter_controversial, "field 'imageFilterControversial'");


        // Tapping this label runs onTextAddComment, which shows or hides layoutAddComment; that
        // view is bound a few lookups further on, which is fine because clicks can only arrive
        // after bind has returned.
        view = (View) finder.findRequiredView(source, R.id.text_add_comment, "field 'textAddComment' and method 'onTextAddComment'");
        target.textAddComment = (TextView) finder.castView(view, R.id.text_add_comment, "field 'textAddComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextAddComment();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.layout_add_comment, "field 'layoutAddComment'");
        target.layoutAddComment = (ViewGroup) finder.castView(view, R.id.layout_add_comment, "field 'layoutAddComment'");


        view = (View) finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
        target.editComment = (EditTextWithBackListener) finder.castView(view, R.id.edit_comment, "field 'editComment'");


        view = (View) finder.findRequiredView(source, R.id.scrollview_main, "field 'scrollViewMain'");
        target.scrollViewMain = (NestedScrollView) finder.castView(view, R.id.scrollview_main, "field 'scrollViewMain'");


        view = (View) finder.findRequiredView(source, R.id.image_emoji_keyboard, "field 'imageEmojiKeyboard'");
        target.imageEmojiKeyboard = (ImageView) finder.castView(view, R.id.image_emoji_keyboard, "field 'imageEmojiKeyboard'");


        // onSendComment reads editComment's text, so the send button depends on editComment having
        // been bound in this same call.
        view = (View) finder.findRequiredView(source, R.id.image_send_comment, "field 'imageSendComment' and method 'onSendComment'");
        target.imageSendComment = (ImageView) finder.castView(view, R.id.image_send_comment, "field 'imageSendComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendComment();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.view_keyboard_up, "field 'viewKeyboardUp'");
        // viewKeyboardUp is declared as a plain View, so the lookup result is stored directly with
        // no castView check.
        target.viewKeyboardUp = view;


        view = (View) finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onImageAvatar'");
        target.imageAvatar = (CircleImageView) finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageAvatar();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.text_update_avatar, "field 'textUpdateAvatar' and method 'onTextUpdateAvatar'");
        target.textUpdateAvatar = (TextView) finder.castView(view, R.id.text_update_avatar, "field 'textUpdateAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextUpdateAvatar();
            }
        });


        view = (View) finder.findRequiredView(source, R.id.fab_scroll, "field 'fabScroll' and method 'onFabScroll'");
        target.fabScroll = (FloatingActionButton) finder.castView(view, R.id.fab_scroll, "field 'fabScroll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabScroll();
            }
        });

        // text_dos_donts has a click handler but no field, so nothing for it is stored on the
        // target and unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.text_dos_donts, "method 'onTextDosDonts'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextDosDonts();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here in the same order so the fragment stops
        // referencing views after its view is gone; the click listeners set in bind are not
        // removed and remain on the views themselves.
        target.textNoComments = null;
        target.recyclerComments = null;
        target.commentsProgressBar = null;
        target.textFilterTopRated = null;
        target.textFilterNew = null;
        target.textFilterControversial = null;
        target.imageFilterTopRated = null;
        target.imageFilterNew = null;
        target.imageFilterControversial = null;
        target.textAddComment = null;
        target.layoutAddComment = null;
        target.editComment = null;
        target.scrollViewMain = null;
        target.imageEmojiKeyboard = null;
        target.imageSendComment = null;
        target.viewKeyboardUp = null;
        target.imageAvatar = null;
        target.textUpdateAvatar = null;
        target.fabScroll = null;
    }
}
