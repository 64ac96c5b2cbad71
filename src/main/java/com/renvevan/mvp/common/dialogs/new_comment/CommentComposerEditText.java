package com.renvevan.mvp.common.dialogs.new_comment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.renvevan.view.EditTextWithBackListener;

import lombok.Setter;

/**
 * {@link EditTextWithBackListener} that lets the owner intercept the text context-menu
 * actions, such as copy and cut (see {@link ClipboardHandler}).
 */
public class CommentComposerEditText extends EditTextWithBackListener {

    /** Intercepts text context-menu actions; returns {@code true} when the action was handled. */
    public interface ClipboardHandler {
        boolean handleTextMenuItem(int itemId);
    }

    /**
     * Null until the owner sets a handler. While it is null, every context-menu action goes
     * straight to the platform.
     */
    @Setter
    @Nullable
    private ClipboardHandler clipboardHandler;

    public CommentComposerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // A handler consumes an action only by returning true. Otherwise the platform's default
        // copy, cut or paste runs as usual.
        if (clipboardHandler != null && clipboardHandler.handleTextMenuItem(id)) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
