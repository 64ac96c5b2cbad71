package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.token_store.TokenStoreEarnFragment;
import com.renvevan.mvp.token_store.TokenStoreSpendFragment;

/**
 * The token store's two tabs: what the tokens buy (spend) and how to earn them (earn). Each
 * fragment is made once with the adapter.
 */
public class TokenStorePagerAdapter extends PagerAdapter {

    /** The tab shown first: spend. */
    public static final int DEFAULT_TAB = 0;

    private final TokenStoreSpendFragment spendFragment = new TokenStoreSpendFragment();
    private final TokenStoreEarnFragment earnFragment = new TokenStoreEarnFragment();

    public TokenStorePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FbApplication.getDataController().getString(position == 1 ? R.string.token_store_tab_earn : R.string.token_store_tab_spend);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? earnFragment : spendFragment;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
