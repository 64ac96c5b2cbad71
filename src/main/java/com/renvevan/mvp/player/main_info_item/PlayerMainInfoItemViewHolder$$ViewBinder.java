/*
 * Connects a PlayerMainInfoItemViewHolder to the widgets of its layout. bind looks up each widget
 * by resource id inside the given source, casts it to the type of the matching holder field and
 * stores it there. It also attaches click listeners that forward taps to holder methods. unbind
 * later sets the same holder fields back to null, in the order bind filled them. The holder is the
 * only state the two methods share, and its view fields hold real widgets only between a
 * successful bind and the next unbind.
 */
package com.renvevan.mvp.player.main_info_item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * Generic over T so one binder serves the holder and any subclass of it; because it writes the
 * target's fields and calls its handlers directly from another class, none of those fields or
 * handler methods can be private in the holder.
 */
public class PlayerMainInfoItemViewHolder$$ViewBinder<T extends PlayerMainInfoItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids one at a time in a fixed order; findRequiredView throws, naming the
   * quoted field or method, when an id is missing from source, so binding stops at that id with
   * earlier fields already set and later ones still null. source is typed Object so the finder
   * decides how to search it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below captures target rather than this
    // variable, so reassigning it after a listener is attached does not change which handler that
    // listener calls.
    View view;
    // The quoted description only feeds the error message, so keep it matching the field name when
    // renaming a field, or failures will point at the old name.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // castView converts the found View to the declared type of layoutMain, inferred from the
    // assignment, and throws with the same description if the layout holds a widget of another
    // class under this id.
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_sbc_active, "field 'textSbcActive'");
    target.textSbcActive = finder.castView(view, R.id.text_sbc_active, "field 'textSbcActive'");
    view = finder.findRequiredView(source, R.id.text_sbc_price, "field 'textSbcPrice'");
    target.textSbcPrice = finder.castView(view, R.id.text_sbc_price, "field 'textSbcPrice'");
    // The field name differs from the id here (cardView for player_info_card_layout), so searching
    // the layout and the holder by one name will not find the other; several later pairs differ
    // the same way.
    view = finder.findRequiredView(source, R.id.player_info_card_layout, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.player_info_card_layout, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.player_price_box_container, "field 'priceBoxContainer'");
    target.priceBoxContainer = finder.castView(view, R.id.player_price_box_container, "field 'priceBoxContainer'");
    view = finder.findRequiredView(source, R.id.image_platform, "field 'imagePlatform'");
    target.imagePlatform = finder.castView(view, R.id.image_platform, "field 'imagePlatform'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    // rareTypesRecyclerView is bound to recycler_types, not to an id carrying its own name, so
    // layout edits must keep this id for the field to be found.
    view = finder.findRequiredView(source, R.id.recycler_types, "field 'rareTypesRecyclerView'");
    target.rareTypesRecyclerView = finder.castView(view, R.id.recycler_types, "field 'rareTypesRecyclerView'");
    view = finder.findRequiredView(source, R.id.player_price_updated_at_text_view, "field 'updatedAtTextView'");
    target.updatedAtTextView = finder.castView(view, R.id.player_price_updated_at_text_view, "field 'updatedAtTextView'");
    view = finder.findRequiredView(source, R.id.player_price_main_textview, "field 'mainPriceTextView'");
    target.mainPriceTextView = finder.castView(view, R.id.player_price_main_textview, "field 'mainPriceTextView'");
    view = finder.findRequiredView(source, R.id.text_vote_up, "field 'textUp'");
    target.textUp = finder.castView(view, R.id.text_vote_up, "field 'textUp'");
    view = finder.findRequiredView(source, R.id.text_vote_down, "field 'textDown'");
    target.textDown = finder.castView(view, R.id.text_vote_down, "field 'textDown'");
    // The description names both the field and the handler because this single view serves as
    // both; the field is a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.layout_vote_up, "field 'layoutVoteUp' and method 'onVoteUp'");
    target.layoutVoteUp = view;
    // DebouncingOnClickListener passes one click on to doClick and ignores further clicks until
    // its posted re-enable runs, so a quick double tap calls onVoteUp only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is the final parameter captured by this anonymous class, so the listener keeps
        // the holder reachable for as long as the view keeps the listener.
        target.onVoteUp();
      }
    });
    // Mirrors the vote-up binding with its own listener instance; both layouts are required ids,
    // so a layout that has only one of them fails inside bind.
    view = finder.findRequiredView(source, R.id.layout_vote_down, "field 'layoutVoteDown' and method 'onVoteDown'");
    target.layoutVoteDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onVoteDown();
      }
    });
    // The vote icons are bound separately from the clickable vote layouts above, so taps must land
    // on the layouts to reach onVoteUp or onVoteDown.
    view = finder.findRequiredView(source, R.id.image_vote_up, "field 'imageVoteUp'");
    target.imageVoteUp = finder.castView(view, R.id.image_vote_up, "field 'imageVoteUp'");
    view = finder.findRequiredView(source, R.id.image_vote_down, "field 'imageVoteDown'");
    target.imageVoteDown = finder.castView(view, R.id.image_vote_down, "field 'imageVoteDown'");
    // The four price text views come from four separate ids rather than a list, so adding a fifth
    // takes a new field, a new lookup pair here and a matching null in unbind.
    view = finder.findRequiredView(source, R.id.player_price_1_textview, "field 'price1TextView'");
    target.price1TextView = finder.castView(view, R.id.player_price_1_textview, "field 'price1TextView'");
    view = finder.findRequiredView(source, R.id.player_price_2_textview, "field 'price2TextView'");
    target.price2TextView = finder.castView(view, R.id.player_price_2_textview, "field 'price2TextView'");
    view = finder.findRequiredView(source, R.id.player_price_3_textview, "field 'price3TextView'");
    target.price3TextView = finder.castView(view, R.id.player_price_3_textview, "field 'price3TextView'");
    view = finder.findRequiredView(source, R.id.player_price_4_textview, "field 'price4TextView'");
    target.price4TextView = finder.castView(view, R.id.player_price_4_textview, "field 'price4TextView'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.layout_objective, "field 'layoutObjective'");
    target.layoutObjective = finder.castView(view, R.id.layout_objective, "field 'layoutObjective'");
    view = finder.findRequiredView(source, R.id.layout_sbc, "field 'layoutSbc'");
    target.layoutSbc = finder.castView(view, R.id.layout_sbc, "field 'layoutSbc'");
    view = finder.findRequiredView(source, R.id.layout_sbc_switch, "field 'layoutSbcSwitch'");
    target.layoutSbcSwitch = finder.castView(view, R.id.layout_sbc_switch, "field 'layoutSbcSwitch'");
    view = finder.findRequiredView(source, R.id.image_stadia, "field 'imageStadia'");
    target.imageStadia = finder.castView(view, R.id.image_stadia, "field 'imageStadia'");
    // layoutPlayerCardContainer takes the left-column id, while layoutPlayerMainInfoRight further
    // down takes the right-column id.
    view = finder.findRequiredView(source, R.id.layout_main_player_info_left, "field 'layoutPlayerCardContainer'");
    target.layoutPlayerCardContainer = finder.castView(view, R.id.layout_main_player_info_left, "field 'layoutPlayerCardContainer'");
    view = finder.findRequiredView(source, R.id.layout_shared_market_icons, "field 'layoutSharedMarketIcons'");
    target.layoutSharedMarketIcons = finder.castView(view, R.id.layout_shared_market_icons, "field 'layoutSharedMarketIcons'");
    // The loading ProgressBar is required like every other widget here, so even a layout that
    // never shows a spinner must contain this id.
    view = finder.findRequiredView(source, R.id.progress_player_loading, "field 'progressPlayerLoading'");
    target.progressPlayerLoading = finder.castView(view, R.id.progress_player_loading, "field 'progressPlayerLoading'");
    view = finder.findRequiredView(source, R.id.layout_evolution, "field 'layoutEvolution'");
    target.layoutEvolution = finder.castView(view, R.id.layout_evolution, "field 'layoutEvolution'");
    view = finder.findRequiredView(source, R.id.player_price_box_platform_tax_layout, "field 'layoutPlatformTax'");
    target.layoutPlatformTax = finder.castView(view, R.id.player_price_box_platform_tax_layout, "field 'layoutPlatformTax'");
    // recyclerHorizontal is a second recycler view, separate from rareTypesRecyclerView; each has
    // its own id and field.
    view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
    target.recyclerHorizontal = finder.castView(view, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
    view = finder.findRequiredView(source, R.id.text_view_sbc, "field 'textViewSbc'");
    target.textViewSbc = finder.castView(view, R.id.text_view_sbc, "field 'textViewSbc'");
    // When a view both fills a field and gets a handler, the cast field is stored first and the
    // listener is then set on the uncast variable, which refers to the same object.
    view = finder.findRequiredView(source, R.id.player_price_box_tax_calc, "field 'imageCalculator' and method 'onTaxCalculatorPressed'");
    target.imageCalculator = finder.castView(view, R.id.player_price_box_tax_calc, "field 'imageCalculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTaxCalculatorPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_main_player_info_right, "field 'layoutPlayerMainInfoRight'");
    target.layoutPlayerMainInfoRight = finder.castView(view, R.id.layout_main_player_info_right, "field 'layoutPlayerMainInfoRight'");
    // dividerEvolution, like viewShadowRareTypes and viewHasComments below, is a plain View field,
    // so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.view_evolution_divider, "field 'dividerEvolution'");
    target.dividerEvolution = view;
    // The evolution button fills imageEvolutionButton and calls onEvolutionButton; the
    // text_evolution_builder view near the end calls a different handler, onEvolutionBuilder.
    view = finder.findRequiredView(source, R.id.image_evolution_button, "field 'imageEvolutionButton' and method 'onEvolutionButton'");
    target.imageEvolutionButton = finder.castView(view, R.id.image_evolution_button, "field 'imageEvolutionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onEvolutionButton();
      }
    });
    view = finder.findRequiredView(source, R.id.view_rare_types_shadow, "field 'viewShadowRareTypes'");
    target.viewShadowRareTypes = view;
    // layoutAlert is bound only as a field and gets no listener here, so any tap handling on it
    // has to be set up elsewhere.
    view = finder.findRequiredView(source, R.id.layout_alert, "field 'layoutAlert'");
    target.layoutAlert = finder.castView(view, R.id.layout_alert, "field 'layoutAlert'");
    view = finder.findRequiredView(source, R.id.text_compare_versions, "field 'textCompareVersions'");
    target.textCompareVersions = finder.castView(view, R.id.text_compare_versions, "field 'textCompareVersions'");
    // Two compare entries exist: this layout container calls onCompareAll, while text_compare just
    // below calls onCompare.
    view = finder.findRequiredView(source, R.id.layout_compare_versions, "field 'layoutCompareVersions' and method 'onCompareAll'");
    target.layoutCompareVersions = finder.castView(view, R.id.layout_compare_versions, "field 'layoutCompareVersions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCompareAll();
      }
    });
    view = finder.findRequiredView(source, R.id.text_compare, "field 'textCompare' and method 'onCompare'");
    target.textCompare = finder.castView(view, R.id.text_compare, "field 'textCompare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCompare();
      }
    });
    // text_similar both fills textSimilar and calls onSimilar, using the same debounced pattern as
    // the compare entries.
    view = finder.findRequiredView(source, R.id.text_similar, "field 'textSimilar' and method 'onSimilar'");
    target.textSimilar = finder.castView(view, R.id.text_similar, "field 'textSimilar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSimilar();
      }
    });
    // viewHasComments is stored as a plain View, while the tap on the comments area is handled by
    // layout_comments near the end through onComments.
    view = finder.findRequiredView(source, R.id.view_has_comments, "field 'viewHasComments'");
    target.viewHasComments = view;
    view = finder.findRequiredView(source, R.id.image_comments, "field 'imageComments'");
    target.imageComments = finder.castView(view, R.id.image_comments, "field 'imageComments'");
    view = finder.findRequiredView(source, R.id.image_objective_bg, "field 'imageObjectiveBg'");
    target.imageObjectiveBg = finder.castView(view, R.id.image_objective_bg, "field 'imageObjectiveBg'");
    // imageObjectiveIcon is bound to image_objective_logo, and imageXpBackground below to
    // image_challenges_background; keep these pairings when editing either the ids or the fields.
    view = finder.findRequiredView(source, R.id.image_objective_logo, "field 'imageObjectiveIcon'");
    target.imageObjectiveIcon = finder.castView(view, R.id.image_objective_logo, "field 'imageObjectiveIcon'");
    view = finder.findRequiredView(source, R.id.image_challenges_background, "field 'imageXpBackground'");
    target.imageXpBackground = finder.castView(view, R.id.image_challenges_background, "field 'imageXpBackground'");
    view = finder.findRequiredView(source, R.id.text_objectives_challenges, "field 'textObjectiveChallenges'");
    target.textObjectiveChallenges = finder.castView(view, R.id.text_objectives_challenges, "field 'textObjectiveChallenges'");
    view = finder.findRequiredView(source, R.id.text_objectives_xp, "field 'textObjectiveXp'");
    target.textObjectiveXp = finder.castView(view, R.id.text_objectives_xp, "field 'textObjectiveXp'");
    view = finder.findRequiredView(source, R.id.text_objectives_group_name, "field 'textObjectiveGroupName'");
    target.textObjectiveGroupName = finder.castView(view, R.id.text_objectives_group_name, "field 'textObjectiveGroupName'");
    // imageOptions, imageBuilder and imageSp are fields only, with no listener in this binder.
    view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
    target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
    view = finder.findRequiredView(source, R.id.image_builder, "field 'imageBuilder'");
    target.imageBuilder = finder.castView(view, R.id.image_builder, "field 'imageBuilder'");
    view = finder.findRequiredView(source, R.id.layout_builder_switch, "field 'layoutBuilderSwitch'");
    target.layoutBuilderSwitch = finder.castView(view, R.id.layout_builder_switch, "field 'layoutBuilderSwitch'");
    view = finder.findRequiredView(source, R.id.image_sp, "field 'imageSp'");
    target.imageSp = finder.castView(view, R.id.image_sp, "field 'imageSp'");
    // getTextObjectiveChallengesDescription is a field despite its getter-like name; it is cast,
    // stored and later nulled exactly like the others.
    view = finder.findRequiredView(source, R.id.text_objectives_challenges_description, "field 'getTextObjectiveChallengesDescription'");
    target.getTextObjectiveChallengesDescription = finder.castView(view, R.id.text_objectives_challenges_description, "field 'getTextObjectiveChallengesDescription'");
    view = finder.findRequiredView(source, R.id.text_objective_expiry, "field 'textObjectiveExpiry'");
    target.textObjectiveExpiry = finder.castView(view, R.id.text_objective_expiry, "field 'textObjectiveExpiry'");
    view = finder.findRequiredView(source, R.id.text_objective_release_date, "field 'textObjectiveReleaseDate'");
    target.textObjectiveReleaseDate = finder.castView(view, R.id.text_objective_release_date, "field 'textObjectiveReleaseDate'");
    view = finder.findRequiredView(source, R.id.text_view_objective, "field 'textViewObjectives'");
    target.textViewObjectives = finder.castView(view, R.id.text_view_objective, "field 'textViewObjectives'");
    // The price-trend title, trend text and trend image use three separate ids, so each can be
    // filled or hidden on its own.
    view = finder.findRequiredView(source, R.id.player_price_trend_title, "field 'textPriceTrendTitle'");
    target.textPriceTrendTitle = finder.castView(view, R.id.player_price_trend_title, "field 'textPriceTrendTitle'");
    view = finder.findRequiredView(source, R.id.player_price_trend, "field 'textPriceTrend'");
    target.textPriceTrend = finder.castView(view, R.id.player_price_trend, "field 'textPriceTrend'");
    view = finder.findRequiredView(source, R.id.image_price_trend, "field 'imagePriceTrend'");
    target.imagePriceTrend = finder.castView(view, R.id.image_price_trend, "field 'imagePriceTrend'");
    view = finder.findRequiredView(source, R.id.image_player_price_bg, "field 'imagePriceBg'");
    target.imagePriceBg = finder.castView(view, R.id.image_player_price_bg, "field 'imagePriceBg'");
    view = finder.findRequiredView(source, R.id.text_price_range, "field 'textPriceRange'");
    target.textPriceRange = finder.castView(view, R.id.text_price_range, "field 'textPriceRange'");
    // The SBC challenge texts are distinct from the objective challenge texts bound above; each
    // uses its own id and field.
    view = finder.findRequiredView(source, R.id.text_sbc_challenges, "field 'textSbcChallenges'");
    target.textSbcChallenges = finder.castView(view, R.id.text_sbc_challenges, "field 'textSbcChallenges'");
    view = finder.findRequiredView(source, R.id.text_sbc_challenges_description, "field 'textSbcChallengesDescription'");
    target.textSbcChallengesDescription = finder.castView(view, R.id.text_sbc_challenges_description, "field 'textSbcChallengesDescription'");
    view = finder.findRequiredView(source, R.id.text_objectives_group_reward_title, "field 'textObjectivesGroupRewardTitle'");
    target.textObjectivesGroupRewardTitle = finder.castView(view, R.id.text_objectives_group_reward_title, "field 'textObjectivesGroupRewardTitle'");
    view = finder.findRequiredView(source, R.id.image_present, "field 'imagePresent'");
    target.imagePresent = finder.castView(view, R.id.image_present, "field 'imagePresent'");
    // The TOTS and achievement token images are separate ImageView fields with their own ids, next
    // to the token block bound a few lines below.
    view = finder.findRequiredView(source, R.id.image_tots_token, "field 'imageTotsToken'");
    target.imageTotsToken = finder.castView(view, R.id.image_tots_token, "field 'imageTotsToken'");
    view = finder.findRequiredView(source, R.id.image_achievement_token, "field 'imageAchievementToken'");
    target.imageAchievementToken = finder.castView(view, R.id.image_achievement_token, "field 'imageAchievementToken'");
    // The item-score layout, text and image are bound as three fields; a second score pair for SBC
    // appears near the end.
    view = finder.findRequiredView(source, R.id.layout_item_score, "field 'layoutItemScore'");
    target.layoutItemScore = finder.castView(view, R.id.layout_item_score, "field 'layoutItemScore'");
    view = finder.findRequiredView(source, R.id.text_item_score, "field 'textItemScore'");
    target.textItemScore = finder.castView(view, R.id.text_item_score, "field 'textItemScore'");
    view = finder.findRequiredView(source, R.id.image_item_score, "field 'imageItemScore'");
    target.imageItemScore = finder.castView(view, R.id.image_item_score, "field 'imageItemScore'");
    view = finder.findRequiredView(source, R.id.image_sbc_logo, "field 'imageSbcLogo'");
    target.imageSbcLogo = finder.castView(view, R.id.image_sbc_logo, "field 'imageSbcLogo'");
    view = finder.findRequiredView(source, R.id.image_sbc_coin, "field 'imageSbcCoin'");
    target.imageSbcCoin = finder.castView(view, R.id.image_sbc_coin, "field 'imageSbcCoin'");
    view = finder.findRequiredView(source, R.id.image_token_bg, "field 'imageTokenBg'");
    target.imageTokenBg = finder.castView(view, R.id.image_token_bg, "field 'imageTokenBg'");
    // The token block (background, layout, logo, name, price and expiry views) is all required, so
    // a layout variant without the token section fails to bind.
    view = finder.findRequiredView(source, R.id.layout_token, "field 'layoutToken'");
    target.layoutToken = finder.castView(view, R.id.layout_token, "field 'layoutToken'");
    view = finder.findRequiredView(source, R.id.image_token_logo, "field 'imageTokenLogo'");
    target.imageTokenLogo = finder.castView(view, R.id.image_token_logo, "field 'imageTokenLogo'");
    view = finder.findRequiredView(source, R.id.text_token_name, "field 'textTokenName'");
    target.textTokenName = finder.castView(view, R.id.text_token_name, "field 'textTokenName'");
    view = finder.findRequiredView(source, R.id.text_token_price, "field 'textTokenPrice'");
    target.textTokenPrice = finder.castView(view, R.id.text_token_price, "field 'textTokenPrice'");
    view = finder.findRequiredView(source, R.id.image_token_price, "field 'imageTokenPrice'");
    target.imageTokenPrice = finder.castView(view, R.id.image_token_price, "field 'imageTokenPrice'");
    // Expiry is split across a text, an image and a separate days text, each with its own id.
    view = finder.findRequiredView(source, R.id.text_token_expiry, "field 'textTokenExpiry'");
    target.textTokenExpiry = finder.castView(view, R.id.text_token_expiry, "field 'textTokenExpiry'");
    view = finder.findRequiredView(source, R.id.image_token_expiry, "field 'imageTokenExpiry'");
    target.imageTokenExpiry = finder.castView(view, R.id.image_token_expiry, "field 'imageTokenExpiry'");
    view = finder.findRequiredView(source, R.id.text_token_expiry_days, "field 'textTokenExpiryDays'");
    target.textTokenExpiryDays = finder.castView(view, R.id.text_token_expiry_days, "field 'textTokenExpiryDays'");
    // imageAnimation is bound to image_view_animation as an ordinary cast field, with no listener.
    view = finder.findRequiredView(source, R.id.image_view_animation, "field 'imageAnimation'");
    target.imageAnimation = finder.castView(view, R.id.image_view_animation, "field 'imageAnimation'");
    // textSbcItemScore and imageSbcItemScore are the SBC counterparts of textItemScore and
    // imageItemScore above, on different ids.
    view = finder.findRequiredView(source, R.id.text_sbc_item_score, "field 'textSbcItemScore'");
    target.textSbcItemScore = finder.castView(view, R.id.text_sbc_item_score, "field 'textSbcItemScore'");
    view = finder.findRequiredView(source, R.id.image_sbc_item_score, "field 'imageSbcItemScore'");
    target.imageSbcItemScore = finder.castView(view, R.id.image_sbc_item_score, "field 'imageSbcItemScore'");
    // From here on each id gets a handler only and no field, so unbind has nothing of theirs to
    // clear; the view is looked up just to attach the listener, and a missing id still makes bind
    // fail.
    view = finder.findRequiredView(source, R.id.image_snapshot, "method 'onSnapshot'");
    // Each debounced listener is a separate instance, but ButterKnife keeps the debounce enabled
    // flag static, so a tap here also briefly blocks taps on every other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSnapshot();
      }
    });
    // text_generations calls onGenerations and is not stored on the holder, so the holder cannot
    // reach this view through a field.
    view = finder.findRequiredView(source, R.id.text_generations, "method 'onGenerations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onGenerations();
      }
    });
    // text_links forwards taps to onLinks with the same handler-only pattern.
    view = finder.findRequiredView(source, R.id.text_links, "method 'onLinks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLinks();
      }
    });
    // The comments layout is the tap target for onComments, while the comment icon and indicator
    // are bound as separate fields above.
    view = finder.findRequiredView(source, R.id.layout_comments, "method 'onComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onComments();
      }
    });
    // The whole player-prices layout calls onPricesLayout, alongside the tax-calculator image that
    // calls onTaxCalculatorPressed.
    view = finder.findRequiredView(source, R.id.layout_player_prices, "method 'onPricesLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPricesLayout();
      }
    });
    // Last binding; it is handler-only like the five before it, and once it runs every required id
    // has been found.
    view = finder.findRequiredView(source, R.id.text_evolution_builder, "method 'onEvolutionBuilder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onEvolutionBuilder();
      }
    });
  }

  /**
   * Clears each field bind assigned, in the same order, so the holder stops referencing the
   * widgets; listeners stay attached to their views, and the handler-only ids have no field to
   * clear. Any holder code that reads these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    // Each line here pairs with one assignment in bind, so a field added there needs a matching
    // null here or the holder keeps that widget after unbinding.
    target.layoutMain = null;
    target.textSbcActive = null;
    target.textSbcPrice = null;
    target.cardView = null;
    target.priceBoxContainer = null;
    target.imagePlatform = null;
    target.imageBg = null;
    target.rareTypesRecyclerView = null;
    target.updatedAtTextView = null;
    target.mainPriceTextView = null;
    target.textUp = null;
    target.textDown = null;
    // layoutVoteUp and layoutVoteDown are nulled even though their click listeners, which capture
    // the holder, stay on the views.
    target.layoutVoteUp = null;
    target.layoutVoteDown = null;
    target.imageVoteUp = null;
    target.imageVoteDown = null;
    target.price1TextView = null;
    target.price2TextView = null;
    target.price3TextView = null;
    target.price4TextView = null;
    target.layoutPrice = null;
    target.layoutObjective = null;
    target.layoutSbc = null;
    target.layoutSbcSwitch = null;
    target.imageStadia = null;
    target.layoutPlayerCardContainer = null;
    target.layoutSharedMarketIcons = null;
    target.progressPlayerLoading = null;
    target.layoutEvolution = null;
    target.layoutPlatformTax = null;
    target.recyclerHorizontal = null;
    target.textViewSbc = null;
    // imageCalculator is cleared here, but its view still calls onTaxCalculatorPressed if tapped,
    // because the listener is not removed.
    target.imageCalculator = null;
    target.layoutPlayerMainInfoRight = null;
    target.dividerEvolution = null;
    target.imageEvolutionButton = null;
    target.viewShadowRareTypes = null;
    target.layoutAlert = null;
    target.textCompareVersions = null;
    target.layoutCompareVersions = null;
    target.textCompare = null;
    target.textSimilar = null;
    target.viewHasComments = null;
    target.imageComments = null;
    target.imageObjectiveBg = null;
    target.imageObjectiveIcon = null;
    target.imageXpBackground = null;
    target.textObjectiveChallenges = null;
    target.textObjectiveXp = null;
    target.textObjectiveGroupName = null;
    target.imageOptions = null;
    target.imageBuilder = null;
    target.layoutBuilderSwitch = null;
    target.imageSp = null;
    // The getter-named field is cleared like any other field.
    target.getTextObjectiveChallengesDescription = null;
    target.textObjectiveExpiry = null;
    target.textObjectiveReleaseDate = null;
    target.textViewObjectives = null;
    target.textPriceTrendTitle = null;
    target.textPriceTrend = null;
    target.imagePriceTrend = null;
    target.imagePriceBg = null;
    target.textPriceRange = null;
    target.textSbcChallenges = null;
    target.textSbcChallengesDescription = null;
    target.textObjectivesGroupRewardTitle = null;
    target.imagePresent = null;
    target.imageTotsToken = null;
    target.imageAchievementToken = null;
    target.layoutItemScore = null;
    target.textItemScore = null;
    target.imageItemScore = null;
    target.imageSbcLogo = null;
    target.imageSbcCoin = null;
    target.imageTokenBg = null;
    target.layoutToken = null;
    target.imageTokenLogo = null;
    target.textTokenName = null;
    target.textTokenPrice = null;
    target.imageTokenPrice = null;
    target.textTokenExpiry = null;
    target.imageTokenExpiry = null;
    target.textTokenExpiryDays = null;
    target.imageAnimation = null;
    target.textSbcItemScore = null;
    // Last field cleared, matching the last field assignment in bind; the handler-only views bound
    // after it have nothing to reset.
    target.imageSbcItemScore = null;
  }
}
