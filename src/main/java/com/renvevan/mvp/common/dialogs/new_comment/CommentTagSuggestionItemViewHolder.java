package com.renvevan.mvp.common.dialogs.new_comment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ColorHelper;
import app.core.CommentTag;
import app.core.ItemClickListener;
import app.core.TagSuggestion;
import app.core.TagPlayerInfo;
import app.core.TagSuggestionItem;
import app.core.ViewUtils3;

/**
 * Holder for one row of the comment-composer tag suggestion list: the tag's image or
 * its type icon, club and nation badges when available, and the name with the query
 * match in bold.
 */
public class CommentTagSuggestionItemViewHolder extends BaseViewHolder<TagSuggestionItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_badges)
    ViewGroup layoutBadges;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.image_main)
    ImageView imageMain;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_subtitle)
    TextView textSubtitle;
    @Bind(R.id.text_position)
    TextView textPosition;
    @Bind(R.id.text_expired)
    TextView textExpired;

    public CommentTagSuggestionItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(TagSuggestionItem item, int position, ItemClickListener itemClickListener) {
        TagSuggestion tag = item.getTag();
        TagPlayerInfo info = tag.getPlayerInfo();

        layoutMain.setActivated(item.isActivated());
        // A null listener leaves the row tappable, but the tap then does nothing.
        layoutMain.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(tag);
            }
        });

        // Badges show only for tags with player info. When info is null the whole badge row is
        // hidden, so the club and nation images are not cleared.
        layoutBadges.setVisibility(info == null ? View.GONE : View.VISIBLE);
        if (info != null) {
            loadImage(info.getClubImage(), imageClub, 20);
            loadImage(info.getNationImage(), imageNation, 20);
        }
        bindIcon(tag, info);

        textName.setText(highlightMatch(tag.getName(), item.getQuery()));
        textSubtitle.setText(tag.getSubtitle());
        textSubtitle.setVisibility(tag.getSubtitle() == null ? View.GONE : View.VISIBLE);

        textPosition.setText(info == null ? null : info.getPosition());
        textPosition.setVisibility(info == null || info.getPosition() == null
                ? View.GONE : View.VISIBLE);
        textExpired.setVisibility(tag.isExpired() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the first image the tag has, else the tinted icon of its tag type.
     */
    private void bindIcon(TagSuggestion tag, TagPlayerInfo info) {
        // Player info takes precedence even when its main image is null. In that case the type
        // icon is shown, and the tag's own images are never consulted.
        String image = info != null ? info.getMainImage()
                : tag.getImage() != null ? tag.getImage()
                : tag.getAlternateImage() != null ? tag.getAlternateImage()
                : tag.getFallbackImage();
        if (image != null) {
            // Rows are reused, so the padding and tint set by the icon branch must be reset before
            // an image is loaded.
            imageMain.setPadding(0, 0, 0, 0);
            imageMain.setImageTintList(null);
            loadImage(image, imageMain, 38);
        } else {
            int padding = ViewUtils3.dpToPx(9f);
            imageMain.setPadding(padding, padding, padding, padding);
            imageMain.setImageResource(CommentTag.of(tag.getLinkType()).getIcon());
            imageMain.setImageTintList(
                    ColorHelper.getColorStateList(imageMain.getContext(), R.color.text_secondary_dark_new));
        }
    }

    private static void loadImage(@Nullable String image, @NonNull ImageView view, int sizeDp) {
        // Cleared first so that a reused view never keeps the previous row's image when this row
        // has none.
        view.setImageDrawable(null);
        if (image == null) return;
        ViewUtils3.loadImage(image, view, ViewUtils3.dpToPx(sizeDp));
    }

    /** Bolds the first case-insensitive occurrence of the query inside the name. */
    private static CharSequence highlightMatch(String name, @Nullable String query) {
        // A null or empty query returns the name unchanged, without any span.
        if (query == null || query.isEmpty()) {
            return name;
        }
        // Characters are compared one by one ignoring case, so the match does not depend on the
        // device locale and the index refers to the name itself. Example: name "Messi" and query
        // "ess" give start 1, which bolds characters 1 to 3.
        int start = ViewUtils3.indexOfIgnoreCase(name, query);
        if (start < 0) {
            return name;
        }
        SpannableString spannable = new SpannableString(name);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
