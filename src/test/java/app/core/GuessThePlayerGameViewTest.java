package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.activity.ComponentActivity;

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
        StringBuffer requests = new StringBuffer();
        HttpExecutor executor = KtorHttpExecutorKtKt.createExecutor(Environment.Production.INSTANCE, CIO.INSTANCE,
                new MemoryCookieStore(), new Device("27.15", "android", "15", "robolectric"), () -> true,
                (method, url) -> requests.append(method).append(' ').append(url).append('\n'), new HttpClientSettings());
        ServiceContainer services = new ServiceContainer(executor, new HttpCache(), new CardMarker() {
        }, () -> "tok-demo", refusal -> {
        });
        StringBuilder errors = new StringBuilder();
        ServiceContainer2 sdk = ServiceContainer2.Factory.create(services, error -> errors.append(error.getMessage()), () -> true);

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        View game = GuessThePlayerViews.createGameView(activity, sdk, 26, 252, 44);
        activity.setContentView(game);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap picker = draw(game);
        // The game opens on its difficulty picker: the first choice ("Easy") starts a round.
        tap(game, game.getWidth() / 2f, game.getHeight() * 172f / 470f);
        int changed = 0;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && errors.length() == 0) {
            // Advances the main clock too, so Compose gets its frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
            changed = changedPixels(picker, draw(game));
            if (requests.indexOf("guess-the-player/player-round") >= 0 && changed > 2_000) break;
        }
        assertTrue("errors: " + errors, errors.length() == 0);
        assertTrue("round requested: " + requests, requests.indexOf("/26/games/guess-the-player/player-round") >= 0);
        assertTrue("round shown, pixels changed: " + changed, changed > 2_000);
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
