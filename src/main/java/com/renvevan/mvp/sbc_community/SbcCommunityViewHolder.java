/*
 * Shows one community squad-building solution in a list row and reports taps on it. bind stores
 * the item and listener, then either clears every view when the item has no record, or fills in
 * the set and challenge names, their images, the squad name, rating, platform price and chemistry.
 * Image values become full addresses through URL templates, and prices are picked by the app's
 * current platform. Once the price is set, the price text's maximum width is updated on a later
 * message loop pass from the title's measured width. A tap on the main layout passes the bound
 * item to the stored listener.
 */
package com.renvevan.mvp.sbc_community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.RatingView;

import java.util.Locale;

import app.core.RenvevanUrls;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerCardRecord;
import app.core.SbcCommunityItem;
import app.core.SolutionClickListener;
import app.core.ViewUtils3;

public class SbcCommunityViewHolder extends BaseViewHolder<SbcCommunityItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.text_set)
    TextView textSet;

    @Bind(R.id.image_set)
    ImageView imageSet;

    @Bind(R.id.image_challenge)
    ImageView imageChallenge;

    @Bind(R.id.text_challenge)
    TextView textChallenge;

    @Bind(R.id.text_price)
    TextView textPrice;

    @Bind(R.id.text_squad_name)
    TextView textSquadName;

    @Bind(R.id.text_rate)
    TextView textRate;

    @Bind(R.id.text_chemistry)
    TextView textChemistry;

    @Bind(R.id.progress_chemistry)
    ProgressBar progressChemistry;

    @Bind(R.id.rating_view)
    RatingView ratingView;

    @Bind(R.id.text_price_title)
    TextView textPriceTitle;

    /**
     * Both fields are replaced on every bind. notifyItemClicked reads listener when the tap
     * happens, so the most recent bind decides who is told.
     */
    private SbcCommunityItem item;
    private SolutionClickListener listener;

    public SbcCommunityViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields from itemView. bind dereferences these fields, so this must run
        // before any bind call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * The price text's maximum width is the title's width minus 20 dp. For example, a 300 px title
     * with dpToPx(20) giving 40 leaves a 260 px limit. A zero width means the title has no size
     * yet, and the old limit is kept.
     */
    private void updatePriceMaxWidth() {
        if (textPriceTitle.getWidth() != 0) {
            textPrice.setMaxWidth(textPriceTitle.getWidth() - ViewUtils3.dpToPx(20.0F));
        }
    }

    private void notifyItemClicked(SbcCommunityItem item, View view) {
        // Copied to a local before the null check. A bind without a listener makes taps do
        // nothing.
        final SolutionClickListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onSolutionClick(item);
        }
    }

    private void postPriceWidthUpdate() {
        // Reading the width from a posted runnable, rather than at once, gives layout a chance to
        // size the title first.
        textPriceTitle.post(() -> updatePriceMaxWidth());
    }

    private String formatChallengeImageUrl(String imageUrl) {
        // Returns null for a null value so the caller can clear the image instead of loading a
        // template with "null" in it.
        if (imageUrl == null) {
            return null;
        }
        return String.format(RenvevanUrls.sbcChallengeImageTemplateUrl(), imageUrl);
    }

    private String getPriceForPlatform(PlayerCardRecord record) {
        String platform = FbApplication.getDataController().getPlatform();
        // PC and STADIA both show the PC price. Any platform not listed gives an empty string, so
        // the price text is blank.
        switch (platform) {
            case "PC":
            case "STADIA":
                return ViewUtils3.formatPrice(record.getPcPrice());
            case "PS":
                return ViewUtils3.formatPrice(record.getPsPrice());
            case "XB":
                return ViewUtils3.formatPrice(record.getXboxPrice());
        }
        return "";
    }

    private String formatSetImageUrl(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        return String.format(RenvevanUrls.sbcSetImageTemplateUrl(), imageUrl);
    }

    @Override
    public void bind(SbcCommunityItem item, int position, ItemClickListener listener) {
        this.item = item;
        // The listener passed in must be a SolutionClickListener, or this cast throws.
        this.listener = (SolutionClickListener) listener;
        final PlayerCardRecord record = item.getRecord();
        // Item and listener are already stored; without a record the views are cleared and the
        // click handler reports this bind's item.
        if (record == null) {
            textSet.setText(null);
            textChallenge.setText(null);
            imageSet.setImageDrawable(null);
            imageChallenge.setImageDrawable(null);
            textSquadName.setText(null);
            progressChemistry.setProgress(0);
            ratingView.setRating(0);
            textRate.setText(null);
            textPrice.setText(null);
            textChemistry.setText(null);
            layoutMain.setOnClickListener(v -> notifyItemClicked(item, v));
            return;
        }

        textSet.setText(record.getSetName());
        textChallenge.setText(record.getChallengeName());

        // set image
        String setImageUrl = formatSetImageUrl(record.getSetImage());
        // Clearing the image when there is no URL keeps a picture from an earlier bind from
        // staying on screen.
        if (setImageUrl != null) {
            ViewUtils3.loadImage(setImageUrl, imageSet);
        } else {
            imageSet.setImageDrawable(null);
        }

        String challengeImageUrl = formatChallengeImageUrl(record.getChallengeImage());
        if (challengeImageUrl != null) {
            ViewUtils3.loadImage(challengeImageUrl, imageChallenge);
        } else {
            imageChallenge.setImageDrawable(null);
        }
        // a squad name of two quote characters is shown with the AI solution label
        String squadName = record.getSquadName();
        if (squadName.equals("\"\"")) {
            squadName = FbApplication.getDataController().getString(R.string.sbc_community_solutions_renvevan_ai);
        }
        textSquadName.setText(squadName);

        // chemistry
        progressChemistry.setProgress(ViewUtils3.parseInt(record.getChemistry()));

        // rating
        ratingView.setRating(ViewUtils3.parseInt(record.getRating()));
        // The bar gets the parsed number, but the text shows the rating string exactly as stored.
        textRate.setText(record.getRating());

        // price
        textPrice.setText(getPriceForPlatform(record));

        // The English locale keeps the digits in ASCII. A chemistry of "25" shows as "25/33".
        textChemistry.setText(String.format(Locale.ENGLISH, "%d/%d",
                ViewUtils3.parseInt(record.getChemistry()), 33));

        // Posted after the price text is set, so the width limit applies to the new price.
        postPriceWidthUpdate();

        // The lambda captures this bind's item, so a tap reports the item that is on screen.
        layoutMain.setOnClickListener(v -> notifyItemClicked(item, v));
    }
}
