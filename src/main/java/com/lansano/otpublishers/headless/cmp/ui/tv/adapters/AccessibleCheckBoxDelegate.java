/*
 * Makes a checkable list row present itself to accessibility services as a checkbox, and toggles
 * the row's check box when a service sends a click. The node info reads the check box's state each
 * time it is built, and the click handler flips that same check box through the shared holder, so
 * the two stay in step.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.yu6;

public final class AccessibleCheckBoxDelegate extends View.AccessibilityDelegate {
    /**
     * Row whose checkBox supplies the reported state and receives the toggles; its itemView also
     * supplies the Context used for the accessibility check.
     */
    public final CheckableItemAdapter.CheckableViewHolder holder;

    public AccessibleCheckBoxDelegate(CheckableItemAdapter.CheckableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NotNull View host, @NotNull AccessibilityNodeInfo info) {
        yu6.h(host, "host");
        yu6.h(info, "info");
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
        info.setCheckable(true);
        info.setChecked(this.holder.checkBox.isChecked());
        info.setClassName("android.widget.CheckBox");
    }

    @Override
    public boolean performAccessibilityAction(@NotNull View host, int action, @Nullable Bundle args) {
        yu6.h(host, "host");
        Context context = this.holder.itemView.getContext();
        yu6.g(context, "getContext(...)");
        // A click is handled here only while accessibility is enabled; any other action, or a
        // click while accessibility is off, falls through to the default handling.
        if (AccessibilityUtils.isAccessibilityEnabled(context) && action == AccessibilityNodeInfo.ACTION_CLICK) {
            // Toggle the check state on a click action
            if (this.holder.checkBox.isChecked()) {
                this.holder.checkBox.setChecked(false);
            } else {
                this.holder.checkBox.setChecked(true);
            }
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
