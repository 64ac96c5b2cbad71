package x;

import android.view.View;

/**
 * The phone verification dialog, as its presenter drives it.
 */
public interface VerificationView {

    View getMainLayout();

    void setLanguageText(String language);

    void showSuccess();

    void close();

    void showConfirmStep();

    void showProgress();

    void hideProgress();
}
