/*
 * Shows a play style from a PlayStyleModel as an icon beside its name. The constructor inflates
 * and binds the layout, then draws the empty state. setPlayStyleModel stores the model and redraws
 * through updateView. updateView always receives null here, so the icon is looked up for the year
 * FbApplication reports as current.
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

public class PlayStyleHorizontalView extends LinearLayout {

    @Bind(R.id.image_play_style)
    ImageView imagePlayStyle;
    @Bind(R.id.text_play_style)
    TextView textPlayStyle;

    private PlayStyleModel playStyleModel;

    public PlayStyleHorizontalView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_play_style_horizontal, this, true);
        ButterKnife.bind(this, this);
        updateView(null);
    }

    private void updateView(String cardVersion) {
        // With no model the icon and label are cleared, so passing null resets the view.
        if (playStyleModel == null) {
            imagePlayStyle.setImageBitmap(null);
            textPlayStyle.setText("");
            return;
        }
        // The plus marker is dropped from the shown name and signalled by colour instead. The full
        // name still goes into the icon URL.
        textPlayStyle.setText(playStyleModel.getName().replace("+", ""));
        if (playStyleModel.isPlus()) {
            textPlayStyle.setTextColor(FbApplication.getDataController().getColor(R.color.play_style_plus));
        } else {
            textPlayStyle.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        }
        String version = cardVersion;
        if (version == null) {
            version = FbApplication.getInstance().getCurrentScreenYear();
        }
        ViewUtils3.loadImage(UrlUtils.playStyleIconUrl(playStyleModel.getName(), version, playStyleModel.isPlus()), imagePlayStyle);
    }

    public void setPlayStyleModel(PlayStyleModel model) {
        this.playStyleModel = model;
        updateView(null);
    }

    /**
     * The view and its label get the same width, so the label is sized to match the whole view.
     */
    public void setWidth(int widthInPx) {
        ViewUtils3.setWidth(this, widthInPx);
        ViewUtils3.setWidth(textPlayStyle, widthInPx);
    }
}
