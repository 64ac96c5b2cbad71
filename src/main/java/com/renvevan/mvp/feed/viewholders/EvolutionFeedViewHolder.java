/*
 * Shows one evolution entry in the feed. bind first sets the background, icons and the fixed
 * images that every item shares. When the content is an EvolutionFeedItem, bind then fills the
 * date, names, both cards, a requirements summary, playstyle upgrades, expiry, repeatability and
 * cost, and then attaches the click handlers. Each helper sets visibility for both the present and
 * the absent case, so a later bind with a different item does not keep views from an earlier one.
 * The presenter taken from the item is kept in listener for openEvolution to use.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.EvolutionPlaystyleView;
import com.renvevan.common.ui.OutlineTextView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.CardData2;
import app.core.CommentDialogEvent;
import core.EvolutionFeedItem;
import app.core.EvolutionInfo;
import app.core.EvolutionRequirement;
import app.core.EvolutionReward;
import app.core.EvolutionRewardSource;
import app.core.FeedItem;
import app.core.FeedPresenter;
import app.core.ItemClickListener;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class EvolutionFeedViewHolder extends BaseViewHolder<FeedItem> {
	/**
	 * These fields are filled by ButterKnife in the constructor. They stay package-visible so the
	 * view binder can assign them.
	 */
	@Bind(R.id.image_bg) AppCompatImageView imageBg;
	@Bind(R.id.text_date) TextView textDate;
	@Bind(R.id.image_category) ImageView imageCategory;
	@Bind(R.id.text_category) TextView textCategory;
	@Bind(R.id.image_comments) ImageView imageComments;
	@Bind(R.id.image_like) ImageView imageLike;
	@Bind(R.id.image_dislike) ImageView imageDislike;
	@Bind(R.id.text_evo_category) TextView textEvoCategory;
	@Bind(R.id.text_evo_name) OutlineTextView textEvoName;
	@Bind(R.id.card_base) GenerationsPitchCardView cardBase;
	@Bind(R.id.card_evolved) GenerationsPitchCardView cardEvolved;
	@Bind(R.id.image_empty_base) ImageView imageEmptyBase;
	@Bind(R.id.image_empty_evolved) ImageView imageEmptyEvolved;
	@Bind(R.id.image_dna_left) ImageView imageDnaLeft;
	@Bind(R.id.image_dna_right) ImageView imageDnaRight;
	@Bind(R.id.text_requirements) TextView textRequirements;
	@Bind(R.id.text_requirements_more) TextView textRequirementsMore;
	@Bind(R.id.layout_playstyles) ViewGroup layoutPlaystyles;
	@Bind(R.id.text_playstyles_title) TextView textPlaystylesTitle;
	@Bind(R.id.text_upgrades_more) TextView textUpgradesMore;
	@Bind(R.id.text_expires) TextView textExpires;
	@Bind(R.id.image_repeatable) AppCompatImageView imageRepeatable;
	@Bind(R.id.text_repeatable) TextView textRepeatable;
	@Bind(R.id.image_coins) ImageView imageCoins;
	@Bind(R.id.text_coins) TextView textCoins;
	@Bind(R.id.image_points) ImageView imagePoints;
	@Bind(R.id.text_points) TextView textPoints;
	@Bind(R.id.text_free) TextView textFree;
	/**
	 * The listener is replaced on every bind, and openEvolution checks it for null before use.
	 */
	private FeedPresenter listener;

	public EvolutionFeedViewHolder(View itemView) {
		super(itemView);
		// This must run before bind, because every view field is null until it does.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(FeedItem item, int itemType, ItemClickListener clickListener) {
		listener = item.getPresenter();
		// The image is loaded at the full screen width in pixels, with the data controller's
		// bg_feed_evolution image passed as the fallback.
		ViewUtils3.loadImage(item.getContent().getBackgroundUrl(), imageBg, itemView.getResources().getDisplayMetrics().widthPixels, FbApplication.getDataController().getImage("bg_feed_evolution"));
		imageCategory.setImageBitmap(FbApplication.getDataController().getIcon("icon_feed_evolution"));

		// The like and dislike buttons are hidden for every item, whatever the content type.
		imageLike.setVisibility(View.GONE);
		imageDislike.setVisibility(View.GONE);

		// These images are set only while the view is still empty, so binding the same views again
		// skips the reload.
		if (imageDnaLeft.getDrawable() == null) imageDnaLeft.setImageBitmap(FbApplication.getDataController().getImage("dna_glowed_left"));
		if (imageDnaRight.getDrawable() == null) imageDnaRight.setImageBitmap(FbApplication.getDataController().getImage("dna_glowed_right"));
		if (imageEmptyBase.getDrawable() == null) imageEmptyBase.setImageBitmap(FbApplication.getDataController().getImage("add_my_evo_card"));
		if (imageEmptyEvolved.getDrawable() == null) imageEmptyEvolved.setImageBitmap(FbApplication.getDataController().getImage("add_my_evo_card"));

		// For any other content type, binding ends here. No texts, cards or click handlers are
		// set.
		if (!(item.getContent() instanceof EvolutionFeedItem)) return;

		// The date is parsed with the year-month-day pattern yyyy-MM-dd and shown as
		// day.month.two-digit-year.
		textDate.setText(ViewUtils3.formatDate("dd.MM.yy", ViewUtils3.parseDate("yyyy-MM-dd", item.getContent().getDate())));

		EvolutionInfo evolution = ((EvolutionFeedItem) item.getContent()).getEvolution();
		// With no evolution, the texts are cleared and the sections below hide their views; the
		// click handlers then do nothing.

		textCategory.setText(evolution != null ? evolution.getCategory() : null);
		textEvoCategory.setText(evolution != null ? evolution.getEvoCategory() : null);
		textEvoName.setText(evolution != null ? evolution.getName() : null);

		// Both cards receive the same feed id. A null card shows the placeholder image instead.
		bindEvoCard(cardBase, evolution != null ? evolution.getBaseCard() : null, item.getContent().getFeedId(), imageEmptyBase);
		bindEvoCard(cardEvolved, evolution != null ? evolution.getEvolvedCard() : null, item.getContent().getFeedId(), imageEmptyEvolved);

		bindRequirements(evolution);
		bindPlaystyles(evolution, item.getContent().getFeedId());
		// bindExpires also calls bindRepeatable and bindCoinsAndPoints, so those run only through
		// this call.
		bindExpires(evolution);

		// Each lambda captures this bind's evolution and item. Setting a listener replaces the one
		// left by an earlier bind.
		imageCategory.setOnClickListener(v -> onCategoryClick(evolution, item, v));
		textCategory.setOnClickListener(v -> onTitleClick(evolution, item, v));
		textDate.setOnClickListener(v -> onDateClick(evolution, item, v));
		bindCommentsClick(evolution, item.getContent().getFeedId());
	}

	/**
	 * A missing card becomes INVISIBLE, which keeps its layout space, and the placeholder image is
	 * shown. A present card hides the placeholder with GONE and is bound through
	 * ViewUtils3.bindCard.
	 */
	private void bindEvoCard(GenerationsPitchCardView cardView, CardData2 data, String feedId, ImageView emptyView) {
		if (data == null) {
			cardView.setVisibility(View.INVISIBLE);
			if (emptyView.getDrawable() == null) emptyView.setImageBitmap(FbApplication.getDataController().getImage("add_my_evo_card"));
			emptyView.setVisibility(View.VISIBLE);
		} else {
			cardView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			SearchPlayer player = data.toSearchPlayer(feedId);
			player.setId("1");
			ViewUtils3.bindCard(cardView, player, true, false);
		}
	}

	private void bindRequirements(EvolutionInfo evolution) {
		if (evolution == null) {
			textRequirements.setVisibility(View.GONE);
			textRequirementsMore.setVisibility(View.GONE);
			return;
		}
		// A null or empty requirements list hides both texts, the same as having no evolution.
		if (evolution.getRequirements() == null || evolution.getRequirements().isEmpty()) {
			textRequirements.setVisibility(View.GONE);
			textRequirementsMore.setVisibility(View.GONE);
			return;
		}

		EvolutionRequirement req = findPrimaryRequirement(evolution);

		// Example: with the requirements Club, Overall and League, Overall is shown with its value
		// and the more text gets 2. With only Club, req is null, so only the count text appears,
		// using the single-requirement string.
		if (req != null) {
			textRequirements.setVisibility(View.VISIBLE);
			// Two spaces separate the name from the value. The name is then highlighted in the
			// primary dark text colour.
			textRequirements.setText(String.format(Locale.ENGLISH, "%s  %s", req.getName(), req.getValue()));
			ViewUtils3.highlightText(textRequirements, req.getName(), FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
			if (evolution.getRequirements().size() > 1) {
				textRequirementsMore.setVisibility(View.VISIBLE);
				textRequirementsMore.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.feed_evo_requirements_more), evolution.getRequirements().size() - 1));
			} else {
				textRequirementsMore.setVisibility(View.GONE);
			}
		} else {
			textRequirements.setVisibility(View.GONE);
			textRequirementsMore.setVisibility(View.VISIBLE);
			// A list of exactly one selects the singular string, and any larger size selects the
			// count string.
			int quantityResId = evolution.getRequirements().size() == 1 ? R.string.feed_evo_1_requirement : R.string.feed_evo_requirements_count;
			textRequirementsMore.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(quantityResId), evolution.getRequirements().size()));
		}
	}

	// A position requirement is preferred, an overall one comes next.
	private EvolutionRequirement findPrimaryRequirement(EvolutionInfo evolution) {
		if (evolution == null || evolution.getRequirements() == null || evolution.getRequirements().isEmpty()) return null;
		// There are two full passes, so a Position entry anywhere beats an earlier Overall entry.
		// Null entries are skipped, and null is returned when neither name matches.
		for (EvolutionRequirement req : evolution.getRequirements()) {
			if (req == null) continue;
			if (ViewUtils3.matches(req.getName(), "Position")) return req;
		}
		for (EvolutionRequirement req : evolution.getRequirements()) {
			if (req == null) continue;
			if (ViewUtils3.matches(req.getName(), "Overall")) return req;
		}
		return null;
	}

	private void bindPlaystyles(EvolutionInfo evolution, String feedId) {
		// The playstyle views from the previous bind are removed before any early return, so a
		// hidden container never holds stale children.
		layoutPlaystyles.removeAllViews();
		if (evolution == null || evolution.getUpgrades() == null) {
			textPlaystylesTitle.setVisibility(View.GONE);
			textUpgradesMore.setVisibility(View.GONE);
			layoutPlaystyles.setVisibility(View.GONE);
			return;
		}

		String[] playstyles = null;
		String[] playstylePlus = null;
		// A later entry of the same type overwrites an earlier one. When both PlaystylePlus and
		// Playstyles exist, the plus list wins further down.
		for (EvolutionRewardSource reward : evolution.getUpgrades()) {
			if (ViewUtils3.matchesType(reward.getType(), "PlaystylePlus")) {
				playstylePlus = PlayerStatsUtil.splitValues(reward.getValue());
			} else if (ViewUtils3.matchesType(reward.getType(), "Playstyles")) {
				playstyles = PlayerStatsUtil.splitValues(reward.getValue());
			}
		}
		// With no playstyle upgrade, only the count is shown. For example, 3 upgrades use the
		// count string with 3, and 1 upgrade uses the singular string.
		if (playstylePlus == null && playstyles == null) {
			textPlaystylesTitle.setVisibility(View.GONE);
			textUpgradesMore.setVisibility(View.VISIBLE);
			layoutPlaystyles.setVisibility(View.GONE);
			int quantityResId = evolution.getUpgrades().size() == 1 ? R.string.feed_evo_1_upgrade : R.string.feed_evo_upgrades_count;
			textUpgradesMore.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(quantityResId), evolution.getUpgrades().size()));
			return;
		}

		layoutPlaystyles.setVisibility(View.VISIBLE);
		boolean isPlus = false;
		if (playstylePlus != null) {
			textPlaystylesTitle.setVisibility(View.VISIBLE);
			textPlaystylesTitle.setText(FbApplication.getDataController().getString(R.string.feed_evo_playstyle_plus));
			isPlus = true;
			// The plus list replaces playstyles, so the loop below runs over whichever list was
			// chosen.
			playstyles = playstylePlus;
		} else {
			textPlaystylesTitle.setVisibility(View.VISIBLE);
			textPlaystylesTitle.setText(FbApplication.getDataController().getString(R.string.feed_evo_playstyle));
		}

		// At most four playstyle views are added. A list of six values shows only the first four.
		for (int i = 0; i < Math.min(playstyles.length, 4); i++) {
			EvolutionReward reward = new EvolutionReward(isPlus ? "PlaystylePlus" : "Playstyle", playstyles[i]);
			reward.setPlus(isPlus);
			EvolutionPlaystyleView psView = new EvolutionPlaystyleView(layoutPlaystyles.getContext());
			layoutPlaystyles.addView(psView);
			psView.setDisplay(false, 30, true, feedId);
			psView.setReward(reward);
		}

		// The more count is the total number of upgrade entries minus one. For example, 3 upgrade
		// entries give 2.
		if (evolution.getUpgrades().size() > 1) {
			textUpgradesMore.setVisibility(View.VISIBLE);
			textUpgradesMore.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.feed_evo_requirements_more), evolution.getUpgrades().size() - 1));
		} else {
			textUpgradesMore.setVisibility(View.GONE);
		}
	}

	private void bindExpires(EvolutionInfo evolution) {
		if (evolution != null) {
			textExpires.setVisibility(View.VISIBLE);
			textExpires.setText(evolution.getExpires());
		} else {
			textExpires.setVisibility(View.GONE);
		}

		bindRepeatable(evolution);
		bindCoinsAndPoints(evolution);
	}

	/**
	 * Missing repeat data uses INVISIBLE, which keeps both views' space, unlike the GONE used
	 * elsewhere.
	 */
	private void bindRepeatable(EvolutionInfo evolution) {
		if (evolution == null || evolution.getRepeatable() == null) {
			imageRepeatable.setVisibility(View.INVISIBLE);
			textRepeatable.setVisibility(View.INVISIBLE);
			return;
		}

		imageRepeatable.setVisibility(View.VISIBLE);
		textRepeatable.setVisibility(View.VISIBLE);

		// The repeatable icon and limit appear only when both the flag and the limit are set.
		// Otherwise the not-repeatable icon is shown without any text.
		if (evolution.getRepeatable().isRepeatable() && evolution.getRepeatable().getLimit() != null) {
			imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbc_repeatable));
			textRepeatable.setVisibility(View.VISIBLE);
			textRepeatable.setText(String.valueOf(evolution.getRepeatable().getLimit()));
		} else {
			imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbs_not_repeatable));
			textRepeatable.setVisibility(View.GONE);
		}
	}

	/**
	 * An evolution counts as free unless the coins or the points convert to more than zero. For
	 * example, coins "5000" and points "0" show "5,000", hide the points and hide textFree.
	 */
	private void bindCoinsAndPoints(EvolutionInfo evolution) {
		if (evolution == null) {
			imageCoins.setVisibility(View.GONE);
			textCoins.setVisibility(View.GONE);
			imagePoints.setVisibility(View.GONE);
			textPoints.setVisibility(View.GONE);
			textFree.setVisibility(View.GONE);
			return;
		}

		boolean isFree = true;
		if (evolution.getCoins() != null && ViewUtils3.toInt(evolution.getCoins()) > 0) {
			imageCoins.setVisibility(View.VISIBLE);
			textCoins.setVisibility(View.VISIBLE);
			int coins = ViewUtils3.toInt(evolution.getCoins());
			// Locale.US with %,d uses commas for thousands grouping.
			textCoins.setText(String.format(Locale.US, "%,d", coins));
			isFree = false;
		} else {
			imageCoins.setVisibility(View.GONE);
			textCoins.setVisibility(View.GONE);
		}

		if (evolution.getPoints() != null && ViewUtils3.toInt(evolution.getPoints()) > 0) {
			imagePoints.setVisibility(View.VISIBLE);
			textPoints.setVisibility(View.VISIBLE);
			int points = ViewUtils3.toInt(evolution.getPoints());
			textPoints.setText(String.format(Locale.US, "%,d", points));
			isFree = false;
		} else {
			imagePoints.setVisibility(View.GONE);
			textPoints.setVisibility(View.GONE);
		}

		textFree.setVisibility(isFree ? View.VISIBLE : View.GONE);
	}

	private void bindCommentsClick(EvolutionInfo info, String feedId) {
		// Clearing the listener stops a reused view from opening the comments of the evolution it
		// showed before.
		if (info == null) {
			imageComments.setOnClickListener(null);
		} else {
			// A CommentDialogEvent carrying the evolution id and the feed id is passed to
			// AppServices.register.
			imageComments.setOnClickListener((v) -> AppServices.register(new CommentDialogEvent(14, info.getId(), null, feedId)));
		}
	}

	/**
	 * All three click handlers do the same thing: they pass the item's feed id to openEvolution.
	 */
	private void onTitleClick(EvolutionInfo info, FeedItem item, View view) {
		openEvolution(info, item.getContent().getFeedId());
	}

	private void onDateClick(EvolutionInfo info, FeedItem item, View view) {
		openEvolution(info, item.getContent().getFeedId());
	}

	private void onCategoryClick(EvolutionInfo info, FeedItem item, View view) {
		openEvolution(info, item.getContent().getFeedId());
	}

	private void openEvolution(EvolutionInfo evolution, String feedId) {
		// With no evolution, a tap does nothing. Otherwise the presenter's favorites view is
		// refreshed first, and then the data store shows the evolution by id, feed id and name.
		if (evolution == null) return;
		if (listener != null) listener.refreshFavoritesView();
		FbApplication.getInstance().getDataStore().showEvolution(evolution.getId(), feedId, evolution.getName());
	}

}
