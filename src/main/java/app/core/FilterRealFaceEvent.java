package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The real face filter picked in the filter drawer: "1" for players with a real face, "0" for
 * those without, sent as "realFace".
 */
@Getter
@AllArgsConstructor
public class FilterRealFaceEvent extends FilterParam {
    private String realFace;

    @Override
    public String getKey() {
        return "realFace";
    }

    @Override
    public String getLeagueId() {
        return realFace;
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.filter_real_face) + ": " + realFace;
    }
}
