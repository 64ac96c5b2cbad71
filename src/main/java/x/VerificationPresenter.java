package x;

import com.renvevan.mvp.verification.VerificationDialog;

public class VerificationPresenter {


    public void attachView(VerificationDialog p0) {
    }

    public void getLanguageName(String p0) {
    }

    public void detachView() {
    }

    public void confirmCodeWithToken(String p0, String p1, String p2) {
    }

    public void onVerificationError() {
    }

    public void onLanguageClicked() {
    }

    public void confirmCode(String p0, String p1) {
    }

    public void onInvalidCode() {
    }

    public void sendCode(String p0, String p1, String p2) {
    }

    public void onInvalidNumber(String p0) {
    }

    public void onCancel() {
    }
}
