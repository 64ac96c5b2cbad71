/*
 * Resolves one axis of a widget's layout. The start and end dependency nodes hold positions, and
 * resolvedRun holds the size. Subclasses wire and reset dependencies through the abstract hooks.
 * The shared helpers link nodes in both directions, map a constraint anchor to the matching node
 * on the widget it targets, and clamp sizes to the widget's match-constraint limits.
 * resolveBetweenAnchors acts only once both anchor targets are resolved: when needed it first
 * picks a match-constraint size by resolutionType, then places the run inside the space using the
 * widget's bias. getTargetNode reads the target widget's horizontalRun and verticalRun, so those
 * runs must exist first.
 */
package app.core;

public abstract class ConstraintWidgetRun implements RunUpdater {
    /**
     * Trailing-edge node; resolveBetweenAnchors sets it to the start value plus the resolved size,
     * or to the end of the space when the size fills it.
     */
    public DependencyNode end = new DependencyNode(this);
    protected Alignment alignment = Alignment.NONE;
    public int index = 0;
    protected ConstraintWidget.DimensionBehaviour dimensionBehaviour;
    boolean resolved = false;
    /**
     * Selects the rule in resolveMatchConstraint: 0 fills the available space, 1 uses the wrap
     * value capped by that space, 2 takes a percent of the parent, and 3 follows the dimension
     * ratio. Other values leave the size unresolved.
     */
    public int resolutionType;
    /**
     * Holds this run's size, not a position; getResolvedValue reads it, and addDependencyWithRun
     * adds it to a node's targets.
     */
    RunDependency resolvedRun = new RunDependency(this);
    RunGroup run;
    public DependencyNode start = new DependencyNode(this);
    ConstraintWidget widget;

    abstract void applyDependencies();

    abstract boolean canResolve();

    abstract void clearDependencies();

    @Override
    public void apply(RunUpdater runUpdater) {
    }

    public ConstraintWidgetRun(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }

    abstract void reset();

    /**
     * Links the two nodes both ways: node records target and target lists node as a dependent. The
     * margin is overwritten on each call, so a node with several targets keeps only the last
     * call's margin.
     */
    protected final void addDependency(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /**
     * Like addDependency, but node also lists this run's resolvedRun among its targets and stores
     * marginFactor and runDependency instead of a fixed margin. Node is added to the dependents of
     * both target and runDependency.
     */
    protected final void addDependencyWithRun(DependencyNode node, DependencyNode target, int marginFactor, RunDependency runDependency) {
        node.targets.add(target);
        node.targets.add(this.resolvedRun);
        node.marginFactor = marginFactor;
        node.marginDependency = runDependency;
        target.dependencies.add(node);
        runDependency.dependencies.add(node);
    }

    /**
     * Orientation 0 uses the width limits and any other value the height limits. With no positive
     * max, the value is raised to the minimum: min 10 and value 5 give 10. A positive max instead
     * yields min(max, value): max 100 and value 150 give 100.
     */
    protected final int clampToLimits(int value, int orientation) {
        if (orientation == 0) {
            int maxWidth = this.widget.matchConstraintMaxWidth;
            int max = Math.max(this.widget.matchConstraintMinWidth, value);
            if (maxWidth > 0) {
                max = Math.min(maxWidth, value);
            }
            if (max != value) {
                return max;
            }
        } else {
            int maxHeight = this.widget.matchConstraintMaxHeight;
            int max2 = Math.max(this.widget.matchConstraintMinHeight, value);
            if (maxHeight > 0) {
                max2 = Math.min(maxHeight, value);
            }
            if (max2 != value) {
                return max2;
            }
        }
        return value;
    }

    /**
     * Picks the node by the target anchor's type, including BASELINE on the vertical run. Returns
     * null when the anchor is unconnected or has any other type.
     */
    protected final DependencyNode getTargetNode(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget constraintWidget = target.owner;
        ConstraintAnchor.Type type = target.type;
        switch (type) {
            case LEFT:
                return constraintWidget.horizontalRun.start;
            case RIGHT:
                return constraintWidget.horizontalRun.end;
            case TOP:
                return constraintWidget.verticalRun.start;
            case BASELINE:
                return constraintWidget.verticalRun.baseline;
            case BOTTOM:
                return constraintWidget.verticalRun.end;
            default:
                return null;
        }
    }

    /**
     * Unlike getTargetNode, the run comes from the orientation argument, so LEFT and TOP both map
     * to start and RIGHT and BOTTOM to end. BASELINE and other types give null.
     */
    protected final DependencyNode getTargetNodeForAnchor(ConstraintAnchor anchor, int orientation) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget constraintWidget = target.owner;
        ConstraintWidgetRun constraintWidgetRun = orientation == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        ConstraintAnchor.Type type = target.type;
        switch (type) {
            case LEFT:
            case TOP:
                return constraintWidgetRun.start;
            case RIGHT:
            case BOTTOM:
                return constraintWidgetRun.end;
            default:
                return null;
        }
    }

    /**
     * Returns 0 while the size is unresolved, which a caller cannot tell apart from a resolved
     * size of 0.
     */
    public long getResolvedValue() {
        if (this.resolvedRun.resolved) {
            return (long) this.resolvedRun.value;
        }
        return 0;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * Both anchors must have targets, because getTargetNode returns null otherwise and reading
     * resolved on null throws a NullPointerException. Nothing is set until both target nodes are
     * resolved.
     */
    protected void resolveBetweenAnchors(RunUpdater runUpdater, ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        float bias;
        DependencyNode targetNode = getTargetNode(startAnchor);
        DependencyNode targetNode2 = getTargetNode(endAnchor);
        if (targetNode.resolved && targetNode2.resolved) {
            int startPos = targetNode.value + startAnchor.getMargin();
            int endPos = targetNode2.value - endAnchor.getMargin();
            int distance = endPos - startPos;
            // Only a match-constraint run that has no size yet computes one here; a run that is
            // already sized keeps its value.
            if (!this.resolvedRun.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                resolveMatchConstraint(orientation, distance);
            }
            if (this.resolvedRun.resolved) {
                if (this.resolvedRun.value == distance) {
                    this.start.resolve(startPos);
                    this.end.resolve(endPos);
                    return;
                }
                if (orientation == 0) {
                    bias = this.widget.getHorizontalBiasPercent();
                } else {
                    bias = this.widget.getVerticalBiasPercent();
                }
                // Both anchors target the same node, so the run is centered on that node and the
                // margins are dropped.
                if (targetNode == targetNode2) {
                    startPos = targetNode.value;
                    endPos = targetNode2.value;
                    bias = 0.5f;
                }
                // The bias splits the leftover space before the run: start 0, end 300, size 100
                // and bias 0.3 give (int)(0 + 0.5 + 200 * 0.3) = 60, and end becomes 160.
                this.start.resolve((int) (((float) startPos) + 0.5f + ((float) ((endPos - startPos) - this.resolvedRun.value)) * bias));
                this.end.resolve(this.start.value + this.resolvedRun.value);
            }
        }
    }

    /**
     * Types 2 and 3 leave the size unresolved until the parent's size, or the other orientation's
     * size, is resolved.
     */
    private void resolveMatchConstraint(int orientation, int available) {
        float percent;
        int size;
        int type = this.resolutionType;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        ConstraintWidget constraintWidget = this.widget;
                        ConstraintWidgetRun horizontal = constraintWidget.horizontalRun;
                        // Returns without a size when the horizontal and vertical runs are both
                        // match-constraint with resolution type 3.
                        if (!(horizontal.dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || horizontal.resolutionType != 3 || constraintWidget.verticalRun.dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || constraintWidget.verticalRun.resolutionType != 3)) {
                            return;
                        }
                        // The ratio is applied from the run of the other orientation.
                        ConstraintWidgetRun otherRun = orientation == 0 ? constraintWidget.verticalRun : constraintWidget.horizontalRun;
                        if (otherRun.resolvedRun.resolved) {
                            // The vertical size is the other run's size divided by the ratio, and
                            // the horizontal size is that size times the ratio, both rounded. With
                            // ratio 2 and 100, vertical gives 50 and horizontal gives 200.
                            float ratio = constraintWidget.getDimensionRatio();
                            if (orientation == 1) {
                                size = (int) ((((float) otherRun.resolvedRun.value) / ratio) + 0.5f);
                            } else {
                                size = (int) ((ratio * ((float) otherRun.resolvedRun.value)) + 0.5f);
                            }
                            this.resolvedRun.resolve(size);
                        }
                    }
                } else {
                    ConstraintWidget parent = this.widget.getParent();
                    if (parent != null) {
                        DependencyNode dependencyNode = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).resolvedRun;
                        if (dependencyNode.resolved) {
                            if (orientation == 0) {
                                percent = this.widget.matchConstraintPercentWidth;
                            } else {
                                percent = this.widget.matchConstraintPercentHeight;
                            }
                            // Percent of the parent's resolved size, rounded and then clamped:
                            // parent 400 at 0.25 gives 100 before clamping.
                            this.resolvedRun.resolve(clampToLimits((int) ((((float) dependencyNode.value) * percent) + 0.5f), orientation));
                        }
                    }
                }
            } else {
                // The clamped wrap size, never larger than the available space.
                this.resolvedRun.resolve(Math.min(clampToLimits(this.resolvedRun.wrapValue, orientation), available));
            }
        } else {
            this.resolvedRun.resolve(clampToLimits(available, orientation));
        }
    }

    /**
     * A no-op here, like updateFromSolver and apply; subclasses may override them.
     */
    protected void updateRun(RunUpdater runUpdater) {
    }

    protected void updateFromSolver(RunUpdater runUpdater) {
    }

    enum Alignment {
        NONE,
        START,
        END,
        CENTER
    }
}
