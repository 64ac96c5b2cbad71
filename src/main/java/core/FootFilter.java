package core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.FilterParam;

/**
 * Players with this many weak foot stars (1 to 5), as the skill moves and weak foot drawer picks it.
 */
public class FootFilter extends FilterParam {

    private final int weakFoot;

    public FootFilter(int weakFoot) {
        this.weakFoot = weakFoot;
    }

    @Override
    public String getKey() {
        return "weak_foot";
    }

    @Override
    public String getLeagueId() {
        return String.valueOf(weakFoot);
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.word_w_foot) + ": " + weakFoot + "*";
    }
}
