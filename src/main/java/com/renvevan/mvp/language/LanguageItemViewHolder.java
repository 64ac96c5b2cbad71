/*
 * Renders one language row. The flag image and the language name are both derived from the item's
 * country code, and tapping the row passes that same code to the listener.
 */
package com.renvevan.mvp.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ErrorToastListener;
import app.core.ItemClickListener;
import app.core.LanguageItem;
import app.core.LocaleUtils;

public class LanguageItemViewHolder extends BaseViewHolder<LanguageItem> {

    @Bind(R.id.text_language)
    TextView textLanguage;
    @Bind(R.id.image_flag)
    ImageView imageFlag;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    private ErrorToastListener listener;

    public LanguageItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LanguageItem data, int position, ItemClickListener listener) {
        // The generic listener is cast, so a caller must pass an ErrorToastListener; any other
        // type throws ClassCastException here.
        this.listener = (ErrorToastListener) listener;
        imageFlag.setImageBitmap(LocaleUtils.getFlagBitmap(data.getCountryCode()));
        textLanguage.setText(LocaleUtils.getLanguageName(data.getCountryCode()));
        // The lambda reads the listener field when the click fires, so it uses the most recent
        // listener given to this holder.
        layoutMain.setOnClickListener(view -> this.listener.onLanguageSelected(data.getCountryCode()));
    }
}
