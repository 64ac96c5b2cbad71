/*
 * Carries a String code together with the LoginSuccessListener to notify, so both travel as one
 * object; both are set once in the constructor and read through getters.
 */
package app.core;

import com.renvevan.mvp.settings.dialogs.login_code.LoginCodeDialog;

public class LoginCodeHolder {

    private String code;

    private LoginCodeDialog.LoginSuccessListener callback;

    public LoginCodeHolder(String code, LoginCodeDialog.LoginSuccessListener callback) {
        this.code = code;
        this.callback = callback;
    }

    public LoginCodeDialog.LoginSuccessListener getCallback() {
        return callback;
    }

    public String getCode() {
        return code;
    }
}
