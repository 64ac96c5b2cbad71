/*
 * Builds the single Retrofit instance the app's API interfaces run on. It wires an OkHttp client
 * with restricted TLS settings, a disk cache, a cookie jar and a User-Agent interceptor, plus a
 * Gson converter with custom deserializers. Response cookies flow from the jar's saveFromResponse
 * through handleCookies and onCookiesLoaded to handleCookieJson, which reads an "achievements"
 * cookie and posts at most one achievement toast per response. The cookie jar is stored in a
 * static field each time a client is built. getApi builds the Retrofit instance on its first call
 * and returns that same instance afterwards.
 */
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.renvevan.FbApplication;
import com.renvevan.mvp.common.dialogs.message.AchievementDialog;
import com.renvevan.mvp.profile.ProfileFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient3 {
    /**
     * Built lazily by getApi and returned unchanged on every later call.
     */
    private static Retrofit apiInstance;
    /**
     * Replaced each time createHttpClient runs.
     */
    private static CookieJar cookieClient;

    /**
     * Returns null when the context has no cache directory, which leaves the client without an
     * HTTP cache. Otherwise the cache directory's path is the cache dir path with "http" appended,
     * and the cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static Cache createCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;
        final File httpCacheDir = new File(cacheDir + "http");
        final int httpCacheSize = 10 * 1024 * 1024;
        return new Cache(httpCacheDir, httpCacheSize);
    }

    /**
     * Gson sends each listed type through its own deserializer, so responses containing these
     * types are parsed by those adapters rather than by plain reflection.
     */
    private static Converter.Factory buildConverter() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Requirement.class, new RewardTypeDeserializer());
        builder.registerTypeAdapter(ObjectiveItem.class, new PolymorphicObjectiveDeserializer());
        builder.registerTypeAdapter(BackgroundStyle.class, new ObjectiveTypeDeserializer());
        builder.registerTypeAdapter(SbcReward.class, new SbcItemDeserializer());
        builder.registerTypeAdapter(TypeCarrier.class, new TypeCarrierDeserializer());
        builder.registerTypeAdapter(BaseMarketModel.class, new BaseMarketModelDeserializer());
        builder.registerTypeAdapter(AwardType.class, new AwardTypeDeserializer());
        builder.registerTypeAdapter(FeedStory.class, new com.renvevan.gateway.deserializer.FeedStoriesDeserializer());
        return GsonConverterFactory.create(builder.create());
    }

    /**
     * Package-level bridge that the anonymous cookie jar calls to reach the private
     * onCookiesLoaded.
     */
    static void handleCookies(HttpUrl url, List list) {
        ApiClient3.onCookiesLoaded(url, list);
    }

    private static CookieJar createCookieJar() {
        return new CookieJar() {
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            // Ignores the URL and any earlier responses. Every request carries one freshly built
            // cookie, platform=android, for domain app.example.
            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> list = new ArrayList<>();
                list.add(new Cookie.Builder().domain("app.example").name("platform").value("android").build());
                return list;
            }

            // Response cookies are not kept; they are only passed on to be scanned for
            // achievements.
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                handleCookies(url, cookies);
            }
        };
    }

    public static OkHttpClient createHttpClient(Context context) {
        // Only TLS 1.2 is enabled. Each cipherSuites call replaces the list, so the second, longer
        // list is the one the built spec holds.
        ConnectionSpec c = new ConnectionSpec
                .Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA)
                .build();

        // The same value, in seconds, serves as the connect, read and write timeout.
        final int networkTimeoutWaiting = PreferencesManager.getNetworkTimeout();

        cookieClient = createCookieJar();
        // When RenvevanUrls.server("") is empty, only the TLS spec is allowed; otherwise cleartext
        // connections are accepted too.
        return new OkHttpClient.Builder()
                .connectionSpecs(RenvevanUrls.server("").isEmpty() ? Collections.singletonList(c) : java.util.Arrays.asList(c, ConnectionSpec.CLEARTEXT))
                .connectTimeout(networkTimeoutWaiting, TimeUnit.SECONDS)
                .readTimeout(networkTimeoutWaiting, TimeUnit.SECONDS)
                .writeTimeout(networkTimeoutWaiting, TimeUnit.SECONDS)
                .cache(createCache(context))
                .cookieJar(cookieClient)
                .addInterceptor(new UserAgentInterceptor())
                .build();
    }

    /**
     * Returns the value of the first cookie whose name matches exactly. Returns null for a null
     * list, a null name or no match.
     */
    private static String findCookieValue(List<Cookie> list, String name) {
        if (list != null && name != null) {
            for (Cookie c : list) {
                if (c.name().equals(name)) {
                    return c.value();
                }
            }
        }
        return null;
    }

    /**
     * The base URL is the server from RenvevanUrls with "/app/api/" appended; Retrofit needs the
     * trailing slash to resolve relative endpoint paths. Callbacks are delivered on the main
     * thread's executor.
     */
    public static Retrofit getApi() {
        if (apiInstance == null) {
            Retrofit.Builder retrofit = new Retrofit.Builder()
                    .baseUrl(RenvevanUrls.server("https://www.app.example") + "/app/api/")
                    .addCallAdapterFactory(ObservableCallAdapterFactory.create())
                    .addConverterFactory(buildConverter())
                    .client(createHttpClient(FbApplication.getInstance()))
                    .callbackExecutor(ContextCompat.getMainExecutor(FbApplication.getInstance()));
            apiInstance = retrofit.build();
        }
        return apiInstance;
    }

    /**
     * Only the "achievements" cookie is used here; if it is missing, findCookieValue yields null,
     * which handleCookieJson ignores.
     */
    private static void onCookiesLoaded(HttpUrl url, List<Cookie> list) {
        String json = findCookieValue(list, "achievements");
        handleCookieJson(json);
    }

    private static void handleCookieJson(String json) {
        if (json != null) {
            // The cookie value is decoded from Base64 before it is parsed as a JSON array of
            // achievement definitions.
            json = ViewUtils3.decodeBase64(json);
            Logger.log("cookies -> " + json);
            Gson gson = new Gson();
            Type type = new TypeToken<List<AchievementDefinition>>() {
            }.getType();
            // Any exception while parsing or posting is swallowed, so a malformed cookie shows
            // nothing.
            try {
                List<AchievementDefinition> list = gson.fromJson(json, type);
                if (list != null) {
                    for (AchievementDefinition def : list) {
                        String achievementId = def.getAchievementDefinitionId();
                        // Ids for which hasShownAchievement is true are skipped. The id is
                        // recorded through addShownAchievement before the event is posted.
                        if (!PreferencesManager.hasShownAchievement(achievementId)) {
                            PreferencesManager.addShownAchievement(achievementId);
                            AppServices.post(new ShowAchievementToastEvent(def, new AchievementDialog.DismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Dismissing the toast requests the profile screen.
                                    AppServices.register(new FragmentRequest(ProfileFragment.class));
                                }
                            }));
                            // Stops after the first unseen achievement, so each response shows at
                            // most one toast; later entries in the list are not examined.
                            break;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Logs each request and sets the User-Agent header, replacing any existing one.
     */
    public static class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            if (chain == null) throw new IOException();
            Request request = chain.request();

            String url = request.url().toString();
            // Any URL containing "http" passes, and that covers https too. Anything else fails the
            // call with an IOException.
            if (url.contains("https") || url.contains("http")) {
                Logger.log(" Request -> " + request.method() + ": " + url);
            } else {
                throw new IOException();
            }

            // Produces "ExampleApp/<app version> (Android <release>)" from the two AppUtils
            // values.
            String userAgent = String.format("ExampleApp/%s (Android %s)", AppUtils.getAppVersion(), AppUtils.getAndroidRelease());
            request = request.newBuilder()
                    .header("User-Agent", userAgent)
                    .build();
            return chain.proceed(request);
        }
    }

}
