/*
 * Static helpers shared by the app's screens: drawing player and manager cards, loading images
 * through Picasso, styling text spans, adjusting layout params, formatting dates and numbers, and
 * building squads, filters and list items. Cards are drawn in one path. An entry point picks a
 * rare type from the custom rare type name, the champion category, or the rare type id with the
 * rating. It takes the card art from BitmapCache or fetches it with loadBitmap. It then hands
 * everything to bindPitchCard for small cards or drawFullCard for full ones, which fill a
 * GenerationsPitchCardView and run a renderer. The static state is pendingTargets, which keeps
 * Picasso targets alive until they answer, and cachedRawOffset, which formatDateUtc and
 * toLocalDate compute once and share. Many methods near the end only forward to ViewUtils3 or to
 * another helper here.
 */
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
import androidx.core.widget.NestedScrollView;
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
import app.core.BitmapCache;
import app.core.CardItem;
import shared.ImageVariantList;
import shared.ImageVariant;
import x.PlayerCard;
import shared.CardUtils2;
import app.core.LookupTable;
import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvevan.ads.ad_items.AdsItemViewHolder;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder1;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder2;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder1;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder2;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder1;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder2;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder;
import com.renvevan.common.ui.AlternativePositionsView;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.common.ui.GaugeView;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.Price;
import com.renvevan.model.SbcCoinsReward;
import com.renvevan.model.SbcKitReward;
import com.renvevan.model.SbcPackReward;
import com.renvevan.model.SbcPlayerReward;
import com.renvevan.model.not_obfuscated.Formation;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.cardview.CardViewData;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragment;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.ClearAllFiltersView;
import com.renvevan.view.SbcRewardView;
import com.renvevan.view.SbcRewardViewFc24;
import com.safedk.android.utils.Logger;
import app.core.AnimatedCardsSettings;
import core.CardAnimation;
import common.EighthSpecialCardType;
import common.FifthSpecialCardType;
import common.FirstSpecialCardType;
import common.FourthSpecialCardType;
import common.NinthSpecialCardType;
import app.core.PositionGroup;
import common.SecondSpecialCardType;
import common.SeventhSpecialCardType;
import common.SixthSpecialCardType;
import common.ThirdSpecialCardType;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import shared.PageScrollCallback;
import shared.YearLabelFormats;
import app.core.PreferencesManager;
import x.Badge;
import x.CommonCommentsPresenter;
import x.CardImageLoader;
import app.core.CardRenderer;
import x.CardResources;
import com.renvevan.utils.CardUtils;
import x.ChemCard;
import com.renvevan.model.ChemStats;
import x.ChemStatsCalculator;
import app.core.ChemistryCalculator;
import x.CustomCard;
import x.CustomCardList;
import x.DefaultCardRenderer;
import x.ExpandableItem;
import x.FilterItem;
import x.GroupedFilter;
import app.core.ApplyFiltersListener;
import app.core.ClearFiltersListener;
import x.FlaggedItem;
import x.GenerationsCard;
import com.renvevan.shared.adapter.base.ItemAdapter;
import app.core.PlayerRole;
import app.core.PositionRole;
import app.core.ListItem;
import app.core.ViewUtils3;
import app.core.CardImage2;
import app.core.PlayerInformationData;
import app.core.Countable;
import x.LongFormatter;
import x.LoyaltyCard;
import x.MatchInfo;
import x.NamedList;
import app.core.NumberFormatter;
import x.PlayerCardList;
import x.PlayerFilter;
import x.PositionImageConfig;
import x.PositionUtils;
import x.RareTypeCategory;
import x.RequirementEntry;
import x.SbcSetReward;
import app.core.SearchResult;
import app.core.SelectableItem;
import x.SpacerItem;
import app.core.SquadCards;
import app.core.PlayerItem2;
import x.SquadContext;
import x.SquadData;
import app.core.SquadPlayers;
import x.StatEntry;
import x.TextLink;
import com.renvevan.util.ThemeHelper;
import x.ToggleItem;
import core.YearAppearance;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Utils {
	/**
	 * Strong references to the Picasso targets of loads still running. Picasso holds a Target only
	 * weakly, so without this set an anonymous target could be collected before its callback runs.
	 * Each target removes itself on success or failure.
	 */
	private static final Set<Target> pendingTargets = new HashSet<>();
	/**
	 * Centimetres per inch, used by feetInchesToCm, cmToFeet and cmToInches.
	 */
	private static float cmPerInch = 2.54f;
	/**
	 * Multiplier that scaleValue applies to its argument.
	 */
	private static float GRAMS_PER_POUND = 454f;
	/**
	 * Raw offset of the device time zone in milliseconds. formatDateUtc or toLocalDate fills it on
	 * first use and both then reuse it. Because 0 means unset, a zone with no raw offset is looked
	 * up again on every call.
	 */
	private static long cachedRawOffset;
	/**
	 * Two-digit version codes 25 through 35, in ascending order.
	 */
	private static final List<String> gameVersions = Arrays.asList(new String[]{"25", "26", "27", "28", "29", "30", "31", "32", "33", "34",
			"35"});

	/**
	 * Wraps the array in a fixed-size list backed by it: writes go through to the array, and add
	 * or remove throws UnsupportedOperationException.
	 */
	public static List<String> toStringList(String[] input) {
		return Arrays.asList(input);
	}

	/**
	 * Null gives an empty array. Otherwise the elements are copied in list order into a new array
	 * of exactly the list's size.
	 */
	public static String[] toStringArray(List<String> list) {
		if (list == null) {
			return new String[0];
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * A null version falls back to the app default. From version 25 the localized text wins and
	 * English is the fallback; below 25 the order flips. The result is null only when both texts
	 * are null. Example: English "Pace", no localized text, version "25" gives "Pace".
	 */
	public static String chooseLocalizedText(String english, String localized, String version) {
		if (version == null) {
			version = AppSettings.getDefaultVersion();
		}
		if (isVersionAtLeast25(version)) {
			return localized != null ? localized : english;
		} else {
			return english != null ? english : localized;
		}
	}

	/**
	 * The markup is Base64-encoded so loadData takes it without percent-escaping characters such
	 * as '#' or '%'. The load is posted to run on the view's thread after the current work.
	 * Nothing happens when either argument is null or encoding fails.
	 */
	public static void loadHtml(WebView webView, String html) {
		if (webView != null && html != null) {
			String encoded = base64Encode(html);
			if (encoded != null) {
				webView.post(() -> webView.loadData(encoded, "text/html; charset=utf-8", "base64"));
			}
		}
	}

	/**
	 * The root must hold all three ad views; if any is missing the call does nothing. Showing also
	 * needs ads not to be disabled in AdsConfig. Every other case goes to hideAdGroups.
	 */
	public static void setMiddleAdVisible(ViewGroup root, boolean visible) {
		if (root != null) {
			ViewGroup addaptrLayout = root.findViewById(R.id.layout_middle_ad_addaptr);
			AdView adMobView = root.findViewById(R.id.layout_middle_ad_admob);
			ViewGroup adsLayout = root.findViewById(R.id.layout_ads);
			if (addaptrLayout != null && adMobView != null && adsLayout != null) {
				if (visible && !AdsConfig.isAdsDisabled()) {
					updateAdVisibility(addaptrLayout, adMobView, adsLayout);
					return;
				}
				hideAdGroups(addaptrLayout, adMobView, adsLayout);
			}
		}
	}

	/**
	 * Fills the shape with fillColor at both gradient ends, which gives a solid colour. A fill
	 * colour that Color.parseColor rejects, null included, returns the white fallback instead. The
	 * huge corner radius makes the ends fully round whatever the size. A stroke is added only for
	 * a positive width and a non-empty colour, and its width is taken as dp.
	 */
	public static Drawable createPillDrawable(int strokeWidthDp, String strokeColor, String fillColor) {
		int[] colors;
		try {
			colors = new int[]{Color.parseColor(fillColor), Color.parseColor(fillColor)};
		} catch (Exception e) {
			return createWhiteGradientBackground();
		}
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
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

	/**
	 * Accepts the hex with or without '#', so "FF0000" becomes "#FF0000". The dot is filled with
	 * that colour inside a white border 2 dp wide with 4 dp corners. Null input or an unparseable
	 * colour gives null.
	 */
	public static Drawable createColorDotDrawable(String hexColor) {
		if (hexColor == null) {
			return null;
		}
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
	public static int getAttributeValue(LookupTable base, LookupTable override, String key) {
		// Both lookups run before the choice. A present override wins even when it is 0. A key
		// missing from both tables, or two null tables, gives 0. Example: base holds 70 and
		// override has no entry, so the result is 70.
		Integer baseValue = lookupInteger(base, key);
		Integer overrideValue = lookupInteger(override, key);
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
			// Clears the old picture first, so a recycled ImageView doesn't keep showing another
			// item's image while the new one loads or when no variant exists.
			imageView.setImageBitmap(null);
			if (variants != null && variants.getVariants() != null && !variants.getVariants().isEmpty()) {
				int bestWidth = 0;
				int bestHeight = 0;
				for (ImageVariant variant : variants.getVariants()) {
					// The first variant is taken without comparison as the starting best; an
					// unknown width or height is stored as -1.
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

	/**
	 * Every TextView child whose text equals selectedText becomes selected, bold and
	 * primary-coloured; all other TextViews are reset. Two tabs with the same text therefore both
	 * light up. Children that aren't TextViews are left alone.
	 */
	private static void highlightSelectedTab(ViewGroup group, String selectedText) {
		if (group != null && selectedText != null) {
			for (int i = 0; i < group.getChildCount(); i++) {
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

	/**
	 * Only the first occurrence of part is bolded. The new builder is made from the view's plain
	 * string, so any spans set on the text before are lost.
	 */
	public static void makeBold(TextView view, String part) {
		if (view != null && part != null) {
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

	/**
	 * Two-part form of makeBold: nothing changes unless both parts occur, and each bolds only its
	 * first occurrence. Overlapping parts simply get overlapping spans.
	 */
	public static void makeBoldTwo(TextView view, String first, String second) {
		if (view != null && first != null && second != null) {
			String text = view.getText().toString();
			if (text.contains(first) && text.contains(second)) {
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

	/**
	 * Three-part form of makeBold: all three parts must occur, or the text stays as it is.
	 */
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

	/**
	 * Uses the top of the window's visible display frame, which is how far the content starts
	 * below the screen top. Gives 0 when there is no current GlobalActivity. The frame is
	 * meaningful only once the window has been laid out.
	 */
	public static int getStatusBarHeight() {
		if (GlobalActivity.getInstance() == null) {
			return 0;
		}
		Rect rect = new Rect();
		GlobalActivity.getInstance().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		return rect.top;
	}

	/**
	 * The rating text is set first, so it shows even when no rare type matches. The rare type's
	 * background and text colour, plus 5 dp padding on every side, are applied only when one is
	 * found.
	 */
	public static void setRatingText(TextView view, int rareTypeId, int rating, String version) {
		view.setText(String.valueOf(rating));
		CardItem rareType = FbApplication.getInstance().getRareType(rareTypeId, rating, version);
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
		// Example on a bitmap 300 px tall: bottom 250 and height 100 give rows 150 to 249. Bottom
		// 350 fails the first test, so height 100 gives a strip from row 100 in the middle. Height
		// 400 falls to the last case, a 150-row strip from row 75.
		int top = bottom - height;
		try {
			// A negative top makes createBitmap throw, and the catch below turns that into null.
			if (top < bitmap.getHeight() && bottom < bitmap.getHeight()) {
				return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height);
			}
			if (height < bitmap.getHeight()) {
				// The offset reduces to (bitmap height - height) / 2, which centres the strip
				// vertically.
				return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - height) / 2 + height - height, bitmap.getWidth(), height);
			}
			int halfHeight = bitmap.getHeight() / 2;
			return Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - halfHeight) / 2 + halfHeight - halfHeight, bitmap.getWidth(), halfHeight);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Null or empty URLs load nothing and leave the view as it is. Picasso resizes the decoded
	 * image only when both sizes are positive. The placeholder shows while loading and stays on
	 * error.
	 */
	public static void loadImageResized(String url, int width, int height, ImageView view, int placeholderRes) {
		if (url != null && !url.isEmpty()) {
			if (width > 0 && height > 0) {
				app.core.Logger.log("Request image -> (resized) " + url);
				Picasso.get().load(url).resize(width, height).placeholder(placeholderRes).error(placeholderRes).into(view);
				return;
			}
			app.core.Logger.log("Request image -> " + url);
			Picasso.get().load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
		}
	}

	/**
	 * Picasso's into() also cancels any earlier request bound to the same ImageView, so recycled
	 * rows don't show late images from older requests. Nothing happens for null or empty URLs.
	 */
	public static void loadImage(String url, ImageView view) {
		if (url != null && !url.isEmpty()) {
			app.core.Logger.log("Request image -> " + url);
			Picasso.get().load(url).into(view);
		}
	}

	/**
	 * Picasso's Callback carries no bitmap, so the listener's success call always receives null;
	 * the image itself is only in the view.
	 */
	public static void loadImageWithListener(String url, ImageView view, BitmapListener listener) {
		if (url != null && !url.isEmpty()) {
			app.core.Logger.log("Request image -> " + url);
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
						listener.onBitmapLoaded2(null);
					}
				}
			});
		}
	}

	/**
	 * Success likewise passes null to the callback. Load errors are not reported at all.
	 */
	public static void loadImageWithCallback(String url, ImageView view, BitmapCallback callback) {
		if (url != null && !url.isEmpty()) {
			app.core.Logger.log("Request image -> " + url);
			Picasso.get().load(url).into(view, new Callback() {
				@Override
				public void onSuccess() {
					if (callback != null) {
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
		// The long literal makes the product a long, so large counts don't wrap. For example, 30
		// days is 2,592,000,000 ms, beyond the int range.
		return days * 86400000L;
	}

	public static String firstLetter(String text) {
		if (text != null && text.length() != 0) {
			return String.valueOf(text.charAt(0));
		}
		return "";
	}

	/**
	 * Null and empty text both show as a dash.
	 */
	public static String valueOrDash(String text) {
		if (text != null && text.length() != 0) {
			return text;
		}
		return "-";
	}

	/**
	 * Parses in the device locale and compares with the current time. The result uses the largest
	 * unit whose count is still under its limit, with singular or plural wording from
	 * formatTimeAgo. Example: 90 minutes gives "1 hour ago". Null input or a parse failure gives
	 * an empty string, and a date after now gives "in the future".
	 */
	public static String getTimeAgo(String date, String format) {
		if (date == null) {
			return "";
		}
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
			if (days < 7L) {
				return formatTimeAgo(days, "day");
			}
			// Weeks are days / 7 for 7 to 29 days, months are days / 30 up to 364 days, and years
			// are days / 365 after that. Example: 45 days gives "1 month ago".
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

	/**
	 * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. Malformed Base64 makes
	 * Base64.decode throw IllegalArgumentException, which reaches the caller.
	 */
	public static String base64Decode(String input) {
		if (input == null) {
			return null;
		}
		byte[] data = Base64.decode(input, Base64.DEFAULT);
		return new String(data, StandardCharsets.UTF_8);
	}

	public static String booleanToString(Boolean input) {
		if (input == null) {
			return "null";
		} else {
			return String.valueOf(input);
		}
	}

	/**
	 * Collects page titles in page order and skips pages without one, so list positions shift
	 * after any skipped page.
	 */
	public static List<String> getPageTitles(FragmentPagerAdapter adapter) {
		List<String> titles = new ArrayList<>();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				if (adapter.getPageTitle(i) != null) {
					titles.add(Objects.requireNonNull(adapter.getPageTitle(i)).toString());
				}
			}
		}
		return titles;
	}

	/**
	 * 11 to 13 take "th" even though they end in 1 to 3. Otherwise the last digit decides: 21
	 * gives "st", 22 "nd", 23 "rd", 24 "th".
	 */
	private static String getOrdinalSuffix(int day) {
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

	/**
	 * Exact, case-sensitive match against the names from AppSettings; a null name never matches.
	 */
	public static boolean isUnlisted(String name) {
		String[] unlistedNames = AppSettings.getUnlistedNames();
		for (String unlistedName : unlistedNames) {
			if (unlistedName.equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Converts the search player with CardUtils2 and draws a full card with no squad context or
	 * chemistry style, every flag off and pitch type 975. If the conversion gives null, nothing is
	 * drawn.
	 */
	public static void showPlayerCard(GenerationsPitchCardView view, SearchPlayer searchPlayer) {
		PlayerCard df = CardUtils2.toPlayerCard(searchPlayer);
		if (df == null) return;
		bindFullCard(view, df, null, null, null, null, false, false, false, false, false, 975, false);
	}

	/**
	 * Same as showPlayerCard, but the two flags go to the showCaching and isUpdatingAllowed
	 * parameters of bindFullCard.
	 */
	public static void showPlayerCardWithFlags(GenerationsPitchCardView view, SearchPlayer searchPlayer, boolean firstFlag, boolean secondFlag) {
		PlayerCard df = CardUtils2.toPlayerCard(searchPlayer);
		if (df == null) return;
		bindFullCard(view, df, null, null, null, null, false, false, firstFlag, secondFlag, false, 975, false);
	}

	/**
	 * The five booleans go, in order, to bindFullCard's isToggled, hideLoyalty, showCaching,
	 * isUpdatingAllowed and showLoader parameters, and the int becomes the pitch type.
	 */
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

	/**
	 * Draws an existing PlayerCard the way showPlayerCard does, without the conversion step.
	 */
	public static void showCard(GenerationsPitchCardView view, PlayerCard card) {
		bindFullCard(view, card, null, null, null, null, false, false, false, false, false, 975, false);
	}

	/**
	 * Receives the bitmaps of one batch from loadBitmaps in request order, together with the name
	 * given when the batch started.
	 */
	interface BitmapListCallback {
		void onBitmapsLoaded(List<Bitmap> bitmaps, String listName);
	}

	/**
	 * Used by loadImageWithListener, where onBitmapLoaded2 always receives null.
	 */
	public interface BitmapListener {
		void onBitmapLoaded2(Bitmap bitmap);

		void onError2();
	}

	/**
	 * Receives the bitmap, or null on failure, together with the URL it was requested for.
	 */
	public interface BitmapCallback2 {
		void accept(Bitmap bitmap, String url);
	}

	/**
	 * Builds a two-line summary of the six face stats. Goalkeepers reuse the same six getters
	 * under keeper labels, so pace shows as DIV and dribbling as REF. For both label sets the
	 * third slot shows defending and the fourth shooting. Example: "85 PAC | 80 DRI | 40 DEF\n70
	 * SHO | 75 PAS | 78 PHY".
	 */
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
		return t1 + " | " + t2 + " | " + t3 + "\n" + t4 + " | " + t5 + " | " + t6;
	}

	/**
	 * Loads every non-null URL into the image cache and calls back once all loads have finished.
	 */
	public static void loadAllBitmaps(List<String> urls, final CompletionCallback callback) {
		// A null list, or a list holding only nulls, completes at once. Otherwise the callback
		// fires after every remaining URL has answered, whether it loaded or failed.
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

		// Counts answers rather than successes. Failed URLs are added too, so the total is reached
		// even when some images can't be loaded.
		List<String> loaded = new ArrayList<>();
		// A one-element array lets the anonymous callbacks change the flag; it stops onDone from
		// firing twice.
		final boolean[] doneFlag = new boolean[]{false};

		for (String url : validUrls) {
			loadBitmap(url, new BitmapCallback() {
				@Override
				public void onBitmap(Bitmap bitmap) {

					// Successful bitmaps are cached under their URL, so later card draws find them
					// in BitmapCache without a fetch.
					if (bitmap != null) {
						BitmapCache.getInstance().put(url, bitmap);
					}

					// Locks the shared list so adding an answer and checking the count happen as
					// one step, even if callbacks overlap.
					synchronized (loaded) {
						loaded.add(url);
						if (loaded.size() == validUrls.size() && !doneFlag[0]) {
							callback.onDone();
							doneFlag[0] = true;
						}
					}
				}
			});
		}
	}

	/**
	 * A null or empty list gives null.
	 */
	public static String firstOrNull(List<String> list) {
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}
	}

	/**
	 * Sets width and height to the same pixel value. The view must already have layout params,
	 * which it gets once added to a parent; a null view is ignored.
	 */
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

	/**
	 * The argument is in dp and is converted with dpToPx, unlike setViewHeightPx, which takes
	 * pixels as they are.
	 */
	public static void setViewHeight(View view, int heightDp) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = dpToPx(heightDp);
		view.setLayoutParams(params);
	}

	/**
	 * The height animations here call this on every frame with a pixel height.
	 */
	public static void setViewHeightPx(View view, int heightPx) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = heightPx;
		view.setLayoutParams(params);
	}

	/**
	 * The argument is converted from dp to pixels with dpToPx before it becomes the width.
	 */
	public static void setWidthPx(View view, int widthDp) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = dpToPx(widthDp);
		view.setLayoutParams(params);
	}

	/**
	 * A BulletSpan with a 10 px gap is laid from index 0 to length - 1 of the text. Null or empty
	 * text leaves the view unchanged.
	 */
	public static void setBulletText(TextView textView, String text) {
		if (textView == null || text == null || text.length() == 0) {
			return;
		}
		SpannableString spannableString = new SpannableString(text);
		BulletSpan bulletSpan = new BulletSpan(10);
		spannableString.setSpan(bulletSpan, 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannableString);
	}

	/**
	 * Measures from the date to today's midnight and adds one, so the day itself counts. Example:
	 * yesterday at 00:00 gives 2 and today at 00:00 gives 1. A date later than today's midnight
	 * gives 0.
	 */
	public static long daysSince(Date date) {
		Date currentDate = getTodayMidnight();
		long diff = currentDate.getTime() - date.getTime();
		if (diff < 0) {
			return 0;
		}
		return TimeUnit.MILLISECONDS.toDays(diff) + 1;
	}

	/**
	 * Both dates are cut to midnight before subtracting, so the result counts whole calendar days
	 * from today: tomorrow gives 1, today 0, yesterday -1. The pattern is read with Locale.US, and
	 * a parse failure also gives -1.
	 */
	public static int daysFromDate(String date, String format) {
		DateFormat sdf = new SimpleDateFormat(format, Locale.US);
		Date dateTime;
		int days = -1;
		try {
			long today = truncateToDay(new Date()).getTime();
			dateTime = sdf.parse(date);
			dateTime = truncateToDay(dateTime);
			long difference = dateTime.getTime() - today;
			days = (int) TimeUnit.MILLISECONDS.toDays(difference);
		} catch (ParseException e) {
			// an unparseable date yields -1
		}
		return days;
	}

	/**
	 * Returns a new Date at 00:00:00.000 of the same day in the default zone; the input Date is
	 * not changed.
	 */
	public static Date truncateToDay(Date input) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(input);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * The weight's leading letters pick the suffix: "n" regular, "m" medium, "b" bold, "sb"
	 * semibold, and null or anything else regular. Example: rate "font" with weight "bold" gives
	 * "font_bold". A null rate gives null.
	 */
	public static String getFontFileName(String rate, String weight) {
		if (rate == null) {
			return null;
		}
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

	/**
	 * Both offsets are read for the current instant, so daylight saving on either side is
	 * included. The result is the device offset minus London's, rounded to whole hours. Example: a
	 * device at UTC+5:30 against London at UTC+0 gives 5.5, rounded to 6.
	 */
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

		return Math.round(diffMs / 3600000f); // convert to hours
	}

	/**
	 * Called once when a batch of loads or preloads has finished.
	 */
	public interface CompletionCallback {
		void onDone();
	}

	/**
	 * Receives the loaded bitmap, or null when the load failed.
	 */
	public interface BitmapCallback {
		void onBitmap(Bitmap bitmap);
	}

	/**
	 * Fills BitmapCache with the small card art of these players, so later draws skip the network.
	 * The rare type is chosen as in bindFullCard. Players whose rare type is missing or marked
	 * image-missing are skipped, and URLs already in the cache aren't fetched again. When nothing
	 * is left to load, onComplete runs at once.
	 */
	public static void preloadSmallCards(List<SearchPlayer> players, CompletionCallback onComplete) {
		if (onComplete == null) return; // We need a callback to signal the end

		if (players == null) {
			onComplete.onDone();
			return;
		}

		List<String> urlsToLoad = new ArrayList<>();

		for (SearchPlayer player : players) {
			CardItem mainRt;
			if (player.getCustomRareType() != null) {
				mainRt = FbApplication.getInstance().getRareTypeByName(player.getCustomRareType(), player.getYear());
			} else {
				if (player.isChampion()) {
					mainRt = FbApplication.getInstance().getRareType(RareTypeCategory.CHAMPION, Utils.parseIntSafe(player.getRating()), player.getYear());
				} else {
					mainRt = FbApplication.getInstance().getRareType(Utils.parseIntSafe(player.getRareType()), Utils.parseIntSafe(player.getRating()), player.getYear());
				}
			}

			if (mainRt != null && !mainRt.isImageMissing()) {
				// The player's own small image URL wins; otherwise the URL is built from the year
				// and the rare type's image id. Unlike updatePitchCardFull, a custom rare type
				// does not force the built URL here.
				String url = player.getSmallCardImage() != null ? player.getSmallCardImage() : AppSettings.getSmallCardImageUrl(player.getYear(), mainRt.getImageId());
				if (BitmapCache.getInstance().get(url) == null) {
					urlsToLoad.add(url);
				}
			}
		}

		if (urlsToLoad.isEmpty()) {
			onComplete.onDone();
			return;
		}

		loadAllBitmaps(urlsToLoad, onComplete);
	}

	/**
	 * Uses the system resources' density rather than an activity's and rounds the result. On a 480
	 * dpi screen, 4 dp is 4 × 3 = 12 px.
	 */
	public static int dpToPx(float dp) {
		return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F));
	}

	/**
	 * Formats in Locale.US and the default zone; a null pattern or date gives an empty string.
	 */
	public static String formatDate(String pattern, Date date) {
		if (pattern != null && date != null) {
			return new SimpleDateFormat(pattern, Locale.US).format(date);
		}
		return "";
	}

	/**
	 * Sums 29 in-game attributes through getPlayerStatValue. That method lowercases each name and
	 * returns 0 for attributes the card lacks, so a missing attribute lowers the total instead of
	 * failing.
	 */
	public static int getAttributeTotal(PlayerCard card) {
		String[] attributes = {"Acceleration", "Positioning", "Vision", "Sprintspeed", "Finishing", "Crossing", "Shotpower",
				"Freekickaccuracy", "Longshotsaccuracy", "Shortpassing", "Volleys", "Longpassing", "Penalties", "Curve",
				"Agility", "Interceptions", "Jumping", "Balance", "Headingaccuracy", "Stamina", "Reactions", "Marking",
				"Strength", "Ballcontrol", "Standingtackle", "Aggression", "Dribbling", "Slidingtackle", "Composure"};
		int total = 0;
		for (int i = 0; i < 29; i++) {
			total += getPlayerStatValue(attributes[i], card).intValue();
		}
		return total;
	}

	/**
	 * The placeholder shows while loading and stays on error.
	 */
	public static void loadImage(String url, ImageView imageView, int placeholderRes) {
		if (url != null && !url.isEmpty()) {
			app.core.Logger.log("Request image -> " + url);
			Picasso.get().load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
		}
	}

	/**
	 * -1 is ViewGroup.LayoutParams.MATCH_PARENT.
	 */
	public static void setMatchParentWidth(View view) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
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
			// The current player is taken out of both the position and the squad before measuring,
			// so chemistryWithout is the squad total with that slot empty.
			currentPlayer.setPosition(position);
			calculator.removePlayer(currentPlayer, position);
			calculator.removeSquadPlayer(currentPlayer);
			int chemistryWithout = calculator.getSquadChemistry2();
			List<String> fullPositionsList = newPlayer.getFullPositionsList();
			String diffText = "";
			// The swap is simulated only when the new player can play this position. Otherwise the
			// old player is put back, and the slot shows as off-position with the total measured
			// without him.
			if (fullPositionsList != null && newPlayer.getFullPositionsList().contains(position)) {
				view.setOffPosition(false);
				newPlayer.getPosition();
				newPlayer.setPosition(position);
				calculator.addPlayer(newPlayer, position);
				calculator.addSquadPlayer(newPlayer);
				int chemistryWith = calculator.getSquadChemistry2();
				view.setChemistry(calculator.getPlayerChemistry(newPlayer));
				// The gain is shown only when positive: 25 without and 28 with gives "28/33 +3" in
				// the gain colour. No gain shows the plain total in the default colour.
				int diff = chemistryWith - chemistryWithout;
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
				calculator.removePlayer(newPlayer, position);
				calculator.removeSquadPlayer(newPlayer);
				calculator.addPlayer(currentPlayer, position);
				calculator.addSquadPlayer(currentPlayer);
				return;
			}
			if (chemistryText != null) {
				chemistryText.setText(String.format(Locale.ENGLISH, "%d/33 %s", Integer.valueOf(chemistryWithout), ""));
				chemistryText.setTextColor(FbApplication.getInstance().getColorById(defaultColorRes));
			}
			view.setOffPosition(true);
			calculator.addPlayer(currentPlayer, position);
			calculator.addSquadPlayer(currentPlayer);
			return;
		}
		// Missing inputs show zero chemistry without touching the calculator.
		view.setChemistry(0);
	}

	/**
	 * A BitmapDrawable hands back its own bitmap, ignoring width and height, so the caller gets a
	 * shared bitmap that isn't sized to the request. Other drawables are drawn into a new
	 * ARGB_8888 bitmap of the given size, which must be positive.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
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
		// The offset is read once and kept in cachedRawOffset, shared with toLocalDate; a raw
		// offset leaves out daylight saving. Example: on a device at UTC+2, a timestamp of 12:00
		// UTC prints as 12:00.
		if (cachedRawOffset == 0L) {
			cachedRawOffset = new GregorianCalendar().getTimeZone().getRawOffset();
		}
		Date date = new Date(timeMillis - cachedRawOffset);
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	/**
	 * Adds the six face stats. Where an upgrade entry exists, its value replaces the base value,
	 * and stats the card lacks count as 0. Example: pace 80 with an upgrade of 83 contributes 83.
	 */
	public static int getFaceStatsTotal(PlayerCard card) {
		String[] faceStats = {"Player_Pace", "Player_Dribbling", "Player_Shooting", "Player_Defending", "Player_Passing",
				"Player_Heading"};
		int total = 0;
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

	/**
	 * Maps a year title to its short code. The all-years label becomes "all". The title picks one
	 * of three year templates; each is formatted with 0 and then has every '0' removed, leaving
	 * its fixed text. That text is stripped when the title starts with it. Otherwise a
	 * four-character title keeps its last two characters, so "2024" gives "24", and any other
	 * title comes back unchanged.
	 */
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
			prefix = String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.ea_fc_year), zero).replace("0", "");
		} else if (yearTitle.contains(FbApplication.getInstance().getStringById(R.string.evolution_year_title))) {
			prefix = String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.evolution_year), zero).replace("0", "");
		} else {
			prefix = String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.generations_year), zero)
					.replace("0", "");
		}
		if (yearTitle.startsWith(prefix)) {
			return yearTitle.replace(prefix, "");
		}
		if (yearTitle.length() != 4) {
			return yearTitle;
		}
		return yearTitle.substring(2, 4);
	}

	/**
	 * Width in pixels, written into the existing layout params.
	 */
	public static void setWidth(View view, int width) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = width;
		view.setLayoutParams(layoutParams);
	}

	/**
	 * Splits on single spaces, upper-cases each word's first letter in the default locale and
	 * rejoins the non-empty words with one space. Runs of spaces therefore shrink: "hello  world"
	 * becomes "Hello World". The rest of each word is kept as it is.
	 */
	public static String capitalizeWords(String text) {
		if (text == null) {
			return text;
		}
		String[] words = text.split(" ");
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

	/**
	 * Scales to the requested height and keeps the aspect ratio, so a 200x100 bitmap at height 50
	 * becomes 100x50. Drawables without an intrinsic size are treated as square.
	 */
	public static Bitmap drawableToScaledBitmap(Drawable drawable, int height) {
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			return Bitmap.createScaledBitmap(bitmap, Math.round(height * ((float) bitmap.getWidth() / bitmap.getHeight())),
					height, true);
		}
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();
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

	/**
	 * Null is formatted as 0. Text that isn't a float comes back unchanged, so "n/a" stays "n/a".
	 */
	public static String formatNumber(String value) {
		try {
			value = NumberFormatter.format(value != null ? Float.parseFloat(value) : 0.0F);
		} catch (NumberFormatException e) {}
		return value;
	}

	// Returns the "_nt" variant of a string resource when translation is disabled
	public static String getLocalizedString(int resId) {
		// The untranslated twin is found by appending "_nt" to the resource's entry name. When the
		// name can't be resolved, or the twin is missing or empty, the normal string is used.
		if (PreferencesManager.isTranslationEnabled()) {
			return FbApplication.getInstance().getStringById(resId);
		}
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

	/**
	 * The tab view must hold text_title and view_selection. The title gets the new primary colour
	 * and the indicator is marked selected.
	 */
	public static void selectTab(View tab) {
		if (tab == null) {
			return;
		}
		((TextView) tab.findViewById(R.id.text_title)).setTextColor(FbApplication.getInstance().getColorById(R.color.text_primary_dark_new));
		tab.findViewById(R.id.view_selection).setSelected(true);
	}

	/**
	 * -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
	 */
	public static void setWrapContentWidth(View view) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = -2;
		view.setLayoutParams(layoutParams);
	}

	/**
	 * Full card with no squad context and pitch type 975; only the caching and updating flags come
	 * from the caller.
	 */
	public static void bindFullCardBasic(GenerationsPitchCardView view, PlayerCard card, boolean showCaching, boolean isUpdatingAllowed) {
		bindFullCard(view, card, null, null, null, null, false, false, showCaching, isUpdatingAllowed, false, 975, false);
	}

	/**
	 * Entry point for full-size cards. It resolves the rare type (custom name first, then the
	 * champion category, then rare type id with rating) and picks the card art URL. It then calls
	 * drawFullCard at once when the art is already in BitmapCache, or after loadBitmap returns. A
	 * missing rare type stops the draw. Rare types marked image-missing use the default card
	 * bitmap.
	 */
	public static void bindFullCard(GenerationsPitchCardView view, PlayerCard card, SquadContext context, ChemStyleModel chemStyle,
									Integer position, Integer baseChem, boolean isToggled, boolean hideLoyalty,
									boolean showCaching, boolean isUpdatingAllowed, boolean showLoader, int pitchType,
									boolean showExtraElements) {
		if (view == null || card == null) return;
		app.core.Logger.log("card updating -> full " + card.getName());
		view.setHasSpecialImage(card.isHasSpecialImage());
		view.setFullCard(true);
		view.setInfoToggle(pitchType);
		view.setShowEvoIcon(Boolean.TRUE.equals(card.isEvolution()));
		view.setShowEvoExpired(Boolean.TRUE.equals(card.isEvoExpired()));
		view.setShowEvoExpiredPath(Boolean.TRUE.equals(card.isEvoExpiredPath()));
		// The card's own year wins over the player's year, and the app default is the last
		// fallback.
		String year = card.getCardYear() != null ? card.getCardYear() : card.getYear();
		if (year == null) {
			year = AppSettings.getDefaultYear(); // default year if it wasn't defined
		}
		app.core.Logger.log("ratetype -> " + card.getCommonName() + " year = " + year + " rt = " + card.getRareType());
		CardItem rt;
		if (card.getCustomRareType() != null) {
			rt = FbApplication.getInstance().getRareTypeByName(card.getCustomRareType(), year);
		} else {
			if (card.isChampion()) { // champions
				rt = FbApplication.getInstance().getRareType(RareTypeCategory.CHAMPION, Utils.parseIntSafe(card.getRating()), year);
			} else {
				rt = FbApplication.getInstance().getRareType(Utils.parseIntSafe(card.getRareType()), Utils.parseIntSafe(card.getRating()), year);
			}
		}
		if (rt == null) return;
		view.setRareType(rt);
		if (rt.isImageMissing()) {
			drawFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty, FbApplication.getInstance().getDefaultCardBitmap(), rt, showCaching, isUpdatingAllowed, showExtraElements);
			return;
		}
		String url;
		// A custom rare type always takes the URL built from the year and the rare type's image
		// id, even when the card carries its own image.
		if (card.getCardImage() == null || card.getCustomRareType() != null) {
			url = AppSettings.getCardImageUrl(year, rt.getImageId());
		} else {
			url = card.getCardImage();
		}

		Bitmap bm = BitmapCache.getInstance().get(url);

		if (bm != null) {
			drawFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty, bm, rt, showCaching, isUpdatingAllowed, showExtraElements);
		} else {
			if (showLoader) view.setRefreshing(true);
			// A failed load still draws, using the default card bitmap, after the refresh spinner
			// is stopped.
			loadBitmap(url, new BitmapCallback() {
				@Override
				public void onBitmap(Bitmap bmCard) {
					if (bmCard != null) {
						BitmapCache.getInstance().put(url, bmCard);
					} else {
						bmCard = FbApplication.getInstance().getDefaultCardBitmap();
					}
					if (showLoader && view != null) view.setRefreshing(false);
					drawFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty, bmCard, rt, showCaching, isUpdatingAllowed, showExtraElements);
				}
			});
		}
	}

	/**
	 * Draws the static full card first. Then, for rare types listed in the animated-card settings
	 * of versions 24 and 25, it loads the position frames and lets PendingCardUpdate switch the
	 * view to the animation. Clearing the previous animation first stops a reused view from
	 * playing the frames of the card it showed before.
	 */
	public static void bindAnimatedCard(GenerationsPitchCardView view, PlayerCard card, SquadContext context, ChemStyleModel chemStyle,
										Integer position, Integer baseChem, boolean isToggled, boolean hideLoyalty,
										boolean showCaching, boolean isUpdatingAllowed, boolean showLoader, int pitchType,
										boolean showExtraElements) {
		if (view == null || card == null) return;

		// Reset previous animation
		view.setCardAnimation(null);

		app.core.Logger.log("animated cards -> start to draw player card");
		view.setFullCard(true);
		view.setInfoToggle(pitchType);

		String year = card.getCardYear() != null ? card.getCardYear() : card.getYear();
		if (year == null) {
			year = AppSettings.getDefaultYear(); // default year if it wasn't defined
		}

		bindFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty,
				showCaching, isUpdatingAllowed, showLoader, pitchType, showExtraElements);

		// containsInList checks the card's rare type id against the animated ids configured for
		// the year; other years never animate.
		if (!containsInList(card.getRareType(), year)) {
			app.core.Logger.log("animated cards -> no animation");
			return;
		}

		app.core.Logger.log("ratetype -> " + card.getCommonName() + " year = " + year + " rt = " + card.getRareType());
		CardItem rt;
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
		// The rare type id goes in as the position argument, the rating picks the tier, and the
		// player id is the batch name that PendingCardUpdate compares with its card.
		loadPositionImages(card.getRareType(), card.getRating(), year, card.getPlayerId(), pendingCardUpdate);
	}

	/**
	 * Fills every field of the view from the card and its rare type, builds the colour set from
	 * the rare type's style, then renders. Toggled cards use a LoyaltyCard renderer and all others
	 * a DefaultCardRenderer. bmCard is the card's background art; a null bitmap, view or card
	 * draws nothing. Primary, secondary and tertiary colours go through Color.parseColor and must
	 * be valid; the others fall back to transparent.
	 */
	public static void drawFullCard(GenerationsPitchCardView view, PlayerCard card, SquadContext context, ChemStyleModel chemStyle,
									Integer position, Integer baseChem, boolean isToggled, boolean hideLoyalty, Bitmap bmCard,
									CardItem rt, boolean showCaching, boolean isUpdatingAllowed, boolean showExtraElements) {

		if (view == null || card == null || bmCard == null) return;

		view.setCurrentPlayerId(card.getPlayerId());
		String year = card.getCardYear() != null ? card.getCardYear() : card.getYear();
		if (year == null) {
			year = AppSettings.getDefaultYear(); // default year if it wasn't defined
		}

		// Cards whose special image flag is "1" but which have no image name get "p" plus their
		// resource id, the same naming bindPitchCard and getPrefixedValue use.
		if (card.getImageName() == null && card.getResourceId() != null && card.getSpecialImageFlag() != null && card.getSpecialImageFlag().equals("1")) {
			card.setImageName("p" + card.getResourceId());
		}
		// The whole-card bitmap cache is used only when caching is requested and the card is
		// neither toggled nor updatable.
		if (showCaching && !isToggled && !isUpdatingAllowed) {
			cacheWholeCard(view, year, card.getPlayerId(), card.getRareType(), true, view.isCachingEnabled(), card.getCustomRareType() != null ? card.getCustomRareType() : "", card.getCardKey());
		}

		// appearance
		YearAppearance ya = CardResources.getInstance(FbApplication.getAppContext().getApplicationContext()).getYearAppearance(year);
		// Years without their own appearance use the default one, so the view always gets an
		// appearance.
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
			// From version 25 the rare type's logo settings choose between the main and alternate
			// club art; older years, or rare types without logo settings, use the single club URL.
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

		// Preferred foot is matched ignoring case and shortened to R or L; any other value clears
		// the marker.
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
		view.setGeneratorTranslatePosition(PreferencesManager.isTranslatePositionEnabled());
		view.setGeneratorTranslateStats(PreferencesManager.isTranslateStatsEnabled());

		view.setUpgradeInfo(card.getUpgradeType(), card.getUpgradeValue());
		view.setRareTypeLogos(rt.getLogos());
		view.setChampion(CardUtils2.isChampion(card.toSearchPlayer()));
		view.setToggled(isToggled);

		CardItem.Style cardStyle = rt.getStyle();
		int textColorDarkInt = Utils.parseColorSafe(cardStyle.getTextColorDark() == null ? cardStyle.getTextColor() : cardStyle.getTextColorDark());
		int textColorGoldInt = Utils.parseColorSafe(cardStyle.getTextColorGold() == null ? cardStyle.getSecondaryColor() : cardStyle.getTextColorGold());
		CardViewData bitmapParams = new CardViewData(bmCard, Color.parseColor(cardStyle.getPrimaryColor()),
				Color.parseColor(cardStyle.getSecondaryColor()), Color.parseColor(cardStyle.getTertiaryColor()), Utils.parseColorSafe(cardStyle.getAccentColor()),
				cardStyle.hasGradient() ? cardStyle.getGradient() : null, null, null, textColorDarkInt, textColorGoldInt, cardStyle.getShadowStyle(), cardStyle.getFontStyle());

		ChemStyleModel newStyle = context != null ? context.getChemStyle() : null;
		String context_name = null;
		if (newStyle != null) {
			// With a chemistry style in the squad context, the card's styled stats are
			// recalculated from its base stats. position defaults to 100 and baseChem to 10 when
			// not given.
			int cardLevel = (position != null ? position : 100);
			int baseChemistry = (baseChem != null ? baseChem : 10);
			context_name = newStyle.getName();
			card.setChemStyleStats(CardUtils2.calculateChemStyleStats(newStyle.getName(), cardLevel, baseChemistry, card.getBaseStats(), card.isGoalkeeper(), year));
		}

		CardRenderer renderer;
		if (isToggled) {
			// Toggled cards show names instead of logos. The club image is always cleared, and so
			// is the nation image except in year "10".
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
			// Custom rating and common name override the card's own. rpp and its difference come
			// from the chemistry-styled values only when a style is active; otherwise the plain
			// rpp is used with a difference of 0.
			String face = card.getFaceImage() != null ? card.getFaceImage() : CardUtils2.buildFaceImageUrl(card);
			String pos = card.getCustomRating() != null ? card.getCustomRating() : card.getRating();
			String rate = card.getCommonName() != null ? card.getCommonName() : card.getName();
			Integer rpp = null;
			Integer diff = 0;
			ChemStats chemStats = card.getChemStats() != null ? card.getChemStats() : ChemStatsCalculator.calculate(card);
			if (newStyle != null) {
				rpp = card.getChemRpp();
				diff = getRppDifference(card.toSearchPlayer());
			} else {
				rpp = card.getRpp();
			}
			view.setRpp(rpp);
			view.setRppDiff(diff);
			renderer = new DefaultCardRenderer(view, bitmapParams, face, null, null, pos, card.getPosition(), rate, card.getSkillMoves(), card.getWeakFoot(),
					CardUtils2.getCardStats(card), chemStats, chemStyle, showExtraElements, null, null, null, chemStats, context_name, rpp, diff);
		}

		renderer.render();
		// Loyalty is set after rendering, and left untouched when hideLoyalty is on.
		if (!hideLoyalty) view.setIsLoyalty(card.isLoyalty());
	}

	/**
	 * The codes 25 to 35 that isAllowedValue accepts.
	 */
	private static final List<String> ageOptions = Arrays.asList(
			new String[]{"25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"});

	/**
	 * Receives the chosen item; the text lists built here pass the clicked text as a String.
	 */
	public interface ObjectCallback {
		void onResult(Object object);
	}

	/**
	 * Works on a mutable copy in the source's config. The copy is drawn over itself through a
	 * SRC_IN colour filter, so its opaque pixels take the given colour. The source bitmap stays as
	 * it was.
	 */
	public static Bitmap tintBitmap(Bitmap optimizedBitmap, int color) {
		Bitmap resultBitmap = optimizedBitmap.copy(optimizedBitmap.getConfig(), true);
		Paint paint = new Paint();
		ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
		paint.setColorFilter(filter);
		Canvas canvas = new Canvas(resultBitmap);
		canvas.drawBitmap(resultBitmap, 0, 0, paint);
		return resultBitmap;
	}

	/**
	 * Null and the text "null" in any case become "0"; all other text, empty included, passes
	 * through.
	 */
	public static String nullToZeroString(String input) {
		if (input == null || input.equalsIgnoreCase("null"))
			return "0";
		else
			return input;
	}

	/**
	 * Uses the default locale, so the decimal separator may be a comma. Null or unparseable text
	 * gives an empty string.
	 */
	public static String formatFloat(String format, String value) {
		if (value == null) {
			return "";
		}
		try {
			return String.format(format, Float.parseFloat(value));
		} catch (NumberFormatException e) {
			return "";
		}
	}

	/**
	 * Gives a file: URI for the named file in the app cache if it exists, otherwise null;
	 * copyUriToCache writes files there.
	 */
	public static Uri getCachedFileUri(String cacheFileName) {
		Context context = FbApplication.getInstance();
		File file = new File(context.getCacheDir(), cacheFileName);
		if (file.exists()) {
			return Uri.fromFile(file);
		} else {
			return null;
		}
	}

	/**
	 * Counterpart of highlightSelection for an unselected tab: secondary colour, indicator off.
	 */
	public static void resetTitleAndSelection(View view) {
		if (view == null) {
			return;
		}
		((TextView) view.findViewById(R.id.text_title)).setTextColor(FbApplication.getResourceProvider().getColor(R.color.text_secondary_dark_new));
		view.findViewById(R.id.view_selection).setSelected(false);
	}

	/**
	 * Runs a script in the loaded page that gives every img element an onclick calling openImage
	 * with its src on the JavaScript interface of that name. It needs JavaScript enabled, an
	 * interface added under the same name, and a page that has finished loading. Images added to
	 * the page later get no handler.
	 */
	public static void injectImageClickHandler(WebView webView, String jsInterfaceName) {
		webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].onclick=function(){window." + jsInterfaceName + ".openImage(this.src);}}})()");
	}

	/**
	 * Turns the price each player got from the squad request into a Price object on that player;
	 * players without one keep the price they had. The squad is changed in place and returned.
	 */
	public static Squad populateSquadPrices(Squad squad) {
		if (squad != null && squad.getPlayerToCardsMap() != null) {
			for (Map.Entry<String, SearchPlayer> entry : squad.getPlayerToCardsMap().entrySet()) {
				if (entry.getValue() != null) {
					if (entry.getValue().getPriceFromSquadRequest() == null) {
						// ignore this player, it has no price
					} else {
						Price price = new Price();
						price.setPlayerId(entry.getValue().getPlayerId());
						price.setPrice(entry.getValue().getPriceFromSquadRequest());
						entry.getValue().setPrice(price);
					}
				}
			}
		}
		return squad;
	}

	/**
	 * ImageView.setColorFilter(int) applies the colour in SRC_ATOP mode.
	 */
	public static void setImageTint(ImageView view, @ColorInt int color) {
		if (view == null) {
			return;
		}

		view.setColorFilter(color);
	}

	/**
	 * UTF-8 bytes in Base64.DEFAULT form, which includes line breaks that loadData's Base64
	 * decoding accepts. Any failure, null text included, gives null.
	 */
	private static String base64Encode(String text) {
		try {
			return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the text from the first "<tag" to the end of the first "tag>". Example: tag "video"
	 * in "<p><video src='a'></video></p>" gives "<video src='a'></video>". Gives null when either
	 * token is missing.
	 */
	public static String extractTag(String html, String tag) {
		if ((html == null) || (tag == null) || (!html.contains(tag))) {
			return null;
		}
		String startToken = "<" + tag;
		String endToken = tag + ">";
		int firstAppearanceOfStart = html.indexOf(startToken);
		int firstAppearanceOfEnd = html.indexOf(endToken);
		if (firstAppearanceOfStart == -1 || firstAppearanceOfEnd == -1) {
			return null;
		}
		return html.substring(firstAppearanceOfStart, firstAppearanceOfEnd + endToken.length());
	}

	/**
	 * Removes the YouTube watch-page prefix wherever it appears and leaves the video id for
	 * openYoutubeVideo. Other URLs, including other forms of YouTube links, come back unchanged.
	 */
	public static String stripYoutubePrefix(String inputUrl) {
		String youtubeTube = "https://www.youtube.com/watch?v=";
		if (inputUrl == null) {
			return inputUrl;
		}
		if (inputUrl.contains(youtubeTube)) {
			return inputUrl.replace(youtubeTube, "");
		}
		return inputUrl;
	}

	/**
	 * Opens the system details page for this app, addressed by its package name. Nothing happens
	 * without a current GlobalActivity.
	 */
	public static void openAppSettings() {
		if (GlobalActivity.getInstance() == null) {
			return;
		}
		Context context = GlobalActivity.getInstance();
		Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

		settingsIntent.setData(Uri.parse("package:" + context.getApplicationInfo().packageName));
		startActivityFromContext(GlobalActivity.getInstance(), settingsIntent);
	}

	/**
	 * The bars react once per scroll gesture, after it settles, rather than on every scroll step.
	 * The last non-zero dy seen while scrolling decides: down hides both bars, up shows them. A
	 * gesture with no vertical movement changes nothing.
	 */
	public static void addScrollDirectionListener(RecyclerView recyclerView, PageScrollCallback callback) {
		// Track the last detected direction while scrolling
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private Boolean pendingDirectionIsDown = null;
			private boolean isScrolling = false;

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
					// Scrolling has stopped - now act on the detected direction
					if (pendingDirectionIsDown != null) {
						if (pendingDirectionIsDown) {
							callback.hideTopBar();
							callback.hideBottomBar();
						} else {
							callback.showTopBar();
							callback.showBottomBar();
						}
						// Clear direction after using it
						isScrolling = false;
						pendingDirectionIsDown = null;
					}
				} else if (newState != RecyclerView.SCROLL_STATE_IDLE) {
					// Scrolling has started
					isScrolling = true;
				}
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				if (isScrolling) {
					// Track direction but don't act on it yet
					if (dy > 0) {
						// User is scrolling down
						pendingDirectionIsDown = true;
					} else if (dy < 0) {
						// User is scrolling up
						pendingDirectionIsDown = false;
					}
				}
			}
		});
	}

	/**
	 * Small card with every option off and pitch type 975.
	 */
	public static void updatePitchCard(GenerationsPitchCardView pitchCard, SearchPlayer player) {
		if (player == null) {
			return;
		}
		updatePitchCardFull(pitchCard, player, false, false, false, false, false, false, false, 975,false);
	}

	/**
	 * Walks the TabLayout's internal strip (its first child) and each tab view's children, setting
	 * the typeface on every TextView. It relies on that internal view tree and must run after the
	 * tabs are added.
	 */
	public static void applyTabTypeface(
			TabLayout tabLayout,
			int typefaceResId
	) {
		ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
		int tabCount = vg.getChildCount();

		for (int j = 0; j < tabCount; j++) {
			ViewGroup tabViewGroup = (ViewGroup) vg.getChildAt(j);
			int tabChildCount = tabViewGroup.getChildCount();

			for (int i = 0; i < tabChildCount; i++) {
				View tabViewChild = tabViewGroup.getChildAt(i);

				if (tabViewChild instanceof TextView) {
					((TextView) tabViewChild)
							.setTypeface(
									CardResources.getInstance(FbApplication.getInstance())
											.getTypeface(typefaceResId)
							);
				}
			}
		}
	}

	/**
	 * Example: 5 ft 11 in is 71 in × 2.54 = 180.34, rounded to 180.
	 */
	public static int feetInchesToCm(int feet, int inches) {
		return Math.round(((feet * 12) + inches) * cmPerInch);
	}

	/**
	 * Returns the text between attribute=" and the next quote, for the first occurrence. Example:
	 * attribute width in <img width="320"> gives 320. Gives null when the attribute, its opening
	 * quote or its closing quote is missing. A longer attribute name ending in the same text, such
	 * as data-width, can be matched first.
	 */
	public static String extractAttributeValue(String html, String attribute) {
		if ((html == null) || (attribute == null) || (!html.contains(attribute))) {
			return null;
		}
		String searchToken = attribute + "=\"";
		int firstAppearance = html.indexOf(searchToken);
		if (firstAppearance == -1) {
			return null;
		}
		int nextQuotesAfter = html.substring(firstAppearance + searchToken.length()).indexOf("\"");
		if (nextQuotesAfter == -1) {
			return null;
		}
		return html.substring(firstAppearance + searchToken.length(), nextQuotesAfter + firstAppearance + searchToken.length());
	}

	/**
	 * Inverse of dpToPx, using the float density: 12 px at density 3 is 4 dp.
	 */
	public static int pixelsToDp(int pixels) {
		return Math.round(pixels / Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Opens the URL with any app that handles ACTION_VIEW, in a new task so a non-activity context
	 * works. Returns false without starting anything for null input or when no app resolves the
	 * intent.
	 */
	public static boolean openUrlInBrowser(Context context, String url) {
		if (context == null || url == null) {
			return false;
		}
		Uri webpage = Uri.parse(url);
		if (webpage == null) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			startActivityFromContext(context, intent);
			return true;
		}
		return false;
	}

	/**
	 * Shares a bitmap image using a share intent.
	 *
	 * @param activity The activity to use for file storage and starting the share intent
	 * @param bitmap   The bitmap image to share
	 * @param fileName The name for the temporary file
	 */
	public static void shareBitmapImage(Activity activity, Bitmap bitmap, String fileName) {
		try {
			// The PNG goes into cache/images. FileProvider.getUriForFile throws
			// IllegalArgumentException unless that path is configured for this authority.
			File cachePath = new File(activity.getCacheDir(), "images");
			if (!cachePath.exists()) {
				cachePath.mkdirs(); // don't forget to make the directory
			}
			FileOutputStream stream = new FileOutputStream(cachePath + "/" + fileName);
			try {
				// Quality 100 is passed, but PNG is lossless and ignores the quality value.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			} finally {
				stream.close();
			}
			Uri imageUri = FileProvider.getUriForFile(
					activity,
					"com.renvevan.provider",
					new File(activity.getCacheDir(), "images/" + fileName));

			if (imageUri == null) {
				return;
			}
			Intent intent = ShareCompat.IntentBuilder.from(activity)
					.setType("image/png")
					.setStream(imageUri)
					.setChooserTitle(FbApplication.getResourceProvider().getString(R.string.share_via))
					.createChooserIntent();
			// The read grant lets the receiving app open the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityFromActivity(activity, intent);

		} catch (IOException e) {
			// Nothing is shared if the image can't be written
		}
	}

	/**
	 * The two flags become showPlus5Card and showPlus6Card of updatePitchCardFull, which end up as
	 * the last two arguments of bindPitchCard.
	 */
	public static void updatePitchCardWithFlags(GenerationsPitchCardView pitchCard, SearchPlayer player,
												boolean showPlus6Five, boolean showPlus6Six) {
		updatePitchCardFull(pitchCard, player, false, false, false, false, showPlus6Five, showPlus6Six, false, 975, false);
	}

	/**
	 * SRC_IN fills the image's shape with the colour. The view must not be null.
	 */
	public static void setImageTintSrcIn(ImageView imageView, int color) {
		imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	/**
	 * The buffer is sized from file.length(). A first read may return fewer bytes, so the loop
	 * keeps reading into a temporary buffer until the rest arrive. Any failure gives null,
	 * including an early end of file, where read returns -1 and arraycopy throws.
	 */
	public static byte[] readFileBytes(File file) {
		int size = (int) file.length();
		byte[] bytes = new byte[size];
		byte[] tmpBuff = new byte[size];
		try (FileInputStream fis = new FileInputStream(file)) {
			int read = fis.read(bytes, 0, size);
			if (read < size) {
				int remain = size - read;
				while (remain > 0) {
					read = fis.read(tmpBuff, 0, remain);
					System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
					remain -= read;
				}
			}
		} catch (Exception e) {
			return null;
		}
		return bytes;
	}

	/**
	 * Finds the src value of each img tag, ending in one of the listed extensions or at a word
	 * boundary. A quoted value is kept whole; an unquoted one is cut at its first whitespace.
	 * Matching ignores case. Returns null, not an empty array, when nothing matches.
	 */
	public static String[] extractImageSources(String html) {
		List<String> imageList = new ArrayList<>();
		String regex = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(html);
		String spaceRegex = "\\s+";
		while (matcher.find()) {
			if (matcher.group(1) == null || matcher.group(1).trim().length() == 0)
				imageList.add(matcher.group(2).split(spaceRegex)[0]);
			else
				imageList.add(matcher.group(2));
		}

		if (imageList.size() == 0) {
			return null;
		}

		String[] arr = new String[imageList.size()];

		for (int i = 0; i < imageList.size(); i++) {
			arr[i] = imageList.get(i);
		}

		return arr;
	}

	/**
	 * Both dates are moved to midnight before comparing, so any time today counts as not in the
	 * future. Parsing uses Locale.ENGLISH, and a parse failure returns false.
	 */
	public static boolean isDateNotInFuture(String date, String format) {
		Date today = new Date();
		Date parsedDate = null;
		try {
			parsedDate = new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
		} catch (ParseException e) {
			return false;
		}
		Calendar calendarNow = Calendar.getInstance();
		calendarNow.setTime(today);
		Calendar calendarDate = Calendar.getInstance();
		calendarDate.setTime(parsedDate);
		calendarNow.set(Calendar.HOUR_OF_DAY, 0);
		calendarNow.set(Calendar.MINUTE, 0);
		calendarNow.set(Calendar.SECOND, 0);
		calendarNow.set(Calendar.MILLISECOND, 0);
		calendarDate.set(Calendar.HOUR_OF_DAY, 0);
		calendarDate.set(Calendar.MINUTE, 0);
		calendarDate.set(Calendar.SECOND, 0);
		calendarDate.set(Calendar.MILLISECOND, 0);
		long diff = calendarDate.getTimeInMillis() - calendarNow.getTimeInMillis();
		long days = diff / (86400 * 1000);
		if (days <= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike openUrlInBrowser, this doesn't check for a handling app first. It starts the intent
	 * from the application context and reports false if that throws, for example
	 * ActivityNotFoundException.
	 */
	public static boolean openUrlExternal(String url) {
		Uri webpage = Uri.parse(url);
		if (webpage == null) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivityFromContext(FbApplication.getInstance().getApplicationContext(), intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Plain-text ACTION_SEND wrapped in a chooser titled with the share_via string.
	 */
	public static void shareText(Activity activity, String text) {
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		startActivityFromActivity(activity, Intent.createChooser(sharingIntent, FbApplication.getResourceProvider().getString(R.string.share_via)));
	}

	/**
	 * Passes the two flags as updatePitchCardWithFlags does, and isFullCard on to the simple-view
	 * setting.
	 */
	public static void updatePitchCardWithSpecialFlag(GenerationsPitchCardView pitchCard, SearchPlayer player,
													  boolean showPlus582, boolean showPlus583, boolean isFullCard) {
		updatePitchCardFull(pitchCard, player, false, false, false, false, showPlus582, showPlus583, false, 975, isFullCard);
	}

	/**
	 * Animates the change rather than the height: values run from 0 to to - from, and each frame
	 * sets the height to from plus the value. Example: from 100 to 40 runs values 0 down to -60,
	 * giving heights 100 down to 40. Nothing runs at the end; animateViewHeightWithListener adds
	 * an end callback.
	 */
	static public void animateViewHeight(final View view, final int from, final int to, long duration) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, to - from);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int step = from + Math.round((float) valueAnimator.getAnimatedValue());
				Utils.setViewHeightPx(view, step);
			}
		});
		animator.start();
	}

	/**
	 * Same as populateClickableTextList without the foreground text style.
	 */
	public static void populateTextList(LinearLayout layout, List<String> options, int colorResId, int textsizeResId, ObjectCallback callback) {
		populateClickableTextList(layout, options, colorResId, textsizeResId, false, callback);
	}

	/**
	 * Two or more words give the first letter of each of the first two: "john smith" gives "JS".
	 * One word gives its first two letters, so "alex" gives "AL".
	 */
	public static String getInitials(String input) {
		if (input == null || input.length() == 0) {
			return "";
		}
		String[] nameSplit = input.split(" ");
		if (nameSplit.length == 1) {
			if (nameSplit[0].length() == 0) {
				return "";
			} else if (nameSplit[0].length() == 1) {
				return nameSplit[0].toUpperCase();
			} else {
				return nameSplit[0].substring(0, 2).toUpperCase();
			}
		} else {
			return nameSplit[0].substring(0, 1).toUpperCase() + nameSplit[1].substring(0, 1).toUpperCase();
		}
	}

	private static void clearViews(ViewGroup group) {
		group.removeAllViews();
	}

	/**
	 * Angle in degrees from the style data: 45 runs bottom-left to top-right, and 180 or any other
	 * value runs top to bottom.
	 */
	public static GradientDrawable.Orientation getGradientOrientation(
			int orientation) {
		return switch (orientation) {
			case 180 -> GradientDrawable.Orientation.TOP_BOTTOM;
			case 45 -> GradientDrawable.Orientation.BL_TR;
			default -> GradientDrawable.Orientation.TOP_BOTTOM;
		};
	}

	/**
	 * Formats a year code for display.
	 *
	 * @param year The year string to format, a two-digit code or "all"
	 * @return The all-years label for "all", a formatted year label for two-digit codes, otherwise the input itself
	 */
	public static String formatYearLabel(String year) {
		if (year == null) {
			return year;
		}

		// Handle special case
		if (year.equals("all")) {
			return FbApplication.getResourceProvider().getString(R.string.generations_all_years);
		}

		// Only format 2-digit year strings
		if (year.length() != 2) {
			return year;
		}

		// Codes of 24 and up use the ea_fc_year pattern with the number; lower codes take their
		// pattern from YearLabelFormats.
		int yearValue = parseIntSafe(year);

		if (yearValue >= 24) {
			return String.format(Locale.ENGLISH, FbApplication.getResourceProvider().getString(R.string.ea_fc_year), parseIntSafe(year));
		} else {
			return String.format(Locale.ENGLISH, YearLabelFormats.getFormat(yearValue), yearValue);
		}
	}

	/**
	 * Small-card counterpart of bindFullCard. The year comes from the custom year, then the
	 * player's year, then the current year. The rare type comes from the custom name, the champion
	 * category, or the id plus rating. The card art is taken from BitmapCache or loaded, then
	 * bindPitchCard draws; a failed load uses the default card bitmap.
	 */
	public static void updatePitchCardFull(GenerationsPitchCardView pitchCard, SearchPlayer player, boolean isAllChemistry, boolean isBarcaElite, boolean isFitBoxes, boolean isLoading,
										   boolean showPlus5Card, boolean showPlus6Card, boolean showProgress, int infoTogle, boolean isFullCard) {
		if (pitchCard == null || player == null) {
			return;
		}
		pitchCard.setHasSpecialImage(player.isHasSpecialImage());
		pitchCard.setInfoToggle(infoTogle);
		pitchCard.setSimpleView(isFullCard);
		pitchCard.setShowEvoIcon(Boolean.TRUE.equals(player.isEvoIcon()));
		pitchCard.setCurrentPlayerId(player.getId());
		app.core.Logger.log("card updating -> small " + player.getPlayerName());
		pitchCard.setFullCard(false);
		String year;
		if (player.getCustomYear() != null) {
			year = player.getCustomYear();
		} else if (player.getYear() != null) {
			year = player.getYear();
		} else {
			year = AppSettings.getCurrentYear();
		}
		app.core.Logger.log("ratetype -> " + player.getCommonName() + " year = " + year + " rt = " + player.getRareType());
		final CardItem rareType;
		if (player.getCustomRareType() != null) {
			rareType = FbApplication.getResourceProvider().getCustomRareType(player.getCustomRareType(), year);
		} else if (player.isChampion()) {
			rareType = FbApplication.getResourceProvider().getRareType(RareTypeCategory.CHAMPION, parseIntSafe(player.getRating()), year);
		} else {
			rareType = FbApplication.getResourceProvider().getRareType(parseIntSafe(player.getRareType()), parseIntSafe(player.getRating()), year);
		}
		if (rareType == null) {
			return;
		}
		pitchCard.setRareType(rareType);
		if (rareType.isImageMissing()) {
			bindPitchCard(pitchCard, player, isAllChemistry, isBarcaElite, isFitBoxes, isLoading, FbApplication.getResourceProvider().getDefaultCardBitmap(), rareType, showPlus5Card, showPlus6Card);
		} else {
			String imageUrl;
			// A custom rare type forces the URL built from the year and image id, ignoring the
			// player's own small image.
			if (player.getSmallCardImage() != null && player.getCustomRareType() == null) {
				imageUrl = player.getSmallCardImage();
			} else {
				imageUrl = AppSettings.getCardImageUrl(year, rareType.getImageId());
			}
			Bitmap showBitmap = BitmapCache.getInstance().get(imageUrl);
			if (showBitmap != null) {
				bindPitchCard(pitchCard, player, isAllChemistry, isBarcaElite, isFitBoxes, isLoading, showBitmap, rareType, showPlus5Card, showPlus6Card);
				return;
			}
			// The spinner runs only for an actual load; a cache hit returns before it starts.
			if (showProgress) {
				pitchCard.setRefreshing(true);
			}
			loadBitmap(imageUrl, new BitmapCallback() {
				@Override
				public void onBitmap(@Nullable Bitmap bitmap) {
					Bitmap tmp;
					if (bitmap != null) {
						tmp = bitmap;
						BitmapCache.getInstance().put(imageUrl, bitmap);
					} else {
						tmp = FbApplication.getResourceProvider().getDefaultCardBitmap();
					}
					Bitmap showBitmap = tmp;
					if (showProgress && pitchCard != null) {
						pitchCard.setRefreshing(false);
					}
					bindPitchCard(pitchCard, player, isAllChemistry, isBarcaElite, isFitBoxes, isLoading, showBitmap, rareType, showPlus5Card, showPlus6Card);
				}
			});
		}
	}

	/**
	 * Same height animation as animateViewHeight with an end callback. ValueAnimator also calls
	 * onAnimationEnd after a cancel, so the listener runs in that case too.
	 */
	public static void animateViewHeightWithListener(final View view, final int from, final int to, long duration,
													 final AnimationEndCallback listener) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, to - from);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int step = from + Math.round((float) valueAnimator.getAnimatedValue());
				Utils.setViewHeightPx(view, step);
			}
		});
		animator.addListener(new ValueAnimator.AnimatorListener() {
			@Override
			public void onAnimationStart(@NonNull Animator animation) {

			}

			@Override
			public void onAnimationEnd(@NonNull Animator animation) {
				if (listener != null) {
					listener.onFinished();
				}
			}

			@Override
			public void onAnimationCancel(@NonNull Animator animation) {

			}

			@Override
			public void onAnimationRepeat(@NonNull Animator animation) {

			}
		});
		animator.start();
	}

	public interface AnimationEndCallback {
		void onFinished();
	}

	/**
	 * Replaces the layout's children with one centred TextView per option, in order; each reports
	 * its own text to the callback on click. After adding, the first child asks its parent for
	 * focus, so a surrounding scroll view moves back to the top. An empty or null list just clears
	 * the layout.
	 */
	public static void populateClickableTextList(LinearLayout layout, List<String> options, int colorResId, int textSizeResId, boolean hasForeground,
												 ObjectCallback onClickListener) {
		if (layout == null || layout.getContext() == null) {
			return;
		}
		layout.removeAllViews();
		TextView childToScrollTo = null;
		if (options == null || options.size() == 0) {
			return;
		} else {
			for (String name : options) {
				TextView textView = new TextView(layout.getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				textView.setLayoutParams(params);
				textView.setTextColor(FbApplication.getResourceProvider().getColor(colorResId));
				textView.setText(name);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, layout.getContext().getResources().getDimension(textSizeResId));
				textView.setTypeface(FbApplication.getResourceProvider().getFont(R.font.primary_font_family));
				if (hasForeground) {
					// The text appearance is applied after colour and size, so the values it
					// defines override them.
					textView.setTextAppearance(layout.getContext(), R.style.TextWithForeground);
				}
				setMarginsOptional(textView, null, Utils.dpToPx(4), null, Utils.dpToPx(4));
				textView.setGravity(Gravity.CENTER);
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (onClickListener != null) {
							onClickListener.onResult(((TextView) view).getText().toString());
						}
					}
				});
				layout.addView(textView);
				if (childToScrollTo == null) {
					childToScrollTo = textView;
				}
			}
		}
		childToScrollTo.getParent().requestChildFocus(childToScrollTo, childToScrollTo);
	}

	/**
	 * Total level as a float; a null card, a null level or unparseable text gives 0.
	 */
	public static float parseFloatValue(final PlayerCard card) {
		float result = 0.0f;

		if (card != null && !(card.getTotalLevel() == null)) {
			try {
				String totalLevel = card.getTotalLevel();
				result = Float.parseFloat(totalLevel);
			} catch (NumberFormatException exception) {
				result = 0.0f;
			}
		}

		return result;
	}

	/**
	 * Uses the view's window token, so the view must be attached to the window that holds input
	 * focus.
	 */
	public static void hideKeyboard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Null or unparseable colours become fully transparent (0), so callers can pass optional style
	 * values straight through.
	 */
	public static int parseColorSafe(String hexColor) {
		if (hexColor == null)
			return Color.parseColor("#00000000");  // Fully transparent

		try {
			return Color.parseColor(hexColor);
		} catch (IllegalArgumentException e) {
			return Color.parseColor("#00000000");  // Fallback to transparent
		}
	}

	public interface StringCallback {
		void accept(String string);
	}

	/**
	 * Only two-character codes are formatted, with their integer value in the evolution_year
	 * pattern; other input comes back unchanged.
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

	/**
	 * Draws the card's search player as a small card with every option off; a null card draws
	 * nothing.
	 */
	public static void bindCard(GenerationsPitchCardView view, PlayerCard card) {
		if (card == null) {
			return;
		}
		updatePitchCardFull(view, card.getSearchPlayer(), false, false, false, false, false, false, false, 975, false);
	}

	/**
	 * Whole feet rounded down: 180 cm is 70.87 in, or 5.9 ft, which gives 5.
	 */
	public static int cmToFeet(int cm) {
		return (int) Math.floor(cm / cmPerInch / 12);
	}

	/**
	 * Like populateClickableTextList, but the text size is in sp, the colour comes from the app
	 * resources, and each line gets the common half margin above and below.
	 */
	public static void addClickableTextLines(LinearLayout layout, List<String> strings, int reserved, int colorId, int textSizeSp, ObjectCallback callback) {
		if (layout == null || layout.getContext() == null) {
			return;
		}
		layout.removeAllViews();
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
		viewForFocus.getParent().requestChildFocus(viewForFocus, viewForFocus);
	}

	/**
	 * Builds an absolute link from the path of the details' link at the given index. Returns null
	 * when the link list is missing or too short, or when that entry has no path.
	 */
	private static String buildHltvUrl(MatchInfo m, int an) {
		if (m.getDetails().getLinks() == null || m.getDetails().getLinks().size() <= an) {
			return null;
		}
		if (m.getDetails().getLinks().get(an).getPath() == null) {
			return null;
		}
		return String.format("https://hltv.org%s", m.getDetails().getLinks().get(an).getPath());
	}

	/**
	 * GONE takes the container out of the layout, while INVISIBLE keeps its space so the content
	 * below doesn't move. The placeholder group is emptied of any ad view it held.
	 */
	private static void hideAdGroups(ViewGroup oneViewAdGroup, AdView adView, ViewGroup visualAdGroup) {
		if (AdsConfig.shouldCollapseAdContainer()) {
			visualAdGroup.setVisibility(View.GONE);
		} else {
			visualAdGroup.setVisibility(View.INVISIBLE);
		}

		if (oneViewAdGroup != null) {
			oneViewAdGroup.removeAllViews();
			oneViewAdGroup.setVisibility(View.GONE);
		}
		adView.setVisibility(View.GONE);
	}

	/**
	 * Gives null instead of a colour when the string is null or can't be parsed.
	 */
	public static Integer parseColorOrNull(String colorString) {
		if (colorString == null) {
			return null;
		}
		try {
			return Color.parseColor(colorString);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Formats a two-character code with the ea_fc_year pattern; "all" becomes the all-years label,
	 * and other input comes back unchanged.
	 */
	public static String formatEaYear(String year) {
		if (year == null) {
			return year;
		}
		if (year.equals("all")) {
			return FbApplication.getAppResources().resolveString(R.string.generations_all_years);
		}
		if (year.length() != 2) {
			return year;
		}
		return String.format(Locale.ENGLISH, FbApplication.getAppResources().resolveString(R.string.ea_fc_year),parseIntSafe(year));
	}

	/**
	 * Draws a small card onto the view from the player and card art that is already loaded. The
	 * year falls back from custom year to player year to the app's current year. Three renderers
	 * are possible: LoyaltyCard when the first flag is set, ChemCard when the second is, and
	 * GenerationsCard otherwise. The last two flags control the whole-card cache and the updating
	 * state.
	 */
	public static void bindPitchCard(GenerationsPitchCardView view, SearchPlayer xdPlayer, boolean isChemDropped, boolean isChemEditMode, boolean isHighlightedPlayer, boolean isHighlightedChem, Bitmap baseBitmap, CardItem rareType, boolean isBindWholeCard, boolean skipClubLeagueNation) {
		if (view == null || xdPlayer == null || rareType == null || baseBitmap == null) {
			return;
		}

		String year;
		if (xdPlayer.getCustomYear() != null) {
			year = xdPlayer.getCustomYear();
		} else {
			year = xdPlayer.getYear();
		}
		if (year == null) {
			year = FbApplication.getInstance().getCurrentYear();
		}
		if  (xdPlayer.getPlayerImage() == null && xdPlayer.getResourceId() != null && xdPlayer.getSpecialImage() != null && xdPlayer.getSpecialImage().equals("1")) {
			xdPlayer.setPlayerImage("p" + xdPlayer.getResourceId());
		}

		// The whole-card cache is used only for cards not drawn with LoyaltyCard and not
		// updatable, and the simple-view state becomes part of its key.
		if (isBindWholeCard && !isChemDropped && !skipClubLeagueNation) {
			cacheWholeCard(view, year, xdPlayer.getId(), xdPlayer.getRareType(), false, view.isSimpleView(), xdPlayer.getCustomRareType() != null ? xdPlayer.getCustomRareType() : "", xdPlayer.getCharacteristicsSet());
		}

		view.setChampion(CardUtils.getChampion(xdPlayer));
		YearAppearance yearAppearance = CardResources.getInstance(FbApplication.getInstance().getApplicationContext()).findByYear(year);
		if (yearAppearance == null) {
			yearAppearance = CardResources.getInstance(FbApplication.getInstance().getApplicationContext()).getDefaultAppearance();
		}
		view.setYearAppearance(yearAppearance);
		// Both special renderers count as toggled for the view.
		view.setToggled(isChemDropped || isChemEditMode);
		view.setUpdatingAllowed(skipClubLeagueNation);
		view.setGeneratorTranslatePosition(PreferencesManager.getGeneratorTranslatePosition());
		view.setGeneratorTranslateStats(PreferencesManager.getGeneratorTranslateStats());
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

		CardItem.Style style = rareType.getCardStyle();
		// Missing optional colours become 0, which is transparent. Present ones must parse, or
		// Color.parseColor throws.
		CardViewData bitmapParams = new CardViewData(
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
		if (isChemDropped) {
			view.setClubImageUrl(null);
			view.setNationImageUrl(null);
			renderer = new LoyaltyCard(view, bitmapParams, xdPlayer.getClubName(), xdPlayer.getNationName(), xdPlayer.getLeagueName());
		} else if (isChemEditMode) {
			ChemStats chemStats = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStats(): xdPlayer.getBaseChemStats();
			String styleName = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStyle(): null;
			Integer rpp = xdPlayer.isUseChemStyle() ? xdPlayer.getStyledRpp() : xdPlayer.getRppInt();
			int diff = xdPlayer.isUseChemStyle() ? getRppDifference(xdPlayer) : 0;
			bitmapParams = new CardViewData(baseBitmap, style.getChemPrimaryColor() == null ? 0 : Color.parseColor(style.getChemPrimaryColor()), style.getSecondaryColor() == null ? 0 : Color.parseColor(style.getSecondaryColor()), style.getChemExtraColor() == null ? 0 : Color.parseColor(style.getChemExtraColor()), style.getAccentColor() == null ? 0 : Color.parseColor(style.getAccentColor()), style.hasOverlay() ? style.getOverlay() : null, null, null);
			renderer = new ChemCard(view, bitmapParams, chemStats, styleName, getDisplayName(xdPlayer), rpp, diff);
		} else {
			ChemStats chemStats = null;
			String styleName = null;
			int diff = 0;
			Integer rpp = null;
			// When the view's info toggle is 724, the normal card also shows chemistry stats, the
			// style name, rpp and the chemistry colour set, the same values ChemCard would get.
			if (view.getInfoToggle() == 724) {
				chemStats = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStats() : xdPlayer.getBaseChemStats();
				styleName = xdPlayer.isUseChemStyle() ? xdPlayer.getChemStyle() : null;
				rpp = xdPlayer.isUseChemStyle() ? xdPlayer.getStyledRpp() : xdPlayer.getRppInt();
				diff = xdPlayer.isUseChemStyle() ? getRppDifference(xdPlayer) : 0;
				bitmapParams = new CardViewData(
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
			// Highlighted players or chemistry never show the loyalty marker.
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
		renderer.render();
	}

	/**
	 * Total inches rather than the remainder over whole feet: 180 cm gives 71.
	 */
	public static int cmToInches(int cm) {
		return Math.round(cm / cmPerInch);
	}

	/**
	 * Rebuilds the badges. An icon badge becomes a square image as tall as the group, loaded at
	 * that size with 3 dp side margins. A "Mod" badge without an icon becomes a text label at 60%
	 * of the group height. Other badges without icons are skipped. The group must already be laid
	 * out, or its height is 0.
	 */
	public static void populateBadges(ViewGroup vGr, List<Badge> icons) {
		if (vGr == null) {
			return;
		}
		vGr.removeAllViews();
		if (icons == null) {
			return;
		}
		for (Badge fi : icons) {
			if (fi.getIconUrl() != null) {
				ImageView imageView = new ImageView(vGr.getContext());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				imageView.setAdjustViewBounds(true);
				vGr.addView(imageView, layoutParams);
				setMarginsOptional(imageView, dpToPx(3), null, dpToPx(3), null);
				setSquareSize(imageView, vGr.getHeight());
				loadImage(ImageUrlResizer.resize(fi.getIconUrl(), vGr.getHeight(), vGr.getHeight()), imageView);
			} else if (equalsIgnoreCase2(fi.getType(), "Mod")) {
				Typeface tf = FbApplication.getAppResources().resolveFont(R.font.poppins_semibold_family);
				TextView textView = new TextView(vGr.getContext());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				textView.setLayoutParams(layoutParams);
				textView.setTextColor(FbApplication.getAppResources().resolveColor(R.color.black));
				textView.setText(FbApplication.getAppResources().resolveString(R.string.user_mod));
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
	 * Turns a displayed face stat label into its stats key. Keeper labels map onto the outfield
	 * keys: diving to Player_Pace, handling to Player_Shooting, kicking to Player_Passing,
	 * reflexes to Player_Dribbling, speed to Player_Defending, positioning to Player_Heading.
	 * Labels are compared with what getLocalizedString returns, so they must come from the same
	 * translation setting. Unknown labels give null.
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

	/**
	 * Shrinks the height from sourceHeight to 0 over 200 ms while moving the view up by the same
	 * amount, so it slides out of view. A view already at height 0 is left alone.
	 */
	public static void animateCollapse(View view, int sourceHeight) {
		if (view == null) {
			return;
		}
		if (view.getHeight() == 0) {
			return;
		}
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
	 * Uses US grouping: "1234567" becomes "1,234,567". Null or non-integer text, including values
	 * beyond the int range, gives an empty string.
	 */
	public static String formatThousands(String value) {
		try {
			Locale customLocale = Locale.US;
			return String.format(customLocale,"%,d", Integer.parseInt(value));
		} catch (NumberFormatException e) {
			return "";
		}
	}

	/**
	 * A crop cached under comment_avatar_bg_ plus the user id shows at once. Otherwise the bitmap
	 * addressed by the user id is loaded and a square is cut from it.
	 */
	public static void loadCommentAvatar(CircleImageView avatar, String userId) {
		if (userId == null) {
			avatar.setBackgroundDrawable(FbApplication.getAppResources().resolveDrawable(R.drawable.bg_comment_avatar));
			avatar.setImageBitmap(null);
		} else {
			String cacheKey = "comment_avatar_bg_"+userId;
			Bitmap avatarBitmap = BitmapCache.getInstance().get(cacheKey);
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
						// The square is 20% of the width and starts 39% of the width from the top,
						// centred horizontally. A 500 px wide image gives a 100 px square at x
						// 200, y 195.
						int imageSize = Math.round(bitmap.getWidth() * 0.2f);
						int startTopY = Math.round(bitmap.getWidth()*0.39f);
						int startX = Math.round(bitmap.getWidth() - imageSize) / 2;
						// The Handler is made on the calling thread, which is the main thread for
						// Picasso callbacks. The crop runs on a worker thread, and the posted
						// block caches and shows it back on the main thread.
						Handler handler = new Handler();
						new Thread(() -> {
							Bitmap newBitmap = Bitmap.createBitmap(bitmap, startX, startTopY, imageSize, imageSize);
							handler.post(() -> {
								BitmapCache.getInstance().put(cacheKey, newBitmap);
								avatar.setImageBitmap(newBitmap);
							});
						}).start();
					}
				});
			}
		}
	}

	/**
	 * Connects the view to the whole-card bitmap cache. On a hit, the finished bitmap goes to the
	 * view and no listener is kept. On a miss, the old bitmap is cleared and the view reports the
	 * bitmap it forms, which is stored under the key.
	 */
	private static void cacheWholeCard(GenerationsPitchCardView view, String year, String playerId, String rareTypeId, boolean isInfo, boolean isChem, String customRareType, String characteristics) {
		// The key must include every input that changes the rendered card, or a bitmap formed for
		// one variant is shown for another. The isChem slot is filled from view.isSimpleView() by
		// the caller.
		String cacheKey = String.format("whole_%s_card_%s_%s_%s_%s_%s_%s_%b", isInfo ? "full" : "small", isChem ? "simple" : "not_simple", year, playerId, customRareType, rareTypeId, characteristics, view.isAlternativeLayout());
		Bitmap bitmap = BitmapCache.getInstance().get(cacheKey);
		app.core.Logger.log("whole card cache -> used");
		if (bitmap == null) {
			view.setWholeCardBitmap((Bitmap) null);
			view.setOnCardFullyFormedListener(new GenerationsPitchCardView.CardFormedListener() {
				@Override
				public void onFormed(Bitmap bmp) {
					BitmapCache.getInstance().put(cacheKey, bmp);
					app.core.Logger.log("whole card cache -> saved " + BitmapCache.getInstance().size());
				}

			});
		} else {
			view.setOnCardFullyFormedListener(null);
			view.setWholeCardBitmap(bitmap);
		}
	}

	/**
	 * Colours the first occurrence in the positive colour.
	 */
	public static void highlightText(TextView textView, String substring) {
		highlightText(textView, substring, FbApplication.getInstance().getAppColor(R.color.positive));
	}

	/**
	 * Affects only the first occurrence and is case-sensitive. The text is rebuilt from its plain
	 * string, so earlier spans are lost.
	 */
	public static void highlightText(TextView textView, String substring, int color) {
		if (textView == null) {
			return;
		}
		if (substring == null) {
			return;
		}
		String text = textView.getText().toString();
		if (!text.contains(substring)) {
			return;
		}
		int start = text.indexOf(substring);
		int end = start + substring.length();
		SpannableStringBuilder spannable = new SpannableStringBuilder(text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
	}

	/**
	 * Keeps the items whose status is 0, in order, in a new list.
	 */
	public static List<CardItem> filterZeroItems(List<CardItem> source) {
		if (source == null) {
			return null;
		}
		List<CardItem> result = new ArrayList<>();
		for (CardItem typ : source) {
			if (typ.getStatus() == 0) {
				result.add(typ);
			}
		}
		return result;
	}

	/**
	 * Tries findStat and then findStatFallback; each lookup runs twice, once to test and once to
	 * read.
	 */
	public static Integer lookupRating(String key, PlayerCard card) {
		if (key == null || card == null) {
			return null;
		}
		if (card.findStat(key) != null) {
			return card.findStat(key).getValue();
		} else if (card.findStatFallback(key) != null) {
			return card.findStatFallback(key).getValue();
		}
		return null;
	}

	/**
	 * Appends one text tab per name, the first selected and bold. A click highlights every tab
	 * with that text through setGroupText and then reports the name. The container isn't cleared
	 * first, so a second call adds a second set of tabs.
	 */
	public static void addTitleTabs(ViewGroup container, List<String> tabNames, StringCallback callback) {
		if (container == null) {
			return;
		}
		if (tabNames == null) {
			return;
		}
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
	 * Same conversion as pixelsToDp.
	 */
	public static int pxToDp(int px) {
		return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Paints the blur view in the background_blur colour and makes it visible; the container only
	 * has to be non-null.
	 */
	public static void setBlurBackground(ViewGroup container, ImageView blurView, int count) {
		if (container == null) {
			return;
		}
		if (blurView == null) {
			return;
		}
		blurView.setBackgroundColor(FbApplication.getAppResources().resolveColor(R.color.background_blur));
		blurView.setVisibility(View.VISIBLE);
	}

	/**
	 * The rotation starts only after the fade and scale end. CycleInterpolator(2) swings the angle
	 * up to 10°, down to -10° and back, twice, ending at 0.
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
					rotateAnim.setInterpolator(new CycleInterpolator(2));
					rotateAnim.start();
				})
				.start();
	}

	/**
	 * With both names present (ignoring spaces), gives the first initial and up to 10 characters
	 * of the last name, e.g. "John" and "Smith" give "J. Smith". With only a first name, up to 12
	 * of its characters; otherwise the last name cut to 12, or null when it is null.
	 */
	private static String formatPlayerName(String firstName, String lastName) {
		if (firstName != null && !firstName.replaceAll(" ", "").isEmpty()
				&& lastName != null && !lastName.replaceAll(" ", "").isEmpty()) {
			return String.format(Locale.ENGLISH, "%s. %s", firstName.substring(0, 1), Utils.truncateWithEllipsis(lastName, 10));
		}
		if (firstName != null && !firstName.isEmpty()) {
			return Utils.truncateWithEllipsis(firstName, 12);
		}
		return Utils.truncateWithEllipsis(lastName, 12);
	}

	/**
	 * Grouped filters are merged into one comma-separated value per key through appendToMap. For
	 * other filters, a later item with the same key replaces the earlier one. Items missing a key
	 * or value are left out.
	 */
	public static HashMap<String, String> buildFilterParams(List<FilterItem> items) {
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
		return params;
	}

	/**
	 * Same as buildFilterParams plus an "order" entry, which replaces any filter that used that
	 * key.
	 */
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
		params.put("order", order);
		return params;
	}

	/**
	 * Translates the label through mapStatToPlayerKey, with hasMaxStats choosing the keeper label
	 * set, then reads the main stat and falls back to the sub stat. Gives null when neither
	 * exists.
	 */
	public static Integer getStatValue(String statKey, PlayerCard card) {
		if (statKey != null && card != null) {
			String key = mapStatToPlayerKey(statKey, card.hasMaxStats());
			if (card.getMainStat(key) != null) {
				return card.getMainStat(key).getValue();
			}
			if (card.getSubStat(key) != null) {
				return card.getSubStat(key).getValue();
			}
		}
		return null;
	}

	private static Integer lookupInteger(LookupTable map, String key) {
		if (map == null) {
			return null;
		}
		return map.get(key);
	}

	/**
	 * Overlapping hits count, since each search restarts one past the previous hit: "aaa" with
	 * "aa" gives [0, 1].
	 */
	public static List<Integer> findAllIndexes(String text, String part) {
		List<Integer> indexes = new ArrayList<>();
		int index = 0;
		while (index != -1) {
			index = text.indexOf(part, index);
			if (index != -1) {
				indexes.add(Integer.valueOf(index));
				index++;
			}
		}
		return indexes;
	}

	/**
	 * Uses the manager id, or the asset id when the id is empty, under the platform's manager
	 * image path with a .png ending.
	 */
	private static String getManagerImageUrl(Manager manager) {
		String id = manager.getId();
		String imageId = id == null || id.length() == 0 ? manager.getAssetId() : id;
		return AppSettings.getManagerImagesUrl(FbApplication.getInstance().getCurrentPlatform()) + imageId + ".png";
	}

	/**
	 * Null becomes -1, which the image variant code uses for an unknown size.
	 */
	public static int toIntOrMinusOne(Integer value) {
		if (value == null) {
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

	/**
	 * Compares values rather than references, so two Integer objects holding 1000 are equal. Two
	 * nulls are equal; one null is not.
	 */
	public static boolean equalsIntegers(Integer first, Integer second) {
		if (first == null && second == null) {
			return true;
		}
		return first != null && second != null && first.intValue() == second.intValue();
	}

	/**
	 * Among the entries whose name equals leagueId, returns the longest role label. Ties keep the
	 * first label found, and no label gives null. The card binders pass a position here to get its
	 * role label.
	 */
	public static String findLongestName(List<PositionRole> items, String leagueId) {
		if (items == null || leagueId == null) {
			return null;
		}
		String longest = "";
		for (PositionRole holder : items) {
			if (equalsNullSafe(holder.getName(), leagueId)) {
				if (holder.getRoles() == null) {
					continue;
				}
				for (PlayerRole league : holder.getRoles()) {
					if (league.getLabel() != null && league.getLabel().length() > longest.length()) {
						longest = league.getLabel();
					}
				}
			}
		}

		return longest.isEmpty() ? null : longest;
	}

	/**
	 * Builds the player for one squad slot from the card stored under the id and the user's custom
	 * settings for that slot; both must exist, or null is returned. Non-empty custom values
	 * replace the card's, and loyalty is always copied. A custom rare type name wins over a rare
	 * type id, which is looked up for the custom year.
	 */
	private static SearchPlayer buildSearchPlayer(String id, CustomCardList customCards, PlayerCardList playerCards) {
		if (id == null) {
			return null;
		}
		CustomCard customCard = findCustomCard(id, customCards);
		PlayerCard card = CardUtils2.prepareCard(CardUtils2.prepareCard(findPlayerCard(id, playerCards)));
		if (customCard != null && card != null) {
			SearchPlayer player = card.toSearchPlayer();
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
				if (customCard.getOverrides().getCustomRareType() != null) {
					player.setCustomRareType(customCard.getOverrides().getCustomRareType());
				} else if (customCard.getOverrides().getRareTypeId() != null) {
					CardItem rareType = FbApplication.getDataManager().getRareType(customCard.getOverrides().getRareTypeId(),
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

	/**
	 * Opens the dialog on the given date. The picked date is reported at 00:00, with the month
	 * 0-based as in Calendar. Seconds and milliseconds keep the values of the moment of picking,
	 * because the five-field Calendar.set leaves them alone.
	 */
	public static void showDatePicker(Context context, Date currentDate, DateCallback callback) {
		if (context == null || currentDate == null) {
			return;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(currentDate);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				if (callback != null) {
					Calendar date = Calendar.getInstance();
					date.set(year, month, dayOfMonth, 0, 0);
					callback.accept(date.getTime());
				}
			}
		}, year, month, day);
		datePickerDialog.show();
	}

	/**
	 * Records the message as a non-fatal exception. The IllegalStateException that
	 * FirebaseCrashlytics.getInstance throws when Firebase isn't initialised is swallowed, so
	 * reporting doesn't crash in that case.
	 */
	public static void reportNonFatal(String s) {
		try {
			FirebaseCrashlytics.getInstance().recordException(new Exception(s));
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Same as reportNonFatal.
	 */
	public static void reportNonFatalError(String s) {
		try {
			FirebaseCrashlytics.getInstance().recordException(new Exception(s));
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Same as reportNonFatal.
	 */
	public static void reportNonFatalIssue(String s) {
		try {
			FirebaseCrashlytics.getInstance().recordException(new Exception(s));
		} catch (IllegalStateException e) {
		}
	}

	public static String toStringOrEmpty(Integer value) {
		return value == null ? "" : String.valueOf(value);
	}

	/**
	 * Only the exact tag <body> is rewritten; a body tag with attributes keeps its margins.
	 */
	private static String removeBodyMargins(String html) {
		if (html == null) {
			return null;
		}
		return html.replace("<body>", "<body style=\"margin: 0; padding: 0\">");
	}

	/**
	 * Shows HTML content of a known size scaled to fit the WebView. The container stays invisible
	 * until the page has loaded and the view has been narrowed to the content, so the resize isn't
	 * visible.
	 */
	public static void showHtmlInWebView(ViewGroup container, WebView webView, int contentWidth, int contentHeight, String html) {
		if (container != null && webView != null) {
			container.setVisibility(View.INVISIBLE);
			webView.setVisibility(View.VISIBLE);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.getSettings().setDisplayZoomControls(false);
			long startTime = System.currentTimeMillis();
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					// The width the content needs at the view's height: a 600 px tall view with
					// 540x400 content needs 810 px. The view is narrowed only when that is less
					// than its current width.
					int width = webView.getHeight() * contentWidth / contentHeight;
					if (width < webView.getWidth()) {
						Utils.setViewWidth(webView, width);
					}
					// The reveal is queued behind the width change through two nested posts.
					webView.post(() -> container.post(() -> container.setVisibility(View.VISIBLE)));
				}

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
			// Runs after layout, so the view has a size. The initial scale is the smaller of the
			// width and height ratios in percent: a 1080x600 view with 540x400 content gives
			// min(200, 150) = 150. Zero-width spaces are removed before loading.
			webView.post(() -> {
				webView.setInitialScale(Math.min(Math.round((float) webView.getWidth() / contentWidth * 100.0F),
						Math.round((float) webView.getHeight() / contentHeight * 100.0F)));
				webView.loadData(removeBodyMargins(html.replaceAll("\\u200b", "")), "text/html; charset=UTF-8;", null);
			});
		}
	}

	/**
	 * Draws through a zero-saturation colour matrix into a new ARGB_8888 bitmap; the source is
	 * untouched.
	 */
	public static Bitmap toGrayscale(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0.0F);
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
		return result;
	}

	/**
	 * Adds the clear-all view only to an empty container, so repeated calls keep a single one.
	 */
	private static void addClearAllFiltersView(ViewGroup container, ClearFiltersListener filterStyle) {
		if (container == null || container.getChildCount() > 0) {
			return;
		}
		ClearAllFiltersView view = new ClearAllFiltersView(container.getContext());
		view.setViewClickCallback(filterStyle);
		container.addView(view);
	}

	/**
	 * Hides the arrow and plus icons, fills in the two-line stats text, then binds the rest of the
	 * row with bindPlayerRow.
	 */
	public static void bindPlayerRowWithStats(View view, PlayerCard card, boolean compact, View.OnClickListener listener) {
		ImageView imageArrow = (ImageView) view.findViewById(R.id.image_arrow);
		ImageView imagePlus = (ImageView) view.findViewById(R.id.image_plus);
		TextView textStats = (TextView) view.findViewById(R.id.text_stats);
		imageArrow.setVisibility(View.GONE);
		imagePlus.setVisibility(View.GONE);
		textStats.setText(formatPlayerStats(card));
		bindPlayerRow(view, card, compact, false, listener);
	}

	/**
	 * Fills a player list row; tablets get the taller row height. Positions of up to two
	 * characters use the short frame, longer ones the wide frame. Without prices, the price area
	 * is hidden and a spacer keeps room for the arrow, or for the plus in compact rows. Compact
	 * rows are transparent and drop alternative positions, position frames and rating. Other rows
	 * get the secondary background unless keepBackground is set.
	 */
	public static void bindPlayerRow(View view, PlayerCard card, boolean compact, boolean keepBackground, View.OnClickListener listener) {
		Integer zero = 0;
		if (isTablet(GlobalActivity.getInstance())) {
			setViewHeightPx(view, dpToPx(FbApplication.getDataManager().getDimension(R.dimen.tablet_player_list_item_height)));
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
			// The background behind the face comes from the rare type for the card's rarity and
			// rating, in the variant for the current theme.
			imagePlayer.setBackground(getCardBackground(parseIntSafe(card.getRarity()), parseIntSafe(card.getRating()), card.getYear()));
			loadImage(CardUtils2.getPlayerImageUrl(card), imagePlayer);
		}
		textName.setText(card.getCommonName() != null ? card.getCommonName() : card.getName());
		String altPositions = card.getAltPositions();
		if (altPositions != null && !altPositions.isEmpty()) {
			// Long lists are shortened by formatPositionList. The nation icon gets an 8 dp start
			// margin only when there are alternative positions.
			altPositions = formatPositionList(altPositions);
			setMarginsOptional(imageNation, dpToPx(8.0F), null, null, null);
		} else {
			setMarginsOptional(imageNation, zero, null, null, null);
		}
		if (textAltPosition != null) {
			textAltPosition.setText(altPositions);
		}
		// short positions fit the small frame, longer ones use the wide one
		if (card.getPosition() != null && card.getPosition().length() <= 2) {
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
		setRatingText(textRating, parseIntSafe(card.getRarity()), parseIntSafe(card.getRating()), card.getYear());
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
			// The price is formatted from the card's prices object by NumberFormatter.
			textPrice.setText(NumberFormatter.formatPrice(getPlayerPrice(card)));
		}
		FbApplication.getDataManager().loadNationImage(imageNation, card.getNationId(), card.getYear());
		FbApplication.getDataManager().loadClubImage(imageClub, card.getClubId(), null, card.getYear());
		FbApplication.getDataManager().loadLeagueImage(imageLeague, card.getLeagueId(), card.getYear());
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

	/**
	 * Lets a horizontally scrolling list inside a ViewPager2 keep its gestures. The nearest
	 * ViewPager2 ancestor stops taking input while a finger is down or moving and takes it again
	 * on up or cancel. Returning false leaves the touch for the list itself to handle.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public static void disablePagerSwipeOnTouch(RecyclerView view) {
		view.setOnTouchListener((v, event) -> {
			ViewParent parent = v.getParent();
			while (!(parent instanceof ViewPager2) && parent != null) {
				parent = parent.getParent();
			}
			if (parent != null) {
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
			return false;
		});
	}

	/**
	 * Searches the lower-cased content, so the search text must already be lower case to match;
	 * the span covers the same positions in the original text. Failures while setting the span are
	 * ignored.
	 */
	public static void highlightText2(TextView view, String text, int color) {
		if (view == null || text == null) {
			return;
		}
		final String oldText = view.getText().toString();
		if (oldText.toLowerCase().contains(text)) {
			final Spannable spannable = new SpannableStringBuilder(oldText);
			try {
				spannable.setSpan(new ForegroundColorSpan(color), oldText.toLowerCase().indexOf(text), oldText.toLowerCase().indexOf(text) + text.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(spannable);
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Colour and bold on the first occurrence, case-sensitive.
	 */
	public static void highlightBoldText(TextView view, String text, int color) {
		if (view == null || text == null) {
			return;
		}
		final String oldText = view.getText().toString();
		if (oldText.contains(text)) {
			final Spannable spannable = new SpannableStringBuilder(oldText);
			spannable.setSpan(new ForegroundColorSpan(color), oldText.indexOf(text), oldText.indexOf(text) + text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new StyleSpan(Typeface.BOLD), oldText.indexOf(text), oldText.indexOf(text) + text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(spannable);
		}
	}

	/**
	 * Colour and relative size on the first occurrence; a size of 1.5 draws it 50% larger.
	 */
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

	/**
	 * Underlines everything from the start of the text to the end of the first match, and colours
	 * just the match.
	 */
	public static void underlineHighlight(TextView view, String text, int color) {
		if (view == null || text == null) {
			return;
		}
		final String oldText = view.getText().toString();
		if (oldText.contains(text)) {
			Spannable spannable = new SpannableStringBuilder(oldText);
			spannable.setSpan(new UnderlineSpan(), 0, oldText.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(color), oldText.indexOf(text), oldText.indexOf(text) + text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new UnderlineSpan(), oldText.indexOf(text), oldText.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(spannable);
		}
	}

	/**
	 * Gives each existing tab a common_tab view titled from names by index; tabs without a name
	 * keep the layout's text. The first tab starts highlighted with a leading space, and the last
	 * has a trailing space. The listener hears about a selection before the highlight moves. It
	 * must run after the tabs exist, and each call adds another selection listener.
	 */
	public static void setupTabs(TabLayout tabs, List<String> names, TabSelectListener listener) {
		if (tabs == null || names == null) {
			return;
		}

		for (int i = 0; i < tabs.getTabCount(); i++) {
			ViewGroup tabView = (ViewGroup) LayoutInflater.from(FbApplication.getInstance())
					.inflate(R.layout.common_tab, null);

			TextView textTitle = ((TextView) tabView.findViewById(R.id.text_title));
			if (names.size() > i) {
				textTitle.setText(names.get(i));
			}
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

	public interface DateCallback {

		void accept(Date date);
	}

	public interface TabSelectListener {
		void onTabSelected(TabLayout.Tab tab);
	}

	private static boolean isUpperCaseChar(char c) {
		return Character.isUpperCase(c);
	}

	private static boolean isDigitChar(char c) {
		return Character.isDigit(c);
	}

	/**
	 * The four item kinds whose flag setItemFlag can set.
	 */
	private static boolean isSupportedItem(Countable item) {
		if (item == null)
			return false;
		return item instanceof ToggleItem || item instanceof SelectableItem || item instanceof ExpandableItem
			|| item instanceof FlaggedItem;
	}

	/**
	 * Takes each result's player, sets the current year on it in place and skips null results; a
	 * null list gives null.
	 */
	public static List<SearchPlayer> toSearchPlayers(List<SearchResult> searchResults) {

		if (searchResults == null)
			return null;

		List<SearchPlayer> searchPlayers = new ArrayList<>();
		for (SearchResult searchResult : searchResults) {
			if (searchResult != null) {
				SearchPlayer sp = searchResult.getSearchPlayer();
				sp.setYear(AppSettings.getCurrentYear());
				searchPlayers.add(sp);
			}
		}

		return searchPlayers;
	}

	/**
	 * Turns the play-style value into an image URL for the current screen year. INVISIBLE keeps
	 * the slot's space so the other icons don't shift.
	 */
	public static void setImageOrHide(ImageView imageView, String url) {
		if (url != null) {
			loadImage(AppSettings.getPlayStyleImageUrl(url, FbApplication.getAppContext().getCurrentScreenYear(), true), imageView);
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * True on the select-player fragment. Otherwise false in mode 735 or with no year chosen, and
	 * true when the chosen year's short code is not later than the latest year.
	 */
	public static boolean isSelectPlayerScreen() {
		if (GlobalActivity.getInstance() == null) {
			return false;
		}

		if (GlobalActivity.getInstance().getCurrentFragment() instanceof GenerationsSelectPlayerFragment) {
			return true;
		}

		if (FbApplication.getAppContext().getCurrentMode() == 735) {
			return false;
		}

		if (GlobalActivity.getInstance().getSelectedYear() == null)
			return false;

		return parseIntSafe(shortYear(GlobalActivity.getInstance().getSelectedYear())) <= parseIntSafe(AppSettings.getLatestYear());
	}

	/**
	 * Returns null unless the data, its formation info, its cards and a known formation with cards
	 * are all present. Slots cardlid1 to cardlid23 are tried, and only slots with both a card and
	 * custom settings get a player, keyed by slot id.
	 */
	public static Squad buildSquad(SquadData squadData, SquadType type, String name, String id) {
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
		for (int i = 1; i <= 23; i++) {
			String id_search = String.format(Locale.ENGLISH, "cardlid%d", i);
			// The formation info is passed in as the list of custom card settings.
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

	/**
	 * Fills a swipeable player row: a small card, the shared row fields, position with role,
	 * play-style icons, version name, price trend and, for evolutions, the path price. The inner
	 * row is made as wide as the screen, and the horizontal scroll is reset to its start.
	 */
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

		// bindPlayerRow may have shown the arrow spacer, but this row has no arrow.
		if (viewArrowSpace.getVisibility() == View.VISIBLE) {
			viewArrowSpace.setVisibility(View.GONE);
		}

		setMarginsOptional(imageNation, 0, null, null, null);
		setImageOrHide(imagePlayStyle1, player.getPlayStyle1());
		setImageOrHide(imagePlayStyle2, player.getPlayStyle2());
		setImageOrHide(imagePlayStyle3, player.getPlayStyle3());
		setImageOrHide(imagePlayStyle4, player.getPlayStyle4());
		setImageOrHide(imagePlayStyle5, player.getPlayStyle5());
		// The rare type name stored on the player wins. Otherwise it is looked up from rare type,
		// rating and year, and the label is hidden when none is found.
		if (player.getRareTypeName() != null) {
			textVersionName.setText(player.getRareTypeName());
			textVersionName.setVisibility(View.VISIBLE);
		} else {
			CardItem rareType = FbApplication.getInstance().getRareType(player.getRareTypeInt(), player.getRatingInt(),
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

	/**
	 * Maps a slot id from "cardlid1" to "cardlid23" onto the matching getter; any other id, or a
	 * null holder, gives null.
	 */
	private static PlayerItem2 getCardByLid(String cardLid, SquadCards cards) {
		if (cards == null) {
			return null;
		}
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

	/**
	 * Puts each player whose card id equals a formation card's id under that id; the first match
	 * wins and unmatched slots stay empty. Returns null without players or a known formation.
	 */
	public static Squad buildSquadFromFormation(SquadPlayers squadPlayers, String formationId) {

		if (squadPlayers == null || squadPlayers.getPlayers() == null)
			return null;

		Formation formation = FbApplication.getInstance().getFormation(formationId);
		if (formation == null || formation.getCards() == null) {
			return null;
		}

		Squad squad = new Squad();

		Map<String, SearchPlayer> playerMap = new HashMap<>();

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

	/**
	 * One decimal with a K, M or B suffix, and ".0" removed: 1500 gives "1.5K", 2000 "2K", 2500000
	 * "2.5M". Rounding can reach the next unit's size, so 999999 gives "1000K". Numbers under
	 * 1000, negatives included, are printed in full.
	 */
	public static String formatCompactNumber(long number) {

		if (number < 1_000) {
			return String.valueOf(number);
		} else if (number < 1_000_000) {
			return String.format(Locale.ENGLISH, "%.1fK", number / 1_000.0).replace(".0", "");
		} else if (number < 1_000_000_000) {
			return String.format(Locale.ENGLISH, "%.1fM", number / 1_000_000.0).replace(".0", "");
		} else {
			return String.format(Locale.ENGLISH, "%.1fB", number / 1_000_000_000.0).replace(".0", "");
		}
	}

	/**
	 * Singular only for exactly 1: "1 day ago", but "0 seconds ago" and "3 weeks ago".
	 */
	private static String formatTimeAgo(long amount, String unit) {
		if (amount == 1L) {
			return amount + " " + unit + " ago";
		}
		return amount + " " + unit + "s ago";
	}

	/**
	 * Resizes the first occurrence by the factor percent, e.g. 0.8 for 80% of the normal size.
	 */
	public static void highlightSubstring(TextView textView, String substring, float percent) {

		if (textView != null && substring != null) {
			String current = textView.getText().toString();
			if (current.contains(substring)) {

				int index = current.indexOf(substring);
				int index2 = index + substring.length();

				SpannableStringBuilder spannableString = new SpannableStringBuilder(current);
				spannableString.setSpan(new RelativeSizeSpan(percent), index, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				textView.setText(spannableString);
			}
		}
	}

	/**
	 * From version 25, a position that PositionUtils reports as multi-role counts as 12;
	 * everything else counts as 1.
	 */
	public static int getPositionCount(String position, String year) {
		if (isVersionAtLeast25(year) && PositionUtils.isMultiRolePosition(position)) {
			return 12;
		} else {
			return 1;
		}
	}

	/**
	 * From version 23, "532" becomes "5122". unmapFormationCode reverses this, so the pair
	 * round-trips.
	 */
	public static String mapFormationCode(String code, String year) {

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

	/**
	 * English locale, so the decimal point is always a dot.
	 */
	public static String formatFloat(Float value, String format) {
		if (value == null) {
			return null;
		}
		return String.format(Locale.ENGLISH, format, value);
	}

	/**
	 * No decimals, rounded half up: 2.5 gives "3".
	 */
	public static String formatFloatRounded(Float value) {
		if (value == null) {
			return null;
		}
		return String.format(Locale.ENGLISH, "%.0f", value);
	}

	/** A generations card of the player. */
	public static void bindGenerationsCard(GenerationsPitchCardView view, SearchPlayer player) {
		ViewUtils3.bindCardView(view, player);
	}

	/** A manager's card. */
	public static void bindPitchCard(CommonPitchCardView view, Manager manager, boolean showInfo) {
		ViewUtils3.bindCardView(view, manager, showInfo);
	}

	/** The player's chemistry at the position, in the diamonds. */
	public static void setChemistryDiamonds(ChemistryCalculator calculator, ChemistryDiamondsView diamonds, String position, SearchPlayer player,
											TextView total, int increaseColorRes, int decreaseColorRes) {
		ViewUtils3.bindChemistryDiamonds(calculator, diamonds, position, player, total, increaseColorRes, decreaseColorRes);
	}

	/** The items in reverse order, in a new list. */
	public static <T> List<T> reverseList(List<T> items) {
		List<T> reversed = new ArrayList<>(items);
		java.util.Collections.reverse(reversed);
		return reversed;
	}

	/**
	 * A call with an ArrayList<String> picks this overload over the generic one. Null or empty
	 * input is returned as the same object; anything else comes back as a new reversed list.
	 */
	public static ArrayList<String> reverseList(ArrayList<String> originalList) {

		if (originalList == null || originalList.size() == 0) {
			return originalList;
		}

		ArrayList<String> reversedList = new ArrayList<>();
		for (int i = 0; i < originalList.size(); i++) {
			reversedList.add(originalList.get(originalList.size() - i - 1));
		}
		return reversedList;
	}

	/**
	 * Drops empty pieces between spaces: "a  b" becomes "a b" and " a" becomes "a". Trailing
	 * spaces disappear because split drops trailing empty strings.
	 */
	public static String collapseSpaces(String text) {
		if (text == null) {
			return text;
		}
		String[] split = text.split(" ");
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

	/**
	 * Replaces the span from the first "<tag" through the first "tag>" with the replacement. Text
	 * without both tokens is returned unchanged.
	 */
	public static String replaceTagContent(String text, String tag, String replacementText) {
		if (text == null || tag == null || !text.contains(tag)) {
			return text;
		}

		int tagStartIndex = text.indexOf("<" + tag);
		int tagEndIndex = text.indexOf(tag + ">");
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

		// Example: attribute src with replacement b.png turns <img src="a.png"> into <img
		// src="b.png">; only the first occurrence changes.
		int varStartIndex = text.indexOf(attribute + "=\"");
		if (varStartIndex != -1) {
			varStartIndex += (attribute + "=\"").length();
			int varEndIndex = text.substring(varStartIndex).indexOf("\"");
			if (varEndIndex != -1) {
				text = text.substring(0, varStartIndex) + replace + text.substring(varEndIndex + varStartIndex);
			}
		}

		return text;
	}

	/**
	 * Stops at one character, so a string of only spaces keeps one: "   " becomes " ". Other
	 * whitespace, such as tabs, is kept.
	 */
	public static String trimLeadingSpaces(String input) {

		if (input == null) {
			return null;
		}

		while (input.startsWith(" ") && (input.length() > 1)) {
			input = input.substring(1);
		}

		return input;
	}

	/**
	 * From version 26, the first rating is shown with one decimal, e.g. 8.26 as "8.3". Older years
	 * or an empty rating list clear the value.
	 */
	public static void bindMetaRatingFromItem(GenerationsPitchCardView pitchCard, PlayerCard playerCard) {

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

	/**
	 * Same as bindMetaRatingFromItem, read from a search player.
	 */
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

	/**
	 * Calendar rolls over month and year ends. The date is parsed and printed with the same
	 * pattern in the device locale; unparseable text gives an empty string.
	 */
	public static String addOneDay(String dateStr, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

		try {
			Date date = sdf.parse(dateStr);
			Calendar calendar = Calendar.getInstance();

			if (date != null) {
				calendar.setTime(date);
			}

			calendar.add(Calendar.DAY_OF_YEAR, 1);
			return sdf.format(calendar.getTime());
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * The month abbreviation in the device locale, then the day with an English suffix such as
	 * "3rd".
	 */
	public static String formatMonthDay(Date date) {
		SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

		String dayWithSuffix = dayOfMonth + getOrdinalSuffix(dayOfMonth);
		return monthFormat.format(date) + " " + dayWithSuffix;
	}

	/**
	 * Null or non-integer text gives an empty string; other text is formatted by LongFormatter.
	 */
	public static String formatNumberString(String number) {
		if (number == null) {
			return "";
		}
		try {
			return LongFormatter.format(Long.valueOf(number));
		} catch (NumberFormatException e) {
			return "";
		}
	}

	/**
	 * Flag "1" with a value gives "p" plus the value, the same rule used for special player
	 * images; otherwise the fallback is returned.
	 */
	private static String getPrefixedValue(String flag, String value, String fallback) {
		if (flag != null && flag.equals("1") && value != null) {
			return "p" + value;
		}
		return fallback;
	}

	/**
	 * Reads the EXIF orientation tag. It gives NORMAL when the tag is absent, and UNDEFINED for a
	 * null URI or a stream that can't be read.
	 */
	public static int readImageOrientation(Context context, Uri uri) {
		if (uri == null) {
			return ExifInterface.ORIENTATION_UNDEFINED;
		}
		try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
			ExifInterface exif = new ExifInterface(stream);
			return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException ignored) {
			return ExifInterface.ORIENTATION_UNDEFINED;
		}
	}

	/**
	 * Streams the content in 4 KB chunks into a file of that name in the app cache, replacing any
	 * file already there.
	 */
	public static void copyUriToCache(Uri uri, String cacheFileName) throws IOException {
		File cacheFile = new File(FbApplication.getAppContext().getCacheDir(), cacheFileName);
		// A failure to open the source or to copy the content propagates to the caller.
		try (InputStream inputStream = FbApplication.getAppContext().getContentResolver().openInputStream(uri)) {
			try (OutputStream outputStream = Files.newOutputStream(cacheFile.toPath())) {
				byte[] buffer = new byte[4096];
				int bytesRead;
				while ((bytesRead = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, bytesRead);
				}
				outputStream.flush();
			}
		}
	}

	/**
	 * Returns false only when the clipboard service is unavailable.
	 */
	public static boolean copyToClipboard(Activity activity, String text, String label) {

		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
		if (clipboard == null) {
			return false;
		}
		ClipData clip = ClipData.newPlainText(label, text);
		clipboard.setPrimaryClip(clip);
		return true;
	}

	/**
	 * Exact, case-sensitive match.
	 */
	public static boolean arrayContains(String[] array, String element) {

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

	/**
	 * The two arrays run in parallel: the key's index in the translated trait list picks the
	 * untranslated name at the same index. Keys not found, or beyond the end of the second array,
	 * come back unchanged.
	 */
	public static String translateTrait(String key) {

		String[] traits = FbApplication.getInstance().getStringArray(R.array.traits_full);
		String[] traitsInternational = FbApplication.getInstance().getStringArray(R.array.traits_full_not_translatable);
		List<String> traitsListFull = new ArrayList<>(Arrays.asList(traits));
		int index = traitsListFull.indexOf(key);

		if (index >= 0 && traitsInternational.length > index) {
			return traitsInternational[index];
		} else {
			return key;
		}
	}

	/**
	 * Compares exact class names, so subclasses of clazz don't count.
	 */
	public static boolean containsClassInstance(List<FilterItem> list, Class<? extends FilterItem> clazz) {
		if (list == null) {
			return false;
		}

		String targetClassName = clazz.getName();

		for (FilterItem item : list) {
			if (item.getClass().getName().equals(targetClassName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Below that API level, the window counts as edge-to-edge when its decor asks to lay out
	 * behind the status or navigation bar and doesn't fit system windows.
	 */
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

		boolean layoutFullscreen = (vis & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
		boolean layoutHideNavigation = (vis & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0;
		boolean fits = decor.getFitsSystemWindows();

		return (layoutFullscreen || layoutHideNavigation) && !fits;
	}

	/**
	 * The container is always shown. Ad type 714 then uses the placeholder group and 485 the
	 * AdView, and GlobalActivity is asked to fill the chosen one. Other codes leave both children
	 * as they were.
	 */
	private static void updateAdVisibility(ViewGroup layoutAdPlaceholder, AdView adView, ViewGroup maxAdContainer) {

		maxAdContainer.setVisibility(View.VISIBLE);
		switch (AdsConfig.getAdType()) {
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

	/**
	 * From version 25, the role label for the main position is appended after the position and
	 * drawn in the positive colour. Positions of up to two characters use the short frame, longer
	 * ones the wide frame.
	 */
	public static void bindPositionText(View layout, PlayerCard playerCard) {
		TextView textPositionShort = (TextView) layout.findViewById(R.id.text_position_short);
		TextView textPositionLong = (TextView) layout.findViewById(R.id.text_position_long);

		ThemeHelper.applyTextColor(textPositionLong, R.color.text_primary_light_new, R.color.text_primary_dark_new);
		ThemeHelper.applyTextColor(textPositionShort, R.color.text_primary_light_new, R.color.text_primary_dark_new);

		ThemeHelper.applyBackground(textPositionShort, R.drawable.frame_bg_light, R.drawable.frame_bg_dark);
		ThemeHelper.applyBackground(textPositionLong, R.drawable.frame_bg_light, R.drawable.frame_bg_dark);

		String nameOrEmpty = isVersionAtLeast25(playerCard.getYear()) ? Utils.findLongestName(playerCard.getPlayerNames(), playerCard.getPosition()) : "";

		if (playerCard.getPosition() != null && playerCard.getPosition().length() <= 2) {

			if (nameOrEmpty != null && !nameOrEmpty.isEmpty()) {
				textPositionShort.setText(String.format(Locale.ENGLISH, "%s %s", playerCard.getPosition(), nameOrEmpty));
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

	public interface KeyedBitmapCallback {
		void onBitmap(Bitmap bitmap, String key);
	}

	public interface BitmapLoadCallback {
		void onBitmap(Bitmap bitmap);

		void onFailed();
	}

	public static void launchYoutube(Context context, String url) {
		openYoutubeVideo(context, url);
	}

	/**
	 * Removes every "cardlid" and parses what is left: "cardlid12" gives 12, "cardlidX" gives -1.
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

	/**
	 * Only "true", in any letter case, gives true; "yes" or "1" give false.
	 */
	public static boolean parseBooleanSafe(String value) {
		if (value == null || value.length() == 0) {
			return false;
		}
		try {
			return Boolean.parseBoolean(value);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Null, empty or non-integer text, including values beyond the int range or with surrounding
	 * spaces, gives 0. The version checks therefore read such input as a very old version.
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
	 * Float.parseFloat tolerates surrounding whitespace; null, empty or invalid text gives 0.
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
		// An empty string gives a list holding one empty string.
		if (value == null) {
			return null;
		}
		return toStringList(value.replace(" ", "").split(","));
	}

	/**
	 * Adds a space before an upper-case letter that starts a lower-case run, and before the first
	 * digit of a number, unless a space is already there. "RedCard" becomes "Red Card" and
	 * "Player10" becomes "Player 10". Runs of capitals stay together.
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

	/**
	 * "ST" stays as it is, "ST,CF" becomes "ST, CF", and "ST,CF,LW,RW" becomes "ST, CF, +2".
	 */
	private static String formatPositionList(String positionList) {
		if (positionList != null && !positionList.isEmpty()) {
			String[] positionsArr = positionList.split(",");
			if (positionsArr.length == 1) {
				positionList = positionsArr[0];
			} else if (positionsArr.length == 2) {
				positionList = String.format(Locale.ENGLISH, "%s, %s", positionsArr[0], positionsArr[1]);
			} else {
				positionList = String.format(Locale.ENGLISH, "%s, %s, +%d", positionsArr[0], positionsArr[1], positionsArr.length - 2);
			}
		}
		return positionList;
	}

	// Puts the int into the highest 32 bits of a long
	public static long toHighBits(int value) {
		return (long) value << 32;
	}

	/**
	 * Prefers the app intent, then the web page. When neither resolves, both are still tried in
	 * turn and failures are swallowed.
	 */
	public static void openYoutubeVideo(Context context, String url) {
		if (context == null || url == null) {
			return;
		}
		Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + url));
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url));

		if (appIntent.resolveActivity(context.getPackageManager()) != null) {
			startActivitySafely(context, appIntent);
		} else if (webIntent.resolveActivity(context.getPackageManager()) != null) {
			startActivitySafely(context, webIntent);
		} else {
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

	/**
	 * Only versions 24 and 25 have settings; without them, or without both duration and frame
	 * delay, the result is null. Zero values fall back to 35 ms per frame and 5000 ms in total.
	 */
	private static CardAnimation createBitmapTask(List<Bitmap> sourceBitmaps, String cardVersion) {
		CardAnimation task = null;
		AnimatedCardsSettings cardAppearance;
		if (Utils.parseIntSafe(cardVersion) == 24) {
			cardAppearance = PreferencesManager.getAnimatedCardsConfig24();
		} else if (Utils.parseIntSafe(cardVersion) == 25) {
			cardAppearance = PreferencesManager.getAnimatedCardsConfig25();
		} else {
			cardAppearance = null;
		}
		if (cardAppearance != null && cardAppearance.getDuration() != null && cardAppearance.getFrameDelay() != null) {
			int frameDelay = toIntSafe(cardAppearance.getFrameDelay());
			if (frameDelay == 0) {
				frameDelay = 35;
			}
			int duration = toIntSafe(cardAppearance.getDuration());
			if (duration == 0) {
				duration = 5000;
			}
			return new CardAnimation(sourceBitmaps, frameDelay, duration);
		} else {
			return task;
		}
	}

	/**
	 * Same as buildHltvUrl, read from the data's links.
	 */
	private static String buildHltvUrl2(MatchInfo matchInfo, int teamIndex) {
		if (matchInfo.getData().getLinks() == null || matchInfo.getData().getLinks().size() <= teamIndex) {
			return null;
		}

		if (matchInfo.getData().getLinks().get(teamIndex).getPath() == null) {
			return null;
		} else {
			return String.format("https://hltv.org%s", matchInfo.getData().getLinks().get(teamIndex).getPath());
		}
	}

	/**
	 * Before version 23, or for a null player, the positions come from the app position group
	 * whose position matches the main one ignoring case, or an empty list. From version 23 the
	 * player's full position list is used.
	 */
	public static List<String> resolvePositions(SearchPlayer player) {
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

	/**
	 * Returns the position group's list for a case-insensitive match, or a new empty list.
	 */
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
	 * Same choice as the card binders: custom rare type name, then the champion category, then
	 * rare type id with rating, all for the player's own year.
	 */
	public static CardItem getRareType(SearchPlayer player) {
		if (player.getCustomRareType() != null) {
			return FbApplication.getInstance().getCustomRareType(player.getCustomRareType(), player.getYear());
		}
		if (player.isChampion()) {
			return FbApplication.getInstance().getRareType(RareTypeCategory.CHAMPION, parseIntSafe(player.getRating()), player.getYear());
		}
		return FbApplication.getInstance().getRareType(parseIntSafe(player.getRareType()), parseIntSafe(player.getRating()), player.getYear());
	}

	/** The reverse of getRareType: a player card of the year in this design, with its player's rating. */
	public static SearchPlayer convertCard(CardItem card, String year) {
		SearchPlayer player = new SearchPlayer();
		player.setRareType(card.getId());
		player.setRating(card.getPlayerData() == null || card.getPlayerData().getRating() == null ? null : String.valueOf(card.getPlayerData().getRating()));
		player.setYear(year);
		return player;
	}

	/**
	 * Outside the dark theme, the light background is preferred when one exists. Gives null
	 * without a rare type or its images.
	 */
	public static Drawable getCardBackground(int rareType, int rating, String year) {
		CardItem cardRareType = FbApplication.getInstance().getRareType(rareType, rating, year);
		if (cardRareType != null && cardRareType.getImages() != null) {
			if (!ThemeHelper.isDarkTheme() && cardRareType.getImages().getLightBackground() != null) {
				return cardRareType.getImages().getLightBackground();
			}
			return cardRareType.getImages().getBackground();
		}
		return null;
	}

	/**
	 * Grows from 0 to height over 200 ms while moving from -height to 0, so the view slides down
	 * into place. Views already taller than 0 are left alone.
	 */
	public static void animateSlideIn(final View view, final int height) {
		if (view == null) {
			return;
		}
		if (view.getHeight() > 0) {
			return;
		}

		ValueAnimator va = ValueAnimator.ofFloat(0, height);
		int mDuration = 200;
		va.setDuration(mDuration);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.setTranslationY((float) animation.getAnimatedValue() - height);
				Utils.setViewHeightPx(view, Math.round((float) animation.getAnimatedValue()));
			}

		});
		va.start();
	}

	/**
	 * height acts as the radius, and the edge counts as inside: centre (0,0), radius 5 and point
	 * (3,4) give 25 ≤ 25.
	 */
	public static boolean isInsideCircle(int centerX, int centerY, int height, int pointx, int pointy) {
		return (((pointx - centerX) * (pointx - centerX)) + ((pointy - centerY) * (pointy - centerY)) <= (height * height));
	}

	// True when the point is nearer to the origin than the limit on both axes
	private static boolean isWithinBounds(int originX, int originY, int limitX, int limitY, int pointX, int pointY) {
		// Strict on both axes, so a point exactly at the limit is outside.
		return Math.abs(pointX - originX) < Math.abs(limitX - originX) && Math.abs(pointY - originY) < Math.abs(limitY - originY);
	}

	/**
	 * Scrolls just enough to show the child fully. If it reaches past the right edge, the view
	 * scrolls right by the overflow; if it starts at or before the left edge, the view scrolls
	 * left to its start. The child's x within the container is used as a scroll position.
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

	/**
	 * Compares on-screen centres and scrolls by their difference, so the view ends centred when
	 * the scroll range allows.
	 */
	public static void centerViewInScroll(View viewToCenter, HorizontalScrollView container) {
		if (viewToCenter == null || container == null) {
			return;
		}
		int[] viewCoords = new int[2];
		viewToCenter.getLocationOnScreen(viewCoords);
		int viewX = viewCoords[0] + viewToCenter.getWidth() / 2;
		container.getLocationOnScreen(viewCoords);
		int containerX = viewCoords[0] + container.getWidth() / 2;
		container.smoothScrollBy(viewX - containerX, 0);
		app.core.Logger.log("scroll -> " + viewX + " / " + containerX);
	}

	/**
	 * The title and subtitle text views get the given size in sp and colour. The coin amount is
	 * shown with separators inside the coins string.
	 */
	public static SbcRewardView createSbcRewardView(SbcCoinsReward coinsReward, int color, int fontSize) {
		FbApplication application = FbApplication.getApplication();
		SbcRewardView rewardView = new SbcRewardView(application, null);
		((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(color);
		((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(color);
		rewardView.showReward(coinsReward.getImage(), FbApplication.getInstance().getStringFormatted(R.string.coins, NumberFormatter.formatWithSeparators(coinsReward.getAwardValue().intValue())), "");
		return rewardView;
	}

	/**
	 * Same coin text as createSbcRewardView, in the other reward layout.
	 */
	public static SbcRewardViewFc24 createSbcRewardViewFc24(SbcCoinsReward reward) {
		FbApplication application = FbApplication.getApplication();
		SbcRewardViewFc24 rewardView = new SbcRewardViewFc24(application, null);
		rewardView.setReward(reward.getImage(), "", FbApplication.getInstance().getStringFormatted(R.string.coins, NumberFormatter.formatWithSeparators(reward.getAwardValue().intValue())));
		return rewardView;
	}

	/**
	 * The selector limits the chooser to apps that handle mailto, while the address, subject and
	 * text ride on the ACTION_SEND intent. Returns false if starting the chooser throws.
	 */
	public static boolean sendEmail(Context context, String subject, String message, String to) {
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:"));
		Intent emailIntentChooser = new Intent(Intent.ACTION_SEND);
		emailIntentChooser.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
		emailIntentChooser.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntentChooser.putExtra(Intent.EXTRA_TEXT, message);
		emailIntentChooser.setSelector(emailIntent);

		try {
			startActivitySafely(context, Intent.createChooser(emailIntentChooser, "Send mail..."));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Replaces any filters already set. An insertion containing even one disallowed character is
	 * dropped whole: with "0123456789" allowed, pasting "12a" inserts nothing. Returning null
	 * accepts the input unchanged.
	 */
	public static void setAllowedCharacters(EditText editText, final String allowedChars) {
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
		// "1.2.3" passes; an empty string and "-1" don't.
		return value != null && value.matches("[0-9.]+");
	}

	/**
	 * Draws the view at its current size. The view must be laid out, or createBitmap rejects the
	 * zero size.
	 */
	public static Bitmap createBitmapFromView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Styled rpp minus plain rpp, or 0 when either is missing: 88 styled against 85 gives 3.
	 */
	private static int getRppDifference(SearchPlayer player) {
		if (player != null && player.getRppInt() != null && player.getStyledRpp() != null) {
			return player.getStyledRpp().intValue() - player.getRppInt().intValue();
		}
		return 0;
	}

	/**
	 * Every listed state maps to the same colour, so the hint keeps one colour whether enabled,
	 * disabled, unchecked or pressed.
	 */
	public static void setHintColor(TextInputLayout layout, int color) {
		int[][] states = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, {-android.R.attr.state_checked},
				{android.R.attr.state_pressed}};
		int[] colors = {color, color, color, color};
		layout.setHintTextColor(new ColorStateList(states, colors));
	}

	/**
	 * The common name when non-empty, otherwise the player name; a null player gives an empty
	 * string.
	 */
	private static String getDisplayName(SearchPlayer player) {
		if (player == null) {
			return "";
		}
		if (player.getCommonName() != null && player.getCommonName().length() > 0) {
			return player.getCommonName();
		}
		return player.getPlayerName();
	}

	public static boolean isSpecialCardType(Object cardType) {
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

	/**
	 * Solid white with 3 dp corners.
	 */
	public static Drawable createWhiteRoundedDrawable() {
		int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
		drawable.setCornerRadius(dpToPx(3.0F));
		return drawable;
	}

	/**
	 * Stroke width and corner radius are in pixels as passed.
	 */
	public static Drawable createRoundedRectDrawable(int fillColor, int strokeColor, int strokeWidth, int cornerRadius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setColor(fillColor);
		drawable.setStroke(strokeWidth, strokeColor);
		drawable.setCornerRadius(cornerRadius);
		return drawable;
	}

	/**
	 * Same mapping as getCardByLid.
	 */
	private static PlayerItem2 getCardLid(String lidName, SquadCards holder) {
		if (holder == null) {
			return null;
		}
		switch (lidName) {
			case "cardlid1":
				return holder.getSlot1();
			case "cardlid2":
				return holder.getSlot2();
			case "cardlid3":
				return holder.getSlot3();
			case "cardlid4":
				return holder.getSlot4();
			case "cardlid5":
				return holder.getSlot5();
			case "cardlid6":
				return holder.getSlot6();
			case "cardlid7":
				return holder.getSlot7();
			case "cardlid8":
				return holder.getSlot8();
			case "cardlid9":
				return holder.getSlot9();
			case "cardlid10":
				return holder.getSlot10();
			case "cardlid11":
				return holder.getSlot11();
			case "cardlid12":
				return holder.getSlot12();
			case "cardlid13":
				return holder.getSlot13();
			case "cardlid14":
				return holder.getSlot14();
			case "cardlid15":
				return holder.getSlot15();
			case "cardlid16":
				return holder.getSlot16();
			case "cardlid17":
				return holder.getSlot17();
			case "cardlid18":
				return holder.getSlot18();
			case "cardlid19":
				return holder.getSlot19();
			case "cardlid20":
				return holder.getSlot20();
			case "cardlid21":
				return holder.getSlot21();
			case "cardlid22":
				return holder.getSlot22();
			case "cardlid23":
				return holder.getSlot23();
		}
		return null;
	}

	/**
	 * Only versions 24 and 25 have animated-card settings, and the id must appear in that year's
	 * list.
	 */
	private static boolean isAnimatedCard(String cardId, String year) {
		AnimatedCardsSettings config;
		if (parseIntSafe(year) == 24) {
			config = PreferencesManager.getAnimatedCardsConfig24();
		} else if (parseIntSafe(year) == 25) {
			config = PreferencesManager.getAnimatedCardsConfig25();
		} else {
			config = null;
		}
		if (config != null && config.getAnimatedCardIds() != null) {
			return config.getAnimatedCardIds().contains(cardId);
		}
		return false;
	}

	/**
	 * Sets equal start and end margins at percent of the view's current width: a 300 px view at 5%
	 * gets 15 px on each side. Before layout the width is 0, and so are the margins.
	 */
	public static void setWidthByRating(View view, SearchPlayer player, boolean isSmallIcon) {
		if (view == null) {
			return;
		}
		int percent = getPercentForPlayer(player, isSmallIcon);
		int leftMargin = Math.round(view.getWidth() * percent / 100.0F);
		Utils.setMarginsOptional(view, leftMargin, null, leftMargin, null);
	}

	/**
	 * Small icons use the small appearance of the player's year, others the normal one; no player
	 * or no appearance gives 0.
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

	/**
	 * A zero or unparseable trend hides the row. Negative trends get the negative icon and colour
	 * with a 4 dp end margin; others get the positive ones with 8 dp. The text shows two decimals
	 * and a percent sign, so -3.5 shows as "-3.50%".
	 */
	private static void bindPriceTrend(View convertView, SearchPlayer playerResult) {
		ViewGroup trendLayout = convertView.findViewById(R.id.layout_price_trend);
		ImageView trendDirection = convertView.findViewById(R.id.image_price_trend);
		TextView trendTextView = convertView.findViewById(R.id.text_price_trend);
		float trend = Utils.parseFloatSafe(CardUtils2.getPriceTrend(playerResult));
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

	/**
	 * Enabling reuses the existing transition or creates a default one, so repeated calls keep any
	 * custom settings.
	 */
	public static void setLayoutTransitionEnabled(ViewGroup layout, boolean isEnabled) {
		if (layout == null) {
			return;
		}
		if (!isEnabled) {
			layout.setLayoutTransition(null);
		} else {
			LayoutTransition layoutTransition = layout.getLayoutTransition();
			if (layoutTransition == null) {
				layoutTransition = new LayoutTransition();
			}
			layout.setLayoutTransition(layoutTransition);
		}
	}

	/**
	 * Case-insensitive comparison with the stored user name, and false whenever nobody is logged
	 * in.
	 */
	public static boolean isCurrentUserName(String name) {
		if (!PreferencesManager.isLoggedIn()) {
			return false;
		} else {
			if (name == null) {
				return false;
			} else {
				return name.equalsIgnoreCase(PreferencesManager.getUserName());
			}
		}
	}

	/**
	 * Shortens the name with formatPlayerName, uses the default text when that gives nothing, then
	 * formats the result through CardUtils2.
	 */
	public static String composeText(String firstName, String lastName, String defaultText) {
		return CardUtils2.formatText(choosePrefixedId(firstName, lastName, defaultText));
	}

	/**
	 * One filter per non-null value, with the value as both label and key.
	 */
	public static List<PlayerFilter> createItemsList(List<String> value, int type) {
		List<PlayerFilter> items = new ArrayList<>();
		if (value != null) {
			for (String valueText : value) {
				if (valueText == null) {
					continue;
				}
				items.add(new PlayerFilter(null, null, valueText, type, valueText));
			}
		}
		return items;
	}

	/**
	 * Items are aligned by index with the image ids and URLs, and shorter lists leave nulls. Null
	 * values are skipped without shifting the other lists, and every item is created with type 29.
	 */
	public static List<PlayerFilter> createItemsWithSubtitles(List<String> value, List<String> defImagesIds, List<String> imageUrls, int type) {
		List<PlayerFilter> items = new ArrayList<>();
		if (value != null) {
			for (int counter = 0; counter < value.size(); counter++) {
				String valueText = value.get(counter);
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

	/**
	 * The top inset of the status bars as currently visible, which is 0 while they are hidden.
	 * Without an activity or insets the result is 0.
	 */
	public static int getStatusBarHeight(Activity activity) {
		if (activity == null) {
			return 0;
		}

		WindowInsetsCompat sbHeight = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
		if (sbHeight == null) {
			return 0;
		}
		Insets statusBarInsets = sbHeight.getInsets(WindowInsetsCompat.Type.statusBars());
		Insets otherInsets = sbHeight.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars());
		return statusBarInsets.top != 0 || otherInsets.top <= 0 ? statusBarInsets.top : 0;
	}

	/**
	 * Null counts as empty; otherwise the value must equal the default from AppSettings.
	 */
	public static boolean isEmptyOrDefault(String value) {
		if (value == null) {
			return true;
		}
		return value.equals(AppSettings.getDefaultValue());
	}

	private static boolean isSpaceChar(char c) {
		return Character.isSpaceChar(c);
	}

	/**
	 * Null, empty or non-numeric text gives 0.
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
	 * Inserts up to placeholdersPerVariation groups of three items into the list in place: a
	 * spacer in placeholderStyle, a SelectableItem, and a spacer in accentColorStyle. Ad-free
	 * users get the list back untouched. The colour index cycles through 0, 1 and 2.
	 */
	public static List<ListItem> insertPlaceholders(List<ListItem> adapterList, int firstPlaceholder, int breakInRec, int placeholdersPerVariation, int placeholderStyle, int accentColorStyle, boolean variationColored) {
		if (AdsConfig.isAdFree() == true)
			return adapterList;
		int color = 0;
		for (int i = 1; i <= placeholdersPerVariation; i++) {
			int len = adapterList.size();
			// Each group adds three items, so the step is breakInRec + 3, which keeps breakInRec
			// original items between groups. Example: first 3 with break 5 gives indexes 3, 11 and
			// 19. A group may go at the very end; beyond it the loop stops.
			int placeholderIndex = firstPlaceholder + (i - 1) * (breakInRec + 3);
			if (len < placeholderIndex)
				break;
			// Three adds at one index land in reverse order, so the placeholder spacer ends up
			// first.
			adapterList.add(placeholderIndex, new SpacerItem(accentColorStyle));
			adapterList.add(placeholderIndex, new SelectableItem(variationColored, color));
			adapterList.add(placeholderIndex, new SpacerItem(placeholderStyle));
			color++;
			if (color > 2)
				color = 0;
		}
		return adapterList;
	}

	/**
	 * Same layout as insertPlaceholders with 8 for both spacers. A group past the end is skipped,
	 * but later groups are still checked.
	 */
	public static List<ListItem> insertSpacers(List<ListItem> adapterList, int firstPlaceholder, int breakInRec, int placeholdersPerVariation, boolean variationColored) {
		if (AdsConfig.isAdFree() == true)
			return adapterList;
		int color = 0;
		for (int i = 1; i <= placeholdersPerVariation; i++) {
			int len = adapterList.size();
			int placeholderIndex = firstPlaceholder + (i - 1) * (breakInRec + 3);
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

	/**
	 * Like insertPlaceholders, but the middle item alternates between a ToggleItem and a
	 * SelectableItem built with true, starting with the ToggleItem. The order is accent spacer,
	 * item, placeholder spacer. A group at or past the end is skipped.
	 */
	public static List<ListItem> insertAlternatingSpacers(List<ListItem> adapterList, int firstPlaceholder, int breakInRec, int placeholdersPerVariation, int placeholderStyle, int accentColorStyle, boolean variationColored) {
		if (AdsConfig.isAdFree() == true)
			return adapterList;
		int color = 0;
		boolean needSecondAccent = false;
		for (int i = 1; i <= placeholdersPerVariation; i++) {
			int len = adapterList.size();
			int placeholderIndex = firstPlaceholder + (i - 1) * (breakInRec + 3);
			if (len <= placeholderIndex)
				continue;
			adapterList.add(placeholderIndex, new SpacerItem(placeholderStyle));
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

	/**
	 * Joins the remaining values with commas and removes every copy of the value: [a, b, a]
	 * without a gives "b". Removing everything gives an empty string; a null or empty list gives
	 * null.
	 */
	public static String removeCsvValue(List<String> values, String valueToRemove) {

		if (values == null || values.size() == 0)
			return null;

		String result = "";

		for (String value : values) {
			if (!value.equals(valueToRemove))
				result += value + ",";
		}

		if (result.endsWith(","))
			result = result.substring(0, result.length() - 1);

		return result;
	}

	/**
	 * [a, b, c] gives "a,b,c"; a null or empty list gives null.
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
	 * An existing key gets ",value" appended, so grouped filters build lists like "1,2,3". A new
	 * key is added only when both key and value are present.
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

	/**
	 * Matches a displayed attribute label, as getLocalizedString returns it, to its stats key;
	 * unknown labels give null.
	 */
	private static String mapStatToApiKey(String stat) {
		if (stat == null)
			return null;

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

	/**
	 * A vertical gradient from the top edge to the bottom. positions may be null for even spacing;
	 * otherwise it needs one entry per colour.
	 */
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

	/**
	 * Kit reward: name, amount and type go to showReward, with text size and colour set as in the
	 * coins view.
	 */
	public static SbcRewardView createSbcRewardView(SbcKitReward sbcKitReward, int textColor, int textSize) {
		SbcRewardView sbcRewardView = new SbcRewardView(FbApplication.getContext(), null);
		((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColor);
		((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColor);
		sbcRewardView.showReward(sbcKitReward.getName(), String.valueOf(sbcKitReward.getAmount()), sbcKitReward.getType());
		return sbcRewardView;
	}

	/**
	 * Kit reward in the other layout, with the same three values.
	 */
	public static SbcRewardViewFc24 createSbcRewardViewFc24(SbcKitReward sbcKitReward) {
		SbcRewardViewFc24 sbcRewardView = new SbcRewardViewFc24(FbApplication.getContext(), null);
		sbcRewardView.setReward(sbcKitReward.getName(), String.valueOf(sbcKitReward.getAmount()), sbcKitReward.getType());
		return sbcRewardView;
	}

	/**
	 * Case-insensitive key match among the chemistry styles; null when none matches.
	 */
	public static ChemStyleModel findChemStyleByKey(String key) {

		if (key == null)
			return null;

		List<ChemStyleModel> playingStyles = CardResources.getInstance(FbApplication.getContext()).getChemStyles();
		if (playingStyles != null) {
			for (ChemStyleModel style : playingStyles) {
				if (style.getKey().equalsIgnoreCase(key))
					return style;
			}
		}
		return null;
	}

	/**
	 * Searches the chemistry styles by name first, then the position styles, both ignoring case.
	 */
	public static ChemStyleModel findChemStyleByName(String name) {

		if (name == null)
			return null;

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

	/**
	 * Malformed JSON gives an empty list instead of an error.
	 */
	public static List<String> parseStringList(String value) {
		if (value == null)
			return null;

		Gson gson = new Gson();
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

	/**
	 * Writes the list as a JSON array of strings; null gives null.
	 */
	public static String serializeStringList(List<String> value) {
		if (value == null)
			return null;

		Gson gson = new Gson();
		Type listType = new TypeToken<List<String>>() {
		}.getType();
		return gson.toJson(value, listType);
	}

	/**
	 * Returns the stored list itself, so changes to it change the app's data. No match gives a new
	 * empty list.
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

	/**
	 * Non-numeric versions such as "all" parse to 0 and fail all these checks.
	 */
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
	 * Both rare type and rating must be integers, or the label is empty. Champions use the
	 * champion category, and the name comes from the rare type for that rating and year.
	 */
	public static String getPlayerCardLabel(SearchPlayer player) {
		if (player == null)
			return "";

		Integer rareType, rating;
		try {
			rareType = Integer.parseInt(player.getRareType());
			rating = Integer.parseInt(player.getRating());
		} catch (NumberFormatException exception) {
			return "";
		}
		if (player.isChampion())
			rareType = RareTypeCategory.CHAMPION;

		CardItem type = FbApplication.getInstance().getRareTypeForRating(rareType, rating, player.getYear());
		if (type == null || type.getName() == null)
			return "";

		return type.getName();
	}

	/**
	 * setTypeface with a null family takes the default family in that style, so any custom font on
	 * the view is replaced.
	 */
	public static void setBold(TextView view, boolean bold) {
		if (view == null)
			return;

		if (bold) {
			view.setTypeface(null, Typeface.BOLD);
		} else {
			view.setTypeface(null, Typeface.NORMAL);
		}
	}

	/**
	 * Lower-cases the name in English, then searches the six main stat tables followed by the six
	 * alternate ones; the first table holding the key answers. Missing names, or null input, give
	 * 0.
	 */
	public static Integer getPlayerStatValue(String value, PlayerCard player) {

		Integer result = 0;
		if (value == null || player == null)
			return result;

		String stat = value.toLowerCase(Locale.ENGLISH);
		List<LookupTable> maps = new ArrayList<>();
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
		for (LookupTable map : maps) {
			if (map != null && map.getValues() != null && map.getValues().containsKey(stat)) {
				return map.get(stat);
			}
		}
		return result;
	}

	/**
	 * Calendar keeps the day when it can and clamps it to the month's last day otherwise, so the
	 * 31st minus one month can land on an earlier day.
	 */
	public static Date minusMonths(Date date, int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		calendar.add(Calendar.MONTH, -months);
		return calendar.getTime();
	}

	/**
	 * Set reward: name, amount and type, with text size and colour as in the other reward views.
	 */
	public static SbcRewardView createSbcRewardViewFromSet(SbcSetReward reward, int textColor, int textSize) {
		SbcRewardView sbcRewardView = new SbcRewardView(FbApplication.getContext(), null);

		((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) sbcRewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColor);
		((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) sbcRewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColor);

		sbcRewardView.showReward(reward.getName(), String.valueOf(reward.getAmount()), reward.getType());
		return sbcRewardView;
	}

	public static SbcRewardViewFc24 createSbcRewardViewFc24FromSet(SbcSetReward reward) {
		SbcRewardViewFc24 sbcRewardView = new SbcRewardViewFc24(FbApplication.getContext(), null);

		sbcRewardView.setReward(reward.getName(), String.valueOf(reward.getAmount()), reward.getType());
		return sbcRewardView;
	}

	/**
	 * One calendar day back, parsed and printed with the same pattern in the device locale;
	 * unparseable text gives an empty string.
	 */
	public static String formatPreviousDay(String date, String dateFormat) {
		final DateFormat df = new SimpleDateFormat(dateFormat, Locale.getDefault());
		final String input = date;
		try {
			final Date result = df.parse(input);

			Calendar cal = Calendar.getInstance();
			if (result != null)
				cal.setTime(result);
			cal.add(Calendar.DAY_OF_YEAR, -1);
			return df.format(cal.getTime());
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * Underlines the whole current text and drops any earlier spans.
	 */
	public static void underlineText(TextView text) {
		if (text == null)
			return;
		String message = text.getText().toString();    // The String you want to underline
		SpannableStringBuilder spanString = new SpannableStringBuilder(message);
		spanString.setSpan(new UnderlineSpan(), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setText(spanString);
	}

	/**
	 * Sets the bitmap as given, null included.
	 */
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
	 * Joins start and end as "start - end", or shows whichever one exists; neither gives an empty
	 * string.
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

	/**
	 * Two colours when color2 is empty, three otherwise; any unparseable colour returns the white
	 * fallback. Corners use the rare_type_radius dimension converted from dp, and the stroke width
	 * is in dp too.
	 */
	public static Drawable createGradientDrawable(int orientation, String color1, String color2, String color3, int strokeWidth, String strokeColor) {
		GradientDrawable gradientDrawable;
		int[] colors;
		if (color2 == null || color2.length() <= 0) {
			try {
				colors = new int[]{Color.parseColor(color1), Color.parseColor(color3)};
			} catch (Exception e) {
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
				gradientDrawable.setStroke(dpToPx(strokeWidth), Color.parseColor(strokeColor));
			} catch (Exception e) {
			}
		}
		return gradientDrawable;
	}

	/**
	 * Rare types whose stroke colour is exactly #80FFFFFF get new background and foreground
	 * drawables from their own gradient, with #80000000 as the stroke colour. Two separate
	 * drawables are built so the two slots don't share state.
	 */
	public static void applyHighlightBackground(CardItem rareType) {
		if (rareType != null
				&& rareType.getStyle() != null
				&& rareType.getStyle().getStrokeColor() != null
				&& rareType.getStyle().getStrokeColor().equals("#80FFFFFF")) {
			Drawable newBackground = createGradientDrawable(rareType.getStyle().getOrientation(), rareType.getStyle().getStartColor(), rareType.getStyle().getMiddleColor(), rareType.getStyle().getEndColor(), rareType.getStyle().getStrokeWidth(), "#80000000");
			rareType.getDrawables().setBackground(newBackground);
			Drawable newForeground = createGradientDrawable(rareType.getStyle().getOrientation(), rareType.getStyle().getStartColor(), rareType.getStyle().getMiddleColor(), rareType.getStyle().getEndColor(), rareType.getStyle().getStrokeWidth(), "#80000000");
			rareType.getDrawables().setForeground(newForeground);
		}
	}

	/**
	 * Looks the rare type up by id and year and returns its name, or null.
	 */
	public static String getRareTypeName(PlayerCard playerCard) {

		if (playerCard == null)
			return null;

		CardItem rareType = FbApplication.getInstance().getRareType(playerCard.getRareTypeId(), playerCard.getYear());
		if (rareType == null)
			return null;
		return rareType.getName();
	}

	// Random value in [min, max); returns min when the range is empty
	public static int randomBetween(int min, int max) {
		if (max <= min)
			return min;
		// Example: (3, 6) gives 3, 4 or 5.
		return new Random().nextInt(max - min) + min;
	}

	/**
	 * A device counts as a tablet at a smallest width of 600 dp, or from 450 dp when the ratio of
	 * the long to the short screen side is under 1.5. Example: 1200x1920 px has ratio 1.6, so it
	 * qualifies only under the 600 dp rule.
	 */
	public static boolean isTablet(Context context) {

		if (context == null)
			return false;

		Configuration configuration = context.getResources().getConfiguration();
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
		float width = displayMetrics.widthPixels;
		float height = displayMetrics.heightPixels;
		float aspectRatio = Math.max(width, height) / Math.min(width, height);
		boolean isPhoneWideAspectRatio = aspectRatio < 1.5;
		boolean isPhoneBySize = smallestScreenWidthDp >= 600;
		boolean isTwoInOne = smallestScreenWidthDp >= 450 && isPhoneWideAspectRatio;
		return isPhoneBySize || isTwoInOne;
	}

	/**
	 * Sets the year on every player in place and returns the same list; a null year means the
	 * current year.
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

	/**
	 * Padding is set on every side after layout, once the width is known: width × border percent ×
	 * percent / 100. Example: 300 px, border 4 and percent 1 give 12 px. The callback runs after
	 * the padding is set.
	 */
	public static void applyScaledPadding(ViewGroup layout, SearchPlayer player, boolean useBackground, float percent, ActionCallback callback) {

		if (layout == null)
			return;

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
		layout.post(() -> {

			int vertical = Math.round(layout.getWidth() * finalBorderPercent * percent / 100);
			Utils.setPaddingValues(layout, vertical, vertical, vertical, vertical);
			if (callback != null)
				callback.onDone();
		});
	}

	public interface FinishCallback {
		void onFinish();
	}

	public interface ActionCallback {
		void onDone();
	}

	/**
	 * Translates the label with mapStatToApiKey, then searches the six base stat tables before the
	 * six current ones.
	 */
	public static Integer findStatValue2(String statKey, PlayerCard card) {
		if (statKey == null || card == null) return null;

		List<LookupTable> statsMaps = new ArrayList<>();
		statsMaps.add(card.getBaseStat("Player_Pace"));
		statsMaps.add(card.getBaseStat("Player_Dribbling"));
		statsMaps.add(card.getBaseStat("Player_Shooting"));
		statsMaps.add(card.getBaseStat("Player_Defending"));
		statsMaps.add(card.getBaseStat("Player_Passing"));
		statsMaps.add(card.getBaseStat("Player_Heading"));
		statsMaps.add(card.getCurrentStat("Player_Pace"));
		statsMaps.add(card.getCurrentStat("Player_Dribbling"));
		statsMaps.add(card.getCurrentStat("Player_Shooting"));
		statsMaps.add(card.getCurrentStat("Player_Defending"));
		statsMaps.add(card.getCurrentStat("Player_Passing"));
		statsMaps.add(card.getCurrentStat("Player_Heading"));

		String mappedApiKey = mapStatToApiKey(statKey);

		for (LookupTable statsMap : statsMaps) {
			if (statsMap != null && statsMap.get(mappedApiKey) != null) {
				return statsMap.get(mappedApiKey);
			}
		}

		return null;
	}

	/**
	 * True only for the codes 25 to 35.
	 */
	public static boolean isAllowedValue(String value) {
		if (value == null) return false;
		return ageOptions.contains(value);
	}

	/**
	 * The view must sit in a LinearLayout, whose params carry a weight.
	 */
	public static void setLayoutWeight(LinearLayout layout, float weight) {
		if (layout == null) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		lp.weight = weight;
		layout.setLayoutParams(lp);
	}

	/**
	 * Refreshes the ads of a bound ad holder of any of the known kinds. Other holders, and null
	 * ones for rows that aren't on screen, are left alone.
	 */
	private static void releaseAdHolder(RecyclerView.ViewHolder holder) {
		if (holder != null) {
			if (holder instanceof MultiSizeAdsItemViewHolder) {
				((MultiSizeAdsItemViewHolder) holder).updateAds();
			} else if (holder instanceof MultiSizeAdsItemViewHolder1) {
				((MultiSizeAdsItemViewHolder1) holder).updateAds();
			} else if (holder instanceof MultiSizeAdsItemViewHolder2) {
				((MultiSizeAdsItemViewHolder2) holder).refreshAd();
			} else if (holder instanceof PlayerScreenAdsItemViewHolder) {
				((PlayerScreenAdsItemViewHolder) holder).refreshAds();
			} else if (holder instanceof PlayerScreenAdsItemViewHolder1) {
				((PlayerScreenAdsItemViewHolder1) holder).refreshAds();
			} else if (holder instanceof PlayerScreenAdsItemViewHolder2) {
				((PlayerScreenAdsItemViewHolder2) holder).refreshAds();
			} else if (holder instanceof AdsItemViewHolder) {
				((AdsItemViewHolder) holder).updateAds();
			} else if (holder instanceof GenerationsAllVersionsAdsItemViewHolder) {
				((GenerationsAllVersionsAdsItemViewHolder) holder).updateAds();
			} else if (holder instanceof GenerationsAllVersionsAdsItemViewHolder1) {
				((GenerationsAllVersionsAdsItemViewHolder1) holder).updateAds();
			} else if (holder instanceof GenerationsAllVersionsAdsItemViewHolder2) {
				((GenerationsAllVersionsAdsItemViewHolder2) holder).updateAds();
			}
		}
	}

	/**
	 * Brought to the front so it slides over its siblings; it becomes visible right after the
	 * animation starts.
	 */
	public static void slideInFromBottom(View view, final AnimationEndCallback callback) {
		Animation slideIn = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_from_bottom);
		slideIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (callback != null) {
					callback.onFinished();
				}
			}
		});
		// animate from the bottom to the actual position
		view.bringToFront();
		view.startAnimation(slideIn);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * Pack reward: image, count and pack name, with text size and colour as in the other reward
	 * views.
	 */
	public static SbcRewardView createPackRewardView(SbcPackReward reward, int textColour, int textSize) {
		SbcRewardView rewardView = new SbcRewardView(FbApplication.getAppContext(), null);
		((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColour);
		((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColour);
		rewardView.showReward(reward.getImage(), String.valueOf(reward.getAwardCount()), reward.getPackName());
		return rewardView;
	}

	/**
	 * Shifts now by the difference between London's offset and the device's, so formatting the
	 * result in the device zone shows London wall-clock time. Example: with the device at UTC+2
	 * and London at UTC+1, one hour is subtracted. The Date's instant is not the real current
	 * moment.
	 */
	public static Date getLondonDate() {
		TimeZone tzLondon = null;
		try {
			tzLondon = TimeZone.getTimeZone("Europe/London");
		} catch (Exception e) {
			tzLondon = TimeZone.getTimeZone("+01:00");
		}

		TimeZone tzHere = TimeZone.getDefault();
		long dt = System.currentTimeMillis();
		int offsetHere = tzHere.getOffset(dt);
		int offsetLondon = tzLondon.getOffset(dt);

		long dtInlondon = dt - offsetHere + offsetLondon;

		return new Date(dtInlondon);
	}

	/**
	 * Draws a rounded rectangle as a mask, then the bitmap through SRC_IN, so only the pixels
	 * inside the rounded shape remain.
	 */
	public static Bitmap roundBitmapCorners(Bitmap bitmap, float cornerRadius) {
		if (bitmap == null) return null;
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	public static boolean isAtLeast26(String gameVersion) {
		int version = parseIntSafe(gameVersion);
		return version >= 26;
	}

	/**
	 * Null arguments keep the current margin. left and right are written as absolute margins and
	 * also as start and end margins, which win where the layout resolves them. The params are
	 * changed in place and must be MarginLayoutParams.
	 */
	public static void setMarginsOptional(View view, Integer left, Integer top, Integer right, Integer bottom) {
		if (view == null) {
			return;
		}
		ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

		// Get current margins in px
		int leftMargin = left == null ? marginParams.getMarginStart() : left;
		int rightMargin = right == null ? marginParams.getMarginEnd() : right;
		int topMargin = top == null ? marginParams.topMargin : top;
		int bottomMargin = bottom == null ? marginParams.bottomMargin : bottom;

		marginParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		marginParams.setMarginStart(leftMargin);
		marginParams.setMarginEnd(rightMargin);
	}

	/**
	 * For every supported item, sets its flag to showAds and refreshes the ad holder bound at that
	 * position.
	 */
	public static void refreshAdItems(ItemAdapter adapter, RecyclerView recyclerView, boolean showAds) {
		if (adapter != null && recyclerView != null) {
			for (int i = 0; i < adapter.getItemCount(); i++) {
				if (isSupportedItem(adapter.getItem(i))) {
					setItemFlag(adapter.getItem(i), showAds);
					releaseAdHolder(recyclerView.findViewHolderForAdapterPosition(i));
				}
			}
		}
	}

	/**
	 * The view is set to GONE when the slide ends, then the callback runs.
	 */
	public static void slideOutToBottom(final ViewGroup view, final AnimationEndCallback callback) {
		Animation slideOut = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_to_bottom);
		slideOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
				if (callback != null) {
					callback.onFinished();
				}
			}
		});
		view.startAnimation(slideOut);
	}

	/**
	 * "%dx" shows the count as, for example, "3x".
	 */
	public static SbcRewardViewFc24 createPackRewardViewFc24(SbcPackReward reward) {
		SbcRewardViewFc24 rewardView = new SbcRewardViewFc24(FbApplication.getAppContext(), null);
		rewardView.setReward(reward.getImage(), String.format(Locale.ENGLISH, "%dx", reward.getAwardCount()), reward.getPackName());
		return rewardView;
	}

	/**
	 * Get the name of the current month in London time
	 */
	public static String getLondonMonth() {
		TimeZone tzLondon = null;
		try {
			tzLondon = TimeZone.getTimeZone("Europe/London");
		} catch (Exception e) {
			tzLondon = TimeZone.getTimeZone("+01:00");
		}
		Calendar cal = Calendar.getInstance(tzLondon);
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.US);
		sdf.setTimeZone(tzLondon);
		return sdf.format(cal.getTime());
	}

	/**
	 * Alternative positions take precedence over positions when present; a null card gives an
	 * empty map.
	 */
	public static HashMap<String, Integer> getPlayerStatsMap(PlayerCard card) {
		if (card == null) {
			return new HashMap<>();
		}
		if (card.getAltPositions() == null) {
			return CardUtils2.buildStatMap(card.getPositions(), card.getRating());
		} else {
			return CardUtils2.buildStatMap(card.getAltPositions(), card.getRating());
		}
	}

	/**
	 * Multiplies by GRAMS_PER_POUND and rounds: 2 gives 908.
	 */
	public static int scaleValue(int grams) {
		return Math.round(GRAMS_PER_POUND * grams);
	}

	public static void setPaddingValues(View view, int left, int top, int right, int bottom) {
		if (view == null) {
			return;
		}
		view.setPadding(left, top, right, bottom);
	}

	/**
	 * Shows the requirement group for the match's entry at requirementNumber: age requirement
	 * label and text, two images from buildHltvUrl and buildHltvUrl2, a paragraph built from the
	 * entry's text links, and the programme title as a link when it has a URL. Missing parts are
	 * hidden one by one. Without details, only the group's visibility changes.
	 */
	public static void bindRequirementGroup(ViewGroup requirementGroup, MatchInfo match, int requirementNumber) {
		if (requirementGroup == null || match == null) {
			return;
		}
		requirementGroup.setVisibility(View.VISIBLE);
		ImageView imageViewMain = requirementGroup.findViewById(R.id.image_logo);
		ImageView imageViewAdditional = requirementGroup.findViewById(R.id.image_additional_logo);
		TextView textAgeRequirement = requirementGroup.findViewById(R.id.text_age_requirement);
		TextView textAgeRequirementText = requirementGroup.findViewById(R.id.text_age_requirement_text);
		TextView textSelfExProgram = requirementGroup.findViewById(R.id.text_self_ex_program);
		TextView textParagraph = requirementGroup.findViewById(R.id.text_paragraph);
		if (match.getDetails() != null) {
			if (match.getDetails().getAgeRequirement() != null
					&& match.getDetails().getAgeRequirement().getLabel() != null) {
				textAgeRequirement.setText(match.getDetails().getAgeRequirement().getLabel());
			} else {
				textAgeRequirement.setVisibility(View.GONE);
			}

			if (match.getDetails().getAgeRequirement() != null
					&& match.getDetails().getAgeRequirement().getText() != null) {
				textAgeRequirementText.setText(match.getDetails().getAgeRequirement().getText());
			} else {
				textAgeRequirementText.setVisibility(View.GONE);
			}

			String url1 = buildHltvUrl(match, requirementNumber);
			if (url1 == null) {
				imageViewMain.setVisibility(View.GONE);
			} else {
				imageViewMain.setVisibility(View.VISIBLE);
				loadImage(url1, imageViewMain);
			}

			String url2 = buildHltvUrl2(match, requirementNumber);
			if (url2 == null) {
				imageViewAdditional.setVisibility(View.GONE);
			} else {
				imageViewAdditional.setVisibility(View.VISIBLE);
				loadImage(url2, imageViewAdditional);
			}

			int textColor = R.color.text_primary_light;
			if (ThemeHelper.isDarkTheme()) {
				textColor = R.color.text_primary_dark;
			}
			if (match.getDetails().getRequirementEntries() != null
					&& match.getDetails().getRequirementEntries().size() > requirementNumber) {
				RequirementEntry currentRequirementEntry = match.getDetails().getRequirementEntries().get(requirementNumber);
				if (currentRequirementEntry.getTextLinks() == null || currentRequirementEntry.getTextLinks().size() == 0) {
					// An entry without text links ends the method here, before the programme title
					// and theme colours are applied.
					return;
				}
				List<String> textList = new ArrayList<>();
				List<String> urlList = new ArrayList<>();
				String text = "";
				// The paragraph accumulates each piece's text and is set and linkified again after
				// each piece, so the final text carries links for every piece that has a URL.
				for (TextLink textLink : currentRequirementEntry.getTextLinks()) {
					if (textLink != null && textLink.getText() != null) {
						text += textLink.getText();
						if (textLink.getLink() != null) {
							textList.add(textLink.getText());
							urlList.add(textLink.getLink());
						}
						textParagraph.setTextColor(FbApplication.getInstance().resolveColor(textColor));
						textParagraph.setVisibility(View.VISIBLE);
						textParagraph.setText(text);
						linkifyTexts(textParagraph, textList, urlList, R.color.graph_line_blue);
					}
				}
			} else {
				textParagraph.setVisibility(View.GONE);
			}
			if (match.getDetails().getSelfExProgram() != null && match.getDetails().getSelfExProgram().getTitle() != null) {
				textSelfExProgram.setVisibility(View.VISIBLE);
				textSelfExProgram.setText(match.getDetails().getSelfExProgram().getTitle());
				String url = match.getDetails().getSelfExProgram().getUrl();
				if (url != null) {
					textSelfExProgram.setTextColor(FbApplication.getInstance().resolveColor(R.color.graph_line_blue));
					textSelfExProgram.setOnClickListener(v -> Utils.openUrlInBrowser(textSelfExProgram.getContext(), url));
				} else {
					textSelfExProgram.setTextColor(FbApplication.getInstance().resolveColor(textColor));
				}
			} else {
				textSelfExProgram.setVisibility(View.GONE);
			}

			ThemeHelper.applyBackground(requirementGroup, R.color.bg_main_light, R.color.bg_main_dark);

			ThemeHelper.applyDividerColors(requirementGroup, R.id.divider,
					R.color.text_secondary_light,
					R.color.divider_dark);
		}
	}

	/**
	 * Animates from the gauge's current progress to the target over 750 ms and calls back at the
	 * end. Without a callback nothing happens; without a gauge the callback runs at once.
	 */
	public static void animateGaugeProgress(GaugeView gaugeView, int targetProgress, FinishCallback callback) {
		if (callback == null) {
			return;
		}
		if (gaugeView == null) {
			callback.onFinish();
			return;
		}
		ValueAnimator valueAnimator = ValueAnimator.ofInt(gaugeView.getProgress(), targetProgress);
		valueAnimator.setDuration(750);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				gaugeView.setProgress((int) animation.getAnimatedValue());
				gaugeView.invalidate();
			}
		});

		valueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				callback.onFinish();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		valueAnimator.start();
	}

	/**
	 * With player data, the reward view shows the player's card; otherwise just the image and
	 * count.
	 */
	public static SbcRewardView createPlayerRewardView(SbcPlayerReward reward, int textColour, int textSize) {
		SbcRewardView rewardView = new SbcRewardView(FbApplication.getAppContext(), null);
		((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColour);
		((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColour);

		if (reward.getPlayerData() != null) {
			rewardView.showPlayerReward(reward.getPlayerData(), reward.getImage(), String.valueOf(reward.getAwardCount()),
					reward.getPlayerData() != null ? reward.getPlayerData().getPlayerName() : "");
		} else {
			rewardView.showReward(reward.getImage(), String.valueOf(reward.getAwardCount()),
					reward.getPlayerData() != null ? reward.getPlayerData().getPlayerName() : "");
		}
		return rewardView;
	}

	/**
	 * Get the current year in London time
	 */
	public static String getLondonYear() {
		TimeZone tzLondon = null;
		try {
			tzLondon = TimeZone.getTimeZone("Europe/London");
		} catch (Exception e) {
			tzLondon = TimeZone.getTimeZone("+01:00");
		}
		Calendar cal = Calendar.getInstance(tzLondon);
		// This pattern uses the default locale, unlike getLondonMonth's fixed Locale.US.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		sdf.setTimeZone(tzLondon);
		return sdf.format(cal.getTime());
	}

	/**
	 * Size of the default display as reported to the app; 0 without a current GlobalActivity.
	 */
	public static final int getScreenHeight() {
		if (GlobalActivity.getInstance() == null) {
			return 0;
		}
		Display display = GlobalActivity.getInstance().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.y;
	}

	/**
	 * Builds the position image URLs for the given game version and loads them as bitmaps
	 */
	private static void loadPositionImages(String position, String playerRating, String gameVersion, String fileName, BitmapListCallback callback) {
		PositionImageConfig positionImageConfig = null;
		if (Utils.parseIntSafe(gameVersion) == 24) {
			positionImageConfig = PreferencesManager.getPositionImageConfig24();
		} else if (Utils.parseIntSafe(gameVersion) == 25) {
			positionImageConfig = PreferencesManager.getPositionImageConfig25();
		}

		if (positionImageConfig != null && positionImageConfig.getPath() != null && positionImageConfig.getStartIndex() != null
				&& positionImageConfig.getEndIndex() != null && position != null && playerRating != null) {

			List<String> positionImageNames = new ArrayList<>();
			int startIndex = Utils.unboxOrMinusOne(positionImageConfig.getStartIndex());
			int endIndex = Utils.unboxOrMinusOne(positionImageConfig.getEndIndex());
			String tempPosition = position;
			// Positions in the tiered list get a tier suffix by rating: 75 and up "_3", 65 to 74
			// "_2", lower "_1". A rating of 70 gives the position plus "_2".
			if (positionImageConfig.getTieredPositions() != null && positionImageConfig.getTieredPositions().contains(position)) {
				//check rating and set code
				int rating = parseIntSafe(playerRating);
				if (rating >= 75) {
					tempPosition = String.format(Locale.ENGLISH, "%s_3", position);
				} else if (rating >= 65) {
					tempPosition = String.format(Locale.ENGLISH, "%s_2", position);
				} else {
					tempPosition = String.format(Locale.ENGLISH, "%s_1", position);
				}
			}

			// One URL per frame index, from startIndex up to but not including endIndex.
			for (int i = startIndex; i < endIndex; ++i) {
				String url = AppSettings.buildPositionImageUrl(tempPosition, gameVersion, i, positionImageConfig.getExtension());
				positionImageNames.add(url);
			}

			loadBitmaps(positionImageNames, fileName, callback);

		} else {
			// Without settings for the year, the callback gets an empty list, which
			// PendingCardUpdate ignores.
			if (callback != null) {
				callback.onBitmapsLoaded(new ArrayList<>(), fileName);
			}
		}
	}

	/**
	 * Null arguments keep the current padding. Start and end padding are read but written back as
	 * left and right.
	 */
	public static void setPaddingOptional(View view, Integer left, Integer top, Integer right, Integer bottom) {
		if (view == null) {
			return;
		}
		ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

		// Get current paddings in px
		int leftPadding = left == null ? view.getPaddingStart() : left;
		int rightPadding = right == null ? view.getPaddingEnd() : right;
		int topPadding = top == null ? view.getPaddingTop() : top;
		int bottomPadding = bottom == null ? view.getPaddingBottom() : bottom;

		view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
	}

	/**
	 * Shows a chemistry preview based on the supplied position.
	 *  @param calculator        A working calculator with initialized squad.
	 * @param diamondsView      A view showing the chemistry diamonds to show a preview
	 * @param position          A position to use when building the preview
	 * @param player            The player to show chem preview for
	 * @param totalChemistry    A view showing the preview chemistry in a textual form
	 * @param increaseTextColor Color to use if there is a chemistry increase
	 * @param decreaseTextColor Color to use if there is no chemistry increase or a decrease
	 */
	public static void updateChemistryPreview(ChemistryCalculator calculator, ChemistryDiamondsView diamondsView,
											  String position, SearchPlayer player, TextView totalChemistry, int increaseTextColor, int decreaseTextColor) {

		if (diamondsView == null) {
			return;
		}
		if (calculator == null || position == null || player == null) {
			// No chem values
			diamondsView.setChemistry(0);
			return;
		}

		// Measures the squad before adding the player, so the calculator must not already hold him
		// at this position.
		int oldTotalChem = calculator.getSquadChemistry2();
		List<String> fullPositionList = player.getFullPositionsList();
		if (fullPositionList == null || !player.getFullPositionsList().contains(position)) {

			// Player is on wrong position, ignoring
			if (totalChemistry != null) {
				totalChemistry.setText(String.format(Locale.ENGLISH, "%d/33 %s", oldTotalChem, ""));
				totalChemistry.setTextColor(FbApplication.getInstance().resolveColor(decreaseTextColor));
			}
			diamondsView.setOffPosition(true);
			return;
		}

		diamondsView.setOffPosition(false);
		String oldPlayerPosition = player.getPosition();
		// Place player to position
		player.setPosition(position);

		calculator.addPlayer(player, position);
		calculator.addSquadPlayer(player);

		int newTotalChem = calculator.getSquadChemistry2();

		diamondsView.setChemistry(calculator.getPlayerChemistry(player));
		int chemDiff = newTotalChem - oldTotalChem;
		String increase = (chemDiff > 0) ? String.format(Locale.ENGLISH, "+%d", chemDiff) : "";
		if (totalChemistry != null) {
			totalChemistry.setText(String.format(Locale.ENGLISH, "%d/33 %s", newTotalChem, increase));
			if (increase.length() > 0) {
				totalChemistry.setTextColor(FbApplication.getInstance().resolveColor(increaseTextColor));
			} else {
				totalChemistry.setTextColor(FbApplication.getInstance().resolveColor(decreaseTextColor));
			}
		}

		// Reset squad values
		calculator.removePlayer(player, position);
		calculator.removeSquadPlayer(player);
		player.setPosition(oldPlayerPosition);
	}

	/**
	 * True when either text contains the other, ignoring case: "Striker" with "strike", and "st"
	 * with "Striker", both match.
	 */
	public static boolean containsIgnoreCase(String text, String word) {
		return text.toLowerCase().contains(word.toLowerCase()) || word.toLowerCase().contains(text.toLowerCase());

	}

	/**
	 * With a player, the view shows his card and passes taps on it to the callback; without one,
	 * only the count is shown.
	 */
	public static SbcRewardViewFc24 createSbcRewardView(SbcPlayerReward playerReward, ObjectCallback playerCallback) {
		SbcRewardViewFc24 sbcRewardView = new SbcRewardViewFc24(FbApplication.getAppContext(), null);
		if (playerReward.getPlayer() != null) {
			sbcRewardView.setPlayerReward(playerReward.getPlayer(), playerReward.getRewardDetails(), String.format(Locale.ENGLISH, "%dx", playerReward.getCount()),
					playerReward.getPlayer() != null ? playerReward.getPlayer().getPlayerName() : "", new ViewUtils3.ItemSelectListener() {
						@Override
						public void onItemSelected(Object item) {
							if (playerCallback != null) playerCallback.onResult(item);
						}
					});
		} else {
			sbcRewardView.setReward(null, String.format(Locale.ENGLISH, "%dx", playerReward.getCount()),
					playerReward.getPlayer() != null ? playerReward.getPlayer().getPlayerName() : "");
		}
		return sbcRewardView;
	}

	/**
	 * Counts back whole days from now in London time and prints yyyy-MM-dd.
	 */
	public static String formatDateDaysAgo(int days) {
		DateTime currentDateTime;
		try {
			currentDateTime = new DateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone("Europe/London")));
		} catch (Exception e) {
			currentDateTime = new DateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone("+01:00")));
		}
		DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
		DateTime nearestPriceDate = currentDateTime.minusDays(days);
		return dateTimeFormatter.print(nearestPriceDate);
	}

	/**
	 * Reads the current activity, unlike getScreenHeight, which reads the GlobalActivity instance.
	 */
	public static final int getScreenWidth() {
		if (GlobalActivity.getCurrentActivity() == null) {
			return 0;
		}
		Display display = GlobalActivity.getCurrentActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}

	/**
	 * Fetches the bitmap through Picasso into a target held in pendingTargets until it answers.
	 * The callback gets the bitmap, or null on failure, on the main thread; for an image already
	 * in memory it can run before into() returns. Null or empty URLs and a null callback start
	 * nothing and never call back.
	 */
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
				bitmapCallback.onBitmap(null);
				Utils.getPendingTargets().remove(this);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}
		};
		pendingTargets.add(target);
		app.core.Logger.log("Request image -> " + url);
		Picasso.get()
				.load(url)
				.into(target);
	}

	/**
	 * Makes the first occurrence of each text a link that opens the URL at the same index. Links
	 * take the given colour without underline. LinkMovementMethod makes them clickable, and the
	 * transparent highlight avoids a coloured flash on tap. Lists of different lengths leave the
	 * text as it is.
	 */
	public static void linkifyTexts(TextView tv, List<String> toLinkify, List<String> tags, int colorResId) {
		if (tv == null || toLinkify == null || tags == null || toLinkify.size() != tags.size()){
			return;
		}
		String text = tv.getText().toString();
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		for (int i = 0; i < toLinkify.size(); i++) {
			if (text.contains(toLinkify.get(i))) {
				int start = text.indexOf(toLinkify.get(i));
				int end = start + toLinkify.get(i).length();
				String tag = tags.get(i);
				ClickableSpan span = new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						Context context = widget.getContext();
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
		tv.setHighlightColor(Color.TRANSPARENT);
	}

	/**
	 * The theme picks between the two backgrounds; the appearance's text colour must parse.
	 */
	public static void applyRareTypeStyle(TextView view, CardItem rareType) {
		if (view == null || rareType == null || rareType.getAppearance() == null) {
			return;
		}
		if (!ThemeHelper.isDefaultTheme() && rareType.getAppearance().getAlternateBackground() != null) {
			// Alternate background with the light primary text color.
			view.setBackgroundDrawable(rareType.getAppearance().getAlternateBackground());
			view.setTextColor(FbApplication.getInstance().getColorCompat(R.color.text_primary_light));
		} else {
			// Default background with the text color of the appearance.
			view.setBackgroundDrawable(rareType.getAppearance().getBackground());
			view.setTextColor(Color.parseColor(rareType.getAppearance().getTextColor()));
		}
	}

	/**
	 * Rebuilds the chips from the last filter to the first, each tagged with its filter item. An
	 * empty list hides the area and removes the clear-all view; otherwise the clear-all view is
	 * added once.
	 */
	public static void populateAddedFilters(ViewGroup addedFiltersContainer, ViewGroup clearContainer, ViewGroup filtersContainer,
											List<FilterItem> filters, ClearFiltersListener filterStyle, ApplyFiltersListener filterListener) {
		filtersContainer.removeAllViews();
		if (filters.size() == 0) {
			addedFiltersContainer.setVisibility(View.GONE);
			clearViews(clearContainer);
			return;
		}
		addedFiltersContainer.setVisibility(View.VISIBLE);
		addClearAllFiltersView(clearContainer, filterStyle);
		for (int i = filters.size() - 1; i >= 0; i--) {
			AddedFilterView filterView = new AddedFilterView(filtersContainer.getContext());
			filterView.setTag(filters.get(i));
			filterView.setFilter(filters.get(i).getName(), filterListener);
			filtersContainer.addView(filterView);
			setMarginsOptional(filterView, 0, 0, FbApplication.getInstance().getDimensionPixelSize(R.dimen.common_margin), 0);
		}
	}

	/**
	 * Two nulls count as equal; one null does not.
	 */
	public static boolean equalsNullSafe(String first, String second) {
		if (first == null && second == null) {
			return true;
		}
		if (first == null || second == null) {
			return false;
		}
		return first.equals(second);
	}

	/**
	 * Non-club names are lower-cased and then capitalised word by word. The entry equal to
	 * selected, ignoring case, is marked.
	 */
	public static List<PlayerFilter> buildPlayerFilters(List<String> strings, int type, String selected, boolean isClub) {
		List<PlayerFilter> filters = new ArrayList<>();
		if (strings != null) {
			for (String s : strings) {
				if (s != null) {
					String displayName = isClub ? s : capitalizeWords(s.toLowerCase(Locale.ENGLISH));
					filters.add(new PlayerFilter(null, null, displayName, type, s, equalsIgnoreCase2(s, selected), true));
				}
			}
		}
		return filters;
	}

	/**
	 * Uses Locale.US; a null date or parse failure gives null.
	 */
	public static Date parseDate(String pattern, String date) {
		if (date == null) {
			return null;
		}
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

		// Example: a date 3600 s ago on a device at UTC+1 gives 0.
		long difference = currentDate.getTime() - date.getTime() - offsetInMillis;
		return Math.round(difference / 1000L);
	}

	/**
	 * Lower-cases in the default locale; two nulls count as equal.
	 */
	public static boolean equalsIgnoreCase2(String firstString, String strString) {
		if (firstString == null && strString == null) {
			return true;
		}
		if (firstString == null || strString == null) {
			return false;
		}
		return firstString.toLowerCase().equals(strString.toLowerCase());
	}

	/**
	 * Same as buildPlayerFilters, but an entry is marked when the selected list holds it exactly.
	 */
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

	/**
	 * Shares cachedRawOffset with formatDateUtc and shifts the timestamp back by it.
	 */
	public static Date toLocalDate(long serverDate) {
		if (cachedRawOffset == 0) {
			Calendar calendar = new GregorianCalendar();
			TimeZone timeZone = calendar.getTimeZone();
			cachedRawOffset = timeZone.getRawOffset();
		}
		return new Date(serverDate - cachedRawOffset);
	}

	/**
	 * Keeps the first length characters and appends the ellipsis string: "Goalkeeper" with 4 gives
	 * "Goal" plus the ellipsis.
	 */
	public static String truncateWithEllipsis(String text, int length) {
		if (text == null) {
			return null;
		}
		if (text.length() > length) {
			return text.substring(0, length) + FbApplication.getInstance().getStringRes(R.string.ellipsis);
		} else {
			return text;
		}
	}

	/**
	 * Loads every URL at once and keeps the results in request order in a fixed-size list; a
	 * failed load leaves null at its index. The callback runs once, when the last answer arrives,
	 * or at once for an empty list. The counter isn't locked; Picasso delivers target callbacks on
	 * the main thread.
	 */
	private static void loadBitmaps(List<String> imageUrls, String player, BitmapListCallback listCallback) {
		List<Bitmap> bitmaps = Arrays.asList(new Bitmap[imageUrls.size()]);
		final int[] remaining = new int[]{imageUrls.size()};
		for (int i = 0; i < imageUrls.size(); i++) {
			final int index = i;
			Utils.loadBitmap(imageUrls.get(i), new BitmapCallback() {
				@Override
				public void onBitmap(Bitmap bitmap) {
					bitmaps.set(index, bitmap);
					remaining[0]--;
					if (remaining[0] == 0 && listCallback != null) {
						listCallback.onBitmapsLoaded(bitmaps, player);
					}
				}
			});
		}
		if (imageUrls.isEmpty() && listCallback != null) {
			listCallback.onBitmapsLoaded(bitmaps, player);
		}
	}

	/**
	 * Sets the alpha of the text views inside the tab at that position, reached through the
	 * TabLayout's internal strip.
	 */
	public static void setTabTextAlpha(TabLayout tabLayout, int position, float alpha) {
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

	/**
	 * Prefixes a bullet character and a space; the text size is in sp.
	 */
	public static View createBulletTextView(String text, int color, int textSize) {
		TextView textView = new TextView(FbApplication.getAppContext());
		textView.setTextColor(color);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		textView.setText(String.format("\u2022 %s", text));
		return textView;
	}

	/**
	 * Absolute number of whole days between the date's midnight and today's, in either direction;
	 * unparseable text gives 0.
	 */
	public static long daysBetween(String dateString, String pattern) {
		Date currentDate = new Date();
		Date date;
		try {
			DateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
			date = formatter.parse(dateString);
		} catch (ParseException ex) {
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

		return Math.abs((cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (24 * 60 * 60 * 1000));
	}

	/**
	 * Today at 00:00:00.000 in the default zone.
	 */
	public static Date getTodayMidnight() {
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

	/**
	 * Like loadBitmap, but the callback also gets the URL, so one callback can serve several
	 * requests.
	 */
	public static void loadBitmapWithUrl(String url, int widthResId, int heightResId, int errorDrawable, BitmapCallback2 callback) {
		if (url == null || url.isEmpty() || callback == null) {
			return;
		}

		Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				callback.accept(bitmap, url);
				Utils.getPendingTargets().remove(this);
			}

			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {
				callback.accept(null, url);
				Utils.getPendingTargets().remove(this);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}
		};
		pendingTargets.add(target);
		app.core.Logger.log("Request image -> " + url);
		Picasso.get().load(url).into(target);
	}

	/**
	 * Sets the one flag each supported item kind has; other items are left alone.
	 */
	private static void setItemFlag(Countable item, boolean flag) {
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

	/**
	 * A manager with a league loads only the league image before drawing. Without a league, the
	 * country image is loaded instead; with neither, the card is drawn at once. Each loaded bitmap
	 * is stored on the manager, and the card is drawn with whatever league and country bitmaps the
	 * manager holds.
	 */
	public static void loadPitchCardImages(CommonPitchCardView pitchCardView, Manager manager, boolean shouldShowInfo) {
		if (pitchCardView == null) {
			return;
		}
		if (manager == null) {
			pitchCardView.setEmpty(true);
			return;
		}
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

	/**
	 * Loads the card art from the manager's own URL, or the URL for its level's rare type, and
	 * then draws with CardImageLoader. The style's rare type comes from the item rarity id, then
	 * the level, then the "Gold" level, with the default rare type last. Its primary, secondary
	 * and tertiary colours must parse.
	 */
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
			CardItem rareType = FbApplication.getInstance().getRareTypeByLevel(manager.getLevel());
			if (rareType == null) {
				return;
			}
			cardUrl = FbApplication.getInstance().getCardImageUrl(rareType.getName());
		}

		if (cardUrl != null) {
			Utils.loadBitmap(cardUrl, new BitmapCallback() {
				@Override
				public void onBitmap(Bitmap bitmap) {
					CardItem rareType;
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
					CardItem.Style cardStyle = rareType.getStyle();

					String playerInfo = Utils.combineText(manager.getFirstName(), manager.getLastName());
					CardViewData cardBitmapParams = new CardViewData(bitmap, Color.parseColor(cardStyle.getPrimaryColor()), Color.parseColor(cardStyle.getSecondaryColor()), Color.parseColor(cardStyle.getTertiaryColor()),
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
		// The sets must match and so must the item counts: "a,b" matches "b,a", but "a,b" doesn't
		// match "a,b,b". Duplicates are only counted, so "a,a,b" matches "a,b,b".
		return checkedFilterSet.containsAll(expectedStrings)
				&& expectedSet.containsAll(checkedFilterList)
				&& checkedFilterList.size() == expectedStrings.size();
	}

	/**
	 * Selects every SelectableItem when ads are inactive and deselects them when ads are active,
	 * redrawing each changed row.
	 */
	public static void updateSelectableItems(ItemAdapter adapter) {
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getItemCount(); i++) {
			if (adapter.getItems().get(i) instanceof SelectableItem) {
				((SelectableItem) adapter.getItems().get(i)).setSelected(!AdsConfig.isActive());
				adapter.notifyItemChanged(i);
			}
		}
	}

	// Starts the activity unless the intent is null.
	public static void safedkActivityStartActivity(Activity activity, Intent intent) {
		// The log line is written on every call, before the null check.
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

	/**
	 * For Gson: a CardItem becomes an object with just these keys, and its other fields are left
	 * out.
	 */
	public static class RareTypeJsonSerializer implements JsonSerializer<CardItem> {
		@Override
		public JsonElement serialize(CardItem src, Type typeOfSrc, JsonSerializationContext context) {
			// Writes nine CardItem fields under snake_case keys, each value serialized through the
			// context.
			JsonObject object = new JsonObject();
			object.add("name", context.serialize(src.getName()));
			object.add("full_name", context.serialize(src.getFullName()));
			object.add("css_class", context.serialize(src.getCssClass()));
			object.add("get", context.serialize(src.getGet()));
			object.add("visibility_in_filters", context.serialize(src.getVisibilityInFilters()));
			object.add("visibility_in_custom_filters", context.serialize(src.getVisibilityInCustomFilters()));
			object.add("is_general", context.serialize(src.getIsGeneral()));
			object.add("appearance", context.serialize(src.getAppearance()));
			object.add("drawable", context.serialize(src.getDrawable()));
			return object;
		}
	}

	/**
	 * The live set, not a copy; loading targets remove themselves through it.
	 */
	public static Set<Target> getPendingTargets() {
		return pendingTargets;
	}

	/**
	 * The start helpers here all go through safedkContextStartActivity or
	 * safedkActivityStartActivity, which skip null intents.
	 */
	public static void startActivitySafely(Context context, Intent intent) {
		safedkContextStartActivity(context, intent);
	}

	public static void startActivityFromContext(Context context, Intent intent) {
		safedkContextStartActivity(context, intent);
	}

	public static void startActivityFromActivity(Activity activity, Intent intent) {
		safedkActivityStartActivity(activity, intent);
	}

	public static boolean openUrl(Context context, String url) {
		return openUrlInBrowser(context, url);
	}

	public static void setViewWidth(View view, int width) {
		setWidth(view, width);
	}

	public static String shortYear(String yearTitle) {
		return getShortYear(yearTitle);
	}

	public static int toIntSafe(String value) {
		return parseIntSafe(value);
	}

	public static int unboxOrMinusOne(Integer value) {
		return toIntOrMinusOne(value);
	}

	/** A plain white rounded background, the fallback when a colour can't be read. */
	public static Drawable createWhiteGradientBackground() {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{Color.WHITE, Color.WHITE});
		drawable.setCornerRadius(dpToPx(100000.0f));
		return drawable;
	}

	public static Drawable createRoundedBorderDrawable(int fillColor, int strokeColor, int strokeWidth, int cornerRadius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setColor(fillColor);
		drawable.setStroke(strokeWidth, strokeColor);
		drawable.setCornerRadius(cornerRadius);
		return drawable;
	}

	/** Whether the rare type has an animation in that year. */
	private static boolean containsInList(String rareType, String year) {
		return isAnimatedCard(rareType, year);
	}

	private static void setGroupText(ViewGroup container, String text) {
		highlightSelectedTab(container, text);
	}

	/** The counterpart of resetTitleAndSelection: the tab's title shows as selected. */
	public static void highlightSelection(View view) {
		if (view == null) {
			return;
		}
		((TextView) view.findViewById(R.id.text_title)).setTextColor(FbApplication.getResourceProvider().getColor(R.color.text_primary_dark));
		view.findViewById(R.id.view_selection).setSelected(true);
	}

	private static String formatPlayerStats(PlayerCard card) {
		return buildStatsText(card);
	}

	private static String getPlayerPrice(PlayerCard card) {
		return card.getPrices() == null ? null : card.getPrices().getPrice();
	}

	private static void bindPlayerItem(View view, PlayerCard card, boolean compact, boolean keepBackground, View.OnClickListener listener) {
		bindPlayerRow(view, card, compact, keepBackground, listener);
	}

	/** The short player name, or the default text when there is no name. */
	private static String choosePrefixedId(String firstName, String lastName, String defaultText) {
		String name = formatPlayerName(firstName, lastName);
		return name == null || name.isEmpty() ? defaultText : name;
	}

	/**
	 * Joins with one space, skipping a null or empty part: "" and "Smith" give "Smith", and two
	 * nulls give "".
	 */
	public static String combineText(String first, String second) {
		if (first == null || first.isEmpty()) {
			return second == null ? "" : second;
		}
		if (second == null || second.isEmpty()) {
			return first;
		}
		return first + " " + second;
	}

	private static String getManagerLabel(Manager manager) {
		return manager.getLevel();
	}

	private static void applyPitchCard(CommonPitchCardView pitchCardView, Manager manager, Bitmap leagueBitmap, Bitmap countryBitmap) {
		showPitchCard(pitchCardView, manager, leagueBitmap, countryBitmap);
	}

	/** Keeps the loaded league art on the manager and shows the manager's card. */
	private static class LeagueBitmapCallback implements BitmapCallback {
		private final Manager manager;
		private final CommonPitchCardView pitchCardView;

		LeagueBitmapCallback(Manager manager, CommonPitchCardView pitchCardView) {
			this.manager = manager;
			this.pitchCardView = pitchCardView;
		}

		@Override
		public void onBitmap(Bitmap bitmap) {
			// The league bitmap is kept on the manager, so a later draw reuses it.
			manager.setLeagueBitmap(bitmap);
			showPitchCard(pitchCardView, manager, manager.getLeagueBitmap(), manager.getCountryBitmap());
		}
	}


	/** The user's settings for the card in the slot, or null. */
	private static CustomCard findCustomCard(String id, CustomCardList customCards) {
		// Looks the slot id up in the custom card map; null when any part is missing.
		if (id == null || customCards == null || customCards.getCards() == null) {
			return null;
		}
		return customCards.getCards().get(id);
	}

	/** The card in the slot, or null. */
	private static PlayerCard findPlayerCard(String id, PlayerCardList playerCards) {
		if (id == null || playerCards == null || playerCards.getCards() == null) {
			return null;
		}
		return playerCards.getCards().get(id);
	}

	/**
	 * Waits for the position animation frames of a card drawn by bindAnimatedCard and plays them
	 * on its view once they are loaded.
	 */
	private static class PendingCardUpdate implements BitmapListCallback {
		/**
		 * Everything drawFullCard needs, captured when the frames were requested.
		 */
		private final PlayerCard card;
		private final GenerationsPitchCardView view;
		private final String year;
		private final CardItem rareType;
		private final SquadContext context;
		private final ChemStyleModel chemStyle;
		private final Integer position;
		private final Integer baseChem;
		private final boolean isToggled;
		private final boolean hideLoyalty;
		private final boolean isUpdatingAllowed;
		private final boolean showExtraElements;
		private final boolean showLoader;

		PendingCardUpdate(PlayerCard card, GenerationsPitchCardView view, String year, CardItem rareType, SquadContext context,
						  ChemStyleModel chemStyle, Integer position, Integer baseChem, boolean isToggled, boolean hideLoyalty,
						  boolean isUpdatingAllowed, boolean showExtraElements, boolean showLoader) {
			this.card = card;
			this.view = view;
			this.year = year;
			this.rareType = rareType;
			this.context = context;
			this.chemStyle = chemStyle;
			this.position = position;
			this.baseChem = baseChem;
			this.isToggled = isToggled;
			this.hideLoyalty = hideLoyalty;
			this.isUpdatingAllowed = isUpdatingAllowed;
			this.showExtraElements = showExtraElements;
			this.showLoader = showLoader;
		}

		@Override
		public void onBitmapsLoaded(List<Bitmap> bitmaps, String listName) {
			// Frames of another card (the view was reused meanwhile) or no frames leave the static
			// card in place.
			if (view == null || bitmaps == null || bitmaps.isEmpty() || !Objects.equals(listName, card.getPlayerId())) {
				return;
			}
			// Frame timing comes from that year's animated-card settings; a null animation keeps
			// the static card.
			CardAnimation animation = createBitmapTask(bitmaps, year);
			if (animation == null) {
				return;
			}
			// The first frame becomes the card art, drawn with caching off before the animation is
			// attached.
			drawFullCard(view, card, context, chemStyle, position, baseChem, isToggled, hideLoyalty, bitmaps.get(0), rareType,
					false, isUpdatingAllowed, showExtraElements);
			view.setCardAnimation(animation);
			view.invalidate();
		}
	}


	/** Filters the user may choose several of are sent as one comma-separated value. */
	private static boolean isGroupedFilter(FilterItem item) {
		return item instanceof GroupedFilter;
	}

	/**
	 * Whether the candidate size is nearer to the target than the best size so far, by the sum of
	 * the width and height differences. A candidate of unknown size is never nearer.
	 */
	private static boolean isNearerToTarget(int targetWidth, int targetHeight, int bestWidth, int bestHeight, Integer width,
											Integer height) {
		if (width == null || height == null) {
			return false;
		}
		// Distance is the sum of absolute differences. A best size of -1, from an unknown size, is
		// far from any positive target: 202 for target 100.
		int best = Math.abs(targetWidth - bestWidth) + Math.abs(targetHeight - bestHeight);
		int candidate = Math.abs(targetWidth - width) + Math.abs(targetHeight - height);
		return candidate < best;
	}


	// -- Helpers the screens call on Utils that ViewUtils3 holds; they run there.

	/** Told when an animation ends (onFinished and the other ViewUtils3 end callbacks). */
	public interface AnimationCallback extends ViewUtils3.AnimationCallback {
	}

	/**
	 * Adapted to ViewUtils3.AnimationCallback by animateHeightWithListener.
	 */
	public interface AnimationEndListener {
		void onEnd();
	}

	/**
	 * Extends ViewUtils3.ItemSelectListener, so it can be passed anywhere that type is expected.
	 */
	public interface OnItemSelectedListener extends ViewUtils3.ItemSelectListener {
		@Override
		void onItemSelected(Object item);
	}

	public interface OnItemClickListener extends ViewUtils3.OnItemClickListener {
	}

	public interface DropdownListener {
		void onSelected(Object item);
	}

	public interface OnBitmapLoadedListener {
		void onBitmapLoaded(Bitmap bitmap);
	}

	public static void animateHeight(final View view, final int from, final int to, long duration, final AnimationCallback callback) {
		ViewUtils3.animateHeight(view, from, to, duration, callback);
	}

	public static void animateHeight(View view, int from, int to, long duration) {
		ViewUtils3.animateHeight(view, from, to, duration);
	}

	public static void animateHeightWithCallback(View view, int from, int to, long duration, AnimationCallback callback) {
		ViewUtils3.animateHeightWithCallback(view, from, to, duration, callback);
	}

	public static void appendColoredText(TextView view, String text, int color) {
		ViewUtils3.appendColoredText(view, text, color);
	}

	public static void applyBackgroundColor(ImageView view, int colorRes) {
		ViewUtils3.applyBackgroundColor(view, colorRes);
	}

	public static void attachScrollListener(RecyclerView recycler, Object presenter) {
		ViewUtils3.attachScrollListener(recycler, presenter);
	}

	/** Tells the comments presenter how far the comments are scrolled, as they scroll. */
	public static void attachScrollListener(NestedScrollView scroll, CommonCommentsPresenter presenter) {
		if (scroll == null || presenter == null) {
			return;
		}
		scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
				(v, scrollX, scrollY, oldScrollX, oldScrollY) -> presenter.onScrolled(scrollY));
	}

	public static void fillDropDownList(LinearLayout layout, List<?> texts, int styleRes, int colorRes, int textSizeSp, OnItemSelectedListener listener) {
		ViewUtils3.fillDropDownList(layout, texts, styleRes, colorRes, textSizeSp, listener);
	}

	public static String formatCount(Object value) {
		return ViewUtils3.formatCount(value);
	}

	public static String formatYear(String year) {
		return ViewUtils3.formatYear(year);
	}

	public static String getYearName(String year) {
		return ViewUtils3.getYearName(year);
	}

	public static void hideAnimated(View popup, AnimationCallback callback) {
		ViewUtils3.hideAnimated(popup, callback);
	}

	public static boolean isEqual(Object a, Object b) {
		return ViewUtils3.isEqual(a, b);
	}

	public static boolean isNewYear(String year) {
		return ViewUtils3.isNewYear(year);
	}

	public static void loadBackground(String url, ImageView view, int widthPx, Bitmap placeholder) {
		ViewUtils3.loadBackground(url, view, widthPx, placeholder);
	}

	public static void loadBackground(CardImage2 image, ImageView view, int widthPx, Bitmap placeholder) {
		ViewUtils3.loadBackground(image, view, widthPx, placeholder);
	}

	public static void loadBackground(ImageView view, String background) {
		ViewUtils3.loadBackground(view, background);
	}

	/** The background image over the colour shown until it loads. */
	public static void loadBackground(ImageView view, String background, int colorRes) {
		// The colour is set as the view's background first, so it shows while the image loads.
		view.setBackgroundColor(FbApplication.getInstance().getColorCompat(colorRes));
		ViewUtils3.loadBackground(view, background);
	}

	public static int parseInt(Object value) {
		return ViewUtils3.parseInt(value);
	}

	public static long parseLong(Object value) {
		return ViewUtils3.parseLong(value);
	}

	public static int parseYear(String year) {
		return ViewUtils3.parseYear(year);
	}

	public static void populateList(LinearLayout layout, List<?> texts, int colorRes, int textSizeRes, ViewUtils3.OnItemClickListener listener) {
		ViewUtils3.populateList(layout, texts, colorRes, textSizeRes, listener);
	}

	public static void populateList(LinearLayout layout, List<?> texts, int colorRes, int textSizeRes, ViewUtils3.ItemSelectListener listener) {
		ViewUtils3.populateList(layout, texts, colorRes, textSizeRes, listener);
	}

	public static void populateList(LinearLayout layout, List<?> texts, int styleRes, int colorRes, int textSizeSp, ViewUtils3.ItemSelectListener listener) {
		ViewUtils3.populateList(layout, texts, styleRes, colorRes, textSizeSp, listener);
	}

	public static void setBackgroundColorRes(ImageView view, int colorRes) {
		ViewUtils3.setBackgroundColorRes(view, colorRes);
	}

	public static void setHeight(View view, int height) {
		ViewUtils3.setHeight(view, height);
	}

	public static void setHeight(View view, Integer height) {
		ViewUtils3.setHeight(view, height);
	}

	public static void setMargins(View view, Integer left, Integer top, Integer right, Integer bottom) {
		ViewUtils3.setMargins(view, left, top, right, bottom);
	}

	public static void setPadding(View view, Integer left, Integer top, Integer right, Integer bottom) {
		ViewUtils3.setPadding(view, left, top, right, bottom);
	}

	public static void setTextBold(TextView view, boolean bold) {
		ViewUtils3.setTextBold(view, bold);
	}

	public static void setViewMargins(View view, Integer left, Integer top, Integer right, Integer bottom) {
		ViewUtils3.setViewMargins(view, left, top, right, bottom);
	}

	public static void setViewPadding(View view, Integer left, Integer top, Integer right, Integer bottom) {
		ViewUtils3.setViewPadding(view, left, top, right, bottom);
	}

	public static void setupPitchCard(GenerationsPitchCardView view, PlayerInformationData data, boolean fullCard, boolean updatingAllowed) {
		ViewUtils3.setupPitchCard(view, data, fullCard, updatingAllowed);
	}

	public static void showAnimated(View popup, AnimationCallback callback) {
		ViewUtils3.showAnimated(popup, callback);
	}

	public static void showAnimated(final ImageView view) {
		ViewUtils3.showAnimated(view);
	}

	public static int toInt(Object value) {
		return ViewUtils3.toInt(value);
	}

	public static int toNumber(Object value) {
		return ViewUtils3.toNumber(value);
	}

	/**
	 * Wraps the listener as a ViewUtils3.AnimationCallback; a null listener is skipped at the end.
	 */
	public static void animateHeightWithListener(View view, int from, int to, long duration, AnimationEndListener listener) {
		ViewUtils3.animateHeight(view, from, to, duration, new ViewUtils3.AnimationCallback() {
			@Override
			public void onFinished() {
				if (listener != null) listener.onEnd();
			}
		});
	}

	/** A drop-down of the texts in the text colour and size resources; the chosen text goes to the listener. */
	public static void fillDropDownList(LinearLayout layout, List<?> texts, int colorRes, int textSizeRes, OnItemSelectedListener listener) {
		// The cast always holds, since OnItemSelectedListener extends
		// ViewUtils3.ItemSelectListener, and it selects the populateList overload for that
		// listener type.
		ViewUtils3.populateList(layout, texts, colorRes, textSizeRes, (ViewUtils3.ItemSelectListener) listener);
	}

	/**
	 * Wraps the listener so the selected item reaches onSelected; a null listener is skipped.
	 */
	public static void fillDropdown(LinearLayout layout, List<?> texts, int styleRes, int colorRes, int textSizeSp, DropdownListener listener) {
		ViewUtils3.fillDropDownList(layout, texts, styleRes, colorRes, textSizeSp, new ViewUtils3.ItemSelectListener() {
			@Override
			public void onItemSelected(Object item) {
				if (listener != null) listener.onSelected(item);
			}
		});
	}

	/**
	 * Wraps the listener in a BitmapCallback. A null listener still starts the load but hears
	 * nothing.
	 */
	public static void loadBitmap(String url, OnBitmapLoadedListener listener) {
		loadBitmap(url, new BitmapCallback() {
			@Override
			public void onBitmap(Bitmap bitmap) {
				if (listener != null) listener.onBitmapLoaded(bitmap);
			}
		});
	}

	/** Marks the text as the chosen one of a group: selected and bold. */
	public static void setSelectedState(TextView view, boolean selected) {
		if (view == null) {
			return;
		}
		view.setSelected(selected);
		setBold(view, selected);
	}

	public static void setImageBackgroundColor(ImageView view, int colorRes) {
		ViewUtils3.setBackgroundColorRes(view, colorRes);
	}

	/**
	 * A new reversed copy; the input list is left unchanged.
	 */
	public static ArrayList<String> reverseStrings(ArrayList<String> list) {
		ArrayList<String> reversed = new ArrayList<>(list);
		java.util.Collections.reverse(reversed);
		return reversed;
	}

	public static ArrayList<Integer> reverseIntegers(ArrayList<Integer> list) {
		ArrayList<Integer> reversed = new ArrayList<>(list);
		java.util.Collections.reverse(reversed);
		return reversed;
	}

	/** Shows the fragment of that class in the container, reusing the one already added. */
	public static androidx.fragment.app.Fragment showFragment(androidx.fragment.app.FragmentManager manager,
			Class<? extends androidx.fragment.app.Fragment> fragmentClass, int containerId) {
		// The class name is the tag, so at most one instance per class is found and reused. A new
		// one is made through the public no-argument constructor and replaces whatever the
		// container holds; a hidden one is shown again. Commits allow state loss, so a change made
		// after the state was saved can be lost on restore.
		androidx.fragment.app.Fragment fragment = manager.findFragmentByTag(fragmentClass.getName());
		if (fragment == null) {
			try {
				fragment = fragmentClass.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("cannot create " + fragmentClass.getName(), e);
			}
			manager.beginTransaction().replace(containerId, fragment, fragmentClass.getName()).commitAllowingStateLoss();
		} else if (fragment.isHidden()) {
			manager.beginTransaction().show(fragment).commitAllowingStateLoss();
		}
		return fragment;
	}

	public static void removeFragment(androidx.fragment.app.FragmentManager manager,
			Class<? extends androidx.fragment.app.Fragment> fragmentClass, int containerId) {
		// Removes the fragment tagged with the class name, if there is one.
		androidx.fragment.app.Fragment fragment = manager.findFragmentByTag(fragmentClass.getName());
		if (fragment != null) {
			manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
		}
	}

	/** The count a requirement text asks for, e.g. 3 for "3"; 0 when it holds no number. */
	public static int parseRequirementCount(String value) {
		return parseIntSafe(value == null ? null : value.replaceAll("[^0-9]", ""));
	}

	/** Chemistry is counted the new way from game year 24. */
	public static boolean isNewChemistryVersion(String version) {
		return parseIntSafe(version) >= 24;
	}

	/** The old consoles (PS4, Xbox One) price their cards apart. */
	public static boolean isLegacyPlatform(String platform) {
		return "PS4".equalsIgnoreCase(platform) || "XB1".equalsIgnoreCase(platform) || "XBOXONE".equalsIgnoreCase(platform);
	}

	/** The squad builder draws no chemistry links from game year 23 on. */
	public static boolean isConnectionsHiddenForYear(String year) {
		return parseIntSafe(year) >= 23;
	}

	public static void highlightTextPart(TextView textView, String part, int color) {
		highlightText(textView, part, color);
	}

	/** The short code of a year title, e.g. "25" for "EA FC 25". */
	public static String getYearCode(String yearTitle) {
		return getShortYear(yearTitle);
	}


	/** Whole days from the date (in the pattern) to now; 0 when it can't be read. */
	public static int getDaysSince(String date, String pattern) {
		if (date == null || pattern == null) {
			return 0;
		}
		try {
			Date parsed = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
			if (parsed == null) {
				return 0;
			}
			// Dates in the future give a negative count. There is no midnight alignment, so 23
			// hours ago still counts as 0.
			return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parsed.getTime());
		} catch (ParseException e) {
			return 0;
		}
	}

	/** The number in the text, or null when it holds none. */
	public static Integer parseInteger(String value) {
		if (value == null) {
			return null;
		}
		try {
			// Surrounding whitespace is trimmed first, so " 42 " gives 42.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static int stringToInt(String value) {
		return parseIntSafe(value);
	}

	public static String toJson(Object value) {
		return new Gson().toJson(value);
	}

	/** The text a JSON string value holds, without its quotes; other JSON is returned as it is. */
	public static String extractString(String json) {
		if (json != null && json.length() >= 2 && json.startsWith("\"") && json.endsWith("\"")) {
			return json.substring(1, json.length() - 1);
		}
		return json;
	}

	public static void setAnimateLayoutChanges(ViewGroup layout, boolean enabled) {
		setLayoutTransitionEnabled(layout, enabled);
	}

	public static void setImageBackground(ImageView view, int colorRes) {
		setBackgroundColorRes(view, colorRes);
	}

	/** Game years before 23 use the old card layouts. */
	public static boolean isOldYear(int year) {
		return year < 23;
	}

	/** Chemistry is shown as diamonds from game year 23 on. */
	public static boolean isDiamondChemistryYear(String year) {
		return parseIntSafe(year) >= 23;
	}

	/** The card info toggle exists from game year 24 on. */
	public static boolean isInfoToggleEnabled(String version) {
		return parseIntSafe(version) >= 24;
	}

	/** No chemistry links are drawn from game year 23 on. */
	public static boolean isConnectionsDisabled(String version) {
		return parseIntSafe(version) >= 23;
	}

	public static void colorizeSubstrings(TextView textView, List<String> parts, int colorRes) {
		if (textView == null || parts == null) {
			return;
		}
		for (String part : parts) {
			ViewUtils3.colorizePart(textView, part, FbApplication.getInstance().getColorCompat(colorRes));
		}
	}

	/** The second bitmap drawn over the first at its top left corner. */
	public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground) {
		return mergeBitmapsWithOffset(background, foreground, 0, 0);
	}

	/** The second bitmap drawn over the first at the offset. */
	public static Bitmap mergeBitmapsWithOffset(Bitmap background, Bitmap foreground, int left, int top) {
		Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(background, 0, 0, null);
		canvas.drawBitmap(foreground, left, top, null);
		return result;
	}

	public static void shareImage(Activity activity, Bitmap bitmap) {
		shareBitmapImage(activity, bitmap, "card.png");
	}

	public static int parseColorString(String color) {
		return parseColorSafe(color);
	}


	/** Draws the rating in the badge colours of its rare type. */
	public static void applyRatingBadge(TextView view, common.RatingBadge badge) {
		if (badge == null) {
			return;
		}
		applyRareTypeStyle(view, badge.getRareType());
	}

	/**
	 * The player's alternative positions as badges beside his card. A badge is a sixth of the
	 * card's width on a full card and an eighth on a small one.
	 */
	public static void bindAlternativePositions(AlternativePositionsView view, SearchPlayer player, ViewGroup cardLayout, boolean fullCard) {
		if (view == null || player == null) {
			return;
		}
		if (cardLayout != null && cardLayout.getWidth() > 0) {
			view.setIconWidth(cardLayout.getWidth() / (fullCard ? 6 : 8));
		}
		view.setPositions(player.getPlayerPosition2(), player.getPlayerPosition3(), player.getPlayerPosition4());
	}

}
