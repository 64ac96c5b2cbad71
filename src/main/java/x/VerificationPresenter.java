package x;

import com.renvevan.R;

import java.util.Locale;

import app.core.AppServices;
import app.core.LanguageSelectEvent;
import app.core.ShowMessageEvent;

/**
 * Presenter of the phone verification dialog. This version has no phone verification service: a
 * code request or a code check ends in the common error, as do invalid entries; the language is
 * the app's own, changed in the app's language dialog.
 */
public class VerificationPresenter {

    private VerificationView view;

    public void attachView(VerificationView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** The language's own name of a language code, e.g. "de" gives "Deutsch". */
    public String getLanguageName(String code) {
        Locale locale = new Locale(code);
        return locale.getDisplayLanguage(locale);
    }

    public void onLanguageClicked() {
        AppServices.register(new LanguageSelectEvent());
    }

    public void sendCode(String fullNumber, String language, String method) {
        onVerificationError();
    }

    public void confirmCode(String fullNumber, String code) {
        onVerificationError();
    }

    public void confirmCodeWithToken(String fullNumber, String code, String token) {
        onVerificationError();
    }

    public void onVerificationError() {
        if (view != null) {
            view.hideProgress();
        }
        AppServices.register(new ShowMessageEvent(R.string.common_error, 268));
    }

    public void onInvalidCode() {
        AppServices.register(new ShowMessageEvent(R.string.common_error, 268));
    }

    public void onInvalidNumber(String exampleNumber) {
        AppServices.register(new ShowMessageEvent(R.string.common_error, 268));
    }

    public void onCancel() {
        if (view != null) {
            view.close();
        }
    }
}
