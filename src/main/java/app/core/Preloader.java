package app.core;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the remote images of rewards into the image cache before their rows are shown, so the
 * rows draw without waiting. Player rewards draw from their card data and have no image to fetch.
 */
public class Preloader {

    /**
     * Fetches each reward's image at sizeDp. The returned handle cancels the fetches still pending.
     */
    public static TaskHandle loadAll(Context context, List<Reward> rewards, CardSize cardSize, float sizeDp) {
        final Object tag = new Object();
        int sizePx = ViewUtils3.dpToPx(sizeDp);
        for (String url : imageUrls(rewards, sizePx)) {
            Picasso.get().load(url).tag(tag).fetch();
        }
        return new TaskHandle() {
            @Override
            public boolean cancel() {
                Picasso.get().cancelTag(tag);
                return true;
            }
        };
    }

    /**
     * Fetches the images of every purchase's rewards of a spend section; a null section fetches
     * nothing.
     */
    public static TaskHandle load(Context context, SpendSection section, CardSize cardSize, float sizeDp) {
        List<Reward> rewards = new ArrayList<>();
        if (section != null && section.getPurchases() != null) {
            for (TokenStorePurchase purchase : section.getPurchases()) {
                rewards.addAll(purchase.getRewards());
            }
        }
        return loadAll(context, rewards, cardSize, sizeDp);
    }

    private static List<String> imageUrls(List<Reward> rewards, int sizePx) {
        List<String> urls = new ArrayList<>();
        if (rewards == null) {
            return urls;
        }
        for (Reward reward : rewards) {
            RewardImage image = reward.getImage();
            if (image instanceof RewardImage.Objective) {
                urls.add(((RewardImage.Objective) image).getImage().urlFor(sizePx));
            }
        }
        return urls;
    }
}
