package core;

/**
 * A price presets dialog as its presenter sees it: the space kept for the soft keyboard.
 */
public interface PricePresetsView {

    void setKeyboardSpaceHeight(int height);

    void updateKeyboardSpace();
}
