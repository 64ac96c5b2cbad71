package core;

/**
 * A dialog with a spacer under its fields: the presenter hands it the keyboard height when the
 * keyboard shows and tells it to collapse the spacer when the keyboard hides.
 */
public interface EventResultView {

    void setKeyboardSpaceHeight(int height);

    void updateKeyboardSpace();
}
