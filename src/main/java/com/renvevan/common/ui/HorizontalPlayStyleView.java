/*
 * Shows a play style as an optional icon beside an optional name. The name and the image URL are
 * kept in fields, and updateViews rebuilds both child views from them, hiding each one whose value
 * is null.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.ViewUtils3;

public class HorizontalPlayStyleView extends LinearLayout {

    private String playStyleName;
    private String playStyleImage;

    @Bind(R.id.image_play_style) ImageView imagePlayStyle;
    @Bind(R.id.text_play_style) TextView textPlayStyle;

    public HorizontalPlayStyleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_horizontal_play_style, this, true);
        ButterKnife.bind(this, this);
        // Both fields are still null at this point, so the icon and the text start hidden until
        // setPlayStyle is called.
        updateViews();
    }

    private void updateViews() {
        if (playStyleImage != null) {
            ViewUtils3.loadImage(playStyleImage, imagePlayStyle);
            imagePlayStyle.setVisibility(View.VISIBLE);
        } else {
            imagePlayStyle.setVisibility(View.GONE);
        }

        if (playStyleName != null) {
            textPlayStyle.setText(playStyleName);
            textPlayStyle.setVisibility(View.VISIBLE);
        } else {
            textPlayStyle.setVisibility(View.GONE);
        }
    }

    /**
     * Either argument may be null to hide only that part, and both views refresh at once.
     */
    public void setPlayStyle(String name, String url) {
        this.playStyleName = name;
        this.playStyleImage = url;
        updateViews();
    }
}
