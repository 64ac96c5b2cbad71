package app.core;

import com.renvevan.R;

public class ResultHandler implements ItemClickListener<SbcInfo> {

    @Override
    public void onItemClick(SbcInfo info) {
        // A missing set id or challenge id shows a generic error. Title and image may still be null.
        if (info == null || info.getSetId() == null || info.getChallengeId() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        } else {
            AppServices.post(new SbcSelectedEvent(info.getSetId(), info.getTitle(), info.getImage(), info.getChallengeId()));
            // The selection is posted first, then the challenges for that set are requested.
            AppServices.register(new ChallengesBySetRequestEvent(RenvevanUrls.challengesBySetIdUrl(RenvevanUrls.getVersion()), info.getSetId()));
        }
    }
}
