package x;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.player.comments.CommentsDosDontsDialog;
import com.renvevan.mvp.profile.ProfileFragment;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.FragmentRequest;
import app.core.ShowLoginEvent;

/**
 * Presenter of the older comments screen. This version of the screen is given no thread, so it
 * has no comments to load or post to: a list request redraws the list, and sending asks a
 * signed-out user to sign in. The avatar opens the profile, the dos and don'ts their dialog;
 * the scroll-to-top button shows while the comments are scrolled down.
 */
public class CommonCommentsPresenter extends BaseScreen {

    private CommonCommentsView view;

    public void attachView(CommonCommentsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void loadComments(String sort, int page) {
        if (view != null) {
            view.notifyAdapterChanged();
        }
    }

    public void sendComment(String text) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title)));
        }
    }

    public void onAvatarClicked() {
        if (FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new FragmentRequest(ProfileFragment.class));
        } else {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title)));
        }
    }

    public void onDosDontsClicked() {
        if (GlobalActivity.getInstance() != null) {
            new CommentsDosDontsDialog(GlobalActivity.getInstance()).show();
        }
    }

    public void onCommentInputClosed() {
        if (view != null) {
            view.resetCommentInput();
        }
    }

    public void onScrollTopClicked() {
        if (view != null) {
            view.hideScrollButton();
        }
    }

    /** The scroll-to-top button shows once the comments are scrolled down. */
    public void onScrolled(int scrollY) {
        if (view == null) {
            return;
        }
        if (scrollY > 0) {
            view.showScrollButton();
        } else {
            view.hideScrollButton();
        }
    }

    public void resetScrollState() {
        if (view != null) {
            view.requestScrollFocus();
        }
    }
}
