package com.renvevan.mvp.best_chemistry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.MySquad;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.best_chemistry.squad.SquadFragment;
import com.renvevan.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Generated;

import x.AppDefaults;
import x.AdConfig;
import app.core.ScreenEvent;
import common.BusHelper;
import app.core.BaseFragment;
import x.ChemistryItem;
import common.ChemistryItemListener;
import common.BestChemistryPresenter;
import common.BestChemistryView;
import common.ChemistryFormatter;
import common.HasPresenter;
import x.PlayerGenerationsAdapter;
import common.SquadChemistryItem;

public class BestChemistryFragment extends BaseFragment implements HasPresenter, BestChemistryView {

	@Bind(R.id.recycler_horizontal)
	RecyclerView recyclerHorizontal;
	@Bind(R.id.recycler_vertical)
	RecyclerView recyclerVertical;
	@Bind(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@Bind(R.id.layout_no_squads)
	ViewGroup layoutNoSquad;
	@Bind(R.id.text_screen_title)
	TextView textScreenTitle;
	@Bind(R.id.switch_view)
	SwitchCompat switchView;
	@Bind(R.id.layout_horizontal)
	ViewGroup layoutHorizontal;
	@Bind(R.id.layout_vertical)
	SwipeRefreshLayout layoutVerticalSwipe;
	@Bind(R.id.image_bg)
	ImageView imageBg;
	@Bind(R.id.container)
	FrameLayout container;
	@Bind(R.id.view_toolbar_space)
	View viewToolbarSpace;
	@Bind(R.id.layout_app_bar_header)
	ViewGroup layoutHeader;

	private boolean horizontalMode = true;

	private LinearLayoutManager horizontalLayoutManager;
	protected PlayerGenerationsAdapter horizontalAdapter;
	protected PlayerGenerationsAdapter verticalAdapter;
	private List<ChemistryItem> items = null;

	private static boolean transitioning;
	private SquadFragment squadFragment = null;
	private String lastSquadId;

	protected BestChemistryPresenter presenter = new BestChemistryPresenter();

	private PagerSnapHelper snapHelper;
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				if (isIdle()) {
					presenter.loadSquads();
				} else {
					recyclerView.post(this::selectCenteredItem);
				}
			}
		}

		private void selectCenteredItem() {
			selectItem(getHorizontalLayoutManager().findFirstCompletelyVisibleItemPosition(), getHorizontalLayoutManager().findLastCompletelyVisibleItemPosition(), true);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		horizontalAdapter = new PlayerGenerationsAdapter(new ChemistryItemListener());
		verticalAdapter = new PlayerGenerationsAdapter(new ChemistryItemListener());
		BusHelper.post(new ScreenEvent(getScreenName()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.screen_best_chemistry, container, false);
		ButterKnife.bind(this, view);

		Utils.loadImage(FbApplication.getInstance().getAppImage("stadium_dark"), imageBg, R.color.light_subscription_bg);

		setupRecyclers();
		setupSwitch();

		updateLayout(true);

		onRefresh();

		setupAppBar(appBarLayout, presenter);
		setupToolbar(textScreenTitle, viewToolbarSpace);

		return view;
	}

	@Override
	public void onDestroyView() {
		if (getFragmentManager() != null) {
			Utils.removeFragment(getFragmentManager(), SquadFragment.class, R.id.container);
		}
		super.onDestroyView();
		presenter.onDestroy();
		transitioning = false;

		squadFragment = null;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.attachView(this);
		loadSquadsIfNeeded();
	}

	@OnClick(R.id.text_create_squad)
	void onCreateSquad() {
		presenter.createSquad();
	}

	@Override
	public void onRefresh() {
		// Do nothing
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	public void loadSquadsIfNeeded() {
		if (FbApplication.getInstance().getSquadsCache().getSquads() == null) {
			presenter.loadSquads();
		}
	}

	@Override
	public String getScreenName() {
		return "Chemistry Optimizer";
	}

	@Override
	public String getTitle() {
		return FbApplication.getInstance().getAppString(R.string.drawer_best_chemistry);
	}

	private void showSquad(MySquad squad, boolean animate) {
		if (!horizontalMode || !isScreenVisible()) {
			return;
		}
		if (squad != null && squad.getId() != null && squad.getId().equals(lastSquadId)) {
			return;
		}
		lastSquadId = squad != null ? squad.getId() : null;
		if (squadFragment == null) {
			squadFragment = (SquadFragment) Utils.showFragment(getFragmentManager(), SquadFragment.class, R.id.container);
		}
		if (!animate) {
			squadFragment.setSquad(squad, new SquadFragment.SquadCallback() {
				@Override
				public void onSquadSelected(Squad squad) {
					updateItemForSquad(squad);
				}
			});
			return;
		}
		transitioning = true;
		startFadeAnimation(false, new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				container.setAlpha(0);
				if (squadFragment != null) {
					squadFragment.setSquad(squad, new SquadFragment.SquadCallback() {
						@Override
						public void onSquadSelected(Squad squad) {
							updateItemForSquad(squad);
							startFadeAnimation(true, new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {
									container.setAlpha(0.5f);
								}

								@Override
								public void onAnimationEnd(Animation animation) {
									container.setAlpha(1f);
									transitioning = false;
									presenter.onSquadShown();
								}

								@Override
								public void onAnimationRepeat(Animation animation) {

								}
							});
						}
					});
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	private void updateLayout(boolean animate) {

		textScreenTitle.setText(getTitle());

		setupAppBar(appBarLayout, presenter);

		if (horizontalMode) {
			layoutVerticalSwipe.setVisibility(View.GONE);
			layoutHorizontal.setVisibility(View.VISIBLE);
			imageBg.setVisibility(View.VISIBLE);
			layoutHeader.setBackgroundColor(FbApplication.getInstance().getAppColor(R.color.best_chemistry_bg_transparent));
		} else {
			layoutVerticalSwipe.setVisibility(View.VISIBLE);
			layoutHorizontal.setVisibility(View.GONE);
			imageBg.setVisibility(View.GONE);
			layoutHeader.setBackgroundColor(FbApplication.getInstance().getAppColor(R.color.transparent));
		}

		showItems(items, animate);
	}

	private boolean isScreenVisible() {
		GlobalActivity mActivity = GlobalActivity.getInstance();
		if (mActivity == null) {
			return false;
		} else {
			return (GlobalActivity.getInstance().getCurrentFragmentClass() == BestChemistryFragment.class);
		}
	}

	private void setupRecyclers() {
		horizontalLayoutManager = new LinearLayoutManager(recyclerHorizontal.getContext(), RecyclerView.HORIZONTAL, false);
		recyclerHorizontal.setLayoutManager(horizontalLayoutManager);
		recyclerHorizontal.addOnScrollListener(scrollListener);
		recyclerHorizontal.setAdapter(horizontalAdapter);

		snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(recyclerHorizontal);

		recyclerHorizontal.post(this::scrollToFirstItem);

		recyclerVertical.setLayoutManager(new LinearLayoutManager(recyclerVertical.getContext()));
		recyclerVertical.setAdapter(verticalAdapter);

		layoutVerticalSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.refreshSquads(AppDefaults.getUserId());
				layoutVerticalSwipe.setRefreshing(false);
			}
		});
	}

	public void startFadeAnimation(boolean in, Animation.AnimationListener listener) {
		int animationResource = in ? R.anim.fade_in_squad : R.anim.fade_out_squad;
		Animation animation = AnimationUtils.loadAnimation(FbApplication.getAppContext(), animationResource);
		if (listener != null) {
			animation.setAnimationListener(listener);
		}
		container.startAnimation(animation);
	}

	private void setupSwitch() {
		switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				horizontalMode = isChecked;
				if (horizontalMode) {
					appBarLayout.setExpanded(true);
				}
				updateLayout(false);
			}
		});
	}

	private boolean isIdle() {
		return !AdConfig.isAdsHidden();
	}

	private void scrollToFirstItem() {
		selectItem(0, 1, true);
	}

	private void selectItem(int first, int last,
							boolean animate) {
		int positionToSelect;
		if (first == 0 && last == 1) {
			positionToSelect = 0;
		} else if (first == horizontalAdapter.getItemCount() - 2 && last == horizontalAdapter.getItemCount() - 1) {
			positionToSelect = horizontalAdapter.getItemCount() - 1;
		} else {
			positionToSelect = first + 1;
		}

		for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
			if (i == positionToSelect) {
				((SquadChemistryItem) horizontalAdapter.getItem(i)).setSelected(true);
				showSquad(((SquadChemistryItem) horizontalAdapter.getItem(i)).getSquad(), animate);
			} else {
				((SquadChemistryItem) horizontalAdapter.getItem(i)).setSelected(false);
			}
		}

		horizontalAdapter.notifyDataSetChanged();
	}

	private void updateItemForSquad(Squad squad) {
		if (squad == null || squad.getId() == null || items == null || items.size() == 0) {
			return;
		}
		int index = -1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof SquadChemistryItem
					&& ((SquadChemistryItem) items.get(i)).getSquad() != null
					&& ((SquadChemistryItem) items.get(i)).getSquad().getId() != null
					&& ((SquadChemistryItem) items.get(i)).getSquad().getId().equals(squad.getId())) {
				index = i;
				break;
			}
		}
		if (index == -1) {
			return;
		}
		SquadChemistryItem item = ((SquadChemistryItem) items.get(index));
		if (item.getSquad() == null) {
			return;
		}
		if (item.getSquad().getPlayerImageUrl() != null) {
			return;
		}
		String urlString = getBestPlayerImageUrl(squad);
		item.getSquad().setPlayerImageUrl(urlString);

		if (horizontalMode && horizontalAdapter.getItemCount() > index) {
			RecyclerView.ViewHolder holder = recyclerHorizontal.findViewHolderForAdapterPosition(index);
			if (holder != null) {
				((BestChemistryItemViewHolder) holder).refreshPlayerImage(true);
			}
		}
	}

	// Prefers the highest rated player with a special image, else the highest rated player
	private String getBestPlayerImageUrl(Squad squad) {
		if (squad.getPlayerToCardsMap() == null) {
			return null;
		}
		List<String> playerKeys = Arrays.asList(FbApplication.getInstance().getAppStringArray(R.array.field_player_keys));
		String specialKey = null;
		int maxRatingSpecial = 0;
		for (String key : playerKeys) {
			SearchPlayer currentSearchPlayer = squad.getPlayerToCardsMap().get(key);
			if (currentSearchPlayer != null && currentSearchPlayer.hasSpecialImage()) {
				int currentRating = Utils.toInt(squad.getPlayerToCardsMap().get(key).getRating());
				if (currentRating > maxRatingSpecial) {
					maxRatingSpecial = currentRating;
					specialKey = key;
				}
				squad.getPlayerToCardsMap().get(key).getId();
			}
		}
		if (specialKey != null) {
			return ChemistryFormatter.getPlayerImageUrl(squad.getPlayerToCardsMap().get(specialKey));
		}
		String commonKey = null;
		int maxRatingCommon = 0;
		for (String key : playerKeys) {
			SearchPlayer currentSearchPlayer = squad.getPlayerToCardsMap().get(key);
			if (currentSearchPlayer != null) {
				int currentRating = Utils.toInt(squad.getPlayerToCardsMap().get(key).getRating());
				if (currentRating > maxRatingCommon) {
					maxRatingCommon = currentRating;
					commonKey = key;
				}
				squad.getPlayerToCardsMap().get(key).getId();
			}
		}
		if (commonKey != null) {
			return ChemistryFormatter.getPlayerImageUrl(squad.getPlayerToCardsMap().get(commonKey));
		}
		return null;
	}

	LinearLayoutManager getHorizontalLayoutManager() {
		return horizontalLayoutManager;
	}

	@Override
	public void showItems(List<ChemistryItem> items, boolean animate) {
		this.items = items;
		if (items != null) {
			layoutNoSquad.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
		}

		if (items == null) {
			items = new ArrayList<>();
		}

		for (ChemistryItem item : items) {
			if (item instanceof SquadChemistryItem) {
				((SquadChemistryItem) item).setHorizontalMode(horizontalMode);
			}
		}

		if (horizontalMode) {
			horizontalAdapter.setItems(items);
			if (horizontalAdapter.getItemCount() > 0) {
				selectItem(horizontalLayoutManager.findFirstCompletelyVisibleItemPosition(), horizontalLayoutManager.findLastCompletelyVisibleItemPosition(), animate);
			}
		} else {
			verticalAdapter.setItems(items);
		}
	}

	@Override
	public boolean onBackPressed() {
		return presenter.onBackPressed();
	}

	@Generated
	@Override
	public BestChemistryPresenter getPresenter() {
		return presenter;
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	public String getPageName() {
		return getScreenName();
	}
}
