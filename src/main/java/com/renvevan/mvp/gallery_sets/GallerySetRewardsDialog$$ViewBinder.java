/*
 * Fills the view fields of GallerySetRewardsDialog from its inflated layout and clears them again,
 * on top of the FilterDialog binding it extends. bind runs the parent's binding first, then finds
 * each required view by its id. unbind also calls the parent first, then drops every reference so
 * the dialog stops holding its views.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class GallerySetRewardsDialog$$ViewBinder<T extends GallerySetRewardsDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binding runs first, so the FilterDialog fields are set before the ones
        // declared for this dialog.
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent from the source and puts the quoted field
        // name in that failure. castView then checks the found view against the field's declared
        // type.
        target.layoutGrades = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_grades, "field 'layoutGrades'"), R.id.layout_grades, "field 'layoutGrades'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // layoutScore and viewGradesLine are plain View fields, so they need no castView step.
        target.layoutScore = (View) finder.findRequiredView(source, R.id.layout_score, "field 'layoutScore'");
        target.textTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'"), R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_total_score, "field 'textTotalScore'"), R.id.text_total_score, "field 'textTotalScore'");
        target.textNextGrade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_next_grade, "field 'textNextGrade'"), R.id.text_next_grade, "field 'textNextGrade'");
        target.textNextGradePoints = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_next_grade_points, "field 'textNextGradePoints'"), R.id.text_next_grade_points, "field 'textNextGradePoints'");
        target.progressGrade = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_grade, "field 'progressGrade'"), R.id.progress_grade, "field 'progressGrade'");
        target.viewGradesLine = (View) finder.findRequiredView(source, R.id.view_grades_line, "field 'viewGradesLine'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Every field is nulled after the parent's unbind, so nothing here still points at views
        // of the dismissed layout.
        target.layoutGrades = null;
        target.textTitle = null;
        target.layoutScore = null;
        target.textTotalPrice = null;
        target.textTotalScore = null;
        target.textNextGrade = null;
        target.textNextGradePoints = null;
        target.progressGrade = null;
        target.viewGradesLine = null;
    }
}
