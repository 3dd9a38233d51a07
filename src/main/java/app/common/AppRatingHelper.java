/*
 * Runs the in-app rating request and forwards analytics calls to Leanplum through one shared
 * instance. requestReview asks the Play review manager for review info asynchronously.
 * launchReviewFlow then shows the review on the same activity or, if that request failed, opens
 * the store page. defineRatingAction registers a Leanplum action whose callback queues
 * requestReview until an activity is active.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.leanplum.ActionArgs;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AppRatingHelper
{
    /**
     * Leanplum action name that defineRatingAction registers under, so messages must use this
     * exact string.
     */
    public static final String REQUEST_RATING_ACTION = "Request App Rating";
    public static final AppRatingHelper INSTANCE;

    /**
     * The result is read only on success. A failed request is logged and the store page opens
     * instead, so the user still has somewhere to rate.
     */
    public static void launchReviewFlow(ReviewManager reviewManager, Activity activity, Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(AppRatingHelper::onReviewFlowComplete);
        } else {
            Log.d("Error: ", String.valueOf(request.getException()));
            AppRatingHelper.INSTANCE.openPlayStore(activity);
        }

    }

    public final void requestReview() {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> launchReviewFlow(manager, activity, task));
    }

    public static void onReviewFlowComplete(Task<Void> result) {
        Log.d("Success: ", "Success");
    }

    /**
     * The market link opens with flags that keep it out of history and in its own task. The
     * browser fallback gets none of those flags, and a failure when starting it is not caught
     * here.
     */
    public final void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=com.socialgood_foundation.sg_app_android");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in the browser instead
            uri = Uri.parse("http://play.google.com/store/apps/details?id=com.socialgood_foundation.sg_app_android");
            Intent webIntent = new Intent("android.intent.action.VIEW", uri);
            context.startActivity(webIntent);
        }

    }

    public final void defineRatingAction() {
        // The value 2 and an empty ActionArgs go to Leanplum as given; RatingActionCallback
        // answers each trigger.
        Leanplum.defineAction(REQUEST_RATING_ACTION, 2, new ActionArgs(), new RatingActionCallback());
    }

    public final void setUserAttribute(String key, Object value) {
        Leanplum.setUserAttributes(MapsKt.mapOf(TuplesKt.to(key, value)));
    }

    public final void setUserAttributes(Map<String, ?> attributes) {
        Leanplum.setUserAttributes((Map<String, Object>) attributes);
    }
    public final void setUserId(String userId){

        // Prefixes the id, so "42" is sent as "user-42".
        Leanplum.setUserId(Intrinsics.stringPlus("user-", userId));
    }

    public final void trackEvent(String event){
        Leanplum.track(event);
    }

    public final void trackEventWithParams( String event, Map<String, String> params){
        Leanplum.track(event, params);
    }


    static {
        INSTANCE = new AppRatingHelper();
    }
}
