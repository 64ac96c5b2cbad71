/*
 * Handles a tapped challenge set by putting it in a Bundle under KEY_ITEM_SET and registering a
 * FragmentRequest for the challenges tabs screen; saveItemSet separately stores a set in the
 * application data store.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;

public class ChallengesNavigator implements ItemClickListener<SbcSetResponse> {

    @Override
    public void onItemClick(SbcSetResponse sbcSetResponse) {
        Bundle parameters = new Bundle();
        parameters.putParcelable("KEY_ITEM_SET", sbcSetResponse);
        AppServices.register(new FragmentRequest(SbcChallengesTabsFragment.class, parameters));
    }

    public void saveItemSet(SbcSetResponse i) {
        FbApplication.getInstance().getDataStore().setItemSet(i);
    }
}
