package com.renvevan.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import shared.AppSettings;
import shared.ImageCache;
import shared.RareType;
import shared.ImageVariantList;
import shared.ImageVariant;
import shared.PlayerCard;
import shared.Logger2;
import shared.AdPolicy;
import shared.CardUtils2;
import shared.AttributeMap;
import shared.ArrayToList;

public class Utils {
	private static final Set<Target> pendingTargets = new HashSet<>();
	private static float cmPerInch = 2.54f;
	private static float GRAMS_PER_POUND = 454f;
	private static long cachedRawOffset;
	private static final List<String> gameVersions = ArrayToList.toList(new String[]{"25", "26", "27", "28", "29", "30", "31", "32", "33", "34",
			"35"});

	public static List<String> toStringList(String[] input) {
		// Arrays.asList returns a fixed-size list backed by the input array.
		return Arrays.asList(input);
	}

	public static String[] toStringArray(List<String> list) {
		// A null list gives an empty array, never null.
		if (list == null) {
			return new String[0];
		}
		return list.toArray(new String[list.size()]);
	}

	public static String chooseLocalizedText(String english, String localized, String version) {
		if (version == null) {
			version = AppSettings.getDefaultVersion();
		}
		// When isVersionAtLeast25 holds, the localized text is preferred; otherwise English is.
		// Each falls back to the other when null.
		if (isVersionAtLeast25(version)) {
			return localized != null ? localized : english;
		} else {
			return english != null ? english : localized;
		}
	}

	public static void loadHtml(WebView webView, String html) {
		if (webView != null && html != null) {
			String encoded = base64Encode(html);
			if (encoded != null) {
				// Base64 keeps characters such as '#' and '%' in the HTML from being read as URL
				// syntax by loadData. The call is posted to the view's queue so it runs on the UI
				// thread.
				webView.post(() -> webView.loadData(encoded, "text/html; charset=utf-8", "base64"));
			}
		}
	}

	public static void setMiddleAdVisible(ViewGroup root, boolean visible) {
		if (root != null) {
			ViewGroup addaptrLayout = root.findViewById(R.id.layout_middle_ad_addaptr);
			AdView adMobView = root.findViewById(R.id.layout_middle_ad_admob);
			ViewGroup adsLayout = root.findViewById(R.id.layout_ads);
			// Nothing changes unless all three ad views exist under the root.
			if (addaptrLayout != null && adMobView != null && adsLayout != null) {
				// A visible request still hides the ads when ads are disabled.
				if (visible && !AdPolicy.isAdsDisabled()) {
					updateAdVisibility(addaptrLayout, adMobView, adsLayout);
					return;
				}
				hideAdGroups(addaptrLayout, adMobView, adsLayout);
			}
		}
	}

	public static Drawable createPillDrawable(int strokeWidthDp, String strokeColor, String fillColor) {
		int[] colors;
		try {
			// The same color at both ends makes the gradient a solid fill. An unparseable fill
			// color returns the white fallback instead.
			colors = new int[]{Color.parseColor(fillColor), Color.parseColor(fillColor)};
		} catch (Exception e) {
			return createWhiteGradientBackground();
		}
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
		// The very large radius is clamped by GradientDrawable, so the ends are always fully round
		// whatever the height.
		drawable.setCornerRadius(dpToPx(100000.0f));
		if (strokeWidthDp > 0 && strokeColor != null && strokeColor.length() > 0) {
			try {
				drawable.setStroke(dpToPx(strokeWidthDp), Color.parseColor(strokeColor));
			} catch (Exception e) {
				// an unparseable stroke color leaves the drawable without a border
			}
		}
		return drawable;
	}

	public static Drawable createColorDotDrawable(String hexColor) {
		if (hexColor == null) {
			return null;
		}
		// A missing '#' is added, so "ff0000" becomes "#ff0000". An unparseable color returns
		// null.
		String color = !hexColor.contains("#") ? String.format(Locale.ENGLISH, "#%s", hexColor) : hexColor;
		try {
			return createRoundedBorderDrawable(Color.parseColor(color), FbApplication.getInstance().getColorCompat(R.color.white), dpToPx(2.0f), dpToPx(4.0f));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the value of the key from the override map, falling back to the base map, else 0.
	 */
	public static int getAttributeValue(AttributeMap base, AttributeMap override, String key) {
		Integer baseValue = lookupInteger(base, key);
		Integer overrideValue = lookupInteger(override, key);
		// Only a null override falls through to the base map, so an override of 0 still wins.
		if (overrideValue != null) {
			return overrideValue;
		}
		if (baseValue != null) {
			return baseValue;
		}
		return 0;
	}

	/**
	 * Loads the image variant whose size is nearest to the requested size.
	 */
	public static void loadBestVariantImage(ImageVariantList variants, ImageView imageView, int targetSize) {
		if (imageView != null) {
			String url = null;
			// The old image is cleared first, so a reused view shows nothing while loading or when
			// no variant is found.
			imageView.setImageBitmap(null);
			if (variants != null && variants.getVariants() != null && !variants.getVariants().isEmpty()) {
				int bestWidth = 0;
				int bestHeight = 0;
				for (ImageVariant variant : variants.getVariants()) {
					// The first variant seeds the best match; each later one replaces it only when
					// it is nearer to the square target.
					if (url == null) {
						url = variant.getUrl();
						bestWidth = unboxOrMinusOne(variant.getWidth());
						bestHeight = unboxOrMinusOne(variant.getHeight());
					} else if (isNearerToTarget(targetSize, targetSize, bestWidth, bestHeight, variant.getWidth(), variant.getHeight())) {
						url = variant.getUrl();
						bestWidth = unboxOrMinusOne(variant.getWidth());
						bestHeight = unboxOrMinusOne(variant.getHeight());
					}
				}
				if (url != null) {
					loadImage(url, imageView);
				}
			}
		}
	}

	private static void highlightSelectedTab(ViewGroup group, String selectedText) {
		if (group != null && selectedText != null) {
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children that are not TextViews are left alone. Every child whose text equals
				// the selection is highlighted.
				if (group.getChildAt(i) instanceof TextView) {
					TextView child = (TextView) group.getChildAt(i);
					if (equalsNullSafe(child.getText().toString(), selectedText)) {
						child.setSelected(true);
						setBold(child, true);
						child.setTextColor(FbApplication.getInstance().getColorCompat(R.color.text_primary_dark));
					} else {
						child.setSelected(false);
						setBold(child, false);
						child.setTextColor(FbApplication.getInstance().getColorCompat(R.color.text_secondary_dark));
					}
				}
			}
		}
	}

	public static void makeBold(TextView view, String part) {
		if (view != null && part != null) {
			// toString() drops any existing spans, and only the first occurrence of the part is
			// bolded.
			String text = view.getText().toString();
			if (text.contains(part)) {
				int start = text.indexOf(part);
				int end = part.length() + start;
				SpannableStringBuilder builder = new SpannableStringBuilder(text);
				builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(builder);
			}
		}
	}

	public static void makeBoldTwo(TextView view, String first, String second) {
		if (view != null && first != null && second != null) {
			String text = view.getText().toString();
			if (text.contains(first) && text.contains(second)) {
				// Each part is matched at its first occurrence only; if two parts overlap, both
				// spans are applied.
				int firstStart = text.indexOf(first);
				int firstEnd = first.length() + firstStart;
				int secondStart = text.indexOf(second);
				int secondEnd = second.length() + secondStart;
				SpannableStringBuilder builder = new SpannableStringBuilder(text);
				builder.setSpan(new StyleSpan(Typeface.BOLD), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new StyleSpan(Typeface.BOLD), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(builder);
			}
		}
	}

	public static void makeBoldThree(TextView view, String first, String second, String third) {
		if (view != null && first != null && second != null && third != null) {
			String text = view.getText().toString();
			if (text.contains(first) && text.contains(second) && text.contains(third)) {
				int firstStart = text.indexOf(first);
				int firstEnd = first.length() + firstStart;
				int secondStart = text.indexOf(second);
				int secondEnd = second.length() + secondStart;
				int thirdStart = text.indexOf(third);
				int thirdEnd = third.length() + thirdStart;
				SpannableStringBuilder builder = new SpannableStringBuilder(text);
				builder.setSpan(new StyleSpan(Typeface.BOLD), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new StyleSpan(Typeface.BOLD), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new StyleSpan(Typeface.BOLD), thirdStart, thirdEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(builder);
			}
		}
	}

	public static int getStatusBarHeight() {
		if (GlobalActivity.getInstance() == null) {
			return 0;
		}
		Rect rect = new Rect();
		GlobalActivity.getInstance().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// The top of the visible display frame is the height taken above the window content. It is
		// 0 when there is no activity.
		return rect.top;
	}

	public static void setRatingText(TextView view, int rareTypeId, int rating, String version) {
		view.setText(String.valueOf(rating));
		RareType rareType = FbApplication.getInstance().getRareType(rareTypeId, rating, version);
		if (rareType == null) {
			return;
		}
		applyRareTypeStyle(view, rareType);
		int padding = dpToPx(5.0f);
		view.setPadding(padding, padding, padding, padding);
	}

	/**
	 * Crops a horizontal strip of the given height ending at {@code bottom}; if that does not fit,
	 * a centered strip of the given height, or else of half the bitmap's height.
	 */
	public static Bitmap cropBitmapBottom(Bitmap bitmap, int bottom, int height) {
		if (bitmap == null) {
			return bitmap;
		}
		int top = bottom - height;
		try {
			if (top < bitmap.getHeight() && bottom < bitmap.getHeight()) {
				return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height);
			}
			if (height < bitmap.getHeight()) {
				// This offset reduces to (bitmap height - height) / 2. For example, a 400 px
				// bitmap with height 100 starts at 150.
				return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - height) / 2 + height - height, bitmap.getWidth(), height);
			}
			int halfHeight = bitmap.getHeight() / 2;
			return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - halfHeight) / 2 + halfHeight - halfHeight, bitmap.getWidth(), halfHeight);
		} catch (Exception e) {
			return null;
		}
	}

	public static void loadImageResized(String url, int width, int height, ImageView view, int placeholderRes) {
		if (url != null && !url.isEmpty()) {
			// A non-positive dimension loads the image at its natural size, without resizing.
			if (width > 0 && height > 0) {
				Logger2.log("Request image -> (resized) " + url);
				Picasso.get().load(url).resize(width, height).placeholder(placeholderRes).error(placeholderRes).into(view);
				return;
			}
			Logger2.log("Request image -> " + url);
			Picasso.get().load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
		}
	}

	public static void loadImage(String url, ImageView view) {
		if (url != null && !url.isEmpty()) {
			Logger2.log("Request image -> " + url);
			Picasso.get().load(url).into(view);
		}
	}

	public static void loadImageWithListener(String url, ImageView view, BitmapListener listener) {
		if (url != null && !url.isEmpty()) {
			Logger2.log("Request image -> " + url);
			Picasso.get().load(url).into(view, new Callback() {
				@Override
				public void onError(Exception e) {
					if (listener != null) {
						listener.onError2();
					}
				}

				@Override
				public void onSuccess() {
					if (listener != null) {
						// Picasso's Callback carries no bitmap, so null is passed; the image is
						// already in the view.
						listener.onBitmapLoaded2(null);
					}
				}
			});
		}
	}

	public static void loadImageWithCallback(String url, ImageView view, BitmapCallback callback) {
		if (url != null && !url.isEmpty()) {
			Logger2.log("Request image -> " + url);
			Picasso.get().load(url).into(view, new Callback() {
				@Override
				public void onSuccess() {
					if (callback != null) {
						// As above, null is passed because the bitmap went straight into the view.
						// Load errors are ignored.
						callback.onBitmap(null);
					}
				}

				@Override
				public void onError(Exception e) {
				}
			});
		}
	}

	public static long daysToMillis(int days) {
		// The long literal keeps the product out of int range: 30 days is 2,592,000,000 ms, more
		// than Integer.MAX_VALUE.
		return days * 86400000L;
	}

	public static String firstLetter(String text) {
		// Null or empty text gives "", never null.
		if (text != null && text.length() != 0) {
			return String.valueOf(text.charAt(0));
		}
		return "";
	}

	public static String valueOrDash(String text) {
		// Null or empty text shows as "-".
		if (text != null && text.length() != 0) {
			return text;
		}
		return "-";
	}

	public static String getTimeAgo(String date, String format) {
		if (date == null) {
			return "";
		}
		// The date is parsed in the device's default locale. A parse failure returns "".
		DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
		try {
			Date parsed = dateFormat.parse(date);
			if (parsed == null) {
				return "";
			}
			long diff = new Date().getTime() - parsed.getTime();
			if (diff < 0L) {
				return "in the future";
			}
			TimeUnit unit = TimeUnit.MILLISECONDS;
			long seconds = unit.toSeconds(diff);
			long minutes = unit.toMinutes(diff);
			long hours = unit.toHours(diff);
			long days = unit.toDays(diff);
			if (seconds < 60L) {
				return formatTimeAgo(seconds, "second");
			}
			if (minutes < 60L) {
				return formatTimeAgo(minutes, "minute");
			}
			if (hours < 24L) {
				return formatTimeAgo(hours, "hour");
			}
			// A week is taken as 7 days, a month as 30 and a year as 365. For example, 45 days
			// gives 1 month and 364 days gives 12 months.
			if (days < 7L) {
				return formatTimeAgo(days, "day");
			}
			if (days < 30L) {
				return formatTimeAgo(days / 7L, "week");
			}
			if (days < 365L) {
				return formatTimeAgo(days / 30L, "month");
			}
			return formatTimeAgo(days / 365L, "year");
		} catch (ParseException e) {
			return "";
		}
	}

	public static String base64Decode(String input) {
		if (input == null) {
			return null;
		}
		// Base64.decode throws IllegalArgumentException on malformed input.
		byte[] data = Base64.decode(input, Base64.DEFAULT);
		return new String(data, StandardCharsets.UTF_8);
	}

	public static String booleanToString(Boolean input) {
		if (input == null) {
			// A null Boolean gives the text "null".
			return "null";
		} else {
			return String.valueOf(input);
		}
	}

	public static List<String> getPageTitles(FragmentPagerAdapter adapter) {
		List<String> titles = new ArrayList<>();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				// Pages with a null title are skipped, so list indices can drift from adapter
				// positions.
				if (adapter.getPageTitle(i) != null) {
					titles.add(Objects.requireNonNull(adapter.getPageTitle(i)).toString());
				}
			}
		}
		return titles;
	}

	private static String getOrdinalSuffix(int day) {
		// 11, 12 and 13 must be caught before the last-digit switch: 12 gives "th", but 22 gives
		// "nd".
		if (day >= 11 && day <= 13) {
			return "th";
		}
		switch (day % 10) {
			case 1:
				return "st";
			case 2:
				return "nd";
			case 3:
				return "rd";
			default:
				return "th";
		}
	}

	public static boolean isUnlisted(String name) {
		String[] unlistedNames = AppSettings.getUnlistedNames();
		for (String unlistedName : unlistedNames) {
			if (unlistedName.equals(name)) {
				return false;
			}
		}
		return true;
	}

	public static void showPlayerCard(GenerationsPitchCardView view, SearchPlayer searchPlayer) {
		PlayerCard df = CardUtils2.toPlayerCard(searchPlayer);
		if (df == null) return;
		bindFullCard(view, df, null, null, null, null, false, false, false, false, false, 975, false);
	}

	public static void showPlayerCardWithFlags(GenerationsPitchCardView view, SearchPlayer searchPlayer, boolean firstFlag, boolean secondFlag) {
		PlayerCard df = CardUtils2.toPlayerCard(searchPlayer);
		if (df == null) return;
		bindFullCard(view, df, null, null, null, null, false, false, firstFlag, secondFlag, false, 975, false);
	}

	public static void showPlayerCardFull(GenerationsPitchCardView view, SearchPlayer searchPlayer, boolean playstyle, boolean pathways, boolean advYPsPrice, boolean chemStyle, boolean playstyleInfo, int flags) {
		PlayerCard df = CardUtils2.toPlayerCard(searchPlayer);
		if (df == null) return;
		Utils.bindFullCard(
				view,
				df,
				null,
				null,
				null,
				null,
				playstyle,
				pathways,
				advYPsPrice,
				chemStyle,
				playstyleInfo,
				flags,
				false
		);
	}

	public static void showCard(GenerationsPitchCardView view, PlayerCard card) {
		bindFullCard(view, card, null, null, null, null, false, false, false, false, false, 975, false);
	}

	interface BitmapListCallback {
		void onBitmapsLoaded(List<Bitmap> bitmaps, String listName);
	}

	public interface BitmapListener {
		void onBitmapLoaded2(Bitmap bitmap);

		void onError2();
	}

	public interface BitmapCallback2 {
		void accept(Bitmap bitmap, String url);
	}

	private static String buildStatsText(PlayerCard deepCopy) {
		String[] values = new String[6];

		values[0] = deepCopy.getPace();
		values[1] = deepCopy.getDribbling();
		values[2] = deepCopy.getShooting();
		values[3] = deepCopy.getDefending();
		values[4] = deepCopy.getPassing();
		values[5] = deepCopy.getPhysical();
		String t1;
		String t2;
		String t3;
		String t4;
		String t5;
		String t6;

		if (deepCopy.getPosition().equals("GK")) {
			t1 = values[0] + " DIV";
			t2 = values[1] + " REF";
			t3 = values[3] + " SPE";
			t4 = values[2] + " HAN";
			t5 = values[4] + " KICK";
			t6 = values[5] + " POS";
		} else {
			t1 = values[0] + " PAC";
			t2 = values[1] + " DRI";
			t3 = values[3] + " DEF";
			t4 = values[2] + " SHO";
			t5 = values[4] + " PAS";
			t6 = values[5] + " PHY";
		}
		// Slot 3 (defending) is on the first line and slot 2 (shooting) on the second. For
		// example: "90 PAC | 85 DRI | 40 DEF\n88 SHO | 80 PAS | 75 PHY". Goalkeepers get the same
		// slots under keeper labels.
		return t1 + " | " + t2 + " | " + t3 + "\n" + t4 + " | " + t5 + " | " + t6;
	}

	/**
	 * Loads every non-null URL into the image cache and calls back once all loads have finished.
	 */
	public static void loadAllBitmaps(List<String> urls, final CompletionCallback callback) {
		if (urls == null) {
			if (callback != null) {
				callback.onDone();
			}
			return;
		}

		List<String> validUrls = new ArrayList<>();
		for (String url : urls) {
			if (url != null) {
				validUrls.add(url);
			}
		}

		if (validUrls.isEmpty()) {
			if (callback != null) {
				callback.onDone();
			}
			return;
		}

		List<String> loaded = new ArrayList<>();
		final boolean[] doneFlag = new boolean[]{false};

		for (String url : validUrls) {
			loadBitmap(url, new BitmapCallback() {
				@Override
				public void onBitmap(Bitmap bitmap) {

					if (bitmap != null) {
						ImageCache.getInstance().put(url, bitmap);
					}

					synchronized (loaded) {
						loaded.add(url);
						// Null entries were dropped above so that the count of finished loads can
						// reach validUrls.size(). A null bitmap is not cached but still counts as
						// finished, and the flag lets onDone run at most once. Duplicate URLs are
						// each loaded and counted separately.
						if (loaded.size() == validUrls.size() && !doneFlag[0]) {
							callback.onDone();
							doneFlag[0] = true;
						}
					}
				}
			});
		}
	}

	public static String firstOrNull(List<String> list) {
		// Both null and empty lists give null.
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}
	}

	public static void setSquareSize(View view, int heightPx) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = heightPx;
		params.width = heightPx;
		view.setLayoutParams(params);
	}

	public static void setHeightWrapContent(View view) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		view.setLayoutParams(params);
	}

	public static void setHeightMatchParent(View view) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(params);
	}

	public static void setViewHeight(View view, int heightDp) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The height is given in dp and converted to px here.
		params.height = dpToPx(heightDp);
		view.setLayoutParams(params);
	}

	public static void setViewHeightPx(View view, int heightPx) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = heightPx;
		view.setLayoutParams(params);
	}

	public static void setWidthPx(View view, int widthDp) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The value is converted from dp to px before it is applied.
		params.width = dpToPx(widthDp);
		view.setLayoutParams(params);
	}

	public static void setBulletText(TextView textView, String text) {
		if (textView == null || text == null || text.length() == 0) {
			return;
		}
		SpannableString spannableString = new SpannableString(text);
		BulletSpan bulletSpan = new BulletSpan(10);
		spannableString.setSpan(bulletSpan, 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannableString);
	}

	public static long daysSince(Date date) {
		Date currentDate = getTodayMidnight();
		long diff = currentDate.getTime() - date.getTime();
		if (diff < 0) {
			return 0;
		}
		// Counts inclusively against today's midnight. A date of yesterday at 15:00 is 9 hours
		// back, which gives 0 whole days plus 1, so 1. Any date after today's midnight gives 0.
		return TimeUnit.MILLISECONDS.toDays(diff) + 1;
	}

	public static int daysFromDate(String date, String format) {
		// Parsed with Locale.US so month and day names do not depend on the device language.
		DateFormat sdf = new SimpleDateFormat(format, Locale.US);
		Date dateTime;
		int days = -1;
		try {
			long today = truncateToDay(new Date()).getTime();
			dateTime = sdf.parse(date);
			dateTime = truncateToDay(dateTime);
			// Both ends are cut to midnight, so the time of day is ignored. Future dates are
			// positive and past dates negative, and the -1 for a parse failure looks the same as
			// yesterday.
			long difference = dateTime.getTime() - today;
			days = (int) TimeUnit.MILLISECONDS.toDays(difference);
		} catch (ParseException e) {
			// an unparseable date yields -1
		}
		return days;
	}

	public static Date truncateToDay(Date input) {
		// Midnight is taken in the device's default time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(input);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public static String getFontFileName(String rate, String weight) {
		if (rate == null) {
			return null;
		}
		// Checked by prefix: null or "n..." gives regular, and "m...", "b..." and "sb..." give
		// their weights. Anything else falls back to regular.
		if (weight == null || weight.startsWith("n")) {
			return String.format(Locale.ENGLISH, "%s_regular", rate);
		} else if (weight.startsWith("m")) {
			return String.format(Locale.ENGLISH, "%s_medium", rate);
		} else if (weight.startsWith("b")) {
			return String.format(Locale.ENGLISH, "%s_bold", rate);
		} else if (weight.startsWith("sb")) {
			return String.format(Locale.ENGLISH, "%s_semibold", rate);
		} else return String.format(Locale.ENGLISH, "%s_regular", rate);
	}

	public static int getLondonOffsetHours() {
		long now = System.currentTimeMillis();

		TimeZone london;
		try {
			london = TimeZone.getTimeZone("Europe/London");
		} catch (Exception e) {
			london = TimeZone.getTimeZone("+01:00");
		}

		int londonOffset = london.getOffset(now); // in ms
		int defaultOffset = TimeZone.getDefault().getOffset(now); // in ms

		int diffMs = defaultOffset - londonOffset;

		// Positive when the device clock is ahead of London. Half-hour zones round up: a +5:30
		// zone against London at +0 gives 5.5, which becomes 6.
		return Math.round(diffMs / 3600000f); // convert to hours
	}

	public interface CompletionCallback {
		void onDone();
	}

	public interface BitmapCallback {
		void onBitmap(Bitmap bitmap);
	}
}
