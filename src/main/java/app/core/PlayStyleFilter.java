/*
 * Filter parameter sent under the key playstyle, built from one play style model whose id and name
 * become the filter's id and name.
 */
package app.core;

import com.renvevan.model.not_obfuscated.PlayStyleModel;

/**
 * Players with a PlayStyle (plain or plus).
 */
public class PlayStyleFilter extends FilterParam {

    private final PlayStyleModel model;

    public PlayStyleFilter(PlayStyleModel model) {
        this.model = model;
    }

    @Override
    public String getKey() {
        return "playstyle";
    }

    @Override
    public String getLeagueId() {
        // A null model gives a null id and name instead of failing.
        return model == null ? null : model.getId();
    }

    @Override
    public String getLeagueName() {
        return model == null ? null : model.getName();
    }

    public PlayStyleModel getModel() {
        return model;
    }
}
