/*
 * Starts the in-app review request when Leanplum runs this queued action.
 */
package app.common;

import com.leanplum.callbacks.PostponableAction;

public final class PostponedRatingAction extends PostponableAction {
    @Override
    public void run() {
        AppRatingHelper.INSTANCE.requestReview();
    }
}
