/*
 * Paints a player card on its own canvas and holds one child ImageView for the photo. In the empty
 * state it shows only a placeholder bitmap; otherwise it draws a base bitmap with rating,
 * position, badges, names, a three-row stat grid, chemistry info and star ratings on top. Callers
 * fill it through setters and setAppearance, whose CardSizes gives most positions as fractions of
 * the card width and height; most draw steps return quietly while their field or cardSizes is
 * null. onMeasure fixes the card size from XML or from a bitmap's aspect ratio, onLayout places
 * the photo, and onDraw runs the draw steps in a fixed order so later ones paint over earlier
 * ones.
 */
package com.renvevan.mvp.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.utils.Utils;
import com.renvevan.view.card_size.PlayerFullCardSizes_toBeDeleted;
import com.renvevan.view.card_size.PlayerPitchCardSizes_toBeDeleted;

import lombok.Setter;

import x.CardStats;
import x.FormationUtils;
import x.PitchCard;
import app.core.AppUtils;
import app.core.AttrIds;
import app.core.BitmapCache;
import app.core.CardSizes;

/**
 * The Lombok setters only store their value; it shows at the next onDraw, which these setters do
 * not request.
 */
public class PitchCardView_toBeDeleted extends ViewGroup implements PitchCard {

	/**
	 * Longest club name, in characters, that shortenClubName keeps before it cuts the name and
	 * appends an ellipsis.
	 */
	private final int textLimit = 12;
	@Setter
	protected String type;
	/**
	 * Set through setIsLoyalty; when true, drawLoyaltyIcon paints backgroundBitmap, so both are
	 * needed for the icon to appear.
	 */
	protected boolean isLoyalty;
	/**
	 * Null hides the value that drawRpp draws; its text is also measured to set the gap and
	 * vertical offsets of every stat pair.
	 */
	@Setter
	private Integer rpp;
	/**
	 * Zero means drawRpp shows no signed diff beside the value.
	 */
	@Setter
	private int rppDiff;
	@Setter
	private boolean reactsOnClicks = false;
	private Typeface defaultTypeface;
	@Setter
	protected String bottomName;
	/**
	 * Placeholder stretched over the whole view while isEmpty is set; it is filled by
	 * setEmptyBitmapResource from the XML resource id.
	 */
	private Bitmap emptyBitmap;
	/**
	 * Card background from setAppearance; while it is null and the card is not empty, onDraw draws
	 * nothing and onMeasure uses only the suggested minimum size.
	 */
	protected Bitmap baseBitmap;
	private int textColor;
	private int highlightColor;
	/**
	 * Stays 0, a transparent color int, until setAppearance supplies a non-zero value; stat values
	 * and labels use it.
	 */
	private int accentColor;
	/**
	 * statGreen and statRed are picked by getStatColor from the sign of a diff.
	 */
	private int statGreen;
	private int statRed;
	protected Bitmap leagueImage;
	protected Bitmap clubImage;
	protected Bitmap nationImage;
	protected ChemStyleModel chemStyle;
	/**
	 * Set by setChemStyle and replaced by drawChemIcon whenever chemIconName is set; drawChemStyle
	 * draws nothing while it is null.
	 */
	protected Bitmap chemIconBitmap;
	/**
	 * Decoded from the XML background resource; in this class it is drawn only as the loyalty
	 * icon.
	 */
	private Bitmap backgroundBitmap;
	protected ImageView photoView;
	private String photoUrl;
	@Setter
	protected String rating;
	@Setter
	protected String position;
	@Setter
	protected String leagueName;
	@Setter
	protected String clubName;
	@Setter
	protected String nationName;
	@Setter
	protected String name;
	@Setter
	private String chemIconName;
	@Setter
	protected String skills;
	@Setter
	protected String weakFoot;
	@Setter
	protected String contracts;
	@Setter
	protected String workrate;
	@Setter
	private CardStats chemStats;
	@Setter
	protected CardStats stats;
	/**
	 * Null until setAppearance; the image setters scale only when it is already set, so
	 * setAppearance has to come before setNationImage, setClubImage, setLeagueImage and
	 * setChemStyle.
	 */
	protected CardSizes cardSizes;
	/**
	 * Starts true in initResources; setPhotoUrl clears it and setEmpty sets it either way.
	 */
	private boolean isEmpty;
	private int emptyResId;
	private int backgroundResId;
	/**
	 * cardWidth and cardHeight come from XML and are overwritten by onMeasure when scaleToParent
	 * is 1 or 2.
	 */
	private int cardWidth;
	private int cardHeight;
	/**
	 * 0 keeps the XML size, 1 fits the parent width and 2 fits the parent height; any other
	 * non-zero value keeps the stored size but still collapses to 0x0 when the bitmap has no size.
	 */
	@Setter
	private int scaleToParent;

	public PitchCardView_toBeDeleted(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PitchCardView_toBeDeleted(Context context, AttributeSet attrs, int defStyle) {
		// readAttributes must run first, because initResources reads the resource ids,
		// scaleToParent and card size it stores. ViewGroup skips onDraw by default, and
		// setWillNotDraw(false) turns that off.
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		initResources(context);
		ensureImageView();
		setWillNotDraw(false);
		loadStatColors(context);
	}

	protected Paint getDefaultTextPaint() {
		Paint textPaint = new Paint();
		textPaint.setTypeface(defaultTypeface);
		textPaint.setColor(textColor);

		return textPaint;
	}

	/**
	 * Parses the text as an int, so text that is not a number throws NumberFormatException. "3"
	 * gives green; "0" and "-2" give red, though hasStatValue keeps "0" from being drawn.
	 */
	protected int getStatColor(String value) {
		return (Integer.parseInt(value) > 0) ? statGreen : statRed;
	}

	protected Rect measureText(String text, Paint textPaint) {
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);

		return bounds;
	}

	/**
	 * Chooses the empty bitmap or the base bitmap by isEmpty and returns its size, never smaller
	 * than the suggested minimums. A 300x420 bitmap with minimums of 0 gives (300, 420); a missing
	 * bitmap gives the minimums alone.
	 */
	protected Pair<Integer, Integer> getMeasuredBitmapSpecs() {
		if (isEmpty) {
			if (emptyBitmap == null) {
				return new Pair<>(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
			} else {
				return new Pair<>(Math.max(emptyBitmap.getWidth(), getSuggestedMinimumWidth()), Math.max(emptyBitmap.getHeight(), getSuggestedMinimumHeight()));
			}
		} else {
			if (baseBitmap == null) {
				return new Pair<>(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
			} else {
				return new Pair<>(Math.max(baseBitmap.getWidth(), getSuggestedMinimumWidth()), Math.max(baseBitmap.getHeight(), getSuggestedMinimumHeight()));
			}
		}
	}

	/**
	 * Removes a leading "FC" (even with no space after it) and one following space, then cuts to
	 * textLimit characters plus an ellipsis. "FC Internationale" becomes "Internationale", 14
	 * characters, and then "Internationa…". A name of 12 characters or fewer is kept whole.
	 */
	private String shortenClubName(String name) {
		String result = name;
		if (result.startsWith("FC")) {
			result = result.substring(2);
			if (result.startsWith(" "))
				result = result.substring(1);
		}
		if (result.length() > textLimit)
			result = result.substring(0, textLimit) + '\u2026';

		return result;
	}

	/**
	 * Horizontal center of the left-side items (rating, position, club, nation, skills, weak foot,
	 * workrate). Width 200 with left ratio 0.2 and right ratio 0.1 gives 200 × 0.3 / 2 = 30 with a
	 * left inset, or 200 × 0.2 = 40 without one.
	 */
	protected float getCenterX(int width) {

		if (cardSizes.hasLeftInset()) {
			return width * (cardSizes.getRightInsetRatio() + cardSizes.getLeftInsetRatio()) / 2;
		} else {
			return width * cardSizes.getLeftInsetRatio();
		}
	}

	protected void drawBottomName(Canvas canvas, int cardWidth, int cardHeight) {
		if (bottomName == null || cardSizes == null) {
			return;
		}
		// Upper-casing applies only to pitch-size cards, and the result is stored back in
		// bottomName.
		if (cardSizes instanceof PlayerPitchCardSizes_toBeDeleted) {
			bottomName = bottomName.toUpperCase();
		}
		Paint chemTextPaint = getDefaultTextPaint();
		chemTextPaint.setColor(highlightColor);
		chemTextPaint.setTextSize(cardSizes.getBottomNameTextSize());
		// The name typeface, when present, wins over the bottom-name typeface.
		if (cardSizes.getNameTypeface() != null) {
			chemTextPaint.setTypeface(cardSizes.getNameTypeface());
		} else if (cardSizes.getBottomNameTypeface() != null) {
			chemTextPaint.setTypeface(cardSizes.getBottomNameTypeface());
		}
		Rect bounds = measureText(bottomName, chemTextPaint);

		// exactCenterX subtracts the measured glyph center, so the text is centered even when its
		// bounds do not start at 0.
		float textX = cardWidth / 2 - bounds.exactCenterX();
		float textY = cardHeight * cardSizes.getBottomNameY();
		canvas.drawText(bottomName, textX, textY, chemTextPaint);
	}

	protected void drawChemIcon(Canvas canvas, int cardWidth, int cardHeight) {
		if (chemIconName == null || cardSizes == null) {
			return;
		}
		// Loads and scales a tinted icon on each call and replaces chemIconBitmap. onDraw calls
		// drawChemStyle before this method, so drawChemStyle uses the bitmap left from the
		// previous frame or from setChemStyle.
		chemIconBitmap = Bitmap.createScaledBitmap(FbApplication.getImageLoader().loadTintedBitmap(chemIconName, R.color.chem_icon_selected),
				cardSizes.getChemIconSize(), cardSizes.getChemIconSize(), false);
		float chemY = cardHeight * cardSizes.getChemIconY();
		// A quarter of the width, minus half the icon, shifted right by the right inset. Width
		// 200, icon 20 and right ratio 0.1 give 50 − 10 + 20 = 60.
		float iconX = cardWidth / 4f - cardSizes.getChemIconSize() / 2f + cardWidth * cardSizes.getRightInsetRatio();
		float iconY = chemY - cardSizes.getChemIconSize() / 2f;
		canvas.drawBitmap(chemIconBitmap, iconX, iconY, null);
	}

	protected void drawChemStats(Canvas canvas, int cardWidth, int cardHeight) {
		if (chemStats == null || cardSizes == null) {
			return;
		}
		// A temporary swap: stats is restored after the chem values are drawn.
		CardStats baseStats = stats;
		stats = chemStats;
		// The stats swap also lets drawStatPair's null check on stats pass for chemistry values.
		drawStats(canvas, cardWidth, cardHeight);
		stats = baseStats;
	}

	protected void drawChemStyle(Canvas canvas, int cardWidth, int cardHeight) {
		if (chemStyle == null || chemIconBitmap == null || cardSizes == null) {
			return;
		}

		Paint chemTextPaint = getDefaultTextPaint();
		if (cardSizes.getChemStyleTypeface() != null) {
			chemTextPaint.setTypeface(cardSizes.getChemStyleTypeface());
		}
		chemTextPaint.setColor(highlightColor);
		chemTextPaint.setTextSize(cardSizes.getChemStyleTextSize());
		Rect bounds = measureText(chemStyle.getName(), chemTextPaint);

		float chemY = cardHeight * cardSizes.getChemIconY();
		// Centers the icon and the text as one block. Width 200, text 60 and icon 20 give an icon
		// x of 100 − 40 = 60; the text then starts at 80.
		float iconX = cardWidth / 2f - (bounds.width() + cardSizes.getChemIconSize()) / 2f;
		float iconY = chemY - cardSizes.getChemIconSize() / 2f;
		canvas.drawBitmap(chemIconBitmap, iconX, iconY, null);

		float textX = iconX + cardSizes.getChemIconSize();
		// The baseline sits half the text height below the icon's center line, so the text lines
		// up roughly with the icon's middle.
		float textY = chemY + bounds.height() / 2f;
		canvas.drawText(chemStyle.getName(), textX, textY, chemTextPaint);
	}

	protected void drawClubImage(Canvas canvas, int cardWidth, int cardHeight) {
		if (clubImage == null || cardSizes == null)
			return;

		float clubX = getCenterX(cardWidth) - cardSizes.getClubSize() / 2f;
		float clubY = cardHeight * cardSizes.getClubY();

		canvas.drawBitmap(clubImage, clubX, clubY, null);
	}

	protected void drawClubName(Canvas canvas, int cardWidth, int cardHeight) {
		if (clubName == null || cardSizes == null) {
			return;
		}

		// The shortened name is stored back in clubName, so later draws shorten that result again.
		clubName = shortenClubName(clubName);
		Paint clubTextPaint = getDefaultTextPaint();
		clubTextPaint.setTextSize(cardSizes.getClubNameTextSize());
		if (cardSizes.getClubNameTypeface() != null) {
			clubTextPaint.setTypeface(cardSizes.getClubNameTypeface());
		}
		Rect bounds = measureText(clubName, clubTextPaint);

		// Clamping at 0 makes a name wider than the card start at the left edge instead of
		// off-screen.
		float clubX = Math.max(cardWidth / 2 - bounds.exactCenterX(), 0);
		float clubY = cardHeight * cardSizes.getClubNameY();

		canvas.drawText(clubName, clubX, clubY, clubTextPaint);
	}

	protected void drawContracts(Canvas canvas, int cardWidth, int cardHeight) {
		if (contracts == null || cardSizes == null) {
			return;
		}

		Paint leagueTextPaint = getDefaultTextPaint();
		leagueTextPaint.setColor(highlightColor);
		leagueTextPaint.setTextSize(cardSizes.getContractsTextSize());
		Rect bounds = measureText(contracts, leagueTextPaint);

		float contractsX = getCenteredLeft(cardWidth, bounds);
		float contractsY = cardHeight * cardSizes.getContractsY();

		canvas.drawText(contracts, contractsX, contractsY, leagueTextPaint);
	}

	/**
	 * Centers a text box in the span from the left inset to the right edge. Width 200, inset 40
	 * and text 60 give 40 + (200 − 40 − 60) / 2 = 90; with no inset it is (200 − 60) / 2 = 70.
	 */
	private float getCenteredLeft(int cardWidth, Rect bounds) {
		return getLeftInset(cardWidth) + (cardWidth - getLeftInset(cardWidth) - bounds.width()) / 2f;
	}

	protected void drawLeagueImage(Canvas canvas, int cardWidth, int cardHeight) {
		if (leagueImage == null || cardSizes == null) {
			return;
		}

		// Centers the league badge on the left-inset x.
		float leagueX = cardWidth * cardSizes.getLeftInsetRatio() - cardSizes.getLeagueWidth() / 2;
		float leagueY = cardHeight * cardSizes.getLeagueY();

		canvas.drawBitmap(leagueImage, leagueX, leagueY, null);
	}

	protected void drawLeagueName(Canvas canvas, int cardWidth, int cardHeight) {
		if (leagueName == null || cardSizes == null) {
			return;
		}

		Paint leagueTextPaint = getDefaultTextPaint();
		leagueTextPaint.setTextSize(cardSizes.getLeagueNameTextSize());
		if (cardSizes.getNameTypeface() != null) {
			leagueTextPaint.setTypeface(cardSizes.getNameTypeface());
		}
		Rect bounds = measureText(leagueName, leagueTextPaint);

		float leagueX = getCenteredLeft(cardWidth, bounds);
		float leagueY = cardHeight * cardSizes.getLeagueNameY();

		canvas.drawText(leagueName, leagueX, leagueY, leagueTextPaint);
	}

	protected void drawLoyaltyIcon(Canvas canvas, int cardWidth, int cardHeight) {
		if (!isLoyalty || backgroundBitmap == null || cardSizes == null) {
			return;
		}
		// Centers the loyalty bitmap on the fractional x from cardSizes.
		float loyaltyX = cardWidth * cardSizes.getLoyaltyX() - backgroundBitmap.getWidth() / 2;
		float loyaltyY = cardHeight * cardSizes.getLoyaltyY();
		canvas.drawBitmap(backgroundBitmap, loyaltyX, loyaltyY, null);
	}

	protected void drawName(Canvas canvas, int cardWidth, int cardHeight) {
		if (name == null || cardSizes == null) {
			return;
		}
		// Full-size cards upper-case the name, store it back and center it between both insets;
		// other cards use getCenteredLeft.
		if (cardSizes instanceof PlayerFullCardSizes_toBeDeleted) {
			name = name.toUpperCase();
		}

		Paint namePaint = getDefaultTextPaint();
		if (cardSizes.getNameTypeface() != null) {
			namePaint.setTypeface(cardSizes.getNameTypeface());
		}
		namePaint.setColor(highlightColor);
		namePaint.setTextSize(cardSizes.getNameTextSize());

		Rect bounds = measureText(name, namePaint);
		float nameX = getCenteredLeft(cardWidth, bounds);
		float nameY = cardHeight * cardSizes.getNameY();

		if (cardSizes instanceof PlayerFullCardSizes_toBeDeleted) {
			nameX = getFullCenteredX(cardWidth, bounds);
		}

		canvas.drawText(name, nameX, nameY, namePaint);
	}

	/**
	 * Centers text between the left inset and the right inset. Width 200, left inset 40 and right
	 * ratio 0.1 give a span of 200 − 40 − 20 = 140, so the center is 40 + 70 = 110, minus the
	 * text's exactCenterX.
	 */
	private float getFullCenteredX(int cardWidth, Rect bounds) {

		return getLeftInset(cardWidth) + (cardWidth - getLeftInset(cardWidth) - cardSizes.getRightInsetRatio() * cardWidth) / 2f - bounds.exactCenterX();
	}

	protected void drawNationImage(Canvas canvas, int cardWidth, int cardHeight) {
		if (nationImage == null || cardSizes == null)
			return;

		float nationX = getCenterX(cardWidth) - cardSizes.getNationWidth() / 2f;
		float nationY = cardHeight * cardSizes.getNationY();

		canvas.drawBitmap(nationImage, nationX, nationY, null);
	}

	protected void drawNationName(Canvas canvas, int cardWidth, int cardHeight) {
		if (nationName == null || cardSizes == null) {
			return;
		}

		Paint nationTextPaint = getDefaultTextPaint();
		nationTextPaint.setTextSize(cardSizes.getNationNameTextSize());
		if (cardSizes.getNameTypeface() != null) {
			nationTextPaint.setTypeface(cardSizes.getNameTypeface());
		}
		Rect bounds = measureText(nationName, nationTextPaint);

		float nationX = getCenteredLeft(cardWidth, bounds);
		float nationY = cardHeight * cardSizes.getNationNameY();

		canvas.drawText(nationName, nationX, nationY, nationTextPaint);
	}

	protected void drawPosition(Canvas canvas, int cardWidth, int cardHeight) {
		if (position == null || cardSizes == null)
			return;

		Paint positionTextPaint = getDefaultTextPaint();
		if (cardSizes.getPositionTypeface() != null) {
			positionTextPaint.setTypeface(cardSizes.getPositionTypeface());
		}
		positionTextPaint.setTextSize(cardSizes.getPositionTextSize());
		Rect bounds = measureText(position, positionTextPaint);

		float positionX = getCenterX(cardWidth) - bounds.exactCenterX();
		float positionY = cardHeight * cardSizes.getPositionY();

		canvas.drawText(position, positionX, positionY, positionTextPaint);
	}

	protected void drawRating(Canvas canvas, int cardWidth, int cardHeight) {
		if (rating == null || cardSizes == null)
			return;

		Paint ratingTextPaint = getDefaultTextPaint();
		if (cardSizes.getRatingTypeface() != null) {
			ratingTextPaint.setTypeface(cardSizes.getRatingTypeface());
		}
		ratingTextPaint.setTextSize(cardSizes.getRatingTextSize());
		Rect bounds = measureText(rating, ratingTextPaint);

		float ratingX = getCenterX(cardWidth) - bounds.exactCenterX();
		float ratingY = cardHeight * cardSizes.getRatingY();

		canvas.drawText(rating, ratingX, ratingY, ratingTextPaint);
	}

	protected void drawStats(Canvas canvas, int cardWidth, int cardHeight) {
		if (stats == null || cardSizes == null) {
			return;
		}

		float width = cardWidth;
		// Values sit at fixed column fractions, while the signed diffs are placed against the card
		// edges by drawStatLeft and drawStatRight.
		float leftX = cardSizes.getLeftColumnX() * width;
		float rightX = width * cardSizes.getRightColumnX();
		float height = cardHeight;

		// three rows, each with a left and a right value/label pair and their diffs
		float row1Y = height * cardSizes.getFirstRowY();
		drawStatLeft(stats.getRow1LeftDiff(), canvas, cardWidth, row1Y);
		drawStatPair(stats.getRow1LeftValue(), stats.getRow1LeftLabel(), canvas, leftX, row1Y);
		drawStatRight(stats.getRow1RightDiff(), canvas, cardWidth, row1Y);
		drawStatPair(stats.getRow1RightValue(), stats.getRow1RightLabel(), canvas, rightX, row1Y);

		float row2Y = height * cardSizes.getSecondRowY();
		drawStatLeft(stats.getRow2LeftDiff(), canvas, cardWidth, row2Y);
		drawStatPair(stats.getRow2LeftValue(), stats.getRow2LeftLabel(), canvas, leftX, row2Y);
		drawStatRight(stats.getRow2RightDiff(), canvas, cardWidth, row2Y);
		drawStatPair(stats.getRow2RightValue(), stats.getRow2RightLabel(), canvas, rightX, row2Y);

		float row3Y = height * cardSizes.getThirdRowY();
		drawStatLeft(stats.getRow3LeftDiff(), canvas, cardWidth, row3Y);
		drawStatPair(stats.getRow3LeftValue(), stats.getRow3LeftLabel(), canvas, leftX, row3Y);
		drawStatRight(stats.getRow3RightDiff(), canvas, cardWidth, row3Y);
		drawStatPair(stats.getRow3RightValue(), stats.getRow3RightLabel(), canvas, rightX, row3Y);
	}

	/**
	 * Draws a signed diff such as "+5" near the left edge, raised by getValueVerticalOffset so it
	 * lines up with the larger value text; null or "0" draws nothing.
	 */
	protected void drawStatLeft(String value, Canvas canvas, int cardWidth, float statY) {
		if (!hasStatValue(value)) {
			return;
		}
		Paint statPaint = createStatPaint(value);

		float statX = getLeftInset(cardWidth) + cardSizes.getStatMarginRatio() * cardWidth;

		canvas.drawText(formatSigned(value), statX, statY - getValueVerticalOffset(value), statPaint);
	}

	/**
	 * Left inset in pixels, or 0 when cardSizes has no left inset.
	 */
	private float getLeftInset(int cardWidth) {
		return cardSizes.hasLeftInset() ? cardWidth * cardSizes.getLeftInsetRatio() : 0;
	}

	/**
	 * Draws the value at 1.2× the stat text size and its label at 1× just after it. With size 20,
	 * the value is 24. The gap is 15% of the width of the rpp text, not of this value, so every
	 * pair gets the same gap: an rpp width of 30 gives round(4.5) = 5 px.
	 */
	protected void drawStatPair(String value, String label, Canvas canvas, float valueX, float valueY) {
		if (stats == null) {
			return;
		}

		Paint labelPaint = getDefaultTextPaint();
		if (cardSizes.getStatLabelTypeface() != null)
			labelPaint.setTypeface(cardSizes.getStatLabelTypeface());
		labelPaint.setColor(accentColor);
		labelPaint.setTextSize(cardSizes.getStatTextSize());

		Paint valuePaint = getDefaultTextPaint();
		if (cardSizes.getStatValueTypeface() != null)
			valuePaint.setTypeface(cardSizes.getStatValueTypeface());
		valuePaint.setColor(accentColor);
		valuePaint.setTextSize(Math.round ((cardSizes.getStatTextSize()*1.2f)));

		canvas.drawText(value, valueX, valueY, valuePaint);
		valueX += Math.round (measureText(String.valueOf(rpp), valuePaint).width()*0.15f);
		// The label starts after the value's width plus the gap and is raised by
		// getLabelVerticalOffset.
		canvas.drawText(label, valueX + measureText(value, valuePaint).width(), valueY - getLabelVerticalOffset(label), labelPaint);
	}

	/**
	 * Half the height difference between the rpp text at value size and the chemistry label at
	 * label size; subtracting it from the baseline lifts the smaller label. The difference is
	 * divided as ints before rounding, so heights 19 and 12 give 7 / 2 = 3 px.
	 */
	private int getLabelVerticalOffset(String value)
	{

		Paint valuePaint = getDefaultTextPaint();
		if (cardSizes.getStatValueTypeface() != null)
			valuePaint.setTypeface(cardSizes.getStatValueTypeface());

		valuePaint.setTextSize(Math.round ((cardSizes.getStatTextSize()*1.2f)));

		Paint labelPaint = getDefaultTextPaint();
		if (cardSizes.getStatLabelTypeface() != null)
			labelPaint.setTypeface(cardSizes.getStatLabelTypeface());
		labelPaint.setTextSize(cardSizes.getStatTextSize());

		int height = Math.round ((measureText(String.valueOf(rpp), valuePaint).height() - measureText(FormationUtils.getChemLabel(), labelPaint).height())/2);

		return height;
	}

	/**
	 * Like getLabelVerticalOffset, except the smaller text is measured with the diff paint for
	 * this value, so diffs line up with the stat values.
	 */
	private int getValueVerticalOffset(String value)
	{

		Paint valuePaint = getDefaultTextPaint();
		if (cardSizes.getStatValueTypeface() != null)
			valuePaint.setTypeface(cardSizes.getStatValueTypeface());

		valuePaint.setTextSize(Math.round ((cardSizes.getStatTextSize()*1.2f)));

		Paint labelPaint = createStatPaint(value);

		int height = Math.round ((measureText(String.valueOf(rpp), valuePaint).height() - measureText(FormationUtils.getChemLabel(), labelPaint).height())/2);

		return height;
	}

	protected void drawRpp(Canvas canvas, int cardWidth, int cardHeight) {
		if (rpp == null || cardSizes == null)
			return;

		// The rpp line sits one row spacing below the third row in the right column. Height 400
		// with rows at 0.6 and 0.7 gives 280 + 40 = 320.
		float statX = (cardWidth * cardSizes.getRightColumnX());
		float statY = (cardHeight * cardSizes.getThirdRowY()) + (cardHeight * (cardSizes.getThirdRowY() - cardSizes.getSecondRowY()));

		Paint labelPaint = getDefaultTextPaint();
		if (cardSizes.getStatLabelTypeface() != null)
			labelPaint.setTypeface(cardSizes.getStatLabelTypeface());
		labelPaint.setColor(accentColor);
		labelPaint.setTextSize(cardSizes.getStatTextSize());

		Paint valuePaint = getDefaultTextPaint();
		if (cardSizes.getStatValueTypeface() != null)
			valuePaint.setTypeface(cardSizes.getStatValueTypeface());
		valuePaint.setColor(accentColor);
		valuePaint.setTextSize(Math.round ((cardSizes.getStatTextSize()*1.2f)));

		canvas.drawText(String.valueOf(rpp), statX, statY, valuePaint);
		// Same gap rule as drawStatPair, so this line matches the stat pairs above it.
		int spacing = Math.round (measureText(String.valueOf(rpp), valuePaint).width()*0.15f);
		canvas.drawText(FormationUtils.getChemLabel(), statX + measureText(String.valueOf(rpp), valuePaint).width() + spacing,
				statY - getLabelVerticalOffset(FormationUtils.getChemLabel()), labelPaint);
		if (rppDiff == 0)
			return;
		drawStatRight(String.valueOf(rppDiff), canvas, cardWidth, statY);
	}

	/**
	 * Right-aligns a signed diff against the right inset minus the margin. Width 200, right ratio
	 * 0.1 and margin 0.05 put the text's right end at 170.
	 */
	protected void drawStatRight(String value, Canvas canvas, int cardWidth, float statY) {
		if (!hasStatValue(value)) {
			return;
		}
		Paint statPaint = createStatPaint(value);

		String statText = formatSigned(value);
		Rect bounds = measureText(statText, statPaint);

		float statX = (1 - cardSizes.getRightInsetRatio() - cardSizes.getStatMarginRatio()) * cardWidth - bounds.width();

		canvas.drawText(statText, statX, statY - getValueVerticalOffset(value), statPaint);
	}

	/**
	 * Built from a fresh Paint rather than getDefaultTextPaint, so it uses the stat label
	 * typeface, the diff text size and a green or red color chosen by the value's sign.
	 */
	private Paint createStatPaint(String value) {
		Paint statPaint = new Paint();
		statPaint.setTextSize(cardSizes.getStatDiffTextSize());
		statPaint.setTypeface(cardSizes.getStatLabelTypeface());
		statPaint.setColor(getStatColor(value));
		return statPaint;
	}

	/**
	 * Only null and the exact text "0" count as empty; "+0" or "00" still pass and get drawn.
	 */
	protected boolean hasStatValue(String value) {
		return value != null && !value.equalsIgnoreCase("0");
	}

	/**
	 * "7" becomes "+7", "-3" stays "-3", and "0" would become "+0". Integer.parseInt also accepts
	 * a leading "+".
	 */
	private String formatSigned(String value) {
		int intValue = Integer.parseInt(value);
		String sign = intValue < 0 ? "-" : "+";
		return sign + Math.abs(intValue);
	}

	/**
	 * Appends a star to the count, so "4" shows as "4★", centered on the left column; the
	 * localized word goes below it.
	 */
	protected void drawSkills(Canvas canvas, int cardWidth, int cardHeight) {
		if (skills == null) {
			return;
		}
		Paint skillPaint = getDefaultTextPaint();
		if (cardSizes.getSkillsTypeface() != null)
			skillPaint.setTypeface(cardSizes.getSkillsTypeface());
		skillPaint.setTextSize(cardSizes.getSkillsTextSize());
		String skillText = skills + "\u2605";
		Rect skillBounds = measureText(skillText, skillPaint);

		float skillX = getCenterX(cardWidth) - skillBounds.exactCenterX();
		float skillY = cardHeight * cardSizes.getSkillsY();
		canvas.drawText(skillText, skillX, skillY, skillPaint);

		String skillSubtext = getResources().getString(R.string.word_skills);
		Rect subBounds = measureText(skillSubtext, skillPaint);

		float subX = getCenterX(cardWidth) - subBounds.exactCenterX();
		// The word's baseline is 1.1× the star text's height lower, so a height of 20 puts it 22
		// px down.
		float subY = skillY + skillBounds.height() * 1.1f;
		canvas.drawText(skillSubtext, subX, subY, skillPaint);
	}

	protected void drawWeakFoot(Canvas canvas, int cardWidth, int cardHeight) {
		if (weakFoot == null) {
			return;
		}
		Paint weakPaint = getDefaultTextPaint();
		if (cardSizes.getWeakFootTypeface() != null)
			weakPaint.setTypeface(cardSizes.getWeakFootTypeface());
		weakPaint.setTextSize(cardSizes.getWeakFootTextSize());
		String weakText = weakFoot + "\u2605";
		Rect weakBounds = measureText(weakText, weakPaint);

		float weakX = getCenterX(cardWidth) - weakBounds.exactCenterX();
		float weakY = cardHeight * cardSizes.getWeakFootY();
		canvas.drawText(weakText, weakX, weakY, weakPaint);

		String weakSubtext = getResources().getString(R.string.word_w_foot);
		Rect subBounds = measureText(weakSubtext, weakPaint);

		float subX = getCenterX(cardWidth) - subBounds.exactCenterX();
		float subY = weakY + weakBounds.height() * 1.1f;
		canvas.drawText(weakSubtext, subX, subY, weakPaint);
	}

	protected void drawType(Canvas canvas, int cardWidth, int cardHeight) {
		if (type == null || cardSizes == null) {
			return;
		}

		Paint typePaint = getDefaultTextPaint();
		typePaint.setColor(highlightColor);
		typePaint.setTextSize(cardSizes.getTypeTextSize());
		Rect bounds = measureText(type, typePaint);

		// Centered on the full card width, unlike the left-column items.
		float textX = cardWidth / 2 - bounds.exactCenterX();
		float textY = cardHeight * cardSizes.getTypeY();

		canvas.drawText(type, textX, textY, typePaint);
	}

	protected void drawWorkrate(Canvas canvas, int cardWidth, int cardHeight) {
		if (workrate == null) {
			return;
		}
		Paint workratePaint = getDefaultTextPaint();
		if (cardSizes.getWorkrateTypeface() != null)
			workratePaint.setTypeface(cardSizes.getWorkrateTypeface());
		workratePaint.setTextSize(cardSizes.getWorkrateTextSize());
		Rect workrateBounds = measureText(workrate, workratePaint);

		float workrateX = getCenterX(cardWidth) - workrateBounds.exactCenterX();
		float workrateY = cardHeight * cardSizes.getWorkrateY();
		canvas.drawText(workrate, workrateX, workrateY, workratePaint);
	}

	private void loadStatColors(Context context) {
		statRed = context.getResources().getColor(R.color.stat_diff_red);
		statGreen = context.getResources().getColor(R.color.stat_diff_green);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The background is stretched to the view's current bounds, whatever the bitmap's own
		// size.
		Rect baseRect = new Rect(0, 0, getWidth(), getHeight());

		if (isEmpty) {
			if (emptyBitmap == null) {
				return;
			}
			canvas.drawBitmap(emptyBitmap, null, baseRect, null);
		} else {
			if (baseBitmap == null) {
				return;
			}
			canvas.drawBitmap(baseBitmap, null, baseRect, null);

			// Text positions use the measured size, while the background rectangle uses getWidth
			// and getHeight.
			int height = getMeasuredHeight();
			int width = getMeasuredWidth();

			drawRating(canvas, width, height);
			drawPosition(canvas, width, height);
			drawClubImage(canvas, width, height);
			drawClubName(canvas, width, height);
			drawContracts(canvas, width, height);
			drawNationImage(canvas, width, height);
			drawNationName(canvas, width, height);
			drawLeagueImage(canvas, width, height);
			drawLeagueName(canvas, width, height);
			if (chemStats == null) {
				drawStats(canvas, width, height);
			}
			drawName(canvas, width, height);
			// drawChemStyle runs before drawChemIcon, which replaces chemIconBitmap, so it draws
			// the icon left from the previous frame or from setChemStyle.
			drawChemStyle(canvas, width, height);
			drawType(canvas, width, height);
			drawBottomName(canvas, width, height);
			drawLoyaltyIcon(canvas, width, height);
			drawSkills(canvas, width, height);
			drawWeakFoot(canvas, width, height);
			drawWorkrate(canvas, width, height);
			// Draws the grid with chemStats in place of stats, which are skipped above.
			drawChemStats(canvas, width, height);
			drawChemIcon(canvas, width, height);
			drawRpp(canvas, width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The photo is measured here at the exact CardSizes photo size and is not measured in
		// onMeasure.
		if (cardSizes == null) {
			return;
		}
		if (photoView != null && photoView.getVisibility() != GONE) {
			int photoWidth = cardSizes.getPhotoWidth();
			int photoHeight = cardSizes.getPhotoHeight();
			int widthSpec = MeasureSpec.makeMeasureSpec(photoWidth, MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(photoHeight, MeasureSpec.EXACTLY);
			photoView.measure(widthSpec, heightSpec);

			// The photo's bottom edge is a fraction of the card height. Height 300 with ratio 0.8
			// puts it at 240, so a 120-px photo spans 120 to 240.
			int bottom = (int) (getMeasuredHeight() * cardSizes.getCommonImageBottom());
			int leftInset = 0;
			if (cardSizes.hasLeftInset()) {
				leftInset = (int) (getMeasuredWidth() * cardSizes.getLeftInsetRatio());
			}
			int left;
			if (cardSizes.hasLeftInset()) {
				// With a left inset the photo is centered between the insets. Width 200, left 40,
				// right 20 and photo 100 give 40 + (200 − 40 − 20 − 100) / 2 = 60; without a left
				// inset it sits against the right inset at 200 − 100 − 20 = 80.
				left = (int) (leftInset
						+ (getMeasuredWidth() - leftInset - cardSizes.getRightInsetRatio() * getMeasuredWidth() - photoView.getMeasuredWidth()) / 2f);
			} else {
				left = (int) (getMeasuredWidth() - photoView.getMeasuredWidth() - cardSizes.getRightInsetRatio() * getMeasuredWidth());
			}
			photoView.layout(left, bottom - photoView.getMeasuredHeight(), left + photoView.getMeasuredWidth(), bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec modes are not read; only the sizes are.
		if (scaleToParent != 0) {
			Pair<Integer, Integer> bitmapSpecs = getMeasuredBitmapSpecs();
			if (bitmapSpecs.first == 0 || bitmapSpecs.second == 0) {
				setMeasuredDimension(0, 0);
				return;
			}
			int bitmapW = bitmapSpecs.first;
			int bitmapH = bitmapSpecs.second;
			int parentW = MeasureSpec.getSize(widthMeasureSpec);
			int parentH = MeasureSpec.getSize(heightMeasureSpec);

			switch (scaleToParent) {
			case 1:
				// Keeps the bitmap's aspect ratio. Bitmap 300x420 in a parent 150 wide gives a
				// height of 420 × 150 / 300 = 210. The multiplication comes before the division,
				// so integer division does not lose the ratio.
				cardHeight = bitmapH * parentW / bitmapW;
				cardWidth = parentW;
				break;
			case 2:
				cardWidth = bitmapW * parentH / bitmapH;
				cardHeight = parentH;
				break;
			}
		}
		// With scaleToParent 0, the XML size is used as-is.
		setMeasuredDimension(cardWidth, cardHeight);
	}

	/**
	 * Index positions follow the order of AttrIds.pitchCardView, so both must change
	 * together. Missing attributes read as 0.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.pitchCardView, 0, 0);
		emptyResId = a.getResourceId(4, 0);
		cardWidth = a.getDimensionPixelSize(3, 0);
		cardHeight = a.getDimensionPixelSize(2, 0);
		backgroundResId = a.getResourceId(0, 0);
		scaleToParent = a.getInt(1, 0);
		// recycle hands the TypedArray back to the framework; it must not be read afterwards.
		a.recycle();
	}

	private void initResources(Context context) {
		setEmptyBitmapResource(emptyResId);
		loadBackground();
		defaultTypeface = FbApplication.getImageLoader().getTypefaceByRes(R.font.open_sans_bold);
		// A new card shows its placeholder until setPhotoUrl or setEmpty(false) is called.
		isEmpty = true;

		textColor = context.getResources().getColor(R.color.black);
		highlightColor = context.getResources().getColor(R.color.white);
	}

	/**
	 * Returns early if the child already exists, so only one photo view is added.
	 */
	private void ensureImageView() {
		if (photoView != null) {
			return;
		}

		photoView = new ImageView(getContext());
		addView(photoView);
	}

	private void loadBackground() {
		if (backgroundResId == 0) {
			return;
		}

		backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundResId, AppUtils.createDecodeOptions());
	}

	/**
	 * Caches one decoded bitmap per resource id when scaling to the parent, because onDraw
	 * stretches it anyway. Otherwise it caches a copy pre-scaled to the XML size, keyed by id and
	 * size so cards of different sizes do not share one. Id 0 keeps the current bitmap.
	 * Bitmap.createScaledBitmap rejects non-positive sizes, so the XML width and height must be
	 * set in that mode.
	 */
	public void setEmptyBitmapResource(int resId) {
		if (resId == 0) {
			return;
		}
		if (scaleToParent != 0) {
			String bitmapKey = "EMPTY_BITMAP_KEY_" + resId;
			Bitmap bitmap = BitmapCache.getInstance().get(bitmapKey);
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(getResources(), resId, AppUtils.createDecodeOptions());
				BitmapCache.getInstance().put(bitmapKey, bitmap);
			}
			emptyBitmap = bitmap;
		} else {
			String bitmapKey = "EMPTY_BITMAP_SCALED_KEY_" + resId + "_" + cardWidth + "_" + cardHeight;
			Bitmap bitmap = BitmapCache.getInstance().get(bitmapKey);
			if (bitmap == null) {
				emptyBitmap = BitmapFactory.decodeResource(getResources(), resId, AppUtils.createDecodeOptions());
				if (emptyBitmap != null) {
					bitmap = Bitmap.createScaledBitmap(emptyBitmap, cardWidth, cardHeight, false);
					BitmapCache.getInstance().put(bitmapKey, bitmap);
				}
			}
			emptyBitmap = bitmap;
		}
	}

	@Override
	public void setIsLoyalty(boolean isLoyalty) {
		this.isLoyalty = isLoyalty;
	}

	/**
	 * Marks the card non-empty before loading, because updateImageVisibility shows the photo only
	 * when the card is non-empty.
	 */
	@Override
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
		isEmpty = false;
		loadPhoto();
	}

	private void loadPhoto() {
		if (!updateImageVisibility()) {
			return;
		}
		Utils.loadImage(photoUrl, photoView);
	}

	/**
	 * The photo is visible only with a URL on a non-empty card. GONE also makes onLayout skip
	 * placing it.
	 */
	private boolean updateImageVisibility() {
		boolean visible = photoUrl != null && !isEmpty;

		if (photoView != null) {
			photoView.setVisibility(visible ? VISIBLE : GONE);
		}

		return visible;
	}

	/**
	 * requestLayout matters because, when scaling to the parent, the measured size switches
	 * between the placeholder's and the base bitmap's aspect ratio.
	 */
	@Override
	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
		updateImageVisibility();
		requestLayout();
		invalidate();
	}

	/**
	 * Scales to the CardSizes nation size only when cardSizes is set; otherwise the bitmap is
	 * drawn at its own size. The club and league setters follow the same rule.
	 */
	@Override
	public void setNationImage(Bitmap image) {
		nationImage = image;
		if (nationImage != null && cardSizes != null) {
			nationImage = Bitmap.createScaledBitmap(nationImage, cardSizes.getNationWidth(), cardSizes.getNationHeight(), false);
		}
	}

	@Override
	public void setClubImage(Bitmap image) {
		clubImage = image;
		if (clubImage != null && cardSizes != null) {
			clubImage = Bitmap.createScaledBitmap(clubImage, cardSizes.getClubSize(), cardSizes.getClubSize(), false);
		}
	}

	@Override
	public void setLeagueImage(Bitmap image) {
		leagueImage = image;
		if (leagueImage != null && cardSizes != null) {
			leagueImage = Bitmap.createScaledBitmap(leagueImage, cardSizes.getLeagueWidth(), cardSizes.getLeagueHeight(), false);
		}
	}

	/**
	 * The icon is rebuilt only when the style has an image id and cardSizes is set; otherwise any
	 * earlier chemIconBitmap stays.
	 */
	@Override
	public void setChemStyle(ChemStyleModel chemStyle) {
		this.chemStyle = chemStyle;
		if (chemStyle != null && cardSizes != null && chemStyle.getImageId() != null) {
			chemIconBitmap = Bitmap.createScaledBitmap(FbApplication.getImageLoader().loadTintedBitmap(chemStyle.getImageId(), R.color.chem_icon_selected),
					cardSizes.getChemIconSize(), cardSizes.getChemIconSize(), false);
		}
	}

	/**
	 * A zero color in the appearance keeps the current color. cardSizes is always replaced, and
	 * images set earlier are not rescaled to the new sizes.
	 */
	@Override
	public void setAppearance(CardAppearance appearance) {
		if (appearance == null || appearance.isEmpty()) {
			return;
		}
		baseBitmap = appearance.background;
		textColor = appearance.textColor == 0 ? textColor : appearance.textColor;
		highlightColor = appearance.highlightColor == 0 ? highlightColor : appearance.highlightColor;
		accentColor = appearance.accentColor == 0 ? accentColor : appearance.accentColor;
		cardSizes = appearance.cardSizes;
	}

	@Override
	public void clear() {
	}
}
