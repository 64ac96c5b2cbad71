/*
 * Wraps another KeyListener so each key-down goes first to an emoji handler and reaches the
 * wrapped listener only when the handler does not consume it. Key-up, other key events, meta-state
 * clearing and the input type pass straight through to the wrapped listener. The two-argument
 * constructor accepts a handler; the one-argument constructor creates a default EmojiKeyHandler.
 */
package app.core;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

final class EmojiKeyListener implements KeyListener {

    private final KeyListener delegate;
    private final EmojiKeyHandler emojiHandler;

    EmojiKeyListener(KeyListener listener) {
        this(listener, new EmojiKeyHandler());
    }

    EmojiKeyListener(KeyListener listener, EmojiKeyHandler emojiHandler) {
        this.delegate = listener;
        this.emojiHandler = emojiHandler;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        // Short-circuit OR: when processKeyDown returns true, the delegate never sees the
        // key-down.
        return emojiHandler.processKeyDown(editable, keyCode, event)
                || delegate.onKeyDown(view, editable, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    /**
     * Static and non-final, so a subclass can be passed to the two-argument constructor in place
     * of this single library call.
     */
    public static class EmojiKeyHandler {
        public boolean processKeyDown(@NonNull Editable editable, int keyCode,
                                      @NonNull KeyEvent event) {
            return androidx.emoji2.text.e.g(editable, keyCode, event);
        }
    }
}
