/*
 * A filter parameter under the key "playstyle". It reports its play style as both the league id
 * and the league name that the FilterParam base reads.
 */
package core;

import app.core.FilterParam;

/**
 * Players with this play style.
 */
public class ExactPsFilter extends FilterParam {

    private final String playStyle;

    public ExactPsFilter(String playStyle) {
        this.playStyle = playStyle;
    }

    public String getPlayStyle() {
        return playStyle;
    }

    @Override
    public String getKey() {
        return "playstyle";
    }

    @Override
    public String getLeagueId() {
        // String.valueOf turns a null style into the text "null", while getLeagueName returns null
        // itself.
        return String.valueOf(playStyle);
    }

    @Override
    public String getLeagueName() {
        return playStyle;
    }
}
