/*
 * Holds four bound child views for a chip with a name and a remove icon. The constructor neither
 * inflates nor binds, so the fields stay null until the view binder runs on this view.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;

import com.renvevan.R;

public class CommonChipsView extends RelativeLayout {

	@Bind(R.id.card) CardView card;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.image_remove) ImageView imageRemove;

    protected CommonChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
