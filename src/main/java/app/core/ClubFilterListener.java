/*
 * On item click, passes the clicked item's value to the application data store's applySelection.
 */
package app.core;

import com.renvevan.FbApplication;

public class ClubFilterListener implements ItemClickListener<ImageSource2> {

    @Override
    public void onItemClick(ImageSource2 result) {
        FbApplication.getInstance().getDataStore().applySelection(result.getValue());
    }
}
