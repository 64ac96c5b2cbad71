package core;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.FilterPriceEvent;

/**
 * Turns the two price fields of the price range dialog into a FilterPriceEvent and closes the
 * dialog.
 */
public class CommonFilterPricePresenter extends BaseScreen {

    private CommonFilterPriceView view;

    public void attachView(CommonFilterPriceView view) {
        this.view = view;
    }

    /**
     * Thousands separators are dropped; an empty field is sent as null.
     */
    public void onSave(String min, String max) {
        AppServices.register(new FilterPriceEvent(toDigits(min), toDigits(max)));
        if (view != null) {
            view.close();
        }
    }

    public void onCancel() {
        if (view != null) {
            view.close();
        }
    }

    public void onViewDismissed() {
        view = null;
    }

    private static String toDigits(String text) {
        if (text == null) {
            return null;
        }
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : digits;
    }
}
