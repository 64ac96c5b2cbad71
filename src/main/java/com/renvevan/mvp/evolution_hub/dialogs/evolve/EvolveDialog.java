/*
 * Shows a confirmation dialog for evolving one player card into another. onCreate inflates the
 * layout, binds the views, attaches an EvolvePresenter and asks it to load the pair from the ids
 * and names given to the constructor. Through the EvolveView interface the presenter can then call
 * showEvolution to fill both cards and the texts, and close to dismiss. Tapping evolve reports the
 * pair and a prepared success message to the listener before closing. Any dismissal detaches the
 * presenter and removes the key listener.
 */
package com.renvevan.mvp.evolution_hub.dialogs.evolve;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.EvolutionPair;
import app.core.EvolvePresenter;
import app.core.EvolveView;
import app.core.ViewUtils3;

public class EvolveDialog extends BaseDialog implements EvolveView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.card_left)
    GenerationsPitchCardView cardLeft;
    @Bind(R.id.card_right)
    GenerationsPitchCardView cardRight;
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    ImageView imageDnaRight;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.image_evolve)
    ImageView imageEvolve;

    private EvolvePresenter presenter = new EvolvePresenter();

    private String leftId;
    private String leftName;
    private String rightId;
    private String rightName;

    private EvolveListener listener;

    private String successMessage;

    public EvolveDialog(DialogContext dialogContext, String leftId, String leftName,
                        String rightId, String rightName, EvolveListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.leftId = leftId;
        this.leftName = leftName;
        this.rightId = rightId;
        this.rightName = rightName;
        this.listener = listener;
    }

	/**
	 * onCreate makes the dialog non-cancelable, so this listener is what lets Back close it;
	 * reacting only to ACTION_UP dismisses once per press rather than on both the down and up
	 * events.
	 */
	DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return false;
    };

	private void onDismiss(DialogInterface dialog) {
		releasePresenter();
	}

	/**
	 * Runs on every dismissal, whatever caused it, so the presenter stops holding this view once
	 * the dialog is gone.
	 */
	private void releasePresenter() {
		presenter.detach();
		setOnKeyListener(null);
	}
	
	@Override
    public void showEvolution(EvolutionPair evolutionPair) {
        // Each bitmap is loaded only while its view is still empty, so a repeated showEvolution
        // call keeps the images already set.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getFacade().getBitmap("dna_left_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getFacade().getBitmap("dna_right_new"));
        }
        if (imageEvolve.getDrawable() == null) {
            imageEvolve.setImageBitmap(FbApplication.getFacade().getImageBitmap("evolve_button"));
        }

        // A missing side hides its card with INVISIBLE, which keeps the card's space so the other
        // card does not shift.
        if (evolutionPair.getPlayers().getLeft() != null) {
            SearchPlayer data = evolutionPair.getPlayers().getLeft().getSearchPlayer();
            cardLeft.setShowAdditionalInfo(true);
            ViewUtils3.setCardPlayer(cardLeft, data);
            ViewUtils3.showCardInfo(cardLeft, data, true, false);
            cardLeft.setVisibility(View.VISIBLE);
        } else {
            cardLeft.setVisibility(View.INVISIBLE);
        }

        if (evolutionPair.getPlayers().getRight() != null) {
            SearchPlayer data = evolutionPair.getPlayers().getRight().getSearchPlayer();
            cardRight.setShowAdditionalInfo(true);
            ViewUtils3.setCardPlayer(cardRight, data);
            ViewUtils3.showCardInfo(cardRight, data, true, false);
            cardRight.setVisibility(View.VISIBLE);
        } else {
            cardRight.setVisibility(View.INVISIBLE);
        }

        // The description and successMessage are built only when both players are present;
        // otherwise the description keeps its earlier text and successMessage keeps its earlier
        // value, null if never set, which onLayoutEvolve then passes on.
        if (evolutionPair.getPlayers().getLeft() != null && evolutionPair.getPlayers().getRight() != null) {
            SearchPlayer startPlayer = evolutionPair.getPlayers().getLeft().getSearchPlayer();
            SearchPlayer targetPlayer = evolutionPair.getPlayers().getRight().getSearchPlayer();

            textDescription.setText(FbApplication.getFacade().getString(R.string.evolution_hub_evolve_review_message,
                    startPlayer.getRating(),
                    startPlayer.getCommonName(),
                    targetPlayer.getRating(),
                    targetPlayer.getCommonName()));

            successMessage = FbApplication.getFacade().getString(R.string.evolution_hub_evolve_success_message,
                    startPlayer.getRating(),
                    startPlayer.getCommonName(),
                    targetPlayer.getRating(),
                    targetPlayer.getCommonName());

            // The target's rating and name joined by one space, e.g. rating 87 and name "Player"
            // give "87 Player"; highlightText gets this text and the positive color to mark the
            // target inside the description.
            String textToHighlight = String.format("%s %s", targetPlayer.getRating(), targetPlayer.getCommonName());
            ViewUtils3.highlightText(textDescription, textToHighlight, FbApplication.getFacade().getColor(R.color.positive));
        }

        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getFacade().getImageBitmap("my_upgrade_bg"));
        }
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, which Android otherwise rejects;
        // binding comes after setContentView so the views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCancelable(false);
        setContentView(R.layout.dialog_evolve);

        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismiss(dialog));
        setOnKeyListener(keyListener);

        // The presenter is attached before loadEvolution so any result it delivers has a view to
        // reach.
        presenter.attach(this);
        presenter.loadEvolution(leftId, leftName, rightId, rightName);
    }

    @OnClick(R.id.text_cancel)
    void onTextCancel() {
        close();
    }

    @OnClick(R.id.layout_evolve)
    void onLayoutEvolve() {
        // The listener receives the left id and name, the right id and the success text, but not
        // the right name; close runs even when there is no listener.
        if (listener != null) {
            listener.onConfirm(leftId, leftName, rightId, successMessage);
        }
        close();
    }

    public interface EvolveListener {
        void onConfirm(String player1Id, String player1, String player2Id, String successText);
    }
}
