/*
 * Two-page adapter for a news article and its comments, with both fragments and both titles built
 * in the constructor. Tab positions are kept in static fields, and every constructor call
 * recomputes them from the locale. getItem and getPageTitle compare a position with those fields
 * to choose the article or the comments. Under RTL together with the default locale, the article
 * sits at position 1 and the comments at 0; otherwise the article is at 0 and the comments at 1.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.common.comments.CommonCommentsFragment;
import com.renvevan.mvp.news.details.article.NewsDetailsArticleFragment;

public class NewsDetailsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Static and shared, so creating a new adapter changes the positions every existing
         * adapter compares against.
         */
        public static int articleTabPosition;
        public static int commentsTabPosition = 1;
        private String articleTitle, commentsTitle;
        private NewsDetailsArticleFragment articleFragment;
        private CommonCommentsFragment commentsFragment;

        public NewsDetailsPagerAdapter(FragmentManager fm, String articleId, String commentCategoryWildcard) {
            super(fm);
            updateTabPositions();
            articleFragment = NewsDetailsArticleFragment.newInstance(articleId);
            commentsFragment = CommonCommentsFragment.newInstance(2, articleId, commentCategoryWildcard, 769, null);
            articleTitle = FbApplication.getDataController().getString(R.string.news_article);
            commentsTitle = FbApplication.getDataController().getString(R.string.news_comments);
        }

        private static void updateTabPositions() {
            if (LocaleUtils.isRtl() && LocaleUtils.isDefaultLocale()) {
                articleTabPosition = 1;
                commentsTabPosition = 0;
            } else {
                articleTabPosition = 0;
                commentsTabPosition = 1;
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (position == articleTabPosition)
                return articleFragment;
            else if (position == commentsTabPosition)
                return commentsFragment;

            // The two positions are always 0 and 1 in some order, so this fallback serves only
            // positions outside that range.
            return articleFragment;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so FragmentPagerAdapter finds an already added fragment by
            // position and calls getItem only for a position that has none.
            return position;
        }

        public void clearFragments() {
            // After this, getItem returns null for both pages.
            articleFragment = null;
            commentsFragment = null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == articleTabPosition)
                return articleTitle;
            else if (position == commentsTabPosition)
                return commentsTitle;

            return articleTitle;
        }
}
