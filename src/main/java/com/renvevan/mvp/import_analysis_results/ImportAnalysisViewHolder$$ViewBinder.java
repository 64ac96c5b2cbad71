/*
 * Connects the view holder's annotated fields to the views inside its row layout, and later
 * disconnects them. bind looks up each of the fourteen ids in the source through the finder, casts
 * each view to the field's declared type and stores it on the target. unbind sets those same
 * fields back to null. The string passed with each id names the field and goes into the error
 * raised when that view is missing or has the wrong type, so a layout lacking any of these ids
 * fails at bind time rather than later.
 */
package com.renvevan.mvp.import_analysis_results;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type parameter lets this binder accept subclasses of the view holder, since every field it
 * writes is declared on ImportAnalysisViewHolder.
 */
public class ImportAnalysisViewHolder$$ViewBinder<T extends ImportAnalysisViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each pair of lines finds a view, then casts and
        // assigns it before the next lookup overwrites the local.
        View view;
        view = finder.findRequiredView(source, R.id.text_set, "field 'textSet'");
        target.textSet = finder.castView(view, R.id.text_set, "field 'textSet'");
        view = finder.findRequiredView(source, R.id.image_set, "field 'imageSet'");
        target.imageSet = finder.castView(view, R.id.image_set, "field 'imageSet'");
        view = finder.findRequiredView(source, R.id.image_challenge, "field 'imageChallenge'");
        target.imageChallenge = finder.castView(view, R.id.image_challenge, "field 'imageChallenge'");
        view = finder.findRequiredView(source, R.id.image_reward, "field 'imageReward'");
        target.imageReward = finder.castView(view, R.id.image_reward, "field 'imageReward'");
        view = finder.findRequiredView(source, R.id.text_challenge, "field 'textChallenge'");
        target.textChallenge = finder.castView(view, R.id.text_challenge, "field 'textChallenge'");
        view = finder.findRequiredView(source, R.id.text_reward, "field 'textReward'");
        target.textReward = finder.castView(view, R.id.text_reward, "field 'textReward'");
        view = finder.findRequiredView(source, R.id.text_tradeable, "field 'textTradeable'");
        target.textTradeable = finder.castView(view, R.id.text_tradeable, "field 'textTradeable'");
        view = finder.findRequiredView(source, R.id.text_cheapest_price, "field 'textCheapestPrice'");
        target.textCheapestPrice = finder.castView(view, R.id.text_cheapest_price, "field 'textCheapestPrice'");
        view = finder.findRequiredView(source, R.id.recycler_squads, "field 'recyclerSquads'");
        target.recyclerSquads = finder.castView(view, R.id.recycler_squads, "field 'recyclerSquads'");
        view = finder.findRequiredView(source, R.id.view_completed, "field 'viewCompleted'");
        // Assigned without castView because the field is declared as a plain View, so no narrowing
        // is needed.
        target.viewCompleted = view;
        view = finder.findRequiredView(source, R.id.layout_check, "field 'layoutCheck'");
        target.layoutCheck = finder.castView(view, R.id.layout_check, "field 'layoutCheck'");
        view = finder.findRequiredView(source, R.id.layout_set, "field 'layoutSet'");
        target.layoutSet = finder.castView(view, R.id.layout_set, "field 'layoutSet'");
        view = finder.findRequiredView(source, R.id.layout_challenge, "field 'layoutChallenge'");
        target.layoutChallenge = finder.castView(view, R.id.layout_challenge, "field 'layoutChallenge'");
        view = finder.findRequiredView(source, R.id.image_checked, "field 'imageChecked'");
        target.imageChecked = finder.castView(view, R.id.image_checked, "field 'imageChecked'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the holder stops referencing views after
        // unbinding; a field added to bind needs a matching line here.
        target.textSet = null;
        target.imageSet = null;
        target.imageChallenge = null;
        target.imageReward = null;
        target.textChallenge = null;
        target.textReward = null;
        target.textTradeable = null;
        target.textCheapestPrice = null;
        target.recyclerSquads = null;
        target.viewCompleted = null;
        target.layoutCheck = null;
        target.layoutSet = null;
        target.layoutChallenge = null;
        target.imageChecked = null;
    }
}
