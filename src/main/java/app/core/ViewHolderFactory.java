/*
 * One method that builds a wqd for the given ParentView.
 */
package app.core;

public interface ViewHolderFactory {
    public wqd create(ParentView parentView);

}
