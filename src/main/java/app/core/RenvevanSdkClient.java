package app.core;

import android.content.Context;
import android.os.Build;

import com.renvevan.FbApplication;

import io.ktor.client.engine.cio.CIO;

/**
 * The client of the app's SDK API: one ktor executor, cookie store and response cache for the
 * process. getServiceContainer is the app-wide container; each screen asks createServiceContainer
 * for its own, which it cancels when it goes.
 */
public class RenvevanSdkClient {

    private final ChangeListener2 onError;
    private final ServiceContainer services;
    private final RenvevanSdkStores serviceContainer;

    public RenvevanSdkClient(Context context, ChangeListener2 onError, AuthRefusedHandler onAuthRefused,
                             Environment environment, AuthTokenProvider tokenProvider, RequestLogger logger) {
        this.onError = onError;
        Device device = new Device(AppUtils.getAppVersion(), "android", Build.VERSION.RELEASE, Build.MODEL);
        HttpExecutor executor = KtorHttpExecutorKtKt.createExecutor(environment, CIO.INSTANCE, new MemoryCookieStore(),
                device, () -> FbApplication.isNetworkConnected(), logger, new HttpClientSettings());
        services = new ServiceContainer(executor, new HttpCache(), new CardMarker() {
        }, tokenProvider, onAuthRefused);
        serviceContainer = createServiceContainer();
    }

    public RenvevanSdkStores getServiceContainer() {
        return serviceContainer;
    }

    public RenvevanSdkStores createServiceContainer() {
        return RenvevanSdkStores.Factory.create(services, onError, () -> FbApplication.isNetworkConnected());
    }
}
