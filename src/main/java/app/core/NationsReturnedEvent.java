package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The nations the SBC nations request returned.
 */
@Getter
@AllArgsConstructor
public class NationsReturnedEvent {
    private List<CountryFilterModel> data;
}
