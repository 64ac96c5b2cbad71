/*
 * Cache key for a URL given either as a URL object or as a non-empty string, together with request
 * headers. Equality, hashing, toString and the digest bytes all come from the unescaped string
 * form. toUrl builds a java.net.URL from an escaped copy. Derived values are computed on first use
 * and cached in fields.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class UrlCacheKey implements CacheKey {

    /**
     * The single-argument constructors use Headers.DEFAULT.
     */
    private final Headers headers;
    /**
     * Only one of rawUrl and stringUrl is set, depending on which constructor ran.
     */
    @Nullable
    private final URL rawUrl;
    @Nullable
    private final String stringUrl;

    @Nullable
    private URL url;

    @Nullable
    private String safeString;

    /**
     * Digest input, built once from getStringUrl and reused afterwards.
     */
    @Nullable
    private volatile byte[] keyBytes;

    /**
     * 0 means the hash is not yet computed, so a key whose real hash is 0 recomputes it on each
     * call.
     */
    private int hash;

    /**
     * @param url The url to cache.
     */
    public UrlCacheKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * @param url     The url to cache.
     * @param headers The headers to send with the url.
     */
    public UrlCacheKey(URL url, Headers headers) {
        this.rawUrl = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    /**
     * @param url The url to cache.
     */
    public UrlCacheKey(String url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * @param url     The url to cache.
     * @param headers The headers to send with the url.
     */
    public UrlCacheKey(String url, Headers headers) {
        this.rawUrl = null;
        this.stringUrl = Preconditions.checkNotEmpty(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            // Uses the unescaped string, so keys that are equal under equals feed the same bytes
            // to the digest.
            keyBytes = getStringUrl().getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    private String getEscapedString() {
        // Uri.encode escapes everything outside letters, digits and the listed characters. A space
        // becomes "%20", while "%" is kept, so existing escapes are not escaped a second time.
        if (TextUtils.isEmpty(safeString)) {
            String unsafeStringUrl = this.stringUrl;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(rawUrl).toString();
            }
            safeString = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return safeString;
    }

    /**
     * A MalformedURLException propagates from the URL constructor and leaves url unset, so the
     * next call tries again.
     */
    private URL getUrl() throws MalformedURLException {
        if (url == null) {
            url = new URL(getEscapedString());
        }
        return url;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKeyBytes());
    }

    public String getStringUrl() {
        if (stringUrl != null) {
            return stringUrl;
        }
        return Preconditions.checkNotNull(rawUrl).toString();
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) o;
            // A key built from a URL and one built from the same text as a string compare equal,
            // since both reduce to the same string form.
            return getStringUrl().equals(other.getStringUrl()) && headers.equals(other.headers);
        }
        return false;
    }

    public URL toUrl() throws MalformedURLException {
        return getUrl();
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            hash = getStringUrl().hashCode();
            hash = 31 * hash + headers.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        return getStringUrl();
    }

}
