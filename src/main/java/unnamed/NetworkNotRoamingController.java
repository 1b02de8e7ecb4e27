/*
 * Constraint controller that applies to work specs whose workSpec.j.a equals 4. It reports that
 * the constraint is not met unless the network is both connected and not roaming.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        // Builds the log tag once at class load; the result is only null-checked, not kept.
        Checks.checkNotNullExpressionValue(LogTags.tagWithPrefix("NetworkNotRoamingCtrlr"), "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        Checks.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.j.a == 4;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        ConstraintState state = (ConstraintState) obj;
        Checks.checkNotNullParameter(state, "value");
        // Constrained when either flag is false; e.g. connected but roaming returns true.
        if (!state.connected || !state.notRoaming) {
            return true;
        }
        return false;
    }

    public NetworkNotRoamingController(TrackerContext trackerContext) {
        super(trackerContext);
    }
}
