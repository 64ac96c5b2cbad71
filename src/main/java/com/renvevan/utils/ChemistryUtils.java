package com.renvevan.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevan.common.ui.ChemistryStyleView;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.AccelerateHelper;
import app.core.Countable;
import app.core.ViewUtils3;

/**
 * The chemistry style lists and the accelerate badge of the player chemistry dialog.
 */
public final class ChemistryUtils {

    private ChemistryUtils() {
    }

    /**
     * Fills a flow with one style view per chem style of the group, marking the selected one; the
     * group's title is hidden with the flow when the group is empty.
     */
    public static void fillStyles(List<? extends Countable> styles, TextView title, FlowLayout flow, String selectedStyle,
                                  ChemistryStyleView.OnStyleClickListener listener) {
        if (flow == null) {
            return;
        }
        List<Countable> items = styles == null ? null : new ArrayList<Countable>(styles);
        AccelerateHelper.populateChemistryStyles(items, title, flow, selectedStyle,
                listener == null ? null : style -> listener.onClick(style));
    }

    /** Marks the style in the flow as selected; null clears the mark. */
    public static void highlightStyle(String style, FlowLayout flow) {
        if (flow == null) {
            return;
        }
        for (int i = 0; i < flow.getChildCount(); i++) {
            View child = flow.getChildAt(i);
            if (child instanceof ChemistryStyleView) {
                ((ChemistryStyleView) child).updateSelection(style);
            }
        }
    }

    /**
     * The accelerate badge: the type's name over the card image (the bitmap when there is one,
     * else the image at the url). Without a type both views are hidden.
     */
    public static void showAccelerate(ImageView image, TextView label, String accelerateType, Bitmap bitmap, String imageUrl,
                                      Object player) {
        boolean shown = accelerateType != null && !accelerateType.trim().isEmpty();
        if (label != null) {
            label.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                label.setText(accelerateType);
            }
        }
        if (image == null) {
            return;
        }
        if (!shown) {
            image.setVisibility(View.GONE);
            return;
        }
        image.setVisibility(View.VISIBLE);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            ViewUtils3.loadImage(imageUrl, image);
        }
    }
}
