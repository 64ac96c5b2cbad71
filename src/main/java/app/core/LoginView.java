/*
 * Defines the callbacks a login presenter calls on a login screen. Only showProgress and
 * hideProgress must be implemented; every other method does nothing or forwards. showLoading and
 * hideLoading go to the progress pair, onSuccess(response) drops the response and calls
 * onSuccess(), and onLoginFailed shows the error state.
 */
package app.core;

/**
 * A login screen (password, code or EA sign-in) as the login presenter sees it.
 */
public interface LoginView {

    void showProgress();

    void hideProgress();

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void onSuccess() {
    }

    default void onSuccess(LoginResponse response) {
        onSuccess();
    }

    default void onLoginResult(LoginResponse loginResult) {
    }

    default void onLoginFailed() {
        showErrorState();
    }

    default void onLoginScreenEvent() {
    }

    /**
     * Toasts are posted through AppServices.register rather than shown here, with one fixed code
     * for success and another for error.
     */
    default void showSuccessMessage(String message) {
        AppServices.register(new ShowToast24Event(message, 896));
    }

    default void showErrorMessage(String message) {
        AppServices.register(new ShowToast24Event(message, 431));
    }

    default void onError() {
    }

    default void onFinished() {
    }

    default void showErrorState() {
    }

    default void showNormalState() {
    }

    default void resetFrames() {
    }

    default void showKeyboard(int keyboardHeight) {
    }

    default void hideKeyboard(int keyboardHeight) {
    }

    default void onKeyboardShown(int height) {
    }

    default void onKeyboardHidden(int height) {
    }
}
