/*
 * Shows the About screen. It inflates the layout, binds the two text views and makes the links
 * inside them tappable, then reports the screen through the hosting activity. onBackPressed always
 * returns false.
 */
package com.renvevan.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.activity.RenvevanMainActivity;

public class AboutFragment extends BaseFragment {

    private static final String TAG = AboutFragment.class.getName();

    @Bind(R.id.about_website) TextView websiteTextView;
    @Bind(R.id.about_privacy_policy) TextView privacyPolicyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_screen, container, false);
        // Binding must come before the next two lines, which dereference the bound fields.
        ButterKnife.bind(this, view);
        // LinkMovementMethod lets the user follow links embedded in the text; without it, links
        // are drawn but do not respond to taps.
        websiteTextView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // The cast below throws ClassCastException unless h() returns a RenvevanMainActivity; TAG,
        // the full class name, is the screen name tracked.
        super.a(savedInstanceState);
        ((RenvevanMainActivity) h()).trackScreen(TAG);
    }

    @Override
    public boolean onBackPressed() {
        // Always false, whatever the fragment's state.
        return false;
    }

    @Override
    public void p() {
        // Only delegates to the superclass.
        super.p();
    }
}
