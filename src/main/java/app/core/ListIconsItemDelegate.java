package app.core;

/**
 * Row taps of the icon list dialog: the picked row goes out as a FilterSelectedEvent to the
 * screen that asked, and the dialog's presenter closes the dialog on it.
 */
public class ListIconsItemDelegate implements ItemClickListener<Countable> {

    @Override
    public void onItemClick(Countable item) {
        if (item != null) {
            AppServices.register(new FilterSelectedEvent(item));
        }
    }
}
