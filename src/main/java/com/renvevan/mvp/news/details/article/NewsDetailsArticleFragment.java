/*
 * Shows one news article: the header image, title, description, author and date in native views,
 * and the article body as HTML in a WebView inside a lockable scroll view. The id from the
 * arguments goes to the presenter, which calls showNews with the item. showNews binds the header
 * and waits for the header image to load or fail before building and loading the HTML. The
 * WebViewClient's callbacks then unlock scrolling, reveal the top and bottom layouts, and decide
 * which of the YouTube and TikTok buttons to show. Link taps inside the article go to in-app
 * handlers, external apps, or deep links depending on the content flags set before loading.
 */
package com.renvevan.mvp.news.details.article;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableNestedScrollView;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.Date;

import app.core.BaseFragment;
import app.core.ArticlesPresenter;
import app.core.ArticlesView;
import app.core.RenvevanUrls;
import app.core.ImageOpener;
import app.core.NewsItem;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class NewsDetailsArticleFragment extends BaseFragment implements ArticlesView {

    /**
     * Argument key under which newInstance stores the news id and readArguments reads it back.
     */
    public static final String KEY_NEWS_ID = "key.news.id";
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.web_view) WebView webView;
    @Bind(R.id.layout_youtube_button_top) ViewGroup layoutYouTube;
    @Bind(R.id.layout_tiktok_button) ViewGroup layoutTikTok;
    @Bind(R.id.scroll) LockableNestedScrollView scroll;
    @Bind(R.id.image_header) ImageView imageHeader;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_description) TextView textDescription;
    @Bind(R.id.image_author) ImageView imageAuthor;
    @Bind(R.id.text_updated) TextView textDate;
    @Bind(R.id.text_author) TextView textAuthor;
    @Bind(R.id.layout_badges) LinearLayout layoutBadges;
    @Bind(R.id.layout_top) ViewGroup layoutTop;
    @Bind(R.id.layout_bottom) ViewGroup layoutBottom;
    @Bind(R.id.card) CardView card;
    @Bind(R.id.scroll_badges) HorizontalScrollView scrollBadges;

    /**
     * Image URLs split out of the article HTML in loadArticle; onPageFinished checks them to
     * decide whether to add the image JavaScript interface.
     */
    private String[] imageUrls;
    /**
     * Starts as null and, once a page finishes, holds the value from getYoutubeVideoId;
     * onYoutubeButton does nothing while it is null.
     */
    private String newsId = null;
    /**
     * The last item passed to showNews, kept so applyThemeColors can bind and load it again.
     */
    private NewsItem newsItem = null;

    private boolean unusedFlag = false;
    /**
     * Set from the content in loadArticle; when true, every link navigation in the WebView is
     * blocked and the TikTok button replaces the YouTube button.
     */
    private boolean tikTokContent = false;
    /**
     * When true, every link tapped in the WebView is opened externally instead of through
     * handleLink.
     */
    private boolean instagramContent = false;
    /**
     * Vertical scroll offset saved when the fragment is hidden and restored when it becomes
     * visible again.
     */
    private int scrollPosition = 0;

    private ArticlesPresenter presenter;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Each instance gets its own presenter, so two article screens never share presenter state.
     */
    public NewsDetailsArticleFragment() {
        // New presenter for a new screen instance
        presenter = new ArticlesPresenter();
    }

    @Override
    public ArticlesPresenter getTracker() {
        return presenter;
    }

    /**
     * Reapplies the light or dark colors to the card, texts and clock icon found under layoutMain.
     */
    @Override
    public void applyThemeColors() {
            ThemeUtils2.applyCardColors(layoutMain, R.id.card, R.color.bg_card_light_new, R.color.bg_card_dark_new);
            ThemeUtils2.applyTextColors(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
            ThemeUtils2.applyTextColors(layoutMain, R.id.text_description, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
            ThemeUtils2.applyTextColors(layoutMain, R.id.text_by, R.color.text_secondary_light_new, R.color.text_primary_dark_new);
            ThemeUtils2.applyTextColors(layoutMain, R.id.text_author, R.color.text_secondary_light_new, R.color.text_primary_dark_new);
            ThemeUtils2.applyTextColors(layoutMain, R.id.text_updated, R.color.text_secondary_light_new, R.color.text_primary_dark_new);
            ThemeUtils2.applyIconColors(layoutMain, R.id.image_clock, R.color.text_secondary_light_new, R.color.text_primary_dark_new);

        // With an item already present, a theme change binds the texts again and reloads the
        // article HTML, because wrapHtml picks the body colors when the page is built.
        if (newsItem != null)
            showNews(newsItem);
    }

    @Override
    public String getPageName() {
        return FbApplication.getResourceProvider().getString(R.string.news_title);
    }

    /**
     * Use this factory rather than the constructor so the id reaches readArguments through the
     * arguments bundle.
     */
    public static NewsDetailsArticleFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(KEY_NEWS_ID, id);
        NewsDetailsArticleFragment fragment = new NewsDetailsArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view must be bound before any of the steps below, because each of them reads the
        // bound fields.
        View v = inflater.inflate(R.layout.screen_news_details_article, container, false);
        ButterKnife.bind(this, v);
        // Both layouts stay invisible until the article page has finished loading.
        layoutTop.setVisibility(View.INVISIBLE);
        layoutBottom.setVisibility(View.INVISIBLE);
        // The height of layoutMain is only known after layout, so the card's minimum height is
        // computed in a posted task.
        layoutMain.post(this::updateCardMinHeight);
        applyThemeColors();
        // The view is attached before readArguments asks the presenter to load, so the presenter
        // has a view to post the item to.
        presenter.attachView(this);
        readArguments();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the load and switching to a blank page ends any embedded media or scripts still
        // running in the article.
        if (webView != null) {
            webView.stopLoading();
            webView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this screen from the presenter when the view is torn down.
        presenter.unregisterScreen();
    }

    @OnClick(R.id.layout_tiktok_button)
    public void onTikTokButton() {
        ViewUtils3.openUrl("https://www.tiktok.com/@example_channel");
    }

    @OnClick(R.id.layout_youtube_button_top)
    public void onYoutubeButton() {
        if (newsId == null) {
            return;
        }
        // newsId holds the video value found in the article body, not the news id from the
        // arguments.
        ViewUtils3.openYoutube(GlobalActivity.getInstance(),newsId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has bound the views, so nothing is saved or
        // restored then.
        if (scroll == null) {return;}
        if (isVisibleToUser) {
            // Posted through the WebView so the restore runs after pending layout work, once the
            // content has a height to scroll within.
            webView.post(this::restoreScrollPosition);
        } else {
            scrollPosition = scroll.getScrollY();
        }
    }

    /**
     * Scrolling stays locked until the page finishes loading. The article is loaded once the
     * header image has loaded or failed, so the body waits for that image.
     */
    @Override
    public void showNews(NewsItem newsItem) {
        this.newsItem = newsItem;

        // Locked here and unlocked in onPageFinished, so the user cannot scroll a half-built page.
        scroll.lockScrolling();
        bindNewsData(newsItem, new ViewUtils3.DoneCallback() {
            @Override
            public void onDone() { loadArticle(newsItem); }
        });
    }

    /**
     * Texts and the author icon are set right away, but the callback only runs from the header
     * image loader, on success or error alike, so the article always loads once that loader
     * reports back.
     */
    private void bindNewsData(NewsItem newsItem, ViewUtils3.DoneCallback callback) {
        String headerUrl = headerImageUrl(newsItem.getMainImage());
        ViewUtils3.loadImage(headerUrl, imageHeader, new ViewUtils3.ImageLoadCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onImageError() {
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
        textTitle.setText(newsItem.getTitle());
        textDescription.setText(newsItem.getDescription());
        textAuthor.setText(newsItem.getAuthor());

        // With no author icon the image view is removed from the layout instead of showing an
        // empty space.
        if (newsItem.getAuthorIcon() != null) {
            imageAuthor.setVisibility(View.VISIBLE);
            ViewUtils3.loadImageInto(authorIconUrl(newsItem.getAuthorIcon()), imageAuthor);
        } else {
            imageAuthor.setVisibility(View.GONE);
        }
        // Reformats the stored timestamp for display, for example 2024-03-05 14:30:00 becomes
        // 05-Mar-24 14:30 in an English locale.
        Date insertedDate = ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", newsItem.getInsertedDate());
        String dateStr = ViewUtils3.formatDate("dd-MMM-yy HH:mm", insertedDate);
        textDate.setText(dateStr);

        // Badges are always cleared and their scroll row hidden; nothing in this class adds
        // badges.
        hideBadges();
    }

    private void updateCardMinHeight() {
        // Leaves 16 dp of the main layout's height unfilled, for example a 1000 px layout at a 2.0
        // density gives the card a minimum of 968 px.
        card.setMinimumHeight(layoutMain.getHeight() - ViewUtils3.dpToPx(16.0F));
    }

    private void restoreScrollPosition() {
        scroll.scrollTo(0, scrollPosition);
    }

    private boolean isInstagramContent(String content) {
        return content != null && content.contains("www.instagram.com/");
    }

    /**
     * Only the exact protocol-relative embed script tag is rewritten to https; because the page is
     * loaded with an empty base URL, that relative form has no scheme to inherit.
     */
    private String fixInstagramEmbed(String content) {
        return content.replace(
                "<script async src=\"//www.instagram.com/embed.js\">",
                "<script async src=\"https://www.instagram.com/embed.js\">"
        );
    }

    private void loadArticle(NewsItem item) {
        // Settings are applied on every call, and JavaScript is turned on so embeds and the image
        // interface can run.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {

                // A finished page and a load error both lead to postOpenPlayers, while
                // onPageStarted leads to postOpenSquad.
                presenter.postOpenPlayers();

                newsId = getYoutubeVideoId(item.getContent());
                if (newsId != null) {
                    // The YouTube button appears one second after the page finishes, later than
                    // the top and bottom layouts posted below.
                    new Handler().postDelayed(() -> showYouTubeButton(), 1000);
                }
                else {
                    layoutYouTube.setVisibility(View.GONE);
                }

                if (imageUrls != null && imageUrls.length > 0) {
                    ViewUtils3.addJsInterface(webView, "jsImageInterface");
                }

                // The page is scrolled back to the top before scrolling is unlocked.
                scroll.scrollTo(0, 0);
                scroll.unlockScrolling();
                scroll.post(() -> showLayoutsAndButtons());
            }

            private void showYouTubeButton() {
                layoutYouTube.setVisibility(View.VISIBLE);
            }

            private void showLayoutsAndButtons() {

                layoutTop.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);

                // TikTok content hides the YouTube button even if a video value was found.
                if (tikTokContent) {
                    layoutTikTok.setVisibility(View.VISIBLE);
                    layoutYouTube.setVisibility(View.GONE);
                } else {
                    layoutTikTok.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenter.postOpenSquad();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                presenter.postOpenPlayers();
            }

            // Returning true keeps the WebView from loading the URL itself; false lets it
            // navigate.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // if it is Tiktok content, always return true - it prevents opening URL when the insert is clicked
                if (tikTokContent) {
                    return true;
                }

                if (instagramContent) {
                    ViewUtils3.openUrl(url);
                    return true;
                }

                // For other content, handleLink decides, and its false result lets the WebView
                // load the page.
                return handleLink(url);
            }
        });


        // Set text zoom level for the WebView
        int textZoomLevel = 88;
        // The value is a percentage of the normal text size.
        webView.getSettings().setTextZoom(textZoomLevel);

        // With null content no page is loaded, so onPageFinished never runs and scrolling and the
        // hidden layouts stay as showNews and onCreateView left them.
        if (item.getContent() != null) {
            // The order matters: fancybox links are removed before image URLs are collected, and
            // the iframe is resized before wrapping.
            String content = removeFancybox(item.getContent());
            imageUrls = ViewUtils3.splitImageUrls(content);
            if (imageUrls != null && imageUrls.length > 0) {
                // The interface is added before the load so scripts in the page can call it.
                webView.addJavascriptInterface(new ImageOpener(GlobalActivity.getInstance(), imageUrls), "jsImageInterface");
            }

            tikTokContent = isTikTokUrl(content);
            instagramContent = isInstagramContent(content);
            if (instagramContent) {
                content = fixInstagramEmbed(content);
            }

            content = resizeIframes(content);

            String html = wrapHtml(content);
            // An empty base URL means the asset font and absolute URLs resolve, while
            // protocol-relative ones have no scheme to inherit.
            webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
        }
    }

    private boolean isTikTokUrl(String content) {
        return content != null && content.contains("www.tiktok.com");
    }

    /**
     * Only the tag returned by extractTag is changed, and only when it has both width and height.
     * Its width becomes the WebView width in dp minus 16, and its height keeps the aspect ratio: a
     * WebView width converting to 336 dp gives 320, and a 640 by 360 iframe becomes 320 by 180. If
     * either number parses to zero, only the width is replaced.
     */
    private String resizeIframes(String content) {
        String tag = ViewUtils3.extractTag(content, "iframe");
        if (tag != null) {
            String width = ViewUtils3.extractAttribute(tag, "width");
            String height = ViewUtils3.extractAttribute(tag, "height");
            if (width != null && height != null) {
                int maxWidthDp = ViewUtils3.pxToDp(webView.getWidth()) - 16;
                int originalWidth = ViewUtils3.parseIntOrZero(width);
                int originalHeight = ViewUtils3.parseIntOrZero(height);
                String updatedTag = tag;
                if (originalWidth != 0 && originalHeight != 0) {
                    int correctHeight = Math.round(maxWidthDp / (float) originalWidth * originalHeight);
                    String correctHeightStr = String.valueOf(correctHeight);
                    updatedTag = ViewUtils3.replaceAttribute(updatedTag, "height", correctHeightStr);
                }
                String maxWidthStr = String.valueOf(maxWidthDp);
                updatedTag = ViewUtils3.replaceAttribute(updatedTag, "width", maxWidthStr);
                content = ViewUtils3.replaceTag(content, "iframe", updatedTag);
            }
        }

        // The result always carries its own html wrapper, with images capped at the page width,
        // and wrapHtml wraps it once more.
        return "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + content + "</body></html>";
    }

    // Strips the fancybox link wrapper around an image
    private String removeFancybox(String content) {
        // Only the first fancybox link is handled. The opening tag is taken to start 10 characters
        // before the word fancybox; for <p><a class="fancybox" href="x.jpg"><img src="x.jpg"
        // /></a></p> that anchor tag is removed, then the </a> directly after the first
        // self-closing tag, leaving <p><img src="x.jpg" /></p>.
        if (!content.contains("fancybox")) {
            return content;
        }

        int fancyIndex = content.indexOf("fancybox") - 10;
        String newContent = content.substring(fancyIndex);
        String imgTag = newContent.substring(0, newContent.indexOf(">") + 1);
        newContent = content.substring(fancyIndex + imgTag.length());
        int endIndex = newContent.indexOf("/>") + 2;

        // The closing tag is removed only when it directly follows the self-closing image tag.
        if (newContent.substring(endIndex, endIndex + 4).equals("</a>")) {
            String before = newContent.substring(0, endIndex);
            String after = newContent.substring(endIndex + 4);
            newContent = before + after;
        }

        String before = content.substring(0, fancyIndex);
        return before + newContent;
    }

    private String headerImageUrl(String mainImage) {
        // Header and author icons share the configured media base URL and differ only in folder;
        // the stored name gets .png appended.
        String basePath = PreferencesManager.getMediaUrl();
        return basePath + "/design/img/news/" + mainImage + ".png";
    }

    private String authorIconUrl(String authorIcon) {
        String basePath = PreferencesManager.getMediaUrl();
        return basePath + "/design/img/news/author_icon/" + authorIcon + ".png";
    }

    private void hideBadges() {
        layoutBadges.removeAllViews();
        scrollBadges.setVisibility(View.GONE);
    }

    private String wrapHtml(String content) {
        String fontStyle = "<head><style type=\"text/css\">@font-face {font-family: 'poppins';src: url('file:///android_asset/font/poppins_regular.ttf');}body {font-family: 'poppins';color: #ffffff; background-color: #2B2A2A;}</style></head>";
        // The default setting gives light text on a dark background, otherwise dark text on a
        // light background, both using the bundled font from the app assets.
        if (!PreferencesManager.isDefaultEnabled()) {
            fontStyle = "<head><style type=\"text/css\">@font-face {font-family: 'poppins';src: url('file:///android_asset/font/poppins_regular.ttf');}body {font-family: 'poppins';color: #2B2A2A; background-color: #ffffff;}</style></head>";
        }
        return "<html>" + fontStyle + "<body style=\"font-family: poppins\">" + content + "</body></html>";
    }

    /**
     * Checks run in order: player pages of the current version, then the previous version, then
     * the swap-tokens tracker, then challenges. Each match is passed to the data store and
     * consumed; anything else goes to openDeepLink, whose result decides whether the WebView loads
     * the URL.
     */
    private boolean handleLink(String url) {
        if (url.contains(RenvevanUrls.playerPageUrl(RenvevanUrls.getVersion()))) {
            String id = extractIdFromUrl(RenvevanUrls.playerPageUrl(RenvevanUrls.getVersion()), url);
            FbApplication.getInstance().getDataStore().handleRenvevanLink(id, RenvevanUrls.getVersion());
            return true;
        } else if (url.contains(RenvevanUrls.playerPageUrl(RenvevanUrls.getPreviousVersion()))) {
            String id = extractIdFromUrl(RenvevanUrls.playerPageUrl(RenvevanUrls.getPreviousVersion()), url);
            FbApplication.getInstance().getDataStore().handleRenvevanLink(id, RenvevanUrls.getPreviousVersion());
            return true;
        } else if (url.contains("https://www.site.example/swap-tokens-tracker/")) {
            String id = extractIdFromUrl("https://www.site.example/swap-tokens-tracker/", url);
            FbApplication.getInstance().getDataStore().handleSwapTokensLink(id);
            return true;
        } else if (url.contains("https://www.site.example/squad-building-challenges/")) {
            // The challenge slug is the second path segment after the prefix, so a rest of
            // group/my-challenge passes my-challenge; a rest with no slash goes to openDeepLink
            // instead.
            String id = url.replace("https://www.site.example/squad-building-challenges/", "");
            if (id.contains("/")) {
                String[] slugs = id.split("/");
                if (slugs.length < 2) {
                    return false;
                }
                FbApplication.getInstance().getDataStore().handleChallengeLink(slugs[1]);
                return true;
            }
            return ViewUtils3.openDeepLink(FbApplication.getInstance(), url);
        }
        return ViewUtils3.openDeepLink(FbApplication.getInstance(), url);
    }

    /**
     * Returns the first path segment after the prefix, so a URL ending in prefix plus
     * 123/some-name gives 123; without the prefix the whole URL comes back unchanged.
     */
    private String extractIdFromUrl(String prefix, String url) {
        if (!url.contains(prefix)) {
            return url;
        }

        String id = url.replace(prefix, "");
        if (id.contains("/")) {
            id = id.split("/")[0];
        }
        return id;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Without the key nothing is loaded and showNews is never called.
        if (arguments != null && arguments.containsKey(KEY_NEWS_ID)) {
            String id = arguments.getString(KEY_NEWS_ID);
            presenter.loadAndPost(id);
        }
    }

    /**
     * A YouTube embed src loses its 30-character prefix and any query string after the id.
     * Another YouTube src is returned whole; any other iframe src gives null, so the button stays gone.
     */
    private String getYoutubeVideoId(String content) {
        if (content == null) {return null;}

        // TikTok content is excluded first, so such articles never get a video value.
        if (isTikTokUrl(content)) {
            return null;
        }

        String tagContent = ViewUtils3.extractTag(content, "iframe");
        if (tagContent == null) {return null;}

        String uri = ViewUtils3.extractAttribute(tagContent, "src");
        if (uri == null) {return null;}

        if (uri.startsWith("https://www.youtube.com/embed/")) {
            String id = uri.substring(30);
            int queryStart = id.indexOf('?');
            return queryStart >= 0 ? id.substring(0, queryStart) : id;
        }

        return uri.contains("youtube") || uri.contains("youtu.be/") ? uri : null;
    }
}
