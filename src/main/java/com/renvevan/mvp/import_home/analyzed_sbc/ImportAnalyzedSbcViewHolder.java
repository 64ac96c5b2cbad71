/*
 * Fills one grid cell with a shared background bitmap and a fallback color, a front image loaded
 * from a URL built from the challenge id, and the challenge name. A card click hands the SbcInfo,
 * not the list item, to the listener.
 */
package com.renvevan.mvp.import_home.analyzed_sbc;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.RenvevanUrls;
import app.core.BaseViewHolder;
import app.core.GenericListItemImportAnalyzedSbc;
import app.core.ItemClickListener;
import app.core.SbcInfo;
import app.core.ViewUtils3;

public class ImportAnalyzedSbcViewHolder extends BaseViewHolder<GenericListItemImportAnalyzedSbc> {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_front)
    ImageView imageFront;
    @Bind(R.id.card)
    CardView cardView;
    @Bind(R.id.main_layout)
    ViewGroup mainView;

    public ImportAnalyzedSbcViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns null when there is no info or no id, so the caller skips loading; otherwise the id
     * is substituted into the URL template.
     */
    private String buildImageUrl(SbcInfo info) {
        if (info == null) {
            return null;
        }

        if (info.getId() == null) {
            return null;
        }

        return String.format(RenvevanUrls.sbcChallengeImageTemplateUrl(), info.getId());
    }

    @Override
    public void bind(GenericListItemImportAnalyzedSbc item, int pos, ItemClickListener listener) {
        // info must be non-null: buildImageUrl tolerates null, but getName below is called on it
        // directly.
        SbcInfo info = item.getAnalyzedSbc();
        Bitmap bmBackground = FbApplication.getDataController().loadBitmap("sbc_app_header");
        ViewUtils3.setImageWithBackground(imageBg, bmBackground, R.color.light_home_screen_item);

        String url = buildImageUrl(info);
        if (url != null) {
            ViewUtils3.loadImage(url, imageFront);
        }
        textName.setText(info.getName());

        if (listener != null) {
            cardView.setOnClickListener(view -> listener.onItemClick(info));
        }
    }
}
