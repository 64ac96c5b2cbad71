package com.renvevan.model.items;

import com.renvevan.R;
import com.renvevan.gateway.response.BackendAssetModel;

import app.core.ListItem;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the card generator's backend asset picker.
 */
@Getter
@AllArgsConstructor
public class BackendAssetItem implements ListItem {
    private BackendAssetModel model;

    @Override
    public int getCount() {
        return R.layout.item_generator_backend_asset;
    }
}
