/*
 * Renders one squad price-alert row. The squad name, chemistry, alert text and action buttons come
 * from the item's alert. View type 90 shows a compact row whose background colour depends on the
 * alert state; any other type shows the full layout with a taller background. Clicks are forwarded
 * to a SquadActionListener taken from the context passed to bind, carrying the position and alert
 * captured by the latest bind. Background loading is posted to a view so it runs after layout,
 * when imageBg has a width to size its height from.
 */
package com.renvevan.mvp.notifications.squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.MySquad;
import android.graphics.drawable.ColorDrawable;

import app.core.ViewUtils3;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PriceUtils;
import x.SquadActionListener;
import x.SquadListItem;
import x.SquadPriceAlert;

public class NotificationSquadItemViewHolder extends BaseViewHolder<SquadListItem> {

    @Bind(R.id.squad_in_list_name)
    TextView squadNameTextView;
    @Bind(R.id.squad_in_list_chemistry)
    TextView squadChemistryTextView;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_full)
    ViewGroup layoutFull;
    @Bind(R.id.text_open)
    TextView textOpen;
    @Bind(R.id.text_add)
    TextView textAdd;
    @Bind(R.id.text_change)
    TextView textChange;
    @Bind(R.id.text_remove)
    TextView textRemove;
    @Bind(R.id.text_set)
    TextView textSet;
    @Bind(R.id.image_processed)
    ImageView imageProcessed;
    @Bind(R.id.text_notified_green)
    TextView textNotified;
    /**
     * Set only when bind's context is a SquadActionListener; otherwise it keeps an earlier value
     * or stays null. Every click handler checks it for null before calling.
     */
    private SquadActionListener listener;

    public NotificationSquadItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields and wires the @OnClick methods through the generated binder. The
        // fields are null until this runs, so it must finish before bind.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the colour until the image arrives; ratio is the image's height against its width, in
     * percent.
     */
    private static void loadBackgroundImage(ImageView view, String url, int placeholderColorRes, int ratio) {
        // The solid colour shows at once, before the remote image loads.
        view.setImageDrawable(new ColorDrawable(FbApplication.getInstance().getColorById(placeholderColorRes)));
        // Height is integer math on the laid-out width: width 333 px with ratio 50 gives 333 * 50
        // / 100 = 166 px. When width is still 0 or ratio is not positive, the current height is
        // kept.
        if (ratio > 0 && view.getWidth() > 0) {
            ViewUtils3.setHeight(view, view.getWidth() * ratio / 100);
        }
        ViewUtils3.loadBackgroundImage(view, url);
    }

    private void applyFullBackground() {
        // The full layout uses the dark placeholder and the medium image ratio.
        loadBackgroundImage(imageBg, FbApplication.getInstance().getRemoteImageUrl("notification_squad_item_full_bg"), R.color.light_notification_dark, FbApplication.getInstance().getInteger(R.integer.notification_medium_image_ratio));
    }

    /**
     * Add is shown only when no alert exists; change and remove are shown only when one does.
     */
    private void updateActionButtons(boolean isAlertSet) {
        if (isAlertSet) {
            textAdd.setVisibility(View.GONE);
            textChange.setVisibility(View.VISIBLE);
            textRemove.setVisibility(View.VISIBLE);
        } else {
            textAdd.setVisibility(View.VISIBLE);
            textChange.setVisibility(View.GONE);
            textRemove.setVisibility(View.GONE);
        }
    }

    /**
     * Each bind replaces all six listeners. Clicks therefore report the position and alert from
     * the most recent bind of this recycled holder.
     */
    private void bindClickListeners(int position, SquadPriceAlert alert) {
        squadNameTextView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSquadClick(position);
            }
        });
        textSet.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSquadClick(position);
            }
        });
        textOpen.setOnClickListener(view -> {
            if (listener != null) {
                listener.openSquad(alert.getSquad());
            }
        });
        textAdd.setOnClickListener(view -> {
            if (listener != null) {
                listener.addPriceAlert(alert, true, position);
            }
        });
        textChange.setOnClickListener(view -> {
            if (listener != null) {
                listener.changePriceAlert(alert, true, position);
            }
        });
        textRemove.setOnClickListener(view -> {
            if (listener != null) {
                listener.removePriceAlert(alert);
            }
        });
    }

    private void updatePriceText(SquadPriceAlert alert) {
        // INVISIBLE keeps the text's space in the layout, where GONE would collapse it.
        if (!alert.isAlertSet()) {
            textSet.setVisibility(View.INVISIBLE);
            return;
        }
        // Any direction other than exactly "lower" shows the "higher" wording.
        String direction = alert.getDirection().equals("lower") ?
                FbApplication.getInstance().getLocalizedString(R.string.notifications_squads_lower) :
                FbApplication.getInstance().getLocalizedString(R.string.notifications_squads_higher);
        // The stored price string is parsed and then reformatted by PriceUtils. The result fills
        // the second placeholder of the localized template, after the direction word.
        Object[] params = {direction, PriceUtils.formatPrice(PriceUtils.parsePrice(alert.getPrice()))};
        String textString = String.format(Locale.US, FbApplication.getInstance().getLocalizedString(R.string.notifications_squads_set_price), params);
        textSet.setText(textString);
        textSet.setVisibility(View.VISIBLE);
    }

    private void showFullLayout(MySquad squad) {
        // The full layout hides the processed marker whatever state bind set. The background is
        // posted so imageBg has been measured when it is sized.
        imageProcessed.setVisibility(View.GONE);
        layoutFull.setVisibility(View.VISIBLE);
        layoutFull.post(this::applyFullBackground);
    }

    private void applyItemBackground(MySquad squad, int state) {
        // State 1 uses the dark background and placeholder; every other state uses the green
        // variant. The same state 1 also hides the processed marker in bind.
        if (state == 1) {
            loadBackgroundImage(imageBg, FbApplication.getInstance().getRemoteImageUrl("notification_squad_item_bg"), R.color.light_notification_dark, FbApplication.getInstance().getInteger(R.integer.notification_small_image_ratio));
        } else {
            loadBackgroundImage(imageBg, FbApplication.getInstance().getRemoteImageUrl("notification_squad_item_bg_green"), R.color.light_notification_green, FbApplication.getInstance().getInteger(R.integer.notification_small_image_ratio));
        }
        // The compact row never shows the full layout, even if a previous bind had shown it.
        layoutFull.setVisibility(View.GONE);
    }

    @Override
    public void bind(SquadListItem squad, int position, ItemClickListener context) {
        MySquad mySquad = squad.getAlert().getSquad();
        // Returns before touching any view, so the row keeps whatever an earlier bind put there.
        if (mySquad == null) {
            return;
        }
        if (context instanceof SquadActionListener) {
            listener = (SquadActionListener) context;
        }
        updatePriceText(squad.getAlert());
        squadNameTextView.setText(mySquad.getName());
        squadChemistryTextView.setText(mySquad.getChemistry());
        updateActionButtons(squad.getAlert().isAlertSet());
        // The processed marker is shown for every alert state except 1.
        imageProcessed.setVisibility(squad.getAlert().getState() == 1 ? View.GONE : View.VISIBLE);
        // View type 90 is the collapsed item; any other type shows the full layout
        if (squad.getViewType() == 90) {
            // Posted rather than run now, so loadBackgroundImage sees imageBg's measured width.
            imageBg.post(() -> applyBackgroundForState(mySquad, squad));
        } else {
            showFullLayout(mySquad);
        }
        // Every bind hides the notification text, whatever it showed before the holder was
        // recycled.
        textNotified.setVisibility(View.GONE);
        bindClickListeners(position, squad.getAlert());
    }

    private void applyBackgroundForState(MySquad squad, SquadListItem item) {
        applyItemBackground(squad, item.getAlert().getState());
    }

    @OnClick(R.id.image_processed)
    public void onImageProcessed() {
        // Tapping the processed marker flips the text between VISIBLE and GONE. A text that is
        // INVISIBLE counts as not visible and becomes VISIBLE.
        textNotified.setVisibility(textNotified.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.text_notified_green)
    public void onTextNotified() {
        textNotified.setVisibility(View.GONE);
    }
}
