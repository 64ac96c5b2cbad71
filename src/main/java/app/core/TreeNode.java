/*
 * Widget that owns an ordered list of child widgets and passes drawing and tree refresh down the
 * hierarchy. Adding a child moves it out of any previous parent, and reset clears the children
 * before resetting the node itself.
 */
package app.core;

import java.util.ArrayList;

public class TreeNode extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    /**
     * The old parent, cast to TreeNode, also resets the widget in removeChild before the widget's
     * parent is set to this.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            ((TreeNode) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    /**
     * Recurses into TreeNode children only; plain widgets are skipped.
     */
    public void refreshTree() {
        if (children == null) {
            return;
        }
        int len = children.size();
        for (int i = 0; i < len; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof TreeNode) {
                ((TreeNode) widget).refreshTree();
            }
        }
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    public void clearChildren() {
        children.clear();
    }

    /**
     * Draws this node first, then each child in list order.
     */
    @Override
    public void draw(RenderPools draw) {
        super.draw(draw);
        int len = children.size();
        for (int i = 0; i < len; i++) {
            children.get(i).draw(draw);
        }
    }

}
