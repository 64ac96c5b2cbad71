/*
 * Runs phone-number verification in a dialog with three visible stages: entering a number and
 * choosing text or voice delivery, entering the received code, and a success message. onCreate
 * binds the views, attaches the dialog to a VerificationPresenter as its view, and applies the
 * configured delivery option and the light or dark theme. The OK button's handler reads which
 * stage is visible to decide whether to request a code, check an entered code or close. The
 * presenter drives stage changes and progress through the VerificationView callbacks, and
 * dismissal detaches it and notifies the global activity.
 */
package com.renvevan.mvp.verification;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

import x.ApiKey;
import shared.AppSettings;
import x.ThemeUtils;
import x.VerificationPresenter;
import x.VerificationRequest;
import x.VerificationResponse;
import x.VerificationServiceFactory;
import x.VerificationView;

/**
 * Fields are package-private so the generated binder in the same package can assign them during
 * ButterKnife.bind.
 */
public class VerificationDialog extends Dialog implements VerificationView {
    @Bind(R.id.code_picker)
    CountryCodePicker codePicker;
    @Bind(R.id.edit_number)
    EditText editNumber;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_setup)
    ViewGroup layoutSetup;
    @Bind(R.id.layout_confirm)
    ViewGroup layoutConfirm;
    @Bind(R.id.checkbox_code)
    CheckBox checkBoxCode;
    @Bind(R.id.checkbox_call)
    CheckBox checkBoxCall;
    @Bind(R.id.button_ok)
    Button buttonOk;
    @Bind(R.id.button_cancel)
    Button buttonCancel;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_success)
    TextView textSuccess;
    @Bind(R.id.layout_buttons)
    ViewGroup layoutButtons;
    @Bind(R.id.text_sent_to_number)
    TextView textSentToNumber;
    @Bind(R.id.image_ok)
    ImageView imageOk;
    @Bind(R.id.text_language)
    TextView textLanguage;
    @Bind(R.id.layout_options)
    ViewGroup layoutOptions;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    // 415 = code by text message, 583 = code by voice call
    private int verificationType = 415;
    /**
     * The presenter is created with the dialog but has no view until onCreate attaches one, and
     * onDismissed detaches it again.
     */
    private VerificationPresenter presenter = new VerificationPresenter();
    private Context context;

    public VerificationDialog(AppCompatActivity activity) {
        super(activity, R.style.CommonPopupDialog);
        this.context = activity;
    }

    /**
     * Order matters here: views must be bound before setupCountryPicker, applyStep and applyTheme
     * touch them, and the presenter must be attached before getLanguageCode asks it for a language
     * name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.dialog_verification);
        ButterKnife.bind(this, this);
        presenter.attachView(this);
        setOnDismissListener(this::onDismissed);
        setupCountryPicker();
        setLanguageText(getLanguageCode());
        applyStep(AppSettings.getVerificationOption());
        applyTheme();

        GlobalActivity parent = GlobalActivity.getInstance();
        if (parent != null) {
            parent.onDialogShown(32);
        }
    }

    /**
     * Passes the device locale's lowercase language code to the presenter and shows whatever name
     * it returns.
     */
    private String getLanguageCode() {
        return presenter.getLanguageName(Locale.getDefault().getLanguage().toLowerCase());
    }

    /**
     * Builds the hint from libphonenumber's example number for the region. For example, country
     * code "1" maps to region "US", and the national part of that region's example number is
     * formatted with platform separators. Integer.parseInt throws on a non-numeric code.
     */
    private String formatPhoneNumber(String countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String regionCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));
        Phonenumber.PhoneNumber number = phoneUtil.getExampleNumber(regionCode);
        // An unknown calling code maps to an unknown region, for which libphonenumber has no
        // example number, so null is returned and callers fall back to a generic hint.
        if (number == null) return null;
        String phone = String.valueOf(number.getNationalNumber());
        if (phone != null) {
            phone = PhoneNumberUtils.formatNumber(phone, regionCode);
        }
        return phone;
    }

    /**
     * Concatenates the text as typed with no cleanup; code "44" with input "7400123456" gives
     * "+447400123456", while input "07400123456" gives "+4407400123456".
     */
    private String getFullNumber() {
        return "+" + codePicker.getSelectedCountryCode() + editNumber.getText().toString();
    }

    /**
     * Any type other than 415 yields "voice", so only the text-message type maps to "text".
     */
    private String getVerificationMethod() {
        return verificationType == 415 ? "text" : "voice";
    }

    /**
     * The result comes only from the picker's check of its registered number field, set up in
     * setupCountryPicker; the arguments do not affect it.
     */
    private boolean isNumberValid(String fullNumber, String countryCode) {
        return codePicker.isValidFullNumber();
    }

    /**
     * Only the length is checked: "123456" and "abcdef" both pass, while "12345" and null fail.
     */
    private boolean isValidCode(String code) {
        return code != null && code.length() == 6;
    }

    /**
     * Runs on every dismissal, including from close and the success OK path, so the presenter
     * stops calling into a dismissed dialog and the parent activity sees the matching
     * onDialogDismissed for the onDialogShown sent in onCreate.
     */
    private void onDismissed(DialogInterface dialog) {
        if (presenter != null) {
            presenter.detachView();
        }
        GlobalActivity parent = GlobalActivity.getInstance();
        if (parent != null) {
            parent.onDialogDismissed();
        }
    }

    /**
     * Used instead of presenter.confirmCode when device verification is enabled: it first obtains
     * a device verification response, then hands the code and the extracted value to the
     * presenter.
     */
    private void sendVerification(String fullNumber, String code) {
        VerificationServiceFactory factory = new VerificationServiceFactory(FbApplication.getInstance().getApplicationContext());
        VerificationRequest request = factory.create(new ApiKey("YOUR_API_KEY"));
        // The Handler is created on the thread calling sendVerification, the UI thread when
        // reached from a click, so both callbacks post their presenter calls back to that thread
        // whichever thread delivers the response.
        Handler handler = new Handler();
        request.execute((final VerificationResponse verificationResponse) -> {
            // The response is serialized to JSON and a string pulled from it; if extraction yields
            // null the request is treated as a failure, the same as the error callback.
            String engine = Utils.extractString(Utils.toJson(verificationResponse));
            if (engine == null) {
                handler.post(this::showError);
            } else {
                handler.post(() -> onValidResponse(fullNumber, code, engine));
            }
            return null;
        }, error -> {
            handler.post(this::showError);
            return null;
        });
    }

    private void onValidResponse(String fullNumber, String code, String engine) {
        presenter.confirmCodeWithToken(fullNumber, code, engine);
    }

    private void showError() {
        presenter.onVerificationError();
    }

    /**
     * Registering editNumber lets the picker validate the full number itself; updateHint runs once
     * now and again on every country change so the hint always matches the selected country.
     */
    private void setupCountryPicker() {
        codePicker.registerCarrierNumberEditText(editNumber);
        codePicker.setOnCountryChangeListener(this::updateHint);
        updateHint();
    }

    private void updateHint() {
        String number = formatPhoneNumber(codePicker.getSelectedCountryCode());
        if (number != null) {
            editNumber.setHint(number);
        } else {
            editNumber.setHint(FbApplication.getApp().getStringById(R.string.verification_hint));
        }
    }

    /**
     * Keeps the two checkboxes mutually exclusive and relabels the OK button, so the stored type,
     * the checked box and the button text always agree.
     */
    private void selectVerificationType(int type) {
        verificationType = type;
        if (type == 415) {
            checkBoxCall.setChecked(false);
            checkBoxCode.setChecked(true);
            buttonOk.setText(FbApplication.getApp().getStringById(R.string.verification_send_code));
        } else {
            checkBoxCall.setChecked(true);
            checkBoxCode.setChecked(false);
            buttonOk.setText(FbApplication.getApp().getStringById(R.string.verification_call));
        }
    }

    // 1: text only, 2: call only, 3: the user chooses
    private void applyStep(int step) {
        // Steps 1 and 2 hide the option checkboxes and fix the delivery type; step 3 shows them
        // and leaves the current type to the user's choice.
        switch (step) {
            case 1:
                layoutOptions.setVisibility(View.GONE);
                selectVerificationType(415);
                break;
            case 2:
                layoutOptions.setVisibility(View.GONE);
                selectVerificationType(583);
                break;
            case 3:
                layoutOptions.setVisibility(View.VISIBLE);
                break;
            // Any unrecognised setting falls back to the text-only behaviour of step 1.
            default:
                layoutOptions.setVisibility(View.GONE);
                selectVerificationType(415);
                break;
        }
    }

    @Override
    public View getMainLayout() {
        return layoutMain;
    }

    @Override
    public void setLanguageText(String language) {
        textLanguage.setText(language);
    }

    /**
     * Hiding both the setup and confirm layouts and showing textSuccess is what makes the next OK
     * press dismiss the dialog in onButtonOk.
     */
    @Override
    public void showSuccess() {
        buttonOk.setText(FbApplication.getApp().getStringById(R.string.word_ok));
        layoutSetup.setVisibility(View.GONE);
        layoutConfirm.setVisibility(View.GONE);
        textSuccess.setVisibility(View.VISIBLE);
        buttonCancel.setVisibility(View.GONE);
        imageOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        dismiss();
    }

    /**
     * Reads the number again from the picker and input, so the message shows the number the code
     * was requested for unless the setup fields change afterwards; both branches differ only in
     * the explanation string and highlight the number within it.
     */
    @Override
    public void showConfirmStep() {
        layoutSetup.setVisibility(View.GONE);
        layoutConfirm.setVisibility(View.VISIBLE);
        buttonOk.setText(FbApplication.getApp().getStringById(R.string.verify));
        String fullNumber = getFullNumber();
        if (verificationType == 415) {
            textSentToNumber.setText(String.format(FbApplication.getApp().getStringById(R.string.verification_explanation_text), fullNumber));
            Utils.highlightText(textSentToNumber, fullNumber);
        } else {
            textSentToNumber.setText(String.format(FbApplication.getApp().getStringById(R.string.verification_explanation_call), fullNumber));
            Utils.highlightText(textSentToNumber, fullNumber);
        }
    }

    /**
     * Disabling OK while a request is pending stops a second send or confirm from starting before
     * the presenter calls hideProgress.
     */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        buttonOk.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        buttonOk.setEnabled(true);
    }

    @OnClick(R.id.text_clear)
    void onClear() {
        editCode.setText("");
    }

    @OnClick(R.id.text_language)
    void onTextLanguage() {
        onLanguage();
    }

    @OnClick(R.id.layout_language)
    void onLanguage() {
        presenter.onLanguageClicked();
    }

    /**
     * Called on every click, so clicking the already selected option re-checks it instead of
     * leaving both boxes unchecked.
     */
    @OnClick(R.id.checkbox_code)
    void onCodeCheckBox() {
        selectVerificationType(415);
    }

    @OnClick(R.id.checkbox_call)
    void onCallCheckBox() {
        selectVerificationType(583);
    }

    @OnClick({R.id.button_ok})
    public void onSave() {

    }

    /**
     * The visible stage acts as the dialog's state: success first, then the code-entry stage, and
     * otherwise the number-entry stage.
     */
    @OnClick(R.id.button_ok)
    void onButtonOk() {

        // Checked first because showSuccess hides the confirm layout, so this test and the confirm
        // test can never both hold.
        if (textSuccess.getVisibility() == View.VISIBLE) {
            dismiss();
        } else if (layoutConfirm.getVisibility() == View.VISIBLE) {
            // The code is checked locally for length before any network request; a wrong length
            // goes straight to the presenter as an invalid code.
            if (isValidCode(editCode.getText().toString())) {
                // With device verification enabled, confirmation goes through sendVerification and
                // confirmCodeWithToken instead of confirmCode.
                if (AppSettings.isDeviceVerificationEnabled()) {
                    sendVerification(getFullNumber(), editCode.getText().toString());
                } else {
                    presenter.confirmCode(getFullNumber(), editCode.getText().toString());
                }
            } else {
                presenter.onInvalidCode();
            }
        } else {
            // On the number-entry stage the selected language text and the delivery method are
            // sent along with the full number; an invalid number passes the country's formatted
            // example number, or null, to the presenter.
            if (isNumberValid(editNumber.getText().toString(), codePicker.getSelectedCountryCode())) {
                presenter.sendCode(getFullNumber(), textLanguage.getText().toString(), getVerificationMethod());
            } else {
                presenter.onInvalidNumber(formatPhoneNumber(codePicker.getSelectedCountryCode()));
            }
        }
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        presenter.onCancel();
    }

    /**
     * Repeats the number-entry send path so a code can be requested again from the confirm stage,
     * using the current number fields and delivery type.
     */
    @OnClick(R.id.text_resend)
    void onResend() {
        if (isNumberValid(editNumber.getText().toString(), codePicker.getSelectedCountryCode())) {
            presenter.sendCode(getFullNumber(), textLanguage.getText().toString(), getVerificationMethod());
        } else {
            presenter.onInvalidNumber(formatPhoneNumber(codePicker.getSelectedCountryCode()));
        }
    }

    /**
     * Each ThemeUtils call takes a light and a dark resource for the same view, picked by the
     * active theme; the country picker is styled directly afterward from AppSettings.isDarkMode.
     */
    public void applyTheme() {
        View view = findViewById(R.id.layout_main);
        ThemeUtils.setBackgroundColor(view, R.color.popup_backlight_light, R.color.popup_backlight_dark);
        ThemeUtils.setCardBackgroundColor(view, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
        ThemeUtils.setChildBackgroundColor(view, R.id.layout_card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);

        ThemeUtils.setTextColor(view, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.text_setup, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.text_number_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.text_how_to_get, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.text_did_not_get, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.text_setup_explanation, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.setTextColor(view, R.id.text_confirm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.text_sent_to_number, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.text_language, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils.setEditTextColor(view, R.id.edit_number, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setEditTextColor(view, R.id.edit_code, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils.setHintColor(view, R.id.edit_number, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.setHintColor(view, R.id.edit_code, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils.setBackgroundResource(view, R.id.layout_number, R.drawable.sbc_edit_frame, R.drawable.sbc_edit_frame_dark);
        ThemeUtils.setBackgroundResource(view, R.id.layout_language, R.drawable.sbc_edit_frame, R.drawable.sbc_edit_frame_dark);
        ThemeUtils.setBackgroundResource(view, R.id.edit_code, R.drawable.sbc_edit_frame, R.drawable.sbc_edit_frame_dark);

        ThemeUtils.setChildBackgroundColor(view, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils.setTextColor(view, R.id.checkbox_code, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(view, R.id.checkbox_call, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setImageTint(view, R.id.image_arrow, R.color.text_primary_light, R.color.text_primary_dark);

        // The picker and its country selection popup need their text and background colours set on
        // the picker itself, so both modes set all three explicitly.
        if (AppSettings.isDarkMode()) {
            codePicker.setContentColor(FbApplication.getApp().getColorById(R.color.text_primary_dark));
            codePicker.setDialogTextColor(FbApplication.getApp().getColorById(R.color.text_primary_dark));
            codePicker.setDialogBackgroundColor(FbApplication.getApp().getColorById(R.color.card_main_bg_dark));
        } else {
            codePicker.setContentColor(FbApplication.getApp().getColorById(R.color.text_primary_light));
            codePicker.setDialogTextColor(FbApplication.getApp().getColorById(R.color.text_primary_light));
            codePicker.setDialogBackgroundColor(FbApplication.getApp().getColorById(R.color.card_main_bg_light));
        }
    }
}
