package com.renvevan.utils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.SbcPlayerReward;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.cardview.CardBitmapParams;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.SbcRewardViewFc24;
import com.google.android.material.tabs.TabLayout;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import x.AdPolicy;
import x.ArrayToList;
import x.AppSettings;
import x.CardImageLoader;
import x.CardStyle;
import x.CardUtils;
import x.ExpandableItem;
import x.FilterItem;
import x.FilterListener;
import x.FilterStyle;
import x.FlaggedItem;
import x.ItemAdapter;
import x.ListItem;
import x.Logger2;
import x.PlayerFilter;
import x.RareType;
import x.SelectableItem;
import x.ThemeHelper;
import x.ToggleItem;
import x.ns4;
import x.os4;
import x.sq4;
import x.xr4;

public class Utils {

    public static SbcRewardViewFc24 createSbcRewardView(SbcPlayerReward playerReward, ObjectCallback playerCallback) {
        SbcRewardViewFc24 sbcRewardView = new SbcRewardViewFc24(FbApplication.getAppContext(), null);
        if (playerReward.getPlayer() != null) {
            // The count is formatted with the English locale, so 3 always reads "3x" whatever the
            // device language is.
            sbcRewardView.setPlayerReward(playerReward.getPlayer(), playerReward.getRewardDetails(), String.format(Locale.ENGLISH, "%dx", playerReward.getCount()),
                    playerReward.getPlayer() != null ? playerReward.getPlayer().getPlayerName() : "", playerCallback);
        } else {
            sbcRewardView.setReward(null, String.format(Locale.ENGLISH, "%dx", playerReward.getCount()),
                    playerReward.getPlayer() != null ? playerReward.getPlayer().getPlayerName() : "");
        }
        return sbcRewardView;
    }

    public interface ObjectCallback {
        void onResult(Object object);
    }

    public interface ActionCallback {
        void onDone();
    }

    public interface BitmapListener {
        void onBitmapLoaded2(Bitmap bitmap);

        void onError2();
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public interface BitmapCallback2 {
        void accept(Bitmap bitmap, String url);
    }

    public static String formatDateDaysAgo(int days) {
        DateTime currentDateTime;
        try {
            // Dates are printed in London time, so the result can be a different day from the
            // device's local date near midnight. The fallback zone is only used if building the
            // London zone throws.
            currentDateTime = new DateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone("Europe/London")));
        } catch (Exception e) {
            currentDateTime = new DateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone("+01:00")));
        }
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        // days = 0 gives today's date and days = 1 yesterday's, for example as "yyyy-MM-dd". A
        // negative value gives a future date.
        DateTime nearestPriceDate = currentDateTime.minusDays(days);
        return dateTimeFormatter.print(nearestPriceDate);
    }

    public static final int getScreenWidth() {
        if (GlobalActivity.getCurrentActivity() == null) {
            // Returns 0 when no activity is current, so callers that divide by the width must
            // check for it.
            return 0;
        }
        Display display = GlobalActivity.getCurrentActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static void loadBitmap(final String url, final BitmapCallback bitmapCallback) {
        if (url == null || url.isEmpty() || bitmapCallback == null) {
            return;
        }

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                bitmapCallback.onBitmap(bitmap);
                Utils.getPendingTargets().remove(this);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Failure is reported as a null bitmap. Nothing is called when the URL is null or
                // empty or the callback is null.
                bitmapCallback.onBitmap(null);
                Utils.getPendingTargets().remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Picasso keeps only a weak reference to a Target, so this set holds each one until its
        // callback removes it; otherwise it could be collected before the image arrives.
        pendingTargets.add(target);
        Logger2.log("Request image -> " + url);
        Picasso.get()
                .load(url)
                .into(target);
    }

    /**
     * Holds every Target passed to Picasso in the two bitmap loaders until its load succeeds or
     * fails.
     */
    private static final Set<Target> pendingTargets = new HashSet<>();

    public static void linkifyTexts(TextView tv, List<String> toLinkify, List<String> tags, int colorResId) {
        if (tv == null || toLinkify == null || tags == null || toLinkify.size() != tags.size()){
            return;
        }
        String text = tv.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < toLinkify.size(); i++) {
            // Only the first occurrence of each string is linked. toLinkify and tags are paired by
            // index, which is why their sizes must match or the method does nothing.
            if (text.contains(toLinkify.get(i))) {
                int start = text.indexOf(toLinkify.get(i));
                int end = start + toLinkify.get(i).length();
                String tag = tags.get(i);
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Context context = widget.getContext();
                        // The tag paired with the linked text is opened as the URL.
                        Utils.openUrlInBrowser(context, tag);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(FbApplication.getInstance().getColorCompat(colorResId));
                    }
                };
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(builder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the highlight that LinkMovementMethod draws behind a pressed link.
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    public static void applyRareTypeStyle(TextView view, RareType rareType) {
        if (view == null || rareType == null || rareType.getAppearance() == null) {
            return;
        }
        // The alternate background is used only outside the default theme and only when the
        // appearance defines one.
        if (!ThemeHelper.isDefaultTheme() && rareType.getAppearance().getAlternateBackground() != null) {
            // Alternate background with the light primary text color.
            view.setBackgroundDrawable(rareType.getAppearance().getAlternateBackground());
            view.setTextColor(FbApplication.getInstance().getColorCompat(R.color.text_primary_light));
        } else {
            // Default background with the text color of the appearance.
            view.setBackgroundDrawable(rareType.getAppearance().getBackground());
            // The appearance's text color must be a string Color.parseColor accepts, or this
            // throws IllegalArgumentException.
            view.setTextColor(Color.parseColor(rareType.getAppearance().getTextColor()));
        }
    }

    public static void populateAddedFilters(ViewGroup addedFiltersContainer, ViewGroup clearContainer, ViewGroup filtersContainer,
                                            List<FilterItem> filters, FilterStyle filterStyle, FilterListener filterListener) {
        // Always cleared first, so calling this again rebuilds the chips instead of adding
        // duplicates.
        filtersContainer.removeAllViews();
        if (filters.size() == 0) {
            addedFiltersContainer.setVisibility(View.GONE);
            clearViews(clearContainer);
            return;
        }
        addedFiltersContainer.setVisibility(View.VISIBLE);
        addClearAllFiltersView(clearContainer, filterStyle);
        // Iterates from the end, so the last filter in the list is shown first.
        for (int i = filters.size() - 1; i >= 0; i--) {
            AddedFilterView filterView = new AddedFilterView(filtersContainer.getContext());
            filterView.setTag(filters.get(i));
            filterView.setFilter(filters.get(i).getName(), filterListener);
            filtersContainer.addView(filterView);
            // The margin goes on after addView, when the container has given the view its layout
            // params.
            setMarginsOptional(filterView, 0, 0, FbApplication.getInstance().getDimensionPixelSize(R.dimen.common_margin), 0);
        }
    }

    public static boolean equalsNullSafe(String first, String second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.equals(second);
    }

    public static List<PlayerFilter> buildPlayerFilters(List<String> strings, int type, String selected, boolean isClub) {
        List<PlayerFilter> filters = new ArrayList<>();
        if (strings != null) {
            for (String s : strings) {
                if (s != null) {
                    // Club names are shown as given. Other names are lowercased before
                    // capitalizeWords, while the raw string stays as the filter value.
                    String displayName = isClub ? s : capitalizeWords(s.toLowerCase(Locale.ENGLISH));
                    // The selected value is matched without regard to case here, but by exact
                    // contains() in buildPlayerFiltersWithSelection.
                    filters.add(new PlayerFilter(null, null, displayName, type, s, equalsIgnoreCase2(s, selected), true));
                }
            }
        }
        return filters;
    }

    public static Date parseDate(String pattern, String date) {
        if (date == null) {
            return null;
        }
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. Locale.US
        // keeps month and day names parseable whatever the device language is.
        DateFormat format = new SimpleDateFormat(pattern, Locale.US);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getSecondsSince(Date date) {
        if (date == null) {
            return 0;
        }
        Date currentDate = new Date();

        // Subtract the offset of the local timezone from the difference.
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        long difference = currentDate.getTime() - date.getTime() - offsetInMillis;
        return Math.round(difference / 1000L);
    }

    public static boolean equalsIgnoreCase2(String firstString, String strString) {
        if (firstString == null && strString == null) {
            return true;
        }
        if (firstString == null || strString == null) {
            return false;
        }
        // Lowercases with the device's default locale, not a fixed one.
        return firstString.toLowerCase().equals(strString.toLowerCase());
    }

    public static List<PlayerFilter> buildPlayerFiltersWithSelection(List<String> strings, int type, List<String> selected, boolean isClub) {
        List<PlayerFilter> filters = new ArrayList<>();
        if (strings != null) {
            for (String s : strings) {
                if (s != null) {
                    String displayName = isClub ? s : capitalizeWords(s.toLowerCase(Locale.ENGLISH));
                    filters.add(new PlayerFilter(null, null, displayName, type, s, selected != null && selected.contains(s), false));
                }
            }
        }
        return filters;
    }

    private static long cachedRawOffset;

    public static Date toLocalDate(long serverDate) {
        // A zone with a raw offset of 0 leaves the cache at 0, so the lookup runs again on every
        // call with the same result. The cached value does not follow later changes to the device
        // zone.
        if (cachedRawOffset == 0) {
            Calendar calendar = new GregorianCalendar();
            TimeZone timeZone = calendar.getTimeZone();
            cachedRawOffset = timeZone.getRawOffset();
        }
        // With a raw offset of +1 hour (3,600,000 ms) the returned date is one hour before
        // serverDate. Only the raw offset is used, so daylight saving is not applied.
        return new Date(serverDate - cachedRawOffset);
    }

    public static String truncateWithEllipsis(String text, int length) {
        if (text == null) {
            return null;
        }
        if (text.length() > length) {
            // The ellipsis is added after the cut, so the result is longer than length. For
            // example, "Ronaldo" with length 5 becomes "Ronal" plus the ellipsis. A negative
            // length makes substring throw.
            return text.substring(0, length) + FbApplication.getInstance().getStringRes(R.string.ellipsis);
        } else {
            return text;
        }
    }

    private static final List<String> ageOptions = ArrayToList.toList(new String[]{"25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"});

    private static void loadBitmaps(List<String> imageUrls, String player, BitmapListCallback listCallback) {
        // Fixed-size list with one null slot per URL, so each result can be written to its own
        // index in any order.
        List<Bitmap> bitmaps = Arrays.asList(new Bitmap[imageUrls.size()]);
        for (int i = 0; i < imageUrls.size(); i++) {
            final int index = i;
            Utils.loadBitmap(imageUrls.get(i), new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    bitmaps.set(index, bitmap);
                }
            });
        }
        if (listCallback != null) {
            listCallback.onBitmapsLoaded(bitmaps, player);
        }
    }

    interface BitmapListCallback {
        void onBitmapsLoaded(List<Bitmap> bitmaps, String playerName);
    }

    public static void setTabTextAlpha(TabLayout tabLayout, int position, float alpha) {
        // Expects the tab strip to be the TabLayout's first child. A position outside the tab
        // range changes nothing.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            if (i == position) {
                ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
                int childCount = tabView.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View child = tabView.getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setAlpha(alpha);
                    }
                }
            }
        }
    }

    public static View createBulletTextView(String text, int color, int textSize) {
        TextView textView = new TextView(FbApplication.getAppContext());
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setText(String.format("\u2022 %s", text));
        return textView;
    }

    public static long daysBetween(String dateString, String pattern) {
        Date currentDate = new Date();
        Date date;
        try {
            DateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
            date = formatter.parse(dateString);
        } catch (ParseException ex) {
            // Any string that does not match the pattern counts as 0 days, the same as today.
            return 0;
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(currentDate);

        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        // Both calendars are cut to local midnight, so this counts calendar days, not elapsed
        // 24-hour spans: from 23:00 on one day to 01:00 two days later gives 2. The absolute value
        // makes past and future dates count the same.
        return Math.abs((cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (24 * 60 * 60 * 1000));
    }

    public static Date getTodayMidnight() {
        // Midnight at the start of today in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static void loadImageResource(int resId, ImageView imageView) {
        Picasso.get().load(resId).into(imageView);
    }

    public static void loadBitmapWithUrl(String url, int widthResId, int heightResId, int errorDrawable, BitmapCallback2 bitmapCallback2) {
        if (url == null || url.isEmpty() || bitmapCallback2 == null) {
            return;
        }

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Passes the URL back so the caller can match each result to its request when
                // several are loading at once.
                bitmapCallback2.accept(bitmap, url);
                Utils.getPendingTargets().remove(this);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                bitmapCallback2.accept(null, url);
                Utils.getPendingTargets().remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        pendingTargets.add(target);
        Logger2.log("Request image -> " + url);
        Picasso.get().load(url).into(target);
    }

    private static void setItemFlag(ListItem item, boolean flag) {
        if (item == null) {
            return;
        }
        if (item instanceof ToggleItem) {
            ((ToggleItem) item).setToggled(flag);
        } else if (item instanceof SelectableItem) {
            ((SelectableItem) item).setSelected(flag);
        } else if (item instanceof ExpandableItem) {
            ((ExpandableItem) item).setExpanded(flag);
        } else if (item instanceof FlaggedItem) {
            ((FlaggedItem) item).setFlagged(flag);
        }
    }

    public static void loadPitchCardImages(CommonPitchCardView pitchCardView, Manager manager, boolean shouldShowInfo) {
        if (pitchCardView == null) {
            return;
        }
        if (manager == null) {
            pitchCardView.setEmpty(true);
            return;
        }
        // League art comes before country art, and only one of the two is requested. With neither
        // ID, the card is shown with whatever bitmaps the manager already holds.
        if (manager.getLeagueId() != null) {
            Utils.loadBitmap(FbApplication.getInstance().getLeagueImageUrl(manager.getLeagueId(), AppSettings.isAltMode()), new LeagueBitmapCallback(manager, pitchCardView));
        } else if (manager.getCountryId() != null) {
            Utils.loadBitmap(FbApplication.getInstance().getCountryImageUrl(manager.getCountryId(), AppSettings.isAltMode()), new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    manager.setCountryBitmap(bitmap);
                    Utils.applyPitchCard(pitchCardView, manager, manager.getLeagueBitmap(), manager.getCountryBitmap());
                }
            });
        } else {
            showPitchCard(pitchCardView, manager, manager.getLeagueBitmap(), manager.getCountryBitmap());
        }
    }

    private static void showPitchCard(CommonPitchCardView pitchCardView, Manager manager, Bitmap leagueBitmap, Bitmap countryBitmap) {
        if (manager == null){
            if (pitchCardView != null){
                pitchCardView.setEmpty(true);
            }
            return;
        }
        String cardUrl;
        if (manager.getCardUrl() != null) {
            cardUrl = manager.getCardUrl();
        } else {
            RareType rareType = FbApplication.getInstance().getRareTypeByLevel(manager.getLevel());
            // Without a card URL and without a rarity for the level, the card is left unchanged.
            if (rareType == null) {
                return;
            }
            cardUrl = FbApplication.getInstance().getCardImageUrl(rareType.getName());
        }

        if (cardUrl != null) {
            Utils.loadBitmap(cardUrl, new BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    // Rarity comes from the rarity ID, then the level, then the "Gold" level, and
                    // finally the default type, so rareType is not null below unless the default
                    // lookup returns null.
                    RareType rareType;
                    if (manager.getGetItemRarityId() != null) {
                        rareType = FbApplication.getInstance().getRareTypeById(manager.getGetItemRarityId(), AppSettings.isAltMode());
                    } else if (manager.getLevel() != null) {
                        rareType = FbApplication.getInstance().getRareTypeByLevel(manager.getLevel());
                    } else {
                        rareType = FbApplication.getInstance().getRareTypeByLevel("Gold");
                    }

                    if (rareType == null) {
                        rareType = FbApplication.getInstance().getDefaultRareType();
                    }
                    CardStyle cardStyle = rareType.getAppearance();

                    String playerInfo = Utils.combineText(manager.getFirstName(), manager.getLastName());
                    CardBitmapParams cardBitmapParams = new CardBitmapParams(bitmap, Color.parseColor(cardStyle.getPrimaryColor()), Color.parseColor(cardStyle.getSecondaryColor()), Color.parseColor(cardStyle.getTertiaryColor()),
                            Utils.parseColorSafe(cardStyle.getHighlightColor()), null, null, CardUtils.getCardConfig(pitchCardView, manager.getLeagueId() != null));
                    CardImageLoader cardImageLoader = new CardImageLoader(pitchCardView, cardBitmapParams, Utils.getManagerLabel(manager), countryBitmap, leagueBitmap, playerInfo);
                    cardImageLoader.load();
                }
            });
        }
    }


    /**
     * Checks whether both comma-separated strings hold the same items.
     *
     * @param input    comma-separated strings
     * @param expected comma-separated strings
     */
    public static boolean sameCommaSeparatedSet(String input, String expected) {
        if (input == null && expected == null) {
            return true;
        }
        if (input == null || expected == null) {
            return false;
        }

        List<String> checkedFilterList = Arrays.asList(input.split(","));
        List<String> expectedStrings = Arrays.asList(expected.split(","));
        Set<String> checkedFilterSet = new HashSet<>(checkedFilterList);
        Set<String> expectedSet = new HashSet<>(expectedStrings);
        // The size check makes repeats count: "a,a,b" and "a,b,b" match (same set, three items
        // each), but "a,b" and "a,b,b" do not. Items are not trimmed, so "a, b" differs from
        // "a,b", and split drops trailing empty items, so "a,b," equals "a,b".
        return checkedFilterSet.containsAll(expectedStrings)
                && expectedSet.containsAll(checkedFilterList)
                && checkedFilterList.size() == expectedStrings.size();
    }

    public static void updateSelectableItems(ItemAdapter adapter) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i) instanceof SelectableItem) {
                ((SelectableItem) adapter.getItems().get(i)).setSelected(!AdPolicy.isActive());
                adapter.notifyItemChanged(i);
            }
        }
    }

    // Starts the activity unless the intent is null.
    public static void safedkActivityStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Starts the activity unless the intent is null.
    public static void safedkContextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public interface FinishCallback {
        void onFinish();
    }

    public interface AnimationEndCallback {
        void onFinished();
    }

    public interface TabSelectListener {
        void onTabSelected(TabLayout.g tab);
    }

    public interface StringCallback {
        void accept(String data);
    }

    public interface DateCallback {
        void accept(Date date);
    }

    public interface CompletionCallback {
        void onDone();
    }

    public static class RareTypeJsonSerializer implements os4<RareType> {
        @Override
        public sq4 a(RareType src, Type typeOfSrc, ns4 context) {
            // Writes nine RareType fields under snake_case keys, each value serialized through the
            // context.
            xr4 object = new xr4();
            object.k("name", context.b(src.getName()));
            object.k("full_name", context.b(src.getFullName()));
            object.k("css_class", context.b(src.getCssClass()));
            object.k("get", context.b(src.getGet()));
            object.k("visibility_in_filters", context.b(src.getVisibilityInFilters()));
            object.k("visibility_in_custom_filters", context.b(src.getVisibilityInCustomFilters()));
            object.k("is_general", context.b(src.getIsGeneral()));
            object.k("appearance", context.b(src.getAppearance()));
            object.k("drawable", context.b(src.getDrawable()));
            return object;
        }
    }
}
