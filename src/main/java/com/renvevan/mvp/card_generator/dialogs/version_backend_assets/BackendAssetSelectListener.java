/*
 * Turns a picked asset into a generator value event of kind 734 carrying the asset's image URL.
 * Other objects, and assets without an image URL, are ignored.
 */
package com.renvevan.mvp.card_generator.dialogs.version_backend_assets;

import com.renvevan.gateway.response.BackendAssetModel;

import app.core.AppServices;
import app.core.ItemClickListener;
import common.GeneratorValueEvent;

/**
 * A picked asset becomes the generated card's photo.
 */
public class BackendAssetSelectListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof BackendAssetModel && ((BackendAssetModel) item).getImageUrl() != null) {
            AppServices.register(new GeneratorValueEvent(734, ((BackendAssetModel) item).getImageUrl()));
        }
    }
}
