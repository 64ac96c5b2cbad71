/*
 * Maps two header behaviors onto the view held in header: hiding turns the summary off, and
 * enabling the total turns it on. Lombok generates the constructor that sets header.
 */
package app.core;

import com.renvevan.mvp.squad_header.BaseSquadHeaderView;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public abstract class BaseSquadHeaderPresenter extends SquadHeaderBehavior {

    protected BaseSquadHeaderView header;

    @Override
    public void hideSummary() {
        header.setSummaryEnabled(false);
    }

    @Override
    public void enableTotal() {
        header.setTotalEnabled(true);
    }
}
