/*
 * Header presenter whose refresh only asks the inherited header view to set formation visibility,
 * passing true for both flags.
 */
package app.core;

import com.renvevan.mvp.squad_header.BaseSquadHeaderView;

public class SquadHeaderPresenter extends BaseSquadHeaderPresenter {

    public SquadHeaderPresenter(BaseSquadHeaderView header) {
        super(header);
    }

    @Override
    public void refreshHeader() {
        header.setFormationVisibility(true, true);
    }
}
