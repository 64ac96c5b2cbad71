/*
 * Filter parameter for players with a given play style in its plus form. It is sent under the
 * fixed key "playstyle_plus" with the play style as value and labelled with a trailing "+".
 */
package core;

import app.core.FilterParam;

/**
 * Players with this play style plus.
 */
public class ExactPsPlusFilter extends FilterParam {

    private final String playStyle;

    public ExactPsPlusFilter(String playStyle) {
        this.playStyle = playStyle;
    }

    public String getPlayStyle() {
        return playStyle;
    }

    @Override
    public String getKey() {
        return "playstyle_plus";
    }

    @Override
    public String getLeagueId() {
        // String.valueOf turns a null play style into the text "null" rather than throwing.
        return String.valueOf(playStyle);
    }

    @Override
    public String getLeagueName() {
        return playStyle + "+";
    }
}
