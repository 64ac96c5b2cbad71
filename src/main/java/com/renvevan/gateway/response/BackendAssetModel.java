package com.renvevan.gateway.response;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An image asset the backend serves for the card generator: its name and address.
 */
@Getter
@AllArgsConstructor
public class BackendAssetModel {
    private String name;
    private String imageUrl;
}
