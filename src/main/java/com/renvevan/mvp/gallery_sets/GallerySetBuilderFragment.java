package com.renvevan.mvp.gallery_sets;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.sdk.ui.GradeBadgeView;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import core.ColorMixer;
import core.DrawableUtils;
import core.Grade;
import app.core.GallerySet;
import core.GallerySetDetails;
import core.GallerySetScore;
import app.core.PlayerCardHelper;
import app.core.PriceFormatter;
import app.core.ProgressCallback;
import app.core.ScreenEvent;
import core.SetSlot;
import core.SlotAdapter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class GallerySetBuilderFragment extends BaseFragment implements ProgressCallback {

	public static Bundle createArguments(GallerySet gallerySet) {
		Bundle bundle = new Bundle();
		bundle.putInt("gallery_set_id", gallerySet.getId());
		bundle.putString("gallery_set_name", gallerySet.getName());
		return bundle;
	}

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.text_screen_title) TextView textScreenTitle;
	@Bind(R.id.view_toolbar_space) View viewToolbarSpace;
	@Bind(R.id.image_crest) ImageView imageCrest;
	@Bind(R.id.text_total_score) TextView textTotalScore;
	@Bind(R.id.text_base_score) TextView textBaseScore;
	@Bind(R.id.text_bonus_score) TextView textBonusScore;
	@Bind(R.id.view_grade) GradeBadgeView viewGrade;
	@Bind(R.id.text_next_grade_points) TextView textNextGradePoints;
	@Bind(R.id.progress_grade) ProgressBar progressGrade;
	@Bind(R.id.layout_tags) LinearLayout layoutTags;
	@Bind(R.id.recycler_slots) RecyclerView recyclerSlots;
	@Bind(R.id.text_add_players) TextView textAddPlayers;

	private PlayerCardHelper presenter = new PlayerCardHelper();

	private SlotAdapter slotAdapter;
	private String galleryName = "";

	// Width in dp of one of the four slot columns
	private float getSlotWidth() {
		int spanCount = 4;
		float marginSpace = getResources().getDimension(R.dimen.mobile_spacing_m) * 2.0f / getResources().getDisplayMetrics().density;
		float slotWidthSpace = getResources().getConfiguration().screenWidthDp - marginSpace - 24.0f;
		return (float) Math.floor(slotWidthSpace / spanCount);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppServices.register(new ScreenEvent(getTitle2()));
		Bundle args = getArguments();
		if (args != null) {
			int setId = args.getInt("gallery_set_id");
			presenter.loadGallerySet(setId);
			galleryName = args.getString("gallery_set_name", "");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_gallery_set_builder, container, false);
		ButterKnife.bind(this, view);
		recyclerSlots.setLayoutManager(new GridLayoutManager(getContext(), 4));
		slotAdapter = new SlotAdapter(getSlotWidth(), presenter::openAddPlayers, presenter::onSlotClicked);
		recyclerSlots.setAdapter(slotAdapter);
		setScoreIcon(10, textTotalScore, textBaseScore, textBonusScore);
		presenter.attachView(this);
		onCancel();
		textScreenTitle.setText(getPageName());
		showEmptyState(textScreenTitle, viewToolbarSpace);
		onComplete();
		presenter.refresh();
		return view;
	}

	static void setScoreIcon(int dpSize, TextView... views) {
		int pxSize = ViewUtils3.dpToPx(dpSize);
		for (TextView view : views) {
			Drawable icon = DrawableUtils.getDrawable();
			if (icon == null) {
				break;
			}
			icon.setBounds(0, 0, pxSize, pxSize);
			view.setCompoundDrawables(null, null, icon, null);
		}
	}

	private void bindScore(GallerySetScore score) {
		textTotalScore.setText(PriceFormatter.format(score.getTotal()));
		textBaseScore.setText(PriceFormatter.format(score.getBaseScore()));
		textBonusScore.setText(PriceFormatter.format(score.getBonusScore()));
		Grade grade = score.getGrade();
		viewGrade.setVisibility(grade == null ? View.GONE : View.VISIBLE);
		if (grade != null) {
			viewGrade.setGrade(grade);
		}
		Grade nextGrade = score.getNextGrade();
		if (nextGrade == null) {
			textNextGradePoints.setText(R.string.gallery_sets_top_grade);
			textNextGradePoints.setCompoundDrawables(null, null, null, null);
			progressGrade.setProgress(100);
		} else {
			textNextGradePoints.setText(nextGrade.getLabel());
			setScoreIcon(10, textNextGradePoints);
			progressGrade.setProgress(Math.round(score.getProgress()));
		}
	}

	private void bindTags(GallerySetScore score) {
		layoutTags.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(requireContext());
		for (SetSlot tagSlot : PlayerCardHelper.collectTags(score)) {
			int baseColor = ViewUtils3.parseColor(tagSlot.getTag().getColor());
			int shadowColor = ColorMixer.blendColors(baseColor, Color.BLACK, 0.25f);
			GradientDrawable background = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{baseColor, shadowColor}
			);
			background.setCornerRadius(ViewUtils3.dpToPx(4.0f));
			TextView tv = (TextView) inflater.inflate(R.layout.item_gallery_set_tag, layoutTags, false);
			tv.setText(tagSlot.getTag().getName());
			tv.setBackground(background);
			tv.setAlpha(tagSlot.getPlayer() == null ? 0.4f : 1f);
			tv.setOnClickListener(v -> onTagClicked(tagSlot, v));
			layoutTags.addView(tv);
		}
	}

	private void onTagClicked(SetSlot tagSlot, View anchor) {
		presenter.selectTag(tagSlot);
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	@Generated
	public PlayerCardHelper getPresenter() {
		return presenter;
	}

	@Override
	protected void startTracking() {
		super.startTracking();
		showMessage2(getPageName());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.unregisterScreen();
		layoutMain = null;
		textScreenTitle = null;
		viewToolbarSpace = null;
		imageCrest = null;
		textTotalScore = null;
		textBaseScore = null;
		textBonusScore = null;
		viewGrade = null;
		textNextGradePoints = null;
		progressGrade = null;
		layoutTags = null;
		recyclerSlots = null;
		textAddPlayers = null;
		slotAdapter = null;
	}

	@Override
	public String getTitle2() {
		return "Gallery Builder";
	}

	@Override
	public String getPageName() {
		return galleryName;
	}

	@Override
	public void onComplete() {
		if (layoutMain == null) {
			return;
		}
		GallerySetDetails gallerySetDetails = presenter.getDetails();
		GallerySetScore score = presenter.getScore();
		if (gallerySetDetails == null || score == null) {
			return;
		}
		if (!gallerySetDetails.getSet().getName().equals(galleryName)) {
			galleryName = gallerySetDetails.getSet().getName();
			showMessage2(galleryName);
		}
		if (imageCrest.getDrawable() == null) {
			GallerySetViewHolder.loadCrest(imageCrest, gallerySetDetails.getSet().getCrest(), 44.0f);
		}
		bindScore(score);
		bindTags(score);
		slotAdapter.updateSlots(gallerySetDetails.getSet().getRequiredPlayers(), presenter.getSlots(), presenter.getPlayers(), presenter.getSelections());
		boolean complete = presenter.getSlots().size() >= gallerySetDetails.getSet().getRequiredPlayers();
		textAddPlayers.setEnabled(!complete);
		textAddPlayers.setAlpha(complete ? 0.5f : 1);
	}

	@Override
	public void onCancel() {
		ThemeUtils2.setThemeBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark_new);
		ThemeUtils2.setThemeTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
	}

	@Override
	public void setLoading(boolean isLoading) {
		if (isLoading) {
			presenter.requestPlayerRefresh();
		} else {
			presenter.hideProgress();
		}
	}

	@OnClick(R.id.layout_header)
	void onHeaderPressed() {
		presenter.onHeaderClicked();
	}

	@OnClick(R.id.text_add_players)
	void onAddPlayersPressed() {
		presenter.openAddPlayers();
	}
}
