package core;

import android.view.View;

import com.renvevan.mvp.activity.GlobalActivity;

import app.core.BasePresenter;
import app.core.ViewUtils3;

/**
 * Presenter of the calculators' tab screen. Switching tabs closes the soft keyboard that the
 * previous tab's price field opened.
 */
public class CalculatorPresenter extends BasePresenter {

    private CalculatorView view;

    public void attachView(CalculatorView view) {
        super.registerEventBus();
        this.view = view;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void onTabSelected() {
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        View focused = GlobalActivity.getInstance().getCurrentFocus();
        ViewUtils3.hideKeyboard(focused);
    }
}
