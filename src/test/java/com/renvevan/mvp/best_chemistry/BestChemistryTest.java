package com.renvevan.mvp.best_chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.best_chemistry.details.BestChemistryDetailsFragment;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.core.AppServices;
import app.core.FragmentRequest;
import x.ChemistryResult;
import x.ChemistryStore;

/**
 * Job 14, best chemistry: a signed-in premium user opens the chemistry optimiser, which lists his
 * saved squads; he opens one and has it analysed, and its details show the best chemistry and the
 * formation the optimiser found for that squad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BestChemistryTest {

    /** The stand-in server's guest saved a solution of the first SBC set's first challenge. */
    private static final String SQUAD = "The Starter solution";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void savedSquadIsAnalysedToItsBestChemistryAndFormation() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 60000));
        // The store stand-in: the test grants a gold subscription.
        BillingClient.grantForTest("premium_gold");

        // No menu lists the optimiser in this version; the app's own navigation event opens it.
        AppServices.register(new FragmentRequest(BestChemistryFragment.class));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BestChemistryFragment, 60000));
        View list = main.getCurrentFragment().getView().findViewById(R.id.recycler_horizontal);
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.waitFor(() -> AppDriver.visibleTexts(list).contains(SQUAD), 60000));
        // The window draws with each row's blur overlay over its background.
        AppDriver.screenshot(main, new File("target/screenshots/best-chemistry.png"));
        View blur = list.findViewById(R.id.blur_view);
        assertTrue(blur.isShown() && blur.getWidth() > 0 && blur.getHeight() > 0);
        assertTrue(AppDriver.tap(list, SQUAD));

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BestChemistryDetailsFragment, 60000));
        BestChemistryDetailsFragment screen = (BestChemistryDetailsFragment) main.getCurrentFragment();
        assertEquals(SQUAD, screen.getTitle());
        String squadId = screen.getData().getSquad().getId();
        View details = screen.getView();
        // The result shows when the "done" animation ends, and an animation plays only in a window
        // the window manager has told it is shown; Robolectric's never does, so the test does.
        ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        assertTrue(AppDriver.visibleTexts(details).toString(), AppDriver.tap(details, "Optimize"));

        TextView best = details.findViewById(R.id.text_best_chemistry);
        assertTrue(AppDriver.visibleTexts(details).toString(), AppDriver.waitFor(best::isShown, 60000));
        ChemistryResult result = ChemistryStore.getResult(squadId);
        assertNotNull(result);
        assertEquals(String.format(main.getString(R.string.best_chemistry_text), result.getChemistry()), best.getText().toString());
        // The first row is the formation that reached it.
        String formation = result.getPlayers().get(0).getFormation();
        assertEquals(String.valueOf(result.getChemistry()), result.getPlayers().get(0).getChemistry());
        RecyclerView rows = details.findViewById(R.id.recycler_results);
        assertTrue(AppDriver.visibleTexts(rows).toString(), AppDriver.waitFor(() -> AppDriver.visibleTexts(rows).contains(formation), 60000));
    }
}
