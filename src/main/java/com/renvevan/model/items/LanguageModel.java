package com.renvevan.model.items;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A language the app can be shown in, by its code (e.g. "de").
 */
@Getter
@AllArgsConstructor
public class LanguageModel {
    private String languageCode;
}
