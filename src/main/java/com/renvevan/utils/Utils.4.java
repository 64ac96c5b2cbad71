package com.renvevan.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.cardview.CardBitmapParams;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import x.AdPolicy;
import x.AppSettings;
import x.AppSettings2;
import x.CardRenderer;
import x.CardStyle;
import x.CardUtils;
import x.ChemCard;
import x.ChemStats;
import x.GenerationsCard;
import x.ImageCache;
import x.Logger2;
import x.LoyaltyCard;
import x.MatchInfo;
import x.PlayerCard;
import x.RareType;
import x.Badge;
import x.YearAppearance;
import x.YearAppearanceRepository;

public class Utils {

    private static float GRAMS_PER_POUND = 454;
    private static float cmPerInch = 2.54f;

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public interface ObjectCallback {
        void onResult(Object object);
    }

    public interface StringCallback {
        void accept(String string);
    }

    /**
     * Only two-character years are formatted. Null and every other length come back unchanged.
     */
    public static String formatEvolutionYear(String year) {
        if (year == null) {
            return year;
        }
        if (year.length() != 2) {
            return year;
        }
        return String.format(Locale.ENGLISH, FbApplication.getAppResources().resolveString(R.string.evolution_year),parseIntSafe(year));
    }

    public static void bindCard(GenerationsPitchCardView view, PlayerCard card) {
        if (card == null) {
            return;
        }
        updatePitchCardFull(view, card.getSearchPlayer(), false, false, false, false, false, false, false, 975, false);
    }

    /**
     * Whole feet, rounded down: 180 cm is 70.87 in, or 5.9 ft, so 5.
     */
    public static int cmToFeet(int cm) {
        return (int) Math.floor(cm / cmPerInch / 12);
    }

    public static void addClickableTextLines(LinearLayout layout, List<String> strings, int reserved, int colorId, int textSizeSp, ObjectCallback callback) {
        if (layout == null || layout.getContext() == null) {
            return;
        }
        layout.removeAllViews();
        // The layout is cleared first, so a null or empty list leaves it empty.
        if (strings == null || strings.size() == 0) {
            return;
        }
        View viewForFocus = null;
        for (String text : strings) {
            TextView textView = new TextView(layout.getContext());
            try {
                textView.setTextAppearance(R.style.TextTitle1);
            } catch (Exception e) {
                // ignored: the text attributes below are set explicitly anyway
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(FbApplication.getAppResources().resolveColor(colorId));
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            setMarginsOptional(textView, 0, FbApplication.getAppResources().resolveDimension(R.dimen.common_half_margin), 0, FbApplication.getAppResources().resolveDimension(R.dimen.common_half_margin));
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onResult(((TextView)v).getText().toString());
                    }
                }
            });
            layout.addView(textView);
            if (viewForFocus == null) {
                viewForFocus = textView;
            }
        }
        // viewForFocus is the first line added, so it is non-null here because the list is
        // non-empty, and its parent is layout itself. The focus request goes up from layout for
        // that first line.
        viewForFocus.getParent().requestChildFocus(viewForFocus, viewForFocus);
    }

    private static String buildHltvUrl(MatchInfo m, int an) {
        // Null links or an index past the end give null. m and its details must be non-null.
        if (m.getDetails().getLinks() == null || m.getDetails().getLinks().size() <= an) {
            return null;
        }
        if (m.getDetails().getLinks().get(an).getPath() == null) {
            return null;
        }
        // The path follows the host directly, so it must bring its own leading slash.
        return String.format("https://hltv.org%s", m.getDetails().getLinks().get(an).getPath());
    }

    private static void hideAdGroups(ViewGroup oneViewAdGroup, AdView adView, ViewGroup visualAdGroup) {
        // GONE frees the container's space. INVISIBLE keeps it, so the layout does not shift.
        if (AdPolicy.shouldCollapseAdContainer()) {
            visualAdGroup.setVisibility(View.GONE);
        } else {
            visualAdGroup.setVisibility(View.INVISIBLE);
        }

        if (oneViewAdGroup != null) {
            oneViewAdGroup.removeAllViews();
            oneViewAdGroup.setVisibility(View.GONE);
        }
        // adView must be non-null; only oneViewAdGroup is optional.
        adView.setVisibility(View.GONE);
    }

    /**
     * Any string Color.parseColor rejects gives null rather than an exception.
     */
    public static Integer parseColorOrNull(String string) {
        if (string == null) {
            return null;
        }
        try {
            return Color.parseColor(string);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatEaYear(String year) {
        if (year == null) {
            return year;
        }
        // "all" is checked before the length rule, so it gets its label.
        if (year.equals("all")) {
            return FbApplication.getAppResources().resolveString(R.string.generations_all_years);
        }
        if (year.length() != 2) {
            return year;
        }
        return String.format(Locale.ENGLISH, FbApplication.getAppResources().resolveString(R.string.ea_fc_year),parseIntSafe(year));
    }

    public static void bindPitchCard(GenerationsPitchCardView view, SearchPlayer xdPlayer, boolean isChemDropped, boolean isChemEditMode, boolean isHighlightedPlayer, boolean isHighlightedChem, Bitmap baseBitmap, RareType rareType, boolean isBindWholeCard, boolean skipClubLeagueNation) {
        if (view == null || xdPlayer == null || rareType == null || baseBitmap == null) {
            return;
        }

        String year;
        if (xdPlayer.getCustomYear() != null) {
            year = xdPlayer.getCustomYear();
        } else {
            year = xdPlayer.getYear();
        }
        // The year falls back from the custom year to the player's year to the app's current year.
        if (year == null) {
            year = FbApplication.getInstance().getCurrentYear();
        }
        // This writes the derived image name into the player object itself, so it persists for
        // later binds.
        if  (xdPlayer.getPlayerImage() == null && xdPlayer.getResourceId() != null && xdPlayer.getSpecialImage() != null && xdPlayer.getSpecialImage().equals("1")) {
            xdPlayer.setPlayerImage("p" + xdPlayer.getResourceId());
        }

        // Whole-card caching is skipped for chem-dropped cards and when club, league and nation
        // are skipped.
        if (isBindWholeCard && !isChemDropped && !skipClubLeagueNation) {
            // An absent custom rare type becomes an empty string in the cache key.
            cacheWholeCard(view, year, xdPlayer.getId(), xdPlayer.getRareType(), false, view.isSimpleMode(), xdPlayer.getCustomRareType() != null ? xdPlayer.getCustomRareType() : "", xdPlayer.getCharacteristicsSet());
        }

        view.setChampion(CardUtils.getChampion(xdPlayer));
        YearAppearance yearAppearance = YearAppearanceRepository.getInstance(FbApplication.getInstance().getApplicationContext()).findByYear(year);
        // Years with no stored appearance use the repository's default appearance.
        if (yearAppearance == null) {
            yearAppearance = YearAppearanceRepository.getInstance(FbApplication.getInstance().getApplicationContext()).getDefaultAppearance();
        }
        view.setYearAppearance(yearAppearance);
        view.setToggled(isChemDropped || isChemEditMode);
        view.setUpdatingAllowed(skipClubLeagueNation);
        view.setGeneratorTranslatePosition(AppSettings2.getGeneratorTranslatePosition());
        view.setGeneratorTranslateStats(AppSettings2.getGeneratorTranslateStats());
        view.setPlayStyle1(xdPlayer.getPlayStyle1());
        view.setPlayStyle2(xdPlayer.getPlayStyle2());
        view.setPlayStyle3(xdPlayer.getPlayStyle3());
        view.setPlayStyle4(xdPlayer.getPlayStyle4());
        view.setPlayStyle5(xdPlayer.getPlayStyle5());
        view.setAltPosition1(xdPlayer.getPlayerPosition2());
        view.setAltPosition2(xdPlayer.getPlayerPosition3());
        view.setAltPosition3(xdPlayer.getPlayerPosition4());
        view.setAltPositionsList(xdPlayer.getAlternativePositionsList());
        view.setRoleMainPosition(findLongestName(xdPlayer.getRoles(), xdPlayer.getPosition()));
        view.setRoleAltPosition1(findLongestName(xdPlayer.getRoles(), xdPlayer.getPlayerPosition2()));
        view.setRoleAltPosition2(findLongestName(xdPlayer.getRoles(), xdPlayer.getPlayerPosition3()));
        view.setRoleAltPosition3(findLongestName(xdPlayer.getRoles(), xdPlayer.getPlayerPosition4()));
        // Foot is matched case-insensitively. Any other value, null included, sets no strong-foot
        // letter.
        if (equalsIgnoreCase2(xdPlayer.getPlayerFootHome(), "Right")) {
            view.setAdditionalInfoStrongFoot("R");
        } else if (equalsIgnoreCase2(xdPlayer.getPlayerFootHome(), "Left")) {
            view.setAdditionalInfoStrongFoot("L");
        } else {
            view.setAdditionalInfoStrongFoot(null);
        }
        view.setAdditionalInfoWeakFoot(xdPlayer.getWeakFootHome());
        view.setAdditionalInfoSkills(xdPlayer.getSkillsHome());

        if (xdPlayer.getNationImage() != null) {
            view.setNationImageUrl(xdPlayer.getNationImage());
        } else {
            view.setNationImageUrl(AppSettings.getNationImageUrl(xdPlayer.getNation(), year));
        }
        if (xdPlayer.getClubImage() != null) {
            view.setClubImageUrl(xdPlayer.getClubImage());
        } else if (Utils.isVersionAtLeast25(year) && rareType.getLogos() != null) {
            if (rareType.getLogos().hasClubLogo()) {
                view.setClubImageUrl(AppSettings.getClubImageUrl(xdPlayer.getClub(), year));
            } else {
                view.setClubImageUrl(AppSettings.getClubImageUrlAlt(xdPlayer.getClub(), year));
            }
        } else {
            view.setClubImageUrl(AppSettings.getClubImageUrlDefault(xdPlayer.getClub(), year));
        }
        if (xdPlayer.getLeagueImage() != null) {
            view.setLeagueImageUrl(xdPlayer.getLeagueImage());
        } else if (Utils.isVersionAtLeast25(year) && rareType.getLogos() != null) {
            if (rareType.getLogos().hasLeagueLogo()) {
                view.setLeagueImageUrl(AppSettings.getLeagueImageUrl(xdPlayer.getLeague(), year));
            } else {
                view.setLeagueImageUrl(AppSettings.getLeagueImageUrlAlt(xdPlayer.getLeague(), year));
            }
        } else {
            view.setLeagueImageUrl(AppSettings.getLeagueImageUrlDefault(xdPlayer.getLeague(), year));
        }

        CardStyle style = rareType.getCardStyle();
        // Null style colors become 0. Non-null ones go through Color.parseColor, which throws on a
        // malformed string, while the gradient colors go through parseColorSafe.
        CardBitmapParams bitmapParams = new CardBitmapParams(
                baseBitmap,
                style.getPrimaryColor() == null ? 0: Color.parseColor(style.getPrimaryColor()),
                style.getSecondaryColor() == null ? 0: Color.parseColor(style.getSecondaryColor()),
                0,
                style.getAccentColor() == null ? 0: Color.parseColor(style.getAccentColor()),
                style.hasOverlay() ? style.getOverlay(): null,
                null,
                null,
                Utils.parseColorSafe(style.getGradientStartColor()),
                Utils.parseColorSafe(style.getGradientEndColor()),
                style.getFirstStyleValue(),
                style.getSecondStyleValue()
        );

        CardRenderer renderer = null;
        // A dropped chem card takes precedence over edit mode. The club and nation URLs set above
        // are cleared, so the loyalty renderer works from the club, nation and league names alone.
        if (isChemDropped) {
            view.setClubImageUrl(null);
            view.setNationImageUrl(null);
            renderer = new LoyaltyCard(view, bitmapParams, xdPlayer.getClubName(), xdPlayer.getNationName(), xdPlayer.getLeagueName());
        } else if (isChemEditMode) {
            ChemStats chemStats = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStats(): xdPlayer.getBaseChemStats();
            String styleName = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStyle(): null;
            // With a chem style the styled rpp and its difference are shown. Otherwise the base
            // rpp is shown with a difference of 0.
            Integer rpp = xdPlayer.isUseChemStyle() ? xdPlayer.getStyledRpp() : xdPlayer.getRppInt();
            int diff = xdPlayer.isUseChemStyle() ? getRppDifference(xdPlayer) : 0;
            // Chem parameters use the chem primary and extra colors and leave out the gradient and
            // style values.
            bitmapParams = new CardBitmapParams(baseBitmap, style.getChemPrimaryColor() == null ? 0 : Color.parseColor(style.getChemPrimaryColor()), style.getSecondaryColor() == null ? 0 : Color.parseColor(style.getSecondaryColor()), style.getChemExtraColor() == null ? 0 : Color.parseColor(style.getChemExtraColor()), style.getAccentColor() == null ? 0 : Color.parseColor(style.getAccentColor()), style.hasOverlay() ? style.getOverlay() : null, null, null);
            renderer = new ChemCard(view, bitmapParams, chemStats, styleName, getDisplayName(xdPlayer), rpp, diff);
        } else {
            ChemStats chemStats = null;
            String styleName = null;
            int diff = 0;
            Integer rpp = null;
            // Only the info toggle value 724 puts chem stats on the regular card. With any other
            // value they stay null and the plain parameters built above are kept.
            if (view.getInfoToggle() == 724) {
                chemStats = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStats() : xdPlayer.getBaseChemStats();
                styleName = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStyle() : null;
                rpp = xdPlayer.isUseChemStyle() ? xdPlayer.getStyledRpp() : xdPlayer.getRppInt();
                diff = xdPlayer.isUseChemStyle() ? getRppDifference(xdPlayer) : 0;
                bitmapParams = new CardBitmapParams(
                        baseBitmap,
                        style.getChemPrimaryColor() == null ? 0: Color.parseColor(style.getChemPrimaryColor()),
                        style.getSecondaryColor() == null ? 0: Color.parseColor(style.getSecondaryColor()),
                        style.getChemExtraColor() == null ? 0: Color.parseColor(style.getChemExtraColor()),
                        style.getAccentColor() == null ? 0: Color.parseColor(style.getAccentColor()),
                        style.hasOverlay() ? style.getOverlay(): null,
                        null,
                        null);
            }

            view.setTotwInfo(xdPlayer.isFeaturedTotw(), xdPlayer.getRankID());
            view.setRareTypeLogos(rareType.getLogos());
            renderer = new GenerationsCard(
                    view,
                    bitmapParams,
                    xdPlayer.getCustomPlayerUrl() != null ? xdPlayer.getCustomPlayerUrl() : CardUtils.getPlayerUrl(xdPlayer),
                    null,
                    null,
                    xdPlayer.getCustomRating() != null ? xdPlayer.getCustomRating() : xdPlayer.getRating(),
                    xdPlayer.getPosition(),
                    getDisplayName(xdPlayer),
                    isHighlightedPlayer || isHighlightedChem ? false: xdPlayer.isLoyalty(),
                    chemStats,
                    styleName,
                    rpp,
                    diff);
        }
        // Every branch above assigns a renderer, so it is never null here.
        renderer.render();
    }

    /**
     * Total inches rounded, not the remainder after feet: 180 cm gives 71.
     */
    public static int cmToInches(int cm) {
        return Math.round(cm / cmPerInch);
    }

    public static void populateBadges(ViewGroup vGr, List<Badge> icons) {
        if (vGr == null) {
            return;
        }
        vGr.removeAllViews();
        if (icons == null) {
            return;
        }
        // Icon URLs take precedence over the type. Entries with neither an icon nor type "Mod" add
        // no view.
        for (Badge fi : icons) {
            if (fi.getIconUrl() != null) {
                ImageView imageView = new ImageView(vGr.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setAdjustViewBounds(true);
                vGr.addView(imageView, layoutParams);
                setMarginsOptional(imageView, dpToPx(3), null, dpToPx(3), null);
                // Sizes come from the group's current height, so the group must already be laid
                // out. At height 0 the icon has zero size.
                setSquareSize(imageView, vGr.getHeight());
                loadImage(ImageUrlResizer.resize(fi.getIconUrl(), vGr.getHeight(), vGr.getHeight()), imageView);
            } else if (equalsIgnoreCase2(fi.getType(), "Mod")) {
                Typeface tf = FbApplication.getAppResources().resolveFont(R.font.poppins_semibold_family);
                TextView textView = new TextView(vGr.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(FbApplication.getAppResources().resolveColor(R.color.black));
                textView.setText(FbApplication.getAppResources().resolveString(R.string.user_mod));
                // Text is 60% of the group height in pixels: a 40 px group gives 24 px text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(vGr.getHeight() * 0.6f));
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setTypeface(tf);
                textView.setIncludeFontPadding(false);
                textView.setBackground(FbApplication.getAppResources().resolveDrawable(R.drawable.bg_user_mod));
                setPaddingValues(textView, dpToPx(2), 0, dpToPx(2), 0);
                vGr.addView(textView);
                setMarginsOptional(textView, dpToPx(3), null, dpToPx(3), null);
            }
        }
    }

    /**
     * Labels are compared with the strings of the current locale, so stat must be the label as
     * displayed. The six goalkeeper labels map in order onto the same six outfield keys. Anything
     * unmatched gives null.
     */
    private static String mapStatToPlayerKey(String stat, boolean isGk) {
        if (stat == null) {
            return null;
        }
        if (isGk) {
            if (stat.equals(getLocalizedString(R.string.stat_diving))) {
                return "Player_Pace";
            }
            if (stat.equals(getLocalizedString(R.string.stat_handling))) {
                return "Player_Shooting";
            }
            if (stat.equals(getLocalizedString(R.string.stat_kicking))) {
                return "Player_Passing";
            }
            if (stat.equals(getLocalizedString(R.string.stat_reflexes))) {
                return "Player_Dribbling";
            }
            if (stat.equals(getLocalizedString(R.string.stat_speed))) {
                return "Player_Defending";
            }
            if (stat.equals(getLocalizedString(R.string.stat_positioning))) {
                return "Player_Heading";
            }
        } else {
            if (stat.equals(getLocalizedString(R.string.stat_pace))) {
                return "Player_Pace";
            }
            if (stat.equals(getLocalizedString(R.string.stat_shooting))) {
                return "Player_Shooting";
            }
            if (stat.equals(getLocalizedString(R.string.stat_passing))) {
                return "Player_Passing";
            }
            if (stat.equals(getLocalizedString(R.string.stat_dribbling))) {
                return "Player_Dribbling";
            }
            if (stat.equals(getLocalizedString(R.string.stat_defending))) {
                return "Player_Defending";
            }
            if (stat.equals(getLocalizedString(R.string.stat_physicality))) {
                return "Player_Heading";
            }
        }
        return null;
    }

    public static void animateCollapse(View view, int sourceHeight) {
        if (view == null) {
            return;
        }
        // A view that has not been laid out yet is left alone.
        if (view.getHeight() == 0) {
            return;
        }
        // Height shrinks from sourceHeight to 0 in 200 ms while the view moves up by the collapsed
        // amount. At value 60 of 100 the height is 60 px and the translation is -40 px. The view
        // is left at height 0, not hidden.
        ValueAnimator animator = ValueAnimator.ofFloat(sourceHeight, 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY(((float) animation.getAnimatedValue()) - sourceHeight);
                setViewHeightPx(view, Math.round((float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /**
     * The US locale groups with commas, so "1234567" becomes "1,234,567". Null, non-integer or
     * out-of-int-range input gives an empty string.
     */
    public static String formatThousands(String value) {
        try {
            Locale customLocale = Locale.US;
            return String.format(customLocale,"%,d", Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static void loadCommentAvatar(CircleImageView avatar, String userId) {
        if (userId == null) {
            // Without a user id a placeholder background is shown with no image.
            avatar.setBackgroundDrawable(FbApplication.getAppResources().resolveDrawable(R.drawable.bg_comment_avatar));
            avatar.setImageBitmap(null);
        } else {
            // The key holds the cropped avatar, so a later call for the same user skips both the
            // load and the crop.
            String cacheKey = "comment_avatar_bg_"+userId;
            Bitmap avatarBitmap = ImageCache.getInstance().get(cacheKey);
            if (avatarBitmap != null) {
                avatar.setImageBitmap(avatarBitmap);
            } else {
                loadBitmap(userId, new BitmapCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        if (bitmap == null) {
                            avatar.setBackgroundDrawable(FbApplication.getAppResources().resolveDrawable(R.drawable.bg_comment_avatar));
                            avatar.setImageBitmap(null);
                            return;
                        }
                        // Crop a square a fifth of the bitmap width, centred horizontally and
                        // starting 39% of the width down. For a 500 px wide bitmap that is a 100
                        // px square at x 200, y 195. The bitmap must be at least 0.59 of its width
                        // tall, or createBitmap throws.
                        int imageSize = Math.round(bitmap.getWidth() * 0.2f);
                        int startTopY = Math.round(bitmap.getWidth()*0.39f);
                        int startX = Math.round(bitmap.getWidth() - imageSize) / 2;
                        // The Handler binds to the looper of the thread running this callback, so
                        // the result is posted back there. That thread must have a looper.
                        Handler handler = new Handler();
                        // Cropping runs on a worker thread. The cache write and the view update
                        // are posted back through the handler.
                        new Thread(() -> {
                            Bitmap newBitmap = Bitmap.createBitmap(bitmap, startX, startTopY, imageSize, imageSize);
                            handler.post(() -> {
                                ImageCache.getInstance().put(cacheKey, newBitmap);
                                avatar.setImageBitmap(newBitmap);
                            });
                        }).start();
                    }
                });
            }
        }
    }

    private static void cacheWholeCard(GenerationsPitchCardView view, String year, String playerId, String rareTypeId, boolean isInfo, boolean isChem, String customRareType, String characteristics) {
        // The key must include every input that changes the rendered card, or a bitmap formed for
        // one variant is shown for another. The isChem slot is filled from view.isSimpleMode() by
        // the caller.
        String cacheKey = String.format("whole_%s_card_%s_%s_%s_%s_%s_%s_%b", isInfo ? "full" : "small", isChem ? "simple" : "not_simple", year, playerId, customRareType, rareTypeId, characteristics, view.isAlternativeLayout());
        Bitmap bitmap = ImageCache.getInstance().get(cacheKey);
        Logger2.log("whole card cache -> used");
        if (bitmap == null) {
            // On a miss any earlier bitmap is cleared. The listener stores the card under this key
            // once the view has fully formed it.
            view.setWholeCardBitmap((Bitmap) null);
            view.setOnCardFullyFormedListener(new GenerationsPitchCardView.OnCardFullyFormedListener() {
                @Override
                public void onCardFormed(Bitmap bmp) {
                    ImageCache.getInstance().put(cacheKey, bmp);
                    Logger2.log("whole card cache -> saved " + ImageCache.getInstance().size());
                }

            });
        } else {
            // On a hit the listener is removed, so the cached card is not stored again.
            view.setOnCardFullyFormedListener(null);
            view.setWholeCardBitmap(bitmap);
        }
    }

    public static void highlightText(TextView textView, String substring, int color) {
        if (textView == null) {
            return;
        }
        if (substring == null) {
            return;
        }
        // toString drops any spans already on the text, and only the first occurrence is coloured.
        String str = textView.getText().toString();
        if (!str.contains(substring)) {
            return;
        }
        int start = str.indexOf(substring);
        int end = start + substring.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Returns a new list of the entries with status 0. The source is not changed, and null gives
     * null.
     */
    public static List<RareType> filterZeroItems(List<RareType> source) {
        if (source == null) {
            return null;
        }
        List<RareType> result = new ArrayList<>();
        for (RareType typ : source) {
            if (typ.getStatus() == 0) {
                result.add(typ);
            }
        }
        return result;
    }

    public static Integer lookupRating(String key, PlayerCard card) {
        if (key == null || card == null) {
            return null;
        }
        // The primary lookup is tried before the fallback. A stat found in neither gives null.
        if (card.findStat(key) != null) {
            return card.findStat(key).getValue();
        } else if (card.findStatFallback(key) != null) {
            return card.findStatFallback(key).getValue();
        }
        return null;
    }

    public static void addTitleTabs(ViewGroup container, List<String> tabNames, StringCallback callback) {
        if (container == null) {
            return;
        }
        if (tabNames == null) {
            return;
        }
        // Tabs are appended without clearing the container first.
        for (int i = 0; i < tabNames.size(); i++) {
            TextView textView = new TextView(container.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(tabNames.get(i));
            try {
                textView.setTypeface(Typeface.createFromAsset(container.getContext().getAssets(), "font/poppins_semibold.ttf"));
            } catch (Exception e) {
                // if this font is not found, just don't change it
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setIncludeFontPadding(false);
            textView.setBackground(FbApplication.getAppResources().resolveDrawable(R.drawable.bg_home_title_selector));
            textView.setGravity(Gravity.CENTER);
            container.addView(textView);
            setViewHeightPx(textView, FbApplication.getAppResources().resolveDimension(R.dimen.home_title_selector_height));
            setPaddingValues(textView, dpToPx(12), 0, dpToPx(12), 0);
            // A copy of the index for the listener, since the loop variable changes.
            int pos = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGroupText(container, tabNames.get(pos));
                    if (callback != null) {
                        callback.accept(tabNames.get(pos));
                    }
                }
            });
            // The first tab starts selected and bold. Later tabs are unselected and get a 12 dp
            // left margin as spacing.
            if (i == 0) {
                textView.setSelected(true);
                textView.setTextColor(FbApplication.getAppResources().resolveColor(R.color.text_primary_dark));
                setBold(textView, true);
            } else {
                textView.setSelected(false);
                textView.setTextColor(FbApplication.getAppResources().resolveColor(R.color.text_secondary_dark));
                setMarginsOptional(textView, dpToPx(12), 0, 0, 0);
                setBold(textView, false);
            }
        }
    }

    /**
     * Uses the system display density. At density 3.0, 90 px is 30 dp.
     */
    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setBlurBackground(ViewGroup view1, ImageView view2, int count) {
        if (view1 == null) {
            return;
        }
        if (view2 == null) {
            return;
        }
        view2.setBackgroundColor(FbApplication.getAppResources().resolveColor(R.color.background_blur));
        view2.setVisibility(View.VISIBLE);
    }

    /**
     * Fades and scales the view in from nothing over 300 ms, then wobbles it in place.
     */
    public static void showWithRotation(ImageView view) {
        // Фиксированные значения
        final float scaleStart = 0f;
        final float scaleEnd = 1f;
        final float rotationStart = 0f;
        final float rotationEnd = 10f;
        final long duration = 300L;

        // Настройка начального состояния
        view.setAlpha(0f);
        view.setScaleX(scaleStart);
        view.setScaleY(scaleStart);
        view.setVisibility(View.VISIBLE);

        // Анимация появления
        view.animate()
                .alpha(1f)
                .scaleX(scaleEnd)
                .scaleY(scaleEnd)
                .setDuration(duration)
                .withEndAction(() -> {
                    // Анимация поворота после появления
                    ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, "rotation", rotationStart, rotationEnd);
                    rotateAnim.setDuration(400);
                    // CycleInterpolator(2) runs two sine cycles, so the view swings between +10
                    // and -10 degrees and ends back at 0.
                    rotateAnim.setInterpolator(new CycleInterpolator(2));
                    rotateAnim.start();
                })
                .start();
    }
}
