/*
 * Presenter for a chemistry dialog that turns caller requests into events handed to
 * AppServices.register, and reacts to event bus events on the main thread. attach must run first:
 * it stores the view and registers with the event bus. A DialogClosedEvent unregisters the screen,
 * which also drops the view again.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import com.renvevan.mvp.common.chemistry.PlayerChemistryDialogCommon;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ChemistryDialogPresenter extends BasePresenter {
	private Refreshable2 view;

	public void attach(Refreshable2 refreshable) {
		view = refreshable;
		super.registerEventBus();
	}

	@Override
	public void unregisterScreen() {
		super.unregisterScreen();
		view = null;
	}

	/**
	 * Does nothing when chemData or its player is null. The forwarding callback calls
	 * chemData.getCallback() each time the chemistry changes, not once when the event is built.
	 */
	public void showPlayerChemistry(final PlayerChemData chemData) {
		if (chemData != null && chemData.getPlayer() != null) {
			PlayerInformationData player = chemData.getPlayer();
			AppServices.register(new ChemistryStyleDialogEvent(player, new PlayerChemistryDialogCommon.ChemistryCallback() {
				@Override
				public void onChemistryChanged(String playerPosition, int playerOldMetaRating, int playerNewMetaRating, String playerIndexAtPosition) {
					chemData.getCallback().onChemistryChanged(playerPosition, playerOldMetaRating, playerNewMetaRating, playerIndexAtPosition);
				}
			}));
		}
	}

	public void postPlayerEvent(PlayerInformationData data) {
		AppServices.register(new PlayerRppMaxEvent(data));
	}

	/**
	 * With a positionType, links are filtered using it and rppRating. Without one, rppRating is
	 * not used and the top links are taken instead. Both paths pass the limit 4 alongside
	 * renvevanId.
	 */
	public void postSquadChemistry(List<PathStat> formation, String renvevanId, String positionType, int rppRating, String link, String rppFormation) {
		if (positionType != null) {
			AppServices.register(new MetaRatingEvent(PlayerStatsUtil.filterLinks(formation, renvevanId, positionType, rppRating, 4), link, rppFormation));
		} else {
			AppServices.register(new MetaRatingEvent(PlayerStatsUtil.getTopLinks(formation, renvevanId, 4), link, rppFormation));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshEvent event) {
		// Relies on attach having set view; unregisterScreen sets it back to null.
		view.refresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DialogClosedEvent event) {
		unregisterScreen();
	}
}
