/*
 * Fragment that hosts an RppView: it loads a font when created, binds the view and attaches a
 * GraphsPresenter when its view is built, and unregisters and unbinds when the view is destroyed;
 * its GraphsView callbacks do nothing.
 */
package com.renvevan.mvp.player.pager.non_graph;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.RppView;

import app.core.GraphsPresenter;
import app.core.GraphsView;

public class RppFragment extends Fragment implements GraphsView {
    GraphsPresenter presenter = new GraphsPresenter();
    protected Typeface typeface;
    @Bind(R.id.pager_rpp_layout) RppView rppView;

    // ======================== Life cycle ================================


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, before any view exists, so the typeface lasts as long as the
        // fragment rather than its view.
        typeface = FbApplication.getApp().getFont(R.font.open_sans_light);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rpp, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter is attached after binding, so rppView is already set when the presenter
        // receives this view.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, the reverse of the setup order.
        presenter.unregisterScreen();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // ======================== INTERFACE ================================


    @Override
    public void showPrices(String buyPrice, String sellPrice) {

    }

    @Override
    public void updateTheme() {
    }
}
