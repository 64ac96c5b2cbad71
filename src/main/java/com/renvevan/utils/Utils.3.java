package com.renvevan.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.Price;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shared.AppSettings;
import shared.ArrayToList;
import shared.CardResources;
import shared.ImageCache;
import shared.Logger2;
import shared.PageScrollCallback;
import shared.PlayerCard;
import shared.RareType;
import shared.RareTypeCategory;
import shared.YearLabelFormats;

public class Utils {
	private static float cmPerInch = 2.54f;
	private static float GRAMS_PER_POUND = 454f;
	private static final Set<Target> pendingTargets = new HashSet<>();

	private static final List<String> ageOptions = ArrayToList.toList(
			new String[]{"25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"});

	public interface ObjectCallback {
		void onResult(Object object);
	}

	/**
	 * Works on a mutable copy, so the input bitmap is left unchanged. SRC_IN keeps each pixel's
	 * alpha and replaces its colour with the given colour.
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

	public static String nullToZeroString(String input) {
		// The literal text "null", in any letter case, is treated like a missing value.
		if (input == null || input.equalsIgnoreCase("null"))
			return "0";
		else
			return input;
	}

	public static String formatFloat(String format, String value) {
		if (value == null) {
			return "";
		}
		try {
			// Uses String.format without a locale, so the decimal separator follows the device
			// locale. Returns an empty string for null or unparsable input.
			return String.format(format, Float.parseFloat(value));
		} catch (NumberFormatException e) {
			return "";
		}
	}

	/**
	 * Returns null when the file is not present in the app cache directory.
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
	 * The view must contain a text_title TextView and a view_selection child.
	 */
	public static void resetTitleAndSelection(View view) {
		if (view == null) {
			return;
		}
		((TextView) view.findViewById(R.id.text_title)).setTextColor(FbApplication.getResourceProvider().getColor(R.color.text_secondary_dark_new));
		view.findViewById(R.id.view_selection).setSelected(false);
	}

	public static void injectImageClickHandler(WebView webView, String jsInterfaceName) {
		// Each img element gets a click handler that passes its src to openImage on the named
		// JavaScript interface. That interface must be registered on the WebView under the same
		// name.
		webView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].onclick=function(){window." + jsInterfaceName + ".openImage(this.src);}}})()");
	}

	/**
	 * Updates the squad in place and returns the same object. Players without a price from the
	 * squad request keep their current price.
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

	public static void setImageTint(AppCompatImageView view, @ColorInt int color) {
		if (view == null) {
			return;
		}

		view.setColorFilter(color);
	}

	private static String base64Encode(String str) {
		try {
			// Base64.DEFAULT wraps lines and ends the output with a newline. Any failure returns
			// null.
			return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
		} catch (Exception e) {
			return null;
		}
	}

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
		// The result spans from the first "<tag" to the end of the first "tag>", including both
		// tokens. Example: for tag p in "a<p>b</p>", the result is "<p>b</p>".
		return html.substring(firstAppearanceOfStart, firstAppearanceOfEnd + endToken.length());
	}

	public static String stripYoutubePrefix(String inputUrl) {
		String youtubeTube = "https://www.youtube.com/watch?v=";
		if (inputUrl == null) {
			return inputUrl;
		}
		// Removes every occurrence of the exact watch prefix. URLs in other forms come back
		// unchanged.
		if (inputUrl.contains(youtubeTube)) {
			return inputUrl.replace(youtubeTube, "");
		}
		return inputUrl;
	}

	public static void openAppSettings() {
		if (GlobalActivity.getInstance() == null) {
			return;
		}
		Context context = GlobalActivity.getInstance();
		Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

		settingsIntent.setData(Uri.parse("package:" + context.getApplicationInfo().packageName));
		startActivityFromContext(GlobalActivity.getInstance(), settingsIntent);
	}

	public static void addScrollDirectionListener(RecyclerView recyclerView, PageScrollCallback callback) {
		// Track the last detected direction while scrolling
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private Boolean pendingDirectionIsDown = null;
			private boolean isScrolling = false;

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// The bars react only when a scroll settles to idle, using the last non-zero dy
				// seen during it. If a scroll produced no dy, isScrolling stays true until a later
				// scroll reports a direction.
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

	public static void updatePitchCard(GenerationsPitchCardView pitchCard, SearchPlayer player) {
		if (player == null) {
			return;
		}
		// Applies the defaults, with every optional flag false.
		updatePitchCardFull(pitchCard, player, false, false, false, false, false, false, false, 975,false);
	}

	public static void applyTabTypeface(
			TabLayout tabLayout,
			int typefaceResId
	) {
		// Expects the TabLayout's first child to be the strip that holds one ViewGroup per tab.
		// Every TextView inside a tab gets the typeface.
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

	public static int feetInchesToCm(int feet, int inches) {
		// Example: 5 ft 11 in is 71 inches, and 71 × 2.54 = 180.34, which rounds to 180 cm.
		return Math.round(((feet * 12) + inches) * cmPerInch);
	}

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
		// Offsets are relative to the full string. Example: for html `<a href="x.png">` and
		// attribute href, the result is x.png. Only the first occurrence is read.
		return html.substring(firstAppearance + searchToken.length(), nextQuotesAfter + firstAppearance + searchToken.length());
	}

	public static int pixelsToDp(int pixels) {
		return Math.round(pixels / GRAMS_PER_POUND);
	}

	public static boolean openUrlInBrowser(Context context, String url) {
		if (context == null || url == null) {
			return false;
		}
		Uri webpage = Uri.parse(url);
		if (webpage == null) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		// NEW_TASK is needed when the context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Starting only after resolveActivity succeeds avoids ActivityNotFoundException when no
		// app handles the URL.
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
			File cachePath = new File(activity.getCacheDir(), "images");
			if (!cachePath.exists()) {
				cachePath.mkdirs(); // don't forget to make the directory
			}
			// The file must sit under cache/images. FileProvider.getUriForFile throws
			// IllegalArgumentException when the path is not covered by the provider's configured
			// paths.
			FileOutputStream stream = new FileOutputStream(cachePath + "/" + fileName);
			try {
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
					.setType("image/jpg")
					.setStream(imageUri)
					.setChooserTitle(FbApplication.getResourceProvider().getString(R.string.share_via))
					.createChooserIntent();
			// Lets the receiving app read the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityFromActivity(activity, intent);

		} catch (IOException e) {
			// Nothing is shared if the image can't be written
		}
	}

	public static void updatePitchCardWithFlags(GenerationsPitchCardView pitchCard, SearchPlayer player,
												boolean showPlus6Five, boolean showPlus6Six) {
		updatePitchCardFull(pitchCard, player, false, false, false, false, showPlus6Five, showPlus6Six, false, 975, false);
	}

	public static void setImageTintSrcIn(ImageView imageView, int color) {
		imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	/**
	 * Buffers are sized from the file length at call time. Any exception during the read returns
	 * null.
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

	public static String[] extractImageSources(String html) {
		List<String> imageList = new ArrayList<>();
		// Group 1 captures the opening quote, if any. Group 2 captures the src value.
		String regex = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(html);
		String spaceRegex = "\\s+";
		while (matcher.find()) {
			// An unquoted src can run into following text, so only its first whitespace-separated
			// token is kept. Quoted values are kept whole.
			if (matcher.group(1) == null || matcher.group(1).trim().length() == 0)
				imageList.add(matcher.group(2).split(spaceRegex)[0]);
			else
				imageList.add(matcher.group(2));
		}

		// Returns null rather than an empty array when no image tag matches.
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
	 * Both dates are cut to local midnight, so time of day is ignored. Returns true for today or
	 * any earlier day, and false when the text does not parse with the given format.
	 */
	public static boolean isDateNotInFuture(String date, String format) {
		Date today = new Date();
		Date date2 = null;
		try {
			date2 = new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
		} catch (ParseException e) {
			return false;
		}
		Calendar calendarNow = Calendar.getInstance();
		calendarNow.setTime(today);
		Calendar calendarDate = Calendar.getInstance();
		calendarDate.setTime(date2);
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

	public static boolean openUrlExternal(String url) {
		Uri webpage = Uri.parse(url);
		if (webpage == null) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// The application context is used here, so NEW_TASK is required. A start failure is
			// caught and reported as false.
			startActivityFromContext(FbApplication.getInstance().getApplicationContext(), intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void shareText(Activity activity, String text) {
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		startActivityFromActivity(activity, Intent.createChooser(sharingIntent, FbApplication.getResourceProvider().getString(R.string.share_via)));
	}

	public static void updatePitchCardWithSpecialFlag(GenerationsPitchCardView pitchCard, SearchPlayer player,
													  boolean showPlus582, boolean showPlus583, boolean isFullCard) {
		updatePitchCardFull(pitchCard, player, false, false, false, false, showPlus582, showPlus583, false, 975, isFullCard);
	}

	static public void animateViewHeight(final View view, final int from, final int to, long duration) {
		// The animator runs over the height change and adds it to the start height. Example: from
		// 100 to 40 animates the value from 0 to -60, giving heights 100 down to 40.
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

	public static void populateTextList(LinearLayout layout, List<String> options, int colorResId, int textsizeResId, ObjectCallback callback) {
		populateClickableTextList(layout, options, colorResId, textsizeResId, false, callback);
	}

	/**
	 * Only the first two space-separated words count. Example: "Lionel Messi" gives "LM", and the
	 * single word "Pele" gives "PE".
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

	public static GradientDrawable.Orientation getGradientOrientation(
			int orientation) {
		// Only 45 maps to a diagonal. Every other value, including 180, gives TOP_BOTTOM.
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

		// The length check above guarantees a two-digit code reaches this parse. Codes 24 and
		// above share one format string, while lower codes get a per-year format.
		int yearValue = parseIntSafe(year);

		if (yearValue >= 24) {
			return String.format(Locale.ENGLISH, FbApplication.getResourceProvider().getString(R.string.ea_fc_year), parseIntSafe(year));
		} else {
			return String.format(Locale.ENGLISH, YearLabelFormats.getFormat(yearValue), yearValue);
		}
	}

	public interface BitmapCallback {
		void onBitmap(@Nullable Bitmap bitmap);
	}

	/**
	 * Fills a pitch card for one player. Year precedence is custom year, then the player's year,
	 * then the current app year. Rare type precedence is custom rare type, then champion, then the
	 * player's rare type with rating. If no rare type resolves, the method returns after the
	 * earlier setters have already been applied, so the card keeps those values but gets no new
	 * image.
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
		Logger2.log("card updating -> small " + player.getPlayerName());
		pitchCard.setFullCard(false);
		String year;
		if (player.getCustomYear() != null) {
			year = player.getCustomYear();
		} else if (player.getYear() != null) {
			year = player.getYear();
		} else {
			year = AppSettings.getCurrentYear();
		}
		Logger2.log("ratetype -> " + player.getCommonName() + " year = " + year + " rt = " + player.getRareType());
		final RareType rareType;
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
		if (rareType.usesDefaultImage()) {
			bindPitchCard(pitchCard, player, isAllChemistry, isBarcaElite, isFitBoxes, isLoading, FbApplication.getResourceProvider().getDefaultCardBitmap(), rareType, showPlus5Card, showPlus6Card);
		} else {
			String imageUrl;
			// The player's own small image is used only when no custom rare type is set. A custom
			// rare type takes its template image from the year and the rare type's image id
			// instead.
			if (player.getSmallCardImage() != null && player.getCustomRareType() == null) {
				imageUrl = player.getSmallCardImage();
			} else {
				imageUrl = AppSettings.getCardImageUrl(year, rareType.getImageId());
			}
			// The cache is checked first so a cached image binds at once, without the loading
			// state or a network request.
			Bitmap showBitmap = ImageCache.getInstance().get(imageUrl);
			if (showBitmap != null) {
				bindPitchCard(pitchCard, player, isAllChemistry, isBarcaElite, isFitBoxes, isLoading, showBitmap, rareType, showPlus5Card, showPlus6Card);
				return;
			}
			if (showProgress) {
				pitchCard.setLoading(true);
			}
			// A successful download is cached under the same URL key used for the lookup above. A
			// null result falls back to the default card bitmap, so the card is always bound.
			loadBitmap(imageUrl, new BitmapCallback() {
				@Override
				public void onBitmap(@Nullable Bitmap bitmap) {
					Bitmap tmp;
					if (bitmap != null) {
						tmp = bitmap;
						ImageCache.getInstance().put(imageUrl, bitmap);
					} else {
						tmp = FbApplication.getResourceProvider().getDefaultCardBitmap();
					}
					Bitmap showBitmap = tmp;
					if (showProgress && pitchCard != null) {
						pitchCard.setLoading(false);
					}
					bindPitchCard(pitchCard, player, isAllChemistry, isBarcaElite, isFitBoxes, isLoading, showBitmap, rareType, showPlus5Card, showPlus6Card);
				}
			});
		}
	}

	public static void animateViewHeightWithListener(final View view, final int from, final int to, long duration,
													 final AnimationEndCallback listener) {
		// Same delta scheme as animateViewHeight. The callback fires on end only, and Android also
		// calls onAnimationEnd after a cancel.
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

	public static void populateClickableTextList(LinearLayout layout, List<String> options, int colorResId, int textSizeResId, boolean hasForeground,
												 ObjectCallback onClickListener) {
		if (layout == null || layout.getContext() == null) {
			return;
		}
		// Existing children are cleared first, so a null or empty list leaves the layout empty.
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
		// Asks the parent to bring the first added item into view. This line is reached only when
		// at least one option was added.
		childToScrollTo.getParent().requestChildFocus(childToScrollTo, childToScrollTo);
	}

	/**
	 * Returns 0 when the card or its total level is null, or when the level does not parse as a
	 * float.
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

	public static void hideKeyboard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Null and unparsable colours both fall back to fully transparent.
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
}
