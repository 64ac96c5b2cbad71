/*
 * Supplies a DRM session manager for a media item. It builds the manager from the item's DRM
 * configuration and reuses it while equal configurations keep arriving. get checks the item and,
 * under a lock, rebuilds only when the configuration differs from the last one. buildMediaSource
 * wires an HTTP license callback with the configured headers into a DefaultDrmSessionManager.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Map;

public final class CachingMediaSourceFactory implements DrmSessionManagerProvider {

    private DrmSessionManager cachedSource;
    /**
     * The configuration that cachedSource was built from; each get compares against it by
     * equality.
     */
    @Nullable private MediaItem.DrmConfiguration lastConfig;
    private final Object lock = new Object();
    @Nullable private DataSource.Factory httpFactory;
    @Nullable private String userAgent;

    private DrmSessionManager buildMediaSource(MediaItem.DrmConfiguration config) {
        DataSource.Factory http = httpFactory;
        if (http == null) {
            // When no httpFactory is set, each build creates a default HTTP factory that uses the
            // current userAgent.
            http = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        }

        Uri licenseUri = config.licenseUri;
        HttpMediaDrmCallback httpSource =
                new HttpMediaDrmCallback(licenseUri == null ? null : licenseUri.toString(), config.forceDefaultLicenseUri, http);
        // Every configured license request header is attached to each key request the callback
        // sends.
        for (Map.Entry<String, String> entry : config.licenseRequestHeaders.entrySet()) {
            httpSource.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }

        DefaultDrmSessionManager progressive =
                new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(config.scheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .setMultiSession(config.multiSession)
                        .setPlayClearSamplesWithoutKeys(config.playClearContentWithoutKey)
                        .setUseDrmSessionsForClearContent(Ints.toArray(config.forcedSessionTrackTypes))
                        .build(httpSource);
        progressive.setMode(0, config.getKeySetId());
        return progressive;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        Assertions.checkNotNull(mediaItem.localConfiguration);
        MediaItem.DrmConfiguration config = mediaItem.localConfiguration.drmConfiguration;
        // Items without a DRM configuration, and devices below API 18, get DRM_UNSUPPORTED without
        // touching the cache.
        if (config == null || ArrayUtils.SDK_INT < 18) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }

        synchronized (lock) {
            // Reuse is decided by equality rather than identity, and the lock keeps lastConfig and
            // cachedSource updated together across threads.
            if (!ArrayUtils.areEqual(config, lastConfig)) {
                lastConfig = config;
                cachedSource = buildMediaSource(config);
            }
            return Assertions.checkNotNull(cachedSource);
        }
    }
}
