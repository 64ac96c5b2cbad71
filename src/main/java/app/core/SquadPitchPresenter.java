/*
 * Drives the eleven-slot squad pitch. It builds a card view for each formation card on the pitch,
 * plus a twin with the same view id in a separate overlay ConstraintLayout, then animates the
 * pitch into the overlay's constraints with a ChangeBounds transition. Sticky SquadUpdateEvent
 * deliveries are the main entry point: while a rebuild is pending they go through loadSquad, which
 * lays out the cards and posts a fresh update; otherwise they rebind every card, recompute
 * chemistry from a new ChemistryCalculator and the formation adjacency matrix, and post
 * connections and rating, chemistry and price stats. The child order of the pitch doubles as the
 * slot index used by the adjacency matrix, the link matrix and getPlayerAt. Player data requests,
 * squad saves and swap searches go through PlayerService, and their results are handled on the
 * main thread and broadcast over the event bus.
 */
package app.core;

import android.util.Pair;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.PositionTacticData;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shared presenter logic for the squad pitch screens.
 *
 * <p>Each screen supplies the concrete {@link BasePlayerCardPresenter} configuration (see
 * {@link #createBaseCardConfig()}). The presenter lays out the player cards of the squad's formation,
 * animates layout changes through an overlay layout, recalculates chemistry, rating and price, requests
 * player data and reacts to the squad events.
 */
public abstract class SquadPitchPresenter extends BaseScreen {

	/**
	 * Transition length in milliseconds; it is replaced by 0 when animateEnabled is false.
	 */
	private static int animationDuration = 500;

	/**
	 * The card layouts are added here in formation order, so child index i is slot i. Many methods
	 * cast every child to PlayerPitchCardLayout, so only card layouts may be added.
	 */
	protected ConstraintLayout pitchLayout;
	/**
	 * Target of the layout animation: it holds twin card layouts whose ids match the pitch cards,
	 * so a ConstraintSet cloned from it can be applied to the pitch.
	 */
	private ConstraintLayout overlayLayout;
	private CardConnectionsView connectionsView;
	private PitchSubsPresenter panelController;

	/**
	 * Relative centres of the overlay cards, in formation card order. They are posted with
	 * ConnectionsEvent so the connection lines can be drawn between cards.
	 */
	private List<Pair<Integer, Integer>> cardCenters;
	private ChemistryCalculator chemistryTracker;
	/**
	 * Formation adjacency loaded in loadSquad and indexed by slot; [i][j] true means slots i and j
	 * are linked. While it is null, the chemistry and link methods return early.
	 */
	private boolean[][] chemistryAdjacency;
	/**
	 * Link type for each adjacent slot pair, filled symmetrically by computeChemistryLinks; only
	 * adjacent pairs are written.
	 */
	private ChemistryLink[][] chemistryLinks = new ChemistryLink[11][11];

	/**
	 * Starts true, so the first sticky SquadUpdateEvent builds the pitch. Formation events set it
	 * again, and loadSquad clears it.
	 */
	private boolean needsRebuild = true;
	/**
	 * Number of cards holding both a card and a player after the last bindAllCards. bindCard
	 * compares it with the current count to decide whether to refresh.
	 */
	private int lastFilledCount = 0;
	/**
	 * When null, resolveSquad falls back to the squad of the last sticky SquadUpdateEvent.
	 */
	private Squad squad = null;
	private boolean animateEnabled = true;
	/**
	 * Passed to every card config as the screen type. The value 847 enables the bulb and the swap
	 * search path and disables the chemistry data requests.
	 */
	private int layoutMode = 822;
	/**
	 * Passed into every SquadUpdateEvent this presenter posts from loadSquad and pushSquadUpdate.
	 */
	private int pitchVersion = 902;
	private boolean useChemStyle = false;
	private boolean suggestionsDisabled = false;
	private UserSettings userSettings;
	/**
	 * Set once requestPlayerData has sent a request. It stops the update handler from
	 * re-requesting data for the same set of players.
	 */
	private boolean dataRequested = false;

	/**
	 * Comma-joined player ids of the squad at the last data request, used to detect a changed
	 * line-up.
	 */
	private String lastSquadKey = null;
	private PlayerService squadApi;
	private SquadUpdateEvent lastSquadEvent;


	/**
	 * Whether the players are moved to the position of the card they are placed on.
	 *
	 * @return whether card can be auto-positioned on the pitch when interacting with it.
	 */
	protected abstract boolean canAutoPosition();

	/**
	 * The base class never shows suggestions; subclasses override this to enable them.
	 */
	public boolean canShowSuggestions() {
		return false;
	}

	/**
	 * Both services are created from the shared ApiClient3 instance when the presenter is
	 * constructed.
	 */
	public SquadPitchPresenter() {
		userSettings = ApiClient3.getApi().create(UserSettings.class);
		squadApi = ApiClient3.getApi().create(PlayerService.class);
	}

	@Override
	public void unregisterScreen() {
		super.unregisterScreen();
		refreshPitchCards();
		clearCardLayouts();
		pitchLayout = null;
		// The sticky PitchDestroyEvent is dropped so it is not redelivered to the next registered
		// screen.
		EventBusHelper.removeStickyEvent(PitchDestroyEvent.class);
	}


	public void setSquad(Squad squad) {
		setSquadAndRefresh(squad, false);
	}

	/**
	 * The boolean is passed to bindAllCards as the TOTW flag of every card; it is not stored in
	 * the useChemStyle field.
	 */
	public void setSquadAndRefresh(Squad squad, boolean useChemStyle) {
		this.squad = squad;
		// Rebuilds the card layouts from scratch before binding, so bindAllCards sees the new
		// cards of the given squad.
		loadSquad(false, true);
		// Only the chemistry matrices are refreshed here; no connections or stats event is posted
		// on this path.
		bindAllCards(false, true, false, false, 902, null, useChemStyle);
		postManagerChange();

		computeChemistryLinks();
	}

	/**
	 * Attach the view references and register for events.
	 *
	 * @param pitchLayout      Layout presenting card layouts
	 * @param panelController  Panel with bench and reserve player cards
	 * @param connectionsView  View of the card connections (links)
	 */
	public void attachViews(ConstraintLayout pitchLayout, PitchSubsPresenter panelController,
	                        CardConnectionsView connectionsView) {
		this.pitchLayout = pitchLayout;
		this.panelController = panelController;
		this.connectionsView = connectionsView;

		// Registration makes the sticky SquadUpdateEvent arrive at once, which starts the first
		// build while needsRebuild is true.
		super.registerEventBus();
	}

	/**
	 * Attach the view references without registering for events.
	 *
	 * @param pitchLayout      Layout presenting card layouts
	 * @param panelController  Panel with bench and reserve player cards
	 * @param connectionsView  View of the card connections (links)
	 * @param animateEnabled   Whether layout changes are animated
	 */
	public void attachViewsAnimated(ConstraintLayout pitchLayout, PitchSubsPresenter panelController,
	                                CardConnectionsView connectionsView, boolean animateEnabled) {
		this.pitchLayout = pitchLayout;
		this.panelController = panelController;
		this.connectionsView = connectionsView;
		this.animateEnabled = animateEnabled;
	}

	/**
	 * Switch the pitch and bench cards between the card modes and push the squad update.
	 *
	 * @param keepChem Use the full card layout ("chemistry style")
	 */
	public void setUseChemStyle(boolean keepChem) {
		// Returns before storing the flag when no pitch is attached, so the style is not
		// remembered for a later attach.
		if (pitchLayout == null)
			return;
		useChemStyle = keepChem;
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			PlayerPitchCardLayout cardLayout = (PlayerPitchCardLayout)
					pitchLayout.getChildAt(i);
			cardLayout.setFullCardMode(keepChem);
		}
		PitchSubsPresenter panel = this.panelController;
		if (panel != null) {
			panel.setCardsHighlighted(keepChem);
		}

		// Stores the squad's player map and re-posts it, so the handler rebinds the cards in their
		// new mode.
		pushSquadUpdate();
	}

	/**
	 * Lay out the existing cards for the current formation in a new overlay layout and animate the pitch
	 * towards it.
	 */
	protected void layoutCardsInOverlay() {
		if (pitchLayout == null) {
			return;
		}

		if (connectionsView != null) {
			// Hidden during the move and faded back in when the transition ends.
			connectionsView.setVisibility(View.GONE);
		}
		Squad currentSquad = resolveSquad();
		if (currentSquad == null || currentSquad.getFormation() == null) {
			return;
		}
		List<Card> cards = currentSquad.getFormation().getCards();
		if (cards == null) {
			return;
		}

		cardCenters = new ArrayList<>();
		final FbApplication fb = FbApplication.getInstance();

		if (overlayLayout != null) {
			// The previous overlay's children are removed before it is replaced with a new
			// overlay.
			overlayLayout.removeAllViews();
		}
		overlayLayout = new ConstraintLayout(this.pitchLayout.getContext());
		for (Card card : cards) {
			// Formation cards that have no view on the pitch are skipped, so they get no twin and
			// no centre.
			PlayerPitchCardLayout originalLayout = findCardLayout(card.getId());
			if (originalLayout == null) {
				continue;
			}
			// The tag is the Card that bindCard, countFilledCards and buildCardPlayerMap later
			// read from each layout.
			originalLayout.setTag(card);

			originalLayout.refreshPosition();

			PlayerPitchCardLayout cardLayout = new PlayerPitchCardLayout(
					fb, this.pitchLayout, card,
					this.pitchLayout.getWidth(), this.pitchLayout.getHeight(), createCardConfig());
			// The shared id is what lets the ConstraintSet cloned from the overlay address this
			// pitch view.
			cardLayout.setId(originalLayout.getId());
			cardLayout.setPlayer(currentSquad.getPlayerToCardsMap().get(card.getId()));
			overlayLayout.addView(cardLayout);

			cardLayout.layoutCard(card, this.pitchLayout, overlayLayout);

			cardCenters.add(cardLayout.getRelativeCenter());
		}

		// With keepChem true, the transition end pushes a squad update rather than only posting
		// the stats.
		animateLayoutChange(this.pitchLayout, overlayLayout, true);
	}

	/**
	 * Gives each pitch card the role that tactics holds for its card id, position and eaFormation.
	 * A null tactics, or no data for a card, clears that card's role.
	 */
	public void applyTacticRoles(SquadSaveOptions tactics, String eaFormation) {
		if (pitchLayout == null) {
			return;
		}
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			View child = this.pitchLayout.getChildAt(i);
			if (!(child instanceof PlayerPitchCardLayout)) {
				continue;
			}
			PlayerPitchCardLayout cardLayout = (PlayerPitchCardLayout) child;

			if (tactics == null) {
				cardLayout.setCurrentRole(null);
			} else {
				PositionTacticData tacticData = tactics
						.getTacticData(cardLayout.getCardId(),
								cardLayout.getCardPosition(),
								eaFormation);
				if (tacticData != null) {
					cardLayout.setCurrentRole(tacticData.getRole());
				} else {
					cardLayout.setCurrentRole(null);
				}
			}

			cardLayout.refreshAndInvalidate();
		}
	}

	/**
	 * The connections view becomes visible only in onAnimationEnd, after the fade-in started on it
	 * has run.
	 */
	private void showConnectionsWithFade() {
		if (connectionsView == null) {
			return;
		}

		final Animation fadeInAnimation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_in);
		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				connectionsView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		connectionsView.startAnimation(fadeInAnimation);
	}

	/**
	 * Release the presenters of the player card layouts
	 */
	private void refreshPitchCards() {
		if (pitchLayout != null)
			for (int i = 0; i < this.pitchLayout.getChildCount(); i++) {
				if (pitchLayout.getChildAt(i) instanceof PlayerPitchCardLayout) {
					((PlayerPitchCardLayout) this.pitchLayout.getChildAt(i)).releasePresenter();
				}
			}
	}

	/**
	 * Create the card layout config for the current layout mode
	 *
	 * @return Card layout config
	 */
	private BasePlayerCardPresenter createCardConfig() {
		// Each call builds a new config from the subclass, so every card layout gets its own
		// instance stamped with the current layoutMode.
		BasePlayerCardPresenter refreshContainer = createBaseCardConfig();
		refreshContainer.setScreenType(layoutMode);
		return refreshContainer;
	}

	/**
	 * Create the card layout config of the concrete screen
	 *
	 * @return Card layout config
	 */
	protected abstract BasePlayerCardPresenter createBaseCardConfig();

	/**
	 * Binds one card after bindAllCards has fed the calculator. It recomputes the card's
	 * chemistry, applies the toggles and suggestion flags, and redraws only when something may
	 * have changed.
	 */
	private void bindCard(PlayerPitchCardLayout cardLayout, boolean useChemStyle, int infoToggle, boolean toggled,
	                      boolean keepChem, boolean chemToggled, boolean hasSuggestions) {
		cardLayout.setTotwSquad(useChemStyle);
		cardLayout.setYear(FbApplication.getInstance().getCurrentScreenYear());
		cardLayout.setInfoToggle(infoToggle);

		boolean hasChanges;
		SearchPlayer player = cardLayout.getPlayer();
		Card card = (Card) cardLayout.getTag();
		// The two counts differ when players were added or removed since the last full bind. For
		// example, 10 filled before and 10 now counts as unchanged, which forces a redraw.
		final int filledCountBefore = lastFilledCount;
		final int filledCountAfter = countFilledCards();
		boolean filledCountUnchanged = filledCountBefore == filledCountAfter;
		if (player != null && card != null) {

			// The code is taken before updateChemistry and setToggled, so the comparison below
			// detects whether they changed the player's string code.
			String fixedPlayer = player.getStringCode();

			updateChemistry(player, card, cardLayout, chemistryTracker);
			cardLayout.setHasChemistryDiamonds(ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear()));
			setToggled(cardLayout, toggled);
			hasChanges = !ViewUtils3.isEqual(fixedPlayer, player.getStringCode()) || cardLayout.isToggled();
		} else {
			if (player == null && card != null) {
				cardLayout.setHasChemistryDiamonds(false);
			}
			// Empty or untagged cards are always treated as changed, so they are redrawn.
			hasChanges = true;
		}

		if (!keepChem) {
			resetCardLayout(cardLayout);
		}
		setChemToggle(cardLayout, chemToggled);

		// In chemistry years that are not new, the squad-wide suggestion flag is replaced per card
		// by hasChemistryCluster.
		if (!ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear())) {
			hasSuggestions = hasChemistryCluster((Card) cardLayout.getTag());
		}
		cardLayout.setHasSuggestions(hasSuggestions && !suggestionsDisabled);
		cardLayout.setHasBulb(hasSuggestions && !suggestionsDisabled && layoutMode == 847);
		// The card is redrawn when its player changed, its chemistry toggle is on, or the filled
		// count stayed the same.
		if (hasChanges || cardLayout.isChemToggled() || filledCountUnchanged) {
			cardLayout.setPlayer(player);
			cardLayout.refreshAll();
		}
	}

	/**
	 * Uses links (first) and filled linked slots (second). For example, 3 links with 1 filled
	 * neighbour gives 3-1=2, which fails the first test but passes the second. 3 links with none
	 * filled gives false, and an unknown card id gives (0,0), which is true.
	 */
	protected boolean hasChemistryCluster(Card card) {
		Pair<Integer, Integer> pair = countConnections(card.getId());
		return pair.first - pair.second <= 1 || pair.second >= 1 && pair.first - pair.second <= 2;
	}

	/**
	 * Recalculate chemistry and bind all pitch cards, then apply the info toggle to the bench cards
	 */
	private void bindAllCards(boolean keepChem, boolean saveClick, boolean toggled,
	                          boolean chemToggled, int infoToggle,
	                          String id, boolean isTotwSquad) {
		if (pitchLayout == null)
			return;
		// A new calculator per pass, also stored on the application, where calculateTotalChemistry
		// later reads it back.
		chemistryTracker = new ChemistryCalculator();
		FbApplication.getInstance().setRemoteConfig(chemistryTracker);
		Squad squad = resolveSquad();

		if (squad != null) {
			chemistryTracker.addManager(squad.getManager());
		}
		PlayerPitchCardLayout cardLayout;
		Card card;

		// The first pass positions each player and adds them all to the calculator before any card
		// is bound, because updateChemistry reads nation, league and club totals that must include
		// the whole line-up.
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			cardLayout = (PlayerPitchCardLayout) pitchLayout.getChildAt(i);
			card = (Card) cardLayout.getTag();

			SearchPlayer player = cardLayout.getPlayer();
			if (player != null && card != null) {

				// A targeted update moves only the player on the card whose id matches. A general
				// update auto-positions every player, unless the subclass disallows it or the
				// update came from a save click.
				if (id != null) {
					if (id.equalsIgnoreCase(card.getId())) {
						setPlayerPosition(player, card.getPosition());
					}
				} else {
					String newPosition = card.getPosition();
					if (canAutoPosition() && !saveClick) {
						setPlayerPosition(player, newPosition);
					}
				}

				chemistryTracker.addPlayer(player, card.getPosition());
			}
		}

		boolean result = false;
		if (hasAnyPlayer()) {
			result = true;
		}

		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			cardLayout = (PlayerPitchCardLayout) pitchLayout.getChildAt(i);
			// The squad-wide suggestion flag passed to each card is true once any pitch card has a
			// player.
			bindCard(cardLayout, isTotwSquad, infoToggle, toggled, keepChem, chemToggled, result);
		}

		PitchSubsPresenter panelPresenter = this.panelController;
		// panelController must already be attached, because it is dereferenced without a check.
		PitchSubsPanelView panelView = panelPresenter.getPanel();
		if (panelView != null) {
			for (int i = 0; i < panelView.getLayoutSubsPlayers().getChildCount(); i++) {
				((PlayerPitchCardLayout) panelView.getLayoutSubsPlayers().getChildAt(i)).setInfoToggle(infoToggle);
			}
			for (int i = 0; i < panelView.getLayoutResPlayers().getChildCount(); i++) {
				((PlayerPitchCardLayout) panelView.getLayoutResPlayers().getChildAt(i)).setInfoToggle(infoToggle);
			}
		}

		// Stored for the next bind, so bindCard can tell whether the number of filled cards has
		// changed.
		lastFilledCount = countFilledCards();
	}

	private void computeChemistryLinks() {
		if (chemistryAdjacency == null) {
			return;
		}
		// Walks only the upper triangle (j > i) and mirrors each link, so the matrix stays
		// symmetric. For example, link 2–5 is written to [2][5] and [5][2].
		for (int i = 0; i < 11; i++) {
			for (int j = i + 1; j < 11; j++) {
				if (chemistryAdjacency[i][j]) {
					ChemistryLink link = ChemistryHelper.getChemistryLink(getPlayerAt(i), getPlayerAt(j));
					chemistryLinks[i][j] = link;
					chemistryLinks[j][i] = link;
				}
			}
		}
	}

	/**
	 * Animate the source layout into the constraints of the target layout
	 *
	 * @param fromLayout   Source layout
	 * @param toLayout     Target layout
	 * @param keepChem     Push the squad update when done; otherwise only the squad stats are posted
	 */
	private void animateLayoutChange(final ConstraintLayout fromLayout,
	                                 final ConstraintLayout toLayout,
	                                 final boolean keepChem) {
		if (fromLayout == null || toLayout == null) {
			return;
		}
		ConstraintSet constrainedSet = new ConstraintSet();
		// The ConstraintSet holds the overlay's constraints keyed by view id; pitch children with
		// the same ids are moved by applyTo.
		constrainedSet.clone(toLayout);

		final Transition transition = new ChangeBounds();
		transition.setInterpolator(new DecelerateInterpolator(2.0f));
		transition.addListener(new Transition.TransitionListener() {
			@Override
			public void onTransitionStart(@NonNull Transition transition) {
				// do nothing
			}

			@Override
			public void onTransitionCancel(@NonNull Transition transition) {
				// do nothing
			}

			@Override
			public void onTransitionEnd(@NonNull Transition transition) {
				// Removed first so a later transition on the same object does not call this
				// listener again.
				transition.removeListener(this);
				showConnectionsWithFade();

				if (keepChem) {
					pushSquadUpdate();
				} else {
					postChemistryResult();
				}
			}

			@Override
			public void onTransitionPause(@NonNull Transition transition) {
				// do nothing
			}

			@Override
			public void onTransitionResume(@NonNull Transition transition) {
				// do nothing
			}
		});


		// With animations disabled the duration is 0, so the cards jump straight to their new
		// positions.
		transition.setDuration(animateEnabled ? animationDuration : 0L);
		// beginDelayedTransition must come before applyTo, so ChangeBounds captures the current
		// bounds and animates to the new ones.
		TransitionManager.beginDelayedTransition(fromLayout, transition);
		constrainedSet.applyTo(fromLayout);
	}

	/**
	 * Toggle the card layout chemistry flag
	 *
	 * @param cardLayout  Card layout to toggle the flag in
	 * @param doSet       Whether the flag should be toggled
	 */
	private void setChemToggle(PlayerPitchCardLayout cardLayout, boolean doSet) {
		// A false flag leaves the card's chemistry toggle as it is; a true flag flips it.
		if (!doSet) {
			return;
		}
		if (doSet) {
			cardLayout.setChemToggled(!cardLayout.isChemToggled());
		} else {
			cardLayout.setChemToggled(false);
		}

	}

	/**
	 * Unlike setChemToggle, a false flag here clears the toggle instead of leaving it unchanged.
	 */
	private void setToggled(PlayerPitchCardLayout cardLayout, boolean doSet) {
		if (doSet) {
			cardLayout.setToggled(!cardLayout.isToggled());
		} else {
			cardLayout.setToggled(false);
		}
	}

	/**
	 * Check whether there are cards laid out on the pitch
	 *
	 * @return <code>true</code>, if the cards are present at the pitch
	 */
	private boolean hasCardLayouts() {
		if (pitchLayout == null || pitchLayout.getChildCount() == 0) {
			return false;
		}
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			if (pitchLayout.getChildAt(i) instanceof PlayerPitchCardLayout) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Broadcasts the current manager so listeners can sync. Without a squad or manager, nothing is
	 * posted.
	 */
	private void postManagerChange() {
		Squad squad = resolveSquad();
		if (squad == null || squad.getManager() == null) {
			return;
		}

		EventBusHelper.post(new DeleteManagerEvent(squad.getManager(), true));
	}

	/**
	 * Counts cards that have both a tagged Card and a player; empty slots and untagged layouts are
	 * not counted.
	 */
	private int countFilledCards() {
		if (pitchLayout == null) {
			return 0;
		}
		int result = 0;
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			PlayerPitchCardLayout cardLayout = (PlayerPitchCardLayout) pitchLayout.getChildAt(i);
			Card card = (Card) cardLayout.getTag();

			SearchPlayer player = cardLayout.getPlayer();
			if (player != null && card != null) {
				result++;
			}
		}

		return result;

	}

	/**
	 * Recalculate the chemistry for the specific player
	 *
	 * @param player              Player to calculate the chemistry for
	 * @param card                Card, to which the player is applied
	 * @param cardLayout          Layout of the card
	 * @param chemistryCalculator Chemistry totals of the squad
	 */
	private void updateChemistry(SearchPlayer player, Card card, PlayerPitchCardLayout cardLayout,
	                             ChemistryCalculator chemistryCalculator) {
		// Does nothing until a formation has loaded the adjacency matrix.
		if (chemistryAdjacency == null) {
			return;
		}
		Squad squad = resolveSquad();
		if (player == null || squad == null) {
			return;
		}

		int index = SlotIndexes.indexOf(card.getId());
		int valueSum = 0;
		int linkCount = 0;
		// Counts the filled neighbours of this slot and sums their link levels; these totals feed
		// only the calculation for years that are not new chemistry years.
		for (int i = 0; i < 11; i++) {
			if (i == index || !chemistryAdjacency[index][i]) {
				continue;
			}
			SearchPlayer adjacentPlayer = getPlayerAt(i);
			if (adjacentPlayer == null) {
				continue;
			}
			linkCount++;
			ChemistryLink linkType = ChemistryHelper.getChemistryLink(player, adjacentPlayer);
			valueSum += ChemistryHelper.linkTypeLevel(linkType);
		}

		// In new chemistry years, a player whose position differs from the card's is off position
		// and gets 0 nation and league chemistry. Club chemistry comes from the calculator only
		// when the player is on position.
		if (ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear())) {
			boolean hasNoOffPosition = ViewUtils3.isEqual(card.getPosition(),
					player.getPosition());
			cardLayout.setHasOffPosition(!hasNoOffPosition);
			int tactic = ChemistryHelper.getTacticBonus(card.getPosition(), player, chemistryCalculator);
			player.setChemistry(tactic);
			player.setHasOffPositions(!hasNoOffPosition);
			player.setNationChemistry(!hasNoOffPosition ?
					0 : chemistryCalculator.getNationChemistry(player.getNation()));
			player.setLeagueChemistry(!hasNoOffPosition ?
					0 : chemistryCalculator.getLeagueChemistry(player.getLeague()));
			player.setClubChemistry(hasNoOffPosition ?
					chemistryCalculator.getClubChemistry(player.getClub()) : 0);
		} else {
			player.setChemistry(ChemistryHelper.calculateChemistry(card.getPosition(), player,
					valueSum, linkCount, squad.getManager()));
		}
		// Position colour and manager bonus are set in both chemistry modes.
		player.setPositionColor(ChemistryHelper.getPositionColor(card.getPosition(), player.getPosition()));
		player.setManagerChemistry(ChemistryHelper.getManagerNationBonus(player, squad.getManager()));
	}

	/**
	 * Move the player to the position of the card, if the player can play there
	 *
	 * @param player      Player to be moved
	 * @param newPosition New position
	 */
	private void setPlayerPosition(SearchPlayer player, String newPosition) {
		// In new chemistry years, the player moves only to a position in their full position list,
		// and the position change is also applied to the player's stats. In other years the move
		// happens only if isAlternatePosition allows it; otherwise the old position is kept.
		if (ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear())) {
			if (!player.getFullPositionsList().contains(newPosition)) {
				return;
			}
			String oldPosition = player.getPosition();
			player.setPosition(newPosition);
			PlayerStatsUtil.replacePosition(player, oldPosition, newPosition);
		} else {
			String oldPosition = player.getPosition();
			player.setPosition(isAlternatePosition(player.getPosition(), newPosition) ? newPosition : oldPosition);
		}
	}

	private int calculateTotalChemistry() {
		// Reads the calculator stored by bindAllCards and refills its squad list from the pitch
		// while summing chemistry.
		ChemistryCalculator chemistryCalculator = FbApplication.getInstance().getRemoteConfig();
		if (chemistryCalculator != null)
			chemistryCalculator.clearSquad();

		int result = 0;
		for (int i = 0; i < 11; i++) {
			SearchPlayer player = getPlayerAt(i);
			if (player != null) {
				result += player.getChemistry();
				if (chemistryCalculator != null)
					chemistryCalculator.addSquadPlayer(player);
			}
		}
		// Capped at 100. For example, eleven players with 10 each give 110, which is reduced to
		// 100.
		if (result > 100) {
			result = 100;
		}
		return result;
	}

	/**
	 * Compute rating, chemistry and price of the squad and post them
	 */
	private void postChemistryResult() {
		// Posted as a sticky event, so screens that subscribe later still receive the last stats.
		SquadSaveInfo result = new SquadSaveInfo(calculateOverallRating(), calculateTotalChemistry(), calculateTotalPrice());

		EventBusHelper.postSticky(new SquadStatsEvent(result));
	}

	/**
	 * Calculate the total price of the tradable players on the pitch
	 *
	 * @return The price
	 */
	private int calculateTotalPrice() {
		// Only tradable pitch players with a price value are summed. Integer.parseInt throws
		// NumberFormatException on a non-numeric price string.
		int result = 0;
		for (int i = 0; i < 11; i++) {
			SearchPlayer player = getPlayerAt(i);
			if (player != null && player.getPrice() != null && player.getPrice().getValue() != null
					&& !player.isUntradable()) {
				result += Integer.parseInt(player.getPrice().getValue());
			}
		}
		return result;
	}

	private void reloadSquad(boolean saveClick) {
		loadSquad(saveClick, false);
	}

	private int calculateOverallRating() {
		// Bench and reserve players come from the panel, keyed by card id. Without that map the
		// rating is 0.
		Map<String, SearchPlayer> rankMap = panelController.collectPlayers();
		if (rankMap == null) {
			return 0;
		}

		double result = 0;
		for (int i = 0; i < 11; i++) {
			SearchPlayer player = getPlayerAt(i);
			if (player != null) {
				result += player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
			}
		}
		// The count starts at 11 whatever the pitch holds, so an empty pitch slot counts as a zero
		// rating. Each bench player found in slots 12 to 18 adds one.
		int playersCount = 11;
		for (int i = 0; i < 7; i++) {
			SearchPlayer player = rankMap.get(
					cardIdForSlot(i + 11));
			if (player != null) {
				result += player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
				playersCount++;
			}
		}
		// Pitch players above the average add their full excess, and bench players add half. For
		// example, ten 80s and one 91 give 891/11 = 81, plus 10 for the 91, which makes 901, and
		// 901/11 = 81.
		double average = result / playersCount;
		double boostedTotal = result;
		for (int i = 0; i < 11; i++) {
			SearchPlayer player = getPlayerAt(i);
			if (player != null) {
				double rating = player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
				if (rating > average) {
					boostedTotal += rating - average;
				}
			}
		}
		for (int i = 0; i < 7; i++) {
			SearchPlayer player = rankMap.get(
					cardIdForSlot(i + 11));
			if (player != null) {
				double rating = player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
				if (rating > average) {
					boostedTotal += (rating - average) / 2.0;
				}
			}
		}
		// Math.round yields a long, so the division by the count is integer division and truncates
		// before the floor.
		return (int) Math.floor(Math.round(boostedTotal) / playersCount);
	}

	/**
	 * Lay out the pitch according to the squad's formation
	 *
	 * @param saveClick Clicking the Save button
	 * @param animate   Always build the card layouts anew
	 */
	private void loadSquad(boolean saveClick, boolean animate) {
		// Cleared before the null checks, so a missing squad or formation also ends the pending
		// rebuild.
		needsRebuild = false;
		Squad squad = resolveSquad();
		if (squad == null || squad.getFormation() == null) {
			return;
		}

		chemistryAdjacency = FbApplication.getDataController().getFormationAdjacency(squad.getFormation().getName());

		// animate forces a full rebuild. Otherwise the pitch is rebuilt only when it has no card
		// layouts yet, and existing layouts are moved through the overlay.
		if (animate) {
			layoutCards();
		} else {
			// re-fire card layout animation if the layouts are already laid out
			if (!hasCardLayouts()) {
				layoutCards();
			} else {
				layoutCardsInOverlay();
			}
		}

		// This sticky update comes back to onEvent(SquadUpdateEvent). With needsRebuild now false,
		// it binds the cards instead of looping.
		EventBusHelper.postSticky(new SquadUpdateEvent(false, false, squad, false, saveClick, false, false, null, pitchVersion));
	}

	/**
	 * Reset the card layout by stopping its animation
	 *
	 * @param cardLayout  to reset
	 */
	private void resetCardLayout(PlayerPitchCardLayout cardLayout) {
		// A CardResetEvent is posted for every card reset, before that card's animation stops.
		EventBusHelper.post(new CardResetEvent());
		cardLayout.stopAnimation();
	}

	/**
	 * Reload the squad once the pitch layout has a size
	 *
	 * @param isSaving  Clicking the Save button
	 */
	private void layoutThenReload(final boolean isSaving) {
		// A pitch that already has a size reloads at once. Otherwise the reload waits for the
		// first global layout, because card layouts are sized from the pitch width and height.
		if (pitchLayout.getHeight() > 0 && pitchLayout.getWidth() > 0) {
			reloadSquad(isSaving);
			return;
		}
		final ViewTreeObserver observer = pitchLayout.getViewTreeObserver();

		if (observer.isAlive()) {
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					reloadSquad(isSaving);

					// Both branches remove the listener after its first call, so the reload runs
					// once per wait.
					if (AppUtils.isDebugBuild()) {
						if (pitchLayout != null) {
							pitchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					} else if (pitchLayout != null) {
						pitchLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			});
		}
	}

	private void clearCardLayouts() {
		if (pitchLayout == null) {
			return;
		}
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			// Each card is released before all views are removed.
			if (pitchLayout.getChildAt(i) instanceof PlayerPitchCardLayout) {
				PlayerPitchCardLayout playerCardLayout = (PlayerPitchCardLayout) pitchLayout.getChildAt(i);
				playerCardLayout.release();
			}
		}
		pitchLayout.removeAllViews();
		pitchLayout.removeAllViewsInLayout();
		pitchLayout.invalidate();
	}

	/**
	 * Returns (adjacent slots, adjacent slots holding a player). For an unknown card id, or before
	 * a formation has loaded, it returns (0,0).
	 */
	private Pair<Integer, Integer> countConnections(String id) {
		int links = 0;
		int players = 0;

		int index = SlotIndexes.indexOf(id);
		if (index == -1 || chemistryAdjacency == null) {
			return new Pair<>(links, players);
		}
		for (int i = 0; i < 11; i++) {
			if (i == index || !chemistryAdjacency[index][i]) {
				continue;
			}
			links++;
			SearchPlayer player = getPlayerAt(i);
			if (player != null) {
				players++;
			}
		}
		return new Pair<>(links, players);
	}

	private void pushSquadUpdate() {
		// Pitch players keyed by card id. Bench and reserve entries are merged on top and replace
		// any entry with the same key.
		Map<String, SearchPlayer> players = buildCardPlayerMap();
		if (players == null) {
			return;
		}
		Map<String, SearchPlayer> subsPlayers = panelController.collectPlayers();
		if (subsPlayers != null) {
			players.putAll(subsPlayers);
		}
		Squad squad = resolveSquad();
		if (squad == null) {
			return;
		}
		// The squad's player map is replaced with this snapshot before it is re-posted, so the
		// handler and other subscribers see the current cards.
		squad.setPlayerToCardsMap(players);
		EventBusHelper.postSticky(new SquadUpdateEvent(false, false, squad, false, true, false, false, null, pitchVersion));
	}

	private Map<String, SearchPlayer> buildCardPlayerMap() {
		if (pitchLayout == null) {
			return null;
		}
		Map<String, SearchPlayer> result = new HashMap<String, SearchPlayer>();
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			PlayerPitchCardLayout cardLayout = (PlayerPitchCardLayout) pitchLayout.getChildAt(i);
			Card card = (Card) cardLayout.getTag();
			SearchPlayer player = cardLayout.getPlayer();
			if (card != null && player != null) {
				result.put(card.getId(), player);
			}
		}
		return result;
	}

	/**
	 * Convert a zero-based slot index to the card id of the formation record
	 *
	 * @param cardId  slot index to convert
	 *
	 * @return Id for the formation record
	 */
	public static String cardIdForSlot(int cardId) {
		if (cardId == -1) {
			return null;
		}
		return "cardlid" + (cardId + 1);
	}

	/**
	 * Returns the first pitch card layout whose card id equals cardId, or null when there is none.
	 */
	private PlayerPitchCardLayout findCardLayout(String cardId) {
		if (pitchLayout == null || pitchLayout.getChildCount() == 0) {
			return null;
		}
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			if (pitchLayout.getChildAt(i) instanceof PlayerPitchCardLayout
					&& ((PlayerPitchCardLayout) pitchLayout.getChildAt(i)).getCardId()
					.equals(cardId)) {
				return (PlayerPitchCardLayout) pitchLayout.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * Return the players on the pitch linked to the specified card
	 *
	 * @param cardId card to operate
	 *
	 * @return List of players
	 */
	private List<SearchPlayer> getLinkedPlayers(String cardId) {
		List<SearchPlayer> result = new ArrayList<SearchPlayer>();
		int index = SlotIndexes.indexOf(cardId);
		if (index == -1 || chemistryAdjacency == null) {
			return result;
		}
		for (int i = 0; i < 11; i++) {
			if (i == index || !chemistryAdjacency[index][i]) {
				continue;
			}
			SearchPlayer player = getPlayerAt(i);
			if (player != null) {
				result.add(player);
			}
		}
		return result;
	}

	/**
	 * Check whether the user put a player on the pitch
	 */
	private boolean hasAnyPlayer() {
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			PlayerPitchCardLayout cardLayout = (PlayerPitchCardLayout)
					pitchLayout.getChildAt(i);
			SearchPlayer player = cardLayout.getPlayer();
			if (player != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Check whether the selected position is in the list of alternate positions for the current position
	 *
	 * @param currentPosition  Current position of the player
	 * @param selectedPosition Applied position
	 *
	 * @return <code>true</code>, if the position is allowed
	 */
	private boolean isAlternatePosition(String currentPosition, String selectedPosition) {
		// The first record whose name matches the current position case-insensitively decides the
		// result. If no record matches, the move is refused.
		for (FormationRecord record : FbApplication.getDataController().getFormationRecords()) {
			if (record.getName() == null || !record.getName().equalsIgnoreCase(currentPosition)) {
				continue;
			}
			return (record.getPositions() != null && record.getPositions().contains(selectedPosition));
		}
		return false;
	}

	/**
	 * Check whether the first card on the pitch is chemistry-toggled.
	 */
	private boolean isFirstCardChemStyled() {
		// Only child 0 is checked; it stands for the chemistry toggle state of the whole pitch.
		if (pitchLayout == null || pitchLayout.getChildCount() == 0) {
			return false;
		}

		PlayerPitchCardLayout planner = (PlayerPitchCardLayout) pitchLayout.getChildAt(0);
		if (planner != null && planner.isChemToggled()) {
			return true;
		}
		return false;
	}

	/**
	 * Request the card data of one player, choosing the request by the kind of id supplied
	 *
	 * @param playerId        Either card id or player name id
	 * @param squad           Squad used in request.
	 * @param chemistryTotal  Squad total chemistry
	 * @param year            Game year
	 */
	private void loadChemistryFromApi(String playerId, Squad squad,
	                                  int chemistryTotal, final String year) {
		if (playerId == null) {
			return;
		}

		final String cardId;
		final String playerName;
		Observable<RecordResponse> call;
		// A custom card id is fetched by card id; any other id is fetched as a player name.
		// Exactly one of cardId and playerName is passed to buildRecord, and the other is null.
		if (EvolutionViewHelper.isCustomCardId(playerId)) {
			cardId = playerId;
			playerName = null;
			call = squadApi.fetchRecordByCardId(x.AppUrls.playerCardDataUrl(year), cardId);
		} else {
			playerName = playerId;
			cardId = null;
			call = squadApi.fetchRecordByName(x.AppUrls.playerCardDataUrl(year), playerId);
		}

		// No request is subscribed when checkConnectionPanel reports false.
		if (!checkConnectionPanel()) return;
		// The call runs on an IO worker and the result is handled on the main thread. The
		// disposable is handed to RxHelper.
		RxHelper.addDisposable(call
				.subscribeOn(WorkerSchedulers.io())
				.observeOn(UiSchedulers.mainThread())
				.subscribeWith(new SafeObserver<RecordResponse>(false) {
					@Override
					public void onNext(RecordResponse response) {
						if (response.getData() != null
								&& response.getData().getRecordHolder() != null) {
							ChemistryHelper.refreshSquadPlayer(response.getData().getRecordHolder()
									.buildRecord(year, playerName, cardId), squad,
									chemistryTotal);
						}
					}
				}));
	}

	/**
	 * Drop the cached best-chemistry data when it belongs to another squad.
	 */
	private void clearBestChemistry(Squad squad) {
		// The cached selection is kept when there is none, or when it matches this squad for
		// best-chemistry purposes. Otherwise the squad and its selection are cleared.
		if (SquadCache.getCurrentSquad() == null
				|| SquadCache.getCurrentSquad().equalsForBestChemistry(squad)) {
			return;
		}
		SquadCache.setCurrentSquad(null);
		SquadCache.setSelected(null);
	}

	/**
	 * Save the squad
	 */
	private void saveSquad(final Squad squad, String token, String squadName, int chemistry,
	                       final int rating, final boolean isNewOnly) {
		if (squad == null) {
			return;
		}

		// The hash flag is false only for GENERATIONS squads, which are also sent with the "1"
		// flag below.
		String data = SquadHashHelper.computeHash(squad,
				squad.getType() != SquadType.GENERATIONS);

		// When isNewOnly is true the squad id is sent as null; otherwise the existing id is sent.
		Observable<SquadSaveResponse> call = squadApi.postSquad(token,
				squad.getFormation().getName(), data, squadName, String.valueOf(chemistry),
				String.valueOf(rating), squad.getType() == SquadType.GENERATIONS ?
						"1" : "0", "0", isNewOnly ? null : squad.getId());
		requestPlayerRefresh();
		if (!checkConnectionPanel()) return;
		RxHelper.addDisposable(call
				.subscribeOn(WorkerSchedulers.io())
				.observeOn(UiSchedulers.mainThread())
				.subscribeWith(new SafeObserver<SquadSaveResponse>(true) {
					@Override
					public void onNext(SquadSaveResponse response) {
						// Success needs both a "success" status and a squad id. Any other response
						// posts a failed SquadSavedEvent with a null id.
						if (ViewUtils3.isEqual(response.getStatus(), "success")
								&& response.getSquadId() != null) {
							EventBusHelper.post(new SquadSavedEvent(true, response.getSquadId(),
									squad.getType()));
						} else {
							EventBusHelper.post(new SquadSavedEvent(false, null,
									squad.getType()));
						}
					}
				}));
	}

	/**
	 * Build the card layouts for the squad's formation on the pitch and in a new overlay layout, and animate
	 * the pitch into the overlay constraints once laid out.
	 */
	protected void layoutCards() {
		if (pitchLayout == null) {
			return;
		}
		if (connectionsView != null) {
			connectionsView.setVisibility(View.GONE);
		}
		clearCardLayouts();
		Squad currentSquad = resolveSquad();
		if (currentSquad == null || currentSquad.getFormation() == null) {
			return;
		}
		List<Card> cards = currentSquad.getFormation().getCards();
		if (cards == null) {
			return;
		}

		cardCenters = new ArrayList<>();
		final FbApplication fb = FbApplication.getInstance();
		overlayLayout = new ConstraintLayout(this.pitchLayout.getContext());
		// Registered before the cards are added, so it fires once the new children are laid out.
		// It removes itself, so it runs once.
		this.pitchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (pitchLayout == null) {
					return;
				}
				pitchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (animateEnabled) {
					// With animation on, the start is delayed by 50 ms. Both paths end with
					// keepChem false, which posts only the stats.
					pitchLayout.postDelayed(() -> animateLayoutChange(pitchLayout, overlayLayout, false), 50L);
					return;
				}
				animateLayoutChange(pitchLayout, overlayLayout, false);
			}
		});
		for (Card card : cards) {
			int viewId = View.generateViewId();
			PlayerPitchCardLayout cardLayout = new PlayerPitchCardLayout(
					fb, this.pitchLayout, card,
					this.pitchLayout.getWidth(), this.pitchLayout.getHeight(), createCardConfig());
			cardLayout.setId(viewId);
			// Pitch and overlay cards get the same player from the squad map, keyed by card id.
			cardLayout.setPlayer(currentSquad.getPlayerToCardsMap().get(card.getId()));
			this.pitchLayout.addView(cardLayout);
			cardLayout.constrainToLayout(card, this.pitchLayout);

			PlayerPitchCardLayout overlayCard = new PlayerPitchCardLayout(
					fb, this.pitchLayout, card,
					this.pitchLayout.getWidth(), this.pitchLayout.getHeight(), createCardConfig());
			overlayCard.setId(viewId);
			overlayCard.setPlayer(currentSquad.getPlayerToCardsMap().get(card.getId()));
			overlayLayout.addView(overlayCard);
			overlayCard.layoutCard(card, this.pitchLayout, overlayLayout);
			cardCenters.add(overlayCard.getRelativeCenter());
		}
	}

	public List<Pair<Integer, Integer>> getCardCenters() {
		return cardCenters;
	}

	public ChemistryCalculator getChemistryCalculator() {
		return chemistryTracker;
	}

	/**
	 * The squad set on this presenter, or else the squad of the last sticky squad update.
	 */
	protected Squad resolveSquad() {
		Squad current = this.squad;
		if (current != null) {
			return current;
		}
		SquadUpdateEvent event = EventBusHelper.getStickyEvent(SquadUpdateEvent.class);
		if (event == null) {
			return null;
		}
		return event.getSquad();
	}

	@Subscribe
	public void onEvent(FormationChangedEvent formationChangedEvent) {
		Squad squad = resolveSquad();
		if (squad == null) {
			return;
		}
		// The formation is swapped only when it is missing or has a different name, compared
		// case-insensitively. The sticky update then triggers the rebuild through needsRebuild.
		if (squad.getFormation() == null
				|| !squad.getFormation().getName()
				.equalsIgnoreCase(formationChangedEvent.getFormationName())) {
			squad.setFormation(FbApplication.getDataController()
					.getFormationByName(formationChangedEvent.getFormationName()));
			needsRebuild = true;
			EventBusHelper.postSticky(new SquadUpdateEvent(squad));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeleteManagerEvent event) {
		if (event.isCleared()) {
			return;
		}
		Squad squad = resolveSquad();
		if (squad != null) {
			squad.setManager(event.getManager());
			EventBusHelper.postSticky(new SquadUpdateEvent(false, false, squad, true, true, false, false));
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(SquadUpdateEvent event) {
		// Runs before the disabled check, so every update, including disabled ones, can clear the
		// best-chemistry cache and is stored as lastSquadEvent.
		clearBestChemistry(event.getSquad());
		lastSquadEvent = event;

		if (event.isDisabled()) {
			return;
		}
		// While a rebuild is pending, the update only starts loadSquad after layout; loadSquad's
		// own sticky update then reaches the binding code below.
		if (needsRebuild) {
			layoutThenReload(event.isSkipAutoPosition());
			return;
		}

		bindAllCards(event.isKeepState(), event.isSkipAutoPosition(), event.isToggled(),
				event.isChemToggled(), event.getInfoToggle(), event.getCardId(), false);
		panelController.bindCards(event.isKeepState());
		postManagerChange();

		// Links are recomputed after binding, so ConnectionsEvent carries the new players,
		// adjacency and card centres.
		computeChemistryLinks();

		EventBusHelper.post(new ConnectionsEvent(chemistryAdjacency, chemistryLinks, cardCenters));
		postChemistryResult();

		EventBusHelper.post(new SquadRefreshEvent(event.getSquad()));

		// A changed line-up, compared by joined player ids, triggers a new request. It covers only
		// the changed card when the event names one, and otherwise the whole squad.
		if (lastSquadKey == null || !ViewUtils3.isSameIdList(lastSquadKey, ChemistryHelper.joinSquadPlayerIds(
				resolveSquad()))) {
			lastSquadKey = ChemistryHelper.joinSquadPlayerIds(resolveSquad());
			if (event.getCardId() != null) {
				requestSquadChemistryForPlayer(event.getCardId(), calculateTotalChemistry(), FbApplication.getInstance().getCurrentScreenYear());
				return;
			}
			requestPlayerData();
			return;
		}
		SquadDirtyEvent dirtyEvent = EventBusHelper.getStickyEvent(SquadDirtyEvent.class);
		// Once data has been requested, a pending sticky SquadDirtyEvent is consumed and this
		// update requests nothing.
		if (dataRequested && dirtyEvent != null) {
			EventBusHelper.removeStickyEvent(SquadDirtyEvent.class);
			return;
		}
		// Data is requested again when it never was requested, or when the first card is
		// chemistry-toggled. In the toggled case a favourite request is posted first, if this
		// event did not toggle the chemistry.
		if (!dataRequested || isFirstCardChemStyled()) {
			if (!event.isChemToggled() && isFirstCardChemStyled()) {
				EventBusHelper.post(new SbcFavoriteRequestEvent());
			}
			lastSquadKey = ChemistryHelper.joinSquadPlayerIds(resolveSquad());
			requestPlayerData();
		}
	}

	public void requestPlayerData() {
		Squad squad = resolveSquad();
		// Nothing is requested for a squad without players, and dataRequested stays false.
		if (squad == null || squad.getPlayerToCardsMap() == null || squad.getPlayerToCardsMap().size() == 0) {
			return;
		}
		Logger.log("squad -> request all players data");
		requestSquadChemistry(squad, calculateTotalChemistry(),
				FbApplication.getInstance().getCurrentScreenYear());
		dataRequested = true;
	}

	/**
	 * Request the card data of every player in the squad
	 *
	 * @param squad           Loaded squad
	 * @param chemistryTotal  Squad total chemistry
	 * @param year            Game year
	 */
	public void requestSquadChemistry(Squad squad, int chemistryTotal,
	                                  String year) {
		if (squad == null || squad.getPlayerToCardsMap() == null
				|| squad.getPlayerToCardsMap().size() == 0 || layoutMode == 847) {
			return;
		}
		String players = ChemistryHelper.joinSquadPlayerIds(squad);
		if (players.length() == 0) {
			return;
		}
		// One request is made for each id in the comma-joined list.
		String[] playersList = players.split(",");
		for (String player : playersList) {
			loadChemistryFromApi(player, squad, chemistryTotal, year);
		}
	}

	public Squad getSquad() {
		return squad;
	}

	/**
	 * Maps an index straight to the child at that position, so it relies on the children being
	 * added in the same order as the formation's slots. An index past the last child returns null.
	 */
	public SearchPlayer getPlayerAt(int index) {
		if (pitchLayout != null && index < pitchLayout.getChildCount()) {
			return ((PlayerPitchCardLayout) pitchLayout.getChildAt(index)).getPlayer();
		}
		return null;
	}

	public void requestSquadChemistryForPlayer(String playerId, int squadChemistry, String year) {
		Squad squad = resolveSquad();
		if (squad == null || squad.getPlayerToCardsMap() == null
				|| squad.getPlayerToCardsMap().isEmpty() || layoutMode == 847) {
			return;
		}
		// The id is resolved from the given slot id through the squad. When nothing resolves, no
		// request is made.
		String toRequest = ChemistryHelper.getPlayerIdForSlot(squad, playerId);
		if (toRequest != null) {
			loadChemistryFromApi(toRequest, squad, squadChemistry, year);
		}
	}

	public boolean[][] getChemistryAdjacency() {
		return chemistryAdjacency;
	}

	public ChemistryLink[][] getChemistryLinksMatrix() {
		return chemistryLinks;
	}

	/**
	 * Post the suggestions request for the card and search the players fitting the linked players.
	 */
	public void requestSwapStats(BuilderSortEvent swapRequest) {
		if (swapRequest.getCard() == null) {
			return;
		}

		List<SearchPlayer> players = getLinkedPlayers(swapRequest.getCard().getId());
		if (players.size() < 1) {
			return;
		}

		final String playerIds = ChemistryHelper.joinPlayerIds(players);
		String clubs = ChemistryHelper.joinClubs(players);
		String leagues = ChemistryHelper.joinLeagues(players);
		String nations = ChemistryHelper.joinNations(players);
		// The suggestions event and the search request are both sent; the search results arrive
		// later as a SearchPlayersPage.
		EventBusHelper.post(new DoGetSuggestionsWithLevelEvent(playerIds, clubs, leagues, nations,
				swapRequest.getCard()
						.getPosition(),
				swapRequest.getOrder(), null, 0));
		Observable<PlayerSearchResponse> call = squadApi.searchPlayers(playerIds,
				clubs, leagues, nations, swapRequest.getOrder(), "1",
				FbApplication.getDataController().getCurrentVersion(),
				swapRequest.getCard().getPosition(), "1");
		requestPlayerRefresh();
		if (!checkConnectionPanel()) return;
		RxHelper.addDisposable(call.subscribeOn(WorkerSchedulers.io())
				.observeOn(UiSchedulers.mainThread())
				.subscribeWith(new SafeObserver<PlayerSearchResponse>(true) {
					@Override
					public void onNext(PlayerSearchResponse searchResponse) {
						if (searchResponse.getPlayers() != null) {
							EventBusHelper.post(new SearchPlayersPage(
									SquadMapper.toSearchPlayers(
											searchResponse.getPlayers()),
									searchResponse.getPage()));
						} else {
							// A response without players is routed to onError.
							onError(new Throwable());
						}
					}
				}));
	}

	public void setPitchVersion(int pitchVersion) {
		this.pitchVersion = pitchVersion;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}

	@Subscribe
	public void onEvent(FormationSelectedEvent formationSelectedEvent) {
		Squad squad = resolveSquad();
		if (squad == null) {
			return;
		}
		// Same swap as onEvent(FormationChangedEvent), but it also resets chemistry, posts the
		// normalised formation name as a sticky FormationChangedEvent, and tracks the change.
		if (squad.getFormation() == null
				|| !squad.getFormation().getName()
				.equalsIgnoreCase(formationSelectedEvent.getFormationName())) {
			squad.setFormation(FbApplication.getDataController()
					.getFormationByName(
							formationSelectedEvent.getFormationName()));
			needsRebuild = true;
			EventBusHelper.postSticky(new SquadUpdateEvent(squad));
			EventBusHelper.post(new ChemistryResetEvent());
			String formationName = ChemistryHelper.normalizeName(formationSelectedEvent.getFormationName());
			EventBusHelper.postSticky(new FormationChangedEvent(formationName));

			EventBusHelper.post(new TrackUserActionEvent("Squad builder",
					"Builder formation changed with players", formationName));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PricesUpdatedEvent pricesUpdatedEvent) {
		// Only pitch players whose id has a price in the event are updated. The stats are then
		// re-posted, because the total price depends on them.
		hideProgress();
		for (int i = 0; i < 11; i++) {
			SearchPlayer player = getPlayerAt(i);
			if (player != null) {
				PlayerPrice playerPrice = pricesUpdatedEvent.getPriceFor(player.getId());
				if (playerPrice != null) {
					player.setPrice(playerPrice);
				}
			}
		}
		postChemistryResult();
	}

	@Subscribe
	public void onEvent(ResetPitchEvent resetPitchEvent) {
		canShowSuggestions();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LoyaltyChangedEvent loyaltyChangedEvent) {
		if (pitchLayout == null) {
			return;
		}
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			if (pitchLayout.getChildAt(i) instanceof PlayerPitchCardLayout) {
				((PlayerPitchCardLayout) pitchLayout.getChildAt(i))
						.refreshAndInvalidate();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ChemStyleChangedEvent chemStyleChangedEvent) {
		if (pitchLayout == null) {
			return;
		}
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			PlayerPitchCardLayout cardLayout = (PlayerPitchCardLayout) pitchLayout.getChildAt(i);
			SearchPlayer player = cardLayout.getPlayer();
			if (player != null) {
				// Flips each placed player's chemistry style individually; empty cards are
				// skipped.
				player.setUseChemStyle(!player.isUseChemStyle());
				cardLayout.setPlayer(player);
				cardLayout.refreshAndInvalidate();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PitchActionEvent pitchActionEvent) {
		throw null;
	}

	@Subscribe
	public void onEvent(LoyaltyToggleEvent loyaltyToggleEvent) {
		if (pitchLayout == null) {
			return;
		}
		// When no placed player is non-loyal, all loyalty is turned off; otherwise every placed
		// player is set loyal. For example, ten loyal and one not makes all eleven loyal. On an
		// empty pitch nothing changes.
		boolean toNonLoyal = true;
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			SearchPlayer player =
					((PlayerPitchCardLayout) pitchLayout.getChildAt(i)).getPlayer();
			if (player != null && !player.isLoyalty()) {
				toNonLoyal = false;
				break;
			}
		}

		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			SearchPlayer player =
					((PlayerPitchCardLayout) pitchLayout.getChildAt(i)).getPlayer();
			if (player != null) {
				player.setLoyalty(!toNonLoyal);
			}
		}

		pushSquadUpdate();
	}

	@Subscribe
	public void onEvent(PlayersRequestEvent playersRequestEvent) {
		// Collects the placed pitch players in slot order; empty slots are skipped.
		List<SearchPlayer> players = new ArrayList<SearchPlayer>();
		for (int i = 0; i < 11; i++) {
			SearchPlayer player = getPlayerAt(i);
			if (player != null) {
				players.add(player);
			}
		}

		EventBusHelper.post(new PitchPlayersEvent(players));
	}

	@Subscribe
	public void onEvent(ClearSquadEvent clearSquadEvent) {
		// Pitch cards, bench and manager are cleared before the squad is re-posted. The sticky
		// SquadDirtyEvent lets the update handler skip a repeat data request.
		for (int i = 0; i < pitchLayout.getChildCount(); i++) {
			((PlayerPitchCardLayout) pitchLayout.getChildAt(i)).setPlayer(null);
		}
		panelController.clearPlayers();
		Squad squad = resolveSquad();
		if (squad == null) {
			return;
		}
		squad.setManager(null);

		EventBusHelper.postSticky(new SquadDirtyEvent());
		EventBusHelper.postSticky(new SquadUpdateEvent(true, squad));
		pushSquadUpdate();
	}

	@Subscribe
	public void onEvent(CardStyleEvent cardStyleEvent) {
		setUseChemStyle(cardStyleEvent.isUseChemStyle());
	}

	@Subscribe
	public void onEvent(BuilderSortEvent swapRequest) {
		// For screen type 847 the request goes through requestSwapStats, which also runs a search.
		if (swapRequest.getBuilderScreenType() == 847) {
			requestSwapStats(swapRequest);
			return;
		}

		if (swapRequest.getCard() == null) {
			return;
		}
		List<SearchPlayer> players = getLinkedPlayers(swapRequest.getCard().getId());
		// In years that are not new chemistry years, a card with no filled linked slots gets no
		// suggestions. In new years the request is sent even with an empty player list.
		if (players.size() < 1 && !ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear())) {
			return;
		}

		final String playerIds = ChemistryHelper.joinPlayerIds(players);
		String clubs = ChemistryHelper.joinClubs(players);
		String leagues = ChemistryHelper.joinLeagues(players);
		String nations = ChemistryHelper.joinNations(players);

		if (ViewUtils3.isNewChemistryYear(FbApplication.getInstance().getCurrentScreenYear())) {

			EventBusHelper.post(new DoGetSuggestionsWithLevelAndChemistryCLNEvent(playerIds,
					swapRequest.getCard().getPosition(),
					swapRequest.getOrder(), null, 0, chemistryTracker, FbApplication.getInstance().getCurrentScreenYear()));
		} else {
			EventBusHelper.post(new DoGetSuggestionsWithLevelEvent(playerIds, clubs, leagues, nations,
					swapRequest.getCard()
							.getPosition(),
					swapRequest.getOrder(), null, 0));
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(GenerationsSquadNameEvent squadNameEvent) {
		// Checks run in order: a null squad, a user without a token, then a squad with neither
		// players nor a manager. Each failure posts an aborted save and an error.
		Squad squad = squadNameEvent.getSquad();
		if (squad == null) {
			EventBusHelper.post(new SquadSaveAbortedEvent());
			EventBusHelper.post(new ErrorEvent(R.string.cant_save_empty_squad, 268));
			return;
		}

		User user = FbApplication.getDataController().getCurrentUser();
		if (user.getToken() == null) {
			EventBusHelper.post(new SquadSaveAbortedEvent());
			EventBusHelper.post(new ErrorEvent(R.string.common_error, 268));
			return;
		}

		if (!squad.hasAtLeastOnePlayer() && !squad.hasManager()) {
			EventBusHelper.post(new SquadSaveAbortedEvent());
			EventBusHelper.post(new ErrorEvent(R.string.cant_save_empty_squad, 268));
			return;
		}
		SquadTotalUpdatedEvent squadTotalUpdatedEvent =
				EventBusHelper.getStickyEvent(SquadTotalUpdatedEvent.class);
		// The squad's chemistry is taken from the sticky total when one exists; the saved
		// chemistry and rating values come from the event's totals.
		if (squadTotalUpdatedEvent != null) {
			squad.setChemistry(String.valueOf(squadTotalUpdatedEvent.getTotalChem()));
		}
		saveSquad(squad, user.getToken(), squadNameEvent.getName(),
				squadNameEvent.getSquadTotals().getChemistryValue(),
				squadNameEvent.getSquadTotals().getRatingValue(),
				squadNameEvent.isSaveNew());
	}

}
