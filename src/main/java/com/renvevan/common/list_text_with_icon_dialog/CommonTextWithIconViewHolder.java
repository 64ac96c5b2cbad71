/*
 * Renders one entry of a text-with-icon list and forwards taps on it. bind picks the icon source,
 * shows either a group title for value-less items or a clickable text row, reapplies theme
 * colours, then layers a per-type style and the checked state on top. Because holders are
 * recycled, the constructor records the layout's initial text size, typeface, margin and
 * visibilities, and applyTypeStyle writes them back before any type-specific change. Taps go
 * through onItemClick to the SelectionHandler stored by the latest bind.
 */
package com.renvevan.common.list_text_with_icon_dialog;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardEvent;
import androidx.core.content.res.ResourcesCompat;
import app.core.GenericListCommonTextWithIconItem;
import app.core.ItemClickListener;
import app.core.ResourceLoader2;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CommonTextWithIconViewHolder extends BaseViewHolder<GenericListCommonTextWithIconItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.layout_common_item)
    ViewGroup layoutCommonItem;
    @Bind(R.id.text_group_title)
    TextView textGroupTitle;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.layout_image)
    ViewGroup layoutImage;
    @Nullable
    @Bind(R.id.image_plus)
    ImageView imagePlus;
    @Nullable
    @Bind(R.id.radio)
    RadioButton radioButton;

    private SelectionHandler listener;

    /**
     * Layout defaults captured once after binding; applyTypeStyle restores them, so a style set
     * for one item does not carry over to the next item shown in this holder.
     */
    private final float defaultTextSizePx;
    private final Typeface defaultTypeface;
    private final int defaultTextMarginStart;
    private final int defaultDividerVisibility;
    private final int defaultImagePlusVisibility;

    public CommonTextWithIconViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        defaultTextSizePx = text.getTextSize();
        defaultTypeface = text.getTypeface();
        ViewGroup.LayoutParams lp = text.getLayoutParams();
        // The start margin is read only when the layout params support margins; otherwise 0 is
        // stored and later restored.
        defaultTextMarginStart = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).getMarginStart() : 0;
        defaultDividerVisibility = divider.getVisibility();
        // Without an image_plus view this default is GONE, but it is never applied, since every
        // use of imagePlus is null-checked.
        defaultImagePlusVisibility = imagePlus != null ? imagePlus.getVisibility() : View.GONE;
    }

    @Override
    public void bind(GenericListCommonTextWithIconItem model, int position, ItemClickListener listener) {
        // The cast requires the listener passed in to be a SelectionHandler or null; any other
        // ItemClickListener throws ClassCastException here.
        this.listener = (SelectionHandler) listener;
        CardEvent card = model.getModel();
        if (card == null) return;
        if (card.getImagePath() != null) {
            image.setVisibility(View.VISIBLE);
            // Any path containing "http" is loaded through ViewUtils3.loadImage, and other paths
            // are read as asset bitmaps. imagePath wins over imageName when both are set.
            if (card.getImagePath().contains("http")) {
                ViewUtils3.loadImage(card.getImagePath(), image);
            } else {
                image.setImageBitmap(ResourceLoader2.getInstance(FbApplication.getInstance()).getAssetBitmap(card.getImagePath()));
            }
        } else if (card.getImageName() != null) {
            image.setVisibility(View.VISIBLE);
            image.setImageBitmap(FbApplication.getDataController().getBitmap(card.getImageName()));
        } else {
            image.setVisibility(View.GONE);
        }
        // The lambda captures this bind's card, so a tap reports the item bound most recently.
        layoutMain.setOnClickListener(v -> onItemClick(card, v));

        // Theme colours, including the image_plus tint, are reset here, before the checked tint
        // and the type style, so both of those can override them.
        applyThemeColors();
        // An item without a value is shown as a group header: its text is lower-cased with
        // Locale.ROOT, passed to ViewUtils3.capitalize and shown in textGroupTitle, and the row is
        // made non-clickable.
        if (card.getValue() == null) {
            if (card.getText() != null) {
                textGroupTitle.setText(ViewUtils3.capitalize(card.getText().toLowerCase(Locale.ROOT)));
            }
            layoutCommonItem.setVisibility(View.GONE);
            textGroupTitle.setVisibility(View.VISIBLE);
            layoutMain.setClickable(false);
        } else {
            text.setText(card.getText());
            layoutCommonItem.setVisibility(View.VISIBLE);
            textGroupTitle.setVisibility(View.GONE);
            layoutMain.setClickable(true);
        }
        // Runs after applyThemeColors, so the text colour set for types 612 and 342 replaces the
        // theme colour.
        applyTypeStyle(card.getType());
        if (radioButton != null) {
            radioButton.setChecked(card.isChecked());
        } else {
            // Layouts without a radio button mark a checked item by tinting image_plus green; an
            // unchecked item keeps the tint applyThemeColors has just set.
            if (card.isChecked()) {
                ThemeUtils2.setImageTint(layoutMain, R.id.image_plus, R.color.green_primary, R.color.green_primary);
            }
        }
    }

    private void applyThemeColors() {
        ThemeUtils2.setTextColor(layoutMain, R.id.text, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_plus, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setBackgroundColor(layoutMain, R.id.divider, R.color.divider_light_new, R.color.divider_dark_new);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_group_title, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
    }

    private void applyTypeStyle(int type) {
        // getTextSize returned pixels, so the default is restored with COMPLEX_UNIT_PX, not sp.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSizePx);
        text.setTypeface(defaultTypeface);
        ViewUtils3.setMargins(text, defaultTextMarginStart, null, null, null);
        divider.setVisibility(defaultDividerVisibility);
        if (imagePlus != null) imagePlus.setVisibility(defaultImagePlusVisibility);
        // 12sp text without the plus icon
        if (type == 612) {
            text.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            if (imagePlus != null) imagePlus.setVisibility(View.GONE);
        }
        // compact 10sp style with a smaller image and no divider
        if (type == 342) {
            Typeface face = ResourcesCompat.getFont(text.getContext(), R.font.poppins_regular_family);
            text.setTypeface(face);
            text.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            // 8dp converted to pixels and negated gives a negative start margin, pulling the text
            // toward the image.
            ViewUtils3.setMargins(text, ViewUtils3.dpToPx(8f) * -1, null, null, null);
            divider.setVisibility(View.GONE);
            ViewUtils3.compactLayout(layoutImage);
            ViewUtils3.setPaddingDp(image, 8);
            if (imagePlus != null) imagePlus.setVisibility(View.GONE);
        }
    }

    private void onItemClick(CardEvent model, View view) {
        if (listener != null) {
            listener.onItemClick(model);
        }
    }
}
