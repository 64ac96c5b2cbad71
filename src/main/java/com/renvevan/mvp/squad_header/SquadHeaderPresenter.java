/*
 * Connects a BaseSquadHeaderView to event-bus updates and exposes its displayed totals as
 * integers. attachView stores the view before super.attach, and detach clears it after
 * super.detach.
 */
package com.renvevan.mvp.squad_header;

import org.greenrobot.eventbus.ThreadMode;

import app.core.BaseScreen;
import app.core.FormationChangedEvent;
import app.core.PriceFormatter;
import app.core.SquadStatsEvent;
import org.greenrobot.eventbus.Subscribe;
import app.core.ViewUtils3;

public class SquadHeaderPresenter extends BaseScreen {

	protected BaseSquadHeaderView view;
	
    @Override
    public void detach() {
        super.detach();
        view = null;
    }

    public int getChemistry() {
        // Chemistry may be shown as "value/max"
        if(view.getTotalChemistry().contains("/")){
            return ViewUtils3.toInt(view.getTotalChemistry().split("/")[0]);
        }
        return ViewUtils3.toInt(view.getTotalChemistry());
    }
    
    public int getRating(){
    	// Parses the displayed text strictly, and throws if it is not an integer.
    	return Integer.parseInt(view.getTotalRating());
    }

	public void attachView(BaseSquadHeaderView view) {
		this.view = view;
        super.attach();
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadStatsEvent event) {
        view.updateTotals(event.getStats().getRating(), event.getStats().getChemistry(), PriceFormatter.format(event.getStats().getPrice()));
    }

	/**
	 * The subscription is sticky, so it can deliver the last formation right at attach. The null
	 * check covers delivery after detach.
	 */
	@Subscribe(sticky = true)
	public void onEvent(FormationChangedEvent event) {
		if(view == null){
			return;
		}
		view.setFormationLabel(event.getFormation());
	}

}
