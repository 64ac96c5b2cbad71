/*
 * Shows the comments for a swap in a list, with three sort filters, paging state and a collapsible
 * box for writing a comment. The fragment is the view for SwapCommentsPresenter: clicks and filter
 * changes call into the presenter, which answers through the SwapCommentsView callbacks such as
 * showComments, showProgress and resetCommentInput. Views are bound in onCreateView before the
 * presenter is attached, and the presenter is detached again in onDestroyView. The adapter,
 * filter, page and loading flags live for the whole fragment instance rather than for one view.
 */
package com.renvevan.mvp.swap.comments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.model.comments.CommentModel;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.comments.CommentItemsFactory;
import com.renvevan.ui.adapters.comments.CommentsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwapCommentsFragment extends Fragment implements SwapCommentsView
{
	@Bind(2131362779) RecyclerView recyclerComments;
	@Bind(2131363205) TextView textNoComments;
	@Bind(com.renvevan.R.id.progress_bar) ProgressBar commentsProgressBar;
	@Bind(2131363146) TextView textFilterTopRated;
	@Bind(2131363144) TextView textFilterNew;
	@Bind(2131363143) TextView textFilterControversial;
	@Bind(2131362239) ImageView imageFilterTopRated;
	@Bind(2131362238) ImageView imageFilterNew;
	@Bind(2131362237) ImageView imageFilterControversial;
	@Bind(2131363086) TextView textAddComment;
	@Bind(2131362371) ViewGroup layoutAddComment;
	@Bind(2131362047)
	EditText editComment;
	@Bind(2131362904)
	NestedScrollView scrollViewMain;
	LinearLayoutManager layoutManager;

	/**
	 * Created in onCreate rather than onCreateView, so the same adapter instance is reattached to
	 * each new RecyclerView when the layout is inflated again.
	 */
	private CommentsAdapter adapter;

	/**
	 * isLoading is set in loadComments and cleared in showComments. hasMoreComments is true only
	 * after a response of exactly 20 items. page starts at 1, and page 1 means the list is cleared
	 * before loading.
	 */
	boolean isLoading = false;
	boolean hasMoreComments = false;
	int page = 1;
	// filter codes: 67 top rated, 368 new, 200 controversial
	private int filterType = 67;
	/**
	 * Kept in step with filterType by the filter handlers: "top" with 67, "new" with 368 and
	 * "cont" with 200. This string, not the code, is what the presenter receives.
	 */
	private String sortOrder = "top";
	private SwapCommentsPresenter presenter = new SwapCommentsPresenter();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adapter = new CommentsAdapter(new CommentItemsFactory());
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(2131558572, container, false);
		// Binding comes first because updateFilterColors, setupRecyclerView and every view
		// callback dereference the bound fields.
		ButterKnife.bind(this, v);
		presenter.attachView(this);

		// Paints the filter row for the current filterType, so a recreated view shows the filter
		// chosen earlier rather than the default.
		updateFilterColors();
		setupRecyclerView();

		return v;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Detaches the presenter so later callbacks no longer reach this fragment's views. The
		// scroll listener is removed only while the scroll view is still set, using the same
		// instance that setupRecyclerView added.
		presenter.detachView();
		GlobalActivity.getInstance().onFragmentViewDestroyed();
		if(scrollViewMain != null && scrollViewMain.getViewTreeObserver() != null) {
			scrollViewMain.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
		}
	}

	@OnClick(2131362297)
	public void onSendComment()
	{
		presenter.sendComment(editComment.getText().toString());
	}

	@OnClick(2131363086)
	public void onTextAddComment()
	{
		// Toggles the add-comment box. Opening it shows the box and switches the label. Closing it
		// hides the box, empties the text field, switches the label back, and tells the presenter
		// both that the box is hidden and that it was closed.
		if (layoutAddComment.getVisibility() == View.GONE)
		{
			layoutAddComment.setVisibility(View.VISIBLE);
			textAddComment.setText(FbApplication.getResourceHelper().getStringById(2131820716));
			presenter.setAddCommentVisible(true);
		}
		else
		{
			layoutAddComment.setVisibility(View.GONE);
			textAddComment.setText(FbApplication.getResourceHelper().getStringById(2131820715));
			editComment.setText("");
			presenter.setAddCommentVisible(false);
			presenter.onAddCommentClosed();
		}
	}

	@OnClick(2131363134)
	public void onTextDosDonts()
	{
		presenter.showDosDonts();
	}

	@OnClick(2131363146)
	public void onTextFilterTopRated()
	{
		// Each filter handler resets page to 1 so loadComments clears the adapter before
		// requesting the first page. It then repaints the filter row, so the colours change at
		// once, before any result arrives.
		filterType = 67;
		sortOrder = "top";
		page = 1;
		loadComments();
		updateFilterColors();
	}

	@OnClick(2131363144)
	public void onTextFilterNew()
	{
		filterType = 368;
		sortOrder = "new";
		page = 1;
		loadComments();
		updateFilterColors();
	}

	@OnClick(2131363143)
	public void onTextFilterControversial()
	{
		filterType = 200;
		sortOrder = "cont";
		page = 1;
		loadComments();
		updateFilterColors();
	}

	private void updateFilterColors()
	{
		int colorActive = FbApplication.getResourceHelper().getColorById(2131099743);
		int colorInactive = FbApplication.getResourceHelper().getColorById(2131099738);

		// Only the three known filter codes are handled; any other value leaves the texts and
		// icons as they were. Exactly one text gets colorActive: for example, filterType 200
		// paints the controversial text active and the other two inactive.
		switch (filterType)
		{
			case 368:
			{
				textFilterTopRated.setTextColor(colorInactive);
				textFilterNew.setTextColor(colorActive);
				textFilterControversial.setTextColor(colorInactive);

				imageFilterTopRated.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231143));
				imageFilterNew.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231102));
				imageFilterControversial.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231059));
				break;
			}
			case 200:
			{
				textFilterTopRated.setTextColor(colorInactive);
				textFilterNew.setTextColor(colorInactive);
				textFilterControversial.setTextColor(colorActive);

				imageFilterTopRated.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231143));
				imageFilterNew.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231101));
				imageFilterControversial.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231060));
				break;
			}
			case 67:
			{
				textFilterTopRated.setTextColor(colorActive);
				textFilterNew.setTextColor(colorInactive);
				textFilterControversial.setTextColor(colorInactive);

				imageFilterTopRated.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231144));
				imageFilterNew.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231101));
				imageFilterControversial.setImageDrawable(FbApplication.getResourceHelper().getDrawableById(2131231059));
			}
		}
	}

	@Override
	public void showProgress()
	{
		commentsProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress()
	{
		commentsProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void showComments(List<CommentModel> comments)
	{
		// Clears the loading flag first so the next page can be requested. A null result becomes
		// an empty list, so the adapter and the empty label both see zero items.
		isLoading = false;
		if (comments == null)
		{
			comments = new ArrayList<>();
		}
		adapter.setItems(comments);
		// A full page of 20 means more may follow: 20 items sets hasMoreComments, while 13 or 0
		// clears it. A total that is an exact multiple of 20 therefore needs one more, possibly
		// empty, response to clear the flag.
		if (comments.size() == 20)
		{
			hasMoreComments = true;
		}
		else
		{
			hasMoreComments = false;
		}
		updateNoCommentsVisibility(comments);
	}

	@Override
	public void selectNewFilter()
	{
		// Reuses the click handler so the filter state, page reset, reload and colours all change
		// exactly as if the New filter had been tapped.
		onTextFilterNew();
	}

	@Override
	public void resetCommentInput()
	{
		editComment.setText("");
		textAddComment.setText(FbApplication.getResourceHelper().getStringById(2131820715));
		layoutAddComment.setVisibility(View.GONE);
	}

	@Override
	public void refreshAdapter()
	{
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void refreshCommentAt(int position) {
		// Positions at or beyond the item count are ignored, so a stale index never reaches
		// notifyItemChanged.
		if(adapter != null && adapter.getItemCount() > position) {
			adapter.notifyItemChanged(position);
		}
	}

	private void updateNoCommentsVisibility(List<CommentModel> comments)
	{
		// A null list and an empty list are treated alike and show the no-comments label.
		if (comments == null || comments.size() == 0)
		{
			textNoComments.setVisibility(View.VISIBLE);
		}
		else
		{
			textNoComments.setVisibility(View.GONE);
		}
	}

	/**
	 * Both listeners are created once per fragment instance and hold this fragment, so the exact
	 * object added in setupRecyclerView can be removed in onDestroyView.
	 */
	private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new CommentsScrollChangedListener(this);
	private RecyclerView.OnScrollListener scrollListener = new CommentsScrollListener(this);

	private void setupRecyclerView()
	{
		recyclerComments.setAdapter(adapter);
		layoutManager = new LinearLayoutManager(FbApplication.getContext());
		recyclerComments.setLayoutManager(layoutManager);
		// Nested scrolling is off so the list scrolls with the enclosing NestedScrollView. The
		// null item animator makes notifyItemChanged redraw rows without change animations.
		recyclerComments.setNestedScrollingEnabled(false);
		recyclerComments.setItemAnimator(null);

		// The scroll listener is attached only when the scroll view has an observer and a first
		// child.
		if(scrollViewMain.getViewTreeObserver() != null && scrollViewMain.getChildCount() != 0 && scrollViewMain.getChildAt(0) != null) {
			scrollViewMain.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
		}
	}

	final void loadComments()
	{
		// Page 1 starts a fresh list, so the old items are cleared before the request. isLoading
		// then stays true until showComments answers.
		if (page == 1)
		{
			adapter.clearItems();
		}
		isLoading = true;
		presenter.loadComments(sortOrder, page);
	}
}
