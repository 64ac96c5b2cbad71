/*
 * Holds padding, a frame size and a right-to-left flag for a helper widget, and measures its
 * children through a measurer taken from the parent WidgetContainer. Both measuring methods work
 * the same way: they fill the shared layoutResult with the requested behaviours and sizes, have
 * the measurer measure one child, then copy the measured values back onto that child. Padding set
 * through the setters stays raw until resolvePadding or setResolvedPadding fills the resolved left
 * and right values that callers read.
 */
package app.core;

import java.util.HashSet;

public class ConstraintContainer extends ConstraintHelperWidget {
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int paddingStart = 0;
    private int paddingEnd = 0;
    /**
     * The resolved sides are written only by resolvePadding, setResolvedPadding and the start and
     * end setters; setPadding leaves them unchanged.
     */
    private int resolvedLeft = 0;
    private int resolvedRight = 0;
    private boolean rtl = false;
    private int frameWidth = 0;
    private int frameHeight = 0;
    /**
     * One object serves as input and output for every measure call, so its measured values must be
     * copied out before the next child is measured.
     */
    protected MeasureHelper.Measurement layoutResult = new MeasureHelper.Measurement();
    /**
     * measureChild fills this from the parent on first use and then keeps it, so a later change of
     * parent does not replace it.
     */
    MeasureHelper.Measurer measurer = null;

    public int getResolvedLeft(){
        return resolvedLeft;
    }

    public int getResolvedRight(){
        return resolvedRight;
    }

    public int getPaddingLeft(){
        return paddingLeft;
    }

    public void onLayoutChildren(int left, int top, int right, int bottom){}

    /**
     * Measures one child with the caller's behaviours and sizes, then writes the width, height,
     * baseline flag and baseline distance back onto it.
     */
    protected void measureChild(ConstraintWidget child, ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
        if (this.measurer == null && this.getParent() != null) {
            this.measurer = ((WidgetContainer) this.getParent()).getMeasurer();
        }

        this.layoutResult.horizontalBehavior = horizontalBehavior;
        this.layoutResult.verticalBehavior = verticalBehavior;
        this.layoutResult.horizontalDimension = horizontalDimension;
        this.layoutResult.verticalDimension = verticalDimension;
        this.measurer.measure(child, this.layoutResult);
        child.setWidth(this.layoutResult.measuredWidth);
        child.setHeight(this.layoutResult.measuredHeight);
        child.setHasBaseline(this.layoutResult.measuredHasBaseline);
        child.setBaselineDistance(this.layoutResult.measuredBaseline);
    }

    /**
     * Returns false without measuring anything when the parent gives no measurer, and true after
     * the pass. Unlike measureChild, it fetches the measurer on each call and leaves the cached
     * field alone.
     */
    protected boolean measureChildren() {
        ConstraintWidget target = this.parent;
        MeasureHelper.Measurer measurer = null;
        if (target != null) {
            measurer = ((WidgetContainer) this.parent).getMeasurer();
        }

        if (measurer == null) {
            return false;
        } else {
            for(int i = 0; i < this.widgetsCount; ++i) {
                ConstraintWidget child = this.widgets[i];
                // Null slots and guidelines are not measured.
                if (child != null && !(child instanceof GuidelineWidget)) {
                    ConstraintWidget.DimensionBehaviour widthBehavior = child.getDimensionBehaviour(0);
                    ConstraintWidget.DimensionBehaviour heightBehavior = child.getDimensionBehaviour(1);
                    ConstraintWidget.DimensionBehaviour match_constraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                    // A child is skipped only when both dimensions are MATCH_CONSTRAINT and
                    // neither default is 1. For example, a child with width MATCH_CONSTRAINT and a
                    // fixed height is measured, and its width is requested as WRAP_CONTENT.
                    if (widthBehavior != match_constraint || child.matchConstraintDefaultWidth == 1 || heightBehavior != match_constraint || child.matchConstraintDefaultHeight == 1) {
                        if (widthBehavior == match_constraint) {
                            widthBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                        }

                        if (heightBehavior == match_constraint) {
                            heightBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                        }

                        this.layoutResult.horizontalBehavior = widthBehavior;
                        this.layoutResult.verticalBehavior = heightBehavior;
                        // The child's current size is passed as the requested dimension.
                        this.layoutResult.horizontalDimension = child.getWidth();
                        this.layoutResult.verticalDimension = child.getHeight();
                        measurer.measure(child, this.layoutResult);
                        child.setWidth(this.layoutResult.measuredWidth);
                        child.setHeight(this.layoutResult.measuredHeight);
                        // Only size and baseline distance are copied back here; the child's
                        // baseline flag keeps its earlier value.
                        child.setBaselineDistance(this.layoutResult.measuredBaseline);
                    }
                }
            }

            return true;
        }
    }

    public boolean isRtl() {
        return this.rtl;
    }

    protected void setRtl(boolean isRtl) {
        this.rtl = isRtl;
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    /**
     * Sets all six raw sides but not the resolved left and right.
     */
    public void setPadding(int pad) {
        this.paddingLeft = pad;
        this.paddingTop = pad;
        this.paddingRight = pad;
        this.paddingBottom = pad;
        this.paddingStart = pad;
        this.paddingEnd = pad;
    }

    public void setPaddingTop(int padding) {
        this.paddingTop = padding;
    }

    public void setPaddingBottom(int padding) {
        this.paddingBottom = padding;
    }

    public void setStartPadding(int padding) {
        this.paddingRight = padding;
        this.resolvedLeft = padding;
    }

    public void setEndPadding(int padding) {
        this.paddingBottom = padding;
        this.resolvedRight = padding;
    }

    public void setResolvedPadding(int padding) {
        this.paddingStart = padding;
        this.resolvedLeft = padding;
        this.resolvedRight = padding;
    }

    public void setPaddingLeft(int padding) {
        this.paddingLeft = padding;
    }

    @Override
    public void onUpdate(WidgetContainer container) {
        this.invalidateChildren();
    }

    /**
     * When both start and end are zero, the resolved sides keep their earlier values. Example:
     * start 8 and end 0 with isRtl true gives resolvedLeft 0 and resolvedRight 8.
     */
    public void resolvePadding(boolean isRtl) {
        if (this.paddingStart > 0 || this.paddingEnd > 0) {
            if (isRtl) {
                this.resolvedLeft = this.paddingEnd;
                this.resolvedRight = this.paddingStart;
            } else {
                this.resolvedLeft = this.paddingStart;
                this.resolvedRight = this.paddingEnd;
            }
        }

    }

    /**
     * Flags every non-null child as being in a virtual layout; onUpdate runs this on each
     * container update.
     */
    public void invalidateChildren() {

        for(int i = 0; i < this.widgetsCount; ++i) {
            ConstraintWidget widget = this.widgets[i];
            if (widget != null) {
                widget.setInVirtualLayout(true);
            }
        }
    }

    /**
     * Stops at the first child found in the set; a null slot counts as found only if the set holds
     * null.
     */
    public boolean containsAnyChild(HashSet<ConstraintWidget> hashSet) {
        for(int i = 0; i < this.widgetsCount; ++i) {
            if (hashSet.contains(this.widgets[i])) {
                return true;
            }
        }

        return false;
    }

    public int getFrameHeight() {
        return this.frameHeight;
    }

    public int getFrameWidth() {
        return this.frameWidth;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }
}
