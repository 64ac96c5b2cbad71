/*
 * Presents the story feed: it fetches stories by date, favourite sets, and player and review
 * votes, and hands the results to an attached FeedView. attachView must run first, since it stores
 * the view and registers for bus events. unregisterScreen drops the view, so each callback checks
 * for null before touching it. Network calls run on the io scheduler, deliver on the main thread
 * and are kept in disposables; other work is posted as events through AppServices. Favourite
 * toggling spans two calls: toggleFavorite records a pending id, and the next favourites or
 * favourite-error event resolves it.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.feed.FeedFragment;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;
import com.renvevan.mvp.player.market_sales.MarketSalesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FeedPresenter extends BaseScreen {

	/**
	 * Null until attachView and again after unregisterScreen; async results arriving while it is
	 * null are dropped.
	 */
	private FeedView view;
	private List<SbcFavorite> favorites = new ArrayList<>();
	/**
	 * Non-null only between toggleFavorite and the next favourites result or error; while set, the
	 * next SbcFavoritesReturnedEvent reports the change instead of a plain load.
	 */
	private String pendingFavoriteId = null;
	/**
	 * Dates already requested, shared by loadFeedForDate and loadPreviousFeed. A date stays here
	 * even if its request failed or was never sent, so later calls for it give an empty list
	 * without refetching.
	 */
	private ArrayList<String> requestedDates = new ArrayList<>();
	private ListingApi feedRepository;
	private PlayerRepository ratingRepository;
	private SbcApi reviewRepository;

		/**
		 * Builds the three API clients once, each from ApiClient3.getApi().
		 */
		public FeedPresenter() {
			feedRepository = ApiClient3.getApi().create(ListingApi.class);
			ratingRepository = ApiClient3.getApi().create(PlayerRepository.class);
			reviewRepository = ApiClient3.getApi().create(SbcApi.class);
		}

	@Override
	public void unregisterScreen() {
		super.unregisterScreen();
		// Cleared after super so late network callbacks see null and skip the view.
		view = null;
		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().setTopPanelCollapsed(false);
		}
	}

	/**
	 * Call before loading; bus events and responses that arrive without a view do not update
	 * anything.
	 */
	public void attachView(FeedView view) {
		this.view = view;
		registerEventBus();
	}

	public void loadFavorites() {
		Logger.log("Feed bg: [timing] -> favorites request");
		requestPlayerRefresh();
				// The result comes back asynchronously as SbcFavoritesReturnedEvent or
				// SbcFavoriteErrorEvent, handled below.
				String url = RenvevanUrls.favSetsUrl(RenvevanUrls.getVersion());
				AppServices.register(new GetSbcFavoritesEvent(url));
	}

	public void loadFeedForDate(String date) {

		final String version = RenvevanUrls.getVersion();
		// A null or repeated date still answers the view on this path, with an empty list built
		// from null.
		if (date == null || requestedDates.contains(date)) {
			if (this.view != null) {
				this.view.onFeedLoaded(this.buildStoryItems(null, version, date), date);
			}
			return;
		}
		// Recorded before the call, so a second call for the same date while this one is in flight
		// returns an empty list at once.
		requestedDates.add(date);
		final String url = RenvevanUrls.feedStoriesUrl(version);
		Observable<FeedResponse> apiCall = feedRepository.getPlayerHistory(url, date);
		requestPlayerRefresh();
				// When checkConnectionPanel is false no request is made and the view hears
				// nothing, yet the date stays marked as requested.
				if (checkConnectionPanel()) {
					disposables.add(apiCall.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribeWith(new SafeObserver<FeedResponse>(true) {
				@Override
										public void onNext(FeedResponse response) {
										if (view != null) {
												// A response without data becomes a null list, which
												// buildStoryItems turns into an empty one.
												view.onFeedLoaded(buildStoryItems(response.getData() != null ? response.getData().getStories() : null, version, date), date);
											}
										}

				@Override
										public void onError(Throwable e) {
											if (view != null) {
												// Errors reach the view as an empty day rather than
												// being passed on.
												view.onFeedLoaded(buildStoryItems(null, version, date), date);
				}
			}
			}));
		}
	}

	/**
	 * Same flow as loadFeedForDate, but results go to onPreviousFeedLoaded and each step is
	 * logged. Both methods share requestedDates, so a date loaded by either is skipped by both.
	 */
	public void loadPreviousFeed(String date) {
			final String version = RenvevanUrls.getVersion();
			if (date == null || requestedDates.contains(date)) {
				Logger.log("Feed bg: [timing] -> feed previous request skipped (null/already requested), date=" + date);
				if (this.view != null) {
					this.view.onPreviousFeedLoaded(this.buildStoryItems(null, version, date), date);
				}
				return;
			}

			requestedDates.add(date);
			final String url = RenvevanUrls.feedStoriesUrl(version);
			Observable<FeedResponse> apiCall = feedRepository.getPlayerHistory(url, date);
			requestPlayerRefresh();
			Logger.log("Feed bg: [timing] -> feed previous request, date=" + date);
			if (checkConnectionPanel()) {
				disposables.add(apiCall.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new SafeObserver<FeedResponse>(true) {
							@Override
							public void onNext(FeedResponse response) {
								Logger.log("Feed bg: [timing] -> feed previous response, date=" + date + " stories=" + (response.getData() != null && response.getData().getStories() != null ? response.getData().getStories().size() : 0));
								if (view != null) {
									view.onPreviousFeedLoaded(buildStoryItems(response.getData() != null ? response.getData().getStories() : null, version, date), date);
								}
							}

							@Override
							public void onError(Throwable e) {
								Logger.log("Feed bg: [timing] -> feed previous error, date=" + date + " " + e);
								if (view != null) {
									view.onPreviousFeedLoaded(buildStoryItems(null, version, date), date);
								}
							}
						}));
			}
		}

	public void hideLoading() {
		if (this.view != null) {
			this.view.hideLoading();
		}
	}

	/**
	 * Holding a story pauses its countdown; letting go resumes it.
	 */
	public void onTouchDown() {
		if (view != null) {
			view.pauseTimer();
		}
	}

	public void onTouchUp() {
		if (view != null) {
			view.resumeTimer();
		}
	}

	public void onItemClicked() {
		AppServices.register(new TrackCommonEvent("Feed_story_opened"));
	}

	public void onFeedLeft() {
		AppServices.register(new TrackCommonEvent("Feed_left"));
	}

	public void openSettings() {
		AppServices.register(new FeedBetaEvent());
	}

	public void showLoginPrompt() {
		AppDataFacade dataController = FbApplication.getDataController();
		AppServices.register(new ShowLoginEvent(dataController.getString(R.string.login_popup_title)));
	}

	public void openSettingsScreen() {
		AppServices.register(new OpenSettingsScreenEvent());
	}

		/**
		 * Does nothing for a null id; a user who is not logged in gets the login prompt instead of
		 * the dialog.
		 */
		public void openPlayerOptions(String playerId, String playerName) {
			if (playerId == null) {
				return;
			}

			AppDataFacade dataController = FbApplication.getDataController();
			if (!dataController.isLoggedIn()) {
				showLoginPrompt();
			} else {
				PlayerInformationData pid = new PlayerInformationData();
					pid.setId(playerId);
				pid.setYear(playerName);
				final PlayerPriceAlert n = new PlayerPriceAlert(pid, "Less", pid.getLcPrice(), 1, true, null);
				// Of the listener callbacks only market sales and save act; set and delete are
				// left empty.
				FbApplication.getInstance().getDataStore().showPlayerOptions(n, 441, new NotificationPlayerOptionsDialog.Listener() {
					@Override
					public void onMarketSales(PlayerInformationData playerInformationData) {
						Bundle bundle = new Bundle();
						// The player reaches MarketSalesFragment as a serialized string in the
						// bundle.
						bundle.putString("MarketSalesFragment.BUNDLE.KEY.PLAYER", PlayerStatsUtil.serializeRecord(playerInformationData));
						AppServices.register(new FragmentRequest(MarketSalesFragment.class, bundle));
					}

					@Override
					public void onSet(PlayerPriceAlert notificationData) {
					}

					@Override
					public void onSave(PlayerPriceAlert notificationData) {
						AppServices.register(new SaveNotificationPlayerEvent(notificationData));
					}

					@Override
					public void onDelete(PlayerPriceAlert notificationData) {

					}
				});
			}
		}

	public void openSbcOptions(String sbcId) {
		if (sbcId == null) {
			return;
		}

		AppDataFacade dataController = FbApplication.getDataController();
		if (!dataController.isLoggedIn()) {
			showLoginPrompt();
		} else {
			// Only onAdd has an effect, posting the new subscription to be saved; update and
			// delete are empty.
			FbApplication.getInstance().getDataStore().showSbcOptions(sbcId, 441, new NotificationSbcOptionsDialog.Listener() {
				@Override
				public void onUpdate(SbcNotification sbcNotification) {

				}

				@Override
				public void onDelete(SbcNotification sbcNotification) {

				}

				@Override
				public void onAdd(SbcNotification sbcNotification) {
					AppServices.register(new SaveNotificationSbcEvent(sbcNotification));
				}
			}
			);
		}
	}

		/**
		 * A missing user or token shows the login prompt. Otherwise the vote is sent as "1" for
		 * like and "-1" otherwise, with the platform derived from priceData.
		 */
		public void ratePlayer(String id, String priceData, boolean like) {
			User user = FbApplication.getDataController().getUser();
			if (user == null || user.getToken() == null) {
				showLoginPrompt();
			} else {
				String c = like ? "1" : "-1";

				// Unlike the other requests here, this URL uses the current screen's year rather
				// than RenvevanUrls.getVersion().
				final String url = RenvevanUrls.playerVoteUrl(FbApplication.getInstance().getCurrentScreenYear());

				Observable<PlayerVoteResponse> apiCall = ratingRepository.votePlayer(url, user.getToken(), id,
						FbApplication.getDataController().getPlatformForSquad(priceData), c);
				requestPlayerRefresh();
				if (checkConnectionPanel()) {
					disposables.add(apiCall.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribeWith(new SafeObserver<PlayerVoteResponse>(true) {
								@Override
								public void onNext(PlayerVoteResponse response) {
									showVoteResult(response);
								}
							}
							));
			}
		}
	}

	/**
	 * Maps a vote response to a message: success, the "already_voted" message, or a generic error
	 * for anything else, null included. Nothing is shown once the view is detached.
	 */
	private void showVoteResult(PlayerVoteResponse response) {
		if (view == null) return;

		if (response != null && response.isSuccess()) {
			AppServices.register(new ErrorEvent(R.string.sbc_vote_success, 943));
		} else if (response!=null && response.getMessage() != null && response.getMessage().equals("already_voted")) {
			AppServices.register(new ErrorEvent(R.string.player_already_voted, 268));
		} else {
			AppServices.register(new ErrorEvent(R.string.logged_user_action_error, 268));
		}
	}

		/**
		 * Sends "1" for a positive vote and "3" otherwise; as in ratePlayer, a missing user or
		 * token leads to the login prompt.
		 */
		public void voteReview(String id, String priceVersion, boolean positive) {

			User user = FbApplication.getDataController().getUser();
			if (user == null || user.getToken() == null) {
				showLoginPrompt();
			} else {
				String c = positive ? "1" : "3";

				final String url = RenvevanUrls.sbcSetVoteUrl(RenvevanUrls.getVersion());

				Observable<SbcVoteResponse> apiCall = reviewRepository.voteSbcSet(url, user.getToken(), id,
						c);
				requestPlayerRefresh();
				if (checkConnectionPanel()) {
							disposables.add(apiCall.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribeWith(new SafeObserver<SbcVoteResponse>(true) {
										@Override
										public void onNext(SbcVoteResponse response) {
											// The response data is a status string: success,
											// "alreadyVoted", any other non-null text shown as the
											// message itself, or null, which falls back to the
											// common error.
											if (ViewUtils3.isSuccessStatus(response.getData())) {
												AppServices.register(new ErrorEvent(R.string.sbc_vote_success, 943));
											} else if (response.getData() != null && response.getData().equals("alreadyVoted")) {
												AppServices.register(new ErrorEvent(R.string.reviews_already_voted, 268));
											} else if (response.getData() != null) {
												AppServices.register(new ErrorEvent(response.getData(), 268));
											} else {
												AppServices.register(new ErrorEvent(R.string.common_error, 268));
											}
										}
									}
									));
				}
			}
	}

		/**
		 * Turns stories into list items, setting the version on each one. A null story adds no
		 * item; when a view is attached it is reported through onEmptyStory with a running 1-based
		 * index. Example: [s1, null, s2, null] gives two FeedItems and onEmptyStory calls with
		 * indexes 1 and 2. A null list gives an empty list.
		 */
		private List<Countable> buildStoryItems(List<FeedStory> feedData, String version, String date) {
		ArrayList<Countable> items = new ArrayList<>();
		if (feedData != null) {
				int lastBuildNumber = 1;
				for (FeedStory story : feedData) {
					if (story != null) {
						story.setVersion(version);
					items.add(new FeedItem(story, this));
				} else if (this.view != null) {
					this.view.onEmptyStory(date, ViewUtils3.formatIndex(lastBuildNumber));
					lastBuildNumber++;
				}
			}
		}
		return items;

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NotificationSbcsReturnedEvent event) {
		// Reacts only while a view is attached and FeedFragment is current; only the first
		// returned subscription is announced.
		if (view == null || !isCurrentActivity(FeedFragment.class)) return;
		if (event.getSbcs() == null || event.getSbcs().isEmpty()) return;

		SbcNotification subscription = event.getSbcs().get(0);
		if (subscription != null && subscription.getName() != null) {
			// Locale.ENGLISH keeps the formatting independent of the device locale.
			String text = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.notifications_sbc_added), subscription.getName());

			AppServices.register(new ShowToast24Event(text, 896, FbApplication.getDataController().getString(R.string.notifications_view), new Toast24Dialog.ActionListener() {
				@Override
				public void onAction() {
					FbApplication.getInstance().getDataStore().openScreen(409);
				}
			}));
		}
	}

		@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SbcFavoriteErrorEvent event) {
		// A failed toggle clears the pending id, so the next favourites result counts as a plain
		// load.
		pendingFavoriteId = null;
		AppServices.register(new ErrorEvent(R.string.common_error, 268));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SbcFavoritesReturnedEvent event) {
		// The new list replaces the cache that isFavorite reads, even when it is null.
		favorites = event.getFavoritesList();
		// After a toggle, the refreshed list picks the message: set id present means added, absent
		// means removed. The view gets onFavoriteChanged and onFavoritesLoaded is skipped.
		if (pendingFavoriteId != null) {
				if (isFavorite(pendingFavoriteId)) {
				AppServices.register(new ErrorEvent(R.string.feed_added_to_favorites, 943));
				} else {
				AppServices.register(new ErrorEvent(R.string.feed_removed_from_favorites, 943));
				}
			if (view != null) {
					view.onFavoriteChanged();
				}
				pendingFavoriteId = null;
				return;
			}

		Logger.log("Feed bg: [timing] -> favorites received, count=" + (favorites != null ? favorites.size() : 0));
		if (view != null) {
			view.onFavoritesLoaded();
		}
	}

	/**
	 * Linear scan of the cached list; a null list or null entries count as not favourite.
	 */
	public boolean isFavorite(String setId) {
		if (favorites == null) {
			return false;
		}

		for (SbcFavorite f : favorites) {
			if (f != null && ViewUtils3.safeEquals(f.getSetId(), setId)) {
				return true;
			}
		}

		return false;
	}

	public void toggleFavorite(String setId) {
		AppDataFacade dataController = FbApplication.getDataController();
		if (dataController.isLoggedIn()) {
			// Remembered so the next favourites result can report this change.
			pendingFavoriteId = setId;
			AppServices.register(new SbcFavoriteRequestEvent());
			// The state sent is the opposite of what the cached list shows right now.
			AppServices.register(new SbcFavoriteChangedEvent(FbApplication.getDataController().getUser().getToken(), setId, !isFavorite(setId)));
		} else {
			showLoginPrompt();
		}
	}

	public void refreshFavoritesView() {
		if (view != null) {
			view.refreshFavorites();
		}
	}
}
