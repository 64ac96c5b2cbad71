/*
 * Shows a paged, sortable list of comments inside a NestedScrollView and forwards user actions to
 * a CommonCommentsPresenter, which calls back through the CommonCommentsView methods to refresh
 * rows, the avatar, the input panel and the scroll button. onCreate reads the arguments and builds
 * the adapter; onCreateView binds the views, attaches the presenter, then sets up tabs, list,
 * listeners, avatar and theme; onDestroyView undoes the attachment and listener registration.
 * Loading is driven by fields shared between the tab handlers and the scroll listeners: sortKey
 * chooses the order, page the page number, and requested blocks a new load while one is
 * outstanding. Choosing a tab resets page to 1, which makes loadComments clear the adapter before
 * asking the presenter for that page.
 */
package com.renvevan.mvp.common.comments_to_be_deleted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.renvevan.view.EditTextWithBackListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.CommentActions;
import app.core.PreferencesManager;
import app.core.User;
import app.core.ViewUtils3;
import x.CommonCommentsPresenter;
import x.CommonCommentsView;
import x.PlayerGenerationsAdapter;

/**
 * Every CommonCommentsView callback here assumes onCreateView has run, since the bound fields are
 * null before ButterKnife.bind and again after ButterKnife.unbind.
 */
public class CommonCommentsFragment_toBeDeleted extends Fragment implements CommonCommentsView {

    @Bind(R.id.text_no_comments)
    TextView textNoComments;

    @Bind(R.id.recycler_comments)
    RecyclerView recyclerComments;

    @Bind(R.id.progress_bar)
    ProgressBar commentsProgressBar;

    @Bind(R.id.text_filter_top_rated)
    TextView textFilterTopRated;

    @Bind(R.id.text_filter_new)
    TextView textFilterNew;

    @Bind(R.id.text_filter_controversial)
    TextView textFilterControversial;

    @Bind(R.id.image_filter_top_rated)
    ImageView imageFilterTopRated;

    @Bind(R.id.image_filter_new)
    ImageView imageFilterNew;

    @Bind(R.id.image_filter_controversial)
    ImageView imageFilterControversial;

    @Bind(R.id.text_add_comment)
    TextView textAddComment;

    @Bind(R.id.layout_add_comment)
    ViewGroup layoutAddComment;

    @Bind(R.id.edit_comment)
    EditTextWithBackListener editComment;

    @Bind(R.id.scrollview_main)
    NestedScrollView scrollViewMain;

    @Bind(R.id.image_emoji_keyboard)
    ImageView imageEmojiKeyboard;

    @Bind(R.id.image_send_comment)
    ImageView imageSendComment;

    @Bind(R.id.view_keyboard_up)
    View viewKeyboardUp;

    @Bind(R.id.image_avatar)
    CircleImageView imageAvatar;

    @Bind(R.id.text_update_avatar)
    TextView textUpdateAvatar;

    @Bind(R.id.fab_scroll)
    FloatingActionButton fabScroll;

    /**
     * Created once in onCreate, so it outlives each view and keeps its rows across view
     * recreation; setupRecycler attaches it to every new RecyclerView.
     */
    private PlayerGenerationsAdapter adapter;

    /**
     * Replaced on each setupRecycler call; recyclerScrollListener reads its counts and positions.
     */
    private LinearLayoutManager layoutManager;

    /**
     * requested is raised by loadComments before the presenter call and checked by both scroll
     * listeners so a second page is not requested while one is in flight; hasMore must be true for
     * any scroll-triggered load; page counts from 1, and page 1 means a fresh list.
     */
    private boolean requested = false;
    private boolean hasMore = false;
    private int page = 1;

    // Sort code of the selected filter tab: 67 top rated, 200 controversial, 368 new
    private int sortCode = 67;
    /**
     * Sent to the presenter as the sort order; each tab handler sets it together with sortCode so
     * the pair stays matched: top with 67, new with 368, cont with 200.
     */
    private String sortKey = "top";

    private int commentsType;

    private CommonCommentsPresenter presenter = new CommonCommentsPresenter();

    /**
     * Runs on every scroll of the outer NestedScrollView and loads the next page once its content
     * has been scrolled to the end.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (requested || !hasMore) return;

            // Example: content bottom 2400, view height 800 and scrollY 1600 give 2400 <= 2400, so
            // page goes up by one and the next page is requested.
            if (scrollViewMain.getChildAt(0).getBottom() <= (scrollViewMain.getHeight() + scrollViewMain.getScrollY())) {
                page++;
                loadComments();
            }

        }
    };

    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Do not pre-load data if in progress or if there are no more
            if (requested || !hasMore) return;

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Loads the next page only when the last item is on screen, a first visible item
            // exists (it is -1 on an empty list) and at least 20 rows are loaded. Example: 5
            // visible from position 15 of 20 gives 20 >= 20 and loads; with 19 rows it never
            // loads.
            if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 20) {
                page++;
                loadComments();
            }
        }
    };

    private void bindClickListeners() {

        imageEmojiKeyboard.setOnClickListener(v -> onEmojiKeyboardClicked(v));
        editComment.setOnFocusChangeListener((v, hasFocus) -> onCommentFocusChanged(v, hasFocus));
        editComment.setOnClickListener(v -> onCommentClicked(v));
    }

    /**
     * Nested scrolling is off so the list lays out in full inside the NestedScrollView and the
     * outer view does the scrolling, which is why paging watches the outer scroll position; with
     * no item animator, updateCommentAt's row refreshes are not animated.
     */
    private void setupRecycler() {
        recyclerComments.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerComments.setLayoutManager(layoutManager);
        recyclerComments.setNestedScrollingEnabled(false);
        recyclerComments.setItemAnimator(null);

        // The listener is registered only when the scroll view has a first child, because
        // onScrollChanged reads getChildAt(0).
        if (scrollViewMain.getViewTreeObserver() != null && scrollViewMain.getChildCount() != 0 && scrollViewMain.getChildAt(0) != null) {
            scrollViewMain.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    private void onEmojiKeyboardClicked(View view) {
        FbApplication.getInstance().getEmojiPopupController().toggleEmojiKeyboard(editComment);
    }

    private void onCommentFocusChanged(View view, boolean focus) {
        if (focus) {
            FbApplication.getInstance().getEmojiPopupController().showKeyboard(editComment);
        }
    }

    private void onCommentClicked(View view) {
        FbApplication.getInstance().getEmojiPopupController().showKeyboard(editComment);
    }

    @OnClick(R.id.fab_scroll)
    public void onFabScroll() {
        // fullScroll runs once now and again from a posted runnable that executes after work
        // already queued on the view; the presenter is then told the top was chosen and its scroll
        // state is reset.
        scrollViewMain.fullScroll(View.FOCUS_UP);
        scrollViewMain.post(() -> this.scrollToTop());
        presenter.onScrollTopClicked();
        presenter.resetScrollState();
    }

    private void scrollToTop() {
        scrollViewMain.fullScroll(View.FOCUS_UP);
    }

    /**
     * Order matters: focus moves to the scroll view first, page 1 clears the old rows, and
     * requested is raised before the presenter call so a scroll event during the request does not
     * start another; higher pages leave existing rows in place.
     */
    private void loadComments() {
        requestScrollFocus();
        if (page == 1) {
            adapter.clearItems();
        }
        requested = true;

        presenter.loadComments(sortKey, page);

    }

    private void readArguments() {
        Bundle argumentsBundle = getArguments();
        // Without arguments this returns early and commentsType keeps its default of 0; getInt
        // also yields 0 when the key is absent.
        if (argumentsBundle == null) {
            return;
        }

        commentsType = argumentsBundle.getInt("key.comments.type");
    }

    /**
     * light picks the light background with primary text colours and icon tints; onCreateView
     * passes false, so the dark background with white icons is applied at creation.
     */
    private void applyTheme(boolean light) {
        if (light) {
            editComment.setBackgroundDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.background_rounded_2_reply));
            editComment.setHintTextColor(FbApplication.getAppHelper().getColor(R.color.comments_text_secondary));
            editComment.setTextColor(FbApplication.getAppHelper().getColor(R.color.comments_text_primary));
            Utils.setImageTint(imageSendComment, FbApplication.getAppHelper().getColor(R.color.comments_text_primary));
            Utils.setImageTint(imageEmojiKeyboard, FbApplication.getAppHelper().getColor(R.color.comments_text_primary));
        } else {
            editComment.setBackgroundDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.background_rounded_2_reply_dark));
            editComment.setHintTextColor(FbApplication.getAppHelper().getColor(R.color.comments_text_dark_secondary));
            editComment.setTextColor(FbApplication.getAppHelper().getColor(R.color.comments_text_dark_header));
            Utils.setImageTint(imageSendComment, FbApplication.getAppHelper().getColor(R.color.white));
            Utils.setImageTint(imageEmojiKeyboard, FbApplication.getAppHelper().getColor(R.color.white));
        }
    }

    @Override
    public void updateCommentAt(int position) {
        // Positions at or beyond the adapter's item count are ignored, so a callback that arrives
        // after the list was cleared for a new sort does nothing.
        if (adapter == null) return;
        if (adapter.getItemCount() > position) adapter.notifyItemChanged(position);
    }

    @Override
    public void requestScrollFocus() {
        scrollViewMain.requestFocus();
    }

    @Override
    public void resetCommentInput() {
        editComment.setText("");
        textAddComment.setText(FbApplication.getAppHelper().getString(R.string.comments_add));
        layoutAddComment.setVisibility(View.GONE);
        FbApplication.getInstance().getEmojiPopupController().hideKeyboard();
    }

    @Override
    public void updateAvatar() {
        // Logged-out users see neither the avatar nor the update text; logged-in users get their
        // own avatar, or a fixed placeholder image when there is no current user or that user has
        // no avatar.
        if (!PreferencesManager.isLoggedIn()) {
            imageAvatar.setVisibility(View.GONE);
            textUpdateAvatar.setVisibility(View.GONE);
        } else {
            imageAvatar.setVisibility(View.VISIBLE);
            textUpdateAvatar.setVisibility(View.VISIBLE);
            User user = FbApplication.getAppHelper().getCurrentUser();
            if (user != null && user.getAvatar() != null) {
                ViewUtils3.loadAvatar(user.getAvatar(), imageAvatar);
            } else {
                Utils.loadImage("https://cdn.app.example/design/img/blank_player.png", imageAvatar);
            }
        }
    }

    @Override
    public void showScrollButton() {
        fabScroll.show();
    }

    @Override
    public void hideScrollButton() {
        fabScroll.hide();
    }

    @Override
    public void notifyAdapterChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readArguments runs before any view exists, so commentsType is set by the time
        // onCreateView runs.
        readArguments();
        adapter = new PlayerGenerationsAdapter(new CommentActions(false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_common_comments, container, false);

        // ButterKnife.bind must come first, since every step after it touches bound fields;
        // attachView follows right away so the presenter holds this view before the rest of setup
        // runs. The tabs are painted from the default sortCode 67, so top rated shows as selected.
        ButterKnife.bind(this, root);
        presenter.attachView(this);
        updateFilterTabs();
        setupRecycler();
        bindClickListeners();
        updateAvatar();
        applyTheme(false);
        Utils.attachScrollListener(scrollViewMain, presenter);
        return root;
    }

    @Override
    public void onDestroyView() {
        // The scroll listener is removed before ButterKnife.unbind, because the removal reads
        // scrollViewMain and unbind sets it to null.
        super.onDestroyView();
        presenter.detachView();
        FbApplication.getInstance().getEmojiPopupController().release();
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().onCommentsClosed();
        if (scrollViewMain != null && scrollViewMain.getViewTreeObserver() != null)
            scrollViewMain.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.text_filter_top_rated)
    public void onTextFilterTopRated() {
        // Each tab handler resets to page 1 and reloads before recolouring the tabs; with page 1,
        // loadComments clears the adapter, so switching the sort starts from an empty list.
        sortCode = 67;
        sortKey = "top";
        page = 1;
        loadComments();
        updateFilterTabs();
    }

    @OnClick(R.id.text_filter_new)
    public void onTextFilterNew() {
        sortCode = 368;
        sortKey = "new";
        page = 1;
        loadComments();
        updateFilterTabs();
    }

    @OnClick(R.id.text_filter_controversial)
    public void onTextFilterControversial() {
        sortCode = 200;
        sortKey = "cont";
        page = 1;
        loadComments();
        updateFilterTabs();
    }

    private void updateFilterTabs() {
        int selectedColor = FbApplication.getAppHelper().getColor(R.color.comments_text_selected);
        int notSelectedColor = FbApplication.getAppHelper().getColor(R.color.comments_text_dark_header);
        // The tab matching sortCode is coloured as selected and the other two as not selected; a
        // sortCode other than 67, 200 or 368 matches no case and leaves the tabs unchanged.
        switch (sortCode) {
            case 67:
                textFilterTopRated.setTextColor(selectedColor);
                textFilterNew.setTextColor(notSelectedColor);
                textFilterControversial.setTextColor(notSelectedColor);
                imageFilterTopRated.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_top_rated_selected));
                imageFilterNew.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_new_not_selected_white));
                imageFilterControversial.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_controversial_not_selected_white));
                break;
            case 200:
                textFilterTopRated.setTextColor(notSelectedColor);
                textFilterNew.setTextColor(notSelectedColor);
                textFilterControversial.setTextColor(selectedColor);
                imageFilterTopRated.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_top_rated_not_selected_white));
                imageFilterNew.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_new_not_selected_white));
                imageFilterControversial.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_controversial_selected));
                break;
            case 368:
                textFilterTopRated.setTextColor(notSelectedColor);
                textFilterNew.setTextColor(selectedColor);
                textFilterControversial.setTextColor(notSelectedColor);
                imageFilterTopRated.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_top_rated_not_selected_white));
                imageFilterNew.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_new_selected));
                imageFilterControversial.setImageDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.ic_controversial_not_selected_white));
                break;
        }
    }

    @OnClick(R.id.text_add_comment)
    public void onTextAddComment() {
        // Only GONE counts as closed: from GONE the panel opens and the label switches to the
        // close text, while any other visibility closes it, clears the draft, notifies the
        // presenter and hides the keyboard.
        if (layoutAddComment.getVisibility() == View.GONE) {
            layoutAddComment.setVisibility(View.VISIBLE);
            textAddComment.setText(FbApplication.getAppHelper().getString(R.string.comments_close));
        } else {
            layoutAddComment.setVisibility(View.GONE);
            textAddComment.setText(FbApplication.getAppHelper().getString(R.string.comments_add));
            editComment.setText("");
            presenter.onCommentInputClosed();
            FbApplication.getInstance().getEmojiPopupController().hideKeyboard();
        }
    }

    @OnClick(R.id.image_send_comment)
    public void onSendComment() {
        // The text is passed exactly as typed, with no trimming or emptiness check in this method.
        presenter.sendComment(editComment.getText().toString());
    }

    @OnClick(R.id.image_avatar)
    public void onImageAvatar() {
        // The avatar image and the update label both lead to the same presenter call.
        presenter.onAvatarClicked();
    }

    @OnClick(R.id.text_update_avatar)
    public void onTextUpdateAvatar() {
        presenter.onAvatarClicked();
    }

    @OnClick(R.id.text_dos_donts)
    public void onTextDosDonts() {
        presenter.onDosDontsClicked();
    }

    @Override
    public void showProgress() {
        commentsProgressBar.setVisibility(View.VISIBLE);
    }
}
