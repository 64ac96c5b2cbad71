/*
 * Fills one market index row from an ImageSource2. bind loads the player photo and writes the name
 * and a compact price. It formats the price change and colours it by sign, fills the nation/club
 * block and the rating badge, then routes row taps to a ClubFilterListener. Price, change, badge
 * type and rating arrive as strings and are parsed here. Unparseable input falls back to zero, the
 * no-change text or a hidden view.
 */
package com.renvevan.mvp.market;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.ClubFilterListener;
import app.core.FormatUtils;
import app.core.RenvevanUrls;
import app.core.ImageSource2;
import app.core.IndexPlayerListItem;
import app.core.ItemClickListener;
import core.MarketColors;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class IndexPlayerItemViewHolder extends BaseViewHolder<IndexPlayerListItem> {

    /**
     * Read once when the class loads. formatChange returns this exact string, and changeColor
     * compares against it to pick white.
     */
    public static final String NO_CHANGE_TEXT = FbApplication.getDataController().getString(R.string.market_no_change);

    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_change)
    TextView textChange;
    @Bind(R.id.image_photo)
    ImageView imagePhoto;
    @Bind(R.id.main_layout)
    View mainLayout;
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.text_nation)
    TextView textNation;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.text_club)
    TextView textClub;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.layout_nation)
    ViewGroup layoutNation;


    ClubFilterListener listener;

    public IndexPlayerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(IndexPlayerListItem wrapper, final int position, ItemClickListener clickListener) {
        // The click listener passed in must be a ClubFilterListener, or this cast throws
        // ClassCastException.
        listener = (ClubFilterListener) clickListener;
        final ImageSource2 source = wrapper.getIndexPlayer();
        // A row without an index player returns here without touching its views or its click
        // handler.
        if (source == null) {
            return;
        }
        loadPlayerImage(source, imagePhoto);
        textName.setText(source.getName());
        textName.setTextColor(FbApplication.getDataController().getColor(R.color.market_text_color));
        textNation.setTextColor(FbApplication.getDataController().getColor(R.color.market_text_color));
        textClub.setTextColor(FbApplication.getDataController().getColor(R.color.market_text_color));
        textPrice.setText(FormatUtils.formatCompactFloat(parsePrice(source)));
        textPrice.setTextColor(FbApplication.getDataController().getColor(MarketColors.getPriceColor()));

        // The colour is chosen from the formatted text, not the raw value, so both calls must see
        // the same string.
        String change = formatChange(source.getChangeText());
        textChange.setText(change);
        textChange.setTextColor(changeColor(change));
        bindNation(source);
        bindRating(source);


        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(source);
            }
        });
    }

    /**
     * Returns 0 for a null source, a null price text or text that Float.parseFloat rejects. For
     * example, "1250.5" gives 1250.5 and "n/a" gives 0.
     */
    private float parsePrice(@Nullable ImageSource2 source) {
        if (source == null || source.getPriceText() == null) {
            return 0;
        }
        try {
            return Float.parseFloat(source.getPriceText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null, zero and unparseable input all give NO_CHANGE_TEXT. A positive value such as "2.5"
     * goes through the market_positive_value format string, and a negative one such as "-1.2"
     * through market_negative_value.
     */
    private String formatChange(@Nullable String change) {
        if (change == null) {
            return NO_CHANGE_TEXT;
        }
        try {
            float value = Float.parseFloat(change);
            if (value == 0) {
                return NO_CHANGE_TEXT;
            }
            if (value > 0) {
                return String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.market_positive_value), value);
            }
            return String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.market_negative_value), value);
        } catch (NumberFormatException e) {
            return NO_CHANGE_TEXT;
        }
    }

    /**
     * White for the no-change text, red for any text starting with a minus sign, green for
     * everything else. The equality check runs first, so the no-change text never reaches the sign
     * test.
     */
    private int changeColor(String change) {
        if (change.equals(NO_CHANGE_TEXT)) {
            return FbApplication.getDataController().getColor(R.color.white);
        } else if (change.startsWith("-")) {
            return FbApplication.getDataController().getColor(R.color.market_red);
        } else {
            return FbApplication.getDataController().getColor(R.color.market_change_green);
        }
    }

    /**
     * The container is hidden only when both the nation and the club image URLs are null. If
     * either exists, both parts are filled, and each decides for itself whether its image is
     * visible.
     */
    private void bindNation(@NonNull ImageSource2 source) {

        if (source.getNationImageUrl() == null && source.getClubImageUrl() == null) {
            layoutNation.setVisibility(View.GONE);
        } else {
            layoutNation.setVisibility(View.VISIBLE);
            loadClubImage(source.getClubImageUrl(), source.getClubVersion(), source.getClubName(), source.getClubShortName(), imageClub, RenvevanUrls.getVersion());
            loadNationImage(source.getNationImageUrl(), imageNation);
            textNation.setText(source.getNationName());
        }
    }

    /**
     * The club image turns invisible, with an empty label, only when both the URL and the version
     * are null. Otherwise the data controller loads it. The label shows the short club name when
     * the URL has text, and the full club name when it does not.
     */
    private void loadClubImage(@Nullable String clubImageUrl, @Nullable String clubVersion, @Nullable String clubName, @Nullable String clubShortName, ImageView imageClub, String selectedUrlVersion) {

        if (clubImageUrl == null && clubVersion == null) {
            imageClub.setVisibility(View.INVISIBLE);
            textClub.setText("");
        } else {
            imageClub.setVisibility(View.VISIBLE);
            FbApplication.getDataController().loadImage(imageClub, clubImageUrl, clubVersion, selectedUrlVersion);
            if (ViewUtils3.hasText(clubImageUrl)) {
                textClub.setText(clubShortName);
            } else {
                textClub.setText(clubName);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the image's space in the layout when there is no nation
     * URL.
     */
    private void loadNationImage(@Nullable String nationImageUrl, ImageView imageNation) {
        if (nationImageUrl == null) {
            imageNation.setVisibility(View.INVISIBLE);
        } else {
            imageNation.setVisibility(View.VISIBLE);
            FbApplication.getDataController().loadImageWithVersion(imageNation, nationImageUrl, RenvevanUrls.getVersion());
        }
    }

    private void loadPlayerImage(@NonNull ImageSource2 image, ImageView target) {
        String imageUrl = PlayerStatsUtil.getImageUrl(image);
        ViewUtils3.loadImage(imageUrl, target);
    }

    /**
     * The rating text is set before the badge is applied, and the badge step may then hide the
     * whole view.
     */
    private void bindRating(@NonNull ImageSource2 source) {
        Typeface typeface = FbApplication.getDataController().getTypeface(R.font.open_sans_regular);
        textRating.setTypeface(typeface);
        textRating.setText(source.getRating());
        applyRatingBadge(source.getRatingBadgeType(), source.getRating(), textRating);
    }

    /**
     * Both strings must parse as integers, and the data controller must return a badge for the
     * pair. For example, type "1" and rating "85" ask for getRatingBadge(1, 85). A parse failure
     * or a null badge hides the view. Otherwise the view is shown with the badge background, 5 dp
     * padding converted to pixels on every side, and a text colour picked from the badge style.
     */
    private void applyRatingBadge(String typeString, String ratingString, TextView targetView) {
        CardItem item;
        try {
            int type = Integer.parseInt(typeString);
            int rating = Integer.parseInt(ratingString);
            item = FbApplication.getDataController().getRatingBadge(type, rating);
        } catch (NumberFormatException e) {
            targetView.setVisibility(View.GONE);
            return;
        }
        if (item == null) {
            targetView.setVisibility(View.GONE);
            return;
        }
        targetView.setVisibility(View.VISIBLE);
        targetView.setBackgroundDrawable(item.getStyle().getBackgroundDrawable());
        int padding = ViewUtils3.dpToPx(5.0F);
        targetView.setPadding(padding, padding, padding, padding);
        targetView.setTextColor(ViewUtils3.pickTextColor(item.getStyle().getTextColor()));
    }
}
