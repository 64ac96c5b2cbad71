package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The list of applied filters was replaced (a saved or recent filter set was picked).
 */
@AllArgsConstructor
@Getter
public class FilterListChangedEvent {
    private List<FilterParam> filters;
}
