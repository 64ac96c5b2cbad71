package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import io.ktor.client.engine.cio.CIO;

import com.renvevan.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The guess-the-player game view, as its screen hosts it, plays a round from the stand-in server:
 * it fetches the round through the SDK and draws the card and the names to pick from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuessThePlayerGameViewTest {

    /** One stand-in server for the whole test JVM: the app keeps the base URL it first read. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void gameViewPlaysARoundFromTheServer() throws Exception {
        // The card images decode on Coil's worker threads. When one of them is the first to use the
        // native graphics runtime's NIO buffer classes, their lookup fails and the JVM aborts
        // ("Class not found: java/nio/FloatBuffer"); one buffer copy here makes that first use.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(ByteBuffer.allocate(4));
        StringBuffer requests = new StringBuffer();
        HttpExecutor executor = KtorHttpExecutorKtKt.createExecutor(Environment.Production.INSTANCE, CIO.INSTANCE,
                new MemoryCookieStore(), new Device("27.15", "android", "15", "robolectric"), () -> true,
                (method, url) -> requests.append(method).append(' ').append(url).append('\n'), new HttpClientSettings());
        ServiceContainer services = new ServiceContainer(executor, new HttpCache(), new CardMarker() {
        }, () -> "tok-demo", refusal -> {
        });
        StringBuilder errors = new StringBuilder();
        RenvevanSdkStores sdk = RenvevanSdkStores.Factory.create(services, error -> errors.append(error.getMessage()), () -> true);

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        View game = GuessThePlayerViews.createGameView(activity, sdk, 26, 252, 44);
        activity.setContentView(game);

        // The game opens on its difficulty picker; the first choice ("Easy") starts a round. On a
        // busy machine composing it, fetching the round and drawing it can each take seconds.
        Bitmap[] picker = new Bitmap[1];
        assertTrue("picker drawn", AppDriver.waitFor(() -> game.getWidth() > 0 && drawnPixels(picker[0] = draw(game)) > 2_000, 60_000));
        tap(game, game.getWidth() / 2f, game.getHeight() * 172f / 470f);

        // The round shows the player's card and four names to pick from, the player's among them.
        RootForTest compose = (RootForTest) ((ViewGroup) game).getChildAt(0);
        List<String> texts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        int[] changed = new int[1];
        AppDriver.waitFor(() -> {
            texts.clear();
            names.clear();
            collect(compose.getSemanticsOwner().getRootSemanticsNode(), texts, names);
            changed[0] = changedPixels(picker[0], draw(game));
            return errors.length() > 0 || names.size() == 4 && texts.contains("PAC") && changed[0] > 2_000;
        }, 60_000);
        assertTrue("errors: " + errors, errors.length() == 0);
        assertTrue("round requested: " + requests, requests.indexOf("/26/games/guess-the-player/player-round") >= 0);
        assertTrue("names to pick from: " + names, names.size() == 4);
        assertTrue("the card shows one of them: " + texts + " " + names, names.stream()
                .anyMatch(name -> texts.contains(name.substring(name.lastIndexOf(' ') + 1).toUpperCase(Locale.ROOT))));
        assertTrue("round shown, pixels changed: " + changed[0], changed[0] > 2_000);
        // An easy round runs 20 seconds; the timer counts them, not the card's pixel level (8).
        String timer = texts.stream().filter(t -> t.matches("\\d+s")).findFirst().orElse("none");
        assertTrue("timer: " + timer, timer.matches("\\d+s") && Integer.parseInt(timer.replace("s", "")) > 8);
    }

    /**
     * The shown texts of the merged semantics tree: the ones that take a tap (the names to pick
     * from) into names, the others into texts. Texts laid out with no size (a card squeezed to
     * nothing) don't count.
     */
    private static void collect(SemanticsNode node, List<String> texts, List<String> names) {
        List<?> text = null;
        boolean tappable = false;
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            if (entry.getKey() == SemanticsProperties.INSTANCE.getText()) text = (List<?>) entry.getValue();
            if (entry.getKey() == SemanticsActions.INSTANCE.getOnClick()) tappable = true;
        }
        if (text != null && node.getBoundsInRoot().getWidth() > 0 && node.getBoundsInRoot().getHeight() > 0) {
            for (Object t : text) {
                (tappable ? names : texts).add(t.toString());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts, names);
        }
    }

    private static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int drawnPixels(Bitmap bitmap) {
        int drawn = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) drawn++;
            }
        }
        return drawn;
    }

    private static int changedPixels(Bitmap a, Bitmap b) {
        int changed = 0;
        for (int y = 0; y < a.getHeight(); y += 2) {
            for (int x = 0; x < a.getWidth(); x += 2) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) changed++;
            }
        }
        return changed;
    }
}
