/*
 * Shows a list of player prices in a dialog and tells a presenter when the dialog goes away.
 * onCreate inflates the layout, binds the views, styles the background, attaches itself to the
 * presenter as its view and installs the RecyclerView adapter. The presenter then pushes rows
 * through setPlayers, which replaces the adapter's items. Every dismissal, whether from the close
 * button or not, reaches presenter.onDismiss through the dismiss listener.
 */
package com.renvevan.mvp.player_prices;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.PlayerPriceListItem;
import core.PlayersPricesPresenter;
import core.PlayersPricesView;
import app.core.ThemeUtils2;

public class PlayersPricesDialog extends BaseDialog implements PlayersPricesView {

	@Bind(R.id.players_prices_list)
	RecyclerView playerListView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    private PlayersPricesPresenter presenter = new PlayersPricesPresenter();
    private ItemListAdapter adapter = new ItemListAdapter();

    public PlayersPricesDialog(DialogContext context) {
		super(context, R.style.FilterDialog);
    }

    private void onDialogDismissed(DialogInterface di) {
        if (presenter != null)
            presenter.onDismiss();
    }

	private void applyBackgroundStyle() {
        ThemeUtils2.applyBackground(layoutMain, R.color.black_transparent_80,
                R.color.builder_prices_bg_dark);
    }

	@Override
	public void setPlayers(List<PlayerPriceListItem> data) {
		// A null list is swapped for an empty one, so the adapter is cleared rather than handed
		// null.
		List<PlayerPriceListItem> listData = data == null ? new ArrayList<>() : data;
		adapter.setItems(listData);
    }

    @OnClick(R.id.button_close)
	public void closeDialogClicked() {
	    dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android only accepts window feature requests
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_player_prices);
		// Must follow setContentView, since binding looks up views in the inflated layout. The
		// fields stay null until this runs.
		ButterKnife.bind(this, this);
        applyBackgroundStyle();

        // setPlayers writes to the adapter field, which exists from construction, so rows pushed
        // right after attaching are kept.
        presenter.attachView(this);
		setOnDismissListener(this::onDialogDismissed);

        playerListView.setAdapter(adapter);
        playerListView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }
}
