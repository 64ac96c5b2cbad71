package app.core;

import lombok.RequiredArgsConstructor;

/**
 * The AcceleRATE filter: one acceleration type (e.g. "explosive", "c_explosive"), sent as is.
 */
@RequiredArgsConstructor
public class AccelerateFilterItem extends FilterParam {

    private final String accelerate;

    @Override
    public String getKey() {
        return "accelerate";
    }

    @Override
    public String getLeagueId() {
        return accelerate;
    }

    @Override
    public String getLeagueName() {
        return accelerate;
    }
}
