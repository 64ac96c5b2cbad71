/*
 * Each public helper takes the same three steps: pick chooses one of two resource ids from a dark
 * flag, which is the stored theme setting unless the caller passes one; child finds the target
 * view; and apply switches on a kind code to call the setter that suits the view's class. Tab
 * helpers that take separate normal and selected colours skip apply and call tabTextColors
 * directly. Nothing is cached, because isDarkTheme reads PreferencesManager on every call. A null
 * parent or a missing id makes a call do nothing, and several kinds also leave views of other
 * classes alone.
 */
package app.core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

/**
 * Applies the light or the dark variant of a colour or drawable resource to a view, following
 * the app's theme setting. Most helpers look the view up by id inside a parent; the ones
 * without an id act on the view itself, and a trailing flag picks the dark variant explicitly.
 */
public class ThemeUtils2 {

    /**
     * Kind codes read only by apply's switch, each naming the property that receives the chosen
     * resource. A new code needs its own case there, or it reaches default and does nothing.
     */
    protected static final int TEXT = 0;
    protected static final int BG = 1;
    protected static final int TINT = 2;
    protected static final int HINT = 3;
    protected static final int CURSOR = 4;
    protected static final int CARD = 5;
    protected static final int BUTTON = 6;
    protected static final int STROKE = 7;
    protected static final int UNDERLINE = 8;
    protected static final int TAB_TEXT = 9;
    protected static final int TAB_INDICATOR = 10;
    protected static final int VISIBILITY = 11;

    /**
     * Protected so that subclasses such as ThemeColorUtils can inherit the static helpers and kind
     * codes; no instance state exists.
     */
    protected ThemeUtils2() {
    }

    /** True when the app shows its dark theme, the theme setting's default. */
    public static boolean isDarkTheme() {
        // Read from the preference on every call, so a change to the setting applies to the next
        // helper called.
        return PreferencesManager.isDarkTheme();
    }

    /** The dark look of the current screen: the dark theme, or a screen that is always dark. */
    public static boolean isDarkMode() {
        // With no GlobalActivity instance, only the stored setting decides. With one, the
        // activity's own answer is used and the setting is not consulted.
        GlobalActivity activity = GlobalActivity.getInstance();
        return activity != null ? activity.isDarkMode() : isDarkTheme();
    }

    /**
     * Gives the same answer as isDarkTheme, the stored setting, not the activity-level isDarkMode.
     */
    public static boolean isNightMode() {
        return isDarkTheme();
    }

    /**
     * The plain negation of the stored setting, so a screen the activity treats as dark still
     * counts as light here when the setting is light.
     */
    public static boolean isLightTheme() {
        return !isDarkTheme();
    }

    /**
     * The only place the flag is read: true gives darkRes and false gives lightRes. With the dark
     * setting on, applyTextColor(view, A, B) resolves to B.
     */
    protected static int pick(int lightRes, int darkRes, boolean dark) {
        return dark ? darkRes : lightRes;
    }

    /** The view with the id inside the parent; the parent itself when it carries that id. */
    protected static View child(View parent, int viewId) {
        // A null parent yields null, which apply then treats as nothing to do.
        if (parent == null) {
            return null;
        }
        if (parent.getId() == viewId) {
            return parent;
        }
        // findViewById returns null when nothing in the subtree has the id, so a missing view
        // makes the helper do nothing instead of failing.
        return parent.findViewById(viewId);
    }

    /**
     * A single resolved colour for setters that take an int, looked up through the view's own
     * context and so through that context's resource configuration.
     */
    protected static int color(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /**
     * The state-aware form for setters that take a ColorStateList, so a selector resource keeps
     * its per-state colours; a plain colour becomes a one-state list.
     */
    private static ColorStateList colors(View view, int colorRes) {
        return ContextCompat.getColorStateList(view.getContext(), colorRes);
    }

    /** Applies one resource to the view as the kind says; views of another kind are left alone. */
    protected static void apply(View view, int kind, int res) {
        // Stops here on a null view, whether from a null parent or a missing id.
        if (view == null) {
            return;
        }
        switch (kind) {
            case TEXT:
                // EditText is a TextView subclass, so edit fields take this branch.
                // TextInputLayout is not a TextView, so it gets its own branch that colours its
                // inner field.
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(colors(view, res));
                } else if (view instanceof TabLayout) {
                    // The same resource is passed as normal and selected, so tabTextColors dims
                    // the unselected titles to 60 % alpha of that colour.
                    tabTextColors(view, res, res);
                } else if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() != null) {
                    ((TextInputLayout) view).getEditText().setTextColor(colors(view, res));
                }
                break;
            case BG:
                // A colour on a CardView goes to setCardBackgroundColor instead of replacing the
                // view's background. getResourceTypeName throws Resources.NotFoundException for an
                // id that does not exist, so res must be a real resource.
                if (view instanceof CardView && "color".equals(view.getResources().getResourceTypeName(res))) {
                    ((CardView) view).setCardBackgroundColor(colors(view, res));
                } else {
                    // Any other view, or a CardView given a drawable, has its background replaced
                    // by the resource, which may be either a colour or a drawable.
                    view.setBackgroundResource(res);
                }
                break;
            case TINT:
                // ImageView and its subclasses such as ImageButton get their image tinted, not
                // their background.
                if (view instanceof ImageView) {
                    ImageViewCompat.setImageTintList((ImageView) view, colors(view, res));
                } else if (view instanceof CompoundButton) {
                    // CompoundButton is tested before TextView because it is a TextView subclass.
                    // If the order were swapped, a check box would get a compound-drawable tint
                    // and its button would keep its old colour.
                    CompoundButtonCompat.setButtonTintList((CompoundButton) view, colors(view, res));
                } else if (view instanceof TextView) {
                    ((TextView) view).setCompoundDrawableTintList(colors(view, res));
                } else if (view instanceof TabLayout) {
                    // a tab strip's tint is its selected tab's mark
                    ((TabLayout) view).setSelectedTabIndicatorColor(color(view, res));
                } else {
                    // Any other view class falls back to a background tint, which shows only if
                    // the view has a background.
                    ViewCompat.setBackgroundTintList(view, colors(view, res));
                }
                break;
            case HINT:
                // A TextInputLayout gets its default hint colour; any other TextView gets its own
                // hint colour.
                if (view instanceof TextInputLayout) {
                    ((TextInputLayout) view).setDefaultHintTextColor(colors(view, res));
                } else if (view instanceof TextView) {
                    ((TextView) view).setHintTextColor(colors(view, res));
                }
                break;
            case CURSOR:
                // The cursor belongs to the EditText, so a TextInputLayout is unwrapped to its
                // inner field. Any other view, or a layout with no field, yields null.
                EditText edit = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText()
                        : view instanceof EditText ? (EditText) view : null;
                // TextView.setTextCursorDrawable exists only from API 29 (Q); on older devices the
                // cursor is left unchanged.
                if (edit != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    edit.setTextCursorDrawable(res);
                }
                break;
            case CARD:
                // Handled exactly as BG: a colour becomes the card colour, and anything else
                // replaces the background.
                if (view instanceof CardView && "color".equals(view.getResources().getResourceTypeName(res))) {
                    ((CardView) view).setCardBackgroundColor(colors(view, res));
                } else {
                    view.setBackgroundResource(res);
                }
                break;
            case BUTTON:
                // Unlike TINT, only a CompoundButton's button and an ImageView's image are tinted;
                // other TextViews are left alone.
                if (view instanceof CompoundButton) {
                    CompoundButtonCompat.setButtonTintList((CompoundButton) view, colors(view, res));
                } else if (view instanceof ImageView) {
                    ImageViewCompat.setImageTintList((ImageView) view, colors(view, res));
                }
                break;
            case STROKE:
                // A TextInputLayout takes a single int box colour. Otherwise only a
                // GradientDrawable background gets a stroke: it is mutated first so other views
                // built from the same drawable resource keep theirs, and the stroke is
                // Math.round(density) px wide, one dp, so density 2.75 gives 3 px. Any other view
                // is left untouched.
                if (view instanceof TextInputLayout) {
                    ((TextInputLayout) view).setBoxStrokeColor(color(view, res));
                } else if (view.getBackground() instanceof GradientDrawable) {
                    ((GradientDrawable) view.getBackground().mutate()).setStroke(Math.round(view.getResources().getDisplayMetrics().density), color(view, res));
                }
                break;
            case UNDERLINE:
                // Tints the background of any view; on an EditText the default background is its
                // underline. A view with no background shows no change.
                ViewCompat.setBackgroundTintList(view, colors(view, res));
                break;
            case TAB_TEXT:
                // One resource for both tab states, so unselected titles come out dimmed.
                tabTextColors(view, res, res);
                break;
            case TAB_INDICATOR:
                // Only a TabLayout has a selected-tab indicator; other views ignore this kind.
                if (view instanceof TabLayout) {
                    ((TabLayout) view).setSelectedTabIndicatorColor(color(view, res));
                }
                break;
            case VISIBILITY:
                // Here the value is not a resource but a visibility constant such as View.VISIBLE
                // or View.GONE, passed through as is, so callers must put visibility values in
                // both slots.
                view.setVisibility(res);
                break;
            // An unknown kind code does nothing.
            default:
                break;
        }
    }

    /** Tab titles in the normal colour, the selected tab in the selected one (a dimmed copy when they match). */
    protected static void tabTextColors(View view, int normalRes, int selectedRes) {
        // Any view other than a TabLayout, null included, is ignored.
        if (!(view instanceof TabLayout)) {
            return;
        }
        int selected = color(view, selectedRes);
        int normal = color(view, normalRes);
        // Compares resource ids, not colours: two different ids that resolve to the same colour
        // are not dimmed.
        if (normalRes == selectedRes) {
            // Keeps the RGB and sets the alpha to round(255 × 0.6) = 153 (0x99), so 0xFF112233
            // becomes 0x99112233.
            normal = (Math.round(0xFF * 0.6f) << 24) | (normal & 0x00FFFFFF);
        }
        ((TabLayout) view).setTabTextColors(normal, selected);
    }

    /** Tabs in the current theme: primary text for the selected tab, secondary for the others. */
    protected static void themeTabs(TabLayout tabs) {
        // Null tabs do nothing.
        if (tabs == null) {
            return;
        }
        // Read once, so both text colours come from the same theme.
        boolean dark = isDarkTheme();
        // The normal and selected resource ids differ, so no dimming happens.
        tabTextColors(tabs, pick(R.color.text_secondary_light_new, R.color.text_secondary_dark_new, dark),
                pick(R.color.text_primary_light_new, R.color.text_primary_dark_new, dark));
        // The indicator uses the same resource in both themes.
        tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(tabs.getContext(), R.color.green_primary));
    }

    /** The status bar in the theme's colour. */
    public static void setStatusBarColor(Activity activity, int lightRes, int darkRes, boolean dark) {
        // Without an activity or a window nothing changes. The flag comes from the caller, not
        // from the setting.
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, pick(lightRes, darkRes, dark)));
        }
    }

    /**
     * Acts on the view itself with no id lookup; a null view does nothing.
     */
    public static void applyBackground(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag replaces the setting: true always takes darkRes.
     */
    public static void applyBackground(View view, int lightRes, int darkRes, boolean dark) {
        apply(view, BG, pick(lightRes, darkRes, dark));
    }

    /**
     * Looks the child up first; a missing child leaves everything unchanged.
     */
    public static void applyBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Same path as applyBackground, so both colours and drawables are accepted.
     */
    public static void applyBackgroundColor(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The caller's flag decides, and the stored setting is not read.
     */
    public static void applyBackgroundColor(View view, int lightRes, int darkRes, boolean dark) {
        apply(view, BG, pick(lightRes, darkRes, dark));
    }

    public static void applyBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The variant comes from the flag, not from the preference.
     */
    public static void applyBackgroundColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    /**
     * Same effect as applyBackgroundColor with an id.
     */
    public static void applyBackgroundColorForCurrentTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Despite the name, a colour resource works too, and becomes a card colour on a CardView.
     */
    public static void applyBackgroundDrawable(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyBackgroundDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag picks the variant.
     */
    public static void applyBackgroundDrawable(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    /**
     * Goes through BG, so a colour on a CardView still becomes the card colour rather than a
     * background resource.
     */
    public static void applyBackgroundResource(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyBackgroundTheme(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyBackgroundThemeWithId(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * A check box or radio gets a button tint, an image gets an image tint, and other views stay
     * as they are.
     */
    public static void applyButtonTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The CARD kind behaves exactly like BG.
     */
    public static void applyCardBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyCardColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Tints a compound button's button; plain TextViews are skipped.
     */
    public static void applyCheckTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyCheckboxTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * When the parent itself carries the id, the parent's background changes.
     */
    public static void applyChildBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag overrides the stored setting.
     */
    public static void applyChildBackground(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void applyChildBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyChildBackgroundDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * On an EditText this sets its text colour; on a TextInputLayout it sets the inner field's.
     */
    public static void applyChildEditTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * A TextInputLayout gets its default hint colour, so the floating hint follows.
     */
    public static void applyChildHintColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * When the id names a TabLayout, its titles get the colour, with unselected tabs dimmed.
     */
    public static void applyChildTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * What is tinted depends on the class: the image, the button, the compound drawables, the tab
     * indicator or the background.
     */
    public static void applyChildTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Applied only from API 29; res must be a drawable.
     */
    public static void applyCursorDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CURSOR, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The caller's flag picks between the two backgrounds.
     */
    public static void applyDrawable(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void applyDrawableBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Toggles visibility instead of colour, taking values such as View.VISIBLE and View.GONE in
     * place of resource ids.
     */
    public static void applyDropshadowTheme(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), VISIBILITY, pick(lightRes, darkRes, dark));
    }

    public static void applyEditTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * A plain TextView takes setHintTextColor.
     */
    public static void applyHintColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyHintTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * An ImageView child has its image tinted.
     */
    public static void applyIconColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyIconTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyImageColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Same TINT path as applyImageColor.
     */
    public static void applyImageTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Colours the inner field when the id names a TextInputLayout.
     */
    public static void applyInputTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * A TextInputLayout matches no TINT branch and gets a background tint; an EditText gets its
     * compound drawables tinted.
     */
    public static void applyInputTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Primary and secondary differ only in the resources the caller passes.
     */
    public static void applyPrimaryText(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applySecondaryText(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Sets a TextInputLayout's box stroke, or a one-dp stroke on a shape background.
     */
    public static void applyStroke(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), STROKE, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Separate normal and selected resources avoid the dimming unless the same id is passed for
     * both.
     */
    public static void applyTabColors(View parent, int viewId, int lightNormalRes, int lightSelectedRes, int darkNormalRes, int darkSelectedRes, boolean dark) {
        tabTextColors(child(parent, viewId), pick(lightNormalRes, darkNormalRes, dark), pick(lightSelectedRes, darkSelectedRes, dark));
    }

    /**
     * Does nothing unless the child is a TabLayout.
     */
    public static void applyTabIndicatorColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TAB_INDICATOR, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Colours the tab strip's background, not its titles or indicator.
     */
    public static void applyTabLayoutTheme(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    /**
     * One colour serves both tab states, so unselected titles are shown at 60 % alpha.
     */
    public static void applyTabTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TAB_TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Same as the four-argument form, with the caller's flag.
     */
    public static void applyTabTextColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TAB_TEXT, pick(lightRes, darkRes, dark));
    }

    /**
     * Identical to applyTabColors.
     */
    public static void applyTabTextColors(View parent, int viewId, int lightNormalRes, int lightSelectedRes, int darkNormalRes, int darkSelectedRes, boolean dark) {
        tabTextColors(child(parent, viewId), pick(lightNormalRes, darkNormalRes, dark), pick(lightSelectedRes, darkSelectedRes, dark));
    }

    /**
     * Secondary and primary text colours with the shared indicator colour.
     */
    public static void applyTabTheme(TabLayout tabs) {
        themeTabs(tabs);
    }

    public static void applyTabsTheme(TabLayout tabs) {
        themeTabs(tabs);
    }

    /**
     * Acts on the view itself; a TabLayout passed here gets dimmed titles.
     */
    public static void applyTextColor(View view, int lightRes, int darkRes) {
        apply(view, TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag picks the text colour.
     */
    public static void applyTextColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, dark));
    }

    public static void applyTextColorForCurrentTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTextColors(View view, int lightRes, int darkRes) {
        apply(view, TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTextColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Uses the TEXT kind, not TINT, so a TextView's text changes and its drawables do not.
     */
    public static void applyTextTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Background chosen by the caller's flag.
     */
    public static void applyThemeBackground(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void applyThemeCardColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Goes through TINT, not through text or background.
     */
    public static void applyThemeColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Backgrounds go through BG, whether the resource is a colour or a drawable.
     */
    public static void applyThemeDrawables(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyThemeTextColor(View view, int lightRes, int darkRes) {
        apply(view, TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyThemeTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyThemeTextColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Background of the view itself, with no lookup.
     */
    public static void applyThemedBackground(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyThemedChildBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The explicit flag picks the tint.
     */
    public static void applyTint(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, dark));
    }

    public static void applyTitleText(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Background tint on the view itself, which on an EditText is the underline.
     */
    public static void applyUnderlineColor(View view, int lightRes, int darkRes) {
        apply(view, UNDERLINE, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyViewBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void applyViewBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Gives the tabs the default colours; null tabs are ignored.
     */
    public static void prepareTabs(TabLayout tabs) {
        themeTabs(tabs);
    }

    /**
     * Background from the setting, on the view itself.
     */
    public static void setBackground(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackgroundByTheme(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Looks the child up by id, then sets its background.
     */
    public static void setBackgroundByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackgroundColor(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag overrides the preference.
     */
    public static void setBackgroundColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void setBackgroundColorByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag picks the colour.
     */
    public static void setBackgroundColorForTheme(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void setBackgroundColors(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * A CardView child given a colour gets the card colour instead.
     */
    public static void setBackgroundDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackgroundDrawableByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The explicit flag picks the drawable.
     */
    public static void setBackgroundDrawableForTheme(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void setBackgroundDrawables(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Resolved through BG, so CardView colours are handled too.
     */
    public static void setBackgroundResource(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void setBackgroundResourceByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setBackgrounds(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Sets the view's background from the stored setting.
     */
    public static void setBacklight(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Tints a compound button's button, or an image view's image.
     */
    public static void setButtonTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setButtonTintByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The CARD kind, handled exactly like BG.
     */
    public static void setCardBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The caller's flag picks the card colour.
     */
    public static void setCardBackground(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, dark));
    }

    public static void setCardBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setCardBackgroundColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, dark));
    }

    /**
     * Same as the flagged setCardBackgroundColor.
     */
    public static void setCardBackgroundColorForTheme(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, dark));
    }

    public static void setCardColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setCardColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CARD, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Tints the button of a check box child.
     */
    public static void setCheckBoxColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BUTTON, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildBackgroundDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Changes nothing below API 29 or on views that are not edit fields.
     */
    public static void setChildCursor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CURSOR, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildHintColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildImageColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildImageTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setChildTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setCursorDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CURSOR, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag picks the cursor drawable.
     */
    public static void setCursorDrawable(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), CURSOR, pick(lightRes, darkRes, dark));
    }

    public static void setCursorDrawableByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), CURSOR, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The divider is painted as the view's background, picked by the flag.
     */
    public static void setDividerColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, dark));
    }

    public static void setDividerColorByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setDividerColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Goes through BG despite the name, so the drawable replaces the background.
     */
    public static void setDrawableByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setEditTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag picks the edit text colour.
     */
    public static void setEditTextColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, dark));
    }

    public static void setEditTextColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setFrameBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Sets the hint colour from the stored setting.
     */
    public static void setHintColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Hint colour picked by the caller's flag.
     */
    public static void setHintColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, dark));
    }

    public static void setHintColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setHintTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), HINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setIconTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * An ImageView child has its image tinted.
     */
    public static void setImageColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setImageColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setImageTint(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag picks the image tint.
     */
    public static void setImageTint(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, dark));
    }

    public static void setInputTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The line view's background carries the colour.
     */
    public static void setLineColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Sets only the list view's background; its item views keep their own.
     */
    public static void setRecyclerColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Acts on the root view itself, with no id lookup.
     */
    public static void setRootBackgroundColor(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * A selector drawable works here, since BG uses setBackgroundResource for views that are not
     * cards.
     */
    public static void setSelectorBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Ignored unless the child is a TabLayout.
     */
    public static void setTabIndicatorColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TAB_INDICATOR, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * One resource per theme, so the unselected titles are dimmed.
     */
    public static void setTabTextColors(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TAB_TEXT, pick(lightRes, darkRes, dark));
    }

    /**
     * Different normal and selected ids keep the unselected titles at full alpha.
     */
    public static void setTabTextColors(View parent, int viewId, int lightNormalRes, int lightSelectedRes, int darkNormalRes, int darkSelectedRes, boolean dark) {
        tabTextColors(child(parent, viewId), pick(lightNormalRes, darkNormalRes, dark), pick(lightSelectedRes, darkSelectedRes, dark));
    }

    public static void setTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The flag picks the text colour.
     */
    public static void setTextColor(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, dark));
    }

    public static void setTextColorByTheme(View view, int lightRes, int darkRes) {
        apply(view, TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setTextColorByTheme(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Same as the flagged setTextColor.
     */
    public static void setTextColorForTheme(View parent, int viewId, int lightRes, int darkRes, boolean dark) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, dark));
    }

    public static void setTextColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Sets the text colour through TEXT; no drawable on the view changes.
     */
    public static void setTextViewDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setThemeBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Acts on the view itself.
     */
    public static void setThemeBackgroundColor(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The divider colour becomes the child's background.
     */
    public static void setThemeDividerColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setThemeTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Background of the view itself, taken from the stored setting.
     */
    public static void setThemedBackground(View view, int lightRes, int darkRes) {
        apply(view, BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setThemedBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setThemedBackgroundDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * An ImageView child has its image tinted.
     */
    public static void setThemedImageColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setThemedTextColor(View view, int lightRes, int darkRes) {
        apply(view, TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setThemedTextColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Tints the child according to its class.
     */
    public static void setTintColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Title colour goes through TEXT.
     */
    public static void setTitleColors(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setViewBackground(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    public static void setViewBackgroundColor(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * A drawable replaces the child's background.
     */
    public static void setViewBackgroundDrawable(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), BG, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * The image is tinted for an ImageView, and other classes follow TINT's fallbacks.
     */
    public static void tintImage(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TINT, pick(lightRes, darkRes, isDarkTheme()));
    }

    /**
     * Uses the TEXT kind: the text colour changes, not a drawable tint.
     */
    public static void tintText(View parent, int viewId, int lightRes, int darkRes) {
        apply(child(parent, viewId), TEXT, pick(lightRes, darkRes, isDarkTheme()));
    }

}
