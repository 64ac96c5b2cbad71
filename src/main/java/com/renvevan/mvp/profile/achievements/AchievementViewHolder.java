/*
 * Renders one achievement tile. It sets the tile width from the item, shows the name and image,
 * and dims unachieved tiles. It also fills a status line about when the achievement unlocks or
 * expires. bind handles the image, colors and click. bindUnlockText chooses the status from the
 * unlock date first and the expiry date second, counting days with ViewUtils3.getDaysUntil on
 * yyyy-MM-dd strings. Each colored substring is applied after the whole text is set.
 */
package com.renvevan.mvp.profile.achievements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ImageLoader;
import app.core.Achievement;
import app.core.ViewUtils3;
import app.core.AchievementListItem;

public class AchievementViewHolder extends BaseViewHolder<AchievementListItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.text_unlocks)
    TextView textUnlocks;

    public AchievementViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AchievementListItem data, int position, ItemClickListener clickListener) {
        // The width is applied before the null check, so even an empty tile keeps the size its
        // item asks for.
        ViewUtils3.setWidth(layoutMain, data.getItemWidth());
        Achievement achievement = data.getAchievement();
        // A null achievement clears the name, image, status line and click, so a reused holder
        // shows no old data.
        if (achievement == null) {
            textName.setText(null);
            imageView.setImageDrawable(null);
            bindUnlockText(null);
            layoutMain.setOnClickListener(null);
            return;
        }
        textName.setText(achievement.getName());
        // The URL is sized to the image view's current width and height, which are 0 until the
        // view has been laid out.
        String imageUrl = ImageLoader.getSizedImageUrl(achievement.getImage(), imageView.getWidth(), imageView.getHeight());
        // A null isAchieved counts as not achieved and takes the dimmed branch.
        if (achievement.isAchieved() != null && achievement.isAchieved()) {
            if (imageUrl != null) {
                ViewUtils3.loadImage(imageUrl, imageView);
            } else {
                imageView.setImageBitmap(FbApplication.getDataController().getBitmap("backup"));
            }
            // Alpha and text color are set in both branches, so a recycled tile never keeps the
            // other state's look.
            imageView.setAlpha(1f);
            textName.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        } else {
            if (imageUrl != null) {
                ImageLoader.loadInto(imageView, imageUrl);
            } else {
                imageView.setImageBitmap(FbApplication.getDataController().getBitmap("backup"));
            }
            // Unachieved tiles draw at half opacity with the secondary text color.
            imageView.setAlpha(0.5f);
            textName.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
        }
        bindUnlockText(achievement);
        layoutMain.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(achievement);
            }
        });
    }

    /**
     * Shows a status line only when an unlock or expiry date exists. An unlock date still in the
     * future wins; otherwise the expiry date is used.
     */
    private void bindUnlockText(Achievement achievement) {
        if (achievement == null || (achievement.getUnlockDate() == null && achievement.getExpireDate() == null)) {
            textUnlocks.setVisibility(View.GONE);
            return;
        }
        textUnlocks.setVisibility(View.VISIBLE);

        // -1 stands for no unlock date, so the check below falls through to the expiry branch.
        int availableInDays = -1;
        if (achievement.getUnlockDate() != null) {
            availableInDays = ViewUtils3.getDaysUntil(achievement.getUnlockDate(), "yyyy-MM-dd");
        }

        // Example: an unlock 3 days ahead uses the plural unlocks text with 3 filled in, in the
        // secondary color, and tints its color part with the success color; 1 day uses the
        // singular strings.
        if (availableInDays > 0) {
            String colorPart = null;
            if (availableInDays > 1) {
                textUnlocks.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_unlocks_in_days), availableInDays));
                colorPart = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_unlocks_in_days_color_part), availableInDays);
            } else if (availableInDays == 1) {
                textUnlocks.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_unlocks_in_day), availableInDays));
                colorPart = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_unlocks_in_day_color_part), availableInDays);
            }

            textUnlocks.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));

            if (colorPart != null) {
                ViewUtils3.colorTextPart(textUnlocks, colorPart, FbApplication.getDataController().getColor(R.color.success));
            }
        } else if (achievement.getExpireDate() != null) {
            // Example: 5 gives the plural expires text, 1 the singular, 0 the today text; a
            // negative count falls to the expired text.
            int expireInDays = ViewUtils3.getDaysUntil(achievement.getExpireDate(), "yyyy-MM-dd");
            String uiColor = null;
            if (expireInDays > 1) {
                textUnlocks.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_expires_in_days), expireInDays));
                uiColor = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_expires_in_days_color_part), expireInDays);
            } else if (expireInDays == 1) {
                textUnlocks.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_expires_in_day), expireInDays));
                uiColor = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_expires_in_day_color_part), expireInDays);
            } else if (expireInDays == 0) {
                textUnlocks.setText(FbApplication.getDataController().getString(R.string.profile_achievement_expires_today));
                uiColor = FbApplication.getDataController().getString(R.string.profile_achievement_expires_today_color_part);
            } else {
                textUnlocks.setText(FbApplication.getDataController().getString(R.string.profile_achievement_expired));
            }

            // Only the counting and today cases set uiColor. They get the secondary base color
            // with the color part in primary, and return before the danger color below.
            if (uiColor != null) {
                textUnlocks.setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));
                ViewUtils3.colorTextPart(textUnlocks, uiColor, FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                return;
            }
            // Already expired
            textUnlocks.setTextColor(FbApplication.getDataController().getColor(R.color.danger));
        } else {
            // The unlock date is today or past and there is no expiry date, so the line made
            // visible above is hidden again.
            textUnlocks.setVisibility(View.GONE);
        }
    }
}
