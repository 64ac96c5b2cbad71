/*
 * Computes a player's acceleration category label and shows it on a card, and builds the
 * chemistry-style pickers grouped by those categories. getAccelerateLabel picks one of three
 * threshold tables by card year. Each table falls back to localizeAccelerateType for the stored
 * type when no chemistry style applies or the position is GK. bindCardView and loadCardBackground
 * work as a pair: bindCardView sets the label, and when it has no bitmap or the bitmap's key no
 * longer matches the player, loadCardBackground finds one and calls bindCardView again with it.
 * The split methods bucket AccelerateRecords of one position by type, and the height methods size
 * sections from item counts at three items per row.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryStyleGridView;
import com.renvevan.common.ui.ChemistryStyleView;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.ChemStyleResetItem;

public class AccelerateHelper {
    /**
     * Rewrites each record's type in place, turning spaces and "%20" into underscores. For
     * example, "Mostly Explosive" becomes "Mostly_Explosive", the form that localizeAccelerateType
     * and the split methods compare against. Records with a null type are left alone, the same
     * list object is returned, and null comes back as null.
     */
    public static List<AccelerateRecord> sanitizeNames(List<AccelerateRecord> accelerateRecords) {
        if (accelerateRecords == null) return accelerateRecords;
        for (AccelerateRecord record : accelerateRecords) {
            if (record.getType() != null) {
                record.setType(record.getType().replace(" ", "_").replace("%20", "_"));
            }
        }
        return accelerateRecords;
    }

    /**
     * Cuts a fixed-proportion strip out of the full card image, centred at 50% of the width and
     * 66.7% of the height, with half-sizes of 9.32% of the width and 1.78% of the height. For a
     * 1000x1200 source the centre is (500, 800) and the half-sizes are 93 and 21, so the result is
     * the 186x42 region starting at (407, 779).
     */
    private static Bitmap cropCardFace(Bitmap source) {
        if (source == null) return null;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int startX = Math.round(0.5f * sourceWidth);
        int startY = Math.round(0.667f * sourceHeight);
        int halfCropWidth = Math.round(0.0932f * sourceWidth);
        int halfCropHeight = Math.round(0.0178f * sourceHeight);
        try {
            return Bitmap.createBitmap(source, startX - halfCropWidth, startY - halfCropHeight, 2 * halfCropWidth, 2 * halfCropHeight);
        } catch (java.lang.Exception e) {
            return null;
        }
    }

    /**
     * Uses the same centre as cropCardFace, but the window matches the target view's size, with
     * each dimension rounded to an even count: a 101x60 view gives half-sizes 51 and 30 and a
     * 102x60 crop. A view still at 0x0, or one too large for the source around that centre, makes
     * createBitmap throw, so null is returned.
     */
    private static Bitmap cropCardSizedFace(Bitmap source, int imageWidth, int imageHeight) {
        if (source == null) return null;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int startX = Math.round(0.5f * sourceWidth);
        int startY = Math.round(0.667f * sourceHeight);
        int halfCropWidth = Math.round(0.5f * imageWidth);
        int halfCropHeight = Math.round(0.5f * imageHeight);
        try {
            return Bitmap.createBitmap(source, startX - halfCropWidth, startY - halfCropHeight, 2 * halfCropWidth, 2 * halfCropHeight);
        } catch (java.lang.Exception e) {
            return null;
        }
    }

    // Package-level access to the view-sized crop for CardBitmapCallback
    static Bitmap cropToViewSize(Bitmap source, int imageWidth, int imageHeight) {
        return cropCardSizedFace(source, imageWidth, imageHeight);
    }


    /**
     * Chooses the rule set by card year: 26 and later use the modern table, 24 and 25 the middle
     * one, and anything lower the legacy one. The year comes from the player when one is given,
     * even if that year is null. RenvevanUrls.getVersion() is used only for a null player, and
     * every table then returns the controlled label anyway.
     */
    public static String getAccelerateLabel(PlayerInformationData player, boolean evolution) {
        String year = RenvevanUrls.getVersion();
        if (player != null) {
            year = player.getYear();
        }
        if (ViewUtils3.parseIntSafe(year) >= 26) {
            return getAccelerateLabelModern(player, evolution);
        } else if (ViewUtils3.parseIntSafe(year) >= 24) {
            return getAccelerateLabelMid(player, evolution);
        }
        return getAccelerateLabelLegacy(player, evolution);
    }

    /**
     * Used below year 24. Besides the explosive rule noted below, lengthy needs strength at least
     * 65, strength ahead of agility by 14 or more, acceleration at least 55 and height at least
     * 174; everything else is controlled. The two gaps point opposite ways, so only one rule can
     * match: agility 80, strength 60, acceleration 78 and height 172 give explosive.
     */
    public static String getAccelerateLabelLegacy(PlayerInformationData player, boolean evolution) {
        if (player == null) return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
        // Without a chemistry style (bindCardView passes evolution as chemStyle != null), or for a
        // GK, the stored type is only localized, not recomputed from stats.
        if (!evolution || "GK".equalsIgnoreCase(player.getPlayerPosition())) {
            return localizeAccelerateType(player.getAcceleRate());
        }

        // Acceleration comes from the Player_Pace groups, Agility from Player_Dribbling and
        // Strength from Player_Heading. Each is read as a styled and a plain group, and both are
        // passed with the attribute name to ViewUtils3.computeStatValue.
        LookupTable accelerationStyle = player.getStyledStatGroup("Player_Pace");
        LookupTable acceleration = player.getStatGroupByName("Player_Pace");
        LookupTable agilityStyle = player.getStyledStatGroup("Player_Dribbling");
        LookupTable agility = player.getStatGroupByName("Player_Dribbling");
        LookupTable strengthStyle = player.getStyledStatGroup("Player_Heading");
        LookupTable strength = player.getStatGroupByName("Player_Heading");

        int agilityValue = ViewUtils3.computeStatValue(agility, agilityStyle, "Agility");
        int strengthValue = ViewUtils3.computeStatValue(strength, strengthStyle, "Strength");
        int accelerationValue = ViewUtils3.computeStatValue(acceleration, accelerationStyle, "Acceleration");
        int height = player.getPlayerHeightValue();

        // explosive: agility at least 65, agility - strength >= 15, accel >= 74, height <= 180
        if (agilityValue >= 65 && (agilityValue - strengthValue) >= 15 && accelerationValue >= 74 && height <= 180) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_explosive);
        } else if (strengthValue >= 65 && (strengthValue - agilityValue) >= 14 && accelerationValue >= 55 && height >= 174) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_lengthy);
        }

        return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
    }

    /**
     * Six tiers for years 24 and 25, tested strongest first. The explosive family (explosive,
     * mostly explosive, controlled explosive) relaxes its agility, gap, acceleration and
     * height-cap thresholds step by step, and the lengthy family does the same with strength and a
     * height floor. The first tier met wins: agility 72, strength 58, acceleration 82 and height
     * 180 miss explosive (agility under 80) and land on mostly explosive. The families need
     * opposite gaps of at least 4, so they never both match.
     */
    public static String getAccelerateLabelMid(PlayerInformationData player, boolean evolution) {
        if (player == null) return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
        if (!evolution || "GK".equalsIgnoreCase(player.getPlayerPosition())) {
            return localizeAccelerateType(player.getAcceleRate());
        }

        LookupTable accelerationStyle = player.getStyledStatGroup("Player_Pace");
        LookupTable acceleration = player.getStatGroupByName("Player_Pace");
        LookupTable agilityStyle = player.getStyledStatGroup("Player_Dribbling");
        LookupTable agility = player.getStatGroupByName("Player_Dribbling");
        LookupTable strengthStyle = player.getStyledStatGroup("Player_Heading");
        LookupTable strength = player.getStatGroupByName("Player_Heading");

        int height = player.getPlayerHeightValue();
        int agilityValue = ViewUtils3.computeStatValue(agility, agilityStyle, "Agility");
        int strengthValue = ViewUtils3.computeStatValue(strength, strengthStyle, "Strength");
        int accelerationValue = ViewUtils3.computeStatValue(acceleration, accelerationStyle, "Acceleration");

        if (agilityValue >= 80 && (agilityValue - strengthValue) >= 20 && accelerationValue >= 80 && height <= 175) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_explosive);
        } else if (agilityValue >= 70 && (agilityValue - strengthValue) >= 12 && accelerationValue >= 80 && height <= 182) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_mostly_explosive);
        } else if (agilityValue >= 65 && (agilityValue - strengthValue) >= 4 && accelerationValue >= 70 && height <= 182) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled_explosive);
        } else if (strengthValue >= 80 && (strengthValue - agilityValue) >= 20 && accelerationValue >= 55 && height >= 188) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_lengthy);
        } else if (strengthValue >= 75 && (strengthValue - agilityValue) >= 12 && accelerationValue >= 55 && height >= 183) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_mostly_lengthy);
        } else if (strengthValue >= 65 && (strengthValue - agilityValue) >= 4 && accelerationValue >= 40 && height >= 181) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled_lengthy);
        }

        return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
    }

    /**
     * Two outcomes for years 26 on, with height limits that depend on gender. Explosive needs
     * agility at least 65, a lead of 10 over strength, acceleration at least 80 and height at most
     * 183, or at most 164 for "w". Lengthy needs strength at least 65, a lead of 4 over agility,
     * acceleration at least 40 and height at least 185, or 165 for "w". Agility 70, strength 55,
     * acceleration 85 and height 170 give explosive for anyone not marked "w" and controlled for
     * "w".
     */
    public static String getAccelerateLabelModern(PlayerInformationData player, boolean evolution) {
        if (player == null) return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
        if (!evolution || "GK".equalsIgnoreCase(player.getPlayerPosition())) {
            return localizeAccelerateType(player.getAcceleRate());
        }

        LookupTable accelerationStyle = player.getStyledStatGroup("Player_Pace");
        LookupTable acceleration = player.getStatGroupByName("Player_Pace");
        LookupTable agilityStyle = player.getStyledStatGroup("Player_Dribbling");
        LookupTable agility = player.getStatGroupByName("Player_Dribbling");
        LookupTable strengthStyle = player.getStyledStatGroup("Player_Heading");
        LookupTable strength = player.getStatGroupByName("Player_Heading");

        int height = player.getPlayerHeightValue();
        int agilityValue = ViewUtils3.computeStatValue(agility, agilityStyle, "Agility");
        int strengthValue = ViewUtils3.computeStatValue(strength, strengthStyle, "Strength");
        int accelerationValue = ViewUtils3.computeStatValue(acceleration, accelerationStyle, "Acceleration");
        // A gender equal to "w" in any case sets the flag; a null or any other gender takes the
        // non-"w" limits.
        int isFemale = player.getGender() != null && player.getGender().equalsIgnoreCase("w") ? 1 : 0;

        if (agilityValue >= 65 && (agilityValue - strengthValue) >= 10 && accelerationValue >= 80 && height <= 183 && isFemale == 0) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_explosive);
        } else if (agilityValue >= 65 && (agilityValue - strengthValue) >= 10 && accelerationValue >= 80 && height <= 164 && isFemale != 0) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_explosive);
        } else if (strengthValue >= 65 && (strengthValue - agilityValue) >= 4 && accelerationValue >= 40 && height >= 185 && isFemale == 0) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_lengthy);
        } else if (strengthValue >= 65 && (strengthValue - agilityValue) >= 4 && accelerationValue >= 40 && height >= 165 && isFemale != 0) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_lengthy);
        }

        return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
    }

    /**
     * Maps the seven underscore type names, compared ignoring case, to their localized strings.
     * Null gives the controlled text, and any other string is returned unchanged, so a type still
     * holding spaces shows as raw text.
     */
    public static String localizeAccelerateType(String accelerateType) {
        if (accelerateType == null) return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
        if (accelerateType.equalsIgnoreCase("Explosive")) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_explosive);
        }
        if (accelerateType.equalsIgnoreCase("Lengthy")) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_lengthy);
        }
        if (accelerateType.equalsIgnoreCase("Controlled")) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled);
        }
        if (accelerateType.equalsIgnoreCase("Mostly_Lengthy")) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_mostly_lengthy);
        }
        if (accelerateType.equalsIgnoreCase("Mostly_Explosive")) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_mostly_explosive);
        }
        if (accelerateType.equalsIgnoreCase("Controlled_Lengthy")) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled_lengthy);
        }
        if (accelerateType.equalsIgnoreCase("Controlled_Explosive")) {
            return FbApplication.getInstance().getLocalizedString(R.string.accelerate_controlled_explosive);
        }
        return accelerateType;
    }

    /**
     * Cache key for a cropped background, formatted under Locale.ENGLISH: rare type "3", rating
     * "85" and year "24" give key_accelerate_bg_3_85_24, and a null argument appears as the text
     * null.
     */
    private static String formatBackgroundKey(String rareType, String rating, String year) {
        return String.format(Locale.ENGLISH, "key_accelerate_bg_%s_%s_%s", rareType, rating, year);
    }

    /**
     * Fits three items per row, at 40 per row plus 6 between rows, plus 96 of fixed space; an
     * empty or null list gives 48 alone. Seven items make 3 rows: 120 + 12 + 96 = 228.
     */
    public static int computeSingleColumnHeight(List<Countable> list) {
        if (list == null || list.isEmpty()) {
            return 48;
        }
        int positionRows = (int) Math.ceil(list.size() / 3.0);
        int positionHeight = 40 * positionRows;
        if (positionRows >  1) {
            positionHeight += (positionRows - 1) * 6;
        }
        positionHeight += 48 + 48;
        return positionHeight;
    }

    /**
     * Adds one block per non-empty list: 22 for its header, 12 more for each block after the
     * first, 40 per row of three items and 6 between rows. It then removes 12 once when two or
     * more blocks exist and adds 48. Lists of 2 and 4 items give 62 + 120 = 182, then minus 12 and
     * plus 48 for 218. A null array, a zero-length array or one holding only empty lists gives 48.
     */
    public static int computeColumnsHeight(List<Countable>[] lists) {
        if (lists == null || lists.length == 0) {
            return 48;
        }
        int height = 0;
        boolean first = true;
        int nonEmpty = 0;
        for (List<Countable> list : lists) {
            if (list == null || list.isEmpty()) continue;
            height += 22;
            nonEmpty++;
            if (first) {
                first = false;
            } else {
                height += 12; // every section after the first takes 34 in total
            }
            int positionRows = (int) Math.ceil(list.size() / 3.0);
            height += 40 * positionRows;
            if (positionRows > 1) {
                height += (positionRows - 1) * 6;
            }
        }
        if (nonEmpty > 1) {
            height -= 12;
        }
        height += 48;
        return height;
    }

    /**
     * Resolves the background cheapest first: the cropped bitmap under its background key, then
     * the placeholder when the card item is one, then the full card image cached under its URL,
     * and finally an asynchronous download. Each bitmap found is cropped, stored under the
     * background key and handed back to bindCardView with the same cardKey, which now matches and
     * shows it. With no card item for these values nothing is bound.
     */
    private static void loadCardBackground(String rareType, String rating, String year, ImageView imageView, TextView label,
                                           ChemStyle chemStyle, String cardKey, PlayerInformationData data) {
        Bitmap bmp = BitmapCache.getInstance().getBitmap(formatBackgroundKey(rareType, rating, year));
        if (bmp != null) {
            bindCardView(imageView, label, chemStyle, bmp, cardKey, data);
            return;
        }

        CardItem cardItem = FbApplication.getInstance().findCardItem(ViewUtils3.parseIntSafe(rareType), ViewUtils3.parseIntSafe(rating), year);
        if (cardItem == null) return;

        if (cardItem.isPlaceholder()) {
            // The placeholder crop is cached under the background key too, so the next bind for
            // this key stops at the first lookup.
            bmp = cropCardFace(FbApplication.getInstance().getPlaceholderBitmap());
            BitmapCache.getInstance().cacheNonRemote(formatBackgroundKey(rareType, rating, year), bmp);
            if (bmp != null) bindCardView(imageView, label, chemStyle, bmp, cardKey, data);
            return;
        }

        final String imageUrl = RenvevanUrls.cardImageUrl(year, cardItem.getImageId());
        bmp = BitmapCache.getInstance().getBitmap(imageUrl);
        if (bmp != null) {
            bmp = cropCardFace(bmp);
            BitmapCache.getInstance().cacheNonRemote(formatBackgroundKey(rareType, rating, year), bmp);
            if (bmp != null) bindCardView(imageView, label, chemStyle, bmp, cardKey, data);
            return;
        }

        ViewUtils3.loadBitmap(imageUrl, new ViewUtils3.BitmapCallback() {
            @Override public void onBitmapLoaded(Bitmap bitmap) {
                // A failed download shows the cropped placeholder without caching it, so a later
                // bind tries the download again.
                if (bitmap == null) {
                    Bitmap placeholder = cropCardFace(FbApplication.getInstance().getPlaceholderBitmap());
                    if (placeholder != null) bindCardView(imageView, label, chemStyle, placeholder, cardKey, data);
                } else {
                    // The uncropped image is cached under its URL before cropping, so another key
                    // that resolves to the same image URL can crop from cache instead of
                    // downloading.
                    BitmapCache.getInstance().cacheNonRemote(imageUrl, bitmap);
                    bitmap = cropCardFace(bitmap);
                    BitmapCache.getInstance().cacheNonRemote(formatBackgroundKey(rareType, rating, year), bitmap);
                    if (bitmap != null) bindCardView(imageView, label, chemStyle, bitmap, cardKey, data);
                }
            }
        });
    }

    /**
     * Dereferences data at once, so data must be non-null. Cards before year 23 get neither label
     * nor background. Otherwise the label takes the card item's hex colour (black when there is no
     * card item or colour) and the text from getAccelerateLabel, with a non-null chemStyle
     * counting as evolution.
     */
    public static void bindCardView(ImageView imageView, TextView label, ChemStyle chemStyle, Bitmap bmp, String cardKey,
                                    PlayerInformationData data) {
        if (label == null) return;

        // Skip for cards from older than 23 version:
        if (data.getYear() == null || ViewUtils3.parseIntSafe(data.getYear()) < 23) {
            label.setVisibility(View.GONE);
            return;
        }

        label.setVisibility(View.VISIBLE);

        CardItem cardItem = FbApplication.getInstance().findCardItem(ViewUtils3.parseIntSafe(data.getRareType()), ViewUtils3.parseIntSafe(data.getPlayerRating()), data.getYear());
        // The hex string must be in a form Color.parseColor accepts, such as #RRGGBB.
        label.setTextColor(Color.parseColor(cardItem != null && cardItem.getColorInfo() != null ? cardItem.getColorInfo().getHexColor() : "#000000"));
        label.setText(getAccelerateLabel(data, chemStyle != null));

        String correctKey = formatBackgroundKey(data.getRareType(), data.getPlayerRating(), data.getYear());
        // cardKey names the background that bmp was made for. When it differs from the key derived
        // from data, the bitmap is dropped and the right one is loaded.
        if (!ViewUtils3.isSameValue(cardKey, correctKey)) {
            bmp = null;
            cardKey = correctKey;
        }

        // With a bitmap but no imageView nothing more happens; loadCardBackground runs only when
        // there is no bitmap.
        if (imageView != null && bmp != null) {
            imageView.setImageBitmap(bmp);
        } else if (bmp == null) {
            // Passes the corrected key, so the bindCardView call that loadCardBackground makes
            // with the found bitmap passes the key check instead of coming back here.
            loadCardBackground(data.getRareType(), data.getPlayerRating(), data.getYear(), imageView, label, chemStyle, cardKey, data);
        }
    }

    /**
     * Rounded variant without the background-key cache. It sets the label as bindCardView does but
     * stops entirely when no card item is found, and it crops to the ImageView's own size rather
     * than to fixed proportions.
     */
    public static void bindCardViewRounded(ImageView imageView, TextView label, ChemStyle chemStyle,
                                           PlayerInformationData data, final float radius) {
        if (label == null) return;

        // Skip for cards from older than 23 version:
        if (data.getYear() == null || ViewUtils3.parseIntSafe(data.getYear()) < 23) {
            label.setVisibility(View.GONE);
            return;
        } else {
            label.setVisibility(View.VISIBLE);
        }


        final CardItem cardItem = FbApplication.getInstance().findCardItem(ViewUtils3.parseIntSafe(data.getRareType()), ViewUtils3.parseIntSafe(data.getPlayerRating()), data.getYear());
        if (cardItem == null) return;

        label.setTextColor(Color.parseColor(cardItem.getColorInfo() != null ? cardItem.getColorInfo().getHexColor() : "#000000"));
        label.setText(getAccelerateLabel(data, chemStyle != null));

        // The crop reads imageView's width and height, so it runs later from the view's message
        // queue, after layout has had a chance to size the view, rather than at once. imageView
        // must be non-null.
        imageView.post(() -> {
            if (cardItem.isPlaceholder()) {
                final Bitmap cropped = cropCardSizedFace(FbApplication.getInstance().getPlaceholderBitmap(), imageView.getWidth(), imageView.getHeight());
                imageView.setImageBitmap(ViewUtils3.roundCorners(cropped, radius));
                return;
            }
            final String imageUrl = RenvevanUrls.cardImageUrl(data.getYear(), cardItem.getImageId());
            // CardBitmapCallback applies the same view-sized crop and corner rounding to the
            // downloaded image.
            ViewUtils3.loadBitmap(imageUrl, new CardBitmapCallback(imageView, radius));
        });
    }

    /**
     * Passes the active style name to each ChemistryStyleView child so it can update its own
     * selected state. Other child types are skipped, and a null name, null layout or empty layout
     * does nothing.
     */
    public static void updateChemistryStyles(String active, FlowLayout layout) {
        if (active == null || layout == null || layout.getChildCount() == 0) return;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ChemistryStyleView) {
                ((ChemistryStyleView) layout.getChildAt(i)).updateSelection(active);
            }
        }
    }

    /**
     * Grid counterpart of updateChemistryStyles: the same pass over the ChemistryStyleGridView
     * children of any ViewGroup.
     */
    public static void updateChemistryGridStyles(String active, ViewGroup layout) {
        if (active == null || layout == null || layout.getChildCount() == 0) return;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ChemistryStyleGridView) {
                ((ChemistryStyleGridView) layout.getChildAt(i)).updateSelection(active);
            }
        }
    }

    /**
     * Rebuilds the holder from scratch, removing children first so that repeated calls do not
     * duplicate views. An empty or null list hides the label and holder. Otherwise one
     * ChemistryStyleView is added per ChemStyleTypeItem and marked against activeStyle. Other
     * items, such as ChemStyleResetItem, add nothing, so a list holding only those shows an empty
     * holder.
     */
    public static void populateChemistryStyles(List<Countable> styles, TextView label, FlowLayout holder,
                                               String activeStyle, ChemistryStyleView.OnChemistryStyleClickListener listener) {
        holder.removeAllViews();
        if (styles == null || styles.size() <= 0) {
            if (label != null) label.setVisibility(View.GONE);
            holder.setVisibility(View.GONE);
            return;
        }

        for (Countable item : styles) {
            if (item instanceof ChemStyleTypeItem) {
                ChemistryStyleView view = new ChemistryStyleView(holder.getContext());
                view.bind(((ChemStyleTypeItem) item).getName(), listener);
                view.updateSelection(activeStyle);
                holder.addView(view);
            }
        }

        if (label != null) label.setVisibility(View.VISIBLE);
        holder.setVisibility(View.VISIBLE);
    }

    /**
     * The same rebuild as populateChemistryStyles for grid views. It also toggles the optional
     * stripe and gives each view the item's type as its image id.
     */
    public static void populateChemistryGrid(List<Countable> styles, TextView label,
                                             View stripe, @NonNull ViewGroup holder,
                                             String activeStyle, ChemistryStyleGridView.OnChemistryStyleGridClickListener listener) {
        holder.removeAllViews();
        if (styles == null || styles.size() <= 0) {
            if (label != null) label.setVisibility(View.GONE);
            if (stripe != null) stripe.setVisibility(View.GONE);
            holder.setVisibility(View.GONE);
            return;
        }

        for (Countable item : styles) {
            if (item instanceof ChemStyleTypeItem) {
                ChemistryStyleGridView view = new ChemistryStyleGridView(holder.getContext());
                view.bind(((ChemStyleTypeItem) item).getName(), listener);
                view.setImageId(((ChemStyleTypeItem) item).getType());
                view.updateSelection(activeStyle);
                holder.addView(view);
            }
        }

        if (label != null) label.setVisibility(View.VISIBLE);
        if (stripe != null) stripe.setVisibility(View.VISIBLE);
        holder.setVisibility(View.VISIBLE);
    }

    /**
     * Shows either the list holder or the empty label and fills or clears the adapter to match.
     * Unlike the populate methods, the adapter gets every item, reset items included. holder,
     * emptyLabel and adapter must all be non-null.
     */
    public static void bindChemistryList(List<Countable> styles, ViewGroup holder, TextView emptyLabel, ItemListAdapter adapter) {
        if (styles == null || styles.size() <= 0) {
            holder.setVisibility(View.GONE);
            emptyLabel.setVisibility(View.VISIBLE);
            adapter.clearItems();
        } else {
            holder.setVisibility(View.VISIBLE);
            emptyLabel.setVisibility(View.GONE);
            adapter.setItems(styles);
        }
    }

    /**
     * Buckets the records for selectedPosition by type: index 0 holds Lengthy, 1 Explosive, 2
     * Controlled, and 3 only a ChemStyleResetItem. Records whose card id finds no ChemStyle are
     * dropped, as are types outside these three, such as Mostly_Explosive. An item is flagged
     * selected when its style id equals activeStyle's, so with a null activeStyle none is.
     * accelerate and each record's type must be non-null.
     */
    public static List<Countable>[] splitAccelerateLists(List<AccelerateRecord> accelerate, int selectedPosition, ChemStyle activeStyle) {
        List<Countable>[] tmp = new List[] { new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>() };
        tmp[3].add(new ChemStyleResetItem());
        for (AccelerateRecord record : accelerate) {
            if (record.getPosition() == selectedPosition) {
                ChemStyle chemStyle = ViewUtils3.findChemStyle(record.getCardId());
                if (chemStyle == null) continue;
                if (record.getType().equalsIgnoreCase("Lengthy")) {
                    tmp[0].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                } else if (record.getType().equalsIgnoreCase("Explosive")) {
                    tmp[1].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                } else if (record.getType().equalsIgnoreCase("Controlled")) {
                    tmp[2].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                }
            }
        }
        return tmp;
    }

    public static List<Countable>[] splitAccelerateListsDetailed(List<AccelerateRecord> accelerate, int selectedPosition, ChemStyle activeStyle) {
        // Eight-way version: 0 Lengthy, 1 Mostly_Lengthy, 2 Explosive, 3 Mostly_Explosive, 4
        // Controlled, 5 Controlled_Lengthy, 6 Controlled_Explosive, and 7 only the reset item. The
        // other rules are as in splitAccelerateLists.
        List<Countable>[] tmp = new List[] { new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>() };
        tmp[7].add(new ChemStyleResetItem());
        for (AccelerateRecord record : accelerate) {
            if (record.getPosition() == selectedPosition) {
                ChemStyle chemStyle = ViewUtils3.findChemStyle(record.getCardId());
                if (chemStyle == null) continue;
                // Lengthy is tested in its own if before the else-if chain; since no later name
                // matches "Lengthy", each record still lands in at most one list.
                if (record.getType().equalsIgnoreCase("Lengthy")) {
                    tmp[0].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                }
                if (record.getType().equalsIgnoreCase("Mostly_Lengthy")) {
                    tmp[1].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                } else if (record.getType().equalsIgnoreCase("Explosive")) {
                    tmp[2].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                } else if (record.getType().equalsIgnoreCase("Mostly_Explosive")) {
                    tmp[3].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                } else if (record.getType().equalsIgnoreCase("Controlled")) {
                    tmp[4].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                } else if (record.getType().equalsIgnoreCase("Controlled_Lengthy")) {
                    tmp[5].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                } else if (record.getType().equalsIgnoreCase("Controlled_Explosive")) {
                    tmp[6].add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(), activeStyle != null && activeStyle.getStyleId().equals(chemStyle.getStyleId())));
                }
            }
        }
        return tmp;
    }
}
