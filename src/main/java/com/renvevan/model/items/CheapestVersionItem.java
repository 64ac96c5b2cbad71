package com.renvevan.model.items;

import com.renvevan.gateway.response.FilterCardVersionModel;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card version offered in the cheapest by rating version picker, and whether it is the one
 * picked.
 */
@Getter
@AllArgsConstructor
public class CheapestVersionItem {

    private FilterCardVersionModel version;
    private boolean selected;
}
