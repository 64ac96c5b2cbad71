package x;

import java.util.List;

/**
 * The avatar picker, as its presenter drives it.
 */
public interface AvatarView {

    void onKeyboardHidden(int keyboardHeightWhenClosed);

    void onKeyboardShown(int keyboardHeight);

    void close();

    void setItems(List<? extends ChemistryItem> itemList);
}
