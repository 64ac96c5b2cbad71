package core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.settings.language.LanguageView;
import com.renvevan.ui.base.list.LanguageListItem;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseScreen;
import app.core.LanguageItem;
import app.core.ListCallback;

/**
 * Lists the languages the app is translated into (the country_codes array) for the language
 * dialog and the settings language screen.
 */
public class LanguagePresenter extends BaseScreen {

    private ListCallback callback;
    private LanguageView view;

    private String[] languageCodes() {
        return FbApplication.getInstance().getResources().getStringArray(R.array.country_codes);
    }

    /**
     * The dialog gets its rows at once; with no languages it is told the load failed.
     */
    public void attachView(ListCallback callback) {
        this.callback = callback;
        registerEventBus();
        List<LanguageItem> items = new ArrayList<>();
        for (String code : languageCodes()) {
            items.add(new LanguageItem(code));
        }
        if (items.isEmpty()) {
            callback.onFailed();
        } else {
            callback.onItemsLoaded(items);
        }
    }

    public void attachView(LanguageView view) {
        this.view = view;
        registerEventBus();
        List<LanguageListItem> items = new ArrayList<>();
        for (String code : languageCodes()) {
            items.add(new LanguageListItem(code));
        }
        view.showLanguages(items);
    }

    /**
     * The dialog closed: nothing more is sent to it.
     */
    public void onDismiss() {
        unregisterScreen();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        callback = null;
        view = null;
    }
}
