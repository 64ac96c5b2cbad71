/*
 * Checks the SDK's stores against the local HTTP server that AppDriver starts, using a ktor CIO
 * client. Each test builds a ServiceContainer with an optional token and calls one store. The
 * store's success callback fills an AtomicReference, and await pumps the main looper until that
 * reference is set or an error arrives. Store and flow errors all go into one shared list, so any
 * reported error ends the wait and fails the test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.ktor.client.engine.cio.CIO;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.renvevan.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The SDK's stores, as the comments, leaderboards, token store, gallery sets and guess-the-player
 * screens call them, go through the ktor client to the stand-in server and hand back its data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RenvevanSdkStoresTest {

    private static final int GAME = 26;

    /**
     * JUnit 4 makes a new instance for each test method, so this list starts empty in every test.
     */
    private final List<GameError> errors = new ArrayList<>();

    /** One stand-in server for the whole test JVM: the app keeps the base URL it first read. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    private ServiceContainer services(String token) {
        List<String> requests = new ArrayList<>();
        HttpExecutor executor = KtorHttpExecutorKtKt.createExecutor(Environment.Production.INSTANCE, CIO.INSTANCE,
                new MemoryCookieStore(), new Device("27.15", "android", "15", "robolectric"), () -> true,
                (method, url) -> requests.add(method + " " + url), new HttpClientSettings());
        // The token supplier returns the same token on every call. The read-only tests pass null,
        // while the posting and guess-the-player tests pass a token.
        return new ServiceContainer(executor, new HttpCache(), new CardMarker() {
        }, () -> token, refusal -> {
        });
    }

    private RenvevanSdkStores sdk(String token) {
        // Store failures are added to the errors list, which await checks both while waiting and
        // after it.
        return RenvevanSdkStores.Factory.create(services(token), errors::add, () -> true);
    }

    /** Runs the main looper until the store has answered (or failed), at most 20 s. */
    private <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        // The loop stops on the first of three events: an answer, a reported error, or the
        // 20-second deadline.
        while (result.get() == null && errors.isEmpty() && System.currentTimeMillis() < end) {
            // Network replies come from other threads but are delivered as main-looper tasks, so
            // the looper must be idled for the callback to run. The sleep gives the IO threads
            // time to make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Errors are checked before the null check, so a failed call reports its error rather than
        // just "no answer".
        assertTrue("errors: " + errors, errors.isEmpty());
        assertNotNull("no answer", result.get());
        return result.get();
    }

    @Test
    public void leaderboardComesFromTheServer() throws Exception {
        AtomicReference<BoardData> board = new AtomicReference<>();
        sdk(null).rankings.loadBoard(GAME, BoardType.XP, 10, 0, board::set, null, null);
        BoardData data = await(board);
        assertEquals(BoardType.XP, data.getType());
        assertFalse(data.getUsers().isEmpty());
    }

    @Test
    public void postedCommentIsOnItsPage() throws Exception {
        RenvevanSdkStores sdk = sdk("tok-demo");
        // The nanoTime suffix gives each run a new page. That page then holds only this test's
        // comment, even though the server is shared across the JVM, which is why exactly one
        // comment is expected below.
        String pageId = "comments-test-" + System.nanoTime();
        AtomicReference<SubmitResult> posted = new AtomicReference<>();
        sdk.comments.postComment(GAME, PageType.PLAYER, pageId,
                Collections.singletonList(new CommentPart.TextPart("Great card")), posted::set, null, null);
        assertTrue(String.valueOf(posted.get()), await(posted) instanceof SubmitResult.Success);

        AtomicReference<Page> page = new AtomicReference<>();
        sdk.comments.getComments(GAME, PageType.PLAYER, pageId, SortOrder.NEWEST, 1, page::set, null, null);
        Page comments = await(page);
        assertEquals(1, comments.getComments().size());
        assertEquals("Great card", comments.getComments().get(0).getContentParts().get(0).getText());
    }

    @Test
    public void tokenStoreCurrenciesComeFromTheServer() throws Exception {
        AtomicReference<List<TokenCurrency>> currencies = new AtomicReference<>();
        sdk(null).repository.loadItems(GAME, currencies::set, done -> {
        });
        assertFalse(await(currencies).isEmpty());
    }

    @Test
    public void gallerySetsComeFromTheServer() throws Exception {
        AtomicReference<GalleryCategory> overview = new AtomicReference<>();
        sdk(null).gallerySets.fetchById(GAME, overview::set, null, null);
        GalleryCategory sets = await(overview);
        assertFalse(sets.getSets().isEmpty());
        // The first category's sets must themselves hold sets, so the nested level comes back from
        // the server as well.
        assertFalse(sets.getSets().get(0).getSets().isEmpty());
    }

    @Test
    public void guessThePlayerRoundComesFromTheServer() throws Exception {
        // The collector runs the flow on the IO dispatcher and reports failures into the same
        // errors list that await watches.
        FlowCollector collector = new FlowCollector(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), errors::add);
        AtomicReference<Round> round = new AtomicReference<>();
        collector.collect(services("tok-demo").getUserRepository().getRound(GAME), null, null, round::set);
        Round r = await(round);
        assertTrue(r.getPlayerNameOptions().contains(r.getCorrectPlayerName()));
    }
}
