/*
 * Wires the platform screen's views into ChoosePlatformFragment: nine fields are looked up and
 * cast, and six views get click listeners that call the fragment's handlers. Two of those views,
 * ps4_btn_layout and pc_btn_layout, get only a listener and no field. Each lookup fails with its
 * quoted description when the layout lacks the id or the view has a different type. unbind nulls
 * the nine fields and leaves the listeners on the views.
 */
package com.renvevan.mvp.choose_platform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ChoosePlatformFragment$$ViewBinder<T extends com.renvevan.mvp.choose_platform.ChoosePlatformFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_top_xbox, "field 'imageTopXbox'");
        target.imageTopXbox = finder.castView(view, R.id.image_top_xbox, "field 'imageTopXbox'");
        view = finder.findRequiredView(source, R.id.image_bottom_stadia, "field 'imageBottomStadia'");
        target.imageBottomStadia = finder.castView(view, R.id.image_bottom_stadia, "field 'imageBottomStadia'");
        // The description names both the field and the handler because this one view is stored and
        // also gets a click listener.
        view = finder.findRequiredView(source, R.id.xbox_one_btn_layout, "field 'layoutXbox' and method 'onXboxOneClicked'");
        target.layoutXbox = finder.castView(view, R.id.xbox_one_btn_layout, "field 'layoutXbox'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
        // with the previous debounced click, so a fast double tap calls onXboxOneClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onXboxOneClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_generations, "field 'layoutGenerations'");
        target.layoutGenerations = finder.castView(view, R.id.layout_generations, "field 'layoutGenerations'");
        view = finder.findRequiredView(source, R.id.layout_top_panel, "field 'layoutTopPanel'");
        target.layoutTopPanel = finder.castView(view, R.id.layout_top_panel, "field 'layoutTopPanel'");
        view = finder.findRequiredView(source, R.id.layout_bottom_panel, "field 'layoutBottomPanel'");
        target.layoutBottomPanel = finder.castView(view, R.id.layout_bottom_panel, "field 'layoutBottomPanel'");
        // The three generation icons follow the same pattern: each is stored so its alpha can be
        // changed, and each is routed to its own handler.
        view = finder.findRequiredView(source, R.id.image_generations_ps, "field 'imageGenerationsPs' and method 'onGenerationPs'");
        target.imageGenerationsPs = finder.castView(view, R.id.image_generations_ps, "field 'imageGenerationsPs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenerationPs();
            }
        });
        view = finder.findRequiredView(source, R.id.image_generations_xbox, "field 'imageGenerationsXbox' and method 'onGenerationXbox'");
        target.imageGenerationsXbox = finder.castView(view, R.id.image_generations_xbox, "field 'imageGenerationsXbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenerationXbox();
            }
        });
        view = finder.findRequiredView(source, R.id.image_generations_pc, "field 'imageGenerationsPc' and method 'onGenerationPc'");
        target.imageGenerationsPc = finder.castView(view, R.id.image_generations_pc, "field 'imageGenerationsPc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenerationPc();
            }
        });
        // Only a listener is bound here because the fragment keeps no field for this layout, which
        // is why the description names just the method.
        view = finder.findRequiredView(source, R.id.ps4_btn_layout, "method 'onPS4Clicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPS4Clicked();
            }
        });
        view = finder.findRequiredView(source, R.id.pc_btn_layout, "method 'onPCClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPCClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the nine fields are cleared; the listeners set in bind stay on their views and
        // still hold a reference to target.
        target.imageTopXbox = null;
        target.imageBottomStadia = null;
        target.layoutXbox = null;
        target.layoutGenerations = null;
        target.layoutTopPanel = null;
        target.layoutBottomPanel = null;
        target.imageGenerationsPs = null;
        target.imageGenerationsXbox = null;
        target.imageGenerationsPc = null;
    }
}
