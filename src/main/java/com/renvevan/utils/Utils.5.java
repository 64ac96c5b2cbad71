package com.renvevan.utils;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.view.ClearAllFiltersView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Target;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import x.AppSettings;
import x.RareType;
import x.ThemeHelper;
import x.CustomCard;
import x.PlayerCard;
import x.LeagueList;
import x.PlayerCardList;
import x.LeaguesHolder;
import x.CustomCardList;
import x.CardUtils2;
import x.AttributeMap;
import x.FilterItem;
import x.ArrayToList;
import x.NumberFormatter;
import x.FilterStyle;

public class Utils {

    private static float GRAMS_PER_POUND = 454.0F;
    private static final Set<Target> pendingTargets = new HashSet<>();

    private static final List<String> ageOptions = ArrayToList.toList(new String[]{"25", "26", "27", "28", "29", "30",
            "31", "32", "33", "34", "35"});

    private static String formatPlayerName(String firstName, String lastName) {
        if (firstName != null && !firstName.replaceAll(" ", "").isEmpty()
                && lastName != null && !lastName.replaceAll(" ", "").isEmpty()) {
            // When both names are non-blank, the result is the initial plus the last name, e.g.
            // "Lionel", "Messi" gives "L. Messi". The last name goes through truncateWithEllipsis
            // with 10, and a lone name with 12.
            return String.format(Locale.ENGLISH, "%s. %s", firstName.substring(0, 1), Utils.truncateWithEllipsis(lastName, 10));
        }
        if (firstName != null && !firstName.isEmpty()) {
            return Utils.truncateWithEllipsis(firstName, 12);
        }
        return Utils.truncateWithEllipsis(lastName, 12);
    }

    public static HashMap<String, String> buildFilterParams(List<FilterItem> items) {
        HashMap<String, String> params = new HashMap<>();
        for (FilterItem item : items) {
            // Grouped filters go through appendToMap. A plain item with a null key or value is
            // dropped, and a repeated key keeps the later value.
            if (isGroupedFilter(item)) {
                appendToMap(params, item);
                continue;
            }
            if (item.getKey() != null && item.getValue() != null) {
                params.put(item.getKey(), item.getValue());
            }
        }
        return params;
    }

    public static HashMap<String, String> buildFilterParamsWithOrder(List<FilterItem> items, String order) {
        HashMap<String, String> params = new HashMap<>();
        for (FilterItem item : items) {
            if (isGroupedFilter(item)) {
                appendToMap(params, item);
                continue;
            }
            if (item.getKey() != null && item.getValue() != null) {
                params.put(item.getKey(), item.getValue());
            }
        }
        // Put last, so it overwrites any filter item keyed "order".
        params.put("order", order);
        return params;
    }

    public static Integer getStatValue(String statKey, PlayerCard card) {
        if (statKey != null && card != null) {
            String key = mapStatToPlayerKey(statKey, card.hasMaxStats());
            // Main stats are checked before sub stats, so a key present in both returns the main
            // value. The key mapping depends on hasMaxStats.
            if (card.getMainStat(key) != null) {
                return card.getMainStat(key).getValue();
            }
            if (card.getSubStat(key) != null) {
                return card.getSubStat(key).getValue();
            }
        }
        return null;
    }

    private static Integer lookupInteger(AttributeMap map, String key) {
        if (map == null) {
            return null;
        }
        return map.getInt(key);
    }

    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float parseFloatSafe(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0.0F;
        }
    }

    public static List<Integer> findAllIndexes(String text, String part) {
        List<Integer> indexes = new ArrayList<>();
        int index = 0;
        while (index != -1) {
            index = text.indexOf(part, index);
            if (index != -1) {
                indexes.add(Integer.valueOf(index));
                // Advances by one, so overlapping matches are counted. For example, "aaa" searched
                // for "aa" gives [0, 1].
                index++;
            }
        }
        return indexes;
    }

    private static String getManagerImageUrl(Manager manager) {
        String id = manager.getId();
        // The id is preferred, and the asset id is used when the id is null or empty.
        String imageId = id == null || id.length() == 0 ? manager.getAssetId() : id;
        return AppSettings.getManagerImagesUrl(FbApplication.getInstance().getCurrentPlatform()) + imageId + ".png";
    }

    public static int toIntOrMinusOne(Integer value) {
        if (value == null) {
            // -1 marks a missing value, so a real -1 cannot be told apart from null.
            return -1;
        }
        return value;
    }

    public static int toIntOrZero(Integer value) {
        if (value == null) {
            return 0;
        }
        return value;
    }

    public static float toFloatOrZero(Float value) {
        if (value == null) {
            return 0.0F;
        }
        return value;
    }

    public static boolean equalsIntegers(Integer first, Integer second) {
        if (first == null && second == null) {
            return true;
        }
        // Compares unboxed values, because == on two Integer objects compares references and can
        // fail for equal values outside the cached range.
        return first != null && second != null && first.intValue() == second.intValue();
    }

    public static String findLongestName(List<LeaguesHolder> items, String leagueId) {
        if (items == null || leagueId == null) {
            return null;
        }
        String longest = "";
        for (LeaguesHolder holder : items) {
            if (equalsNullSafe(holder.getId(), leagueId)) {
                if (holder.getLeagues() == null) {
                    continue;
                }
                for (LeagueList league : holder.getLeagues()) {
                    // Only a strictly longer name replaces the current one, so on equal lengths
                    // the first name found is kept.
                    if (league.getName() != null && league.getName().length() > longest.length()) {
                        longest = league.getName();
                    }
                }
            }
        }

        // No matching holder, or no named league, gives null rather than an empty string.
        return longest.isEmpty() ? null : longest;
    }

    private static SearchPlayer buildSearchPlayer(String id, CustomCardList customCards, PlayerCardList playerCards) {
        if (id == null) {
            return null;
        }
        CustomCard customCard = findCustomCard(id, customCards);
        PlayerCard card = CardUtils2.prepareCard(CardUtils2.prepareCard(findPlayerCard(id, playerCards)));
        // Returns null unless both a custom card and a player card exist for the id.
        if (customCard != null && card != null) {
            SearchPlayer player = card.toSearchPlayer();
            // Custom card text fields override the player only when non-empty. Loyalty is copied
            // unconditionally.
            if (customCard.getYear() != null && customCard.getYear().length() > 0) {
                player.setYear(customCard.getYear());
            }
            if (customCard.getCustomYear() != null && customCard.getCustomYear().length() > 0) {
                player.setCustomYear(customCard.getCustomYear());
            }
            if (customCard.getPosition() != null && customCard.getPosition().length() > 0) {
                player.setPosition(customCard.getPosition());
            }
            if (customCard.getChemStyle() != null && customCard.getChemStyle().length() > 0) {
                player.setChemStyle(customCard.getChemStyle());
            }
            player.setLoyalty(customCard.getLoyalty());
            if (customCard.getOverrides() != null) {
                // An explicit custom rare type wins over a rare type id. The id is resolved
                // against the custom year, and an unknown id leaves the rare type unchanged.
                if (customCard.getOverrides().getCustomRareType() != null) {
                    player.setCustomRareType(customCard.getOverrides().getCustomRareType());
                } else if (customCard.getOverrides().getRareTypeId() != null) {
                    RareType rareType = FbApplication.getDataManager().getRareType(customCard.getOverrides().getRareTypeId(),
                            customCard.getCustomYear());
                    if (rareType != null) {
                        player.setCustomRareType(rareType.getKey());
                    }
                }
                if (customCard.getOverrides().getRating() != null && customCard.getOverrides().getRating().length() > 0) {
                    player.setCustomRating(customCard.getOverrides().getRating());
                }
                if (customCard.getOverrides().getPace() != null && customCard.getOverrides().getPace().length() > 0) {
                    player.setPace(customCard.getOverrides().getPace());
                }
                if (customCard.getOverrides().getShooting() != null && customCard.getOverrides().getShooting().length() > 0) {
                    player.setShooting(customCard.getOverrides().getShooting());
                }
                if (customCard.getOverrides().getPassing() != null && customCard.getOverrides().getPassing().length() > 0) {
                    player.setPassing(customCard.getOverrides().getPassing());
                }
                if (customCard.getOverrides().getDribbling() != null && customCard.getOverrides().getDribbling().length() > 0) {
                    player.setDribbling(customCard.getOverrides().getDribbling());
                }
                if (customCard.getOverrides().getDefending() != null && customCard.getOverrides().getDefending().length() > 0) {
                    player.setDefending(customCard.getOverrides().getDefending());
                }
                if (customCard.getOverrides().getHeading() != null && customCard.getOverrides().getHeading().length() > 0) {
                    player.setHeading(customCard.getOverrides().getHeading());
                }
                if (customCard.getOverrides().getNation() != null && customCard.getOverrides().getNation().length() > 0) {
                    player.setNation(customCard.getOverrides().getNation());
                }
                if (customCard.getOverrides().getClub() != null && customCard.getOverrides().getClub().length() > 0) {
                    player.setClub(customCard.getOverrides().getClub());
                }
            }
            return player;
        }
        return null;
    }

    public static void showDatePicker(Context context, Date currentDate, DateCallback callback) {
        // With no context or date, no dialog is shown and the callback never fires.
        if (context == null || currentDate == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, as DatePickerDialog expects, so they pass through
        // unchanged.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (callback != null) {
                    Calendar date = Calendar.getInstance();
                    // Only the hour and minute are set to zero here, and the date uses the default
                    // time zone.
                    date.set(year, month, dayOfMonth, 0, 0);
                    callback.accept(date.getTime());
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    public static void reportNonFatal(String s) {
        try {
            // An IllegalStateException from Crashlytics, as when Firebase is not initialized, is
            // dropped so reporting does not crash the caller.
            FirebaseCrashlytics.getInstance().recordException(new Exception(s));
        } catch (IllegalStateException e) {
        }
    }

    public static void reportNonFatalError(String s) {
        try {
            FirebaseCrashlytics.getInstance().recordException(new Exception(s));
        } catch (IllegalStateException e) {
        }
    }

    public static void reportNonFatalIssue(String s) {
        try {
            FirebaseCrashlytics.getInstance().recordException(new Exception(s));
        } catch (IllegalStateException e) {
        }
    }

    public static String toStringOrEmpty(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String removeBodyMargins(String html) {
        if (html == null) {
            return null;
        }
        return html.replace("<body>", "<body style=\"margin: 0; padding: 0\">");
    }

    public static void showHtmlInWebView(ViewGroup container, WebView webView, int contentWidth, int contentHeight, String html) {
        if (container != null && webView != null) {
            // The container stays invisible until the page has finished and the web view has been
            // narrowed, so the unsized page is not shown.
            container.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(0);
            webView.getSettings().setDisplayZoomControls(false);
            long startTime = System.currentTimeMillis();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Narrows the view to the content aspect ratio at the current height. For
                    // example, height 300 with 640x360 content gives 300 * 640 / 360 = 533 px,
                    // with the multiply done first in int arithmetic. The view is only ever
                    // shrunk, never widened.
                    int width = webView.getHeight() * contentWidth / contentHeight;
                    if (width < webView.getWidth()) {
                        Utils.setViewWidth(webView, width);
                    }
                    // Two nested posts let the width change reach layout before the container is
                    // shown again.
                    webView.post(() -> container.post(() -> container.setVisibility(View.VISIBLE)));
                }

                // Returns true on every path, so the web view itself never navigates. Links after
                // the first second open through openUrl instead.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // navigation fired within the first second after setup is swallowed
                    if (System.currentTimeMillis() - startTime < 1000L) {
                        return true;
                    }
                    Utils.openUrl(FbApplication.getInstance(), url);
                    return true;
                }
            });
            // Scale and load are posted so they run after layout, when getWidth and getHeight
            // return real sizes. The initial scale is the smaller of the two fits, in percent. For
            // example, a 1080x600 view with 640x360 content gives 169 and 167, so 167 is used and
            // the whole page fits.
            webView.post(() -> {
                webView.setInitialScale(Math.min(Math.round((float) webView.getWidth() / contentWidth * 100.0F),
                        Math.round((float) webView.getHeight() / contentHeight * 100.0F)));
                // Zero-width spaces are stripped before loading. Only a bare "<body>" tag gets its
                // margins removed; a body tag with attributes is left as it is.
                webView.loadData(removeBodyMargins(html.replaceAll("\\u200b", "")), "text/html; charset=UTF-8;", null);
            });
        }
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Draws into a new ARGB_8888 bitmap with zero saturation. The source bitmap is not
        // modified.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return result;
    }

    private static void addClearAllFiltersView(ViewGroup container, FilterStyle filterStyle) {
        // Adds the view only to an empty container, so repeated calls do not stack copies.
        if (container == null || container.getChildCount() > 0) {
            return;
        }
        ClearAllFiltersView view = new ClearAllFiltersView(container.getContext());
        view.setViewClickCallback(filterStyle);
        container.addView(view);
    }

    public static void bindPlayerRowWithStats(View view, PlayerCard card, boolean compact, View.OnClickListener listener) {
        ImageView imageArrow = (ImageView) view.findViewById(R.id.image_arrow);
        ImageView imagePlus = (ImageView) view.findViewById(R.id.image_plus);
        TextView textStats = (TextView) view.findViewById(R.id.text_stats);
        // The arrow and plus icons are hidden before the shared row binding runs.
        imageArrow.setVisibility(View.GONE);
        imagePlus.setVisibility(View.GONE);
        textStats.setText(formatPlayerStats(card));
        bindPlayerRow(view, card, compact, false, listener);
    }

    public static void bindPlayerRow(View view, PlayerCard card, boolean compact, boolean keepBackground, View.OnClickListener listener) {
        Integer zero = 0;
        if (isTablet(GlobalActivity.getInstance())) {
            setViewHeight(view, dpToPx(FbApplication.getDataManager().getDimension(R.dimen.tablet_player_list_item_height)));
        }
        TextView textName = (TextView) view.findViewById(R.id.text_name);
        TextView textAltPosition = (TextView) view.findViewById(R.id.text_alt_position);
        TextView textPositionShort = (TextView) view.findViewById(R.id.text_position_short);
        TextView textPositionLong = (TextView) view.findViewById(R.id.text_position_long);
        TextView textRating = (TextView) view.findViewById(R.id.text_rating);
        TextView textPrice = (TextView) view.findViewById(R.id.text_price);
        ImageView imagePlayer = (ImageView) view.findViewById(R.id.image_player);
        ImageView imageNation = (ImageView) view.findViewById(R.id.image_nation);
        ImageView imageClub = (ImageView) view.findViewById(R.id.image_club);
        ImageView imageLeague = (ImageView) view.findViewById(R.id.image_league);
        ViewGroup layoutPrice = (ViewGroup) view.findViewById(R.id.layout_price);
        ViewGroup layoutInner = (ViewGroup) view.findViewById(R.id.layout_inner);
        View arrowSpace = view.findViewById(R.id.view_arrow_space);
        View plusSpace = view.findViewById(R.id.view_plus_space);
        View divider = view.findViewById(R.id.divider);
        ThemeHelper.setTextColor(textRating, R.color.white, R.color.white);
        ThemeHelper.setTextColor(textName, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setTextColor(textPositionLong, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setTextColor(textPositionShort, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setTextColor(textPrice, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.setTextColor(textAltPosition, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
        ThemeHelper.setBackgroundColor(divider, R.color.divider_light_new, R.color.divider_dark_new);
        ThemeHelper.setBackgroundDrawable(textPositionShort, R.drawable.frame_bg_light, R.drawable.frame_bg_dark);
        ThemeHelper.setBackgroundDrawable(textPositionLong, R.drawable.frame_bg_light, R.drawable.frame_bg_dark);
        if (imagePlayer != null) {
            imagePlayer.setBackground(getCardBackground(card.getRating(), card.getRarity(), card.getYear()));
            loadImage(CardUtils2.getPlayerImageUrl(card), imagePlayer);
        }
        textName.setText(card.getCommonName() != null ? card.getCommonName() : card.getName());
        String altPositions = card.getAltPositions();
        if (altPositions != null && !altPositions.isEmpty()) {
            altPositions = formatPositionList(altPositions);
            // Alt positions give the nation icon an 8 dp first margin. Without them the margin is
            // reset to 0, so a row bound earlier does not keep the gap.
            setMarginsOptional(imageNation, dpToPx(8.0F), null, null, null);
        } else {
            setMarginsOptional(imageNation, zero, null, null, null);
        }
        if (textAltPosition != null) {
            textAltPosition.setText(altPositions);
        }
        // short positions fit the small frame, longer ones use the wide one
        if (card.getPosition() != null && card.getPosition().length() <= 2) {
            // A null position falls to the long frame. Each branch sets both frames, so state from
            // a previously bound card does not linger.
            if (textPositionShort != null) {
                textPositionShort.setText(card.getPosition());
            }
            if (textPositionShort != null) {
                textPositionShort.setVisibility(View.VISIBLE);
            }
            if (textPositionLong != null) {
                textPositionLong.setVisibility(View.GONE);
            }
        } else {
            if (textPositionLong != null) {
                textPositionLong.setText(card.getPosition());
            }
            if (textPositionLong != null) {
                textPositionLong.setVisibility(View.VISIBLE);
            }
            if (textPositionShort != null) {
                textPositionShort.setVisibility(View.GONE);
            }
        }
        setRatingText(textRating, card.getRating(), card.getRarity(), card.getYear());
        // Without prices, compact rows show the plus spacer and other rows the arrow spacer. With
        // prices, the plus spacer is left as it was.
        if (card.getPrices() == null) {
            layoutPrice.setVisibility(View.GONE);
            if (compact) {
                if (arrowSpace != null) {
                    arrowSpace.setVisibility(View.GONE);
                }
                if (plusSpace != null) {
                    plusSpace.setVisibility(View.VISIBLE);
                }
            } else {
                if (arrowSpace != null) {
                    arrowSpace.setVisibility(View.VISIBLE);
                }
                if (plusSpace != null) {
                    plusSpace.setVisibility(View.GONE);
                }
            }
        } else {
            layoutPrice.setVisibility(View.VISIBLE);
            if (arrowSpace != null) {
                arrowSpace.setVisibility(View.GONE);
            }
            textPrice.setText(NumberFormatter.formatPrice(getPlayerPrice(card)));
        }
        FbApplication.getDataManager().loadNationImage(imageNation, card.getNationId(), card.getYear());
        FbApplication.getDataManager().loadClubImage(imageClub, card.getClubId(), null, card.getYear());
        FbApplication.getDataManager().loadLeagueImage(imageLeague, card.getLeagueId(), card.getYear());
        // This block runs after the position and margin settings above, so compact mode overrides
        // them.
        if (compact) {
            ThemeHelper.setBackgroundColor(view, R.color.transparent, R.color.transparent);
            if (textAltPosition != null) {
                textAltPosition.setVisibility(View.GONE);
            }
            if (textPositionLong != null) {
                textPositionLong.setVisibility(View.GONE);
            }
            if (textPositionShort != null) {
                textPositionShort.setVisibility(View.GONE);
            }
            textRating.setVisibility(View.GONE);
            setMarginsOptional(imageNation, zero, null, null, null);
            setMarginsOptional(imagePlayer, zero, null, null, null);
            setPaddingValues(layoutInner, 0, dpToPx(8.0F), dpToPx(8.0F), dpToPx(8.0F));
        } else if (!keepBackground) {
            ThemeHelper.setBackgroundColor(view, R.color.screen_bg_secondary_light_new, R.color.screen_bg_secondary_dark_new);
        }
        view.setOnClickListener(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void disablePagerSwipeOnTouch(RecyclerView view) {
        // Walks up to the nearest ViewPager2 ancestor. If there is none, touches pass through with
        // no effect on any pager.
        view.setOnTouchListener((v, event) -> {
            ViewParent parent = v.getParent();
            while (!(parent instanceof ViewPager2) && parent != null) {
                parent = parent.getParent();
            }
            if (parent != null) {
                // Pager swiping is off while a finger is down or moving, and comes back on at up
                // or cancel, so horizontal drags stay with this list. Other actions leave the flag
                // as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        ((ViewPager2) parent).setUserInputEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ((ViewPager2) parent).setUserInputEnabled(true);
                        break;
                }
            }
            // Returning false leaves the event to the RecyclerView's own scrolling.
            return false;
        });
    }

    public static void highlightText2(TextView view, String text, int color) {
        if (view == null || text == null) {
            return;
        }
        final String oldText = view.getText().toString();
        // The view text is lowercased but the search text is not, so only a lowercase search text
        // can match. Only the first occurrence is highlighted.
        if (oldText.toLowerCase().contains(text)) {
            final Spannable spannable = new SpannableStringBuilder(oldText);
            try {
                // Any exception while setting the span is dropped, and the text is left unchanged.
                spannable.setSpan(new ForegroundColorSpan(color), oldText.toLowerCase().indexOf(text), oldText.toLowerCase().indexOf(text) + text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannable);
            } catch (Exception ignore) {
            }
        }
    }

    public static void highlightBoldText(TextView view, String text, int color) {
        if (view == null || text == null) {
            return;
        }
        final String oldText = view.getText().toString();
        // The match is case-sensitive, and only the first occurrence is styled. Rebuilding from
        // toString drops any spans already on the text.
        if (oldText.contains(text)) {
            final Spannable spannable = new SpannableStringBuilder(oldText);
            spannable.setSpan(new ForegroundColorSpan(color), oldText.indexOf(text), oldText.indexOf(text) + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), oldText.indexOf(text), oldText.indexOf(text) + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannable);
        }
    }

    public static void highlightRelativeSize(TextView view, String text, int color, float size) {
        if (view == null || text == null) {
            return;
        }
        final String oldText = view.getText().toString();
        if (oldText.contains(text)) {
            final Spannable spannable = new SpannableStringBuilder(oldText);
            spannable.setSpan(new ForegroundColorSpan(color), oldText.indexOf(text), oldText.indexOf(text) + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(size), oldText.indexOf(text),
                    oldText.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannable);
        }
    }

    public static void underlineHighlight(TextView view, String text, int color) {
        if (view == null || text == null) {
            return;
        }
        final String oldText = view.getText().toString();
        if (oldText.contains(text)) {
            Spannable spannable = new SpannableStringBuilder(oldText);
            // This underline runs from the start of the text through the end of the match, not
            // only over the match.
            spannable.setSpan(new UnderlineSpan(), 0, oldText.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), oldText.indexOf(text), oldText.indexOf(text) + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), oldText.indexOf(text), oldText.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannable);
        }
    }

    public static void setupTabs(TabLayout tabs, List<String> names, TabSelectListener listener) {
        if (tabs == null || names == null) {
            return;
        }

        // Works on tabs already added to the layout, giving each one a custom view. When names is
        // shorter than the tab count, the extra titles stay as inflated.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup tabView = (ViewGroup) LayoutInflater.from(FbApplication.getInstance())
                    .inflate(R.layout.common_tab, null);

            TextView textTitle = ((TextView) tabView.findViewById(R.id.text_title));
            if (names.size() > i) {
                textTitle.setText(names.get(i));
            }
            // The first tab starts highlighted and carries the start spacer, and the last tab
            // carries the end spacer. A single tab takes only the first branch.
            if (i == 0) {
                highlightSelection(tabView);
                tabView.findViewById(R.id.start_space).setVisibility(View.VISIBLE);
                tabView.findViewById(R.id.end_space).setVisibility(View.GONE);
            } else if (i == tabs.getTabCount() - 1) {
                resetTitleAndSelection(tabView);
                tabView.findViewById(R.id.start_space).setVisibility(View.GONE);
                tabView.findViewById(R.id.end_space).setVisibility(View.VISIBLE);
            } else {
                resetTitleAndSelection(tabView);
                tabView.findViewById(R.id.start_space).setVisibility(View.GONE);
                tabView.findViewById(R.id.end_space).setVisibility(View.GONE);
            }
            tabs.getTabAt(i).setCustomView(tabView);
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The caller's listener runs before the new tab is highlighted.
                if (listener != null) {
                    listener.onTabSelected(tab);
                }
                highlightSelection(tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                resetTitleAndSelection(tab.getCustomView());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Receives the picked day once the user confirms the dialog.
     */
    public interface DateCallback {

        void accept(Date date);
    }

    public interface TabSelectListener {
        void onTabSelected(TabLayout.Tab tab);
    }


}
