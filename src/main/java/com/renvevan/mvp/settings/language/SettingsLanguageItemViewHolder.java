/*
 * Renders one language row from a LanguageModel. The language code supplies the flag bitmap and
 * the display name through LocaleHelper, and tapping the row reports that code to a
 * LanguageSelectListener. Text and divider colours are set again on every bind.
 */
package com.renvevan.mvp.settings.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.language.LanguageSelectListener;
import com.renvevan.model.items.LanguageModel;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import com.renvevan.util.LocaleHelper;
import com.renvevan.util.ThemeHelper;

public class SettingsLanguageItemViewHolder extends BaseViewHolder<LanguageModel> {

    @Bind(R.id.text_language) TextView textLanguage;
    @Bind(R.id.image_flag) ImageView imageFlag;
    @Bind(R.id.layout_main) ViewGroup layoutMain;

    private LanguageSelectListener listener;

    public SettingsLanguageItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LanguageModel item, int position, ItemClickListener callback) {
        // The callback must be a LanguageSelectListener; any other ItemClickListener throws
        // ClassCastException here.
        listener = (LanguageSelectListener) callback;
        imageFlag.setImageBitmap(LocaleHelper.getFlagBitmap(item.getLanguageCode()));
        textLanguage.setText(LocaleHelper.getLanguageName(item.getLanguageCode()));
        // The lambda captures this call's item, so a reused row always reports the code of the
        // item most recently bound to it.
        layoutMain.setOnClickListener(v -> listener.onLanguageSelected(item.getLanguageCode()));
        // Runs on every bind, so a reused row gets its colours set again each time.
        applyTheme();
    }

    private void applyTheme() {
        ThemeHelper.applyTextColor(layoutMain, R.id.text_language, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyChildBackground(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
    }
}
