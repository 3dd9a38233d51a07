/*
 * Answers the rating action by queuing the review request until an app activity is active,
 * returning true as handled.
 */
package app.common;

import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.callbacks.ActionCallback;

public final class RatingActionCallback extends ActionCallback {
    @Override
    public boolean onResponse(ActionContext context) {
        LeanplumActivityHelper.queueActionUponActive(new PostponedRatingAction());
        return true;
    }
}
