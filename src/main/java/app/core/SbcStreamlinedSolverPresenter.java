package app.core;

import com.renvevan.mvp.sbc.streamlined_solver.SbcStreamlinedSolverFragment;

public class SbcStreamlinedSolverPresenter {


    public void attach(ChallengeData p0, SbcStreamlinedSolverFragment p1) {
    }

    public void detach() {
    }
}
