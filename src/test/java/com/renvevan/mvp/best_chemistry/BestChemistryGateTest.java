package com.renvevan.mvp.best_chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.best_chemistry.details.BestChemistryDetailsFragment;
import com.renvevan.mvp.best_chemistry.restriction.BestChemistryRestrictionDialog;
import com.renvevan.mvp.login.LoginFragment;
import com.renvevan.mvp.subscription.SubscriptionFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppServices;
import app.core.FragmentRequest;
import app.core.PremiumUtils;
import x.ChemistryStore;

/**
 * Job 14, best chemistry's gate: the optimiser needs a signed-in user. A logged-out user who asks
 * to analyse a squad gets the restriction dialog offering login and premium; the optimiser does
 * not run, the dialog's login opens the app's login, and its premium the subscription screen, where
 * subscribing ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BestChemistryGateTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void loggedOutUserIsOfferedLoginInsteadOfTheOptimiser() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertFalse(FbApplication.getDataController().isLoggedIn());

        // No menu lists the optimiser's squad screen: the event its squad list posts opens it.
        BestChemistryDetailsFragment squad = BestChemistryDetailsFragment.newInstance(BestChemistryDetailsFragment.TYPE_SAVED_SQUAD,
                "gate-squad", "My squad", "24", "4-4-2", "2026-12-01", null);
        AppServices.register(new FragmentRequest(BestChemistryDetailsFragment.class, squad.getArguments()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BestChemistryDetailsFragment, 60000));
        View screen = main.getCurrentFragment().getView();

        // The user asks to analyse the squad.
        screen.findViewById(R.id.view_optimize).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BestChemistryRestrictionDialog
                && ShadowDialog.getLatestDialog().isShowing(), 60000));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, gate.findViewById(R.id.layout_login).getVisibility());
        assertEquals(View.VISIBLE, gate.findViewById(R.id.layout_premium).getVisibility());

        // The optimiser did not run: no progress, no result, the screen still offers to optimise.
        AppDriver.idle(1000);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progress_best_chem).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_optimize).getVisibility());
        assertNull(ChemistryStore.getResult("gate-squad"));

        // The dialog's login opens the app's login.
        assertTrue(AppDriver.tap(gate.getWindow().getDecorView(), "Login"));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof LoginFragment, 60000));
        assertFalse(gate.isShowing());

        // Back on the squad, premium: the store stand-in has prices, so the dialog's premium opens
        // the subscription screen; subscribing there ends unpaid and the user stays free.
        main.navigateUp();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BestChemistryDetailsFragment, 60000));
        main.getWindow().getDecorView().findViewById(R.id.view_optimize).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != gate && ShadowDialog.getLatestDialog() instanceof BestChemistryRestrictionDialog
                && ShadowDialog.getLatestDialog().isShowing(), 60000));
        Dialog again = ShadowDialog.getLatestDialog();
        AppDriver.idle(500);
        assertTrue(AppDriver.tap(again.getWindow().getDecorView(), "Premium"));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SubscriptionFragment, 60000));
        main.getCurrentFragment().getView().findViewById(R.id.text_subscribe_now).performClick();
        AppDriver.idle(2000);
        assertFalse(PremiumUtils.isPremium());
        assertNull(ChemistryStore.getResult("gate-squad"));
    }
}
