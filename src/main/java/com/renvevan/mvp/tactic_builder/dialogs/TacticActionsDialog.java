/*
 * Shows the actions popup for one tactic with its title, hides the make default and delete rows
 * when they are not allowed, and slides the popup in. Each action method, onClose, onMain and the
 * back key go through close, which animates the popup out, dismisses it and only then calls the
 * listener. Any dismissal posts a PopupClosedEvent.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PopupClosedEvent;
import app.core.ViewUtils3;

/**
 * The actions sheet of one tactic of the tactic builder: rename, make default and delete. Make
 * default and delete show only when allowed. Each action closes the sheet first and then tells
 * the listener.
 */
public class TacticActionsDialog extends BaseDialog {

    public interface ActionsListener {
        void onRename();

        void onMakeDefault();

        void onDelete();
    }

    ViewGroup layoutPopup;
    FrameLayout frameLayout;
    TextView textTitle;
    View layoutMakeDefault;
    View dividerMakeDefault;
    View layoutDelete;
    View dividerDelete;

    private final String title;
    private final boolean canMakeDefault;
    private final boolean canDelete;
    private ActionsListener listener;
    /**
     * Set once by close and never reset, so the popup closes only once.
     */
    private boolean closing = false;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consuming the release keeps the dialog's own back handling from cancelling it
            // without the slide-out.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                close(null);
                return true;
            }
            return false;
        }
    };

    public TacticActionsDialog(DialogContext context, String title, boolean canMakeDefault, boolean canDelete, ActionsListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.title = title;
        this.canMakeDefault = canMakeDefault;
        this.canDelete = canDelete;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tactic_actions);
        ButterKnife.bind(this, this);
        setOnKeyListener(keyListener);
        setOnDismissListener(dialog -> AppServices.register(new PopupClosedEvent()));
        textTitle.setText(title);
        // Each optional row's divider follows its row, so a hidden row leaves no divider behind.
        layoutMakeDefault.setVisibility(canMakeDefault ? View.VISIBLE : View.GONE);
        dividerMakeDefault.setVisibility(canMakeDefault ? View.VISIBLE : View.GONE);
        layoutDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        dividerDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        // Posted so the animation starts after the popup has been laid out.
        layoutPopup.post(() -> ViewUtils3.animateIn(layoutPopup, (Runnable) null));
    }

    void onRename() {
        close(() -> listener.onRename());
    }

    void onMakeDefault() {
        close(() -> listener.onMakeDefault());
    }

    void onDelete() {
        close(() -> listener.onDelete());
    }

    void onClose() {
        close(null);
    }

    void onMain() {
        close(null);
    }

    /**
     * Slides the sheet out, dismisses and only then runs the chosen action. Taps while closing
     * are ignored, so an action runs at most once.
     */
    private void close(Runnable action) {
        if (closing) {
            return;
        }
        closing = true;
        // The listener is moved into a local and cleared, so nothing can call it while the
        // animation runs.
        final ActionsListener current = listener;
        listener = null;
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                // Dismissal comes before the action, so the listener works with the popup already
                // closed; a null action, as from back or onClose, only dismisses.
                dismiss();
                if (action != null && current != null) {
                    // The action lambdas read the listener field, so it is restored just for the
                    // call and cleared again afterwards.
                    listener = current;
                    action.run();
                    listener = null;
                }
            }
        });
    }
}
