/*
 * Turns a picked version item into a version value event that is registered with AppServices.
 * Other objects, and items without a card version, are ignored.
 */
package com.renvevan.mvp.card_generator.dialogs.version;

import app.core.AppServices;
import app.core.ItemClickListener;
import app.core.VersionListItem;
import common.GeneratorValueEvent;

/**
 * A picked card version becomes the generated card's version.
 */
public class VersionSelectListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof VersionListItem && ((VersionListItem) item).getCardVersion() != null) {
            AppServices.register(new GeneratorValueEvent(GeneratorValueEvent.VERSION, ((VersionListItem) item).getCardVersion().getId()));
        }
    }
}
