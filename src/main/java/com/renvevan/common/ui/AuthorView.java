/*
 * Round author avatar built from two stacked CircleImageViews, with an initials text as fallback.
 * bindAuthor sizes the inflated inner view to a dp size. It then either loads the avatar and a
 * larger background image or, when the author has no avatar, clears both images and shows the
 * name's initials. setAuthor takes its images straight from a UserProfile and neither resizes the
 * view nor touches the initials.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.AuthorInfo;
import app.core.AvatarInfo;
import app.core.UserProfile;
import core.ViewUtils;

public class AuthorView extends RelativeLayout {

	@Bind(R.id.image_avatar_bg) CircleImageView imageAvatarBg;
	@Bind(R.id.image_avatar) CircleImageView imageAvatar;
	@Bind(R.id.text_initials) TextView textInitials;

	public AuthorView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public AuthorView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initAttrs(context, attrs);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.common_author_view, this, true);
		ButterKnife.bind(this, this);
	}

	private void initAttrs(Context context, AttributeSet attrs) {

	}

	public void bindAuthor(AuthorInfo authorInfo, int size) {
		// This expects the root of the inflated layout to be the first child of this view; that
		// child gets the new size, not this view.
		View innerView = getChildAt(0);
		ViewGroup.LayoutParams layoutParams = innerView.getLayoutParams();
		float sizeDp = size;
		// size is in dp: with size 40 both width and height become dpToPx(40), and the avatar URL
		// is requested at that same pixel size.
		layoutParams.width = ViewUtils.dpToPx(sizeDp);
		layoutParams.height = ViewUtils.dpToPx(sizeDp);
		innerView.setLayoutParams(layoutParams);

		AvatarInfo avatarInfo = authorInfo.getAvatar();
		if (avatarInfo != null) {
			textInitials.setVisibility(GONE);
			// The preferred image is used when present; otherwise the default image is used.
			ViewUtils.loadImage((avatarInfo.getPreferredImage() != null ? avatarInfo.getPreferredImage() : avatarInfo.getDefaultImage()).getUrl(ViewUtils.dpToPx(sizeDp)), imageAvatar);
			// The background is requested at five times the avatar size, so size 40 asks for
			// dpToPx(200).
			ViewUtils.setImageUrl(imageAvatarBg, avatarInfo.getBackgroundImage().getUrl(ViewUtils.dpToPx(size * 5)));
		} else {
			// Both images are cleared so a reused view does not keep the previous author's
			// pictures behind the initials.
			imageAvatar.setImageBitmap(null);
			ViewUtils.setImageUrl(imageAvatarBg, null);
			// Initials are 40% of the size in sp, so size 40 gives 16sp text.
			textInitials.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeDp * 0.4f);
			textInitials.setText(ViewUtils.getInitials(authorInfo.getName()));
			textInitials.setVisibility(VISIBLE);
		}
	}

	public void setAuthor(UserProfile author) {
		if (author.getAvatar() != null) {
			ViewUtils.loadImage(author.getAvatar(), imageAvatar);
		} else {
			imageAvatar.setImageBitmap(null);
		}
		ViewUtils.setImageUrl(imageAvatarBg, author.getAvatarBackground());
	}
}
