package com.renvevan.ui.base.list;

import com.renvevan.model.items.LanguageModel;

/**
 * A row of the settings language list.
 */
public class LanguageListItem extends LanguageModel {

    public LanguageListItem(String languageCode) {
        super(languageCode);
    }
}
