/*
 * Renders a player snapshot card inside a RelativeLayout, in one of two modes picked by viewType.
 * The constructor reads viewType from XML attributes, inflates either the price layout or the
 * stats layout, and binds the view fields through ButterKnife. setData stores the player, sales
 * and card inputs and posts bindData to the card's queue. bindData fills the card, accelerate,
 * play styles and roles. Then the price mode fills trend, prices, latest sales, range and time,
 * and the stats mode builds two stat columns. Nearly every size comes from scaleHeight and
 * scaleWidth, which read the container's current height. setContainerSize posts a relayout once
 * the container is resized, and a RefreshListener is notified after each bind.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.AccelerateHelper;
import app.core.AttrIds;
import app.core.ChemStyle;
import app.core.Countable;
import app.core.LatestSalesData;
import app.core.LookupTable;
import app.core.MainStatsListItem;
import app.core.PathStat;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.PositionRole;
import app.core.PreferencesManager;
import app.core.PriceFormatter;
import app.core.PriceRecord;
import app.core.RegularStatsListItem;
import app.core.ViewUtils3;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

public class SnapshotViewV2 extends RelativeLayout {

    /**
     * Fallback that defaultIfNull uses when a stat group exists but has no default value. Callers
     * then show 0 for the group, as opposed to null when the group itself is missing.
     */
    private static final Integer defaultValue = 0;
    /**
     * The fields from here to groupAccelerate are required bindings, so both layouts must contain
     * these ids or binding fails in the constructor.
     */
    @Bind(R.id.player_card)
    GenerationsPitchCardView viewPlayerCard;
    @Bind(R.id.container)
    ViewGroup container;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.image_title)
    ImageView imageTitle;
    @Bind(R.id.text_accelerate_title)
    TextView textAccelerateTitle;
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    @Bind(R.id.image_accelerate)
    ImageView imageAccelerate;
    @Bind(R.id.layout_playstyles_1)
    ViewGroup layoutPlayStyles1;
    @Bind(R.id.layout_playstyles_2)
    ViewGroup layoutPlayStyles2;
    @Bind(R.id.layout_roles)
    ViewGroup layoutRoles;
    @Bind(R.id.group_accelerate)
    Group groupAccelerate;

    /**
     * The fields from here to layoutStatsRight are optional bindings and stay null when the
     * inflated layout lacks them. Price fields are used only under viewType 426, and the stats
     * columns only under viewType 4.
     */
    @Nullable
    @Bind(R.id.player_price_trend_title)
    TextView textPriceTrendTitle;
    @Nullable
    @Bind(R.id.player_price_trend)
    TextView textPriceTrend;
    @Nullable
    @Bind(R.id.image_price_trend)
    ImageView imagePriceTrend;
    @Nullable
    @Bind(R.id.player_price_main_textview)
    TextView mainPriceTextView;
    @Nullable
    @Bind(R.id.player_price_1_textview)
    TextView price1TextView;
    @Nullable
    @Bind(R.id.player_price_2_textview)
    TextView price2TextView;
    @Nullable
    @Bind(R.id.player_price_3_textview)
    TextView price3TextView;
    @Nullable
    @Bind(R.id.player_price_4_textview)
    TextView price4TextView;
    @Nullable
    @Bind(R.id.image_price_main)
    ImageView imagePriceMain;
    @Nullable
    @Bind(R.id.image_price_1)
    ImageView imagePrice1;
    @Nullable
    @Bind(R.id.image_price_2)
    ImageView imagePrice2;
    @Nullable
    @Bind(R.id.image_price_3)
    ImageView imagePrice3;
    @Nullable
    @Bind(R.id.image_price_4)
    ImageView imagePrice4;
    @Nullable
    @Bind(R.id.container_price)
    View containerPrice;
    @Nullable
    @Bind(R.id.layout_shared_market_icons)
    ViewGroup layoutSharedMarketIcons;
    @Nullable
    @Bind(R.id.image_platform)
    ImageView imagePlatform;
    @Nullable
    @Bind(R.id.image_stadia)
    ImageView imageStadia;
    @Nullable
    @Bind(R.id.layout_platform)
    ViewGroup layoutPlatform;
    @Nullable
    @Bind(R.id.layout_price_4)
    ViewGroup layoutPrice4;
    @Nullable
    @Bind(R.id.text_latest_sales_title)
    TextView textLatestSalesTitle;
    @Nullable
    @Bind(R.id.text_no_latest_sales)
    TextView textNoLatestSales;
    @Nullable
    @Bind(R.id.layout_latest_sales)
    ViewGroup layoutLatestSales;
    @Nullable
    @Bind(R.id.text_price_range_title)
    TextView textPriceRangeTitle;
    @Nullable
    @Bind(R.id.text_price_range)
    TextView textPriceRange;
    @Nullable
    @Bind(R.id.text_snapshot_time)
    TextView textSnapshotTime;
    @Nullable
    @Bind(R.id.image_price)
    ImageView imagePrice;
    @Nullable
    @Bind(R.id.group_price)
    Group groupPrice;
    @Nullable
    @Bind(R.id.view_price_trend)
    View viewPriceTrend;
    @Nullable
    @Bind(R.id.layout_stats_left)
    ViewGroup layoutStatsLeft;
    @Nullable
    @Bind(R.id.layout_stats_right)
    ViewGroup layoutStatsRight;
    /**
     * Chooses both the inflated layout and the branch taken in applySizes and bindData. 426 gives
     * the price layout, and any other value gives the stats layout. Only 4 builds stats in
     * bindData.
     */
    int viewType;
    /**
     * Set by setData and read later by the posted bindData, so it reflects the latest setData call
     * when the bind runs.
     */
    private PlayerInformationData playerInfo;
    /**
     * Bitmap passed to setData as headerHeight. In price mode it is shown in imagePrice in place
     * of the price group.
     */
    private Bitmap customBitmap;
    private LatestSalesData latestSales;
    private ChemStyle cardContext;
    private int cardWidth;
    private int cardHeight;
    /**
     * When non-null, bindData loads the background from this URL instead of the bundled
     * "snapshot_bg" bitmap. It must be set before the posted bind runs to take effect.
     */
    private String customBgUrl = null;
    private RefreshListener listener;
    /**
     * Refreshed from PreferencesManager.isStatsLanguage() at each buildStats call and read by
     * getStatLabel.
     */
    private boolean useNt;
    /**
     * Stored from setData's titleText. For priceType "sbc" or "sbc_market" it swaps the price
     * group for customBitmap.
     */
    private boolean sbcFlag;

    /**
     * readAttributes must run before inflateLayout, because inflateLayout picks the layout from
     * viewType. The layout is chosen only here, so a later setType changes the branches in
     * applySizes and bindData but not the inflated views.
     */
    public SnapshotViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        inflateLayout(context);
    }

    /**
     * Stamps the current device time in the pattern "dd-MM-yyyy - HH:mm", for example "05-03-2024
     * - 14:07". It is called only in price mode, where textSnapshotTime is bound.
     */
    private void updateSnapshotTime() {
        String dateString = ViewUtils3.formatDate("dd-MM-yyyy - HH:mm", new Date());
        textSnapshotTime.setText(dateString);
    }

    /**
     * Scales a design unit by the container's current height. With a height of 1000 px,
     * scaleHeight(22) = round(1000 * 22 * 0.002) = 44. A container not yet laid out has height 0,
     * which makes every result 0.
     */
    private int scaleHeight(int input) {
        return Math.round(container.getHeight() * input * 0.0020f);
    }

    /**
     * Despite the name, this also scales by the container height, with a factor of 0.0017. With a
     * height of 1000 px, scaleWidth(10) = round(17.0) = 17, which the callers use as a pixel text
     * size.
     */
    private int scaleWidth(int input) {
        return Math.round(container.getHeight() * input * 0.0017f);
    }

    /**
     * Maps null and the literal text "null" in any case to "0", so formatPrice receives a
     * parseable number instead of printing nothing for missing prices.
     */
    private String nonNullValue(String value) {
        if (value == null) {
            return "0";
        }

        if (value.equalsIgnoreCase("null")) {
            return "0";
        }

        return value;
    }

    /**
     * Blank stat row, with label and both values null. buildStats inserts these as spacers so that
     * rows line up between the left and right columns.
     */
    private Countable createEmptyStat() {
        return new RegularStatsListItem(null, null, null);
    }

    /**
     * Parses the text as a long and formats it with PriceFormatter. null and text that
     * Long.valueOf rejects, such as "1.5k" or "", both yield an empty string rather than an
     * exception.
     */
    private String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        String finalPrice;
        try {
            finalPrice = PriceFormatter.format(Long.valueOf(price));
        } catch (NumberFormatException e) {
            finalPrice = "";
        }
        return finalPrice;
    }

    /**
     * When useNt is true, this returns the defaultStringId resource directly. Otherwise it looks
     * up a string resource named key + "_nt", for example "stat_pace_nt", and falls back to
     * defaultStringId when that lookup is null or empty.
     */
    private String getStatLabel(String key, int defaultStringId) {
        if (useNt) {
            return FbApplication.getInstance().getResString(defaultStringId);
        }

        String ntLabel = FbApplication.getInstance().getStringByName(key + "_nt");
        if (ntLabel != null && ntLabel.length() > 0) {
            return ntLabel;
        } else {
            return FbApplication.getInstance().getResString(defaultStringId);
        }
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view.
     * ButterKnife.bind has to follow the inflation, because it finds the field views among those
     * children.
     */
    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 426) {
            inflater.inflate(R.layout.view_player_snapshot_v2_price, this, true);
        } else {
            inflater.inflate(R.layout.view_player_snapshot_v2_stats, this, true);
        }
        ButterKnife.bind(this, this);
    }

    /**
     * Sets the platform icon when getPlatformIcon recognises the string from updateTimestamp().
     * The stadia image is hidden on every path. Only "PS" changes the other two views: with a
     * shared market, the shared-market icons replace the single platform icon, and without one the
     * single icon shows. For other platforms those two visibilities keep whatever they had before.
     */
    private void updatePlatformIcons() {
        int iconResId = getPlatformIcon();
        if (iconResId != -1) {
            imagePlatform.setImageDrawable(FbApplication.getInstance().getDrawableRes(iconResId));
        }
        if (FbApplication.getInstance().updateTimestamp().equalsIgnoreCase("PC")) {
            if (FbApplication.getInstance().isSharedMarket()) {
                imageStadia.setVisibility(View.GONE);
            } else {
                imageStadia.setVisibility(View.GONE);
            }
        } else {
            imageStadia.setVisibility(View.GONE);
            if (FbApplication.getInstance().updateTimestamp().equalsIgnoreCase("PS")) {
                if (FbApplication.getInstance().isSharedMarket()) {
                    imagePlatform.setVisibility(View.GONE);
                    layoutSharedMarketIcons.setVisibility(View.VISIBLE);
                } else {
                    imagePlatform.setVisibility(View.VISIBLE);
                    layoutSharedMarketIcons.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies every size that depends on the container height. It must run after the container has
     * its final height, otherwise the sizes collapse to 0. The part shared by both layouts comes
     * first, because the later block touches views that are bound only in the price layout.
     */
    private void applySizes() {
        ViewUtils3.setHeight(imageTitle, scaleHeight(22));
        ViewUtils3.setMargins(imageTitle, 0, scaleHeight(30), 0, 0);

        textAccelerateTitle.setTextSize(COMPLEX_UNIT_PX, scaleWidth(10));
        textAccelerate.setTextSize(COMPLEX_UNIT_PX, scaleWidth(10));
        ViewUtils3.setPaddings(textAccelerate, scaleHeight(5), scaleHeight(2), scaleHeight(5), scaleHeight(2));
        ViewUtils3.setAutoSize(textAccelerate, true);
        ViewUtils3.setMargins(textAccelerateTitle, scaleHeight(2), scaleHeight(6), scaleHeight(2), 0);
        ViewUtils3.setMargins(textAccelerate, scaleHeight(2), 0, 0, 0);
        ViewUtils3.setMargins(layoutPlayStyles1, 0, scaleHeight(8), 0, 0);
        ViewUtils3.setMargins(layoutRoles, 0, scaleHeight(8), 0, 0);

        // Everything in this block uses optional fields, which are bound only when the price
        // layout was inflated. The viewType check keeps the stats layout from touching null views.
        if (viewType == 426) {
            textSnapshotTime.setTextSize(COMPLEX_UNIT_PX, scaleWidth(11));
            ViewUtils3.setMargins(textSnapshotTime, 0, 0, scaleHeight(14), scaleHeight(42));
            ViewUtils3.setMargins(layoutPlatform, 0, scaleHeight(8), 0, 0);
            ViewUtils3.setMargins(layoutPrice4, 0, 0, 0, scaleHeight(8));
            ViewUtils3.setHeight(imagePlatform, scaleHeight(20));
            ViewUtils3.setHeight(imageStadia, scaleHeight(20));
            ViewUtils3.setHeight(layoutSharedMarketIcons, scaleHeight(20));
            // The shared-market icon strip is sized with scaleHeight for its width as well, at 44
            // units wide by 20 high.
            ViewUtils3.setWidth(layoutSharedMarketIcons, scaleHeight(44));

            textPriceTrendTitle.setTextSize(COMPLEX_UNIT_PX, scaleWidth(14));
            textPriceTrend.setTextSize(COMPLEX_UNIT_PX, scaleWidth(14));
            ViewUtils3.setHeight(imagePriceTrend, scaleHeight(30));
            ViewUtils3.setWidth(imagePriceTrend, scaleHeight(30));

            // The main price uses 21 units, larger than the 14 units of the four secondary prices,
            // and its icon is 16 units square against 14 for the others.
            mainPriceTextView.setTextSize(COMPLEX_UNIT_PX, scaleWidth(21));
            price1TextView.setTextSize(COMPLEX_UNIT_PX, scaleWidth(14));
            price2TextView.setTextSize(COMPLEX_UNIT_PX, scaleWidth(14));
            price3TextView.setTextSize(COMPLEX_UNIT_PX, scaleWidth(14));
            price4TextView.setTextSize(COMPLEX_UNIT_PX, scaleWidth(14));
            ViewUtils3.setHeight(imagePriceMain, scaleHeight(16));
            ViewUtils3.setWidth(imagePriceMain, scaleHeight(16));
            ViewUtils3.setHeight(imagePrice1, scaleHeight(14));
            ViewUtils3.setWidth(imagePrice1, scaleHeight(14));
            ViewUtils3.setHeight(imagePrice2, scaleHeight(14));
            ViewUtils3.setWidth(imagePrice2, scaleHeight(14));
            ViewUtils3.setHeight(imagePrice3, scaleHeight(14));
            ViewUtils3.setWidth(imagePrice3, scaleHeight(14));
            ViewUtils3.setHeight(imagePrice4, scaleHeight(14));
            ViewUtils3.setWidth(imagePrice4, scaleHeight(14));

            textLatestSalesTitle.setTextSize(COMPLEX_UNIT_PX, scaleWidth(12));
            textNoLatestSales.setTextSize(COMPLEX_UNIT_PX, scaleWidth(12));
            ViewUtils3.setMargins(textLatestSalesTitle, scaleHeight(12), 0, scaleHeight(12), 0);
            ViewUtils3.setMargins(textNoLatestSales, scaleHeight(12), 0, scaleHeight(12), 0);
            ViewUtils3.setMargins(layoutLatestSales, scaleHeight(12), scaleHeight(6), scaleHeight(12), 0);

            textPriceRangeTitle.setTextSize(COMPLEX_UNIT_PX, scaleWidth(12));
            textPriceRange.setTextSize(COMPLEX_UNIT_PX, scaleWidth(14));
            ViewUtils3.setMargins(textPriceRangeTitle, scaleHeight(12), 0, scaleHeight(12), 0);
            ViewUtils3.setMargins(textPriceRange, scaleHeight(12), scaleHeight(6), scaleHeight(12), 0);

        }
    }

    /**
     * Null-safe, because setData accepts a null listener.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onRefreshed();
        }
    }

    /**
     * Target of the runnable that setContainerSize posts, so the sizes are recomputed from the new
     * container height.
     */
    private void relayoutSizes() {
        applySizes();
    }

    /**
     * Returns null when the stat group is missing, and the group's default value otherwise, with a
     * missing default replaced by 0. For example, an absent "Player_Pace" group gives null, and a
     * group without a default gives 0.
     */
    private Integer getStatValue(LookupTable stat) {
        if (stat == null) {
            return null;
        }
        return defaultIfNull(stat.getDefaultValue());
    }

    private Integer defaultIfNull(Integer stat) {
        return stat == null ? defaultValue : stat;
    }

    /**
     * Maps the platform string case-insensitively to a drawable: "PS", "XB", "PC" or "STADIA".
     * Anything else returns -1, which updatePlatformIcons treats as no icon.
     */
    private int getPlatformIcon() {
        String platform = FbApplication.getInstance().updateTimestamp();
        if (platform.equalsIgnoreCase("PS")) {
            return R.drawable.ic_playstation_colored;
        } else if (platform.equalsIgnoreCase("XB")) {
            return R.drawable.ic_xbox_colored;
        } else if (platform.equalsIgnoreCase("PC")) {
            return R.drawable.ic_pc_colored;
        } else if (platform.equalsIgnoreCase("STADIA")) {
            return R.drawable.ic_stadia_logo;
        } else {
            return -1;
        }
    }

    /**
     * Reads index 0 of AttrIds.snapshotViewAttrs as an integer, with 426 when it is absent, so a
     * view declared without the attribute uses the price layout. The TypedArray is recycled right
     * away, as the platform requires.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.snapshotViewAttrs, 0, 0);
        viewType = a.getInt(0, 426);
        a.recycle();
    }

    /**
     * Reads one attribute such as "Acceleration" from a stat group. A missing group gives null
     * without calling get, and a missing attribute gives whatever the group's get returns.
     */
    private Integer getStatAttr(LookupTable stat, String attributeCode) {
        if (stat == null) {
            return null;
        }
        return stat.get(attributeCode);
    }

    /**
     * Sizes for a main stat row: two text sizes in scaleWidth units, followed by spacing values in
     * scaleHeight units, some fixed at 0. addStatViews calls it after the view is added to its
     * column.
     */
    private void setMainStatViewSizes(MainStatView statView) {
        statView.applyStyle(
                scaleWidth(14),
                scaleWidth(14),
                scaleHeight(8),
                0,
                scaleHeight(8),
                scaleHeight(4),
                scaleHeight(1),
                scaleHeight(1),
                scaleHeight(1),
                scaleHeight(1),
                scaleHeight(1),
                scaleHeight(5),
                scaleHeight(6)
        );
    }

    /**
     * Sizes for a regular stat row: two 11-unit text sizes, vertical spacing of 8 units, and the
     * primary dark text colour.
     */
    private void setRegularStatViewSizes(RegularStatView statView) {
        statView.setStyle(
                scaleWidth(11),
                scaleWidth(11),
                scaleHeight(8),
                0,
                scaleHeight(8),
                0,
                FbApplication.getInstance().getColorRes(R.color.text_primary_dark_new)
        );
    }

    /**
     * Clears both columns and then places the items in list order, alternating left, right, left,
     * and so on. For example, [Pace, Shooting, Acceleration, Positioning] puts Pace and
     * Acceleration on the left and the other two on the right. Blank items from createEmptyStat
     * are RegularStatsListItem, so they also take a slot.
     */
    private void addStatViews(List<Countable> stats) {
        layoutStatsLeft.removeAllViews();
        layoutStatsRight.removeAllViews();
        // Stat items alternate between the left and right columns, starting on the left
        boolean left = true;
        for (Countable countable : stats) {
            if (countable instanceof MainStatsListItem) {
                MainStatsListItem statsListItem = (MainStatsListItem) countable;
                MainStatView statView;
                if (left) {
                    statView = new MainStatView(layoutStatsLeft.getContext());
                    // Frames on values are switched off for every main stat on the snapshot, in
                    // both columns.
                    statView.setValuesHaveFrames(false);
                    statView.setData(statsListItem);
                    layoutStatsLeft.addView(statView);
                    setMainStatViewSizes(statView);
                } else {
                    statView = new MainStatView(layoutStatsRight.getContext());
                    statView.setValuesHaveFrames(false);
                    statView.setData(statsListItem);
                    layoutStatsRight.addView(statView);
                    setMainStatViewSizes(statView);
                }
            } else if (countable instanceof RegularStatsListItem) {
                RegularStatsListItem statsListItem = (RegularStatsListItem) countable;
                RegularStatView statView;
                if (left) {
                    statView = new RegularStatView(layoutStatsLeft.getContext());
                    statView.setData(statsListItem);
                    layoutStatsLeft.addView(statView);
                    setRegularStatViewSizes(statView);
                } else {
                    statView = new RegularStatView(layoutStatsRight.getContext());
                    statView.setData(statsListItem);
                    layoutStatsRight.addView(statView);
                    setRegularStatViewSizes(statView);
                }
            } else {
                // An item of any other Countable type is skipped and does not flip the column, so
                // the next item lands in the same column.
                continue;
            }
            // Flipped only after an item has been placed, which keeps strict alternation among the
            // items that are shown.
            left = !left;
        }
    }

    /**
     * Shows the "no latest sales" text when the data, its list or the list is empty. Otherwise it
     * adds one short row per sale and stops once three rows exist.
     */
    private void populateLatestSales(LatestSalesData latestSales) {
        layoutLatestSales.removeAllViews();
        if (latestSales == null || latestSales.getSales() == null || latestSales.getSales().isEmpty()) {
            layoutLatestSales.setVisibility(View.GONE);
            textNoLatestSales.setVisibility(View.VISIBLE);
        } else {
            layoutLatestSales.setVisibility(View.VISIBLE);
            textNoLatestSales.setVisibility(View.GONE);
            for (PriceRecord item : latestSales.getSales()) {
                // The check runs before each add, so at most three rows are shown even when the
                // list is longer.
                if (layoutLatestSales.getChildCount() == 3) {
                    break;
                }
                // Sales whose source is exactly "expired" are skipped and do not count toward the
                // three. A null source counts as a normal sale.
                if (item.getSource() == null || !item.getSource().equals("expired")) {
                    LatestSalesShortView view = new LatestSalesShortView(layoutLatestSales.getContext());
                    view.setData(item);
                    layoutLatestSales.addView(view);
                    // Sizes are applied after addView, as with the stat rows, using 11-unit text
                    // and 12-unit spacing.
                    view.applySizes(scaleWidth(11), scaleHeight(12), scaleHeight(12));
                }
            }
        }
    }

    /**
     * The play style list is built before the support check. When the year is unsupported or the
     * list is null, the method returns without clearing, so rows from an earlier bind stay in
     * place.
     */
    private void populatePlayStyles(PlayerInformationData playerInfo) {
        List<PlayStyleModel> playStyles = PlayerStatsUtil.getPlayStyleModels(PlayerStatsUtil.serializeAllPlaystyles(playerInfo), playerInfo.getYear());
        if (!ViewUtils3.supportsPlayStyles(playerInfo.getYear()) || playStyles == null) {
            return;
        }
        layoutPlayStyles1.removeAllViews();
        layoutPlayStyles2.removeAllViews();
        // Shows at most 14 play styles: indexes 0–6 go to the first row and 7–13 to the second.
        // With 9 styles, the first row gets 7 and the second gets 2.
        for (int index = 0; index < playStyles.size() && index < 14; index++) {
            ViewGroup parent = index < 7 ? layoutPlayStyles1 : layoutPlayStyles2;
            PlayStyleView view = new PlayStyleView(parent.getContext());
            view.hideText();
            view.setIconSizePx(scaleHeight(22));
            view.setPlayStyle(playStyles.get(index), playerInfo.getYear());
            parent.addView(view);
        }
    }

    /**
     * Formats min and max with English grouping and no decimals, joined by two spaces, a dash and
     * two spaces. A min of 10000 and a max of 150000 display as "10,000  -  150,000".
     */
    private void updatePriceRange(PlayerInformationData playerInfo) {
        if (playerInfo == null) {
            return;
        }
        textPriceRange.setText(String.format(Locale.ENGLISH, "%,.0f  -  %,.0f", ViewUtils3.toFloat(playerInfo.getMinPrice()), ViewUtils3.toFloat(playerInfo.getMaxPrice())));
    }

    /**
     * Needs a non-null playerInfo, because the trend and price getters are called on it without a
     * check. bindData ensures that before calling.
     */
    private void updatePriceTrend(PlayerInformationData playerInfo) {
        if (playerInfo.getPriceTrend() != null) {
            // Positive styling needs isPositive to be non-null and true and the text to be
            // non-null. The next branch needs false and non-null text. Any other combination, such
            // as text missing, falls through to the neutral styling below.
            if (playerInfo.getPriceTrend().isPositive() != null && playerInfo.getPriceTrend().getText() != null && playerInfo.getPriceTrend().isPositive()) {
                textPriceTrend.setText(playerInfo.getPriceTrend().getText());
                textPriceTrend.setTextColor(FbApplication.getInstance().getColorRes(R.color.positive));
                imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableRes(R.drawable.ic_price_trend_positive));
                viewPriceTrend.setBackground(FbApplication.getInstance().getDrawableRes(R.drawable.snapshot_trend_positive_bg));
            } else if (playerInfo.getPriceTrend().isPositive() != null && playerInfo.getPriceTrend().getText() != null && !playerInfo.getPriceTrend().isPositive()) {
                textPriceTrend.setText(playerInfo.getPriceTrend().getText());
                textPriceTrend.setTextColor(FbApplication.getInstance().getColorRes(R.color.negative));
                imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableRes(R.drawable.ic_price_trend_negative));
                viewPriceTrend.setBackground(FbApplication.getInstance().getDrawableRes(R.drawable.snapshot_trend_negative_bg));
            } else {
                textPriceTrend.setText(FbApplication.getInstance().getResString(R.string.player_price_trend_neutral));
                textPriceTrend.setTextColor(FbApplication.getInstance().getColorRes(R.color.price_trend_color));
                imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableRes(R.drawable.ic_price_trend_neutral));
                // A null background removes the coloured trend backdrop left by a previous
                // positive or negative bind.
                viewPriceTrend.setBackground(null);
            }
        } else {
            textPriceTrend.setText(FbApplication.getInstance().getResString(R.string.player_price_trend_neutral));
            textPriceTrend.setTextColor(FbApplication.getInstance().getColorRes(R.color.price_trend_color));
            imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableRes(R.drawable.ic_price_trend_neutral));
            viewPriceTrend.setBackground(null);
        }

        // The five platform prices are shifted by one slot: lcPrice fills the main price, and
        // lcPrice2 to lcPrice5 fill prices 1 to 4.
        String platformPrice1 = playerInfo.getLcPrice();
        String platformPrice2 = playerInfo.getLcPrice2();
        String platformPrice3 = playerInfo.getLcPrice3();
        String platformPrice4 = playerInfo.getLcPrice4();
        String platformPrice5 = playerInfo.getLcPrice5();

        // A missing price becomes "0" first and is then formatted, so the text shows
        // PriceFormatter's output for 0 rather than staying blank.
        mainPriceTextView.setText(formatPrice(nonNullValue(platformPrice1)));
        price1TextView.setText(formatPrice(nonNullValue(platformPrice2)));
        price2TextView.setText(formatPrice(nonNullValue(platformPrice3)));
        price3TextView.setText(formatPrice(nonNullValue(platformPrice4)));
        price4TextView.setText(formatPrice(nonNullValue(platformPrice5)));
    }

    /**
     * Rebuilds the roles row with one view per entry of getRolesPerPosition, using 9-unit text. A
     * null list leaves the row empty after clearing.
     */
    private void populateRoles(PlayerInformationData playerInfo) {
        layoutRoles.removeAllViews();
        if (playerInfo.getRolesPerPosition() != null) {
            for (PositionRole positionRole : playerInfo.getRolesPerPosition()) {
                PositionRolesView view = new PositionRolesView(layoutRoles.getContext());
                view.showRoles(positionRole, scaleWidth(9));
                layoutRoles.addView(view);
            }
        }
    }

    /**
     * Posting defers the bind to viewPlayerCard's message queue, so setData returns before any
     * view is filled. Each setData queues its own bind, and each bind reads the fields as they are
     * when it runs.
     */
    private void scheduleBind() {
        viewPlayerCard.post(this::bindData);
    }

    /**
     * Read only inside bindData, so it takes effect at the next bind, including one already posted
     * but not yet run.
     */
    public void setCustomBgUrl(String customBgUrl) {
        this.customBgUrl = customBgUrl;
    }

    /**
     * Builds the stat items in an order made for addStatViews' left/right alternation and then
     * hands them over. A null playerInfo returns before the columns are cleared.
     */
    public void buildStats(PlayerInformationData playerInfo) {
        if (playerInfo == null) {
            return;
        }
        useNt = PreferencesManager.isStatsLanguage();
        List<Countable> stats = new ArrayList<>();

        // Each Main and Alt pair is read from the same group name, so both values passed to each
        // list item come from the same lookup.
        LookupTable paceMain = playerInfo.getStatGroupByName("Player_Pace");
        LookupTable paceAlt = playerInfo.getStatGroupByName("Player_Pace");
        LookupTable dribblingMain = playerInfo.getStatGroupByName("Player_Dribbling");
        LookupTable dribblingAlt = playerInfo.getStatGroupByName("Player_Dribbling");
        LookupTable shootingMain = playerInfo.getStatGroupByName("Player_Shooting");
        LookupTable shootingAlt = playerInfo.getStatGroupByName("Player_Shooting");
        LookupTable defendingMain = playerInfo.getStatGroupByName("Player_Defending");
        LookupTable defendingAlt = playerInfo.getStatGroupByName("Player_Defending");
        LookupTable passingMain = playerInfo.getStatGroupByName("Player_Passing");
        LookupTable passingAlt = playerInfo.getStatGroupByName("Player_Passing");
        LookupTable physicalityMain = playerInfo.getStatGroupByName("Player_Heading");
        LookupTable physicalityAlt = playerInfo.getStatGroupByName("Player_Heading");

        // Goalkeeper branch: the six main items alternate left and right. Acceleration then goes
        // left, a blank goes right, and sprint speed goes left, so the right column ends one row
        // shorter.
        if ("GK".equalsIgnoreCase(playerInfo.getPlayerPosition())) {
            stats.add(new MainStatsListItem(getStatLabel("stat_diving", R.string.stat_diving_nt), getStatValue(paceMain), getStatValue(paceAlt), false));
            stats.add(new MainStatsListItem(getStatLabel("stat_handling", R.string.stat_handling_nt), getStatValue(shootingMain), getStatValue(shootingAlt), false));
            stats.add(new MainStatsListItem(getStatLabel("stat_kicking", R.string.stat_kicking), getStatValue(passingMain), getStatValue(passingAlt), false));
            stats.add(new MainStatsListItem(getStatLabel("stat_reflexes", R.string.stat_reflexes), getStatValue(dribblingMain), getStatValue(dribblingAlt), false));
            stats.add(new MainStatsListItem(getStatLabel("stat_speed", R.string.stat_speed), getStatValue(defendingMain), getStatValue(defendingAlt), false));
            stats.add(new MainStatsListItem(getStatLabel("stat_positioning", R.string.stat_positioning), getStatValue(physicalityMain), getStatValue(physicalityAlt), false));

            stats.add(new RegularStatsListItem(getStatLabel("stat_acceleration", R.string.stat_acceleration), getStatAttr(defendingMain, "Acceleration"),
                    getStatAttr(defendingAlt, "Acceleration")));
            stats.add(createEmptyStat());
            stats.add(new RegularStatsListItem(getStatLabel("stat_sprint_speed", R.string.stat_sprint_speed), getStatAttr(defendingMain, "Sprintspeed"),
                    getStatAttr(defendingAlt, "Sprintspeed")));
        } else {
            // Outfield branch, laid out as pairs of columns. The left column holds pace with 2
            // sub-stats and 4 blanks, and the right holds shooting with 5 sub-stats, so both
            // columns reach 7 rows before passing and dribbling start together.
            stats.add(new MainStatsListItem(getStatLabel("stat_pace", R.string.stat_pace), getStatValue(paceMain), getStatValue(paceAlt), false));
            stats.add(new MainStatsListItem(getStatLabel("stat_shooting", R.string.stat_shooting), getStatValue(shootingMain), getStatValue(shootingAlt), false));

            stats.add(new RegularStatsListItem(getStatLabel("stat_acceleration", R.string.stat_acceleration), getStatAttr(paceMain, "Acceleration"),
                    getStatAttr(paceAlt, "Acceleration")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_positioning", R.string.stat_positioning), getStatAttr(shootingMain, "Positioning"),
                    getStatAttr(shootingAlt, "Positioning")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_sprint_speed", R.string.stat_sprint_speed), getStatAttr(paceMain, "Sprintspeed"),
                    getStatAttr(paceAlt, "Sprintspeed")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_finishing", R.string.stat_finishing), getStatAttr(shootingMain, "Finishing"),
                    getStatAttr(shootingAlt, "Finishing")));

            stats.add(createEmptyStat());
            stats.add(new RegularStatsListItem(getStatLabel("stat_shot_power", R.string.stat_shot_power), getStatAttr(shootingMain, "Shotpower"),
                    getStatAttr(shootingAlt, "Shotpower")));
            stats.add(createEmptyStat());
            stats.add(new RegularStatsListItem(getStatLabel("stat_long_shots", R.string.stat_long_shots), getStatAttr(shootingMain, "Longshotsaccuracy"),
                    getStatAttr(shootingAlt, "Longshotsaccuracy")));
            stats.add(createEmptyStat());
            stats.add(new RegularStatsListItem(getStatLabel("stat_volleys", R.string.stat_volleys), getStatAttr(shootingMain, "Volleys"),
                    getStatAttr(shootingAlt, "Volleys")));
            stats.add(createEmptyStat());
            stats.add(new RegularStatsListItem(getStatLabel("stat_penalties", R.string.stat_penalties), getStatAttr(shootingMain, "Penalties"),
                    getStatAttr(shootingAlt, "Penalties")));

            // Passing goes left and dribbling goes right, followed by five pairs of sub-stats, so
            // these two columns stay even without blanks.
            stats.add(new MainStatsListItem(getStatLabel("stat_passing", R.string.stat_passing), getStatValue(passingMain), getStatValue(passingAlt), true));
            stats.add(new MainStatsListItem(getStatLabel("stat_dribbling", R.string.stat_dribbling), getStatValue(dribblingMain), getStatValue(dribblingAlt), true));

            stats.add(new RegularStatsListItem(getStatLabel("stat_vision", R.string.stat_vision), getStatAttr(passingMain, "Vision"),
                    getStatAttr(passingAlt, "Vision")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_agility", R.string.stat_agility), getStatAttr(dribblingMain, "Agility"),
                    getStatAttr(dribblingAlt, "Agility")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_crossing", R.string.stat_crossing), getStatAttr(passingMain, "Crossing"),
                    getStatAttr(passingAlt, "Crossing")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_balance", R.string.stat_balance), getStatAttr(dribblingMain, "Balance"),
                    getStatAttr(dribblingAlt, "Balance")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_fk_accuracy", R.string.stat_fk_accuracy), getStatAttr(passingMain, "Freekickaccuracy"),
                    getStatAttr(passingAlt, "Freekickaccuracy")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_reactions", R.string.stat_reactions), getStatAttr(dribblingMain, "Reactions"),
                    getStatAttr(dribblingAlt, "Reactions")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_short_passing", R.string.stat_short_passing), getStatAttr(passingMain, "Shortpassing"),
                    getStatAttr(passingAlt, "Shortpassing")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_ball_control", R.string.stat_ball_control), getStatAttr(dribblingMain, "Ballcontrol"),
                    getStatAttr(dribblingAlt, "Ballcontrol")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_long_passing", R.string.stat_long_passing), getStatAttr(passingMain, "Longpassing"),
                    getStatAttr(passingAlt, "Longpassing")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_dribbling", R.string.stat_dribbling), getStatAttr(dribblingMain, "Dribbling"),
                    getStatAttr(dribblingAlt, "Dribbling")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_curve", R.string.stat_curve), getStatAttr(passingMain, "Curve"),
                    getStatAttr(passingAlt, "Curve")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_composure", R.string.stat_composure), getStatAttr(dribblingMain, "Composure"),
                    getStatAttr(dribblingAlt, "Composure")));

            // Defending goes left and physicality right. Defending has five sub-stats against
            // physicality's four, so the closing blank evens the right column.
            stats.add(new MainStatsListItem(getStatLabel("stat_defending", R.string.stat_defending), getStatValue(defendingMain), getStatValue(defendingAlt), true));
            stats.add(new MainStatsListItem(getStatLabel("stat_physicality", R.string.stat_physicality), getStatValue(physicalityMain), getStatValue(physicalityAlt), true));

            stats.add(new RegularStatsListItem(getStatLabel("stat_interceptions", R.string.stat_interceptions), getStatAttr(defendingMain, "Interceptions"),
                    getStatAttr(defendingAlt, "Interceptions")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_jumping", R.string.stat_jumping), getStatAttr(physicalityMain, "Jumping"),
                    getStatAttr(physicalityAlt, "Jumping")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_heading_accuracy", R.string.stat_heading_accuracy), getStatAttr(defendingMain, "Headingaccuracy"),
                    getStatAttr(defendingAlt, "Headingaccuracy")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_stamina", R.string.stat_stamina), getStatAttr(physicalityMain, "Stamina"),
                    getStatAttr(physicalityAlt, "Stamina")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_marking", R.string.stat_marking), getStatAttr(defendingMain, "Marking"),
                    getStatAttr(defendingAlt, "Marking")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_strength", R.string.stat_strength), getStatAttr(physicalityMain, "Strength"),
                    getStatAttr(physicalityAlt, "Strength")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_standing_tackle", R.string.stat_standing_tackle), getStatAttr(defendingMain, "Standingtackle"),
                    getStatAttr(defendingAlt, "Standingtackle")));
            stats.add(new RegularStatsListItem(getStatLabel("stat_aggression", R.string.stat_aggression), getStatAttr(physicalityMain, "Aggression"),
                    getStatAttr(physicalityAlt, "Aggression")));

            stats.add(new RegularStatsListItem(getStatLabel("stat_sliding_tackle", R.string.stat_sliding_tackle), getStatAttr(defendingMain, "Slidingtackle"),
                    getStatAttr(defendingAlt, "Slidingtackle")));
            // Lands in the right column, next to sliding tackle on the left.
            stats.add(createEmptyStat());
        }
        addStatViews(stats);
    }

    /**
     * Resizes the container and then posts relayoutSizes on viewPlayerCard, so every scaled size
     * is recomputed from the container's height when that runnable runs, rather than inside this
     * call.
     */
    public void setContainerSize(int width, int height) {
        ViewUtils3.setWidth(container, width);
        ViewUtils3.setHeight(container, height);
        viewPlayerCard.post(this::relayoutSizes);
    }

    public PlayerInformationData getPlayerInformationData() {
        return playerInfo;
    }

    /**
     * Only changes which branches applySizes and bindData take. The layout inflated in the
     * constructor stays as it was.
     */
    public void setType(int type) {
        this.viewType = type;
    }

    /**
     * Stores every input and schedules a bind. Nothing is drawn until the posted bindData runs.
     * headerHeight is kept as the replacement image for the price group, and titleText becomes
     * sbcFlag.
     */
    public void setData(PlayerInformationData powerUpData, LatestSalesData latestSalesData,
                        ChemStyle cardContext, int cardWidth, int cardHeight, Bitmap headerHeight, boolean titleText, RefreshListener listener) {
        this.playerInfo = powerUpData;
        this.latestSales = latestSalesData;
        this.cardContext = cardContext;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.customBitmap = headerHeight;
        this.sbcFlag = titleText;
        this.listener = listener;
        scheduleBind();
    }

    /**
     * Does nothing until setData has supplied player data. The steps run in order: background,
     * card extras and meta rating, then the card itself, then accelerate, play styles and roles,
     * then the mode-specific part, and finally the listener is posted.
     */
    private void bindData() {
        if (playerInfo == null) {
            return;
        }

        // A custom URL replaces the bundled background image every time it is set. Otherwise the
        // bundled "snapshot_bg" bitmap is used.
        if (customBgUrl != null) {
            ViewUtils3.loadImage(customBgUrl, imageBg);
        } else {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmap("snapshot_bg"));
        }

        // The card's extra info follows the year's play-style support, and applyAdditionalInfo
        // runs only when it is switched on.
        if (ViewUtils3.supportsPlayStyles(playerInfo.getYear())) {
            ViewUtils3.applyAdditionalInfo(viewPlayerCard, playerInfo);
            viewPlayerCard.setShowAdditionalInfo(true);
        } else {
            viewPlayerCard.setShowAdditionalInfo(false);
        }

        // Uses only the first entry of getRenvevanRatings, formatted to one decimal place: a
        // rating of 87.25 displays as "87.3" with standard half-up rounding. An unsupported year,
        // a null list or an empty list clears the meta rating.
        if (ViewUtils3.supportsMetaRating(playerInfo.getYear())) {
            if (playerInfo.getRenvevanRatings() != null && !playerInfo.getRenvevanRatings().isEmpty()) {
                PathStat rating = playerInfo.getRenvevanRatings().get(0);
                viewPlayerCard.setAdditionalInfoMetaRating(ViewUtils3.formatNumber(rating.getRating(), "%.1f"));
            } else {
                viewPlayerCard.setAdditionalInfoMetaRating(null);
            }
        } else {
            viewPlayerCard.setAdditionalInfoMetaRating(null);
        }

        ViewUtils3.bindPlayerCard(viewPlayerCard, playerInfo, null, cardContext, cardWidth, cardHeight, false, false, false, true, false, 975, false);
        // The accelerate group is shown only for supported years. Its rounded badge uses a 4-unit
        // corner size that depends on the container height.
        if (ViewUtils3.supportsAccelerate(playerInfo.getYear())) {
            groupAccelerate.setVisibility(View.VISIBLE);
            AccelerateHelper.bindCardViewRounded(imageAccelerate, textAccelerate, cardContext, playerInfo, scaleHeight(4));
        } else {
            groupAccelerate.setVisibility(View.GONE);
        }

        populatePlayStyles(playerInfo);
        populateRoles(playerInfo);

        // Price mode. A totwBaseIndex of 484 or 24 always replaces the price group with
        // customBitmap. SBC price types do the same only when sbcFlag is set. Every other case
        // fills platform, trend, latest sales and range.
        if (viewType == 426) {
            if (playerInfo.getTotwBaseIndex() == 484 || playerInfo.getTotwBaseIndex() == 24) {
                groupPrice.setVisibility(View.GONE);
                imagePrice.setImageBitmap(customBitmap);
            } else if (playerInfo.getPriceType().equals("sbc") || playerInfo.getPriceType().equals("sbc_market")) {
                if (sbcFlag) {
                    groupPrice.setVisibility(View.GONE);
                    imagePrice.setImageBitmap(customBitmap);
                } else {
                    groupPrice.setVisibility(View.VISIBLE);
                    updatePlatformIcons();
                    updatePriceTrend(playerInfo);
                    populateLatestSales(latestSales);
                    updatePriceRange(playerInfo);
                }
            } else {
                groupPrice.setVisibility(View.VISIBLE);
                updatePlatformIcons();
                updatePriceTrend(playerInfo);
                populateLatestSales(latestSales);
                updatePriceRange(playerInfo);
            }

            // The snapshot time is stamped in every price-mode case, including the ones where the
            // price group is hidden.
            updateSnapshotTime();
        } else if (viewType == 4) {
            buildStats(playerInfo);
        }
        // Posting puts the listener callback behind work already queued on viewPlayerCard, so it
        // runs after bindData returns rather than during it. An early return when playerInfo is
        // null skips this, so no callback comes from that bind.
        viewPlayerCard.post(this::notifyListener);
    }

    /**
     * Called once per bind that got past the null check on playerInfo.
     */
    public interface RefreshListener {
        void onRefreshed();
    }
}
