package com.renvevan.mvp.language;

import app.core.AppServices;
import app.core.ItemClickListener;
import app.core.LanguageChangedEvent;

/**
 * Taps on the languages of the language screen: the language picked is asked for (the dialog of
 * LanguageChangedEvent confirms and restarts the app in it).
 */
public class LanguageSelectListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
    }

    public void onLanguageSelected(String languageCode) {
        AppServices.register(new LanguageChangedEvent(languageCode));
    }
}
