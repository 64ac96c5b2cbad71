package common;

import app.core.Objective;

public class ObjectiveClickListener {


    public void onStatusClicked(Objective p0) {
    }
}
