/*
 * Shows a play style as an icon and name from the common_play_style layout, with an explicit card
 * version. setPlayStyle stores the model and redraws through updateView. hideText, dim,
 * setIconSizePx and setWidth only change layout or look. updateView never resets them, so they
 * keep their effect across later setPlayStyle calls.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import app.UrlUtils;
import app.core.ViewUtils3;

public class PlayStyleView extends LinearLayout {

    @Bind(R.id.image_play_style)
    ImageView imagePlayStyle;
    @Bind(R.id.text_play_style)
    TextView textPlayStyle;

    private PlayStyleModel playStyleModel;

    public PlayStyleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_play_style, this, true);
        ButterKnife.bind(this, this);
        updateView(null);
    }

    private void updateView(String cardVersion) {
        // A null model clears the icon and label. This also runs once from initView, so a new view
        // starts empty.
        if (playStyleModel == null) {
            imagePlayStyle.setImageBitmap(null);
            textPlayStyle.setText("");
            return;
        }
        // A name "Finesse+" shows as "Finesse" in the plus colour, while the unchanged name builds
        // the icon URL.
        textPlayStyle.setText(playStyleModel.getName().replace("+", ""));
        if (playStyleModel.isPlus()) {
            textPlayStyle.setTextColor(FbApplication.getDataController().getColor(R.color.play_style_plus));
        } else {
            textPlayStyle.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        }
        String version = cardVersion;
        // A null cardVersion falls back to the year FbApplication reports for the current screen.
        if (version == null) {
            version = FbApplication.getInstance().getCurrentScreenYear();
        }
        ViewUtils3.loadImage(UrlUtils.playStyleIconUrl(playStyleModel.getName(), version, playStyleModel.isPlus()), imagePlayStyle);
    }

    public void hideText() {
        textPlayStyle.setVisibility(GONE);
    }

    public void dim() {
        // Half opacity applies to the whole view, icon and label together.
        setAlpha(.5f);
    }

    public void setPlayStyle(PlayStyleModel model, String cardVersion) {
        this.playStyleModel = model;
        updateView(cardVersion);
    }

    public void setIconSizePx(int sizePx) {
        ViewUtils3.setWidth(imagePlayStyle, sizePx);
        ViewUtils3.setHeight(imagePlayStyle, sizePx);
    }

    public void setWidth(int widthInPx) {
        ViewUtils3.setWidth(this, widthInPx);
        ViewUtils3.setWidth(textPlayStyle, widthInPx);
    }
}
