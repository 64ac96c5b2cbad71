package app.core;

import com.renvevan.R;

import lombok.Generated;

public class GenericListItemNews implements Countable
{
    private NewsItem newsItem;
    boolean showAd;
    boolean isLastItem;
    boolean isForHome;
    
    @Override
    public int getCount() {
        if (this.isForHome) {
            return R.layout.item_news_for_home;
        }
        return R.layout.item_news;
    }
    
    @Generated
    public GenericListItemNews(final NewsItem newsItem, final boolean showAd, final boolean isLastItem, final boolean isForHome) {
        this.newsItem = newsItem;
        this.showAd = showAd;
        this.isLastItem = isLastItem;
        this.isForHome = isForHome;
    }
    
    @Generated
    protected boolean canEqual(final Object o) {
        return o instanceof GenericListItemNews;
    }
    
    @Generated
    public NewsItem getNewsItem() {
        return this.newsItem;
    }
    
    @Generated
    public boolean isForHome() {
        return this.isForHome;
    }
    
    @Generated
    public boolean isLastItem() {
        return this.isLastItem;
    }
    
    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericListItemNews)) {
            return false;
        }
        final GenericListItemNews genericListItemNews = (GenericListItemNews)o;
        if (!genericListItemNews.canEqual(this)) {
            return false;
        }
        if (this.isShowAd() != genericListItemNews.isShowAd()) {
            return false;
        }
        if (this.isLastItem() != genericListItemNews.isLastItem()) {
            return false;
        }
        if (this.isForHome() != genericListItemNews.isForHome()) {
            return false;
        }
        final NewsItem newsItem = this.getNewsItem();
        final NewsItem newsItem2 = genericListItemNews.getNewsItem();
        if (newsItem == null) {
            if (newsItem2 == null) {
                return true;
            }
        }
        else if (newsItem.equals(newsItem2)) {
            return true;
        }
        return false;
    }
    
    @Generated
    public boolean isShowAd() {
        return this.showAd;
    }
    
    @Generated
    public void setLastItem(final boolean isLastItem) {
        this.isLastItem = isLastItem;
    }
    
    @Override
    @Generated
    public int hashCode() {
        final int n = 59 + (this.isShowAd() ? 79 : 97);
        final int n2 = n * 59 + (this.isLastItem() ? 79 : 97);
        final int n3 = n2 * 59 + (this.isForHome() ? 79 : 97);
        final NewsItem newsItem = this.getNewsItem();
        return n3 * 59 + ((newsItem == null) ? 43 : newsItem.hashCode());
    }
    
    @Override
    @Generated
    public String toString() {
        return "GenericListItemNews(newsItem=" + this.getNewsItem() + ", showAd=" + this.isShowAd() + ", isLastItem=" + this.isLastItem() + ", isForHome=" + this.isForHome() + ")";
    }
}
