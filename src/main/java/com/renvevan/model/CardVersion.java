package com.renvevan.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card version (rare type) as a title shows it, e.g. "Gold Rare".
 */
@Getter
@AllArgsConstructor
public class CardVersion {

    private final String title;
}
