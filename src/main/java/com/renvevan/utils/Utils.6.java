package com.renvevan.utils;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragment;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import x.AppSettings;
import x.ListItem;
import x.SearchResult;
import x.RareType;
import x.ThemeHelper;
import x.ToggleItem;
import x.PlayerCard;
import x.SquadCards;
import x.ExpandableItem;
import x.AdPolicy;
import x.SquadData;
import x.SquadPlayers;
import x.PositionUtils;
import x.FilterItem;
import x.NumberFormatter;
import x.FlaggedItem;
import x.SelectableItem;
import x.LongFormatter;

public class Utils {

    private static boolean isUpperCaseChar(char c) {
        return Character.isUpperCase(c);
    }

    private static boolean isDigitChar(char c) {
        return Character.isDigit(c);
    }

    private static boolean isSupportedItem(ListItem item) {
        if (item == null)
            return false;
        // Only these four item types are supported. null is rejected.
        return item instanceof ToggleItem || item instanceof SelectableItem || item instanceof ExpandableItem
            || item instanceof FlaggedItem;
    }

    public static List<SearchPlayer> toSearchPlayers(List<SearchResult> searchResults) {

        if (searchResults == null)
            return null;

        List<SearchPlayer> searchPlayers = new ArrayList<>();
        for (SearchResult searchResult : searchResults) {
            if (searchResult != null) {
                SearchPlayer sp = searchResult.getSearchPlayer();
                // Each player's year is replaced with the current year, whatever year it came
                // with. Null entries are skipped, and a null list gives null rather than an empty
                // list.
                sp.setYear(AppSettings.getCurrentYear());
                searchPlayers.add(sp);
            }
        }

        return searchPlayers;
    }

    public static void setImageOrHide(ImageView imageView, String url) {
        if (url != null) {
            loadImage(AppSettings.getPlayStyleImageUrl(url, FbApplication.getAppContext().getImageVariant(), true), imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining play style
            // icons do not shift position.
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isSelectPlayerScreen() {
        if (GlobalActivity.getInstance() == null) {
            return false;
        }

        // The generations selection fragment counts as the select screen no matter what the mode
        // or year is, so this check must stay before the mode check.
        if (GlobalActivity.getInstance().getCurrentFragment() instanceof GenerationsSelectPlayerFragment) {
            return true;
        }

        if (FbApplication.getAppContext().getCurrentMode() == 735) {
            return false;
        }

        if (GlobalActivity.getInstance().getSelectedYear() == null)
            return false;

        // True only when the shortened selected year is not later than the latest year.
        return parseIntSafe(shortYear(GlobalActivity.getInstance().getSelectedYear())) <= parseIntSafe(AppSettings.getLatestYear());
    }

    public static Squad buildSquad(SquadData squadData, SquadType type, String name, String id) {
        // Returns null if any part of the squad info is missing or the formation id is unknown, so
        // callers must handle a missing squad.
        if (squadData == null || squadData.getSquadInfo() == null
                || squadData.getSquadInfo().getFormationInfo() == null
                || squadData.getSquadInfo().getCards() == null) {
            return null;
        }

        Formation formation = FbApplication.getInstance().getFormation(squadData.getSquadInfo().getFormationInfo().getFormationId());
        if (formation == null || formation.getCards() == null) {
            return null;
        }

        Squad squad = new Squad();

        Map<String, SearchPlayer> playerMap = new HashMap<>();
        // Slot keys run from "cardlid1" to "cardlid23". Slots with no player are left out of the
        // map rather than stored as null.
        for (int i = 1; i <= 23; i++) {
            String id_search = String.format(Locale.ENGLISH, "cardlid%d", i);
            SearchPlayer player = buildSearchPlayer(id_search, squadData.getSquadInfo().getFormationInfo(),
                    squadData.getSquadInfo().getCards());
            if (player != null) {
                playerMap.put(id_search, player);
            }
        }

        squad.setPlayerToCardsMap(playerMap);
        squad.setFormation(formation);
        squad.setType(type);
        squad.setName(name);
        squad.setId(id);

        return squad;
    }

    public static void bindPlayerCardView(View layout, PlayerCard playerCard, boolean showDelete,
                                          boolean showEdit, View.OnClickListener onClickListener, View.OnClickListener deleteListener,
                                          View.OnClickListener editListener) {
        GenerationsPitchCardView pitchCard = (GenerationsPitchCardView) layout.findViewById(R.id.card);
        TextView textDelete = (TextView) layout.findViewById(R.id.text_delete);
        TextView textEdit = (TextView) layout.findViewById(R.id.text_edit);
        ViewGroup layoutInner = (ViewGroup) layout.findViewById(R.id.layout_inner);
        View viewArrowSpace = layout.findViewById(R.id.view_arrow_space);
        ImageView imageNation = (ImageView) layout.findViewById(R.id.image_nation);
        ImageView imagePlayStyle1 = (ImageView) layout.findViewById(R.id.image_play_style_1);
        ImageView imagePlayStyle2 = (ImageView) layout.findViewById(R.id.image_play_style_2);
        ImageView imagePlayStyle3 = (ImageView) layout.findViewById(R.id.image_play_style_3);
        ImageView imagePlayStyle4 = (ImageView) layout.findViewById(R.id.image_play_style_4);
        ImageView imagePlayStyle5 = (ImageView) layout.findViewById(R.id.image_play_style_5);
        TextView textVersionName = (TextView) layout.findViewById(R.id.text_version_name);
        TextView textAltPosition = (TextView) layout.findViewById(R.id.text_alt_position);
        TextView textPrice = (TextView) layout.findViewById(R.id.text_price);
        ViewGroup layoutPrice = (ViewGroup) layout.findViewById(R.id.layout_price);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) layout.findViewById(R.id.horizontal_scroll);

        // Delete visibility is set again at the end, where its listener is also attached. Both
        // places must agree.
        if (showDelete) {
            textDelete.setVisibility(View.VISIBLE);
        } else {
            textDelete.setVisibility(View.GONE);
        }

        SearchPlayer player = playerCard.toSearchPlayer();
        updatePitchCardWithSpecialFlag(pitchCard, player, true, false, true);
        bindPlayerItem(layout, playerCard, false, false, onClickListener);
        bindPositionText(layout, playerCard);

        layoutInner.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });

        // The arrow spacer is always hidden on this card layout.
        if (viewArrowSpace.getVisibility() == View.VISIBLE) {
            viewArrowSpace.setVisibility(View.GONE);
        }

        setMarginsOptional(imageNation, 0, null, null, null);
        setImageOrHide(imagePlayStyle1, player.getPlayStyle1());
        setImageOrHide(imagePlayStyle2, player.getPlayStyle2());
        setImageOrHide(imagePlayStyle3, player.getPlayStyle3());
        setImageOrHide(imagePlayStyle4, player.getPlayStyle4());
        setImageOrHide(imagePlayStyle5, player.getPlayStyle5());
        // When a rare type name is present, the version text is set but its visibility is left as
        // it was.
        if (player.getRareTypeName() != null) {
            textVersionName.setText(player.getRareTypeName());
        } else {
            RareType rareType = FbApplication.getInstance().getRareType(player.getRareTypeInt(), player.getRatingInt(),
                    player.getYear());
            if (rareType != null) {
                textVersionName.setText(rareType.getName());
                textVersionName.setVisibility(View.VISIBLE);
            } else {
                textVersionName.setVisibility(View.GONE);
            }
        }

        if (player.getAlternativePositions() != null && player.getAlternativePositions().length() != 0) {
            textAltPosition.setVisibility(View.VISIBLE);
        } else {
            textAltPosition.setVisibility(View.GONE);
        }

        bindPriceTrend(layout, player);

        // show evolution path price
        if (player.isEvolution() && player.getEvolutionPathPrice() != null
                && player.getEvolutionPathPrice().getCoins() != null) {
            textPrice.setText(NumberFormatter.formatCoins(player.getEvolutionPathPrice().getCoins()));
            layoutPrice.setVisibility(View.VISIBLE);
        }

        // The inner layout is sized to the full screen width, and the scroll is reset to the start
        // so a reused row does not keep an earlier offset.
        setWidth(layoutInner, getScreenWidth());
        horizontalScrollView.scrollTo(0, 0);

        if (showDelete) {
            textDelete.setVisibility(View.VISIBLE);
            textDelete.setOnClickListener(deleteListener);
        } else {
            textDelete.setVisibility(View.GONE);
        }

        if (showEdit) {
            textEdit.setVisibility(View.VISIBLE);
            textEdit.setOnClickListener(editListener);
        } else {
            textEdit.setVisibility(View.GONE);
        }
    }

    private static PlayerCard getCardByLid(String cardLid, SquadCards cards) {
        if (cards == null) {
            return null;
        }
        // Maps "cardlid1" through "cardlid23" to the matching slot. Any other id yields null.
        switch (cardLid) {
            case "cardlid10":
                return cards.getSlot10();
            case "cardlid11":
                return cards.getSlot11();
            case "cardlid12":
                return cards.getSlot12();
            case "cardlid13":
                return cards.getSlot13();
            case "cardlid14":
                return cards.getSlot14();
            case "cardlid15":
                return cards.getSlot15();
            case "cardlid16":
                return cards.getSlot16();
            case "cardlid17":
                return cards.getSlot17();
            case "cardlid18":
                return cards.getSlot18();
            case "cardlid19":
                return cards.getSlot19();
            case "cardlid20":
                return cards.getSlot20();
            case "cardlid21":
                return cards.getSlot21();
            case "cardlid22":
                return cards.getSlot22();
            case "cardlid23":
                return cards.getSlot23();
            case "cardlid1":
                return cards.getSlot1();
            case "cardlid2":
                return cards.getSlot2();
            case "cardlid3":
                return cards.getSlot3();
            case "cardlid4":
                return cards.getSlot4();
            case "cardlid5":
                return cards.getSlot5();
            case "cardlid6":
                return cards.getSlot6();
            case "cardlid7":
                return cards.getSlot7();
            case "cardlid8":
                return cards.getSlot8();
            case "cardlid9":
                return cards.getSlot9();
            default:
                return null;
        }
    }

    public static Squad buildSquadFromFormation(SquadPlayers squadPlayers, String formationId) {

        if (squadPlayers == null || squadPlayers.getPlayers() == null)
            return null;

        Formation formation = FbApplication.getInstance().getFormation(formationId);
        if (formation == null || formation.getCards() == null) {
            return null;
        }

        Squad squad = new Squad();

        Map<String, SearchPlayer> playerMap = new HashMap<>();

        // Keys here are the formation's card ids, and the first player whose card id matches wins.
        // Formation cards with no match get no entry. Type, name and id are not set on this squad,
        // unlike buildSquad.
        for (int i = 0; i < formation.getCards().size(); i++) {

            // search by card lid
            for (PlayerCard p : squadPlayers.getPlayers()) {
                if (p != null && p.getCardId() != null && p.getCardId().equals(formation.getCards().get(i).getId())) {
                    playerMap.put(formation.getCards().get(i).getId(), p.toSearchPlayer());
                    break;
                }
            }
        }

        squad.setPlayerToCardsMap(playerMap);
        squad.setFormation(formation);

        return squad;
    }

    public static String formatCompactNumber(long number) {

        // Values under 1000, including every negative value, are returned as plain digits.
        if (number < 1_000) {
            return String.valueOf(number);
        } else if (number < 1_000_000) {
            // Locale.ENGLISH keeps the decimal point a dot, so replace(".0") can strip a zero
            // decimal. For example, 1500 gives "1.5K" and 2000 gives "2.0K", which becomes "2K".
            return String.format(Locale.ENGLISH, "%.1fK", number / 1_000.0).replace(".0", "");
        } else if (number < 1_000_000_000) {
            return String.format(Locale.ENGLISH, "%.1fM", number / 1_000_000.0).replace(".0", "");
        } else {
            return String.format(Locale.ENGLISH, "%.1fB", number / 1_000_000_000.0).replace(".0", "");
        }
    }

    private static String formatTimeAgo(long amount, String unit) {
        // Only exactly 1 takes the singular, so 0 gives "0 days ago" and 1 gives "1 day ago".
        if (amount == 1L) {
            return amount + " " + unit + " ago";
        }
        return amount + " " + unit + "s ago";
    }

    public static void highlightSubstring(TextView textView, String substring, float percent) {

        if (textView != null && substring != null) {
            // toString() drops any existing spans, so earlier styling on the text is lost. Only
            // the first occurrence of the substring is resized.
            String current = textView.getText().toString();
            if (current.contains(substring)) {

                int index = current.indexOf(substring);
                int index2 = index + substring.length();

                SpannableStringBuilder spannableString = new SpannableStringBuilder(current);
                // percent is a size multiplier relative to the current text size. For example,
                // 1.5f is 150% and 0.8f shrinks the text.
                spannableString.setSpan(new RelativeSizeSpan(percent), index, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }
    }

    /**
     * Years from 25 with a multi-role position count 12. Everything else counts 1.
     */
    public static int getPositionCount(String position, String year) {
        if (isVersionAtLeast25(year) && PositionUtils.isMultiRolePosition(position)) {
            return 12;
        } else {
            return 1;
        }
    }

    public static String mapFormationCode(String code, String year) {

        // This is the inverse of unmapFormationCode. With a null year, or a year before 23, the
        // code passes through unchanged.
        if (year != null && isVersionAtLeast23(year)) {
            if (code != null && code.equals("532")) {
                code = "5122";
            }
        }

        return code;
    }

    public static String unmapFormationCode(String code, String year) {

        if (year != null && isVersionAtLeast23(year)) {
            if (code != null && code.equals("5122")) {
                code = "532";
            }
        }

        return code;
    }

    public static String formatFloat(Float value, String format) {
        if (value == null) {
            return null;
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.ENGLISH, format, value);
    }

    /**
     * Formatter rounds half up, so 2.5f gives "3" and 2.4f gives "2".
     */
    public static String formatFloatRounded(Float value) {
        if (value == null) {
            return null;
        }
        return String.format(Locale.ENGLISH, "%.0f", value);
    }

    public static ArrayList<String> reverseList(ArrayList<String> originalList) {

        // A null or empty input is returned as the same instance. Any other input gets a new list,
        // and the original is left untouched.
        if (originalList == null || originalList.size() == 0) {
            return originalList;
        }

        ArrayList<String> reversedList = new ArrayList<>();
        for (int i = 0; i < originalList.size(); i++) {
            reversedList.add(originalList.get(originalList.size() - i - 1));
        }
        return reversedList;
    }

    public static String collapseSpaces(String text) {
        if (text == null) {
            return text;
        }
        // split(" ") drops trailing empty strings and keeps an empty string for each extra space.
        // For example, " a  b " splits to ["", "a", "", "b"] and is joined back as "a b".
        String[] split = text.split(" ");
        // A string made only of spaces splits to nothing and is returned as is, spaces included.
        if (split.length == 0) {
            return text;
        }

        StringBuilder collapsedText = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            if (split[i].length() != 0) {
                collapsedText.append(split[i]);
                if (i != split.length - 1) {
                    collapsedText.append(" ");
                }
            }
        }

        return collapsedText.toString();
    }

    public static String replaceTagContent(String text, String tag, String replacementText) {
        if (text == null || tag == null || !text.contains(tag)) {
            return text;
        }

        // The replaced span runs from the first "<tag" through the end of the first "tag>". For
        // example, "Hi <name>!" with tag "name" has "<name" at 3 and "name>" at 4, so the span
        // ends at 9 and the result is "Hi " + replacement + "!".
        int tagStartIndex = text.indexOf("<" + tag);
        int tagEndIndex = text.indexOf(tag + ">");
        // If either marker is missing, the text is returned unchanged. The contains check above
        // only looks for the bare tag.
        if (tagStartIndex != -1 && tagEndIndex != -1) {
            int varEndIndex = tagEndIndex + (tag + ">").length();
            text = text.substring(0, tagStartIndex) + replacementText + text.substring(varEndIndex);
        }

        return text;
    }

    // replaces the quoted value of the given attribute
    public static String replaceXmlAttribute(String text, String attribute, String replace) {

        if (text == null || attribute == null || replace == null || !text.contains(attribute)) {
            return text;
        }

        // Only the first occurrence of attribute=" is rewritten. For example, replacing x in `a
        // x="old" b` with "new" gives `a x="new" b`.
        int varStartIndex = text.indexOf(attribute + "=\"");
        if (varStartIndex != -1) {
            varStartIndex += (attribute + "=\"").length();
            // This index is relative to the substring, so varStartIndex is added back below to get
            // a position in the full text.
            int varEndIndex = text.substring(varStartIndex).indexOf("\"");
            if (varEndIndex != -1) {
                text = text.substring(0, varStartIndex) + replace + text.substring(varEndIndex + varStartIndex);
            }
        }

        return text;
    }

    public static String trimLeadingSpaces(String input) {

        if (input == null) {
            return null;
        }

        // At least one character is always kept, so "   " becomes " " rather than "".
        while (input.startsWith(" ") && (input.length() > 1)) {
            input = input.substring(1);
        }

        return input;
    }

    public static void bindMetaRatingFromItem(GenerationsPitchCardView pitchCard, PlayerCard playerCard) {

        // Only years from 26 show a meta rating. Only the first rating is used, shown with one
        // decimal, for example 8.25 gives "8.3". Otherwise the field is cleared.
        if (isAtLeast26(playerCard.getYear())) {
            if (playerCard.getRenvevanRatings() != null && !playerCard.getRenvevanRatings().isEmpty()) {
                pitchCard.setAdditionalInfoMetaRating(formatFloat(playerCard.getRenvevanRatings().get(0).getValue(), "%.1f"));
            } else {
                pitchCard.setAdditionalInfoMetaRating(null);
            }
        } else {
            pitchCard.setAdditionalInfoMetaRating(null);
        }
    }

    public static void bindMetaRating(GenerationsPitchCardView pitchCard, SearchPlayer searchPlayer) {

        if (isAtLeast26(searchPlayer.getYear())) {
            if (searchPlayer.getRenvevanRatings() != null && !searchPlayer.getRenvevanRatings().isEmpty()) {
                pitchCard.setAdditionalInfoMetaRating(formatFloat(searchPlayer.getRenvevanRatings().get(0).getValue(), "%.1f"));
            } else {
                pitchCard.setAdditionalInfoMetaRating(null);
            }
        } else {
            pitchCard.setAdditionalInfoMetaRating(null);
        }
    }

    public static String addOneDay(String dateStr, String format) {
        // Parsing and formatting use the device locale, so month or day names in dateStr must
        // match it.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        try {
            Date date = sdf.parse(dateStr);
            Calendar calendar = Calendar.getInstance();

            if (date != null) {
                calendar.setTime(date);
            }

            // Adding to DAY_OF_YEAR rolls over the month and year ends. A parse failure gives ""
            // instead of an exception.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatMonthDay(Date date) {
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        String dayWithSuffix = dayOfMonth + getOrdinalSuffix(dayOfMonth);
        return monthFormat.format(date) + " " + dayWithSuffix;
    }

    public static String formatNumberString(String number) {
        if (number == null) {
            return "";
        }
        try {
            // Non-numeric text and values outside the long range both give "".
            return LongFormatter.format(Long.valueOf(number));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String getPrefixedValue(String flag, String value, String fallback) {
        // The prefix is added only when flag is exactly "1" and value is present. Otherwise
        // fallback is returned as is.
        if (flag != null && flag.equals("1") && value != null) {
            return "p" + value;
        }
        return fallback;
    }

    public static int readImageOrientation(Context context, Uri uri) {
        if (uri == null) {
            // UNDEFINED means the orientation could not be read. A readable image without the tag
            // gives NORMAL.
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            ExifInterface exif = new ExifInterface(stream);
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException ignored) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }

    public static void copyUriToCache(Uri uri, String cacheFileName) throws IOException {
        // An existing cache file with the same name is overwritten.
        File cacheFile = new File(FbApplication.getAppContext().getCacheDir(), cacheFileName);
        // A failure to open the source still propagates as IOException. Only errors while writing
        // are swallowed, which can leave a partial file.
        try (InputStream inputStream = FbApplication.getAppContext().getContentResolver().openInputStream(uri)) {
            // copy failures are ignored
            try (OutputStream outputStream = Files.newOutputStream(cacheFile.toPath())) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean copyToClipboard(Activity activity, String text, String label) {

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
        // False only when the clipboard service is unavailable.
        if (clipboard == null) {
            return false;
        }
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
        return true;
    }

    public static boolean arrayContains(String[] array, String element) {

        // A null or empty array or a null element gives false. Otherwise this is a linear scan.
        if (array == null || array.length == 0 || element == null) {
            return false;
        }

        for (String item : array) {
            if (item.equals(element)) {
                return true;
            }
        }

        return false;
    }

    public static String coalesce(String text, String fallback) {
        return text == null ? fallback : text;
    }

    public static String translateTrait(String key) {

        String[] traits = FbApplication.getInstance().getStringArray(R.array.traits_full);
        String[] traitsInternational = FbApplication.getInstance().getStringArray(R.array.traits_full_not_translatable);
        List<String> traitsListFull = new ArrayList<>(Arrays.asList(traits));
        // traits_full and traits_full_not_translatable are parallel arrays matched by index. If
        // the key is not found, or the second array is shorter, the key is returned unchanged.
        int index = traitsListFull.indexOf(key);

        if (index >= 0 && traitsInternational.length > index) {
            return traitsInternational[index];
        } else {
            return key;
        }
    }

    public static boolean containsClassInstance(List<FilterItem> list, Class<? extends FilterItem> clazz) {
        if (list == null) {
            return false;
        }

        String targetClassName = clazz.getName();

        for (FilterItem item : list) {
            // Matches the exact class only. Subclasses of clazz do not count.
            if (item.getClass().getName().equals(targetClassName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEdgeToEdgeWindow(Window window) {
        if (window == null) {
            return false;
        }

        // edge-to-edge is always on from this API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return true;
        }

        View decor = window.getDecorView();
        int vis = decor.getSystemUiVisibility();

        // Below that API level, the window counts as edge-to-edge only if it lays out behind a
        // system bar and does not fit system windows.
        boolean layoutFullscreen = (vis & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        boolean layoutHideNavigation = (vis & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0;
        boolean fits = decor.getFitsSystemWindows();

        return (layoutFullscreen || layoutHideNavigation) && !fits;
    }

    private static void updateAdVisibility(ViewGroup layoutAdPlaceholder, AdView adView, ViewGroup maxAdContainer) {

        // The outer container is always shown. For any other ad type, the placeholder and the
        // AdView keep their current visibility.
        maxAdContainer.setVisibility(View.VISIBLE);
        switch (AdPolicy.getAdType()) {
            case 714:
                layoutAdPlaceholder.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAdInContainer(layoutAdPlaceholder);
                }
                break;
            case 485:
                layoutAdPlaceholder.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAdView(adView);
                }
                break;
        }
    }

    public static void bindPositionText(View layout, PlayerCard playerCard) {
        TextView textPositionShort = (TextView) layout.findViewById(R.id.text_position_short);
        TextView textPositionLong = (TextView) layout.findViewById(R.id.text_position_long);

        ThemeHelper.applyTextColor(textPositionLong, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeHelper.applyTextColor(textPositionShort, R.color.text_primary_light_new, R.color.text_primary_dark_new);

        ThemeHelper.applyBackground(textPositionShort, R.drawable.frame_bg_light, R.drawable.frame_bg_dark);
        ThemeHelper.applyBackground(textPositionLong, R.drawable.frame_bg_light, R.drawable.frame_bg_dark);

        // The extra name is looked up only for years from 25. For earlier years it is always
        // empty.
        String nameOrEmpty = isVersionAtLeast25(playerCard.getYear()) ? Utils.findLongestName(playerCard.getPlayerNames(), playerCard.getPosition()) : "";

        // Positions of up to two characters use the short view, and anything longer uses the long
        // view. A null position also goes to the long view.
        if (playerCard.getPosition() != null && playerCard.getPosition().length() <= 2) {

            if (nameOrEmpty != null && !nameOrEmpty.isEmpty()) {
                textPositionShort.setText(String.format(Locale.ENGLISH, "%s %s", playerCard.getPosition(), nameOrEmpty));
                // Only the appended name is coloured, not the position prefix.
                highlightText(textPositionShort, nameOrEmpty, FbApplication.getInstance().getColorById(R.color.positive));
            } else {
                textPositionShort.setText(playerCard.getPosition());
            }
            textPositionShort.setVisibility(View.VISIBLE);
            textPositionLong.setVisibility(View.GONE);
        } else {

            if (nameOrEmpty != null && !nameOrEmpty.isEmpty()) {
                textPositionLong.setText(String.format(Locale.ENGLISH, "%s %s", playerCard.getPosition(), nameOrEmpty));
                highlightText(textPositionLong, nameOrEmpty, FbApplication.getInstance().getColorById(R.color.positive));
            } else {
                textPositionLong.setText(playerCard.getPosition());
            }
            textPositionLong.setVisibility(View.VISIBLE);
            textPositionShort.setVisibility(View.GONE);
        }
    }
}
