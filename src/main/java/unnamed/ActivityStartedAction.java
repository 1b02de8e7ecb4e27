/*
 * Handles an activity-start callback for LifecycleManager in one of two modes chosen by kind. Kind
 * 0 logs the start and passes the activity to a shared handler. It then decides whether the
 * activity's intent is new compared with the intent recorded in the manager, and posts an
 * IntentStartedAction unless the manager's c flag is set. Any other kind records the activity's
 * class name and intent in manager.a and manager.b as the new baseline; kind 0 posts such an
 * instance whenever the intent differs from the recorded one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cloud.mindbox.mobile_sdk.managers.LifecycleManager;

public final class ActivityStartedAction extends LambdaBase implements ConfigSnapshot {
    public final LifecycleManager manager;

    public final Activity activity;
    public final int kind;

    public ActivityStartedAction(LifecycleManager manager, Activity activity, int kind) {
        super(0);
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                Logger2.log(this.manager, "onActivityStarted. activity: " + activity.getClass().getSimpleName());
                ResolverFunction.activityHandler.invoke(activity);
                LifecycleManager lifecycleManager = this.manager;
                // True when the starting activity has the same class name as the last recorded
                // one; it is only passed on to IntentStartedAction.
                boolean areEqual = Checks.areEqual(lifecycleManager.a, activity.getClass().getName());
                Intent currentIntent = activity.getIntent();

                boolean isNewIntent;
                // An intent equal to the recorded manager.b counts as not new; otherwise a kind 1
                // action is posted to replace the baseline with this activity's name and intent.
                if (!Checks.areEqual(lifecycleManager.b, currentIntent)) {
                    BaseLifecycleLambda.post(new ActivityStartedAction(lifecycleManager, activity, 1));
                    if (currentIntent != null) {
                        int hashCode = currentIntent.hashCode();
                        // For a non-null intent, the answer comes from an IntentComparison keyed
                        // on the intent's hash code, run through postForResult with Boolean.TRUE
                        // given as its first argument; a null intent that differs from the
                        // baseline counts as new.
                        isNewIntent = (Boolean) BaseLifecycleLambda.postForResult(Boolean.TRUE, new IntentComparison(hashCode, 1, lifecycleManager));
                    } else {
                        isNewIntent = true;
                    }
                } else {
                    isNewIntent = false;
                }
                // The decision is kept on the manager in d, so code holding the manager can read
                // whether the last start brought a new intent.
                lifecycleManager.d = isNewIntent;

                // A set c suppresses exactly one dispatch and is cleared here; c is also written
                // false when the intent is not new, which leaves it unchanged.
                if (!lifecycleManager.c && isNewIntent) {
                    Intent intent = activity.getIntent();
                    Checks.checkNotNullExpressionValue(intent, "getIntent(...)");
                    BaseLifecycleLambda.post(new IntentStartedAction(0, lifecycleManager, intent, areEqual));
                } else {
                    lifecycleManager.c = false;
                }

                return Unit.INSTANCE;
            // Any kind other than 0 only records the baseline and does no logging or dispatch.
            default:
                Activity activity2 = this.activity;
                this.manager.a = activity2.getClass().getName();
                this.manager.b = activity2.getIntent();
                return Unit.INSTANCE;
        }
    }
}
