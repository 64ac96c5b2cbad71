/*
 * Builds the scan results' own view holders for two layouts and leaves every other row type to
 * ItemListAdapter.
 */
package shared;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvevan.R;
import com.renvevan.mvp.scanner.result.ScannerResult3PlayersViewHolder;
import com.renvevan.mvp.scanner.result.ScannerResultListViewHolder;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;

/**
 * The rows of the scan results screen: scanned cards as a list or a grid of three, with ad rows
 * (see ItemListAdapter).
 */
public class ListItemsAdapter extends ItemListAdapter {

    public ListItemsAdapter(ItemClickListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the row's layout id itself, so it is inflated directly and wrapped in
        // the matching holder.
        if (viewType == R.layout.item_scanner_result_list) {
            return new ScannerResultListViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        if (viewType == R.layout.item_scanner_result_3_players) {
            return new ScannerResult3PlayersViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        // Any other layout, such as an ad row, goes to the base adapter's holders.
        return super.onCreateViewHolder(parent, viewType);
    }
}
