package shared;

import android.app.Dialog;

import com.renvevan.R;

import x.ChemistryItem;

/**
 * A row of up to three player cards of one year in the player generations dialog; tapping a card
 * closes the dialog that owns the row.
 */
public class GenerationPitchRow implements ChemistryItem {

    private final Dialog dialog;
    private PlayerItem firstPlayer;
    private PlayerItem secondPlayer;
    private PlayerItem thirdPlayer;

    public GenerationPitchRow(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public PlayerItem getFirstPlayer() {
        return firstPlayer;
    }

    public void setFirstPlayer(PlayerItem firstPlayer) {
        this.firstPlayer = firstPlayer;
    }

    public PlayerItem getSecondPlayer() {
        return secondPlayer;
    }

    public void setSecondPlayer(PlayerItem secondPlayer) {
        this.secondPlayer = secondPlayer;
    }

    public PlayerItem getThirdPlayer() {
        return thirdPlayer;
    }

    public void setThirdPlayer(PlayerItem thirdPlayer) {
        this.thirdPlayer = thirdPlayer;
    }

    /** The row's layout: three pitch cards side by side. */
    @Override
    public int getCount() {
        return R.layout.item_generations_three_players;
    }
}
