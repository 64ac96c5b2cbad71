/*
 * Runs a camera screen that watches live frames for an on-screen prompt, lets the user capture or
 * pick a photo of it, and hands that photo off for scanning, while a bottom drawer switches among
 * recent-pack, info, check, kickoff and error states. onCreateView binds the views, then either
 * shows the maintenance layout and stops, or starts the orientation sensor, binds the camera
 * asynchronously and chooses the first drawer state. While the camera is bound, each analysis
 * frame goes through text recognition and isQuickSellPrompt, and applyOrientation combines that
 * answer with the last sensor angle to drive the guide visuals. A capture or gallery pick stores
 * photoUri, shows the preview and opens the drawer; onScan gives photoUri to the presenter, and
 * onScanResult or onScanFailed moves the screen on. The cameraReady flag, set only after a
 * successful bind, gates the shutter, rebind, stop and analyzer-detach paths.
 */
package com.renvevan.mvp.scanner;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.Image;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.MediaStore;
import android.util.Size;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import app.core.BaseFragment;
import app.core.BaseScreen;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCaptureException;
import app.core.ColorHelper;
import app.core.Countable;
import com.google.mlkit.vision.common.InputImage;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.Logger;
import app.core.PackScannerPresenter;
import androidx.camera.core.ImageCapture;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequest;
import app.core.PremiumUtils;
import app.core.PreferencesManager;
import androidx.camera.core.Preview;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.Text;
import androidx.camera.core.Camera;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import app.core.ScannerPack;
import core.RecentPackItem;
import app.core.ScannerView;
import com.google.mlkit.vision.text.TextRecognizer;
import app.core.User;
import app.core.ViewUtils3;
import androidx.camera.core.ZoomState;

public class ScannerFragment extends BaseFragment implements ScannerView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.preview)
    PreviewView previewView;
    /**
     * Resized in showCapturedPhoto to 62 for a vertical photo or 223 for a horizontal one before
     * the drawer opens.
     */
    @Bind(R.id.card_preview)
    CardView cardPreview;

    @Bind(R.id.layout_orientation_vertical)
    ViewGroup layoutOrientationVertical;
    @Bind(R.id.layout_orientation_horizontal)
    ViewGroup layoutOrientationHorizontal;
    /**
     * Shown, in green, only while the device is in landscape and the current frame contains the
     * prompt.
     */
    @Bind(R.id.view_guidline)
    View viewGuidLine;
    /**
     * Its corner drawable switches between the plain and green variants in applyOrientation.
     */
    @Bind(R.id.image_capture)
    AppCompatImageView imageViewCapture;
    @Bind(R.id.image_preview)
    AppCompatImageView imagePreview;
    /**
     * Gets the scanner_frame bitmap in onCreateView and is visible only in the horizontal check
     * state.
     */
    @Bind(R.id.image_frame)
    AppCompatImageView imageFrame;

    /**
     * The BottomSheetBehavior of this view decides isDrawerOpen; any state other than collapsed
     * blocks applyOrientation from changing the guides.
     */
    @Bind(R.id.layout_bottom_drawer)
    FrameLayout layoutBottomDrawer;
    @Bind(R.id.layout_info)
    ViewGroup layoutInfo;
    @Bind(R.id.layout_check)
    ViewGroup layoutCheck;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.layout_scanner_recent)
    ViewGroup layoutRecent;

    /**
     * Hidden when a scan result is opened.
     */
    @Bind(R.id.progress_previous)
    ProgressBar progressPrevious;

    @Bind(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;
    /**
     * The two ad slots inside layoutAds are only ever hidden in this class, never filled.
     */
    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    @Bind(R.id.view_ad_space)
    View viewAdSpace;
    @Bind(R.id.layout_first_run)
    ViewGroup layoutFirstRun;
    @Bind(R.id.image_popup_header)
    ImageView imagePopupHeader;
    @Bind(R.id.text_first_run_title)
    TextView textFirstRunTitle;
    @Bind(R.id.layout_orientation_vertical_content)
    ViewGroup layoutOrientationVerticalContent;
    @Bind(R.id.image_hint_triangle_vertical)
    ImageView imageHintTriangleVertical;
    @Bind(R.id.layout_orientation_horizontal_content)
    ViewGroup layoutOrientationHorizontalContent;
    @Bind(R.id.image_hint_triangle_horizontal)
    ImageView imageHintTriangleHorizontal;
    @Bind(R.id.text_menu_feedback)
    TextView textFeedback;
    @Bind(R.id.text_retake)
    TextView textRetake;
    @Bind(R.id.text_check_details)
    TextView textCheckDetails;
    @Bind(R.id.image_gallery)
    ImageView imageGallery;
    /**
     * Full-screen overlay faded in and out by playShutterAnimation to imitate a shutter flash.
     */
    @Bind(R.id.view_dark_full_screen)
    View viewDarkFullScreen;
    @Bind(R.id.image_take_picture)
    ImageView imageTakePicture;

    // ERROR SCREEN
    @Bind(R.id.layout_scanner_error_header)
    ViewGroup layoutScannerErrorHeader;
    @Bind(R.id.layout_scanner_error_buttons)
    ViewGroup layoutScannerErrorButtons;
    @Bind(R.id.layout_preview)
    ViewGroup layoutPreview;
    @Bind(R.id.image_error_left)
    AppCompatImageView imageErrorLeft;
    @Bind(R.id.image_error_right)
    AppCompatImageView imageErrorRight;

    /**
     * onMenu toggles it, and applyOrientation checks it so the vertical hint is not shown over an
     * open menu.
     */
    @Bind(R.id.layout_menu)
    ViewGroup layoutMenu;

    @Bind(R.id.text_kickoff)
    TextView textKickOff;
    @Bind(R.id.progress_bar_kickoff)
    ProgressBar progressKickOff;


    /**
     * Shown instead of the camera UI when the maintenance preference is set; onCreateView then
     * returns before any camera setup.
     */
    @Bind(R.id.layout_maintenance)
    ViewGroup layoutMaintenance;
    @Bind(R.id.layout_maintenance_middle_ad_addaptr)
    ViewGroup layoutMaintenanceMiddelAdAddaptr;
    @Bind(R.id.layout_maintenance_middle_ad_admob)
    AdView layoutMaintenanceMiddelAdAdmob;
    @Bind(R.id.layout_maintenance_ads)
    ViewGroup layoutMaintenanceAds;
    @Bind(R.id.recycler_recent)
    RecyclerView recyclerRecent;

    /**
     * Inflated root; onQueryChanged checks it for null so the camera is rebound only once the view
     * has been created.
     */
    private View rootView17;

    /**
     * Presenter attached in onCreateView and detached in onDestroyView; receives named events
     * through showError, runs the scan in startScan and is also returned as this screen's tracker.
     */
    private PackScannerPresenter analytics = new PackScannerPresenter();
    /**
     * Created in onCreate, before the view exists, and handed to recyclerRecent in
     * setupRecentList.
     */
    private ItemListAdapter recentAdapter;

    /**
     * Last angle from the OrientationEventListener: 0 to 359 degrees, or -1 when the device lies
     * flat; 225 to 315 inclusive counts as landscape throughout this class, so 270 is horizontal
     * while 200 or -1 is vertical.
     */
    private int orientationDegrees = 0;
    private OrientationEventListener orientationListener;
    /**
     * Set and cleared by applyOrientation: true while in landscape with the prompt recognized in
     * the latest frame.
     */
    private boolean horizontalAligned = false;
    /**
     * Becomes true only at the end of a successful bindCamera and is never reset here;
     * onTakePicture, detachAnalyzer, rebindCamera and stopCamera do nothing until then.
     */
    private boolean cameraReady = false;

    /**
     * Read from preferences in onCreate; when true, onCreateView calls the matching close handler
     * to hide that hint immediately.
     */
    private boolean verticalHintClosed;
    private boolean horizontalHintClosed;
    /**
     * Content Uri of the latest captured or picked photo; it survives retakes until replaced and
     * is what onScan, getPhotoUri and the error screen read.
     */
    private Uri photoUri;

    /**
     * camera, imageCapture, imageAnalysis and preview are built once in bindCamera and reused by
     * rebindCamera, which binds the same instances again after stopCamera has unbound them.
     */
    private Camera camera;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalysis;
    /**
     * Created in bindCamera; rebindCamera only reinstalls the touch listener when this is
     * non-null, that is, after a successful first bind.
     */
    private ScaleGestureDetector scaleDetector;
    private Preview preview;

    /**
     * Registered as a field initializer because the activity-result API needs registration before
     * the fragment is created; the picker returns null when the user backs out, and that case does
     * nothing.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultCallback<Uri>() {

                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null) {
                        // The Uri is granted and stored before showCapturedPhoto uses it, matching
                        // the order used after a camera capture.
                        grantPhotoPermission(uri);
                        photoUri = uri;
                        showCapturedPhoto(uri);
                        analytics.showError("Scanner_photo_from_gallery");
                    }

                }
            });

    /**
     * Outcome of recognizing one frame: onAccepted when isQuickSellPrompt matches the text,
     * onRejected on no match or on recognition failure. Both paths in recognizeFrame close the
     * frame, so the next one can be delivered.
     */
    private interface ScanCallback {
        void onRejected();
        
        void onAccepted(Text text);
    }

    /**
     * Latin-script recognizer shared by every frame and closed in onDestroy; frames must not reach
     * it after that.
     */
    TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

    /**
     * Set at the shutter press and subtracted in onImageSaved to log how many milliseconds saving
     * took.
     */
    long shutterTimeMillis;

    /**
     * Receives the save result on the executor passed to takePicture and re-posts the work to
     * handler. handler is created in saveImageInBackground on the thread that pressed the shutter,
     * so the view updates below run on that thread.
     */
    private class CaptureCallback implements ImageCapture.OnImageSavedCallback {

        final Handler handler;

        CaptureCallback(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
            // Logs elapsed milliseconds since the shutter press, e.g. a press at 1000 and a save
            // at 1850 logs 850.
            Logger.log("scanner shutter -> onImageSaved " + (System.currentTimeMillis() - shutterTimeMillis));
            handler.post(() -> handleSavedImage(output));
        }

        @Override
        public void onError(@NonNull ImageCaptureException exception) {
            // After a failure the camera is unbound by stopCamera, so the user has to retake,
            // which rebinds it.
            handler.post(CaptureCallback.this::handleCaptureError);
        }

        private void handleCaptureError() {
            reportCaptureError();
            stopCamera();
        }

        /**
         * The Uri is granted and stored before the preview reads it; stopCamera then unbinds every
         * use case until onRetake or resumeScanner rebinds them.
         */
        private void handleSavedImage(ImageCapture.OutputFileResults output) {
            Uri uri = output.getSavedUri();
            grantPhotoPermission(uri);
            photoUri = uri;
            showCapturedPhoto(uri);
            stopCamera();
        }
    }

    /**
     * Set on the executor chosen in bindCamera; each frame goes straight to recognizeFrame.
     */
    private class FrameAnalyzer implements ImageAnalysis.Analyzer {

        @Override
        public void analyze(@NonNull ImageProxy image) {
            // CameraX delivers no further frame to this analyzer until the current ImageProxy is
            // closed, so recognizeFrame must close it on every path.
            recognizeFrame(image);
        }
    }

    /**
     * Returns true for every event so the detector receives whole pinch gestures; this also
     * consumes every touch on the preview.
     */
    private class ScaleTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
    }

    private class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(@NonNull ScaleGestureDetector detector) {
            if (camera == null) {
                return false;
            }
            try {
                float currentZoomRatio = camera.getCameraInfo().getZoomState().getValue().getZoomRatio();
                float delta = detector.getScaleFactor();
                camera.getCameraControl().setZoomRatio(currentZoomRatio * delta);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Builds the recent-pack adapter, whose taps open a pack's URL under tab identifier 702
     * without a web view, and reads the hint-closed flags before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recentAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof ScannerPack) {
                    FbApplication.getInstance().getDataStore().openUrl(((ScannerPack) item).getUrl(), 702, false);
                }
            }
        });
        verticalHintClosed = PreferencesManager.isKeyScannerHideVertical();
        horizontalHintClosed = PreferencesManager.isKeyScannerHideHorizontal();
    }

    /**
     * Inflates and binds the layout, sets up the recent list and attaches the presenter. It then
     * either shows maintenance mode and stops, or runs the full camera setup and logs the open
     * events.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView17 = inflater.inflate(R.layout.screen_scanner, container, false);
        ButterKnife.bind(this, rootView17);
        setupRecentList();
        analytics.attach(this);
        // Maintenance mode skips the orientation listener, camera binding and open events
        // entirely; only its layout and ads are set up.
        if (PreferencesManager.isKeyScannerMaintenance()) {
            layoutMaintenance.setVisibility(View.VISIBLE);
            refreshMaintenanceAds();
            return rootView17;
        }
        imageFrame.setImageBitmap(FbApplication.getDataController().getBitmap("scanner_frame"));
        // The close handlers also write their preference again and hide the hint views; calling
        // them reuses that code.
        if (verticalHintClosed) {
            onCloseVertical();
        }
        if (horizontalHintClosed) {
            onCloseHorizontal();
        }
        startOrientationListener();
        initCamera();
        // Runs before the first camera frame can arrive, so the drawer starts in the recent or
        // info state.
        updateMainState();
        // Posted so initAfterLayout runs after the root view has been attached and laid out.
        rootView17.post(this::initAfterLayout);
        hideAdsIfNeeded();
        analytics.showError("Scanner_open_camera");
        // A logged-out user gets a delayed login prompt; capture and gallery stay blocked until
        // login.
        if (!isLoggedIn()) {
            analytics.showError("Scanner_login_popup");
            analytics.showLoginErrorDelayed();
        } else {
            analytics.showError("Scanner_open_camera_for_logged_user");
        }
        return rootView17;
    }

    /**
     * Releases the camera and orientation sensor, hides ads, asks the activity to refresh its
     * bottom bar and detaches the presenter once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCamera();
        stopOrientationListener();
        hideAds();
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().updateBottomBarState();
        }
        analytics.detach();
    }

    /**
     * The recognizer belongs to the fragment rather than its view, so it is closed here and not in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        recognizer.close();
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public BaseScreen getTracker() {
        return analytics;
    }

    /**
     * The query carries the class name of the screen now shown: a value equal to
     * ScannerFragment.class.getName() resumes the camera, sensor and drawer state and hides the
     * bottom bar, while any other value pauses camera and sensor. Maintenance mode ignores it.
     */
    @Override
    public void onQueryChanged(String query) {
        if (PreferencesManager.isKeyScannerMaintenance()) {
            return;
        }
        if (!ViewUtils3.areEqual(query, ScannerFragment.class.getName())) {
            stopCamera();
            stopOrientationListener();
        } else {
            // Skips the rebind before onCreateView has run, when there is no view to bind against.
            if (rootView17 != null) {
                rebindCamera();
                startOrientationListener();
                updateMainState();
            }
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().hideBottomBar();
            }
        }
    }

    @OnClick(R.id.image_close)
    void onClose() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    /**
     * Stores the hidden flag so onCreate reads it on later visits, then hides the horizontal hint
     * and its pointer triangle.
     */
    @OnClick(R.id.image_close_horizontal)
    void onCloseHorizontal() {
        PreferencesManager.setKeyScannerHideHorizontalHint(true);
        layoutOrientationHorizontalContent.setVisibility(View.GONE);
        imageHintTriangleHorizontal.setVisibility(View.GONE);
    }

    /**
     * Vertical counterpart of onCloseHorizontal, with its own preference key.
     */
    @OnClick(R.id.image_close_vertical)
    void onCloseVertical() {
        PreferencesManager.setKeyScannerHideVerticalHint(true);
        layoutOrientationVerticalContent.setVisibility(View.GONE);
        imageHintTriangleVertical.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_menu_tutorial)
    public void onMenuTutorial() {
        layoutMenu.setVisibility(View.GONE);
        openTutorial();
    }

    /**
     * Logs the feedback event, closes the menu and tries to open an email composer with the issue
     * subject; when sendEmail reports failure the presenter shows a contact-support error.
     */
    @OnClick(R.id.text_menu_issue)
    public void onIssue() {

        if (GlobalActivity.getInstance() != null) {
            analytics.showError("Scanner_send_feedback");
            layoutMenu.setVisibility(View.GONE);
            String subject = FbApplication.getDataController().getString(R.string.scanner_issue_title);
            if (!ViewUtils3.sendEmail(GlobalActivity.getInstance(), subject, "", "support@app.example")) {
                analytics.showContactSupportError();
            }
        }
    }

    /**
     * Same flow as onIssue but with the feedback subject string.
     */
    @OnClick(R.id.text_menu_feedback)
    public void onFeedback() {

        if (GlobalActivity.getInstance() != null) {
            analytics.showError("Scanner_send_feedback");
            layoutMenu.setVisibility(View.GONE);
            String subject = FbApplication.getDataController().getString(R.string.scanner_feedback_title);
            if (!ViewUtils3.sendEmail(GlobalActivity.getInstance(), subject, "", "support@app.example")) {
                analytics.showContactSupportError();
            }
        }
    }

    @OnClick(R.id.text_give_it_a_shot)
    void onGiveItAShot() {
        layoutFirstRun.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_popup_play)
    void onYouTubePlay() {
        openTutorial();
    }

    /**
     * Opens a link that ViewUtils3 builds from a token stored in preferences; every see-how and
     * play handler lands here.
     */
    private void openTutorial() {
        ViewUtils3.openLink(GlobalActivity.getInstance(), ViewUtils3.buildLink(PreferencesManager.getLiteralToken()));
    }

    @OnClick(R.id.layout_see_how)
    void onSeeHow() {
        openTutorial();
    }

    @OnClick(R.id.layout_error_see_how)
    void onErrorSeeHow() {
        openTutorial();
    }

    /**
     * Logs that try-again was pressed on the error screen, then follows the normal retake path.
     */
    @OnClick(R.id.text_error_try_again)
    void onErrorTryAgain() {
        analytics.showError("Scanner_scan_is_wrong_pressed_try_again");
        onRetake();
    }

    @OnClick(R.id.layout_info_see_how)
    void onInfoSeeHow() {
        openTutorial();
    }

    /**
     * Logged-in users get the system picker limited to images; others get the login dialog.
     */
    @OnClick(R.id.image_gallery)
    void onGallery() {
        if (isLoggedIn()) {
            galleryLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } else {
            analytics.showLoginDialog();
        }
    }

    /**
     * Checks camera readiness before login, so taps before the first successful bind do nothing,
     * not even the login dialog.
     */
    @OnClick(R.id.image_take_picture)
    void onTakePicture() {
        if (!cameraReady) {
            return;
        }
        if (isLoggedIn()) {
            takePicture2();
        } else {
            analytics.showLoginDialog();
        }
    }

    /**
     * Opening the menu hides the vertical hint; closing it restores that hint only outside the 225
     * to 315 landscape band, so at 270 degrees it stays hidden.
     */
    @OnClick(R.id.image_menu)
    void onMenu() {
        if (layoutMenu.getVisibility() == View.GONE) {
            layoutOrientationVertical.setVisibility(View.GONE);
            layoutMenu.setVisibility(View.VISIBLE);
        } else {
            layoutMenu.setVisibility(View.GONE);
            if (!(orientationDegrees >= 225 && orientationDegrees <= 315)) {
                layoutOrientationVertical.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the tab with identifier 702, the same identifier used when opening scan results.
     */
    @OnClick(R.id.text_recent_packs)
    void onRecentPacks() {
        FbApplication.getInstance().getDataStore().openTab(702);
    }

    /**
     * Opens the tab with identifier 964.
     */
    @OnClick(R.id.text_saved_packs)
    void onSavedPacks() {
        FbApplication.getInstance().getDataStore().openTab(964);
    }

    @OnClick(R.id.layout_toolbar_maintenance)
    public void onMaintenanceBack() {
        GlobalActivity.getInstance().navigateUp();
    }

    /**
     * Logs the event, puts the drawer back into its recent or info state, collapses it so
     * applyOrientation updates the guides again, and rebinds the camera.
     */
    @OnClick(R.id.text_retake)
    void onRetake() {
        analytics.showError("Scanner_pressed_try_again");
        updateMainState();
        BottomSheetBehavior.from(layoutBottomDrawer).setState(BottomSheetBehavior.STATE_COLLAPSED);
        rebindCamera();
    }

    /**
     * Stops the camera so no frames are analysed during the scan, shows the kickoff state and
     * starts the scan on the stored photo.
     */
    @OnClick(R.id.text_scan)
    void onScan() {
        analytics.showError("Scanner_approved_scan");
        stopCamera();
        setScreenState(STATE_KICKOFF);
        analytics.startScan(photoUri);
    }

    /**
     * The analyzer is unbound first so no frame updates the guides during capture; saving starts
     * next, while vibration, animation and the orientation event run at once without waiting for
     * the save.
     */
    private void takePicture2() {
        Logger.log("scanner shutter -> takePicture()");
        shutterTimeMillis = System.currentTimeMillis();
        detachAnalyzer();
        saveImageInBackground();
        vibrate();
        playShutterAnimation();
        if (orientationDegrees >= 225 && orientationDegrees <= 315) {
            analytics.showError("Scanner_took_photo_horizontally");
        } else {
            analytics.showError("Scanner_took_photo_vertically");
        }
    }

    /**
     * The Handler is created here on the calling thread; the worker thread only builds the output
     * options and starts the capture, whose result comes back through CaptureCallback.
     */
    private void saveImageInBackground() {
        Handler handler = new Handler();
        new Thread(() -> saveImageToMediaStore(handler)).start();
    }

    private void saveImageToMediaStore(Handler handler) {
        // The name is scan_ followed by the local date and time to the second, so two captures
        // within one second get the same display name.
        String name = String.format(Locale.ENGLISH, "scan_%s", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        // RELATIVE_PATH exists only on API 29 and above; older versions store the image in the
        // collection's default location.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Scanner");
        }

        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(
                FbApplication.getInstance().getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
        ).build();

        Logger.log("scanner shutter -> imageCapture.takePicture");
        // takePicture returns immediately; the result arrives through CaptureCallback on the
        // executor given here.
        imageCapture.takePicture(outputOptions, ColorHelper.getMainExecutor(GlobalActivity.getInstance()), new CaptureCallback(handler));
    }

    /**
     * Runs once the provider future completes: builds the three use cases, binds them to this
     * fragment's lifecycle, resets zoom to 1.0 and installs pinch zoom before marking the camera
     * ready. Any exception, including a failed future or a binding error, is logged and reported
     * through showGenericError and leaves cameraReady as it was.
     */
    private void bindCamera(ListenableFuture cameraProviderFuture) {
        try {
            preview = new Preview.Builder()
                    .setTargetAspectRatio(1)
                    .build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            // The target resolution is a request; CameraX chooses the closest supported size.
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(1)
                    .setFlashMode(1)
                    .setTargetResolution(new Size(1920, 1080))
                    .setTargetRotation(2)
                    .build();

            imageAnalysis =
                    new ImageAnalysis.Builder()
                            .setOutputImageFormat(1)
                            .setImageQueueDepth(1)
                            .setBackpressureStrategy(0)
                            .build();

            // Analysis results come back on the same executor used for the provider listener, so
            // recognizeFrame can touch views directly.
            imageAnalysis.setAnalyzer(ColorHelper.getMainExecutor(GlobalActivity.getInstance()), new FrameAnalyzer());

            // Binding to the fragment's lifecycle also lets CameraX stop the camera when that
            // lifecycle ends, in addition to the explicit unbind calls.
            camera = ((ProcessCameraProvider) cameraProviderFuture.get()).bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture, imageAnalysis);
            camera.getCameraControl().setZoomRatio(1.0f);
            scaleDetector = new ScaleGestureDetector(previewView.getContext(), new PinchZoomListener());
            previewView.setOnTouchListener(new ScaleTouchListener());
            cameraReady = true;
        } catch (Exception e) {
            Logger.log("scanner shutter -> " + e.getMessage());
            analytics.showGenericError();
        }
    }

    /**
     * Picks the vertical or horizontal check layout from the photo's EXIF orientation, shows the
     * photo and opens the drawer after 300 ms. Undefined orientation is grouped with the 90 and
     * 270 rotations, so such a photo is treated as vertical.
     */
    private void showCapturedPhoto(Uri uri) {
        int orientation = ViewUtils3.getExifOrientation(FbApplication.getInstance(), uri);
        analytics.showError("Scanner_opened_camera_drawer");
        // image is vertical
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 || orientation == ExifInterface.ORIENTATION_UNDEFINED) {
            ViewUtils3.resizeView(cardPreview, 62);
            setScreenState(STATE_CHECK_VERTICAL);
        } else {
            ViewUtils3.resizeView(cardPreview, 223);
            setScreenState(STATE_CHECK_HORIZONTAL);
        }
        // ImageView skips reloading when given the Uri it already shows, so clearing it first
        // forces the new image to load even when the Uri repeats.
        imagePreview.setImageURI(null);
        imagePreview.setImageDrawable(null);
        imagePreview.setImageURI(uri);
        imagePreview.postDelayed(this::expandDrawer, 300);
    }

    /**
     * Dragging, settling, half-expanded and expanded all count as open.
     */
    private boolean isDrawerOpen() {
        return BottomSheetBehavior.from(layoutBottomDrawer).getState() != BottomSheetBehavior.STATE_COLLAPSED;
    }

    /**
     * Only runs its work when an activity instance exists; it tells the presenter the view is
     * ready and hides the bottom bar.
     */
    private void initAfterLayout() {
        if (GlobalActivity.getInstance() != null) {
            analytics.onViewReady();
            GlobalActivity.getInstance().hideBottomBar();
        }
    }

    /**
     * Fetching the provider is asynchronous; bindCamera runs when the future completes, so
     * cameraReady stays false until then.
     */
    private void initCamera() {
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(GlobalActivity.getInstance());
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ColorHelper.getMainExecutor(GlobalActivity.getInstance()));
    }

    private void setupRecentList() {
        recyclerRecent.setAdapter(recentAdapter);
        recyclerRecent.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    /**
     * Unbinds only the analysis use case, so preview and capture keep running during the shot.
     * get() returns at once here because cameraReady implies the provider future already
     * completed; failures are ignored.
     */
    private void detachAnalyzer() {
        if (!cameraReady) {
            return;
        }
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(GlobalActivity.getInstance());
        try {
            ((ProcessCameraProvider) cameraProviderFuture.get()).unbind(imageAnalysis);
        } catch (ExecutionException | InterruptedException ignored) {
        }
    }

    /**
     * Reinstalls the pinch listener that stopCamera removed, then binds the same use case
     * instances again and resets zoom to 1.0; a binding failure is reported through
     * showGenericError.
     */
    private void rebindCamera() {
        if (!cameraReady) {
            return;
        }
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(GlobalActivity.getInstance());
        if (scaleDetector != null) {
            previewView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    scaleDetector.onTouchEvent(event);
                    return true;
                }
            });
        }
        try {
            camera = ((ProcessCameraProvider) cameraProviderFuture.get())
                    .bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture, imageAnalysis);
            camera.getCameraControl().setZoomRatio(1.0f);
        } catch (Exception e) {
            analytics.showGenericError();
        }
    }

    /**
     * Removes the pinch listener and unbinds every use case on the shared provider; failures are
     * ignored.
     */
    private void stopCamera() {
        if (!cameraReady) {
            return;
        }
        previewView.setOnTouchListener(null);
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(GlobalActivity.getInstance());
        try {
            ((ProcessCameraProvider) cameraProviderFuture.get()).unbindAll();
        } catch (ExecutionException | InterruptedException ignored) {
        }
    }

    /**
     * Premium users get a fully expanded drawer; others get a half-expanded state at 0.75 of the
     * parent height.
     */
    private void expandDrawer() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomDrawer);
        if (PremiumUtils.isPremium()) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setHalfExpandedRatio(0.75f);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    /**
     * Logged in means a user object exists and its token is non-null; the token's contents are not
     * checked.
     */
    private boolean isLoggedIn() {
        User u = FbApplication.getDataController().getUser();
        if (u != null && u.getToken() != null) {
            return true;
        }
        return false;
    }

    public void stopOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Creates the listener once and enables it on each call, so repeated starts do not stack
     * listeners; with no activity instance it does nothing.
     */
    public void startOrientationListener() {
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(GlobalActivity.getInstance(), SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    orientationDegrees = orientation;
                }
            };
        }
        orientationListener.enable();
    }

    /**
     * Drives the orientation guides from an angle and whether the current frame shows the prompt,
     * and does nothing while the drawer is open. In the 225 to 315 band the vertical hint hides
     * and the horizontal one shows, green with the guide line only when the prompt was found;
     * outside it, e.g. at 90, the vertical hint returns unless the menu is open.
     */
    private void applyOrientation(int orientation, boolean hasGoodQuickSellText) {
        if (isDrawerOpen()) {
            return;
        }
        if (orientation >= 225 && orientation <= 315) {
            layoutOrientationVertical.setVisibility(View.GONE);
            if (!hasGoodQuickSellText) {
                horizontalAligned = false;
                viewGuidLine.setVisibility(View.GONE);
                imageViewCapture.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_camera_corners));
                layoutOrientationHorizontal.setVisibility(View.VISIBLE);
                return;
            }
            viewGuidLine.setBackgroundColor(FbApplication.getDataController().getColor(R.color.camera_capture_guid_line_green));
            viewGuidLine.setVisibility(View.VISIBLE);
            imageViewCapture.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_camera_corners_green));
            layoutOrientationHorizontal.setVisibility(View.VISIBLE);
            if (!horizontalAligned) {
                horizontalAligned = true;
            }
        } else {
            horizontalAligned = false;
            if (layoutMenu.getVisibility() != View.VISIBLE) {
                layoutOrientationVertical.setVisibility(View.VISIBLE);
            }
            layoutOrientationHorizontal.setVisibility(View.GONE);
            viewGuidLine.setVisibility(View.GONE);
            imageViewCapture.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_camera_corners));
        }
    }

    /**
     * A frame without a backing media image is closed and skipped; otherwise the frame's rotation
     * is passed along so the recognizer reads the text upright.
     */
    private void recognizeFrame(ImageProxy image) {
        Image mediaImage = image.getImage();
        if (mediaImage == null) {
            image.close();
            return;
        }
        recognizeImage(InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees()), new ScanCallback() {
            @Override
            public void onRejected() {
                applyOrientation(orientationDegrees, false);
                image.close();
            }

            @Override
            public void onAccepted(Text visionText) {
                applyOrientation(orientationDegrees, isQuickSellPrompt(visionText.getText()));
                image.close();
            }
        });
    }

    /**
     * Runs recognition and routes the result to callback: onAccepted when the prompt matches,
     * onRejected on no match or failure; a null callback silently drops the result.
     */
    private void recognizeImage(InputImage inputImage, ScanCallback callback) {

        recognizer.process(inputImage)
                .addOnSuccessListener(
                        new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text visionText) {
                                if (isQuickSellPrompt(visionText.getText())) {
                                    if (callback != null) {
                                        callback.onAccepted(visionText);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onRejected();
                                    }
                                }
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                if (callback != null) {
                                    callback.onRejected();
                                }
                            }
                        });
    }

    /**
     * Lowercases the text and checks each language group as an AND of plain substring tests,
     * joined by OR; because && binds tighter than ||, each group is its own conjunction. Short
     * fragments such as nu or ll also match inside longer words. For example, text reading KEEP
     * ITEMS, QUICK SELL NOW and 150 coins satisfies the English group.
     */
    private boolean isQuickSellPrompt(String visionTextString) {

        String text = visionTextString;
        boolean hasGoodPrompt = false;

        // Recognized text must contain the words of the Quick Sell prompt in one of the supported languages
        if (
                // ENG
                text.toLowerCase().contains("keep")
                        && text.toLowerCase().contains("items")
                        && text.toLowerCase().contains("quick")
                        && text.toLowerCase().contains("sell")
                        && text.toLowerCase().contains("now")
                        && text.toLowerCase().contains("coins")

                        ||

                        // Danish
                        text.toLowerCase().contains("behold")
                                && text.toLowerCase().contains("kort")
                                && text.toLowerCase().contains("kviks")
                                && text.toLowerCase().contains("lg")
                                && text.toLowerCase().contains("nu")
                                && text.toLowerCase().contains("nter")

                        ||

                        // Dutch
                        text.toLowerCase().contains("behoud")
                                && text.toLowerCase().contains("items")
                                && text.toLowerCase().contains("verkoop")
                                && text.toLowerCase().contains("nu")
                                && text.toLowerCase().contains("snel")
                                && text.toLowerCase().contains("munten")

                        // FRANCAIS
                        || text.toLowerCase().contains("garder")
                        && text.toLowerCase().contains("ments")
                        && text.toLowerCase().contains("vente")
                        && text.toLowerCase().contains("rapide")
                        && text.toLowerCase().contains("cr")
                        && text.toLowerCase().contains("dits")

                        ||

                        // DEUTSCH
                        text.toLowerCase().contains("items")
                                && text.toLowerCase().contains("behalten")
                                && text.toLowerCase().contains("jetzt")
                                && text.toLowerCase().contains("schnellverkaufen")
                                && text.toLowerCase().contains("nzen")

                        ||

                        // Italian
                        text.toLowerCase().contains("conserva")
                                && text.toLowerCase().contains("oggetti")
                                && text.toLowerCase().contains("scarta")
                                && text.toLowerCase().contains("ora")
                                && text.toLowerCase().contains("crediti")

                        ||

                        // Norway
                        text.toLowerCase().contains("behold")
                                && text.toLowerCase().contains("kort")
                                && text.toLowerCase().contains("hurtigselg")
                                && text.toLowerCase().contains("mynter")

                        ||

                        // Portuguese
                        text.toLowerCase().contains("guardar")
                                && text.toLowerCase().contains("itens")
                                && text.toLowerCase().contains("venda")
                                && text.toLowerCase().contains("pida")
                                && text.toLowerCase().contains("agora")
                                && text.toLowerCase().contains("moedas")

                        ||

                        // Portuguese
                        text.toLowerCase().contains("manter")
                                && text.toLowerCase().contains("itens")
                                && text.toLowerCase().contains("venda")
                                && text.toLowerCase().contains("pida")
                                && text.toLowerCase().contains("agora")
                                && text.toLowerCase().contains("moedas")

                        ||

                        // SPANISH
                        text.toLowerCase().contains("mantener")
                                && text.toLowerCase().contains("items")
                                && text.toLowerCase().contains("realizar")
                                && text.toLowerCase().contains("una")
                                && text.toLowerCase().contains("venta")
                                && text.toLowerCase().contains("pida")
                                && text.toLowerCase().contains("ahora")
                                && text.toLowerCase().contains("monedas")

                        ||

                        text.toLowerCase().contains("mantener")
                                && text.toLowerCase().contains("art\u00edculos")
                                && text.toLowerCase().contains("venta")
                                && text.toLowerCase().contains("pida")
                                && text.toLowerCase().contains("monedas")

                        ||

                        // SWE
                        text.toLowerCase().contains("beh")
                                && text.toLowerCase().contains("ll")
                                && text.toLowerCase().contains("kort")
                                && text.toLowerCase().contains("snabbs")
                                && text.toLowerCase().contains("lj")
                                && text.toLowerCase().contains("nu")
                                && text.toLowerCase().contains("mynt")

        ) {
            hasGoodPrompt = true;
        }
        return hasGoodPrompt;
    }

    /**
     * Grants read access on uri to this app's own package through the activity; does nothing
     * without an activity instance.
     */
    private void grantPhotoPermission(Uri uri) {
        if (GlobalActivity.getInstance() == null) {
            return;
        }

        GlobalActivity.getInstance().grantUriPermission(GlobalActivity.getInstance().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Bounces the shutter button, then fades the dark overlay in; when the fade-in ends the
     * shutter sound plays and the overlay fades out, and it is hidden when the fade-out ends.
     */
    private void playShutterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.bounce);
        imageTakePicture.startAnimation(animation);
        Animation fadeIn = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.scanner_shutter_fade_in);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playShutterSound();
                Animation fadeOut = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.scanner_shutter_fade_out);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewDarkFullScreen.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                viewDarkFullScreen.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewDarkFullScreen.setVisibility(View.VISIBLE);
        viewDarkFullScreen.startAnimation(fadeIn);

    }

    /**
     * MediaPlayer.create returns null when the sound file cannot be opened, in which case nothing
     * plays; otherwise the player releases itself on completion.
     */
    private void playShutterSound() {
        AudioManager audio = (AudioManager) GlobalActivity.getInstance().getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_SYSTEM);
        MediaPlayer mediaPlayer = MediaPlayer.create(GlobalActivity.getInstance().getApplicationContext(), Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    /**
     * API 31 and above reach the default vibrator through VibratorManager, older versions use the
     * legacy service; below API 26 nothing vibrates.
     */
    private void vibrate() {
        if (GlobalActivity.getInstance() == null) {
            return;
        }

        Vibrator v;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) GlobalActivity.getInstance().getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            v = vibratorManager.getDefaultVibrator();
        } else {
            v = (Vibrator) GlobalActivity.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        }

        // Vibrate for 300 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        }

    }

    /**
     * Each state sets the drawer title's text, colour and size and shows exactly one content
     * section, hiding the others; the error state uses the negative colour at 18 sp. imageFrame is
     * changed only by the two check states, and unknown values are ignored.
     */
    private void setScreenState(int state) {
        switch (state) {
            case STATE_KICKOFF:
                textTitle.setText(FbApplication.getDataController().getString(R.string.scanner_scanner_kickoff_countdown));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                layoutInfo.setVisibility(View.GONE);
                layoutPreview.setVisibility(View.VISIBLE);
                layoutCheck.setVisibility(View.GONE);
                textKickOff.setVisibility(View.VISIBLE);
                progressKickOff.setVisibility(View.VISIBLE);
                layoutRecent.setVisibility(View.GONE);
                layoutScannerErrorHeader.setVisibility(View.GONE);
                layoutScannerErrorButtons.setVisibility(View.GONE);
                break;
            case STATE_CHECK_VERTICAL:
                textTitle.setText(FbApplication.getDataController().getString(R.string.scanner_drawer_checklist_title));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textCheckDetails.setText(FbApplication.getDataController().getString(R.string.scanner_drawer_checklist_vertical));
                textRetake.setText(FbApplication.getDataController().getString(R.string.scanner_change));
                layoutInfo.setVisibility(View.GONE);
                layoutPreview.setVisibility(View.VISIBLE);
                imageFrame.setVisibility(View.GONE);
                layoutCheck.setVisibility(View.VISIBLE);
                textKickOff.setVisibility(View.GONE);
                progressKickOff.setVisibility(View.GONE);
                layoutRecent.setVisibility(View.GONE);
                layoutScannerErrorHeader.setVisibility(View.GONE);
                layoutScannerErrorButtons.setVisibility(View.GONE);
                break;
            case STATE_CHECK_HORIZONTAL:
                textTitle.setText(FbApplication.getDataController().getString(R.string.scanner_drawer_checklist_title));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textCheckDetails.setText(FbApplication.getDataController().getString(R.string.scanner_drawer_checklist_horizontal));
                textRetake.setText(FbApplication.getDataController().getString(R.string.scanner_drawer_retake));
                layoutInfo.setVisibility(View.GONE);
                layoutPreview.setVisibility(View.VISIBLE);
                imageFrame.setVisibility(View.VISIBLE);
                layoutCheck.setVisibility(View.VISIBLE);
                textKickOff.setVisibility(View.GONE);
                progressKickOff.setVisibility(View.GONE);
                layoutRecent.setVisibility(View.GONE);
                layoutScannerErrorHeader.setVisibility(View.GONE);
                layoutScannerErrorButtons.setVisibility(View.GONE);
                break;
            case STATE_BLINK:
                textTitle.setText(FbApplication.getDataController().getString(R.string.scanner_drawer_title));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                layoutInfo.setVisibility(View.VISIBLE);
                layoutPreview.setVisibility(View.GONE);
                layoutCheck.setVisibility(View.GONE);
                textKickOff.setVisibility(View.GONE);
                progressKickOff.setVisibility(View.GONE);
                layoutRecent.setVisibility(View.GONE);
                layoutScannerErrorHeader.setVisibility(View.GONE);
                layoutScannerErrorButtons.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                textTitle.setText(FbApplication.getDataController().getString(R.string.scanner_error_header));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.negative));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                layoutInfo.setVisibility(View.GONE);
                layoutPreview.setVisibility(View.GONE);
                layoutCheck.setVisibility(View.GONE);
                textKickOff.setVisibility(View.GONE);
                progressKickOff.setVisibility(View.GONE);
                layoutRecent.setVisibility(View.GONE);
                layoutScannerErrorHeader.setVisibility(View.VISIBLE);
                layoutScannerErrorButtons.setVisibility(View.VISIBLE);
                // Fills the error images after the error sections are visible.
                showScanError();
                break;
            case STATE_RECENT:
                textTitle.setText(FbApplication.getDataController().getString(R.string.scanner_latest_scanned_pack));
                textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                layoutInfo.setVisibility(View.GONE);
                layoutPreview.setVisibility(View.GONE);
                layoutCheck.setVisibility(View.GONE);
                textKickOff.setVisibility(View.GONE);
                progressKickOff.setVisibility(View.GONE);
                layoutRecent.setVisibility(View.VISIBLE);
                layoutScannerErrorHeader.setVisibility(View.GONE);
                layoutScannerErrorButtons.setVisibility(View.GONE);
                // Reloads the list from preferences each time this state is shown.
                refreshRecentList();
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Has a side effect: any pending last scan response is first moved into the recent list, so a
     * fresh result also counts as a recent pack.
     */
    private boolean hasRecentPacks() {
        markRecentPackViewed();
        List<ScannerPack> recent = PreferencesManager.getRecentScannerPacks();
        return recent != null && !recent.isEmpty();
    }

    /**
     * Stamps the last response as opened and updated now, marks it read, adds it to the recent
     * list and clears the stored response, so each response is moved only once.
     */
    private void markRecentPackViewed() {
        ScannerPack p = PreferencesManager.getLastScannerResponse();
        if (p != null) {
            p.setOpenedAt(new Date());
            p.setUpdatedAt(new Date());
            p.markRead();
            PreferencesManager.addRecentScannerPack(p);
            PreferencesManager.setKeyScannerLastResponse(null);
        }
    }

    /**
     * Recent packs take priority; with none, the info state is shown.
     */
    private void updateMainState() {
        if (hasRecentPacks()) {
            setScreenState(STATE_RECENT);
            return;
        }
        setScreenState(STATE_BLINK);
    }

    /**
     * Shows the maintenance ad container with both inner slots hidden.
     */
    private void showMaintenanceAds() {
        layoutMaintenanceAds.setVisibility(View.VISIBLE);
        layoutMaintenanceMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMaintenanceMiddelAdAdmob.setVisibility(View.GONE);
    }

    /**
     * Hides the maintenance container and both inner slots and removes any views in the first
     * slot.
     */
    private void hideMaintenanceAds() {
        if (layoutMaintenanceAds == null) {
            return;
        }
        // normal or hidden banner area
        if (PremiumUtils.isPremium()) {
            layoutMaintenanceAds.setVisibility(View.GONE);
        } else {
            layoutMaintenanceAds.setVisibility(View.GONE);
        }

        // hide both ad blocks inside of it
        if (layoutMaintenanceMiddelAdAddaptr != null) {
            layoutMaintenanceMiddelAdAddaptr.removeAllViews();
        }
        layoutMaintenanceMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMaintenanceMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void refreshRecentList() {
        recentAdapter.setItems(toRecentItems(PreferencesManager.getRecentScannerPacks()));
    }

    /**
     * Flags the first pack and gives it the scan_previous.jpg image, clears both on the rest, then
     * wraps at most 4 packs; with 6 packs all 6 are updated but only the first 4 become items.
     */
    private List<Countable> toRecentItems(List<ScannerPack> packs) {
        List<Countable> result = new ArrayList<>();
        if (packs != null) {
            for (int i = 0; i < packs.size(); i++) {
                if (i == 0) {
                    packs.get(i).setFirst(true);
                    packs.get(i).setImageFile("scan_previous.jpg");
                } else {
                    packs.get(i).setFirst(false);
                    packs.get(i).setImageFile(null);
                }
            }
            for (ScannerPack pack : packs) {
                result.add(new RecentPackItem(pack));
                if (result.size() == 4) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Premium users always have ads hidden; others only while the activity's current fragment is
     * this screen.
     */
    public void hideAdsIfNeeded() {
        if (PremiumUtils.isPremium()) {
            hideAds();
        } else {
            if (GlobalActivity.getInstance() != null) {
                if (GlobalActivity.getInstance().getCurrentFragment() instanceof ScannerFragment) {
                    hideAds();
                }
            }
        }
    }

    /**
     * Premium users get GONE, which frees the banner space; others get INVISIBLE, which keeps it.
     * The inner slots and spacer are hidden either way.
     */
    private void hideAds() {
        if (layoutAds == null) {
            return;
        }

        // normal or hidden banner area
        if (PremiumUtils.isPremium()) {
            layoutAds.setVisibility(View.GONE);
        } else {
            layoutAds.setVisibility(View.INVISIBLE);
        }

        // hide both ad blocks inside of it
        if (layoutMiddelAdAddaptr != null) {
            layoutMiddelAdAddaptr.removeAllViews();
        }
        viewAdSpace.setVisibility(View.GONE);
        layoutMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    public void refreshMaintenanceAds() {
        if (!PremiumUtils.isPremium()) {
            showMaintenanceAds();
        } else {
            hideMaintenanceAds();
        }
    }

    @Override
    public void refreshAds() {
        if (PreferencesManager.isKeyScannerMaintenance()) {
            refreshMaintenanceAds();
            return;
        }
        hideAdsIfNeeded();
    }

    /**
     * Maintenance mode has no camera to resume; otherwise logged-out users get the delayed login
     * prompt and the camera is rebound.
     */
    @Override
    public void resumeScanner() {
        if (PreferencesManager.isKeyScannerMaintenance()) {
            return;
        }
        if (!isLoggedIn()) {
            analytics.showLoginErrorDelayed();
        }
        rebindCamera();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onScanFailed() {
        setScreenState(STATE_ERROR);
    }

    /**
     * Shows the user's photo on the left and the example image on the right, loading the example
     * only the first time.
     */
    private void showScanError() {
        analytics.showError("Scanner_scan_is_wrong");
        imageErrorLeft.setImageURI(photoUri);
        if (imageErrorRight.getDrawable() == null)
            imageErrorRight.setImageBitmap(FbApplication.getDataController().getBitmap("scanner_example"));
    }

    @Override
    public Uri getPhotoUri() {
        return photoUri;
    }

    @Override
    public void onScanResult(String url, boolean useWebView) {
        openResultUrl(url, useWebView);
    }

    /**
     * Hides the progress bar, resets and collapses the drawer so the next visit starts in the
     * recent or info state, and opens the result URL under tab identifier 702.
     */
    private void openResultUrl(String url, boolean useWebView) {
        progressPrevious.setVisibility(View.GONE);
        updateMainState();
        BottomSheetBehavior.from(layoutBottomDrawer).setState(BottomSheetBehavior.STATE_COLLAPSED);
        FbApplication.getInstance().getDataStore().openUrl(url, 702, useWebView);
    }

    private void reportCaptureError() {
        analytics.showGenericError();
    }

    @Override
    public void releaseCamera() {
        stopCamera();
    }

    /**
     * Arbitrary distinct values used only as setScreenState switch labels; any new state needs its
     * own unique value.
     */
    private static final int STATE_KICKOFF = 100;
    private static final int STATE_ERROR = 431;
    private static final int STATE_BLINK = 556;
    private static final int STATE_CHECK_HORIZONTAL = 614;
    private static final int STATE_RECENT = 746;
    private static final int STATE_CHECK_VERTICAL = 839;
}
