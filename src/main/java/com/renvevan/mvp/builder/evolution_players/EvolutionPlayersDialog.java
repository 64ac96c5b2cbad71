/*
 * Shows a popup dialog with a three-column grid of player items for one card, and routes its close
 * and revert taps through an EvolutionPlayersPresenter. onCreate builds the window and views,
 * attaches the presenter with this dialog as its view, and then asks it to load players for the
 * card id and type given to the constructor. The presenter answers through showItems and
 * closeDialog. Any dismissal detaches the presenter.
 */
package com.renvevan.mvp.builder.evolution_players;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import x.AdapterItem;
import app.core.CardItem;
import com.renvevan.EventPoster;
import shared.EvolutionPlayersClickListener;
import shared.EvolutionPlayersPresenter;
import app.core.EvolutionPlayersView;
import shared.ItemsAdapter;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import app.core.ScreenViewEvent;
import app.core.ViewUtils3;

public class EvolutionPlayersDialog extends Dialog implements EvolutionPlayersView {

    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.text_revert_to_base) TextView textRevertToBase;
    @Bind(R.id.text_no_data) TextView textNoData;

    private EvolutionPlayersPresenter presenter = new EvolutionPlayersPresenter();
    private String cardId;
    private String cardType;
    private ItemsAdapter adapter;

    public EvolutionPlayersDialog(AppCompatActivity context, String cardId, String cardType) {
        super(context, R.style.CommonPopupDialog);
        this.cardId = cardId;
        this.cardType = cardType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before setContentView, because Android rejects window feature requests
        // once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        EventPoster.post(new ScreenViewEvent("Evolution Builder Popup"));
        setContentView(R.layout.dialog_evolution_players);
        // This runs after setContentView so the generated binder can find the dialog's views; the
        // dialog is both the target and the view source.
        ButterKnife.bind(this, this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        textTitle.setText(FbApplication.getInstance().getAppString(R.string.evolution_dialog_title));
        adapter = new ItemsAdapter(new EvolutionPlayersClickListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The presenter is attached and the dismiss listener is set before loading starts. That
        // way results have a view to reach, and a dialog dismissed mid-load still detaches the
        // presenter.
        presenter.attach(this);
        setOnDismissListener(this::onDismiss);
        presenter.loadPlayers(cardId, cardType);
    }

    private void onDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * With no base player the revert button is hidden. Otherwise it is styled from the card style
     * looked up by that player's rare type, rating and year, or gets only the dark primary text
     * color when no style matches.
     */
    private void updateRevertButton(SearchPlayer card) {
        if (card == null) {
            textRevertToBase.setVisibility(View.GONE);
            return;
        }
        CardItem ability = FbApplication.getDataController().getCardStyle(ViewUtils3.toInt(card.getRareType()), ViewUtils3.toInt(card.getRating()), card.getYear());
        if (ability == null) {
            textRevertToBase.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark));
        } else {
            textRevertToBase.setBackgroundDrawable(ability.getDrawable());
            textRevertToBase.setTextColor(Color.parseColor(ability.getTextColor()));
        }
        textRevertToBase.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(List<? extends AdapterItem> items) {
        // A null list is treated as empty, so the adapter is never given null and the no-data
        // label appears.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
        // The revert button is refreshed only when there are items; with an empty list it keeps
        // whatever visibility it had.
        if (items.size() > 0) {
            updateRevertButton(presenter.getBasePlayer());
            textNoData.setVisibility(View.GONE);
        } else {
            textNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeDialog() {
        // Dismissing fires the listener set in onCreate, which detaches the presenter.
        this.dismiss();
    }

    /**
     * This does not dismiss the dialog by itself; the dialog closes only if the presenter calls
     * closeDialog.
     */
    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.close();
    }

    @OnClick(R.id.text_revert_to_base)
    public void onRevertToBase() {
        presenter.revertToBase();
    }
}
