/*
 * Checks that a PlayerCardView built from a fixed demo card lays out with a nonzero size and draws
 * visible pixels under Robolectric's native graphics. The test builds the card, hosts the view in
 * a resumed activity and drains the main looper so composition and layout run. It then renders the
 * view's first child into a bitmap and counts samples that are not fully transparent.
 */
package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A player card view, as the token store and gallery set screens host it, composes and draws its
 * card: the rating, position, name and stats end up as pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerCardViewTest {

    /**
     * Every image index maps to the same loopback URL, so no remote server is involved in drawing
     * the card.
     */
    private static PlayerCard card() {
        IndexedTextList urls = new IndexedTextList(i -> "http://127.0.0.1:9/card.png");
        return new PlayerCard(1, 2, 3, 26, "Demo", "Demo Player", 88, true, 3, new ItemRarity("3"), null, "ST",
                List.of("CF", "LW"), "Right", 4, 5, "High", "Low", null,
                new PlayerCard.BaseStats(90, 88, 80, 87, 40, 78), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), 88, LargeCardImage.Companion.create(urls),
                SmallCardImage.Companion.create(urls), null, null, null, false, null, null, null, null, null, null, null, null);
    }

    @Test
    public void cardDrawsInAHostedView() {
        // setup() takes the activity through create, start and resume, so the view is attached to
        // a live window once set as content.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PlayerCardView view = new PlayerCardView(activity, CardSize.LARGE, 200f);
        view.setShowItemScore(true);
        view.updateCard(card(), null);
        activity.setContentView(view);
        // Runs the main-looper work posted by setContentView, so composition and layout finish
        // before the sizes are read.
        shadowOf(Looper.getMainLooper()).idle();

        View content = view.getChildAt(0);
        assertTrue("card laid out: " + content.getWidth() + "x" + content.getHeight(), content.getWidth() > 0 && content.getHeight() > 0);

        // createBitmap throws on a zero width or height, which the size assertion above rules out
        // first.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        int drawn = 0;
        // Samples every second pixel in each direction, a quarter of them; for a 100x100 card that
        // is 2,500 samples, and >>> 24 leaves each sample's alpha.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) drawn++;
            }
        }
        // A card that composed but drew nothing stays fully transparent and scores 0.
        assertTrue("card text drawn, pixels: " + drawn, drawn > 50);
    }
}
