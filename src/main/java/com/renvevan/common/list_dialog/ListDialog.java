/*
 * A popup that shows a title and a vertical list of strings, one tappable row per item, and routes
 * the choice through ListDialogPresenter. onCreate sets the layout, binds views, builds the rows
 * in applyTheme, attaches the presenter and adds a dismiss listener that unregisters it. A row tap
 * calls presenter.select, which either calls the ItemSelectListener or posts an event carrying
 * type, then closes the dialog. The close button goes through presenter.cancel. The dark and light
 * branches differ only in the color and drawable resources they use.
 */
package com.renvevan.common.list_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.FixedHeightScrollView;

import lombok.Getter;

import app.core.BaseDialog;
import app.core.DismissableDialog;
import app.core.DialogContext;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class ListDialog extends BaseDialog implements DismissableDialog {

    @Bind(R.id.layout_list)
    LinearLayout layoutList;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.scroll_filters)
    FixedHeightScrollView scrollFilters;
    @Bind(R.id.button_close)
    Button buttonClose;
    /**
     * Used to build the row TextViews and read dimension resources.
     */
    private Context context;

    /**
     * Each dialog owns one presenter, attached in onCreate and unregistered when the dialog is
     * dismissed.
     */
    private ListDialogPresenter presenter = new ListDialogPresenter();

    private String title;
    private String[] items;
    /**
     * Sent with the FilterPickedEvent when no listener is set; the three-argument constructor
     * leaves it at 709, and 767 hides the close button.
     */
    @Getter
    private int type = 709;
    /**
     * While null, selections go out as a FilterPickedEvent instead of a direct callback.
     */
    private ItemSelectListener listener = null;

    public ListDialog(DialogContext context, String title, String[] items, int type) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.title = title;
        this.items = items;
        this.type = type;
    }

    /**
     * type keeps its default of 709.
     */
    public ListDialog(DialogContext context, String title, String[] items) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.title = title;
        this.items = items;
    }

    /**
     * Row click handlers read this field when clicked, not when built, so setting it after the
     * dialog shows still takes effect.
     */
    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    private void applyTheme() {
        // Dark resources are used when any one of the three checks is true; only when all are
        // false does the light branch run.
        if (FbApplication.getInstance().isSpecialScreen() || PreferencesManager.isDarkModeEnabled() || ThemeUtils2.isDarkTheme()) {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
            scrollFilters.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_dark));

            textTitle.setText(title);
            // Clearing first means a second applyTheme call rebuilds the rows instead of
            // duplicating them.
            layoutList.removeAllViews();
            // items must not be null, or this loop throws; an empty array leaves just the title
            // and close button.
            for (String item : items) {
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(params);
                tv.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark));
                tv.setText(item);
                // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.txt_16sp));
                ViewUtils3.setPadding(tv, null, ViewUtils3.dpToPx(4.0F), null, ViewUtils3.dpToPx(4.0F));
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row captures its own item, so the presenter receives the tapped
                        // string plus whatever listener is set at that moment.
                        presenter.select(item, listener);
                    }
                });
                layoutList.addView(tv);
            }
            // Type 767 dialogs lose the close button, leaving a row tap or a CloseDialogEvent
            // handled by the presenter to close them.
            if (type == 767) {
                ViewUtils3.hideView(buttonClose);
            }
        } else {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
            scrollFilters.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_light));

            textTitle.setText(title);
            layoutList.removeAllViews();
            for (String item : items) {
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(params);
                tv.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_light));
                tv.setText(item);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.txt_16sp));
                ViewUtils3.setPadding(tv, null, ViewUtils3.dpToPx(4.0F), null, ViewUtils3.dpToPx(4.0F));
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.select(item, listener);
                    }
                });
                layoutList.addView(tv);
            }
            if (type == 767) {
                ViewUtils3.hideView(buttonClose);
            }
        }
    }

    /**
     * Unregisters the presenter even when the dialog closes by a route that bypasses select and
     * cancel; presenter is never reassigned, so the null check has no effect.
     */
    private void onDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.unregisterScreen();
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        // Binding must come before applyTheme, which uses every bound field.
        ButterKnife.bind(this, this);
        applyTheme();
        // From here the presenter is on the event bus and can close this dialog in response to a
        // CloseDialogEvent.
        presenter.attach(this);
        setOnDismissListener(di -> onDismiss(di));
    }

    /**
     * Callback for the chosen item; when set, it replaces the FilterPickedEvent path.
     */
    public static interface ItemSelectListener {
        public void onItemSelected(String item);
    }
}
