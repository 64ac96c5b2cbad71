package com.renvevan.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.cardview.CardBitmapParams;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import x.AppSettings;
import x.AppSettings2;
import x.CardRenderer;
import x.CardResources;
import x.CardStyle;
import x.CardUtils2;
import x.ChemStats;
import x.ChemStatsCalculator;
import x.ChemistryCalculator;
import x.DefaultCardRenderer;
import x.ImageCache;
import x.Logger2;
import x.LoyaltyCard;
import x.NumberFormatter;
import x.PlayerCard;
import x.RareType;
import x.RareTypeCategory;
import x.SquadContext;
import x.StatEntry;
import x.YearAppearance;

public class Utils {

    public interface CompletionCallback {
        void onDone();
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private static long cachedRawOffset = 0L;

    public static void preloadSmallCards(List<SearchPlayer> players, CompletionCallback onComplete) {
        // Without a callback the method returns and nothing is preloaded.
        if (onComplete == null) return; // We need a callback to signal the end

        if (players == null) {
            onComplete.onDone();
            return;
        }

        List<String> urlsToLoad = new ArrayList<>();

        for (SearchPlayer player : players) {
            RareType mainRt;
            if (player.getCustomRareType() != null) {
                mainRt = FbApplication.getInstance().getRareTypeByName(player.getCustomRareType(), player.getYear());
            } else {
                if (player.isChampion()) {
                    mainRt = FbApplication.getInstance().getRareType(RareTypeCategory.CHAMPION, Utils.parseIntSafe(player.getRating()), player.getYear());
                } else {
                    mainRt = FbApplication.getInstance().getRareType(Utils.parseIntSafe(player.getRareType()), Utils.parseIntSafe(player.getRating()), player.getYear());
                }
            }

            if (mainRt != null && !mainRt.hasNoImage()) {
                // An explicit small card image URL takes precedence over the generated one.
                String url = player.getSmallCardImage() != null ? player.getSmallCardImage() : AppSettings.getSmallCardImageUrl(player.getYear(), mainRt.getImageId());
                // Only URLs missing from ImageCache are queued. Duplicate URLs from players
                // sharing a rare type are not removed here.
                if (ImageCache.getInstance().get(url) == null) {
                    urlsToLoad.add(url);
                }
            }
        }

        // The callback fires synchronously when there is nothing to load.
        if (urlsToLoad.isEmpty()) {
            onComplete.onDone();
            return;
        }

        loadAllBitmaps(urlsToLoad, onComplete);
    }

    public static int dpToPx(float dp) {
        // densityDpi / 160 is the px-per-dp factor, for example 480 dpi gives 3.0, so 16 dp
        // becomes 48 px. It uses system display metrics, not the activity's.
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F));
    }

    public static String formatDate(String pattern, Date date) {
        if (pattern != null && date != null) {
            // Locale.US keeps digits and month names independent of the device locale. A null
            // pattern or date yields "".
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        }
        return "";
    }

    public static int getAttributeTotal(PlayerCard card) {
        String[] attributes = {"Acceleration", "Positioning", "Vision", "Sprintspeed", "Finishing", "Crossing", "Shotpower",
                "Freekickaccuracy", "Longshotsaccuracy", "Shortpassing", "Volleys", "Longpassing", "Penalties", "Curve",
                "Agility", "Interceptions", "Jumping", "Balance", "Headingaccuracy", "Stamina", "Reactions", "Marking",
                "Strength", "Ballcontrol", "Standingtackle", "Aggression", "Dribbling", "Slidingtackle", "Composure"};
        int total = 0;
        // The bound must equal the attributes array length. Adding a name without changing 29
        // leaves the name unused.
        for (int i = 0; i < 29; i++) {
            total += getPlayerStatValue(attributes[i], card).intValue();
        }
        return total;
    }

    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        // A null or empty URL leaves the ImageView showing whatever it had before.
        if (url != null && !url.isEmpty()) {
            Logger2.log("Request image -> " + url);
            Picasso.get().load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
        }
    }

    public static void setMatchParentWidth(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        layoutParams.width = -1;
        view.setLayoutParams(layoutParams);
    }

    // Shows how the squad chemistry would change if newPlayer took currentPlayer's position
    public static void updateChemistryPreview(ChemistryCalculator calculator, ChemistryDiamondsView view, String position,
            SearchPlayer currentPlayer, SearchPlayer newPlayer, TextView chemistryText, int gainColorRes, int defaultColorRes) {
        if (view == null) {
            return;
        }
        if (calculator != null && position != null && currentPlayer != null && newPlayer != null) {
            // setPosition stays on currentPlayer after this method returns, and the same holds for
            // newPlayer below.
            currentPlayer.setPosition(position);
            // The calculator is changed in place. currentPlayer is taken out first so
            // chemistryWithout is the baseline for that slot, and every branch below must put
            // currentPlayer back or the caller's squad stays altered.
            calculator.removeFromPosition(currentPlayer, position);
            calculator.removePlayer(currentPlayer);
            int chemistryWithout = calculator.getTotalChemistry();
            List<String> fullPositionsList = newPlayer.getFullPositionsList();
            String diffText = "";
            if (fullPositionsList != null && newPlayer.getFullPositionsList().contains(position)) {
                view.setOffPosition(false);
                newPlayer.getPosition();
                newPlayer.setPosition(position);
                calculator.addToPosition(newPlayer, position);
                calculator.addPlayer(newPlayer);
                int chemistryWith = calculator.getTotalChemistry();
                view.setChemistry(calculator.getPlayerChemistry(newPlayer));
                int diff = chemistryWith - chemistryWithout;
                // Only a gain is shown as "+N". A drop or no change leaves diffText empty and uses
                // the default colour.
                if (diff > 0) {
                    diffText = String.format(Locale.ENGLISH, "+%d", Integer.valueOf(diff));
                }
                if (chemistryText != null) {
                    chemistryText.setText(String.format(Locale.ENGLISH, "%d/33 %s", Integer.valueOf(chemistryWith), diffText));
                    if (diffText.length() > 0) {
                        chemistryText.setTextColor(FbApplication.getInstance().getColorById(gainColorRes));
                    } else {
                        chemistryText.setTextColor(FbApplication.getInstance().getColorById(defaultColorRes));
                    }
                }
                // restore the original squad
                calculator.removeFromPosition(newPlayer, position);
                calculator.removePlayer(newPlayer);
                calculator.addToPosition(currentPlayer, position);
                calculator.addPlayer(currentPlayer);
                return;
            }
            if (chemistryText != null) {
                chemistryText.setText(String.format(Locale.ENGLISH, "%d/33 %s", Integer.valueOf(chemistryWithout), ""));
                chemistryText.setTextColor(FbApplication.getInstance().getColorById(defaultColorRes));
            }
            // newPlayer cannot play this position, so the calculator is not asked. The view is
            // marked off-position and only the baseline total is shown.
            view.setOffPosition(true);
            calculator.addToPosition(currentPlayer, position);
            calculator.addPlayer(currentPlayer);
            return;
        }
        // If any input is missing, the calculator is left untouched and the diamonds show zero
        // chemistry.
        view.setChemistry(0);
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // The drawable's own bitmap is returned at its size, ignoring width and height, and it is
        // shared with the drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // Formats a timestamp shifted back by the device's raw time zone offset
    public static String formatDateUtc(String pattern, long timeMillis) {
        // Zero is the "not yet computed" marker. A device in a zero-offset zone recomputes on
        // every call, which gives the same result. Once a non-zero offset is cached, a later time
        // zone change on the device is not picked up.
        if (cachedRawOffset == 0L) {
            cachedRawOffset = new GregorianCalendar().getTimeZone().getRawOffset();
        }
        // Subtracting the raw offset cancels the shift SimpleDateFormat applies in the default
        // zone, so the output shows UTC wall time. For example, at UTC+2 the offset is 7,200,000
        // ms and 12:00 UTC prints as 12:00, not 14:00. Daylight saving is not included in the raw
        // offset, so in summer the result is off by the DST amount.
        Date date = new Date(timeMillis - cachedRawOffset);
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static int getFaceStatsTotal(PlayerCard card) {
        String[] faceStats = {"Player_Pace", "Player_Dribbling", "Player_Shooting", "Player_Defending", "Player_Passing",
                "Player_Heading"};
        int total = 0;
        // The bound must equal the faceStats length. An upgrade replaces the base value, but a
        // stat with no base entry adds nothing even if an upgrade exists.
        for (int i = 0; i < 6; i++) {
            String statName = faceStats[i];
            StatEntry stat = card.getFaceStat(statName);
            StatEntry upgrade = card.getFaceStatUpgrade(statName);
            if (stat != null) {
                total += upgrade != null ? upgrade.getValue().intValue() : stat.getValue().intValue();
            }
        }
        return total;
    }

    public static String getShortYear(String yearTitle) {
        Integer zero = 0;
        if (yearTitle == null) {
            return yearTitle;
        }
        if (yearTitle.equals(FbApplication.getInstance().getStringById(R.string.generations_all_years))) {
            return "all";
        }
        String prefix;
        if (yearTitle.contains(FbApplication.getInstance().getStringById(R.string.ea_fc))) {
            // The year template is formatted with 0 and then every "0" is removed, leaving its
            // fixed text as the prefix. Any literal "0" in the template text is removed as well.
            prefix = String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.ea_fc_year), zero).replace("0", "");
        } else if (yearTitle.contains(FbApplication.getInstance().getStringById(R.string.evolution_year_title))) {
            prefix = String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.evolution_year), zero).replace("0", "");
        } else {
            prefix = String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.generations_year), zero)
                    .replace("0", "");
        }
        if (yearTitle.startsWith(prefix)) {
            // replace removes every occurrence of the prefix, not only the leading one.
            return yearTitle.replace(prefix, "");
        }
        if (yearTitle.length() != 4) {
            return yearTitle;
        }
        // A plain four-character title keeps its last two characters, for example "2019" becomes
        // "19". Other lengths come back unchanged.
        return yearTitle.substring(2, 4);
    }

    public static void setWidth(View view, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public static String capitalizeWords(String text) {
        if (text == null) {
            return text;
        }
        // split drops trailing empty strings but keeps inner and leading ones. Those are skipped,
        // so "a  b" becomes "A B". Only the first letter is changed, and the rest keep their case.
        String[] words = text.split(" ");
        // Only a string made of spaces alone splits to nothing, and it is returned unchanged.
        if (words.length == 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            if (words[i].length() != 0) {
                if (words[i].length() > 1) {
                    builder.append(words[i].substring(0, 1).toUpperCase());
                    builder.append(words[i].substring(1));
                } else {
                    builder.append(words[i].substring(0, 1).toUpperCase());
                }
                if (i < words.length - 1) {
                    builder.append(" ");
                }
            }
        }
        return builder.toString();
    }

    public static Bitmap drawableToScaledBitmap(Drawable drawable, int height) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The aspect ratio is kept, for example a 200x100 bitmap at height 50 becomes 100x50.
            return Bitmap.createScaledBitmap(bitmap, Math.round(height * ((float) bitmap.getWidth() / bitmap.getHeight())),
                    height, true);
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as colour drawables, report -1, so they are
        // drawn as a square of side height.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            intrinsicWidth = height;
            intrinsicHeight = intrinsicWidth;
        }
        int width = Math.round(height * ((float) intrinsicWidth / intrinsicHeight));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String formatNumber(String value) {
        try {
            // A null value formats as 0. An unparseable value is returned unchanged.
            value = NumberFormatter.format(value != null ? Float.parseFloat(value) : 0.0F);
        } catch (NumberFormatException e) {}
        return value;
    }

    // Returns the "_nt" variant of a string resource when translation is disabled
    public static String getLocalizedString(int resId) {
        if (AppSettings2.isTranslationEnabled()) {
            return FbApplication.getInstance().getStringById(resId);
        }
        // With translation off, the "_nt" entry is used when it exists and is non-empty. Otherwise
        // the normal string is returned.
        String resName = FbApplication.getInstance().getResourceName(resId);
        if (resName == null) {
            return FbApplication.getInstance().getStringById(resId);
        }
        String untranslatedKey = resName + "_nt";
        String untranslated = FbApplication.getInstance().getStringByName(untranslatedKey);
        if (untranslated != null && untranslated.length() > 0) {
            return untranslated;
        }
        return FbApplication.getInstance().getStringById(resId);
    }

    public static void selectTab(View tab) {
        if (tab == null) {
            return;
        }
        ((TextView) tab.findViewById(R.id.text_title)).setTextColor(FbApplication.getInstance().getColorById(R.color.text_primary_dark_new));
        tab.findViewById(R.id.view_selection).setSelected(true);
    }

    public static void setWrapContentWidth(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        layoutParams.width = -2;
        view.setLayoutParams(layoutParams);
    }

    public static void bindFullCardBasic(GenerationsPitchCardView view, PlayerCard card, boolean showCaching, boolean isUpdatingAllowed) {
        // This binds with no squad context, chem style, position or base chemistry, not toggled,
        // without a loader or extra elements.
        bindFullCard(view, card, null, null, null, null, false, false, showCaching, isUpdatingAllowed, false, 975, false);
    }

    public static void bindFullCard(GenerationsPitchCardView view, PlayerCard card, SquadContext context, ChemStyleModel chemStyle,
                                    Integer position, Integer baseChem, boolean isToggled, boolean hideLoyalty,
                                    boolean showCaching, boolean isUpdatingAllowed, boolean showLoader, int pitchType,
                                    boolean showExtraElements) {
        if (view == null || card == null) return;
        Logger2.log("card updating -> full " + card.getName());
        view.setHasSpecialImage(card.hasSpecialImage());
        view.setFullCard(true);
        view.setInfoToggle(pitchType);
        view.setShowEvoIcon(Boolean.TRUE.equals(card.isEvolution()));
        view.setShowEvoExpired(Boolean.TRUE.equals(card.isEvoExpired()));
        view.setShowEvoExpiredPath(Boolean.TRUE.equals(card.isEvoExpiredPath()));
        // The card year wins over the year. The default year is used when both are null, and the
        // same rule repeats in the other bind methods.
        String year = card.getCardYear() != null ? card.getCardYear() : card.getYear();
        if (year == null) {
            year = AppSettings.getDefaultYear(); // default year if it wasn't defined
        }
        Logger2.log("ratetype -> " + card.getCommonName() + " year = " + year + " rt = " + card.getRareType());
        RareType rt;
        // The rare type is chosen by custom name first, then by the champion category with the
        // rating, then by numeric rare type and rating. preloadSmallCards, bindFullCard and
        // bindAnimatedCard use the same order and must agree, or cached images won't match the
        // drawn cards.
        if (card.getCustomRareType() != null) {
            rt = FbApplication.getInstance().getRareTypeByName(card.getCustomRareType(), year);
        } else {
            if (card.isChampion()) { // champions
                rt = FbApplication.getInstance().getRareType(RareTypeCategory.CHAMPION, Utils.parseIntSafe(card.getRating()), year);
            } else {
                rt = FbApplication.getInstance().getRareType(Utils.parseIntSafe(card.getRareType()), Utils.parseIntSafe(card.getRating()), year);
            }
        }
        // The view setters above have already been applied when this returns, and no card image is
        // drawn.
        if (rt == null) return;
        view.setRareType(rt);
        if (rt.hasNoImage()) {
            drawFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty, FbApplication.getInstance().getDefaultCardBitmap(), rt, showCaching, isUpdatingAllowed, showExtraElements);
            return;
        }
        String url;
        // A custom rare type always uses the generated URL, even when the card carries its own
        // image.
        if (card.getCardImage() == null || card.getCustomRareType() != null) {
            url = AppSettings.getCardImageUrl(year, rt.getImageId());
        } else {
            url = card.getCardImage();
        }

        Bitmap bm = ImageCache.getInstance().get(url);

        if (bm != null) {
            drawFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty, bm, rt, showCaching, isUpdatingAllowed, showExtraElements);
        } else {
            if (showLoader) view.showProgress(true);
            loadBitmap(url, new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bmCard) {
                    // Only a real bitmap is cached. On failure the default card is drawn and
                    // nothing is stored, so the next bind tries the URL again.
                    if (bmCard != null) {
                        ImageCache.getInstance().put(url, bmCard);
                    } else {
                        bmCard = FbApplication.getInstance().getDefaultCardBitmap();
                    }
                    if (showLoader && view != null) view.showProgress(false);
                    drawFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty, bmCard, rt, showCaching, isUpdatingAllowed, showExtraElements);
                }
            });
        }
    }

    public static void bindAnimatedCard(GenerationsPitchCardView view, PlayerCard card, SquadContext context, ChemStyleModel chemStyle,
                                        Integer position, Integer baseChem, boolean isToggled, boolean hideLoyalty,
                                        boolean showCaching, boolean isUpdatingAllowed, boolean showLoader, int pitchType,
                                        boolean showExtraElements) {
        if (view == null || card == null) return;

        // Reset previous animation
        view.setCardAnimation(null);

        Logger2.log("animated cards -> start to draw player card");
        view.setFullCard(true);
        view.setInfoToggle(pitchType);

        String year = card.getCardYear() != null ? card.getCardYear() : card.getYear();
        if (year == null) {
            year = AppSettings.getDefaultYear(); // default year if it wasn't defined
        }

        // The static card is drawn first, so cards without an animation, or ones whose rare type
        // doesn't resolve, still show something.
        bindFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty,
                showCaching, isUpdatingAllowed, showLoader, pitchType, showExtraElements);

        if (!containsInList(card.getRareType(), year)) {
            Logger2.log("animated cards -> no animation");
            return;
        }

        Logger2.log("ratetype -> " + card.getCommonName() + " year = " + year + " rt = " + card.getRareType());
        RareType rt;
        if (card.getCustomRareType() != null) {
            rt = FbApplication.getInstance().getRareTypeByName(card.getCustomRareType(), year);
        } else {
            if (card.isChampion()) { // champions
                rt = FbApplication.getInstance().getRareType(RareTypeCategory.CHAMPION, Utils.parseIntSafe(card.getRating()), year);
            } else {
                rt = FbApplication.getInstance().getRareType(Utils.parseIntSafe(card.getRareType()), Utils.parseIntSafe(card.getRating()), year);
            }
        }
        if (rt == null) {
            return;
        }
        view.setRareType(rt);

        PendingCardUpdate pendingCardUpdate = new PendingCardUpdate(card, view, year, rt, context, chemStyle, position, baseChem, isToggled, hideLoyalty, isUpdatingAllowed, showExtraElements, showLoader);
        loadPositionImages(card.getRareType(), card.getRating(), year, card.getPlayerId(), pendingCardUpdate);
    }

    public static void drawFullCard(GenerationsPitchCardView view, PlayerCard card, SquadContext context, ChemStyleModel chemStyle,
                                    Integer position, Integer baseChem, boolean isToggled, boolean hideLoyalty, Bitmap bmCard,
                                    RareType rt, boolean showCaching, boolean isUpdatingAllowed, boolean showExtraElements) {

        if (view == null || card == null || bmCard == null) return;

        view.setCurrentPlayerId(card.getPlayerId());
        String year = card.getCardYear() != null ? card.getCardYear() : card.getYear();
        if (year == null) {
            year = AppSettings.getDefaultYear(); // default year if it wasn't defined
        }

        // This mutates the card. The "p" + resourceId name is only derived when the special-image
        // flag is exactly "1" and no name is set yet.
        if (card.getImageName() == null && card.getResourceId() != null && card.getSpecialImageFlag() != null && card.getSpecialImageFlag().equals("1")) {
            card.setImageName("p" + card.getResourceId());
        }
        // Whole-card caching is skipped for toggled (loyalty) renders and while updating is
        // allowed.
        if (showCaching && !isToggled && !isUpdatingAllowed) {
            // An empty string stands for "no custom rare type" in the cache key.
            cacheWholeCard(view, year, card.getPlayerId(), card.getRareType(), true, view.isCachingEnabled(), card.getCustomRareType() != null ? card.getCustomRareType() : "", card.getCardKey());
        }

        // appearance
        YearAppearance ya = CardResources.getInstance(FbApplication.getAppContext().getApplicationContext()).getYearAppearance(year);
        if (ya == null) {
            ya = CardResources.getInstance(FbApplication.getAppContext().getApplicationContext()).getDefaultYearAppearance();
        }
        view.setYearAppearance(ya);

        // nation, club and league images
        if (card.getNationImage() != null) {
            view.setNationImageUrl(card.getNationImage());
        } else {
            view.setNationImageUrl(AppSettings.getNationImageUrl(card.getNationId(), year));
        }
        if (card.getClubImage() != null) {
            view.setClubImageUrl(card.getClubImage());
        } else {
            // Main and alt logo URLs are used only from year 25 on, when the rare type defines
            // logos. Earlier years use the single legacy URL.
            if (isVersionAtLeast25(year) && rt.getLogos() != null) {
                if (rt.getLogos().useClubAltImage()) {
                    view.setClubImageUrl(AppSettings.getClubImageUrlAlt(card.getClubId(), year));
                } else {
                    view.setClubImageUrl(AppSettings.getClubImageUrlMain(card.getClubId(), year));
                }
            } else {
                view.setClubImageUrl(AppSettings.getClubImageUrl(card.getClubId(), year));
            }
        }

        if (card.getLeagueImage() != null) {
            view.setLeagueImageUrl(card.getLeagueImage());
        } else {
            if (isVersionAtLeast25(year) && rt.getLogos() != null) {
                if (rt.getLogos().useLeagueAltImage()) {
                    view.setLeagueImageUrl(AppSettings.getLeagueImageUrlAlt(card.getLeagueId(), year));
                } else {
                    view.setLeagueImageUrl(AppSettings.getLeagueImageUrlMain(card.getLeagueId(), year));
                }
            } else {
                view.setLeagueImageUrl(AppSettings.getLeagueImageUrl(card.getLeagueId(), year));
            }
        }

        view.setPlayStyle1(card.getPlayStyle1());
        view.setPlayStyle2(card.getPlayStyle2());
        view.setPlayStyle3(card.getPlayStyle3());
        view.setPlayStyle4(card.getPlayStyle4());
        view.setPlayStyle5(card.getPlayStyle5());
        view.setAltPosition1(card.getAltPosition1());
        view.setAltPosition2(card.getAltPosition2());
        view.setAltPosition3(card.getAltPosition3());
        view.setAltPositionsList(card.getAltPositionsList());
        view.setRoleMainPosition(Utils.findLongestName(card.getRoles(), card.getPosition()));
        view.setRoleAltPosition1(Utils.findLongestName(card.getRoles(), card.getAltPosition1()));
        view.setRoleAltPosition2(Utils.findLongestName(card.getRoles(), card.getAltPosition2()));
        view.setRoleAltPosition3(Utils.findLongestName(card.getRoles(), card.getAltPosition3()));

        if (Utils.equalsIgnoreCase2(card.getPreferredFoot(), "Right")) {
            view.setAdditionalInfoStrongFoot("R");
        } else if (Utils.equalsIgnoreCase2(card.getPreferredFoot(), "Left")) {
            view.setAdditionalInfoStrongFoot("L");
        } else {
            view.setAdditionalInfoStrongFoot(null);
        }

        view.setAdditionalInfoWeakFoot(card.getWeakFoot());
        view.setAdditionalInfoSkills(card.getSkillMoves());
        view.setEvolutionStatsUpgrade(card.getEvolutionStatsUpgrade());
        view.setUpdatingAllowed(isUpdatingAllowed);
        view.setGeneratorTranslatePosition(AppSettings2.isTranslatePositionEnabled());
        view.setGeneratorTranslateStats(AppSettings2.isTranslateStatsEnabled());

        view.setUpgradeInfo(card.getUpgradeType(), card.getUpgradeValue());
        view.setRareTypeLogos(rt.getLogos());
        view.setChampion(CardUtils2.isChampion(card.toSearchPlayer()));
        view.setToggled(isToggled);

        CardStyle cardStyle = rt.getStyle();
        // When no dedicated value is set, the dark text colour falls back to the text colour and
        // the gold text colour to the secondary colour.
        int textColorDarkInt = Utils.parseColorSafe(cardStyle.getTextColorDark() == null ? cardStyle.getTextColor() : cardStyle.getTextColorDark());
        int textColorGoldInt = Utils.parseColorSafe(cardStyle.getTextColorGold() == null ? cardStyle.getSecondaryColor() : cardStyle.getTextColorGold());
        // Primary, secondary and tertiary colours go through Color.parseColor, which throws
        // IllegalArgumentException on an unparseable string. The other colours go through
        // parseColorSafe.
        CardBitmapParams bitmapParams = new CardBitmapParams(bmCard, Color.parseColor(cardStyle.getPrimaryColor()),
                Color.parseColor(cardStyle.getSecondaryColor()), Color.parseColor(cardStyle.getTertiaryColor()), Utils.parseColorSafe(cardStyle.getAccentColor()),
                cardStyle.hasGradient() ? cardStyle.getGradient() : null, null, null, textColorDarkInt, textColorGoldInt, cardStyle.getShadowStyle(), cardStyle.getFontStyle());

        ChemStyleModel newStyle = context != null ? context.getChemStyle() : null;
        String context_name = null;
        if (newStyle != null) {
            // These defaults apply when position or baseChem is null.
            int cardLevel = (position != null ? position : 100);
            int baseChemistry = (baseChem != null ? baseChem : 10);
            context_name = newStyle.getName();
            // The chem-style stats are stored on the card, so later renders of the same object see
            // them even without a context.
            card.setChemStyleStats(CardUtils2.calculateChemStyleStats(newStyle.getName(), cardLevel, baseChemistry, card.getBaseStats(), card.isGoalkeeper(), year));
        }

        CardRenderer renderer;
        if (isToggled) {
            // Loyalty view: the nation image is kept only for year "10" and the club image is
            // always cleared. Club, nation and league are passed to LoyaltyCard as names instead.
            if (!year.equals("10")) {
                view.setNationImageUrl(null);
            }
            view.setClubImageUrl(null);
            CardResources resources = CardResources.getInstance(FbApplication.getAppContext());
            String club = resources.getClubName(card.getLeagueId(), card.getClubId());
            String nation = resources.getNationName(card.getNationId());
            String league = resources.getLeagueName(card.getLeagueId());
            renderer = new LoyaltyCard(view, bitmapParams, club, nation, league);
        } else {
            String face = card.getFaceImage() != null ? card.getFaceImage() : CardUtils2.buildFaceImageUrl(card);
            String pos = card.getCustomRating() != null ? card.getCustomRating() : card.getRating();
            String rate = card.getCommonName() != null ? card.getCommonName() : card.getName();
            Integer rpp = null;
            Integer diff = 0;
            ChemStats chemStats = card.getChemStats() != null ? card.getChemStats() : ChemStatsCalculator.calculate(card);
            // With a chem style, the chem RPP and its difference are shown. Without one, the base
            // RPP is shown with a difference of 0.
            if (newStyle != null) {
                rpp = card.getChemRpp();
                diff = getRppDifference(card.toSearchPlayer());
            } else {
                rpp = card.getRpp();
            }
            view.setRpp(rpp);
            view.setRppDiff(diff);
            view.setChemStats(chemStats);
            renderer = new DefaultCardRenderer(view, bitmapParams, face, null, null, pos, card.getPosition(), rate, card.getSkillMoves(), card.getWeakFoot(),
                    CardUtils2.getCardStats(card), chemStats, chemStyle, showExtraElements, null, null, null, chemStats, context_name, rpp, diff);
        }

        renderer.render();
        // When hideLoyalty is true, the view's loyalty flag is left as it was, possibly from an
        // earlier card.
        if (!hideLoyalty) view.setIsLoyalty(card.isLoyalty());
    }
}
