package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.news.page.NewsPageFragment;

import java.util.List;

import core.BasePagerAdapter;

/**
 * The pages of the news screen, one a tab: the latest news (with headers), the secondary news and
 * one page a topic (its id). The first two show from the main news answer; a topic page loads the
 * topic's news itself.
 */
public class NewsPagerAdapter extends BasePagerAdapter {

    private final List<String> titles;
    private final List<String> ids;
    private final HomeResponse response;

    public NewsPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<String> ids, HomeResponse response) {
        super(fragmentManager);
        this.titles = titles;
        this.ids = ids;
        this.response = response;
    }

    @Override
    public Fragment getItem(int position) {
        String id = ids.get(position);
        NewsPageFragment page;
        if (id != null) {
            page = NewsPageFragment.newInstance(640, id);
        } else if (ViewUtils3.areEqual(titles.get(position), FbApplication.getDataController().getStringResource(R.string.news_tab_2))) {
            page = NewsPageFragment.newInstance(442, null);
        } else {
            page = NewsPageFragment.newInstance(411, null);
        }
        page.setPageListener(response);
        return page;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
