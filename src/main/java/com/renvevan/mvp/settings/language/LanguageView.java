package com.renvevan.mvp.settings.language;

import com.renvevan.ui.base.list.LanguageListItem;

import java.util.List;

/**
 * The settings language screen as its presenter sees it.
 */
public interface LanguageView {

    void showLanguages(List<LanguageListItem> items);
}
