/*
 * Position filter row with twenty buttons whose texts come from a label table. Binding writes each
 * label into its button, gives every button one shared listener and then restyles the row's
 * backgrounds, texts and buttons through ViewStyler. A tap reads the tapped button's text and
 * posts it as a PositionFilter on the event bus, followed by one analytics event, so the posted
 * string is whatever label the button shows.
 */
package com.renvevan.mvp.filter.listitems.viewholders.positions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.Analytics;
import app.core.AnalyticsEvent;
import app.core.FilterPositionItem;
import app.core.PositionFilter;
import app.core.ButterKnifeViewHolder;
import app.core.ItemClickListener;
import app.core.EventBusHelper;
import com.renvevan.utils.ViewStyler;

public class FilterPositionItemViewHolder extends ButterKnifeViewHolder<FilterPositionItem> {
    /**
     * Twenty labels; index i is written into the button at BUTTON_IDS[i], so reordering either
     * array changes which filter a button posts, and the loop runs over LABELS.length, so
     * BUTTON_IDS must be at least as long.
     */
    private static final String[] LABELS = new String[]{"GK", "RB", "RWB", "LB", "LWB", "CB", "CDM", "CM", "CAM", "LM", "LF", "LW", "RM", "RW", "RF", "CF", "ST", "Attackers", "Midfielders", "Defenders"};
    // Button view ids, index-aligned with LABELS
    private static final int[] BUTTON_IDS = new int[]{2131362158, 2131362165, 2131362169, 2131362159, 2131362163,
            2131362153, 2131362154, 2131362156, 2131362152, 2131362161,
            2131362160, 2131362162, 2131362167, 2131362168, 2131362166,
            2131362155, 2131362170, 2131362151, 2131362164, 2131362157
    };
    /**
     * Holds the holder's item view, the root for the button lookups in bindPositionLabels.
     */
    private View rootView;
    @Bind(2131362150)
    ViewGroup layoutMain;

    public FilterPositionItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    @Override
    public void bind(FilterPositionItem item, int position, ItemClickListener callback) {
        super.bind(item, position, callback);
        // Labels and listeners are set before styling, and both run again on every bind.
        bindPositionLabels();
        applyPositionStyles();
    }

    private void bindPositionLabels() {
        for (int i = 0; i < LABELS.length; i++) {
            ((TextView) rootView.findViewById(BUTTON_IDS[i])).setText(LABELS[i]);
            rootView.findViewById(BUTTON_IDS[i]).setOnClickListener(clickListener);
        }
    }

    void applyPositionStyles() {
        // Seven views get the same background pair and, below, thirteen get the same text pair.
        ViewStyler.applyBackgroundStyle(layoutMain, 2131362490, 2131230917, 2131230916);
        ViewStyler.applyBackgroundStyle(layoutMain, 2131362491, 2131230917, 2131230916);
        ViewStyler.applyBackgroundStyle(layoutMain, 2131362492, 2131230917, 2131230916);
        ViewStyler.applyBackgroundStyle(layoutMain, 2131362493, 2131230917, 2131230916);
        ViewStyler.applyBackgroundStyle(layoutMain, 2131362494, 2131230917, 2131230916);
        ViewStyler.applyBackgroundStyle(layoutMain, 2131362495, 2131230917, 2131230916);
        ViewStyler.applyBackgroundStyle(layoutMain, 2131362496, 2131230917, 2131230916);

        ViewStyler.applyTextStyle(layoutMain, 2131362055, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362060, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362061, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362062, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362063, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362064, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362065, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362066, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362067, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362056, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362057, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362058, 2131100058, 2131100057);
        ViewStyler.applyTextStyle(layoutMain, 2131362059, 2131100058, 2131100057);

        // These twenty ids are BUTTON_IDS in the same order, so every labelled button is restyled.
        ViewStyler.applyButtonStyle(layoutMain, 2131362158, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362165, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362169, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362159, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362163, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362153, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362154, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362156, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362152, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362161, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362160, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362162, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362167, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362168, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362166, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362155, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362170, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362151, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362164, 2131100161, 2131100160);
        ViewStyler.applyButtonStyle(layoutMain, 2131362157, 2131100161, 2131100160);
    }

    /**
     * Shared by all twenty buttons; as a field initializer it is set during construction, before
     * bind can use it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast holds because only the label buttons get this listener; tapping the button
            // labelled "CDM" posts PositionFilter("CDM"), and group labels such as "Attackers"
            // post the same way.
            onPositionSelected(((TextView) view).getText().toString());
        }
    };

    protected void onPositionSelected(String position) {
        // The filter is posted first, then a generic analytics event that does not carry the
        // chosen position.
        EventBusHelper.post(new PositionFilter(position));
        Analytics.logEvent(new AnalyticsEvent("Filter", "Position selected"));
    }
}
