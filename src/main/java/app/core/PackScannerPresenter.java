/*
 * Runs a pack scan. startScan fetches a signed upload URL and a start token, then uploads the
 * cached image while a WebSocket opens in parallel. The start message goes out only after both
 * have happened, and two flags guarded by the presenter's monitor decide which callback sends it.
 * Socket text is handled on the handler created in attach, where identified cards are parsed,
 * stored as a recent pack and shown. Analytics events record both failures and the success
 * percentage. Every failure path shows a generic error toast and tells the view the scan failed.
 */
package app.core;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import okio.ByteString;
import okhttp3.WebSocket;
import okhttp3.MediaType;
import com.google.gson.reflect.TypeToken;
import okhttp3.Request;
import org.greenrobot.eventbus.Subscribe;
import okhttp3.RequestBody;
import app.core.Schedulers;
import com.google.gson.JsonSyntaxException;
import okhttp3.WebSocketListener;
import okhttp3.OkHttpClient;
import app.core.AndroidSchedulers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PackScannerPresenter extends BaseScreen {

	/**
	 * Holds the socket for the current scan; each connectWebSocket replaces it, and
	 * closeSocketQuietly closes it.
	 */
	WebSocket scanSocket;
    private PackScannerView view;
    private PlayerService userSession;
    private FileUploadApi scannerApi;
    private String authToken;
    private Handler mainHandler;
    /**
     * Both flags are set under synchronized on this presenter, by onOpen and by the upload's
     * onNext. Whichever event happens second sees the other flag already true and sends the start
     * message, so it is sent once however the two finish.
     */
    private boolean socketOpen = false;
    private boolean imageUploaded = false;

	public PackScannerPresenter() {
        userSession = ApiClient3.getApi().create(PlayerService.class);
        scannerApi = ApiClient3.getApi().create(FileUploadApi.class);
	}

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Closes the socket before dropping the view, and switches off the toggle that onViewReady
        // switched on.
        closeSocketQuietly();
        view = null;
        AppServices.register(new AnalyticsToggleEvent(false));
    }

    public void startScan(Uri imageUri) {
        // Resets both flags so state left from a previous scan cannot send a start message early.
        socketOpen = false;
        imageUploaded = false;
        String fileName = "renvevan_pack_scan.jpg";
        requestSignedUrl(fileName, imageUri);
    }

    private void connectWebSocket(final String token) {
        final String wssUrl = RenvevanUrls.server("wss://prod.pack-scanner.example") + "/wss";

        OkHttpClient factory = new OkHttpClient();

        // The authToken stored by requestSignedUrl goes in the subprotocol header, so this must
        // run after requestSignedUrl has set it.
        Request request = new Request.Builder().url(wssUrl).header("Sec-WebSocket-Protocol", authToken).build();
        scanSocket = factory.newWebSocket(request, new WebSocketListener() {
	        @Override
	        public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                super.onOpen(webSocket, response);
                Logger.log("scanner -> websocket onOpen " + response.message());
                synchronized (PackScannerPresenter.this) {
                    socketOpen = true;
                    if (imageUploaded) {
                        // Reached when the upload finished before the socket opened.
                        sendStartMessage(token);
                    }
                }
            }
	
	        @Override
	        public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
                super.onMessage(webSocket, text);
                Logger.log("scanner -> websocket onMessage " + text);
                // Listener callbacks run on OkHttp's threads, so handling is posted to the handler
                // made in attach, and attach must run before a scan.
                mainHandler.post(() -> handleMessage(text));
            }
	
	        // Binary frames are ignored; only text frames carry scan results.
	        @Override
	        public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }
	
	
	        @Override
	        public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                super.onClosing(webSocket, code, reason);
            }

	        @Override
	        public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                super.onClosed(webSocket, code, reason);
                Logger.log("scanner -> websocket onClosed");
            }
	
	        @Override
	        public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                if (t.getMessage() != null) {
                    // The failure message becomes part of the event name; a throwable without a
                    // message sends no event.
                    AppServices.register(new TrackCommonEvent(String.format(Locale.ENGLISH, "scanner_ws_on_failure_%s", t.getMessage())));
                }
                mainHandler.post(PackScannerPresenter.this::showGenericError);
            }
        });

        // shut down the client's thread pool
        factory.dispatcher().executorService().shutdown();
    }

    /**
     * Keys are checked in order: identified_cards, then msg, then error, and a message with none
     * of them is ignored. Any throwable, including malformed JSON, closes the socket and shows the
     * generic error.
     */
    private void handleMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);

            if (jsonObject.has("identified_cards")) {
                // The socket is closed before parsing, so it ends even if the cards turn out to be
                // unusable.
                closeSocketQuietly();
                handleIdentifiedCards(message);
            } else if (jsonObject.has("msg")) {
                String msg = jsonObject.getString("msg");
                // "Job processed" only closes the socket and shows nothing to the user.
                if (ViewUtils3.isEqual(msg, "Job processed")) {
                    closeSocketQuietly();
                }
            } else if (jsonObject.has("error")) {
                ViewUtils3.showToast(jsonObject.getString("error"));
            }
        } catch (Throwable e) {
            closeSocketQuietly();
            showGenericError();
        }
    }

    private void closeSocketQuietly() {
        if (scanSocket != null) {
            // Uses 1000, the WebSocket normal-closure code, with no reason text.
            scanSocket.close(1000, null);
        }
    }

    private void handleIdentifiedCards(String message) {
        JsonMapper jsonMapper = new JsonMapper();
        // Parses the whole message as a ScannerPack. A syntax error, a status code other than 200,
        // or null or empty results each send the same failure event and show the generic error.
        final Type type = new TypeToken<ScannerPack>() {}.getType();
        ScannerPack pack;

        try {
            pack = jsonMapper.fromJson(message, type);
        } catch (JsonSyntaxException e) {
            AppServices.register(new TrackCommonEvent("Scanner_cards_identification_failed"));
            showGenericError();
            return;
        }

        if (pack.getStatusCode() != 200) {
            AppServices.register(new TrackCommonEvent("Scanner_cards_identification_failed"));
            showGenericError();
            return;
        }

        if (pack.getResults() == null || pack.getResults().size() == 0) {
            AppServices.register(new TrackCommonEvent("Scanner_cards_identification_failed"));
            showGenericError();
            return;
        }

        // Storing and showing the pack need a view. Without one the pack is not saved, but the
        // success event below is still sent.
        if (view != null) {
            try {
                // A failed copy of the preview image is ignored, and the pack is still stored and
                // shown.
                ViewUtils3.copyToCache(view.getImageUri(), "scan_previous.jpg");
            } catch (IOException e) {
                // no action
            }

            pack.setCreatedAt(new Date());
            pack.setUpdatedAt(new Date());
            pack.normalize();

            PreferencesManager.addRecentScannerPack(pack);
            view.showIdentifiedCards(pack.getCardIds(), true);
        }

        Bundle params = new Bundle();
        // The success percentage from getSuccessPercent is sent as "value", with "USD" as its
        // currency.
        params.putLong("value", getSuccessPercent(pack));
        params.putString("currency", "USD");
        AppServices.register(new TrackCommonEventWithBundle("Scanner_cards_identified", params));
    }

    /**
     * Counts results whose retrieval status is not "success" and rounds the share of the rest. For
     * example, 10 cards with 3 failures give round(7 / 10 * 100) = 70. It returns 0 when the pack
     * or results are null. An empty list gives 0/0, which is NaN, and Math.round turns that into
     * 0.
     */
    private long getSuccessPercent(ScannerPack pack) {
        if (pack != null && pack.getResults() != null) {
            int fails = 0;
            for (ScannedPlayer result : pack.getResults()) {
                if (!ViewUtils3.isEqual(result.getRetrievalStatus(), "success")) {
                    fails++;
                }
            }
            int cards = pack.getResults().size();
            return Math.round(((float) (cards - fails)) / cards * 100);
        } else {
            return 0;
        }
    }

    private void requestSignedUrl(String fileName, final Uri uri) {
        User user = FbApplication.getDataController().getUser();
        // Without a user or a token, no request is made and the login dialog is shown instead.
        if (user != null && user.getToken() != null) {
            // Saved here for the WebSocket header in connectWebSocket.
            authToken = user.getToken();
            Observable<SignedUrlResponse> call = scannerApi.downloadFile(RenvevanUrls.server("https://prod.pack-scanner.example") + "/signed-urls", authToken, fileName);
            if (!checkConnectionPanel()) {
                return;
            }

            RxHelper.track((Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SignedUrlResponse>(false) {
                @Override
                public void onNext(SignedUrlResponse response) {
                    String uploadUrl = response.getUploadUrl();
                    String startToken = response.getToken();
                    // Both the upload URL and the start token are required. The upload and the
                    // socket start together, and either may finish first.
                    if (uploadUrl != null && startToken != null) {
                        uploadImage(uri, uploadUrl, startToken);
                        connectWebSocket(startToken);
                    } else {
                        showGenericError();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    showGenericError();
                }
            }));
        } else {
            showLoginDialog();
        }
    }

    private void uploadImage(Uri uri, String uploadUrl, final String startToken) {
        Logger.log("scanner -> upload started");
        try {
            // The image is first copied into the cache directory, then read back from there as
            // bytes.
            ViewUtils3.copyToCache(uri, "renvevan_pack_scan.jpg");
        } catch (Exception e) {
            showGenericError();
            return;
        }

        File imageFile = new File(FbApplication.getInstance().getCacheDir(), "renvevan_pack_scan.jpg");
        final byte[] fileBytes;
        try {
            // Files.readAllBytes needs API 26; older devices use the helper, which may return
            // null.
            if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) {
                fileBytes = Files.readAllBytes(imageFile.toPath());
            } else {
                fileBytes = ViewUtils3.readFileBytes(imageFile);
            }

            if (fileBytes == null) {
                showGenericError();
                return;
            }

            // The body's media type matches the content type passed with the upload call.
            RequestBody reqBody = RequestBody.create(fileBytes, MediaType.parse("binary/octet-stream"));
            Observable<ResponseBody> call = scannerApi.uploadFile(uploadUrl, "binary/octet-stream", reqBody);
            if (!checkConnectionPanel()) {
                return;
            }

            RxHelper.track((Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ResponseBody>(false) {
                @Override
                public void onNext(ResponseBody response) {
                    Logger.log("scanner -> uploaded");
                    synchronized (PackScannerPresenter.this) {
                        imageUploaded = true;
                        // Reached when the socket opened before the upload finished.
                        if (socketOpen) {
                            sendStartMessage(startToken);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log("scanner -> upload failed");
                    showGenericError();
                    // The socket opened in parallel is closed, because no start message will
                    // follow.
                    closeSocketQuietly();
                }
            }));

        } catch (Exception e) {
            showGenericError();
        }
    }

    private void sendStartMessage(String startToken) {
        // Sends nothing if no socket exists.
        if (scanSocket != null) {
            ScanStartMessage startMessage = new ScanStartMessage("start", startToken);
            JsonMapper jsonMapper = new JsonMapper();
            final Type type = new TypeToken<ScanStartMessage>() {}.getType();
            // Sends the serialized message of type "start" with the token from the signed-URL
            // response.
            scanSocket.send(jsonMapper.toJson(startMessage, type));
            Logger.log("scanner -> websocket start message sent");
        }
    }

    public void showGenericError() {
        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
        // Only the view hears of the failure; the socket is not touched here.
        if (view != null) {
            view.onScanFailed();
        }
    }

    public void showLoginDialog() {
        AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.scanner_error_login_title), FbApplication.getDataController().getString(R.string.scanner_error_login_title_color_part), FbApplication.getDataController().getString(R.string.scanner_start_scanning)));
    }

    private void showLoginError() {
        // Does nothing once the view is gone, which matters when this runs late through
        // showLoginErrorDelayed.
        if (view == null) {
            return;
        }

        AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.scanner_error_login_title), FbApplication.getDataController().getString(R.string.scanner_error_login_title_color_part), FbApplication.getDataController().getString(R.string.scanner_start_scanning)));
    }

	public void showLoginErrorDelayed() {
		// The Handler binds to the calling thread's looper, and showLoginError runs one second
		// later on that thread.
		new Handler().postDelayed(this::showLoginError, 1000);
	}

    public void showContactSupportError() {
        AppServices.register(new ShowToast24Event(String.format(FbApplication.getDataController().getString(R.string.faq_contact_error), "support@app.example"), 431));
    }

	/**
	 * Registers on the bus and stores the view. The handler is created on the calling thread, and
	 * socket callbacks post to it.
	 */
	public void attach(PackScannerView view) {
        super.registerEventBus();
		this.view = view;
		this.mainHandler = new Handler();
    }

    /**
     * The scanner's screen is laid out: the toggle that unregisterScreen turns off is turned on.
     */
    public void onViewReady() {
        AppServices.register(new AnalyticsToggleEvent(true));
    }

    /**
     * Only records an analytics event; nothing is shown to the user.
     */
    public void showError(String msg) {
        AppServices.register(new TrackCommonEvent(msg));
    }

	/**
	 * Each of the three bus handlers runs on the main thread and forwards to the view only while
	 * one is attached.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshEvent event) {
        if (view != null) {
			view.onRefresh();
        }
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ScanStartEvent event) {
        if (view != null) {
			view.onScanStarted();
        }
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ScanFinishEvent event) {
        if (view != null) {
			view.onScanFinished();
        }
    }
}
