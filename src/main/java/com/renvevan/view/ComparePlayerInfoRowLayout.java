/*
 * A compound row that inflates its own layout, binds its child views and resources through Butter
 * Knife, and reads its colors and title from XML attributes when it is constructed. Callers then
 * pass two raw values to setValues, which keeps the part of each before '#', maps the work rate
 * words to localized strings on colored backgrounds, and styles both value views with the value
 * color and a shared light typeface.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * This class is a basic row layout with 1 label and 2 values for the Player Compare Info screen
 */
public class ComparePlayerInfoRowLayout extends LinearLayout {

	@Bind(R.id.compare_player_info_row_layout) protected RelativeLayout mainLayout;
	@Bind(R.id.compare_player_info_title) protected TextView infoTitle;
	@Bind(R.id.compare_player_info_1) protected TextView player1InfoValue;
	@Bind(R.id.star_1_image_view) protected ImageView player1Star;
	@Bind(R.id.left_img_1_image_view) protected ImageView player1LeftImg;
	@Bind(R.id.compare_player_info_2) protected TextView player2InfoValue;
	@Bind(R.id.star_2_image_view) protected ImageView player2Star;
	@Bind(R.id.left_img_2_image_view) protected ImageView player2LeftImg;

	// Data
	protected String title;
	protected Typeface typeface;
	protected int alignment;
	protected int labelColor;
	protected int valueColor;
	protected int numberFormat;
	@BindColor(R.color.white) protected int colorWhite;
	@BindColor(R.color.dark_red) protected int colorDarkRed;
	@BindColor(R.color.grey_compare) protected int colorDarkGrey;
	@BindColor(android.R.color.transparent) protected int colorTransparent;
	@BindDrawable(R.drawable.transparent) Drawable transparentDrawable;
	@BindDrawable(R.drawable.dark_green) Drawable darkGreenDrawable;
	@BindDrawable(R.drawable.light_green) Drawable lightGreenDrawable;
	@BindDrawable(R.drawable.dark_red) Drawable darkRedDrawable;
	@BindDrawable(R.drawable.orange) Drawable orangeDrawable;
	@BindDrawable(R.drawable.yellow) Drawable yellowDrawable;
	@BindString(R.string.info_value_low) protected String stringLow;
	@BindString(R.string.info_value_med) protected String stringMed;
	@BindString(R.string.info_value_high) protected String stringHigh;

	public ComparePlayerInfoRowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflate layout
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns this layout itself, so the bind call below fills
		// this instance's fields.
		View view = inflater.inflate(R.layout.compare_player_row_info, this, true);
		// Binding must run before the attributes are read, because the defaults for valueColor and
		// labelColor are the bound colorWhite and colorDarkGrey; reversing the order would make
		// those defaults 0.
		ButterKnife.bind(view);

		// Get attributes
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComparePlayerInfoRow, 0, 0);
		// Attributes are read by their index in the ComparePlayerInfoRow styleable array, and a
		// missing title attribute gives null.
		valueColor = a.getColor(0, colorWhite);
		labelColor = a.getColor(2, colorDarkGrey);
		title = a.getString(1);
		numberFormat = a.getInt(3, 0);
		alignment = a.getInt(4, 0);
		typeface = FbApplication.getDataController().getTypefaceByRes(R.font.open_sans_light);
		// The TypedArray is handed back to the system here, so every attribute read has to come
		// before this line.
		a.recycle();
	}

	/**
	 * Shows the row's title and each player's value. A value packed as text#id... shows its text
	 * (none when the text was missing);
	 * work rates (Low, Med, High) show in the app's words on a red, orange or green mark; null shows
	 * nothing.
	 */
	public void setValues(String value1, String value2) {
		infoTitle.setText(title);
		infoTitle.setTextColor(labelColor);
		showValue(player1InfoValue, value1);
		showValue(player2InfoValue, value2);
	}

	private void showValue(TextView view, String value) {
		// The limit of -1 stops split from dropping trailing empty strings, so index 0 always
		// exists; for example "High#12" yields "High", and "#" yields an empty string rather than
		// an empty array.
		String text = value == null ? "" : value.split("#", -1)[0];
		if ("null".equals(text)) {
			// a packed value whose text is missing
			text = "";
		}
		// Every call sets a background, so ordinary text resets the mark to transparent and clears
		// any mark left from an earlier call.
		Drawable mark = transparentDrawable;
		// Matching ignores case, so "low", "LOW" and "Low" all map to stringLow on the dark red
		// mark; any other text is shown unchanged.
		if ("Low".equalsIgnoreCase(text)) {
			text = stringLow;
			mark = darkRedDrawable;
		} else if ("Med".equalsIgnoreCase(text)) {
			text = stringMed;
			mark = orangeDrawable;
		} else if ("High".equalsIgnoreCase(text)) {
			text = stringHigh;
			mark = darkGreenDrawable;
		}
		view.setText(text);
		view.setTextColor(valueColor);
		view.setTypeface(typeface);
		view.setBackground(mark);
	}
}
