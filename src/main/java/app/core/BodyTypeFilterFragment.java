/*
 * Fragment for choosing body-type filters, with the search hint, back-button text and page title
 * read from app string resources, and item choices handed to the presenter. A click on an item
 * passes the data to the presenter and sets searchEnabled. While searchEnabled is set,
 * updateSelection still updates the selection state but no longer scrolls the list.
 * updateSelection walks every adapter row and changes only BodyTypeFilterItem rows.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import lombok.Getter;

public class BodyTypeFilterFragment extends FilterChooserBaseFragment {

    @Getter
    private BodyTypeFilterPresenter filterPresenter = new BodyTypeFilterPresenter();

    @Override
    protected String getBackButtonText() {
        return FbApplication.getInstance().getResString(R.string.word_filters);
    }

    @Override
    protected FilterChooserSource getChooserPresenter() {
        return filterPresenter;
    }

    @Override
    protected String getSearchHint() {
        return FbApplication.getInstance().getResString(R.string.body_type_search_hint);
    }

    @Override
    protected ItemClickListener createAdapter() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                filterPresenter.onItemSelected(data);
                // Set after each user click so that later selection updates leave the scroll
                // position alone.
                BodyTypeFilterFragment.this.searchEnabled = true;
            }
        };
    }

    @Override
    public Class<?> getFilterClass() {
        return BodyTypeFilter.class;
    }

    /**
     * Selects the item matching the given body type, deselects the others and may scroll to the
     * first newly selected item.
     */
    @Override
    public void updateSelection(String bodyType) {
        // Becomes true after the first scroll, so that only the first newly selected row is
        // scrolled into view.
        boolean selectedPosition = false;
        if (this.adapter != null) {
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                if (this.adapter.getItem(i) instanceof BodyTypeFilterItem) {
                    BodyTypeFilterItem item = (BodyTypeFilterItem) this.adapter.getItem(i);
                    // Items whose body type has no name are neither selected nor cleared.
                    if (item.getBodyType().getName() != null) {
                        if (item.getBodyType().getName().equals(bodyType) && !item.isSelected()) {
                            item.setSelected(true);
                            // Only rows whose selected state changed are notified, so unchanged
                            // rows are not redrawn.
                            this.adapter.notifyItemChanged(i);
                            if (!searchEnabled && !selectedPosition) {
                                scrollToItemIfHidden(i);
                                selectedPosition = true;
                            }
                        } else {
                            if (item.isSelected()) {
                                item.setSelected(false);
                                this.adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getResString(R.string.filter_item_body_type);
    }
}
