/*
 * Shows a filter dialog with two version options and reports the one the user picks. The
 * constructor stores the starting version code and an optional listener. onCreate inflates the
 * layout, binds the views and highlights the matching option. Tapping an option stores its code,
 * updates the highlight and passes the code to the listener if one is set, then calls hideLoading.
 */
package com.renvevan.mvp.generations.dialogs;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import app.core.DialogContext;

public class GenerationsAllVersionFilterDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_all_cards)
    TextView textAllCards;
    @Bind(R.id.text_base_cards)
    TextView textBaseCards;

    private GenerationsAllVersionFilterDialog.VersionListener listener;
    /**
     * Starts as the constructor's value and changes only when one of the two options is clicked.
     */
    private int selectedVersion;

    public GenerationsAllVersionFilterDialog(DialogContext context, int version, GenerationsAllVersionFilterDialog.VersionListener listener) {
        super(context);
        this.selectedVersion = version;
        this.listener = listener;
    }

    // 288 = all cards, 636 = base cards only
    private void updateButtons() {
        if (selectedVersion == 288) {
            textAllCards.setSelected(true);
            textBaseCards.setSelected(false);
        } else if (selectedVersion == 636) {
            textAllCards.setSelected(false);
            textBaseCards.setSelected(true);
        } else {
            textAllCards.setSelected(false);
            textBaseCards.setSelected(false);
        }
    }

    @OnClick(R.id.text_all_cards)
    void onAllCards() {
        selectedVersion = 288;
        updateButtons();
        if (listener != null) {
            listener.onVersionSelected(selectedVersion);
        }
        hideLoading();
    }

    @OnClick(R.id.text_base_cards)
    void onBaseCards() {
        selectedVersion = 636;
        updateButtons();
        if (listener != null) {
            listener.onVersionSelected(selectedVersion);
        }
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_generations_all_versions_filter);
        // Views have to be bound before updateButtons, which calls methods on textAllCards and
        // textBaseCards.
        ButterKnife.bind(this, this);
        setupListeners();
        updateButtons();
    }

    /**
     * Receives the chosen code, which is one of the two values set by the click handlers.
     */
    public interface VersionListener {
        void onVersionSelected(int version);
    }
}
