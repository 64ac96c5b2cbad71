/*
 * Shows and hides the soft keyboard for a view, picking a strategy by platform level when
 * constructed. On API 30 and later Api30Helper works through the window insets controller, backed
 * by InputMethodManager calls, while older levels use only LegacyHelper's InputMethodManager path.
 * KeyboardHelper forwards hideKeyboard and showKeyboard to the chosen helper, which keeps its view
 * or controller for its whole lifetime.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardHelper {

    private static class LegacyHelper extends BaseHelper {
        private final View view;

        LegacyHelper(View view) {
            this.view = view;
        }

        @Override
        void hideIme() {
            // A null view makes hiding a no-op; the window token ties the request to the view's
            // window.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @Override
        void showIme() {
            View focusView = view;
            if (focusView == null) {
                return;
            }
            // A view that is neither in edit mode nor a text editor is not focused itself, and
            // whatever is focused in its hierarchy becomes the target; otherwise the view requests
            // focus and stays the target.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focusView = view.getRootView().findFocus();
            } else {
                view.requestFocus();
            }

            // When nothing is focused, the root's content view is the last resort.
            if (focusView == null) {
                focusView = view.getRootView().findViewById(android.R.id.content);
            }

            // Nothing is shown unless the target's window has focus; the request is posted, so it
            // runs later on the UI thread rather than inside this call.
            if (focusView != null && focusView.hasWindowFocus()) {
                View imeTargetView = focusView;
                focusView.post(() -> {
                    InputMethodManager imm = (InputMethodManager) imeTargetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(imeTargetView, 0);
                });
            }

        }
    }

    private static class Api30Helper extends LegacyHelper {
        private WindowInsetsController controller;
        private View targetView;

        Api30Helper(WindowInsetsController controller) {
            // Built with no view, so targetView and the inherited legacy paths stay empty and only
            // the given controller acts.
            super(null);
            this.controller = controller;
        }

        Api30Helper(View view) {
            super(view);
            targetView = view;
        }

        @Override
        void hideIme() {

            WindowInsetsController controllerToUse = controller;
            // The controller is fetched from the view at call time; if that yields null, the
            // legacy hide runs instead.
            if (controllerToUse == null && targetView != null) {
                controllerToUse = targetView.getWindowInsetsController();
            }
            if (controllerToUse != null) {
                // visibility becomes true only if the listener reports a controllable mask
                // containing the IME before the check below; the listener is removed right
                // afterward, so it serves this single call.
                AtomicBoolean visibility = new AtomicBoolean(false);
                WindowInsetsController.OnControllableInsetsChangedListener listener = (c, typeMask) -> {
                    visibility.set((typeMask & WindowInsets.Type.ime()) != 0);
                };
                controllerToUse.addOnControllableInsetsChangedListener(listener);

                // If the IME was not reported and a view exists, the keyboard is also hidden
                // through InputMethodManager; controller.hide runs in either case.
                if(!visibility.get() && targetView != null) {
                    InputMethodManager imm = (InputMethodManager) targetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
                }

                controllerToUse.removeOnControllableInsetsChangedListener(listener);
                controllerToUse.hide(WindowInsets.Type.ime());

            } else {
                super.hideIme();
            }
        }

        @Override
        void showIme() {
            View focusView = targetView;
            if(focusView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // The result is not used.
                imm.isActive();
            }

            WindowInsetsController controllerToUse = controller;
            if (controllerToUse == null && targetView != null) {
                controllerToUse = targetView.getWindowInsetsController();
            }
            if (controllerToUse != null) {
                controllerToUse.show(WindowInsets.Type.ime());
            }
            // The legacy show path runs after the controller request; for a helper built from a
            // controller alone, its null view makes that path return at once.
            super.showIme();
        }
    }

    private static class BaseHelper {
        // Every subclass overrides this.
        void hideIme() {
            throw new NullPointerException();
        }

        // Every subclass overrides this.
        void showIme() {
            throw new NullPointerException();
        }
    }

    private final BaseHelper helper;

    public KeyboardHelper(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 (R) and later get the insets-controller helper.
            helper = new Api30Helper(view);
        } else {
            helper = new LegacyHelper(view);
        }
    }

    public void hideKeyboard() {
        helper.hideIme();
    }

    public void showKeyboard() {
        helper.showIme();
    }

    /**
     * Always creates Api30Helper without a platform check; holding a WindowInsetsController
     * already implies API 30 or later, since that class exists only from there.
     */
    @Deprecated
    KeyboardHelper(WindowInsetsController controller) {
        helper = new Api30Helper(controller);
    }
}
