/*
 * Connects ScannerFragment's view fields and click handlers to an inflated layout, and clears
 * those fields again. bind looks up each view by resource id in source through the Finder, narrows
 * it to the field's type and stores it on the target. For each clickable view it attaches a
 * DebouncingOnClickListener that forwards the click to one fragment method. A view that has both a
 * field and a handler is looked up once into the shared local and used for both. unbind nulls
 * every field bind assigned, and bind must have run before the fragment reads any of them.
 */
package com.renvevan.mvp.scanner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ScannerFragment$$ViewBinder<T extends com.renvevan.mvp.scanner.ScannerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView narrows the found View to the declared type of layoutMain; the id and description
    // are passed again so a type mismatch can be reported against the right field.
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.previewView = finder.castView((View) finder.findRequiredView(source, R.id.preview, "field 'previewView'"), R.id.preview, "field 'previewView'");
    target.layoutOrientationVertical = finder.castView((View) finder.findRequiredView(source, R.id.layout_orientation_vertical, "field 'layoutOrientationVertical'"), R.id.layout_orientation_vertical, "field 'layoutOrientationVertical'");
    target.layoutOrientationHorizontal = finder.castView((View) finder.findRequiredView(source, R.id.layout_orientation_horizontal, "field 'layoutOrientationHorizontal'"), R.id.layout_orientation_horizontal, "field 'layoutOrientationHorizontal'");
    // viewGuidLine is declared as a plain View, so the found view is assigned without a castView
    // step.
    target.viewGuidLine = (View) finder.findRequiredView(source, R.id.view_guidline, "field 'viewGuidLine'");
    target.imageViewCapture = finder.castView((View) finder.findRequiredView(source, R.id.image_capture, "field 'imageViewCapture'"), R.id.image_capture, "field 'imageViewCapture'");
    target.imagePreview = finder.castView((View) finder.findRequiredView(source, R.id.image_preview, "field 'imagePreview'"), R.id.image_preview, "field 'imagePreview'");
    target.imageFrame = finder.castView((View) finder.findRequiredView(source, R.id.image_frame, "field 'imageFrame'"), R.id.image_frame, "field 'imageFrame'");
    target.layoutBottomDrawer = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_drawer, "field 'layoutBottomDrawer'"), R.id.layout_bottom_drawer, "field 'layoutBottomDrawer'");
    target.layoutInfo = finder.castView((View) finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'"), R.id.layout_info, "field 'layoutInfo'");
    target.layoutCheck = finder.castView((View) finder.findRequiredView(source, R.id.layout_check, "field 'layoutCheck'"), R.id.layout_check, "field 'layoutCheck'");
    target.cardPreview = finder.castView((View) finder.findRequiredView(source, R.id.card_preview, "field 'cardPreview'"), R.id.card_preview, "field 'cardPreview'");
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.layoutRecent = finder.castView((View) finder.findRequiredView(source, R.id.layout_scanner_recent, "field 'layoutRecent'"), R.id.layout_scanner_recent, "field 'layoutRecent'");
    target.progressPrevious = finder.castView((View) finder.findRequiredView(source, R.id.progress_previous, "field 'progressPrevious'"), R.id.progress_previous, "field 'progressPrevious'");
    target.layoutMiddelAdAddaptr = finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'"), R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAdmob = finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'"), R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutAds = finder.castView((View) finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'"), R.id.layout_ads, "field 'layoutAds'");
    // Also a plain View field, so no cast is needed.
    target.viewAdSpace = (View) finder.findRequiredView(source, R.id.view_ad_space, "field 'viewAdSpace'");
    target.layoutFirstRun = finder.castView((View) finder.findRequiredView(source, R.id.layout_first_run, "field 'layoutFirstRun'"), R.id.layout_first_run, "field 'layoutFirstRun'");
    target.imagePopupHeader = finder.castView((View) finder.findRequiredView(source, R.id.image_popup_header, "field 'imagePopupHeader'"), R.id.image_popup_header, "field 'imagePopupHeader'");
    target.textFirstRunTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_first_run_title, "field 'textFirstRunTitle'"), R.id.text_first_run_title, "field 'textFirstRunTitle'");
    target.layoutOrientationVerticalContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_orientation_vertical_content, "field 'layoutOrientationVerticalContent'"), R.id.layout_orientation_vertical_content, "field 'layoutOrientationVerticalContent'");
    target.imageHintTriangleVertical = finder.castView((View) finder.findRequiredView(source, R.id.image_hint_triangle_vertical, "field 'imageHintTriangleVertical'"), R.id.image_hint_triangle_vertical, "field 'imageHintTriangleVertical'");
    target.layoutOrientationHorizontalContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_orientation_horizontal_content, "field 'layoutOrientationHorizontalContent'"), R.id.layout_orientation_horizontal_content, "field 'layoutOrientationHorizontalContent'");
    target.imageHintTriangleHorizontal = finder.castView((View) finder.findRequiredView(source, R.id.image_hint_triangle_horizontal, "field 'imageHintTriangleHorizontal'"), R.id.image_hint_triangle_horizontal, "field 'imageHintTriangleHorizontal'");
    // Shared local for the views that need both a field and a click listener, and for the
    // handler-only views further down; each lookup overwrites it before the listener is attached.
    View view;
    // The description names both the field and the method because one lookup serves both, so a
    // missing id reports both in its message.
    view = (View) finder.findRequiredView(source, R.id.text_menu_feedback, "field 'textFeedback' and method 'onFeedback'");
    target.textFeedback = finder.castView(view, R.id.text_menu_feedback, "field 'textFeedback'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after an earlier debounced click, across all such listeners, so a fast double tap reaches
    // onFeedback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the anonymous listener; this compiles because the parameter is
        // never reassigned in bind.
        target.onFeedback();
      }
    });
    // Same pattern as the feedback view: one lookup fills textRetake and routes taps to onRetake,
    // which the fragment also calls from its error-screen try-again handler.
    view = (View) finder.findRequiredView(source, R.id.text_retake, "field 'textRetake' and method 'onRetake'");
    target.textRetake = finder.castView(view, R.id.text_retake, "field 'textRetake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetake();
      }
    });
    // Bound as a field only; the fragment sets its text when it switches between the vertical and
    // horizontal check states.
    target.textCheckDetails = finder.castView((View) finder.findRequiredView(source, R.id.text_check_details, "field 'textCheckDetails'"), R.id.text_check_details, "field 'textCheckDetails'");
    // Gallery taps go to onGallery, which opens the picker only for a logged-in user.
    view = (View) finder.findRequiredView(source, R.id.image_gallery, "field 'imageGallery' and method 'onGallery'");
    target.imageGallery = finder.castView(view, R.id.image_gallery, "field 'imageGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGallery();
      }
    });
    // Overlay used for the shutter flash; a plain View, so no cast.
    target.viewDarkFullScreen = (View) finder.findRequiredView(source, R.id.view_dark_full_screen, "field 'viewDarkFullScreen'");
    // No readiness check happens here; onTakePicture itself returns early until the fragment has
    // finished binding the camera.
    view = (View) finder.findRequiredView(source, R.id.image_take_picture, "field 'imageTakePicture' and method 'onTakePicture'");
    target.imageTakePicture = finder.castView(view, R.id.image_take_picture, "field 'imageTakePicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePicture();
      }
    });
    // The two error sections are shown together only in the fragment's error state.
    target.layoutScannerErrorHeader = finder.castView((View) finder.findRequiredView(source, R.id.layout_scanner_error_header, "field 'layoutScannerErrorHeader'"), R.id.layout_scanner_error_header, "field 'layoutScannerErrorHeader'");
    target.layoutScannerErrorButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_scanner_error_buttons, "field 'layoutScannerErrorButtons'"), R.id.layout_scanner_error_buttons, "field 'layoutScannerErrorButtons'");
    target.layoutPreview = finder.castView((View) finder.findRequiredView(source, R.id.layout_preview, "field 'layoutPreview'"), R.id.layout_preview, "field 'layoutPreview'");
    target.imageErrorLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_error_left, "field 'imageErrorLeft'"), R.id.image_error_left, "field 'imageErrorLeft'");
    target.imageErrorRight = finder.castView((View) finder.findRequiredView(source, R.id.image_error_right, "field 'imageErrorRight'"), R.id.image_error_right, "field 'imageErrorRight'");
    target.layoutMenu = finder.castView((View) finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'"), R.id.layout_menu, "field 'layoutMenu'");
    target.textKickOff = finder.castView((View) finder.findRequiredView(source, R.id.text_kickoff, "field 'textKickOff'"), R.id.text_kickoff, "field 'textKickOff'");
    target.progressKickOff = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_kickoff, "field 'progressKickOff'"), R.id.progress_bar_kickoff, "field 'progressKickOff'");
    target.layoutMaintenance = finder.castView((View) finder.findRequiredView(source, R.id.layout_maintenance, "field 'layoutMaintenance'"), R.id.layout_maintenance, "field 'layoutMaintenance'");
    target.layoutMaintenanceMiddelAdAddaptr = finder.castView((View) finder.findRequiredView(source, R.id.layout_maintenance_middle_ad_addaptr, "field 'layoutMaintenanceMiddelAdAddaptr'"), R.id.layout_maintenance_middle_ad_addaptr, "field 'layoutMaintenanceMiddelAdAddaptr'");
    target.layoutMaintenanceMiddelAdAdmob = finder.castView((View) finder.findRequiredView(source, R.id.layout_maintenance_middle_ad_admob, "field 'layoutMaintenanceMiddelAdAdmob'"), R.id.layout_maintenance_middle_ad_admob, "field 'layoutMaintenanceMiddelAdAdmob'");
    target.layoutMaintenanceAds = finder.castView((View) finder.findRequiredView(source, R.id.layout_maintenance_ads, "field 'layoutMaintenanceAds'"), R.id.layout_maintenance_ads, "field 'layoutMaintenanceAds'");
    // The recent list gets its adapter and layout manager in the fragment right after binding.
    target.recyclerRecent = finder.castView((View) finder.findRequiredView(source, R.id.recycler_recent, "field 'recyclerRecent'"), R.id.recycler_recent, "field 'recyclerRecent'");
    // text_scan has no field in the fragment, so the view is looked up only to attach the listener
    // and the description names only the method.
    view = (View) finder.findRequiredView(source, R.id.text_scan, "method 'onScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    // Handler-only binding; onClose navigates up through the global activity when one exists.
    view = (View) finder.findRequiredView(source, R.id.image_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // Handler-only binding; like the other see-how views below, it ends up opening the tutorial
    // link.
    view = (View) finder.findRequiredView(source, R.id.image_popup_play, "method 'onYouTubePlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYouTubePlay();
      }
    });
    // Handler-only binding for the see-how link inside the drawer.
    view = (View) finder.findRequiredView(source, R.id.layout_see_how, "method 'onSeeHow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeHow();
      }
    });
    // Handler-only binding for the see-how link in the info section.
    view = (View) finder.findRequiredView(source, R.id.layout_info_see_how, "method 'onInfoSeeHow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoSeeHow();
      }
    });
    // Dismisses the first-run popup by hiding its layout.
    view = (View) finder.findRequiredView(source, R.id.text_give_it_a_shot, "method 'onGiveItAShot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiveItAShot();
      }
    });
    // The vertical and horizontal close handlers also store a preference, so the hint stays hidden
    // on later visits.
    view = (View) finder.findRequiredView(source, R.id.image_close_vertical, "method 'onCloseVertical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseVertical();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_close_horizontal, "method 'onCloseHorizontal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseHorizontal();
      }
    });
    // onMenu toggles the menu and, when closing it, restores the vertical hint only if the device
    // is not held in landscape.
    view = (View) finder.findRequiredView(source, R.id.image_menu, "method 'onMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu();
      }
    });
    // See-how link on the error screen.
    view = (View) finder.findRequiredView(source, R.id.layout_error_see_how, "method 'onErrorSeeHow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorSeeHow();
      }
    });
    // Try-again on the error screen; the fragment logs an event and then runs the same path as
    // onRetake.
    view = (View) finder.findRequiredView(source, R.id.text_error_try_again, "method 'onErrorTryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorTryAgain();
      }
    });
    // The issue and feedback menu entries both try to open an email composer with different
    // subjects.
    view = (View) finder.findRequiredView(source, R.id.text_menu_issue, "method 'onIssue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssue();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_menu_tutorial, "method 'onMenuTutorial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuTutorial();
      }
    });
    // The whole maintenance toolbar is the tap target for navigating back.
    view = (View) finder.findRequiredView(source, R.id.layout_toolbar_maintenance, "method 'onMaintenanceBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaintenanceBack();
      }
    });
    // The recent and saved pack entries each open a tab by a fixed numeric identifier in the
    // fragment.
    view = (View) finder.findRequiredView(source, R.id.text_recent_packs, "method 'onRecentPacks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentPacks();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_saved_packs, "method 'onSavedPacks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavedPacks();
      }
    });
  }

  /**
   * Nulls each field that bind assigned so the fragment stops referencing the old view tree once
   * its views are gone; a field added to bind but not here would keep pointing at a detached view.
   * Click listeners are not removed and still hold the target through their closures.
   */
  @Override
  public void unbind(T target) {
    // Every field bind assigned is cleared here, including those that also received a listener;
    // views bound only for a click handler have no field to clear.
    target.layoutMain = null;
    target.previewView = null;
    target.layoutOrientationVertical = null;
    target.layoutOrientationHorizontal = null;
    target.viewGuidLine = null;
    target.imageViewCapture = null;
    target.imagePreview = null;
    target.imageFrame = null;
    target.layoutBottomDrawer = null;
    target.layoutInfo = null;
    target.layoutCheck = null;
    target.cardPreview = null;
    target.textTitle = null;
    target.layoutRecent = null;
    target.progressPrevious = null;
    target.layoutMiddelAdAddaptr = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds = null;
    target.viewAdSpace = null;
    target.layoutFirstRun = null;
    target.imagePopupHeader = null;
    target.textFirstRunTitle = null;
    target.layoutOrientationVerticalContent = null;
    target.imageHintTriangleVertical = null;
    target.layoutOrientationHorizontalContent = null;
    target.imageHintTriangleHorizontal = null;
    target.textFeedback = null;
    target.textRetake = null;
    target.textCheckDetails = null;
    target.imageGallery = null;
    target.viewDarkFullScreen = null;
    target.imageTakePicture = null;
    target.layoutScannerErrorHeader = null;
    target.layoutScannerErrorButtons = null;
    target.layoutPreview = null;
    target.imageErrorLeft = null;
    target.imageErrorRight = null;
    target.layoutMenu = null;
    target.textKickOff = null;
    target.progressKickOff = null;
    target.layoutMaintenance = null;
    target.layoutMaintenanceMiddelAdAddaptr = null;
    target.layoutMaintenanceMiddelAdAdmob = null;
    target.layoutMaintenanceAds = null;
    target.recyclerRecent = null;
  }
}
