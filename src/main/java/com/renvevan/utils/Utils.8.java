package com.renvevan.utils;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.SbcKitReward;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.view.SbcRewardView;
import com.renvevan.view.SbcRewardViewFc24;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import x.AppSettings;
import x.ListItem;
import x.RareType;
import x.ToggleItem;
import x.PlayerCard;
import x.CardResources;
import x.AdPolicy;
import x.RareTypeCategory;
import x.AttributeMap;
import x.FilterItem;
import x.NumberFormatter;
import x.SbcSetReward;
import x.NamedList;
import x.YearAppearance;
import x.SpacerItem;
import x.SelectableItem;

public class Utils {

    private static boolean isSpaceChar(char c) {
        return Character.isSpaceChar(c);
    }

    /**
     * Null, empty, non-numeric and out-of-range input all give 0, which is indistinguishable from
     * a real "0".
     */
    public static long parseLongSafe(String value) {
        long result = 0;
        try {
            if (value != null && value.length() != 0)
                result = Long.parseLong(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * Mutates adapterList in place and returns the same instance. When ad-free, the list is
     * returned untouched. Colors cycle 0, 1, 2 per inserted block.
     */
    public static List<ListItem> insertPlaceholders(List<ListItem> adapterList, int firstPlaceholder, int breakInRec, int placeholdersPerVariation, int placeholderStyle, int accentColorStyle, boolean variationColored) {
        if (AdPolicy.isAdFree() == true)
            return adapterList;
        int color = 0;
        for (int i = 1; i <= placeholdersPerVariation; i++) {
            int len = adapterList.size();
            // Each block adds three items, so the stride skips them plus breakInRec original
            // items. With firstPlaceholder 2 and breakInRec 5, blocks start at 2, 10 and 18.
            int placeholderIndex = firstPlaceholder + (i - 1) * (breakInRec + 3);
            // An index equal to the size is still allowed, so a block may be appended at the very
            // end.
            if (len < placeholderIndex)
                break;
            // All three go in at the same index, so they end up reversed: placeholderStyle spacer,
            // then the selectable item, then the accentColorStyle spacer.
            adapterList.add(placeholderIndex, new SpacerItem(accentColorStyle));
            adapterList.add(placeholderIndex, new SelectableItem(variationColored, color));
            adapterList.add(placeholderIndex, new SpacerItem(placeholderStyle));
            color++;
            if (color > 2)
                color = 0;
        }
        return adapterList;
    }

    public static List<ListItem> insertSpacers(List<ListItem> adapterList, int firstPlaceholder, int breakInRec, int placeholdersPerVariation, boolean variationColored) {
        if (AdPolicy.isAdFree() == true)
            return adapterList;
        int color = 0;
        for (int i = 1; i <= placeholdersPerVariation; i++) {
            int len = adapterList.size();
            int placeholderIndex = firstPlaceholder + (i - 1) * (breakInRec + 3);
            // Out-of-range blocks are skipped rather than ending the loop. Both spacers always use
            // style 8.
            if (len >= placeholderIndex) {
                adapterList.add(placeholderIndex, new SpacerItem(8));
                adapterList.add(placeholderIndex, new SelectableItem(variationColored, color));
                adapterList.add(placeholderIndex, new SpacerItem(8));
                color++;
                if (color > 2)
                    color = 0;
            }
        }
        return adapterList;
    }

    public static List<ListItem> insertAlternatingSpacers(List<ListItem> adapterList, int firstPlaceholder, int breakInRec, int placeholdersPerVariation, int placeholderStyle, int accentColorStyle, boolean variationColored) {
        if (AdPolicy.isAdFree() == true)
            return adapterList;
        int color = 0;
        boolean needSecondAccent = false;
        for (int i = 1; i <= placeholdersPerVariation; i++) {
            int len = adapterList.size();
            int placeholderIndex = firstPlaceholder + (i - 1) * (breakInRec + 3);
            // Unlike the other inserters, an index equal to the size is skipped, so a block is
            // only inserted before an existing item. Color advances only for inserted blocks.
            if (len <= placeholderIndex)
                continue;
            // Inserted at the same index in reverse, so the final order is accentColorStyle
            // spacer, the item, then placeholderStyle spacer.
            adapterList.add(placeholderIndex, new SpacerItem(placeholderStyle));
            // Alternates per inserted block: the first is a ToggleItem, the next a SelectableItem
            // with the extra flag, and so on.
            if (needSecondAccent) {
                adapterList.add(placeholderIndex, new SelectableItem(variationColored, color, true));
                needSecondAccent = false;
            } else {
                adapterList.add(placeholderIndex, new ToggleItem(variationColored, color));
                needSecondAccent = true;
            }
            adapterList.add(placeholderIndex, new SpacerItem(accentColorStyle));
            color++;
            if (color > 2)
                color = 0;
        }
        return adapterList;
    }

    public static String removeCsvValue(List<String> values, String valueToRemove) {

        if (values == null || values.size() == 0)
            return null;

        String result = "";

        // Drops every occurrence of valueToRemove. For example, [a, b, a] without a gives "b". If
        // everything is removed the result is "", but a null or empty list gives null.
        for (String value : values) {
            if (!value.equals(valueToRemove))
                result += value + ",";
        }

        if (result.endsWith(","))
            result = result.substring(0, result.length() - 1);

        return result;
    }

    /**
     * ["a", "b", "c"] gives "a,b,c", and a single item gives it unchanged. A null or empty list
     * gives null, not "".
     */
    public static String joinWithComma(List<String> values) {

        if (values == null || values.size() == 0)
            return null;

        String joinedString = "";
        for (int i = 0; i < values.size() - 1; i++) {
            joinedString += values.get(i) + ",";
        }
        joinedString += values.get(values.size() - 1);

        return joinedString;
    }


    /**
     * A repeated key accumulates a comma list. Values "3" then "5" give "3,5". A new entry is only
     * created when both key and value are non-null.
     */
    public static void appendToMap(HashMap<String, String> map, FilterItem item) {
        if (map.containsKey(item.getKey())) {
            String newValue = map.get(item.getKey()) + "," + item.getValue();
            map.put(item.getKey(), newValue);
        } else {
            if (item.getKey() != null && item.getValue() != null)
                map.put(item.getKey(), item.getValue());
        }
    }

    private static String mapStatToApiKey(String stat) {
        if (stat == null)
            return null;

        // Matches against the localized display label, so the input must be the label text in the
        // current app locale. Any other text returns null.
        if (stat.equals(getLocalizedString(R.string.stat_acceleration)))
            return "Acceleration";
        if (stat.equals(getLocalizedString(R.string.stat_sprint_speed)))
            return "Sprintspeed";
        if (stat.equals(getLocalizedString(R.string.stat_positioning)))
            return "Positioning";
        if (stat.equals(getLocalizedString(R.string.stat_finishing)))
            return "Finishing";
        if (stat.equals(getLocalizedString(R.string.stat_shot_power)))
            return "Shotpower";
        if (stat.equals(getLocalizedString(R.string.stat_long_shots)))
            return "Longshotsaccuracy";
        if (stat.equals(getLocalizedString(R.string.stat_volleys)))
            return "Volleys";
        if (stat.equals(getLocalizedString(R.string.stat_penalties)))
            return "Penalties";
        if (stat.equals(getLocalizedString(R.string.stat_vision)))
            return "Vision";
        if (stat.equals(getLocalizedString(R.string.stat_crossing)))
            return "Crossing";
        if (stat.equals(getLocalizedString(R.string.stat_fk_accuracy)))
            return "Freekickaccuracy";
        if (stat.equals(getLocalizedString(R.string.stat_short_passing)))
            return "Shortpassing";
        if (stat.equals(getLocalizedString(R.string.stat_long_passing)))
            return "Longpassing";
        if (stat.equals(getLocalizedString(R.string.stat_curve)))
            return "Curve";
        if (stat.equals(getLocalizedString(R.string.stat_agility)))
            return "Agility";
        if (stat.equals(getLocalizedString(R.string.stat_balance)))
            return "Balance";
        if (stat.equals(getLocalizedString(R.string.stat_reactions)))
            return "Reactions";
        if (stat.equals(getLocalizedString(R.string.stat_ball_control)))
            return "Ballcontrol";
        if (stat.equals(getLocalizedString(R.string.stat_dribbling)))
            return "Dribbling";
        if (stat.equals(getLocalizedString(R.string.stat_composure)))
            return "Composure";
        if (stat.equals(getLocalizedString(R.string.stat_interceptions)))
            return "Interceptions";
        if (stat.equals(getLocalizedString(R.string.stat_heading_accuracy)))
            return "Headingaccuracy";
        if (stat.equals(getLocalizedString(R.string.stat_marking)))
            return "Marking";
        if (stat.equals(getLocalizedString(R.string.stat_standing_tackle)))
            return "Standingtackle";
        if (stat.equals(getLocalizedString(R.string.stat_sliding_tackle)))
            return "Slidingtackle";
        if (stat.equals(getLocalizedString(R.string.stat_jumping)))
            return "Jumping";
        if (stat.equals(getLocalizedString(R.string.stat_stamina)))
            return "Stamina";
        if (stat.equals(getLocalizedString(R.string.stat_strength)))
            return "Strength";
        if (stat.equals(getLocalizedString(R.string.stat_aggression)))
            return "Aggression";

        return null;
    }

    public static Bitmap createGradientBitmap(int width, int height, int[] colors, float[] positions) {
        // definiujemy jak ma byc uformowany gradient
        Shader shader = new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
        // definiujemy obiekt z czego ma byc ten gradient - Paint
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setShader(shader);
        // definiujemy bitmape na ktora nalezy nalozyc gradient
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        RectF rect = new RectF(0, 0, width, height);
        // na powyzsza bitmape nakladamy gradient z paint
        c.drawRect(rect, paint);
        return bitmap;

    }

    public static SbcRewardView createSbcRewardView(SbcKitReward sbcKitReward, int textColor, int textSize) {
        // Title and subtitle are styled before setData; sizes are in sp.
        SbcRewardView sbcRewardView = new SbcRewardView(FbApplication.getContext(), null);
        ((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColor);
        ((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColor);
        sbcRewardView.setData(sbcKitReward.getName(), String.valueOf(sbcKitReward.getAmount()), sbcKitReward.getType());
        return sbcRewardView;
    }

    public static SbcRewardViewFc24 createSbcRewardViewFc24(SbcKitReward sbcKitReward) {
        SbcRewardViewFc24 sbcRewardView = new SbcRewardViewFc24(FbApplication.getContext(), null);
        sbcRewardView.setData(sbcKitReward.getName(), String.valueOf(sbcKitReward.getAmount()), sbcKitReward.getType());
        return sbcRewardView;
    }


    public static ChemStyleModel findChemStyleByKey(String key) {

        if (key == null)
            return null;

        List<ChemStyleModel> playingStyles = CardResources.getInstance(FbApplication.getContext()).getChemStyles();
        if (playingStyles != null) {
            // Case-insensitive; the first match wins.
            for (ChemStyleModel style : playingStyles) {
                if (style.getKey().equalsIgnoreCase(key))
                    return style;
            }
        }
        return null;
    }

    public static ChemStyleModel findChemStyleByName(String name) {

        if (name == null)
            return null;

        // Chem styles are searched before position chem styles, so a name present in both resolves
        // to the chem style.
        List<ChemStyleModel> playingStyles = CardResources.getInstance(FbApplication.getContext()).getChemStyles();
        if (playingStyles != null) {
            for (ChemStyleModel style : playingStyles) {
                if (style.getName().equalsIgnoreCase(name))
                    return style;
            }
        }
        List<ChemStyleModel> playingPositions = CardResources.getInstance(FbApplication.getContext()).getPositionChemStyles();
        if (playingPositions != null) {
            for (ChemStyleModel position : playingPositions) {
                if (position.getName().equalsIgnoreCase(name))
                    return position;
            }
        }
        return null;
    }

    public static List<String> parseStringList(String value) {
        if (value == null)
            return null;

        Gson gson = new Gson();
        // The anonymous subclass keeps the List<String> type argument that erasure would otherwise
        // drop.
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> list;
        try {
            list = gson.fromJson(value, listType);
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static String serializeStringList(List<String> value) {
        if (value == null)
            return null;

        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        String list = gson.toJson(value, listType);
        return list;
    }

    /**
     * A null key or no match gives a new empty list. Otherwise the first case-insensitively
     * matching list's values are returned.
     */
    public static List<String> findStringListByKey(String key) {
        List<String> results = new ArrayList<>();

        if (key == null)
            return results;

        List<NamedList> lists = FbApplication.getInstance().getNamedLists();
        for (NamedList list : lists) {
            if (list.getName() != null && list.getName().equalsIgnoreCase(key))
                return list.getValues();
        }

        return results;
    }

    public static boolean isVersionAtLeast25(String version) {
        return parseIntSafe(version) >= 25;
    }

    public static boolean isVersionAtLeast24(String version) {
        return parseIntSafe(version) >= 24;
    }

    public static boolean isVersionAtLeast23(String version) {
        return parseIntSafe(version) >= 23;
    }

    /**
     * Never returns null; every failure path yields "".
     */
    public static String getPlayerCardLabel(SearchPlayer player) {
        if (player == null)
            return "";

        Integer rareType, rating;
        try {
            // Both values must be numeric even when the champion override replaces rareType.
            // Otherwise the label is "".
            rareType = Integer.parseInt(player.getRareType());
            rating = Integer.parseInt(player.getRating());
        } catch (NumberFormatException exception) {
            return "";
        }
        if (player.isChampion())
            rareType = RareTypeCategory.CHAMPION;

        RareType type = FbApplication.getInstance().getRareTypeForRating(rareType, rating, player.getYear());
        if (type == null || type.getName() == null)
            return "";

        return type.getName();
    }

    public static void setBold(TextView view, boolean bold) {
        if (view == null)
            return;

        if (bold) {
            view.setTypeface(null, Typeface.BOLD);
        } else {
            view.setTypeface(null, Typeface.NORMAL);
        }
    }

    public static Integer getPlayerStatValue(String value, PlayerCard player) {

        Integer result = 0;
        if (value == null || player == null)
            return result;

        // Lowercased with a fixed English locale, so keys such as "Stat I" don't map to
        // locale-specific letters (e.g. a dotless i).
        String stat = value.toLowerCase(Locale.ENGLISH);
        List<AttributeMap> maps = new ArrayList<>();
        maps.add(player.getStats("Player_Pace"));
        maps.add(player.getStats("Player_Dribbling"));
        maps.add(player.getStats("Player_Shooting"));
        maps.add(player.getStats("Player_Defending"));
        maps.add(player.getStats("Player_Passing"));
        maps.add(player.getStats("Player_Heading"));
        maps.add(player.getAltStats("Player_Pace"));
        maps.add(player.getAltStats("Player_Dribbling"));
        maps.add(player.getAltStats("Player_Shooting"));
        maps.add(player.getAltStats("Player_Defending"));
        maps.add(player.getAltStats("Player_Passing"));
        maps.add(player.getAltStats("Player_Heading"));
        // Main stat groups are checked before alt groups, and the first map holding the key wins.
        // An unknown stat yields 0.
        for (AttributeMap map : maps) {
            if (map != null && map.getValues() != null && map.getValues().containsKey(stat)) {
                return map.getValue(stat);
            }
        }
        return result;
    }

    public static Date minusMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar pins the day to the target month's length, so the 31st minus one month in a
        // 30-day month lands on the 30th. Uses the default time zone.
        calendar.add(Calendar.MONTH, -months);
        Date newDate = calendar.getTime();
        return newDate;
    }

    public static SbcRewardView createSbcRewardViewFromSet(SbcSetReward reward, int textColor, int textSize) {
        SbcRewardView sbcRewardView = new SbcRewardView(FbApplication.getContext(), null);

        ((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColor);
        ((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColor);

        sbcRewardView.setData(reward.getName(), String.valueOf(reward.getAmount()), reward.getType());
        return sbcRewardView;
    }

    public static SbcRewardViewFc24 createSbcRewardViewFc24FromSet(SbcSetReward reward) {
        SbcRewardViewFc24 sbcRewardView = new SbcRewardViewFc24(FbApplication.getContext(), null);

        sbcRewardView.setData(reward.getName(), String.valueOf(reward.getAmount()), reward.getType());
        return sbcRewardView;
    }

    public static String formatPreviousDay(String date, String dateFormat) {
        // A new formatter per call, since SimpleDateFormat keeps mutable parse state. The same
        // pattern is used for parsing and output, so the result keeps the input's format.
        final DateFormat df = new SimpleDateFormat(dateFormat, Locale.getDefault());
        final String input = date;
        try {
            final Date result = df.parse(input);

            Calendar cal = Calendar.getInstance();
            if (result != null)
                cal.setTime(result);
            // DAY_OF_YEAR rolls over month and year boundaries, so day 1 becomes the last day of
            // the previous month. An unparseable input returns "".
            cal.add(Calendar.DAY_OF_YEAR, -1);
            return df.format(cal.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static void underlineText(TextView text) {
        if (text == null)
            return;
        // toString drops existing spans, so any earlier styling is replaced by the single
        // underline.
        String message = text.getText().toString();    // The String you want to underline
        SpannableStringBuilder spanString = new SpannableStringBuilder(message);
        spanString.setSpan(new UnderlineSpan(), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spanString);
    }

    public static void setBitmapOnImage(ImageView image, Bitmap bitmap, int defaultImageId) {
        image.setImageBitmap(bitmap);
    }

    public static void loadImageBitmap(ImageView imageView, String bitmapId) {
        imageView.setImageBitmap(FbApplication.getInstance().getBitmap(bitmapId));
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setBackgroundColorFromResource(ImageView imageView, int resColor) {
        imageView.setBackgroundColor(FbApplication.getInstance().getColor(resColor));
    }

    public static void applyColorFilterFromResource(ImageView imageView, int resColor) {
        if (imageView == null)
            return;

        imageView.setColorFilter(FbApplication.getInstance().getColor(resColor));
    }

    public static void applyColorFilterColor(ImageView imageView, int color) {
        if (imageView == null)
            return;

        imageView.setColorFilter(color);
    }

    /**
     * Start and end give "start - end", only one of them gives that value alone, and neither gives
     * "".
     */
    public static String buildPlayerName(PlayerCard playerCard) {
        String name = "";
        if (playerCard.getStartValue() != null)
            name += NumberFormatter.format(playerCard.getStartValue());
        if (playerCard.getEndValue() != null) {
            if (name.length() > 0)
                name += " - ";
            name += NumberFormatter.format(playerCard.getEndValue());
        }
        return name;
    }

    public static Drawable createGradientDrawable(int orientation, String color1, String color2, String color3, int strokeWidth, String strokeColor) {
        GradientDrawable gradientDrawable;
        int[] colors;
        // With no middle color the gradient uses only color1 and color3.
        if (color2 == null || color2.length() <= 0) {
            try {
                colors = new int[]{Color.parseColor(color1), Color.parseColor(color3)};
            } catch (Exception e) {
                // Any color string that fails to parse, including a null one, falls back to the
                // white background instead of throwing.
                return createWhiteGradientBackground();
            }
        } else {
            try {
                colors = new int[]{Color.parseColor(color1), Color.parseColor(color2), Color.parseColor(color3)};
            } catch (Exception e) {
                return createWhiteGradientBackground();
            }
        }
        gradientDrawable = new GradientDrawable(getGradientOrientation(orientation), colors);
        gradientDrawable.setCornerRadius(dpToPx(FbApplication.getInstance().getDimension(R.dimen.rare_type_radius)));
        if (strokeWidth > 0 && strokeColor != null && strokeColor.length() > 0) {
            try {
                // A bad stroke color is ignored; the drawable is returned without a stroke.
                gradientDrawable.setStroke(dpToPx(strokeWidth), Color.parseColor(strokeColor));
            } catch (Exception e) {
            }
        }
        return gradientDrawable;
    }

    public static void applyHighlightBackground(RareType rareType) {
        // The stroke must equal "#80FFFFFF" exactly, case-sensitive, for the highlight to be
        // swapped.
        if (rareType != null
                && rareType.getStyle() != null
                && rareType.getStyle().getStrokeColor() != null
                && rareType.getStyle().getStrokeColor().equals("#80FFFFFF")) {
            // Background and foreground get separate drawable instances, so they don't share
            // bounds or state.
            Drawable newBackground = createGradientDrawable(rareType.getStyle().getOrientation(), rareType.getStyle().getStartColor(), rareType.getStyle().getMiddleColor(), rareType.getStyle().getEndColor(), rareType.getStyle().getStrokeWidth(), "#80000000");
            rareType.getDrawables().setBackground(newBackground);
            Drawable newForeground = createGradientDrawable(rareType.getStyle().getOrientation(), rareType.getStyle().getStartColor(), rareType.getStyle().getMiddleColor(), rareType.getStyle().getEndColor(), rareType.getStyle().getStrokeWidth(), "#80000000");
            rareType.getDrawables().setForeground(newForeground);
        }
    }

    public static String getRareTypeName(PlayerCard playerCard) {

        if (playerCard == null)
            return null;

        RareType rareType = FbApplication.getInstance().getRareType(playerCard.getRareTypeId(), playerCard.getYear());
        if (rareType == null)
            return null;
        return rareType.getName();
    }

    // Random value in [min, max); returns min when the range is empty
    public static int randomBetween(int min, int max) {
        if (max <= min)
            return min;
        return new Random().nextInt(max - min) + min;
    }

    public static boolean isTablet(Context context) {

        if (context == null)
            return false;

        Configuration configuration = context.getResources().getConfiguration();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;
        // Max over min makes the ratio independent of orientation. For example, 1600x1200 gives
        // 1.33, while 2400x1080 gives 2.22.
        float aspectRatio = Math.max(width, height) / Math.min(width, height);
        // True for squarish screens (ratio under 1.5), despite the name.
        boolean isPhoneWideAspectRatio = aspectRatio < 1.5;
        boolean isPhoneBySize = smallestScreenWidthDp >= 600;
        boolean isTwoInOne = smallestScreenWidthDp >= 450 && isPhoneWideAspectRatio;
        // A tablet has a smallest width of at least 600dp, or at least 450dp with a squarish
        // screen. At 500dp, the 1600x1200 screen qualifies and the 2400x1080 one does not.
        return isPhoneBySize || isTwoInOne;
    }

    /**
     * Mutates the players in place and returns the same list. A null year means the current year.
     */
    public static List<SearchPlayer> setYearForPlayers(List<SearchPlayer> players, String year) {

        if (players == null)
            return null;

        if (year == null)
            year = AppSettings.getCurrentYear();
        for (SearchPlayer sp : players) {
            sp.setYear(year);
        }

        return players;
    }

    public static void applyScaledPadding(ViewGroup layout, SearchPlayer player, boolean useBackground, float percent, ActionCallback callback) {

        if (layout == null)
            return;

        // Stays 0 when there is no player or no appearance for the player's year.
        int borderPercent = 0;
        if (player != null) {
            YearAppearance yearAppearance;
            if (useBackground) {
                yearAppearance = CardResources.getInstance(FbApplication.getContext().getApplicationContext()).getBackgroundAppearance(player.getYear());
            } else {
                yearAppearance = CardResources.getInstance(FbApplication.getContext().getApplicationContext()).getAppearance(player.getYear());
            }
            if (yearAppearance != null) {
                borderPercent = yearAppearance.getBorderPercent();
            }
        }
        int finalBorderPercent = borderPercent;
        // Posted so the width is read after layout, when it is no longer zero. The callback runs
        // only after the padding is set, including when the padding is 0.
        layout.post(() -> {

            // The float factor makes the division floating point before rounding. Width 300,
            // borderPercent 4 and percent 1.0 give 12px on every side.
            int vertical = Math.round(layout.getWidth() * finalBorderPercent * percent / 100);
            Utils.setPaddingValues(layout, vertical, vertical, vertical, vertical);
            if (callback != null)
                callback.onDone();
        });
    }

    public interface StringCallback {
        void accept(String string);
    }

    public interface DateCallback {
        void accept(Date date);
    }

    public interface BitmapCallback2 {
        void accept(Bitmap bitmap, String url);
    }

    public interface FinishCallback {
        void onFinish();
    }

    public interface ActionCallback {
        void onDone();
    }

    public interface CompletionCallback {
        void onDone();
    }

    public interface ObjectCallback {
        void onResult(Object o);
    }



}
