/*
 * Fills one row of the top squad list from an SbcSquad: price, likes, name, image, age label and
 * two badges, then sends row clicks to the list listener with that squad. AI-generated squads get
 * a bundled bitmap and a fixed caption in place of the player image; other squads load a remote
 * image chosen by image type. The squad's age in seconds drives both the "new" badge and the
 * relative time text.
 */
package com.renvevan.mvp.sbc.top_squads;

import android.graphics.Bitmap;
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
import app.core.PlayerStatsUtil;
import app.core.PriceFormatter;
import app.SbcSquad;
import app.core.SbcTopSquadItem;
import app.core.ViewUtils3;

public class SbcTopSquadItemViewHolder extends BaseViewHolder<SbcTopSquadItem> {

    @Bind(R.id.sbc_completed_challenges_main_layout)
    ViewGroup mainLayout;
    @Bind(R.id.sbc_completed_challenges_name)
    TextView nameTextView;
    @Bind(R.id.image_player)
    ImageView imagePlayer;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_likes)
    TextView textLikes;
    @Bind(R.id.text_created)
    TextView textCreated;
    @Bind(R.id.text_new)
    TextView textNew;
    @Bind(R.id.text_cheapest)
    TextView textCheapest;

    public SbcTopSquadItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Price text is set only when the raw string is present, extractPrice returns non-null and
     * format does not throw; otherwise the view keeps its previous text.
     */
    private void setPrice(SbcSquad squad) {
        if (squad.getPriceString() != null) {
            String priceString = PriceFormatter.extractPrice(squad.getPriceString());
            if (priceString != null) {
                try {
                    textPrice.setText(PriceFormatter.format(priceString));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setAiImage() {
        Bitmap bitmap = FbApplication.getDataController().loadBitmap("sbc_ai");
        imagePlayer.setImageBitmap(bitmap);
    }

    private void loadPlayerImage(SbcSquad squad) {
        ViewUtils3.setPadding(imagePlayer, 0, 0, 0, 0);
        if (squad != null && squad.getImageType() != null) {
            String url = null;
            // Type "1" builds a name from the player id, so player 123 gives "p123", which
            // buildDefaultImageUrl then expands; any other type uses the squad's own image URL.
            if (squad.getImageType().equals("1")) {
                url = "p" + squad.getPlayerId();
            } else {
                url = squad.getImageUrl();
            }
            if (url != null) {
                url = PlayerStatsUtil.buildDefaultImageUrl(url);
                ViewUtils3.loadImage(url, imagePlayer);
            }
        }
    }

    @Override
    public void bind(SbcTopSquadItem item, int position, ItemClickListener listener) {
        SbcSquad topSquad = item.getTopSquad();
        // A row whose item has no squad is left showing whatever it last displayed, and its click
        // listener is not replaced.
        if (topSquad == null) return;

        setPrice(topSquad);
        textLikes.setText(topSquad.getLikes() != null ? topSquad.getLikes() : "0");
        nameTextView.setText(topSquad.getName());

        // The null check comes before unboxing the Boolean, so a null flag is treated as not
        // AI-generated.
        if (topSquad.isAiGenerated() != null && topSquad.isAiGenerated()) {
            setAiImage();
            nameTextView.setText(FbApplication.getDataController().getString(R.string.sbc_squad_powered_by_renvevan_ai));
            ViewUtils3.setPadding(nameTextView, 0, 0, 0, ViewUtils3.dpToPx(2.0f));
        } else {
            loadPlayerImage(topSquad);
            ViewUtils3.setPadding(nameTextView, 0, 0, 0, 0);
        }

        long createdTime = ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", topSquad.getCreatedAt()).getTime();

        // Both times are rounded to whole seconds before subtracting, so timeDelta is the squad's
        // age in seconds.
        int timeNow = (int) Math.round(ViewUtils3.getCurrentDate().getTime() / 1000d);
        int timeCreated = (int) Math.round(createdTime / 1000d);

        int timeDelta = timeNow - timeCreated;
        // Ages up to 3600 seconds count as new: 59 minutes gives 3540 and shows the badge, 61
        // minutes gives 3660 and hides it. A creation time in the future gives a negative delta
        // and also counts as new.
        boolean isNew = timeDelta <= (60 * 60);

        if (topSquad.isCheapest()) {
            textCheapest.setVisibility(View.VISIBLE);
        } else {
            textCheapest.setVisibility(View.GONE);
        }

        if (isNew) {
            textNew.setVisibility(View.VISIBLE);
        } else {
            textNew.setVisibility(View.GONE);
        }

        String textCreatedString = String.format(Locale.ENGLISH, "%1$s", FbApplication.getDataController().formatTimeAgo(String.valueOf(timeDelta)));
        // Every " ago" in the formatted text becomes a line break followed by "ago", which splits
        // the label over two lines.
        textCreated.setText(textCreatedString.replace(" ago", "\nago"));

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(topSquad);
            }
        });
    }

}
