package com.renvevan.utils;

import android.view.View;
import android.widget.TextView;

import com.renvevan.common.ui.ChemistryStyleView;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.AccelerateHelper;
import app.core.Countable;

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

}
