/*
 * Presenter for an import analyzer screen: it checks the current user's token before requesting
 * credits or an analysis, and reacts to the matching response events on the main thread by
 * updating the attached FragmentHost or raising message events. attachView must run before any
 * method or handler that touches view, and unregisterScreen clears it again. Results are shown by
 * swapping a fragment into a child container.
 */
package app.core;

import androidx.fragment.app.FragmentTransaction;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.import_analysis_results.ImportAnalysisResultsFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ImportAnalyzerPresenter extends BasePresenter {

    private FragmentHost view;
    private ArrayList<FilterParam> pendingItems = new ArrayList<>();

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * A user counts as logged out when the user, the token or the token's text is missing; for
     * example, a token of "" leads to ImportLoginEvent instead of a credits request.
     */
    public void requestAnalysis() {
        User user = FbApplication.getDataController().getCurrentUser();
        if (user == null || user.getToken() == null || user.getToken().length() == 0) {
            AppServices.register(new ImportLoginEvent());
        } else {
            AppServices.register(new UserCreditsEvent(user.getToken()));
        }
    }

    public void requestImport() {
        User user = FbApplication.getDataController().getCurrentUser();
        if (user == null || user.getToken() == null || user.getToken().length() == 0) {
            AppServices.register(new ImportLoginEvent());
        } else {
            AppServices.register(new ImportAnalysisRequestEvent(user.getToken()));
        }
    }

    public void showResultsFragment() {
        ImportAnalysisResultsFragment fragment = new ImportAnalysisResultsFragment();
        // The transaction goes on the back stack so Back returns to the previous child, and
        // commitAllowingStateLoss avoids an IllegalStateException once state is saved; any
        // exception here is printed and the fragment is simply not shown.
        try {
            FragmentTransaction fragmentTransaction = view.getChildFragmentManager().beginTransaction()
                    .replace(R.id.analyzer_container, fragment, ImportAnalysisResultsFragment.class.getName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestReset() {
        AppServices.register(new ImportGuideEvent());
    }

    public void attachView(FragmentHost view) {
        super.registerEventBus();
        this.view = view;
        showErrorDialog();
    }

    private void showErrorDialog() {
        view.onPageSelected(227);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportAnalysisResponseEvent event) {
        // Status matching ignores case, so "LIMIT_REACHED" takes the daily-limit branch; any
        // status other than the two known ones is treated as success.
        if (event.getResponse().getStatus() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        } else if (event.getResponse().getStatus().equalsIgnoreCase("limit_reached")){
            String message = String.format(FbApplication.getDataController().getLocalizedString(R.string.import_analyzer_daily_limit_error), PreferencesManager.getSbcAnalyzeDailyLimit());
            AppServices.register(new StickyMessageEvent(message));
        } else if (event.getResponse().getStatus().equalsIgnoreCase("not_enough_credits")){
            String message = String.format(FbApplication.getDataController().getLocalizedString(R.string.import_analyzer_no_credits), PreferencesManager.getMinCreditsToSbcAnalyze());
            AppServices.register(new StickyMessageEvent(message));
        } else {
            view.onPageSelected(363);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserCreditsResponseEvent event) {
        // A count that is null or not a plain integer, such as "" or " 7", falls back to 0, while
        // "12" passes 12.
        if (event.getResponse().getCount() != null) {
            try {
                int pos = Integer.parseInt(event.getResponse().getCount());
                view.onPageChanged(pos);
            } catch (NumberFormatException exception) {
                view.onPageChanged(0);
            }
        } else {
            view.onPageChanged(0);
        }
    }
}
