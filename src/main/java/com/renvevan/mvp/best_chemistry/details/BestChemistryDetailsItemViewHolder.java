/*
 * Shows one formation result row, with its formation text, its chemistry value and a list of
 * chemistry options that can be expanded or collapsed. bind fills the two text fields.
 * updateOptions then picks the expanded or collapsed look from the item's expanded flag.
 * setClickListeners makes a tap on the row or on the options strip flip that flag and report the
 * row position to a ResultsFormatter, if the caller passed one. The nested options list has a
 * single adapter per holder, created on first expansion and only refilled on later binds.
 */
package com.renvevan.mvp.best_chemistry.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.ChemistryOption;
import x.ChemistryOptionListener;
import x.OptionItem;
import x.FormationChemistryResult;
import x.PlayerGenerationsAdapter;
import app.core.PlayerItem2;
import x.ResultsFormatter;

public class BestChemistryDetailsItemViewHolder extends BaseViewHolder<PlayerItem2> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_formation)
    TextView textFormation;
    @Bind(R.id.text_options)
    TextView textOptions;
    @Bind(R.id.image_options)
    ImageView imageOptions;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.layout_options)
    ViewGroup layoutOptions;
    @Bind(R.id.recycler_options)
    RecyclerView recyclerOptions;

    /**
     * Stays null until the first expanded bind calls initOptionsAdapter; after that it stays
     * attached to recyclerOptions for the holder's life.
     */
    private PlayerGenerationsAdapter adapter = null;
    /**
     * Replaced only when bind receives a ResultsFormatter; any other listener type leaves the
     * value from an earlier bind in place.
     */
    private ResultsFormatter listener;

    public BestChemistryDetailsItemViewHolder(View itemView) {
        super(itemView);
        // This must run before bind, because every annotated field is null until ButterKnife fills
        // it here.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both layouts get the same listener, so tapping either one has the same effect. The click
     * flips only the model's flag and redraws nothing here; the new state shows once updateOptions
     * runs in a later bind. The position is the one captured when the row was bound.
     */
    private void setClickListeners(PlayerItem2 currentItem, int position) {
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                currentItem.setExpanded(!currentItem.isExpanded());
                if (listener != null) listener.onOptionsToggled(position);
            }
        };
        layoutOptions.setOnClickListener(l);
        layoutMain.setOnClickListener(l);

    }

    /**
     * A null options list counts as 0. Collapsed with 3 options, the plural format gets 3; with
     * exactly 1, the singular string is used; with 0, the plural format gets 0.
     */
    private void updateOptions(PlayerItem2 currentItem) {
        FormationChemistryResult playerInfo = currentItem.getPlayer();
        int optionsCount = playerInfo.getOptions() == null ? 0 : playerInfo.getOptions().size();
        if (currentItem.isExpanded()) {
            bindOptions(playerInfo);
            textOptions.setText(FbApplication.getInstance().getStringResource(R.string.best_chemistry_hide_options));
            imageOptions.setVisibility(View.VISIBLE);
            imageOptions.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_arrow_up_black));
            recyclerOptions.setVisibility(View.VISIBLE);
        } else {
            // Emptying the reused adapter stops a collapsed row from still holding the options of
            // an earlier bind.
            if (adapter != null) adapter.clearItems();
            if (optionsCount == 1) {
                textOptions.setText(FbApplication.getInstance().getStringResource(R.string.best_chemistry_show_one_option));
            } else {
                textOptions.setText(String.format(FbApplication.getInstance().getStringResource(R.string.best_chemistry_show_options), optionsCount));
            }
            imageOptions.setVisibility(View.VISIBLE);
            imageOptions.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_arrow_down_black));
            recyclerOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns a non-null list, empty for null input, with one OptionItem per
     * ChemistryOption in the same order.
     */
    private List<OptionItem> createOptionItems(List<ChemistryOption> optionInfos) {
        List<OptionItem> optionItems = new ArrayList<>();
        if (optionInfos == null) return optionItems;
        for (int i = 0; i < optionInfos.size(); ++i) {
            optionItems.add(new OptionItem(optionInfos.get(i)));
        }
        return optionItems;
    }

    private void onBound() {

    }

    @Override
    public void bind(final PlayerItem2 currentItem, int position, ItemClickListener listener) {
        FormationChemistryResult playerInfo = currentItem.getPlayer();
        // A null result returns before any view is touched, so the row keeps whatever an earlier
        // bind showed.
        if (playerInfo == null) return;
        if (listener instanceof ResultsFormatter) this.listener = (ResultsFormatter) listener;
        textFormation.setText(playerInfo.getFormation());
        textChemistry.setText(String.valueOf(playerInfo.getChemistry()));
        updateOptions(currentItem);
        setClickListeners(currentItem, position);

        onBound();
    }

    /**
     * initOptionsAdapter has to run first because it is what creates the adapter. With null
     * options, the adapter is left empty after its clear.
     */
    private void bindOptions(FormationChemistryResult playerInfo) {
        initOptionsAdapter();
        if (playerInfo.getOptions() != null)
            adapter.setItems(createOptionItems(playerInfo.getOptions()));
    }

    /**
     * The first call builds the adapter and sets up the list: a LinearLayoutManager on the
     * application context, nested scrolling off so the inner list does not scroll on its own
     * inside the outer one, and no item animator so changed items appear without animation. Later
     * calls only clear the existing adapter.
     */
    private void initOptionsAdapter() {
        if (adapter != null) {
            adapter.clearItems();
            return;
        }
        adapter = new PlayerGenerationsAdapter(new ChemistryOptionListener());
        recyclerOptions.setAdapter(adapter);
        recyclerOptions.setLayoutManager(new LinearLayoutManager(FbApplication.getApp()));
        recyclerOptions.setNestedScrollingEnabled(false);
        recyclerOptions.setItemAnimator(null);
    }

}
