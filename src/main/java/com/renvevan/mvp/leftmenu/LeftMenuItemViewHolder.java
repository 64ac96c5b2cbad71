/*
 * Renders one row of the left menu from a menu item. The divider item shows only the divider and
 * returns early. Every other item hides the divider and then sets, in order, the premium, beta and
 * new badges, the title text, the icon, the typeface, the submenu arrow and the logo. Each
 * optional view is null-checked because the binder leaves it null when the layout lacks it; the
 * row container is required. Tapping a content row passes its item to the listener given to bind.
 */
package com.renvevan.mvp.leftmenu;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import core.CommonUtils;
import app.core.ItemClickListener;
import app.core.MenuItem2;
import app.core.MenuItem2;

public class LeftMenuItemViewHolder extends BaseViewHolder<MenuItem2> {

    @Bind(R.id.item_leftmenu)
    RelativeLayout leftMenuItem;
    @Nullable
    @Bind(R.id.item_leftmenu_icon)
    ImageView iconImageView;
    @Nullable
    @Bind(R.id.item_leftmenu_title)
    TextView titleTextView;
    @Nullable
    @Bind(R.id.image_end_arrow)
    ImageView imageSpinner;
    @Nullable
    @Bind(R.id.divider)
    View divider;
    @Nullable
    @Bind(R.id.text_premium)
    TextView textPremium;
    @Nullable
    @Bind(R.id.image_beta)
    AppCompatImageView imageBeta;
    @Nullable
    @Bind(R.id.image_new)
    AppCompatImageView imageNew;
    @Nullable
    @Bind(R.id.image_loaded_logo)
    ImageView imageLoadedLogo;

    /**
     * Both typefaces are fetched once per holder when it is built and reused on every bind to
     * switch the title weight.
     */
    private final Typeface regularTypeface = FbApplication.getDataController().getTypefaceByRes(R.font.poppins_regular_family);
    private final Typeface semiboldTypeface = FbApplication.getDataController().getTypefaceByRes(R.font.poppins_semibold_family);

    public LeftMenuItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MenuItem2 data, int position, final ItemClickListener listener) {
        final MenuItem2 menuItem = data;
        // A divider row returns before its title, icon, logo and click listener are set up.
        if (menuItem == MenuItem2.DIVIDER) {
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
            if (iconImageView != null) {
                iconImageView.setVisibility(View.GONE);
            }
            if (titleTextView != null) {
                titleTextView.setVisibility(View.GONE);
            }
            if (imageSpinner != null) {
                imageSpinner.setVisibility(View.GONE);
            }
            if (textPremium != null) {
                textPremium.setVisibility(View.GONE);
            }
            if (imageBeta != null) {
                imageBeta.setVisibility(View.GONE);
            }
            if (imageNew != null) {
                imageNew.setVisibility(View.GONE);
            }
            return;
        } else {
            // Holders are recycled, so a content row must undo any divider state that an earlier
            // bind left behind.
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            if (iconImageView != null) {
                iconImageView.setVisibility(View.VISIBLE);
            }
            if (titleTextView != null) {
                titleTextView.setVisibility(View.VISIBLE);
            }
            if (titleTextView != null) {
                titleTextView.setTextColor(FbApplication.getDataController().getColorSafe(R.color.text_primary_dark_new));
            }
        }
        // Each badge is set in both directions, so a recycled holder does not keep a badge from
        // its previous item.
        if (menuItem.isPremium()) {
            if (textPremium != null) {
                textPremium.setVisibility(View.VISIBLE);
            }
        } else {
            if (textPremium != null) {
                textPremium.setVisibility(View.GONE);
            }
        }
        if (menuItem.isBeta()) {
            if (imageBeta != null) {
                imageBeta.setVisibility(View.VISIBLE);
            }
        } else {
            if (imageBeta != null) {
                imageBeta.setVisibility(View.GONE);
            }
        }
        if (menuItem.isNew()) {
            if (imageNew != null) {
                imageNew.setVisibility(View.VISIBLE);
            }
        } else {
            if (imageNew != null) {
                imageNew.setVisibility(View.GONE);
            }
        }
        // Titles that carry a version fill their format placeholder. FIFA22 and the two
        // previous-year entries use the previous version, and community squads uses the current
        // one. Premium shows a fixed string instead of its own title.
        if (menuItem == MenuItem2.FIFA22 && titleTextView != null) {
            titleTextView.setText(String.format(FbApplication.getDataController().getString(menuItem.getTitle()), CommonUtils.getPreviousVersion()));
        } else if (menuItem == MenuItem2.PREMIUM && titleTextView != null) {
            titleTextView.setText(FbApplication.getDataController().getString(R.string.nav_premium_for_premium_user));
        } else if (menuItem == MenuItem2.PREVIOUS_YEAR_BUILDER && titleTextView != null) {
            titleTextView.setText(String.format(FbApplication.getDataController().getString(R.string.nav_previous_year_squad_builder), CommonUtils.getPreviousVersion()));
        } else if (menuItem == MenuItem2.COMMUNITY_SQUADS && titleTextView != null) {
            titleTextView.setText(String.format(FbApplication.getDataController().getString(R.string.nav_current_year_community_squads), CommonUtils.getVersion()));
        } else if (menuItem == MenuItem2.PREVIOUS_YEAR_EVOLUTION && titleTextView != null) {
            titleTextView.setText(String.format(FbApplication.getDataController().getString(R.string.nav_previous_year_evolution), CommonUtils.getPreviousVersion()));
        } else {
            // Every other item shows its own title unchanged.
            if (titleTextView != null) {
                titleTextView.setText(menuItem.getTitle());
            }
        }

        // Using INVISIBLE instead of GONE keeps the icon's space in the layout for submenu
        // entries.
        if (menuItem.isSubmenu()) {
            if (iconImageView != null) {
                iconImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (iconImageView != null) {
                iconImageView.setImageResource(menuItem.getIcon());
            }
            if (iconImageView != null) {
                iconImageView.setVisibility(View.VISIBLE);
            }
        }

        // Bold items get the semibold face and all others the regular one. Both branches run, so a
        // recycled holder cannot carry over the previous weight.
        if (menuItem.isBold()) {
            if (titleTextView != null) {
                titleTextView.setTypeface(semiboldTypeface);
            }
        } else {
            if (titleTextView != null) {
                titleTextView.setTypeface(regularTypeface);
            }
        }

        // The arrow is shown only for items that open a submenu.
        if (menuItem.isHasSubmenu()) {
            if (imageSpinner != null) {
                imageSpinner.setVisibility(View.VISIBLE);
            }
        } else {
            if (imageSpinner != null) {
                imageSpinner.setVisibility(View.GONE);
            }
        }
        // The logo bitmap is loaded only while the view has no drawable, so a recycled holder
        // fetches it once instead of on every bind.
        if (imageLoadedLogo != null && imageLoadedLogo.getDrawable() == null) {
            Bitmap bitmap = FbApplication.getDataController().getUIBitmap("loaded_logo");
            imageLoadedLogo.setImageBitmap(bitmap);
        }
        // A new listener is attached on each bind and captures this bind's item, so a click
        // reports the item currently shown.
        leftMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(menuItem);
            }
        });
    }
}
