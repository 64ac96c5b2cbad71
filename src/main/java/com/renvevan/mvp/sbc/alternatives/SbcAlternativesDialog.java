/*
 * Shows a popup that lists alternative players for one named player in a three-column grid.
 * onCreate binds the views, attaches the presenter holder to this view and hooks dismissal. It
 * then sets up the recycler, fills the heading and posts a screen event. The presenter is
 * unregistered on the way out.
 */
package com.renvevan.mvp.sbc.alternatives;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.ItemListAdapter;
import app.core.PresenterHolder;
import app.core.ScreenEvent;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.SbcAlternativesView;

public class SbcAlternativesDialog extends BaseDialog implements SbcAlternativesView {
    @Bind(R.id.text_player)
    TextView textPlayer;
    @Bind(R.id.text_no_players)
    TextView textNoPlayers;
    @Bind(R.id.text_warning)
    TextView textWarning;
    @Bind(R.id.recycler_alternatives)
    RecyclerView recyclerAlternatives;
    /**
     * Links this view to its presenter; it is attached in onCreate and unregistered when the
     * dialog goes away.
     */
    private PresenterHolder presenter = new PresenterHolder();
    /**
     * Created together with the dialog, so it already exists when onCreate hands it to the
     * recycler.
     */
    private ItemListAdapter adapter = new ItemListAdapter();
    private String playerName;

    public SbcAlternativesDialog(DialogContext context, String playerName) {
        super(context, R.style.CommonPopupDialog);
        this.playerName = playerName;
    }

    private void updatePlayerText() {
        // Inserts playerName into the localized "alternatives to" format string. It needs
        // textPlayer bound, so it only runs after ButterKnife.bind.
        textPlayer.setText(String.format(getContext().getString(R.string.sbc_alternatives_to), playerName));
    }

    /**
     * Runs on every dismissal, including back and outside taps.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (presenter != null) {
            presenter.unregisterScreen();
        }
    }

    @OnClick(R.id.button_close)
    public void closeDialogClicked() {
        // dismiss also fires onDialogDismissed, so the unregister call runs from there as well as
        // here.
        dismiss();
        presenter.unregisterScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sbc_alternatives);
        // Views must be bound before the recycler and heading below are touched, or those fields
        // are still null.
        ButterKnife.bind(this, this);
        presenter.attach(this);
        setOnDismissListener(this::onDialogDismissed);
        recyclerAlternatives.setAdapter(adapter);
        recyclerAlternatives.setLayoutManager(new GridLayoutManager(getContext(), 3));
        updatePlayerText();
        app.core.AppServices.register(new ScreenEvent("Sbc Alternatives"));
    }
}
