/*
 * Shows a popup with three seek bars for clubs, leagues and nations, each mirrored live as a
 * number in its own label, and hands the chosen counts to SquadClnPresenter when the add button is
 * pressed. onCreate sets the layout, binds views, wires the bars and colors the views before
 * binding this dialog to the presenter, so the presenter gets a fully built view. The close button
 * asks the presenter to cancel, and the presenter closes the dialog through close(). Any dismissal
 * ends in presenter.onDestroy via the dismiss listener.
 */
package com.renvevan.mvp.community_squads.dialogs.cln;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import x.SquadClnPresenter;
import x.SquadClnView;
import shared.ThemeColorizer;

public class SquadClnDialog extends Dialog implements SquadClnView {
	
	/**
	 * Lives as long as the dialog object; it is bound to this view in onCreate and told onDestroy
	 * when the dialog is dismissed.
	 */
	private SquadClnPresenter presenter = new SquadClnPresenter();
	
	@Bind(R.id.text_clubs) TextView textClubs;
	@Bind(R.id.text_leagues) TextView textLeagues;
	@Bind(R.id.text_nations) TextView textNations;
	@Bind(R.id.seek_clubs) SeekBar seekClubs;
	@Bind(R.id.seek_leagues) SeekBar seekLeagues;
	@Bind(R.id.seek_nations) SeekBar seekNations;
	@Bind(R.id.layout_main) ViewGroup layoutMain;

	public SquadClnDialog(AppCompatActivity context) {
		super(context, R.style.CommonPopupDialog);
	}
	
	/**
	 * Listeners go on before the bars are reset to 0, so a reset that changes a bar's value also
	 * rewrites its label. A bar already at 0 fires no callback and keeps its layout text.
	 */
	private void initSeekBars() {
		seekClubs.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is ignored, so programmatic changes such as the reset to 0 update the
				// label too.
				textClubs.setText(String.valueOf(seekBar.getProgress()));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
		});

		seekLeagues.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				textLeagues.setText(String.valueOf(seekBar.getProgress()));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
		});
		
		seekNations.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				textNations.setText(String.valueOf(seekBar.getProgress()));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
		});
		
		seekClubs.setProgress(0);
		seekLeagues.setProgress(0);
		seekNations.setProgress(0);
	}
	
	private void handleDismiss(DialogInterface e) {
		if (presenter != null) {
			presenter.onDestroy();
		}
	}
	
	/**
	 * Each call pairs a light and a dark color resource for one view found under layoutMain by id,
	 * so this needs the bound layoutMain and must run after ButterKnife.bind.
	 */
	private void applyTheme() {
		ThemeColorizer.setBackgroundColor(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
		ThemeColorizer.setCardColor(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setLineColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_clubs_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_clubs, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_leagues_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_leagues, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_nations_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_nations, R.color.popup_title_light, R.color.popup_title_dark);
	}
	
	@Override
	public void close() {
		dismiss();
	}
	
	@OnClick(R.id.button_close) public void onCancel() {
		presenter.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_filter_cln);
		// The dialog is both target and source, so views are found in the content view set just
		// above; binding any earlier would fail on the first required id.
		ButterKnife.bind(this, this);
		initSeekBars();
		applyTheme();
		presenter.bindView(this);
		setOnDismissListener(this::handleDismiss);
	}
	
	/**
	 * Passes the raw progress of each bar; for bars at 3, 1 and 0 the presenter gets save(3, 1,
	 * 0).
	 */
	@OnClick(R.id.button_add) public void onSave() {
		presenter.save(seekClubs.getProgress(), seekLeagues.getProgress(), seekNations.getProgress());
	}
}
