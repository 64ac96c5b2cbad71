/*
 * A RelativeLayout subclass that declares the view fields SnapshotView$$ViewBinder fills, a type
 * value and a player data getter. Its one constructor passes a null Context to the superclass.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.github.mikephil.charting.charts.LineChart;

import app.core.PlayerInformationData;

public class SnapshotView extends RelativeLayout {

	@Bind(R.id.view_player_card) GenerationsPitchCardView viewPlayerCard;
	@Bind(R.id.player_card_container) ViewGroup cardContainer;
	@Bind(R.id.container) ViewGroup container;
	@Bind(R.id.image_player_bg) ImageView imagePlayerBg;
	@Bind(R.id.text_name) TextView textName;
	@Bind(R.id.layout_bottom) ViewGroup layoutBottom;
	@Bind(R.id.divider_name) View dividerName;
	@Bind(R.id.text_version) TextView textVersion;
	@Bind(R.id.text_snapshot) TextView textSnapshot;
	@Bind(R.id.image_version) ImageView imageVersion;
	@Bind(R.id.image_play) ImageView imagePlay;
	@Bind(R.id.image_apple) ImageView imageApple;
	@Bind(R.id.image_logo) ImageView imageLogo;
	@Bind(R.id.text_renvevan_logo) TextView textRenvevanLogo;
	/**
	 * These five are bound as optional, so each may be null after binding and must be checked
	 * before use.
	 */
	@Nullable @Bind(R.id.player_price_box_container) ViewGroup priceBoxContainer;
	@Nullable @Bind(R.id.chart) LineChart chart;
	@Nullable @Bind(R.id.text_7_days_graph) TextView textGraphTitle;
	@Nullable @Bind(R.id.text_title) TextView textTitle;
	@Nullable @Bind(R.id.image_price_box) ImageView imagePriceBox;

	/**
	 * Read through getPlayerInformationData, but nothing in this class assigns it, so it stays
	 * null here.
	 */
	private PlayerInformationData playerInformationData;

	/**
	 * Package-visible and set through setType; this class never reads it.
	 */
	int type;

	public PlayerInformationData getPlayerInformationData() {
		return playerInformationData;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Protected, so it can be called only by subclasses or code in this package. RelativeLayout
	 * receives a null Context.
	 */
	protected SnapshotView() {
		super(null);
	}

}
