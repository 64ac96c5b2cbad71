/*
 * Holds an image view and a text view for an error info panel, filled by its binder; its only
 * constructor passes a null context and a null container up to InfoPanelView.
 */
package com.renvevan.common.info_panel.error;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

import app.core.InfoPanelView;

public class FbErrorInfoPanelView extends InfoPanelView {

    @Bind(R.id.info_panel_image_view)
    ImageView errorImageView;
    @Bind(R.id.info_panel_text_view)
    TextView errorTextView;

    protected FbErrorInfoPanelView() {
        super(null, null);
    }
}
