/*
 * Presenter that copies text to the clipboard under a localized label. When a saved-squad option
 * is clicked, it asks the view, if one is present, to show that option's tactics for the current
 * version.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

public class TacticsPresenter implements ItemClickListener<SquadSaveOptions> {

    private TacticsView view;

    public TacticsPresenter(TacticsView view) {
        this.view = view;
    }

    public void copyToClipboard(String text) {
        ViewUtils3.copyText(GlobalActivity.getInstance(), text, FbApplication.getDataController().getString(R.string.tactics_copy_to_clipboard_label));
    }

    @Override
    public void onItemClick(SquadSaveOptions squadSaveOptions) {
        if (view != null) {
            view.showTactics(squadSaveOptions.getTacticsId(), RenvevanUrls.getVersion());
        }
    }
}
