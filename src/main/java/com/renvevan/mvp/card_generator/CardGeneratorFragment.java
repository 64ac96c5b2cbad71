/*
 * Runs a card editor screen. The user types a player name and picks a year, the presenter searches
 * and calls setPlayer, and updateFilters pushes the filter flags into the
 * GenerationsPitchCardView. updateFilters then posts updateCard, which lays out the card and shows
 * the optional background image and caption. Filter state lives in the boolean fields: click
 * handlers flip them through updateFilterTextColor, and the presenter callbacks
 * onBackgroundSelected, onOverlaySelected and applyCardText set them after a dialog closes.
 * Sharing renders the card offscreen, loads the background if one is chosen, draws the caption
 * into a bitmap, merges the layers and hands the result to Utils.shareImage. onCreateView must
 * bind the views before anything reads these fields, and onDestroyView removes the text watcher
 * and detaches the presenter.
 */
package com.renvevan.mvp.card_generator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import x.AppDefaults;
import app.core.ScreenEvent;
import com.renvevan.EventBus;
import app.core.BaseFragment;
import app.core.FilterFormatter;
import x.ShowKeyboardTask;
import x.TaskScheduler;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import common.CardGeneratorCardListener;
import common.CardGeneratorPresenter;
import common.CardGeneratorView;
import app.core.PreferencesManager;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;
import shared.AppSettings;
import core.YearAppearance;
import x.ThemeUtils;
import x.RtlUtils;

public class CardGeneratorFragment extends BaseFragment implements CardGeneratorView {

	/**
	 * These fields are filled by the generated ViewBinder during ButterKnife.bind in onCreateView
	 * and are null before that call.
	 */
	@Bind(R.id.search_panel_value) EditText valueEditText;
	@Bind(R.id.search_panel_clear) ImageView valueClearButton;
	@Bind(R.id.card_view) GenerationsPitchCardView cardView;
	@Bind(R.id.button_share) Button buttonShare;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.layout_edit) ViewGroup layoutEdit;
	@Bind(R.id.divider_full_card) View dividerFullCard;
	@Bind(R.id.divider_small_card) View dividerSmallCard;
	@Bind(R.id.layout_tabs) ViewGroup layoutTabs;
	@Bind(R.id.layout_card_holder) ViewGroup layoutCardHolder;
	@Bind(R.id.layout_filters) ViewGroup layoutFilters;
	@Bind(R.id.layout_bottom_filters) ViewGroup layoutBottomFilters;
	@Bind(R.id.image_filters_panel_top) ImageView imageFiltersPanelTop;
	@Bind(R.id.image_filter_background) ImageView imageFilterBackground;
	@Bind(R.id.text_filter_background) TextView textFilterBackground;
	@Bind(R.id.text_filter_add_text) TextView textFilterAddText;
	@Bind(R.id.text_bg_top) TextView textBgTop;
	@Bind(R.id.text_bg_bottom) TextView textBgBottom;
	@Bind(R.id.switch_translate_position) Switch switchTranslatePosition;
	@Bind(R.id.switch_translate_stats) Switch switchTranslateStats;
	@Bind(R.id.layout_switch_position) ViewGroup layoutSwitchPosition;
	@Bind(R.id.layout_switch_stats) ViewGroup layoutSwitchStats;
	@Bind(R.id.text_screen_title) TextView textScreenTitle;
	@Bind(R.id.view_toolbar_space) View viewToolbarSpace;
	@Bind(R.id.text_year) TextView textSearchYear;
	@Bind(R.id.layout_year) ViewGroup layoutGlobalSearchYears;
	@Bind(R.id.layout_years_dropdown) ViewGroup layoutYearsDropdown;
	@Bind(R.id.layout_years_dropdown_list) LinearLayout layoutListDropDownList;
	@Bind(R.id.image_year_drop_down) ImageView imageYearDropDown;
	@Bind(R.id.layout_overlay) ViewGroup layoutOverlay;
	@Bind(R.id.image_overlay) ImageView imageOverlay;

	/**
	 * years is filled by initSelectedYear from FilterFormatter.getYears. Its first entry becomes
	 * the default year, so the array must not be empty.
	 */
	private String[] years;
	/**
	 * These are the 15 filter labels that updateFilterStyles resets. Each id must resolve to a
	 * TextView under layoutMain, because that method uses the findViewById result without a null
	 * check.
	 */
	private int[] filterTextIds = new int[] { R.id.text_filter_shine, R.id.text_filter_icon, R.id.text_filter_curved_ovelay,
			R.id.text_filter_black_white, R.id.text_filter_overlay, R.id.text_filter_add_text, R.id.text_filter_background, R.id.text_filter_f_owner,
			R.id.text_filter_play_styles_1, R.id.text_filter_play_styles_2, R.id.text_filter_play_styles_3, R.id.text_filter_play_styles_4,
			R.id.text_alt_position_1, R.id.text_alt_position_2, R.id.text_alt_position_3 };

	private CardGeneratorPresenter presenter = new CardGeneratorPresenter();
	/**
	 * fullCard is true while the full-card tab is active. It chooses the card scale, the offset
	 * percentages, the background URL used for sharing, the overlay file list and the size of the
	 * blank bitmap.
	 */
	private boolean fullCard = true;
	private boolean hasFilterBackground = false;
	private boolean hasFilterAddText = false;
	/**
	 * The caption text, color, font and placement are set together by applyCardText after the
	 * add-text dialog, and they stay null or 0 until then.
	 */
	private String backgroundText;
	// 605 places the text at the top, 432 at the bottom
	private int backgroundTextCode;
	/**
	 * The color is a hex string without the leading '#', which getTextColor prepends.
	 */
	private String backgroundTextColor;
	private int backgroundFontCode;
	private boolean hasFilterBlackWhite = false;
	private boolean hasFilterCurvedOverlay = false;
	private boolean hasFilterIcon = false;
	private boolean hasFilterShine = false;
	private boolean hasFilterOverlay = false;
	/**
	 * Owner-style rendering starts on. selectYear later turns it off for old years and back on for
	 * any other year.
	 */
	private boolean hasFilterFOwner = true;
	/**
	 * The four play-style flags are recomputed from the player in updateFilters and only read by
	 * the label clicks, never flipped by them.
	 */
	private boolean hasPlayStyle1 = true;
	private boolean hasPlayStyle2 = true;
	private boolean hasPlayStyle3 = true;
	private boolean hasPlayStyle4 = true;
	/**
	 * The three alternative-position flags are likewise derived from the player's second, third
	 * and fourth positions in updateFilters.
	 */
	private boolean hasAltPosition1 = false;
	private boolean hasAltPosition2 = false;
	private boolean hasAltPosition3 = false;

	private SearchPlayer player = null;
	private String selectedYear;
	/**
	 * The background name is set by onBackgroundSelected. It is combined with the small-card URL
	 * for the preview and with the URL for the active mode when sharing.
	 */
	private String backgroundName;
	private String overlayName;

	/**
	 * Clearing through resetSearch(true) detaches this watcher, so the empty text does not reach
	 * the presenter.
	 */
	private TextWatcher valueTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Searching starts at three characters. For example, "mes" calls searchPlayers with
			// the selected year, "me" or "m" clears the results, and an empty field only hides the
			// clear button.
			String value = (s == null) ? "" : s.toString();
			valueClearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
			if (value.length() > 2) {
				presenter.searchPlayers(value, selectedYear);
			} else if (value.length() > 0) {
				presenter.clearSearchResults();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * The top card offset is nonzero only when a caption sits at the top (code 605). It pushes the
	 * card down by 4% of the holder height on the full card and 3% on the small card; a 1000 px
	 * holder on the full card gives round(40.0) = 40 px.
	 */
	private int getTopCardOffset() {
		if (!hasFilterAddText || backgroundTextCode != 605) {
			return 0;
		}
		int height = layoutCardHolder.getHeight();
		int offset;
		if (fullCard) {
			offset = Math.round(height * 0.04f);
		} else {
			offset = Math.round(height * 0.03f);
		}
		return offset;
	}

	/**
	 * The top caption margin is 5% of the holder height on the full card and 7% on the small card,
	 * so a 1000 px holder on the small card gives 70 px above textBgTop.
	 */
	private int getTopTextOffset() {
		if (!hasFilterAddText || backgroundTextCode != 605) {
			return 0;
		}
		int height = layoutCardHolder.getHeight();
		int offset;
		if (fullCard) {
			offset = Math.round(height * 0.05f);
		} else {
			offset = Math.round(height * 0.07f);
		}
		return offset;
	}

	/**
	 * This mirrors getTopCardOffset for a bottom caption (code 432). At most one of the two
	 * offsets is nonzero, because backgroundTextCode holds a single value.
	 */
	private int getBottomCardOffset() {
		if (!hasFilterAddText || backgroundTextCode != 432) {
			return 0;
		}
		int height = layoutCardHolder.getHeight();
		int offset;
		if (fullCard) {
			offset = Math.round(height * 0.04f);
		} else {
			offset = Math.round(height * 0.03f);
		}
		return offset;
	}

	/**
	 * The bottom caption margin is 6% of the holder height on the full card and 8% on the small
	 * card; a 1000 px holder on the full card gives 60 px below textBgBottom.
	 */
	private int getBottomTextOffset() {
		if (!hasFilterAddText || backgroundTextCode != 432) {
			return 0;
		}
		int height = layoutCardHolder.getHeight();
		int offset;
		if (fullCard) {
			offset = Math.round(height * 0.06f);
		} else {
			offset = Math.round(height * 0.08f);
		}
		return offset;
	}

	/**
	 * The translation switches are shown only in right-to-left layouts. Each toggle passes its
	 * value to the card view and asks the presenter to redraw.
	 */
	private void setupSwitches() {
		if (RtlUtils.isRtl()) {
			layoutSwitchPosition.setVisibility(View.VISIBLE);
			layoutSwitchStats.setVisibility(View.VISIBLE);
		} else {
			layoutSwitchPosition.setVisibility(View.GONE);
			layoutSwitchStats.setVisibility(View.GONE);
		}
		// setChecked runs before the listener is attached, so restoring the saved value does not
		// trigger a redraw.
		switchTranslatePosition.setChecked(PreferencesManager.getGeneratorTranslatePosition());
		switchTranslatePosition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				cardView.setGeneratorTranslatePosition(isChecked);
				presenter.refreshCard();
			}
		});

		switchTranslateStats.setChecked(PreferencesManager.getGeneratorTranslateStats());
		switchTranslateStats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				cardView.setGeneratorTranslateStats(isChecked);
				presenter.refreshCard();
			}
		});
	}

	/**
	 * The first year from FilterFormatter is shown and is the one sent with searches until
	 * selectYear replaces it.
	 */
	private void initSelectedYear() {
		years = FilterFormatter.getYears();
		selectedYear = years[0];
		textSearchYear.setText(selectedYear);
	}

	/**
	 * This runs posted from onCreateView, so the width is already measured, and it makes the
	 * background preview square by setting the height to that width. Before layout the width would
	 * be 0.
	 */
	private void adjustFilterBackground() {
		int size = imageFilterBackground.getWidth();
		Utils.setViewHeight(imageFilterBackground, size);
	}

	/**
	 * tryUndo returns true when the presenter undid a step, so the caller knows the action was
	 * consumed. It returns false when there is nothing to undo.
	 */
	public boolean tryUndo() {
		if (presenter.canUndo()) {
			presenter.undo();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * updateCard reads measured heights in updateCardLayout and the offset helpers, so it is only
	 * run posted from updateFilters, after layout.
	 */
	private void updateCard() {
		updateCardLayout();
		if (hasFilterBackground || hasFilterAddText) {
			if (hasFilterBackground) {
				// The preview always loads the small-card background URL, while buildCardImagePath
				// chooses between full and small by mode only for the shared image.
				String backgroundLink = AppDefaults.getSmallCardBackgroundsUrl() + backgroundName + ".png";
				Utils.loadImage(backgroundLink, imageFilterBackground);
			} else {
				imageFilterBackground.setImageBitmap(null);
			}
			// A caption is shown only for code 605 (top) or 432 (bottom) with non-null text. Any
			// other code hides both caption views even though hasFilterAddText is on.
			if (hasFilterAddText && backgroundTextCode == 605 && backgroundText != null) {
				textBgTop.setVisibility(View.VISIBLE);
				textBgBottom.setVisibility(View.GONE);
				textBgTop.setText(backgroundText);
				textBgTop.setTextColor(getTextColor(backgroundTextColor));
				textBgTop.setTypeface(getTypeface(backgroundFontCode));
				Utils.setMargins(textBgTop, 0, getTopTextOffset(), 0, 0);
			} else if (hasFilterAddText && backgroundTextCode == 432 && backgroundText != null) {
				textBgTop.setVisibility(View.GONE);
				textBgBottom.setVisibility(View.VISIBLE);
				textBgBottom.setText(backgroundText);
				textBgBottom.setTextColor(getTextColor(backgroundTextColor));
				textBgBottom.setTypeface(getTypeface(backgroundFontCode));
                Utils.setMargins(textBgBottom, 0, 0, 0, getBottomTextOffset());
			} else {
				textBgTop.setVisibility(View.GONE);
				textBgBottom.setVisibility(View.GONE);
			}
		} else {
			imageFilterBackground.setImageBitmap(null);
			textBgTop.setVisibility(View.GONE);
			textBgBottom.setVisibility(View.GONE);
		}
		// The card is bound after the margins and caption are set, with the current player and
		// mode.
		ViewUtils3.bindCard(cardView, player, fullCard);
	}

	/**
	 * The per-year card offset comes from the full or small YearAppearance for the player's year.
	 * It falls back to 0 when there is no player, no year or no settings for that year.
	 */
	private void updateCardLayout() {
		int cardOffset;
		if (player != null && player.getYear() != null) {
			YearAppearance cardSettings;
			if (fullCard) {
				cardSettings = ResourceLoader2.getInstance(FbApplication.getContext().getApplicationContext())
						.getGenerationFullCard(player.getYear());
			} else {
				cardSettings = ResourceLoader2.getInstance(FbApplication.getContext().getApplicationContext())
						.getGenerationSmallCard(player.getYear());
			}
			if (cardSettings != null) {
				cardOffset = cardSettings.getCardOffset();
			} else {
				cardOffset = 0;
			}
		} else {
			cardOffset = 0;
		}
		// share of the holder height taken by the card; smaller when a background or text is shown
		float scale = 0.7f;
		// Without a background or caption, the card takes 90% of the holder on the full tab and
		// 73% on the small tab; with either one, it takes 70% on both tabs.
		if (fullCard) {
			if (!hasFilterBackground && !hasFilterAddText) {
				scale = 0.9f;
			}
		} else if (!hasFilterBackground && !hasFilterAddText) {
			scale = 0.73f;
		}
		// Worked example: for a holder that pxToDp turns into 600 dp, on the full tab with no
		// filters, cardHeight is 540 and verticalMargin is round(30.0) = 30. A cardOffset of 10
		// gives yearOffset = round(10 * 600 / 200) = 30, so cardMargin is 60 dp.
		int cardHeight = Math.round(Utils.pxToDp(layoutCardHolder.getHeight()) * scale);
		int verticalMargin = Math.round((Utils.pxToDp(layoutCardHolder.getHeight()) - cardHeight) / 2.0f);
		int yearOffset = Math.round(cardOffset * Utils.pxToDp(layoutCardHolder.getHeight()) / 200.0f);
		float cardMargin = yearOffset + verticalMargin;
		// The top and bottom margins receive opposite shifts. With a top caption offset of 40 px,
		// the top margin grows by 40 px and the bottom margin shrinks by 40 px, which moves the
		// card down without changing its height.
		Utils.setMargins(layoutCardHolder, 0, Utils.dpToPx(cardMargin) + getTopCardOffset() - getBottomCardOffset(), 0,
				Utils.dpToPx(cardMargin) + getBottomCardOffset() - getTopCardOffset());
		// The overlay layer uses only the centering margin, without the per-year offset, but it
		// gets the same caption shift as the card.
		float overlayMargin = verticalMargin;
		Utils.setMargins(layoutOverlay, 0, Utils.dpToPx(overlayMargin) + getTopCardOffset() - getBottomCardOffset(), 0,
				Utils.dpToPx(overlayMargin) + getBottomCardOffset() - getTopCardOffset());
	}

	/**
	 * The color string is parsed after a '#' is added, so "FF0000" becomes red. A null string, or
	 * any string that Color.parseColor rejects, falls back to the theme's primary text color.
	 */
	private int getTextColor(String colorNumber) {
		int defaultColor;
		if (AppSettings.isDarkMode()) {
			defaultColor = R.color.text_primary_dark;
		} else {
			defaultColor = R.color.text_primary_light;
		}
		int color;
		if (colorNumber != null) {
			try {
				color = Color.parseColor("#" + colorNumber);
			} catch (Exception e) {
				color = FbApplication.getInstance().getColorById(defaultColor);
			}
		} else {
			color = FbApplication.getInstance().getColorById(defaultColor);
		}
		return color;
	}

	/**
	 * The names array and the file array are matched by index, and the first name that equals the
	 * argument wins. A null name or no match returns null, and updateFilters passes that on as "no
	 * overlay bitmap".
	 */
	private Bitmap loadOverlayBitmap(String name) {
		if (name == null) {
			return null;
		}
		String[] names = FbApplication.getInstance().getStringArrayById(R.array.generator_filter_overlays_names);
		String[] files;
		if (fullCard) {
			files = FbApplication.getInstance().getStringArrayById(R.array.generator_filter_overlays_file_names_full_card);
		} else {
			files = FbApplication.getInstance().getStringArrayById(R.array.generator_filter_overlays_file_names_small_card);
		}
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				String fileName = files[i];
				return FbApplication.getInstance().getBitmapByName(fileName);
			}
		}
		return null;
	}

	/**
	 * buildCardImagePath returns null when no background is chosen. Otherwise it picks the
	 * full-card or small-card URL by the current mode.
	 */
	private String buildCardImagePath() {
		if (backgroundName == null) {
			return null;
		}
		if (fullCard) {
			return AppDefaults.getFullCardBackgroundsUrl() + backgroundName + ".png";
		}
		return AppDefaults.getSmallCardBackgroundsUrl() + backgroundName + ".png";
	}

	/**
	 * With null text, the input bitmap comes back unchanged, and it may itself be null. Otherwise
	 * the caption is centered horizontally. For a 1080 px bitmap with shareCard's 0.08 and 0.17,
	 * the text size is 86.4 px, and the baseline sits 183.6 px from the top for code 605 or at
	 * 896.4 px for any other code.
	 */
	private Bitmap drawBackgroundText(Bitmap bitmap, String text, int type, int color, float sizePercent, float bottomPercent, int font) {
		if (text == null) {
			return bitmap;
		}
		if (bitmap == null) {
			bitmap = createBlankBitmap();
		}
		Paint textPaint = new Paint();
		textPaint.setTypeface(ResourceLoader2.getInstance(FbApplication.getContext()).getTypeface(R.font.barlow_condensed_bold));
		textPaint.setAntiAlias(true);
		textPaint.setColor(color);
		textPaint.setTextSize(bitmap.getWidth() * sizePercent);
		// The face set last wins, so the drawn caption uses the font picked from
		// backgroundFontCode, the same font as the on-screen caption.
		textPaint.setTypeface(getTypeface(backgroundFontCode));

		Rect textBounds = measureText(text, textPaint);
		float x = (bitmap.getWidth() - textBounds.width()) / 2f;
		float y;
		if (type == 605) {
			y = bitmap.getHeight() * bottomPercent;
		} else {
			y = bitmap.getHeight() - bitmap.getHeight() * bottomPercent;
		}
		// Canvas can only draw into a mutable bitmap, so an immutable input is copied first, and
		// that copy is what gets drawn on and returned.
		if (!bitmap.isMutable()) {
			bitmap = bitmap.copy(bitmap.getConfig(), true);
		}
		Canvas canvas = new Canvas(bitmap);
		canvas.drawText(text, x, y, textPaint);
		return bitmap;
	}

	protected Rect measureText(String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}

	/**
	 * The blank canvas is a 1610 px square on the full tab and a 1080 px square on the small tab.
	 * A freshly created ARGB_8888 bitmap is fully transparent.
	 */
	private Bitmap createBlankBitmap() {
		int size;
		if (fullCard) {
			size = 1610;
		} else {
			size = 1080;
		}
		Bitmap blankBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(blankBitmap);
		Paint paint = new Paint();
		paint.setAlpha(255);
		canvas.drawBitmap(blankBitmap, 0, 0, paint);
		return blankBitmap;
	}

	/**
	 * updateAddTextFilterStyle only restyles the add-text label and triggers a redraw. Callers set
	 * hasFilterAddText themselves before calling it.
	 */
	private void updateAddTextFilterStyle(boolean selected) {
		int defaultColor;
		if (AppSettings.isDarkMode()) {
			defaultColor = R.color.text_primary_dark;
		} else {
			defaultColor = R.color.text_primary_light;
		}
		if (selected) {
			textFilterAddText.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_ok));
			textFilterAddText.setTypeface(null, Typeface.BOLD);
		} else {
			textFilterAddText.setTextColor(FbApplication.getInstance().getColorById(defaultColor));
			textFilterAddText.setTypeface(null, Typeface.NORMAL);
		}
		presenter.refreshCard();
	}

	/**
	 * updateBackgroundFilterStyle is the same pattern for the background label, and callers set
	 * hasFilterBackground first.
	 */
	private void updateBackgroundFilterStyle(boolean selected) {
		int defaultColor;
		if (AppSettings.isDarkMode()) {
			defaultColor = R.color.text_primary_dark;
		} else {
			defaultColor = R.color.text_primary_light;
		}
		if (selected) {
			textFilterBackground.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_ok));
			textFilterBackground.setTypeface(null, Typeface.BOLD);
		} else {
			textFilterBackground.setTextColor(FbApplication.getInstance().getColorById(defaultColor));
			textFilterBackground.setTypeface(null, Typeface.NORMAL);
		}
		presenter.refreshCard();
	}

	/**
	 * updateFilterStyles runs from applyTheme. It first resets all 15 labels to the theme style,
	 * then highlights only the eight toggle filters whose flags are on. The play-style and
	 * alt-position labels keep the default style until updateFilters restyles them.
	 */
	private void updateFilterStyles() {
		int defaultColor;
		if (AppSettings.isDarkMode()) {
			defaultColor = R.color.text_primary_dark;
		} else {
			defaultColor = R.color.text_primary_light;
		}
		for (int id : filterTextIds) {
			ThemeUtils.setBackgroundDrawable(layoutMain, id, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
			TextView filterTextView = layoutMain.findViewById(id);
			filterTextView.setTextColor(FbApplication.getInstance().getColorById(defaultColor));
			filterTextView.setTypeface(null, Typeface.NORMAL);
		}

		ArrayList<Integer> selectedFilters = new ArrayList<>();
		if (hasFilterBlackWhite) {
			selectedFilters.add(R.id.text_filter_black_white);
		}
		if (hasFilterIcon) {
			selectedFilters.add(R.id.text_filter_icon);
		}
		if (hasFilterCurvedOverlay) {
			selectedFilters.add(R.id.text_filter_curved_ovelay);
		}
		if (hasFilterShine) {
			selectedFilters.add(R.id.text_filter_shine);
		}
		if (hasFilterAddText) {
			selectedFilters.add(R.id.text_filter_add_text);
		}
		if (hasFilterBackground) {
			selectedFilters.add(R.id.text_filter_background);
		}
		if (hasFilterOverlay) {
			selectedFilters.add(R.id.text_filter_overlay);
		}
		if (hasFilterFOwner) {
			selectedFilters.add(R.id.text_filter_f_owner);
		}

		for (int id : selectedFilters) {
			TextView filterTextView = layoutMain.findViewById(id);
			if (filterTextView != null) {
				filterTextView.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_ok));
				filterTextView.setTypeface(null, Typeface.BOLD);
			}
		}
	}

	/**
	 * The watcher is detached while the text is cleared, so no search or result clearing fires,
	 * and then the presenter is told about the clear.
	 */
	@OnClick(R.id.search_panel_clear) public void onClear() {
		resetSearch(true);
		presenter.onSearchCleared();
	}

	/**
	 * The visible divider marks the active tab. updateFilters reloads the overlay file for the new
	 * mode and reschedules layout before the presenter hears of the change.
	 */
	@OnClick(R.id.layout_full_card) public void onFullCard() {
		dividerFullCard.setVisibility(View.VISIBLE);
		dividerSmallCard.setVisibility(View.GONE);
		fullCard = true;
		updateFilters();
		presenter.onCardModeChanged();
	}

	@OnClick(R.id.layout_small_card) public void onSmallCard() {
		dividerFullCard.setVisibility(View.GONE);
		dividerSmallCard.setVisibility(View.VISIBLE);
		fullCard = false;
		updateFilters();
		presenter.onCardModeChanged();
	}

	/**
	 * The tap toggles the filter sheet: a collapsed sheet expands, and any other state collapses.
	 * BottomSheetBehavior.from requires layoutBottomFilters to carry a bottom sheet behavior in
	 * its CoordinatorLayout.
	 */
	@OnClick(R.id.text_filters) public void onTextFilters() {
		BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutBottomFilters);
		if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		} else {
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	/**
	 * When the background filter is off, the tap only opens the dialog, and the flag turns on
	 * later in onBackgroundSelected. When it is on, the tap turns it off at once.
	 */
	@OnClick(R.id.text_filter_background) public void onFilterBackground() {
		if (!hasFilterBackground) {
			presenter.showBackgroundDialog();
		} else {
			hasFilterBackground = false;
			presenter.clearBackground();
			updateBackgroundFilterStyle(false);
		}
	}

	@OnClick(R.id.text_filter_black_white) public void onFilterBlackWhite() {
		updateFilterTextColor(R.id.text_filter_black_white);
		presenter.refreshCard();
	}

	/**
	 * Contrast and brightness are set on every tap, whether this tap turns the icon filter on or
	 * off.
	 */
	@OnClick(R.id.text_filter_icon) public void onFilterIcon() {
		updateFilterTextColor(R.id.text_filter_icon);
		cardView.setContrast(1.4f);
		cardView.setBrightness(0.0f);
		presenter.refreshCard();
	}

	/**
	 * When the overlay is off, the tap only opens the dialog, and onOverlaySelected flips the flag
	 * once a choice comes back. When it is on, the tap clears the overlay and flips the flag off.
	 */
	@OnClick(R.id.text_filter_overlay) public void onFilterOverlay() {
		if (!hasFilterOverlay) {
			presenter.showOverlayDialog();
		} else {
			presenter.clearOverlay();
			updateFilterTextColor(R.id.text_filter_overlay);
			presenter.refreshCard();
		}
	}

	/**
	 * Curved overlay and shine exclude each other. Turning curved on while shine is on calls
	 * onFilterShine, which flips shine off; its own check then sees curved and shine not both on
	 * and stops without recursing further.
	 */
	@OnClick(R.id.text_filter_curved_ovelay) public void onFilterCurvedOverlay() {
		updateFilterTextColor(R.id.text_filter_curved_ovelay);
		if (hasFilterCurvedOverlay && hasFilterShine) {
			onFilterShine();
		}
		presenter.refreshCard();
	}

	/**
	 * This mirrors onFilterCurvedOverlay: turning shine on while curved is on flips curved off.
	 */
	@OnClick(R.id.text_filter_shine) public void onFilterShine() {
		updateFilterTextColor(R.id.text_filter_shine);
		if (hasFilterCurvedOverlay && hasFilterShine) {
			onFilterCurvedOverlay();
		}
		presenter.refreshCard();
	}

	@OnClick(R.id.text_filter_f_owner) public void onFilterFOwner() {
		updateFilterTextColor(R.id.text_filter_f_owner);
		presenter.refreshCard();
	}

	/**
	 * The caption turns on only through applyCardText after the dialog. Tapping while it is on
	 * removes it without clearing the stored text.
	 */
	@OnClick(R.id.text_filter_add_text) public void onFilterAddText() {
		if (!hasFilterAddText) {
			presenter.showAddTextDialog();
		} else {
			hasFilterAddText = false;
			updateAddTextFilterStyle(false);
		}
	}

	/**
	 * Each play-style label passes its fixed index, 0 to 3, before opening the shared dialog.
	 */
	@OnClick(R.id.text_filter_play_styles_1) public void onPlayStyles1() {
		presenter.setPlayStyleIndex(0);
		presenter.showPlayStylesDialog();
	}

	@OnClick(R.id.text_filter_play_styles_2) public void onPlayStyles2() {
		presenter.setPlayStyleIndex(1);
		presenter.showPlayStylesDialog();
	}

	@OnClick(R.id.text_filter_play_styles_3) public void onPlayStyles3() {
		presenter.setPlayStyleIndex(2);
		presenter.showPlayStylesDialog();
	}

	@OnClick(R.id.text_filter_play_styles_4) public void onPlayStyles4() {
		presenter.setPlayStyleIndex(3);
		presenter.showPlayStylesDialog();
	}

	/**
	 * Label 1 maps to the player's second position, label 2 to the third and label 3 to the
	 * fourth. These handlers rely on setPlayer having run.
	 */
	@OnClick(R.id.text_alt_position_1) public void onAltPosition1() {
		presenter.selectAltPosition1(player.getPlayerPosition2());
	}

	@OnClick(R.id.text_alt_position_2) public void onAltPosition2() {
		presenter.selectAltPosition2(player.getPlayerPosition3());
	}

	@OnClick(R.id.text_alt_position_3) public void onAltPosition3() {
		presenter.selectAltPosition3(player.getPlayerPosition4());
	}

	/**
	 * The render arrives through a callback, so the fragment may be detached by then. That is why
	 * both the bitmap and getActivity are checked again inside it.
	 */
	@OnClick(R.id.button_share) public void onShare() {
		if (cardView == null) {
			return;
		}
		cardView.renderOffscreen(new GenerationsPitchCardView.RenderListener() {
			@Override
			public void onRendered(Bitmap bitmap) {
				if (bitmap == null || getActivity() == null) {
					return;
				}
				if (hasFilterBackground) {
					String backgroundImageLink = buildCardImagePath();
					Utils.loadBitmap(backgroundImageLink, new Utils.OnBitmapLoadedListener() {
						@Override
						public void onBitmapLoaded(Bitmap backgroundBitmap) {
							shareCard(backgroundBitmap, bitmap);
							updateFilters();
						}
					});
				} else {
					shareCard(null, bitmap);
					updateFilters();
				}
			}
		});
	}

	/**
	 * shareCard has three cases. With a caption, the caption is drawn onto the background, or onto
	 * a blank square when there is none, and the card is merged at an offset. Without a caption
	 * but with a background, the two are merged plainly. Without either, the card alone is shared.
	 */
	private void shareCard(Bitmap backgroundBitmap, Bitmap pitchBitmap) {
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity == null) {
			return;
		}
		if (hasFilterAddText) {
			Bitmap bitmapWithText = drawBackgroundText(backgroundBitmap, backgroundText, backgroundTextCode, getTextColor(backgroundTextColor), 0.08f, 0.17f,
					backgroundFontCode);
			float bottomMargin;
			// The offset is 5% of the caption bitmap height, positive for a top caption and
			// negative otherwise; a 1080 px bitmap gives 54 or -54.
			if (backgroundTextCode == 605) {
				bottomMargin = 0.05f;
			} else {
				bottomMargin = -0.05f;
			}
			Bitmap fullBitmap = Utils.mergeBitmapsWithOffset(bitmapWithText, pitchBitmap, 0, Math.round(bitmapWithText.getHeight() * bottomMargin));
			Utils.shareImage(fragmentActivity, fullBitmap);
		} else if (backgroundBitmap != null) {
			Bitmap fullBitmap = Utils.mergeBitmaps(backgroundBitmap, pitchBitmap);
			Utils.shareImage(fragmentActivity, fullBitmap);
		} else {
			Utils.shareImage(fragmentActivity, pitchBitmap);
		}
	}

	/**
	 * updateFilterTextColor flips the flag for the eight toggle filters and only reads the flag
	 * for the play-style and alt-position labels. An id outside the switch leaves selected false,
	 * so its label is drawn in the default style.
	 */
	private void updateFilterTextColor(int id) {
		boolean selected = false;
		switch (id) {
		case R.id.text_filter_background:
			hasFilterBackground = !hasFilterBackground;
			selected = hasFilterBackground;
			break;
		case R.id.text_filter_add_text:
			hasFilterAddText = !hasFilterAddText;
			selected = hasFilterAddText;
			break;
		case R.id.text_filter_black_white:
			hasFilterBlackWhite = !hasFilterBlackWhite;
			selected = hasFilterBlackWhite;
			break;
		case R.id.text_filter_icon:
			hasFilterIcon = !hasFilterIcon;
			selected = hasFilterIcon;
			break;
		case R.id.text_filter_curved_ovelay:
			hasFilterCurvedOverlay = !hasFilterCurvedOverlay;
			selected = hasFilterCurvedOverlay;
			break;
		case R.id.text_filter_shine:
			hasFilterShine = !hasFilterShine;
			selected = hasFilterShine;
			break;
		case R.id.text_filter_overlay:
			hasFilterOverlay = !hasFilterOverlay;
			selected = hasFilterOverlay;
			break;
		case R.id.text_filter_f_owner:
			hasFilterFOwner = !hasFilterFOwner;
			selected = hasFilterFOwner;
			break;
		case R.id.text_filter_play_styles_1:
			selected = hasPlayStyle1;
			break;
		case R.id.text_filter_play_styles_2:
			selected = hasPlayStyle2;
			break;
		case R.id.text_filter_play_styles_3:
			selected = hasPlayStyle3;
			break;
		case R.id.text_filter_play_styles_4:
			selected = hasPlayStyle4;
			break;
		case R.id.text_alt_position_1:
			selected = hasAltPosition1;
			break;
		case R.id.text_alt_position_2:
			selected = hasAltPosition2;
			break;
		case R.id.text_alt_position_3:
			selected = hasAltPosition3;
			break;
		}
		TextView filterTextView = layoutMain.findViewById(id);
		// The flag has already been flipped when the view is missing, so the state changes even
		// though no label is restyled.
		if (filterTextView == null) {
			return;
		}
		int defaultColor;
		if (AppSettings.isDarkMode()) {
			defaultColor = R.color.text_primary_dark;
		} else {
			defaultColor = R.color.text_primary_light;
		}
		if (selected) {
			filterTextView.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_ok));
			filterTextView.setTypeface(null, Typeface.BOLD);
		} else {
			filterTextView.setTextColor(FbApplication.getInstance().getColorById(defaultColor));
			filterTextView.setTypeface(null, Typeface.NORMAL);
		}
	}

	/**
	 * Font code 861 selects the regular face. Every other code, including 849, 741 and 0, falls
	 * through to bold.
	 */
	private Typeface getTypeface(int fontCode) {
		switch (fontCode) {
		case 861:
			return FbApplication.getInstance().getFontById(R.font.barlow_condensed_regular);
		case 849:
		case 741:
		default:
			return FbApplication.getInstance().getFontById(R.font.barlow_condensed_bold);
		}
	}

	/**
	 * With true, the watcher is detached so the empty text triggers nothing. With false, the
	 * watcher sees an empty string, which only hides the clear button, because neither search
	 * branch runs for length 0.
	 */
	public void resetSearch(boolean allLeagues) {
		valueClearButton.setVisibility(View.GONE);
		if (allLeagues) {
			valueEditText.removeTextChangedListener(valueTextWatcher);
			valueEditText.setText(null);
			valueEditText.addTextChangedListener(valueTextWatcher);
		} else {
			valueEditText.setText(null);
		}
	}

	@OnClick(R.id.text_year) public void onTextYear() {
		onYearClick();
	}

	@OnClick(R.id.image_year_drop_down) public void onImageYear() {
		onYearClick();
	}

	/**
	 * The dropdown's visibility is the only open or closed state, so the text and the arrow taps
	 * stay in step.
	 */
	private void onYearClick() {
		if (layoutYearsDropdown.getVisibility() == View.GONE) {
			showYearDropDown(Arrays.asList(years));
		} else {
			hideYearDropDown();
		}
	}

	/**
	 * Picking the year that is already selected does nothing, so the filter flag is not flipped a
	 * second time.
	 */
	private void selectYear(String year) {
		if (selectedYear != null && selectedYear.equals(year)) {
			return;
		}

		boolean revert = false;
		if (Utils.isOldYear(Utils.parseYear(year))) {
			revert = true;
		}
		// updateFilterTextColor flips the flag, so the opposite of the wanted value is stored first.
		if (revert) {
			hasFilterFOwner = true;
		} else {
			hasFilterFOwner = false;
		}
		// After the flip, an old year ends with owner style off and any other year ends with it
		// on, and the label is restyled to match.
		updateFilterTextColor(R.id.text_filter_f_owner);

		selectedYear = year;
		textSearchYear.setText(year);
		presenter.hideKeyboard(valueEditText);
		valueEditText.requestFocus();
		// A query already longer than two characters is searched again right away with the new
		// year.
		if (valueEditText.getText().toString().length() > 2) {
			presenter.searchPlayers(valueEditText.getText().toString(), selectedYear);
		}
	}

	public void hideYearDropDown() {
		imageYearDropDown.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_arrow_down_black));
		layoutYearsDropdown.setVisibility(View.GONE);
	}

	/**
	 * The list is rebuilt on every open. A selected String item changes the year before the
	 * dropdown closes, and any other item only closes it.
	 */
	public void showYearDropDown(List<String> years) {
		imageYearDropDown.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_arrow_up_black));
		layoutYearsDropdown.setVisibility(View.VISIBLE);
		int colorResId;
		if (AppSettings.isDarkMode()) {
			colorResId = R.color.text_primary_dark;
		} else {
			colorResId = R.color.text_primary_light;
		}
		Utils.fillDropDownList(layoutListDropDownList, years, colorResId, R.dimen.txt_14sp, new Utils.OnItemSelectedListener() {
			@Override
			public void onItemSelected(Object object) {
				if (object instanceof String) {
					selectYear((String) object);
				}
				hideYearDropDown();
			}
		});
	}

	@Override
	public boolean isFullCardMode() {
		return fullCard;
	}

	/**
	 * updateFilters does nothing until a player is set. It derives the per-player flags, pushes
	 * every flag into the card view and redraws the card.
	 */
	@Override
	public void updateFilters() {
		if (player == null) {
			return;
		}
		// A play style counts as present when it is non-null and does not contain the localized
		// "no style" text.
		hasPlayStyle1 = player.getPlayStyle1() != null && !player.getPlayStyle1().contains(FbApplication.getInstance().getStringById(R.string.filter_play_style_no_style));
		hasPlayStyle2 = player.getPlayStyle2() != null && !player.getPlayStyle2().contains(FbApplication.getInstance().getStringById(R.string.filter_play_style_no_style));
		hasPlayStyle3 = player.getPlayStyle3() != null && !player.getPlayStyle3().contains(FbApplication.getInstance().getStringById(R.string.filter_play_style_no_style));
		hasPlayStyle4 = player.getPlayStyle4() != null && !player.getPlayStyle4().contains(FbApplication.getInstance().getStringById(R.string.filter_play_style_no_style));
		updateFilterTextColor(R.id.text_filter_play_styles_1);
		updateFilterTextColor(R.id.text_filter_play_styles_2);
		updateFilterTextColor(R.id.text_filter_play_styles_3);
		updateFilterTextColor(R.id.text_filter_play_styles_4);

		// An alternative position counts as present when its string is non-null and non-empty.
		hasAltPosition1 = player.getPlayerPosition2() != null && player.getPlayerPosition2().length() > 0;
		hasAltPosition2 = player.getPlayerPosition3() != null && player.getPlayerPosition3().length() > 0;
		hasAltPosition3 = player.getPlayerPosition4() != null && player.getPlayerPosition4().length() > 0;
		updateFilterTextColor(R.id.text_alt_position_1);
		updateFilterTextColor(R.id.text_alt_position_2);
		updateFilterTextColor(R.id.text_alt_position_3);

		cardView.setGeneratorMode(true);
		cardView.setListener(new CardGeneratorCardListener(presenter));
		cardView.setFOwner(hasFilterFOwner);
		cardView.setHasFilterBlackWhite(hasFilterBlackWhite);
		cardView.setHasFilterIcon(hasFilterIcon);
		cardView.setHasFilterCurvedOverlay(hasFilterCurvedOverlay);
		cardView.setHasFilterShine(hasFilterShine);
		cardView.setHasFilterOverlay(hasFilterOverlay);
		// The same overlay bitmap lookup feeds both the card view and the separate overlay image
		// layer.
		if (hasFilterOverlay) {
			cardView.setFilterOverlayBitmap(loadOverlayBitmap(overlayName));
			imageOverlay.setImageBitmap(loadOverlayBitmap(overlayName));
		} else {
			cardView.setFilterOverlayBitmap(null);
			imageOverlay.setImageBitmap(null);
		}

		cardView.update();

		layoutTabs.setVisibility(View.VISIBLE);
		buttonShare.setVisibility(View.VISIBLE);
		cardView.setVisibility(View.VISIBLE);
		layoutBottomFilters.setVisibility(View.VISIBLE);
		// updateCard is posted so that it runs after the pending layout pass, when
		// layoutCardHolder has its measured height.
		layoutMain.post(this:: updateCard);
	}

	@Override
	public void onBackgroundSelected(String backgroundName) {
		hasFilterBackground = true;
		this.backgroundName = backgroundName;
		updateBackgroundFilterStyle(true);
	}

	@Override
	public void onOverlaySelected(String overlayName) {
		this.overlayName = overlayName;
		updateFilterTextColor(R.id.text_filter_overlay);
		updateFilters();
	}

	@Override
	public void onYearDropDownClosed() {
		hideYearDropDown();
	}

	@Override
	public boolean canShowFilters() {
		return true;
	}

	@Override
	public SearchPlayer getPlayer() {
		return player;
	}

	@Override
	public void setPlayer(SearchPlayer player) {
		this.player = player;
	}

	@Override
	public String getScreenName() {
		return "Card Generator";
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	/**
	 * The page name reported for tracking is the same localized title shown on screen.
	 */
	@Override
	public String getPageName() {
		return getScreenTitle();
	}

	@Override
	public String getScreenTitle() {
		return FbApplication.getInstance().getStringById(R.string.drawer_card_generator);
	}

    @Override
    public void applyTheme() {
        ThemeUtils.setBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setViewBackgroundColor(layoutMain, R.id.layout_edit, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setEditTextColor(layoutMain, R.id.search_panel_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setHintColor(layoutMain, R.id.search_panel_value, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.setImageTint(layoutMain, R.id.search_panel_clear, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setViewBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.text_full_card, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.text_small_card, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils.setViewBackgroundColor(layoutMain, R.id.divider_full_card, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils.setViewBackgroundColor(layoutMain, R.id.divider_small_card, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.text_switch_position, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.text_switch_stats, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setCardBackgroundColor(layoutMain, R.id.card_filters, R.color.card_main_bg_light, R.color.card_main_bg_dark);
        ThemeUtils.setViewBackgroundColor(layoutMain, R.id.line_drawer, R.color.drawer_new, R.color.builder_filters_title_dark);
        ThemeUtils.setImageTint(layoutMain, R.id.image_wand, R.color.drawer_new, R.color.builder_filters_title_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.text_filters, R.color.drawer_new, R.color.builder_filters_title_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(layoutMain, R.id.text_year, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setBackgroundDrawable(layoutMain, R.id.layout_years_dropdown, R.drawable.popup_frame_bg_solid_light, R.drawable.popup_frame_bg_solid_dark);
        if (AppSettings.isDarkMode()) {
            imageFiltersPanelTop.setImageBitmap(FbApplication.getInstance().getBitmapByName("drawer_shape_dark"));
        } else {
            imageFiltersPanelTop.setImageBitmap(FbApplication.getInstance().getBitmapByName("drawer_shape_light"));
        }

        updateFilterStyles();
    }

    @Override
	public void focusSearchField() {
		// The keyboard is shown on a one-second delay through TaskScheduler rather than right
		// away.
		TaskScheduler.runDelayed(new ShowKeyboardTask(valueEditText), 1000);
	}

	@Override
	public void applyCardText(int bgCode, int bgFont, String bgText, String bgColor) {
		hasFilterAddText = true;
		updateAddTextFilterStyle(true);
		backgroundText = bgText;
		backgroundTextColor = bgColor;
		backgroundFontCode = bgFont;
		backgroundTextCode = bgCode;
	}

	@Override
	public CardGeneratorPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A ScreenEvent with this screen's name is posted on every fragment creation.
		EventBus.post(new ScreenEvent(getScreenName()));
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.screen_card_generator, container, false);
		ButterKnife.bind(this, view);
		initSelectedYear();
		cardView.setGeneratorTranslatePosition(PreferencesManager.getGeneratorTranslatePosition());
		cardView.setGeneratorTranslateStats(PreferencesManager.getGeneratorTranslateStats());
        presenter.attachView(this);
		valueEditText.addTextChangedListener(valueTextWatcher);
		valueEditText.setFocusableInTouchMode(true);
		valueEditText.requestFocus();
		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().onScreenReady();
		}
		// This is posted so adjustFilterBackground reads a measured width.
		imageFilterBackground.post(this:: adjustFilterBackground);

		setupSwitches();

        applyTheme();
		textScreenTitle.setText(getScreenTitle());

		// The default card type and rarity ids depend on whether the app's configured year counts
		// as new, and the same ids go both to the setters and to loadDefaultCard.
		if (Utils.isNewYear(AppDefaults.getYear())) {
			presenter.setCardTypeId("42");
			presenter.setRarityId("25");
			presenter.loadDefaultCard("42", "25");
		} else {
			presenter.setCardTypeId("23");
			presenter.setRarityId("24");
			presenter.loadDefaultCard("23", "24");
		}

		setupToolbar(textScreenTitle, viewToolbarSpace);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		valueEditText.removeTextChangedListener(valueTextWatcher);
		presenter.detachView();
	}
}
