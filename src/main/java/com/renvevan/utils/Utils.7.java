package com.renvevan.utils;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.SbcCoinsReward;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.view.SbcRewardView;
import com.renvevan.view.SbcRewardViewFc24;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Target;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import common.AnimatedCardsConfig;
import common.AppSettings;
import common.AppSettings2;
import common.BitmapAnimation;
import common.CardLid;
import common.CardLidHolder;
import common.CardResources;
import common.CardUtils2;
import common.EighthSpecialCardType;
import common.FifthSpecialCardType;
import common.FirstSpecialCardType;
import common.FourthSpecialCardType;
import common.Logger2;
import common.MatchInfo;
import common.NinthSpecialCardType;
import common.NumberFormatter;
import common.PlayerFilter;
import common.PositionGroup;
import common.RareType;
import common.RareTypeCategory;
import common.SecondSpecialCardType;
import common.SeventhSpecialCardType;
import common.SixthSpecialCardType;
import common.ThemeHelper;
import common.ThirdSpecialCardType;
import common.YearAppearance;

public class Utils {
    private static final Set<Target> pendingTargets = new HashSet<>();

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public interface KeyedBitmapCallback {
        void onBitmap(Bitmap bitmap, String key);
    }

    public interface BitmapLoadCallback {
        void onBitmap(Bitmap bitmap);

        void onFailed();
    }

    interface BitmapListCallback {
        void onBitmaps(List<Bitmap> bitmaps, String key);
    }

    public static void launchYoutube(Context context, String url) {
        openYoutubeVideo(context, url);
    }

    /**
     * "cardlid7" gives 7. Null, a string without the marker, or a remainder that isn't a plain int
     * (including a bare "cardlid") gives -1. Every occurrence of the marker is removed, not just a
     * leading one.
     */
    public static int parseCardLidId(String lid) {
        if (lid == null) {
            return -1;
        }
        if (!lid.contains("cardlid")) {
            return -1;
        }
        lid = lid.replace("cardlid", "");
        try {
            return Integer.parseInt(lid);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean parseBooleanSafe(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        try {
            // Only "true", in any letter case, gives true. Every other string gives false.
            return Boolean.parseBoolean(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns 0 for null, empty or unparsable input, including surrounding spaces and values
     * outside the int range. Callers can't tell these apart from a real "0".
     */
    public static int parseIntSafe(String value) {
        if (value == null || value.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Float.parseFloat trims whitespace and also accepts forms like "1e3" and "NaN". Anything else
     * unparsable gives 0.
     */
    public static float parseFloatSafe(String value) {
        if (value == null || value.length() == 0) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    // E.g.: " left,center         " -> ["left", "center"]
    public static List<String> splitCommaList(String value) {
        if (value == null) {
            return null;
        }
        // Every space is removed, including spaces inside an item, so "a b,c" gives ["ab", "c"].
        // String.split drops trailing empty entries, so "a,b," gives ["a", "b"].
        return toStringList(value.replace(" ", "").split(","));
    }

    /**
     * Inserts a space before a capital that starts a lowercase run, and before the first digit of
     * a digit run, unless the previous character is already a space. For example, "RedCard2"
     * becomes "Red Card 2". The first character never gets a leading space.
     */
    public static String addWordSpacing(String playerName) {
        if (playerName == null || playerName.length() == 0) {
            return playerName;
        }
        char[] value = playerName.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int counter = 0; counter < value.length; counter++) {
            if (counter == 0) {
                sb.append(value[counter]);
            } else {
                // The counter < length - 1 check keeps value[counter + 1] in bounds. As a result,
                // a capital in the last position never gets a space before it.
                if (isUpperCaseChar(value[counter]) && counter < value.length - 1 && !isUpperCaseChar(value[counter + 1]) && !isDigitChar(value[counter + 1])
                        && !isSpaceChar(value[counter - 1])) {
                    sb.append(" ").append(value[counter]);
                } else if (isDigitChar(value[counter]) && !isDigitChar(value[counter - 1]) && !isSpaceChar(value[counter - 1])) {
                    sb.append(" ").append(value[counter]);
                } else {
                    sb.append(value[counter]);
                }
            }
        }
        return sb.toString();
    }

    private static String formatPositionList(String positionList) {
        if (positionList != null && !positionList.isEmpty()) {
            String[] positionsArr = positionList.split(",");
            if (positionsArr.length == 1) {
                positionList = positionsArr[0];
            } else if (positionsArr.length == 2) {
                positionList = String.format(Locale.ENGLISH, "%s, %s", positionsArr[0], positionsArr[1]);
            } else {
                // Shows the first two positions and counts the rest, e.g. "ST,CF,LW,RW" becomes
                // "ST, CF, +2". Null or empty input is returned unchanged.
                positionList = String.format(Locale.ENGLISH, "%s, %s, +%d", positionsArr[0], positionsArr[1], positionsArr.length - 2);
            }
        }
        return positionList;
    }

    // Puts the int into the highest 32 bits of a long
    public static long toHighBits(int value) {
        // The cast to long must come before the shift. An int shifted by 32 is left unchanged,
        // because Java masks the shift distance to 0. The low 32 bits are always zero, and a
        // negative value sets the sign, e.g. -1 becomes 0xFFFFFFFF00000000.
        return (long) value << 32;
    }

    public static void openYoutubeVideo(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + url));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url));

        // Tries the YouTube app scheme first and the web URL second. In both, url is used as the
        // video id.
        if (appIntent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, appIntent);
        } else if (webIntent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, webIntent);
        } else {
            // Reached when neither intent resolves. resolveActivity can return null even though a
            // handler exists but isn't visible to this app, so both are still started directly.
            // Any exception is swallowed.
            try {
                startActivitySafely(context, appIntent);
            } catch (Exception e1) {
                try {
                    startActivitySafely(context, webIntent);
                } catch (Exception e2) {
                    // Do nothing
                }
            }
        }
    }

    private static BitmapAnimation createBitmapTask(List<Bitmap> sourceBitmaps, String cardVersion) {
        BitmapAnimation task = null;
        AnimatedCardsConfig cardAppearance;
        // Only card versions 24 and 25 have an animation config. Any other version, or a config
        // missing its duration or frame delay, gives null.
        if (Utils.parseIntSafe(cardVersion) == 24) {
            cardAppearance = AppSettings2.getAnimatedCardsConfig24();
        } else if (Utils.parseIntSafe(cardVersion) == 25) {
            cardAppearance = AppSettings2.getAnimatedCardsConfig25();
        } else {
            cardAppearance = null;
        }
        if (cardAppearance != null && cardAppearance.getDuration() != null && cardAppearance.getFrameDelay() != null) {
            int frameDelay = toIntSafe(cardAppearance.getFrameDelay());
            // A frame delay that converts to 0 falls back to 35 ms, and a duration that converts
            // to 0 falls back to 5000 ms.
            if (frameDelay == 0) {
                frameDelay = 35;
            }
            int duration = toIntSafe(cardAppearance.getDuration());
            if (duration == 0) {
                duration = 5000;
            }
            return new BitmapAnimation(sourceBitmaps, frameDelay, duration);
        } else {
            return task;
        }
    }

    private static String buildHltvUrl2(MatchInfo matchInfo2, int teamIndex) {
        if (matchInfo2.getData().getLinks() == null || matchInfo2.getData().getLinks().size() <= teamIndex) {
            return null;
        }

        if (matchInfo2.getData().getLinks().get(teamIndex).getPath() == null) {
            return null;
        } else {
            return String.format("https://hltv.org%s", matchInfo2.getData().getLinks().get(teamIndex).getPath());
        }
    }

    public static List<String> resolvePositions(SearchPlayer player) {
        // Years below 23, a null player and an unparsable year (parsed as 0) use the global
        // position groups keyed by the main position. Later years use the player's own full list.
        if (player == null || parseIntSafe(player.getYear()) < 23) {
            ArrayList<String> result = new ArrayList<>();
            if (player != null && player.getPosition() != null) {
                for (PositionGroup cardPosition : FbApplication.getInstance().getPositionGroups()) {
                    if (cardPosition.getPosition() != null && cardPosition.getPosition().equalsIgnoreCase(player.getPosition())) {
                        return cardPosition.getPositions();
                    }
                }
            }
            return result;
        }
        return player.getFullPositionsList();
    }

    public static List<String> getPositionsFor(String position) {
        ArrayList<String> result = new ArrayList<>();
        if (position != null) {
            for (PositionGroup cardPosition : FbApplication.getInstance().getPositionGroups()) {
                if (cardPosition.getPosition() != null && cardPosition.getPosition().equalsIgnoreCase(position)) {
                    return cardPosition.getPositions();
                }
            }
        }
        return result;
    }

    /**
     * The player must be non-null. A custom rare type takes precedence over champion, and champion
     * takes precedence over the numeric rare type.
     */
    public static RareType getRareType(SearchPlayer player) {
        if (player.getCustomRareType() != null) {
            return FbApplication.getInstance().getCustomRareType(player.getCustomRareType(), player.getYear());
        }
        if (player.isChampion()) {
            return FbApplication.getInstance().getRareType(RareTypeCategory.CHAMPION, parseIntSafe(player.getRating()), player.getYear());
        }
        return FbApplication.getInstance().getRareType(parseIntSafe(player.getRareType()), parseIntSafe(player.getRating()), player.getYear());
    }

    public static Drawable getCardBackground(int rareType, int rating, String year) {
        RareType cardRareType = FbApplication.getInstance().getRareType(rareType, rating, year);
        if (cardRareType != null && cardRareType.getImages() != null) {
            // The light background is used only in the light theme and only when it exists.
            // Otherwise the regular background is used.
            if (!ThemeHelper.isDarkTheme() && cardRareType.getImages().getLightBackground() != null) {
                return cardRareType.getImages().getLightBackground();
            }
            return cardRareType.getImages().getBackground();
        }
        return null;
    }

    public static void animateSlideIn(final View view, final int height) {
        if (view == null) {
            return;
        }
        // Runs only on a collapsed view. Any positive height means it is already shown.
        if (view.getHeight() > 0) {
            return;
        }

        ValueAnimator va = ValueAnimator.ofFloat(0, height);
        int mDuration = 200;
        va.setDuration(mDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The height grows from 0 to height while translationY goes from -height to 0, so
                // the content slides down as it expands. For height 100, halfway through gives
                // height 50 and translation -50.
                view.setTranslationY((float) animation.getAnimatedValue() - height);
                Utils.setViewHeightPx(view, Math.round((float) animation.getAnimatedValue()));
            }

        });
        va.start();
    }

    /**
     * height acts as the radius, and points on the circle count as inside. The squares are int, so
     * each offset must stay below 46341.
     */
    public static boolean isInsideCircle(int centerX, int centerY, int height, int pointx, int pointy) {
        return (((pointx - centerX) * (pointx - centerX)) + ((pointy - centerY) * (pointy - centerY)) <= (height * height));
    }

    // True when the point is nearer to the origin than the limit on both axes
    private static boolean isWithinBounds(int originX, int originY, int limitX, int limitY, int pointX, int pointY) {
        // Strict comparison on both axes. Limits are distances from the origin, so their sign
        // doesn't matter: with origin (0,0) and limit (-10,5), the point (9,-4) is inside.
        return Math.abs(pointX - originX) < Math.abs(limitX - originX) && Math.abs(pointY - originY) < Math.abs(limitY - originY);
    }

    /**
     * index must be non-negative. If the child's right edge is at or past the visible right edge,
     * it scrolls right to align the right edges. For width 300, scrollX 100 and a child at x 350
     * with width 80, it scrolls by 30. Otherwise, a child at or left of scrollX is aligned on its
     * left edge.
     */
    public static void scrollToChild(HorizontalScrollView scrollView, LinearLayout container, int index) {
        if (scrollView != null && container != null && container.getChildCount() > index) {
            View child = container.getChildAt(index);
            if (child.getX() + child.getWidth() >= scrollView.getWidth() + scrollView.getScrollX()) {
                scrollView.smoothScrollBy(Math.round(child.getX() + child.getWidth() - scrollView.getWidth() - scrollView.getScrollX()),
                        0);
                return;
            }
            if (child.getX() <= scrollView.getScrollX()) {
                scrollView.smoothScrollBy(Math.round((scrollView.getScrollX() - child.getX()) * -1.0F), 0);
            }
        }
    }

    public static void centerViewInScroll(View viewToCenter, HorizontalScrollView container) {
        if (viewToCenter == null || container == null) {
            return;
        }
        // Uses on-screen coordinates, so both views must be attached and laid out. For a view
        // centre at 500 and a container centre at 200, it scrolls by +300.
        int[] viewCoords = new int[2];
        viewToCenter.getLocationOnScreen(viewCoords);
        int viewX = viewCoords[0] + viewToCenter.getWidth() / 2;
        container.getLocationOnScreen(viewCoords);
        int containerX = viewCoords[0] + container.getWidth() / 2;
        container.smoothScrollBy(viewX - containerX, 0);
        Logger2.log("scroll -> " + viewX + " / " + containerX);
    }

    public static SbcRewardView createSbcRewardView(SbcCoinsReward coinsReward, int color, int fontSize) {
        FbApplication application = FbApplication.getApplication();
        SbcRewardView rewardView = new SbcRewardView(application, null);
        ((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        ((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(color);
        ((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        ((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(color);
        // The award value must be non-null. Title and subtitle get the same size in sp and the
        // same color.
        rewardView.setData(coinsReward.getImage(), FbApplication.getInstance().getStringFormatted(R.string.coins, NumberFormatter.formatWithSeparators(coinsReward.getAwardValue().intValue())), "");
        return rewardView;
    }

    public static SbcRewardViewFc24 createSbcRewardViewFc24(SbcCoinsReward reward) {
        FbApplication application = FbApplication.getApplication();
        SbcRewardViewFc24 rewardView = new SbcRewardViewFc24(application, null);
        rewardView.setData(reward.getImage(), FbApplication.getInstance().getStringFormatted(R.string.coins, NumberFormatter.formatWithSeparators(reward.getAwardValue().intValue())), "");
        return rewardView;
    }

    public static boolean sendEmail(Context context, String subject, String message, String to) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        Intent emailIntentChooser = new Intent(Intent.ACTION_SEND);
        emailIntentChooser.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
        emailIntentChooser.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntentChooser.putExtra(Intent.EXTRA_TEXT, message);
        // The mailto selector limits the chooser to email apps. The SEND intent still carries the
        // recipient, subject and body extras.
        emailIntentChooser.setSelector(emailIntent);

        try {
            // Returns false only when starting the chooser throws.
            startActivitySafely(context, Intent.createChooser(emailIntentChooser, "Send mail..."));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setAllowedCharacters(EditText editText, final String allowedChars) {
        // If any character in the inserted chunk is not allowed, the whole chunk is dropped. For
        // example, pasting "12a" into a digits-only field inserts nothing. Returning null keeps
        // the input as typed. setFilters replaces any filters already on the field.
        editText.setFilters(new InputFilter[] {(charSequence, start, end, spanned, dstart, dend) -> {
            for (int counter = start; counter < end; counter++) {
                if (!allowedChars.contains(String.valueOf(charSequence.charAt(counter)))) {
                    return "";
                }
            }
            return null;
        }});
    }

    // Accepts only digits and dots
    public static boolean isNumeric(String value) {
        // Also accepts "." and "1.2.3". Signs and spaces are rejected.
        return value != null && value.matches("[0-9.]+");
    }

    public static Bitmap createBitmapFromView(View view) {
        // The view must already be laid out. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int getRppDifference(SearchPlayer player) {
        if (player != null && player.getRppInt() != null && player.getStyledRpp() != null) {
            // Styled RPP minus raw RPP. Returns 0 when either value or the player is missing.
            return player.getStyledRpp().intValue() - player.getRppInt().intValue();
        }
        return 0;
    }

    public static void setHintColor(TextInputLayout layout, int color) {
        int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, {-android.R.attr.state_checked},
                {android.R.attr.state_pressed}};
        // The hint keeps the same color in every listed state.
        int[] colors = {color, color, color, color};
        layout.setHintTextColor(new ColorStateList(states, colors));
    }

    private static String getDisplayName(SearchPlayer player) {
        if (player == null) {
            return "";
        }
        // An empty common name falls back to the player name, which may itself be null.
        if (player.getCommonName() != null && player.getCommonName().length() > 0) {
            return player.getCommonName();
        }
        return player.getPlayerName();
    }

    public static boolean isSpecialCardType(Object cardType) {
        // A null argument gives false.
        return (cardType instanceof FirstSpecialCardType)
                || (cardType instanceof SecondSpecialCardType)
                || (cardType instanceof ThirdSpecialCardType)
                || (cardType instanceof FourthSpecialCardType)
                || (cardType instanceof FifthSpecialCardType)
                || (cardType instanceof SixthSpecialCardType)
                || (cardType instanceof SeventhSpecialCardType)
                || (cardType instanceof EighthSpecialCardType)
                || (cardType instanceof NinthSpecialCardType);
    }

    public static Drawable createWhiteRoundedDrawable() {
        // Both gradient stops are white, so the fill is solid. The 3 dp radius is converted to
        // pixels.
        int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        drawable.setCornerRadius(dpToPx(3.0F));
        return drawable;
    }

    public static Drawable createRoundedRectDrawable(int fillColor, int strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        // strokeWidth and cornerRadius are in pixels.
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    private static CardLid getCardLid(String lidName, CardLidHolder holder) {
        if (holder == null) {
            return null;
        }
        // lidName must be non-null, because a switch on a null String throws. Names outside
        // "cardlid1" to "cardlid23" give null.
        switch (lidName) {
            case "cardlid1":
                return holder.getCardLid1();
            case "cardlid2":
                return holder.getCardLid2();
            case "cardlid3":
                return holder.getCardLid3();
            case "cardlid4":
                return holder.getCardLid4();
            case "cardlid5":
                return holder.getCardLid5();
            case "cardlid6":
                return holder.getCardLid6();
            case "cardlid7":
                return holder.getCardLid7();
            case "cardlid8":
                return holder.getCardLid8();
            case "cardlid9":
                return holder.getCardLid9();
            case "cardlid10":
                return holder.getCardLid10();
            case "cardlid11":
                return holder.getCardLid11();
            case "cardlid12":
                return holder.getCardLid12();
            case "cardlid13":
                return holder.getCardLid13();
            case "cardlid14":
                return holder.getCardLid14();
            case "cardlid15":
                return holder.getCardLid15();
            case "cardlid16":
                return holder.getCardLid16();
            case "cardlid17":
                return holder.getCardLid17();
            case "cardlid18":
                return holder.getCardLid18();
            case "cardlid19":
                return holder.getCardLid19();
            case "cardlid20":
                return holder.getCardLid20();
            case "cardlid21":
                return holder.getCardLid21();
            case "cardlid22":
                return holder.getCardLid22();
            case "cardlid23":
                return holder.getCardLid23();
        }
        return null;
    }

    private static boolean isAnimatedCard(String cardId, String year) {
        AnimatedCardsConfig config;
        // Only years 24 and 25 can have animated cards. The card id must match an entry exactly.
        if (parseIntSafe(year) == 24) {
            config = AppSettings2.getAnimatedCardsConfig24();
        } else if (parseIntSafe(year) == 25) {
            config = AppSettings2.getAnimatedCardsConfig25();
        } else {
            config = null;
        }
        if (config != null && config.getAnimatedCardIds() != null) {
            return config.getAnimatedCardIds().contains(cardId);
        }
        return false;
    }

    public static void setWidthByRating(View view, SearchPlayer player, boolean isSmallIcon) {
        if (view == null) {
            return;
        }
        int percent = getPercentForPlayer(player, isSmallIcon);
        // The margin is a percentage of the current width, e.g. 200 px at 10% gives 20 px. An
        // unmeasured view gets 0.
        int leftMargin = Math.round(view.getWidth() * percent / 100.0F);
        Utils.setMarginsOptional(view, null, leftMargin, null, leftMargin);
    }

    /**
     * Returns 0 for a null player or a year without an appearance. Small icons read their own
     * appearance table.
     */
    public static int getPercentForPlayer(SearchPlayer player, boolean isSmallIcon) {
        int percent = 0;
        YearAppearance appearance;
        if (player != null) {
            if (isSmallIcon) {
                appearance = CardResources.getInstance(FbApplication.getApplication().getApplicationContext()).getSmallAppearance(player.getYear());
            } else {
                appearance = CardResources.getInstance(FbApplication.getApplication().getApplicationContext()).getAppearance(player.getYear());
            }
            if (appearance != null) {
                percent = appearance.getPaddingPercent();
            }
        }
        return percent;
    }

    private static void bindPriceTrend(View convertView, SearchPlayer playerResult) {
        ViewGroup trendLayout = convertView.findViewById(R.id.layout_price_trend);
        ImageView trendDirection = convertView.findViewById(R.id.image_price_trend);
        TextView trendTextView = convertView.findViewById(R.id.text_price_trend);
        float trend = Utils.parseFloatSafe(CardUtils2.getPriceTrend(playerResult));
        // A trend of 0, which also covers an unparsable value, hides the whole row. The text keeps
        // the minus sign, e.g. "-3.50%", while positive values get no plus sign.
        if (trend == 0) {
            trendLayout.setVisibility(View.GONE);
        } else {
            trendLayout.setVisibility(View.VISIBLE);
        }
        if (trend < 0) {
            trendDirection.setImageDrawable(FbApplication.getInstance().loadDrawable(R.drawable.ic_price_trend_negative));
            trendTextView.setTextColor(FbApplication.getInstance().loadColor(R.color.negative));
            trendTextView.setText(String.format(Locale.ENGLISH, "%.2f%%", trend));

            setMarginsOptional(trendLayout, null, null, dpToPx(4), null);
        } else {
            trendDirection.setImageDrawable(FbApplication.getInstance().loadDrawable(R.drawable.ic_price_trend_positive));
            trendTextView.setTextColor(FbApplication.getInstance().loadColor(R.color.positive));
            trendTextView.setText(String.format(Locale.ENGLISH, "%.2f%%", trend));
            setMarginsOptional(trendLayout, null, null, dpToPx(8), null);
        }
    }

    public static void setLayoutTransitionEnabled(ViewGroup layout, boolean isEnabled) {
        if (layout == null) {
            return;
        }
        if (!isEnabled) {
            layout.setLayoutTransition(null);
        } else {
            // Reuses an existing transition so its settings survive re-enabling.
            LayoutTransition layoutTransition = layout.getLayoutTransition();
            if (layoutTransition == null) {
                layoutTransition = new LayoutTransition();
            }
            layout.setLayoutTransition(layoutTransition);
        }
    }

    public static boolean isCurrentUserName(String name) {
        if (!AppSettings2.isLoggedIn()) {
            return false;
        } else {
            if (name == null) {
                return false;
            } else {
                // Compares names ignoring case, and is always false while logged out.
                return name.equalsIgnoreCase(AppSettings2.getUserName());
            }
        }
    }

    public static String composeText(String firstName, String lastName, String defaultText) {
        return CardUtils2.formatText(choosePrefixedId(firstName, lastName, defaultText));
    }

    public static List<PlayerFilter> createItemsList(List<String> value, int type) {
        List<PlayerFilter> items = new ArrayList<>();
        if (value != null) {
            for (String valueText : value) {
                // Null entries are skipped. The value serves as both the label and the last
                // argument.
                if (valueText == null) {
                    continue;
                }
                items.add(new PlayerFilter(null, null, valueText, type, valueText));
            }
        }
        return items;
    }

    public static List<PlayerFilter> createItemsWithSubtitles(List<String> value, List<String> defImagesIds, List<String> imageUrls, int type) {
        List<PlayerFilter> items = new ArrayList<>();
        if (value != null) {
            for (int counter = 0; counter < value.size(); counter++) {
                String valueText = value.get(counter);
                // Skipped nulls still consume their index, so image ids and URLs stay aligned with
                // value. Lists shorter than value give null for the missing entries.
                if (valueText == null) {
                    continue;
                }
                String defImageId = null;
                if (defImagesIds != null && defImagesIds.size() > counter) {
                    defImageId = defImagesIds.get(counter);
                }
                String imageUrl = null;
                if (imageUrls != null && imageUrls.size() > counter) {
                    imageUrl = imageUrls.get(counter);
                }
                items.add(new PlayerFilter(defImageId, null, valueText, 29, imageUrl));
            }
        }
        return items;
    }

    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }

        // Gives 0 when the activity is null or the decor view has no insets yet.
        WindowInsetsCompat sbHeight = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (sbHeight == null) {
            return 0;
        }
        Insets statusBarInsets = sbHeight.f(WindowInsetsCompat.Type.f());
        Insets otherInsets = sbHeight.g(WindowInsetsCompat.Type.f());
        return statusBarInsets.d != 0 || otherInsets.d <= 0 ? statusBarInsets.d : 0;
    }

    public static boolean isEmptyOrDefault(String value) {
        if (value == null) {
            return true;
        }
        return value.equals(AppSettings.getDefaultValue());
    }

    public interface AnimationEndCallback {
        void onFinished();
    }
}
