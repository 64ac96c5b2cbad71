/*
 * Fills one row of the import analysis list from an ImportAnalyzerItem and forwards taps on its
 * check, set and challenge areas to a listener. The constructor binds the views and prepares a
 * nested squad list once per holder. bind runs for each row shown: it writes the set, challenge,
 * reward and price views, loads images from URL templates, rebuilds the squad list and reattaches
 * click handlers. The squad entries come from comma-separated strings on the analyzed item, which
 * buildSquadList splits and lines up by position. The listener received in bind is stored in a
 * field that the click handlers read later.
 */
package com.renvevan.mvp.import_analysis_results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyzedSquad;
import app.core.BaseViewHolder;
import app.core.ChallengeData;
import app.core.ItemClickListener;
import app.core.ImportAnalysisListener;
import app.core.AnalyzedItem;
import app.core.ImportAnalyzerItem;
import app.core.SquadsViewHolderFactory;
import app.core.ImportAnalyzerSquadListItem;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;
import app.core.SbcReward;
import app.core.ItemListAdapter;
import app.core.SbcSetResponse;

public class ImportAnalysisViewHolder extends BaseViewHolder<ImportAnalyzerItem> {

    @Bind(R.id.image_checked)
    AppCompatImageView imageChecked;
    @Bind(R.id.view_completed)
    View viewCompleted;
    @Bind(R.id.recycler_squads)
    RecyclerView recyclerSquads;
    @Bind(R.id.image_challenge)
    ImageView imageChallenge;
    @Bind(R.id.image_reward)
    ImageView imageReward;
    @Bind(R.id.image_set)
    ImageView imageSet;
    @Bind(R.id.text_cheapest_price)
    TextView textCheapestPrice;
    @Bind(R.id.text_reward)
    TextView textReward;
    @Bind(R.id.text_tradeable)
    TextView textTradeable;
    @Bind(R.id.text_challenge)
    TextView textChallenge;
    @Bind(R.id.text_set)
    TextView textSet;
    @Bind(R.id.layout_challenge)
    ViewGroup layoutChallenge;
    @Bind(R.id.layout_check)
    ViewGroup layoutCheck;
    @Bind(R.id.layout_set)
    ViewGroup layoutSet;
    private ItemListAdapter squadsAdapter;
    private ImportAnalysisListener actionListener;

    public ImportAnalysisViewHolder(View view) {
        super(view);
        // Views must be bound first because setUpSquadsList reads recyclerSquads, which is null
        // until this call.
        ButterKnife.bind(this, view);
        setUpSquadsList();
    }

    private String buildSetImageUrl(String setIdStr) {
        if (setIdStr == null) return null;
        return String.format(RenvevanUrls.sbcSetImageTemplateUrl(), setIdStr);
    }

    private void setUpSquadsList() {
        squadsAdapter = new ItemListAdapter(new SquadsViewHolderFactory());
        // Nested scrolling is turned off so the inner squad list does not scroll on its own inside
        // the outer list.
        recyclerSquads.setNestedScrollingEnabled(false);
        recyclerSquads.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        recyclerSquads.setAdapter(squadsAdapter);
    }

    private void onCheckClick(ImportAnalyzerItem model, View view) {
        // actionListener is assigned in bind, and these handlers are attached only when it is
        // non-null.
        actionListener.onCheckClicked(model);
    }

    private void onSetClick(ImportAnalyzerItem model, View view) {
        actionListener.onSetClicked(model);
    }

    private void onChallengeClick(ImportAnalyzerItem model, View view) {
        actionListener.onChallengeClicked(model);
    }

    private String buildChallengeImageUrl(String challengeIdStr) {
        if (challengeIdStr == null) return null;
        return String.format(RenvevanUrls.sbcChallengeImageTemplateUrl(), challengeIdStr);
    }

    private String buildRewardImageUrl(String rewardIdStr) {
        if (rewardIdStr == null) return null;
        return String.format(RenvevanUrls.sbcRewardImageTemplateUrl(), rewardIdStr);
    }

    @Override
    public void bind(ImportAnalyzerItem model, int position, ItemClickListener listener) {
        // The generic listener is cast to ImportAnalysisListener, so passing any other
        // ItemClickListener type fails here with a ClassCastException; a null listener passes the
        // cast.
        actionListener = (ImportAnalysisListener) listener;
        AnalyzedItem item = model.getAnalyzedItem();
        // Returning here leaves every view, including its click handlers, as an earlier bind left
        // it.
        if (item == null) return;
        textSet.setText(item.getSetName());
        textChallenge.setText(item.getChallengeName());
        if (item.getRewards() != null && item.getRewards().getReward() != null) {
            SbcReward rewardModel = item.getRewards().getReward();
            // For example, a quantity of 2 and the name Pack display as "2 x Pack".
            textReward.setText(rewardModel.getQuantity() + " x " + rewardModel.getName());
            textTradeable.setVisibility(item.getUntradeable() == 0 ? View.VISIBLE : View.GONE);
            imageReward.setVisibility(View.VISIBLE);

            String imageUrl = rewardModel.getImageUrl();
            if (imageUrl != null) {
                ViewUtils3.loadImage(imageUrl, imageReward);
            } else {
                // INVISIBLE keeps the reward icon's space in the layout, unlike GONE, so the row
                // does not shift when no image URL is available.
                imageReward.setVisibility(View.INVISIBLE);
            }
        } else {
            textReward.setText("");
            textTradeable.setVisibility(View.GONE);
            imageReward.setVisibility(View.INVISIBLE);
        }

        // When the set or challenge id is null, the URL builder returns null, no load is issued,
        // and the image view keeps whatever it showed before.
        String imageUrl = buildSetImageUrl(item.getSetImageId());
        if (imageUrl != null) {
            ViewUtils3.loadImage(imageUrl, imageSet);
        }
        imageUrl = buildChallengeImageUrl(item.getChallengeImageId());
        if (imageUrl != null) {
            ViewUtils3.loadImage(imageUrl, imageChallenge);
        }

        textCheapestPrice.setText(ViewUtils3.formatPrice(item.getCheapestPrice()));

        // squads list
        List<ImportAnalyzerSquadListItem> items = buildSquadList(item);
        squadsAdapter.setItems(items);

        // The completed overlay needs both flags; a completed item that is not checked is drawn
        // like an unchecked one, and the check icon's tint follows the same condition.
        if (model.isCompleted() && model.isChecked()) {
            viewCompleted.setVisibility(View.VISIBLE);
            ViewUtils3.setImageTint(imageChecked, FbApplication.getInstance().getColorByRes(R.color.import_analyzer_icon_checked));
        } else {
            viewCompleted.setVisibility(View.GONE);
            ViewUtils3.setImageTint(imageChecked, FbApplication.getInstance().getColorByRes(R.color.import_analyzer_icon_not_checked));
        }

        // The lambdas capture this row's model, so each rebind replaces the handlers with ones for
        // the new item.
        if (actionListener != null) {
            layoutCheck.setOnClickListener(view -> onCheckClick(model, view));
            layoutSet.setOnClickListener(view -> onSetClick(model, view));
            layoutChallenge.setOnClickListener(view -> onChallengeClick(model, view));
        }
    }

    /**
     * Builds one squad per comma-separated name, numbering them from 1, and takes the id and the
     * three prices at the same position from their own lists; a list shorter than the names leaves
     * the later squads without that value. For example, names "A,B,C" with prices "100,200" give
     * three squads, and squad 3 gets no price. A null name string yields an empty list, while an
     * empty name string yields one squad with an empty name, because splitting "" returns a single
     * empty element.
     */
    protected List<ImportAnalyzerSquadListItem> buildSquadList(AnalyzedItem item) {
        List<AnalyzedSquad> squads = new ArrayList<>();
        List<ImportAnalyzerSquadListItem> realItems = new ArrayList<>();
        if (item.getSquadNames() != null) {
            // All spaces are stripped, not only those next to commas, so a name such as "Gold
            // Squad" becomes "GoldSquad".
            String[] squadNamesArr = item.getSquadNames().replace(" ", "").split(",");
            String[] squadIdsArr = new String[0];
            if (item.getSquadIds() != null) {
                squadIdsArr = item.getSquadIds().replace(" ", "").split(",");
            }
            String[] prices = new String[0];
            if (item.getPrices() != null) {
                prices = item.getPrices().replace(" ", "").split(",");
            }
            String[] pricesAh = new String[0];
            if (item.getPricesAh() != null) {
                pricesAh = item.getPricesAh().replace(" ", "").split(",");
            }
            String[] pricesPc = new String[0];
            if (item.getPricesPc() != null) {
                pricesPc = item.getPricesPc().replace(" ", "").split(",");
            }
            for (int i = 0; i < squadNamesArr.length; i++) {
                AnalyzedSquad squad = new AnalyzedSquad();
                squad.setNumber(i + 1);
                squad.setName(squadNamesArr[i]);

                if (squadIdsArr.length > i) {
                    squad.setSquadId(ViewUtils3.parseNumber((squadIdsArr[i])));
                }
                if (prices.length > i) {
                    squad.setPrice(ViewUtils3.parseNumber((prices[i])));
                }
                if (pricesAh.length > i) {
                    squad.setPriceAh(ViewUtils3.parseNumber((pricesAh[i])));
                }
                if (pricesPc.length > i) {
                    squad.setPricePc((ViewUtils3.parseNumber((pricesPc[i]))));
                }

                squad.setSbcSet(new SbcSetResponse(item.getSetId()));
                try {
                    // A null or non-numeric challenge id makes Long.parseLong throw
                    // NumberFormatException; the exception is swallowed, so that squad gets no
                    // challenge data.
                    squad.setChallenge(new ChallengeData(Long.parseLong(item.getChallengeId())));
                } catch (NumberFormatException e) {

                }
                squads.add(squad);
            }
            for (AnalyzedSquad squad : squads) {
                realItems.add(new ImportAnalyzerSquadListItem(squad));
            }
        }
        return realItems;
    }
}
