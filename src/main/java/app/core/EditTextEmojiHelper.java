/*
 * Attaches emoji handling to an EditText and wraps the field's key listener and input connection.
 * The constructor always installs the enabled delegate. That delegate registers a text watcher and
 * replaces the field's editable factory, and every public method forwards to it.
 */
package app.core;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditTextEmojiHelper {
    private final NoOpDelegate delegate;
    private int replaceMode = 0;
    private int maxEmojiCount = Integer.MAX_VALUE;

    public EditTextEmojiHelper(@NonNull EditText editText, boolean expectInitializedEmojiCompat) {
        NonNullUtils.checkNotNull(editText, "editText cannot be null");
        // The delegate's constructor changes the EditText, so creating the helper affects the
        // field immediately.
        delegate = new EditTextEmojiHelper.EnabledDelegate(editText, expectInitializedEmojiCompat);
    }

    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Nullable
    public KeyListener wrapKeyListener(@Nullable final KeyListener keyListener) {
        return delegate.wrapKeyListener(keyListener);
    }

    @Nullable
    public InputConnection wrapInputConnection(@Nullable InputConnection inputConnection,
                                               @NonNull EditorInfo outAttrs) {
        // A null connection is returned as null, so the delegate only ever receives a non-null
        // connection.
        if (inputConnection == null) {
            return null;
        }
        return delegate.wrapInputConnection(inputConnection, outAttrs);
    }

    static class NoOpDelegate {
        @Nullable
        KeyListener wrapKeyListener(@Nullable final KeyListener keyListener) {
            throw null;
        }

        InputConnection wrapInputConnection(@NonNull InputConnection inputConnection,
                                            @NonNull EditorInfo editorInfo) {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }
    }

    private static class EnabledDelegate extends EditTextEmojiHelper.NoOpDelegate {
        private final EditText editText;
        private final EmojiTextWatcher textWatcher;

        EnabledDelegate(@NonNull EditText editText, boolean enabled) {
            this.editText = editText;
            textWatcher = new EmojiTextWatcher(this.editText, enabled);
            this.editText.addTextChangedListener(textWatcher);
            this.editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Nullable
        @Override
        KeyListener wrapKeyListener(@Nullable KeyListener keyListener) {
            // A listener that is already an emoji listener is returned unchanged, so repeated
            // calls do not stack wrappers.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            // Number key listeners are passed through unwrapped, so numeric input keeps its
            // original listener. Any other non-null listener is wrapped.
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new EmojiKeyListener(keyListener);
        }

        @Override
        InputConnection wrapInputConnection(@NonNull InputConnection inputConnection,
                                            @NonNull EditorInfo editorInfo) {
            // Same guard as for key listeners: a connection that is already an emoji connection is
            // not wrapped a second time.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(editText, inputConnection, editorInfo);
        }

        @Override
        void setEnabled(boolean enabled) {
            // Only toggles the text watcher. Listener and connection wrappers that were already
            // handed out stay in place.
            textWatcher.setEnabled(enabled);
        }
    }
}
