/*
 * Implements five work constraints in one ConstraintController subclass, with kind choosing which
 * one. matches decides from a WorkSpec whether the constraint applies to that work, reading a flag
 * or a numeric code from its j field. negate decides from the tracked value, either a Boolean or a
 * ConstraintState, whether that value should be reported as true. Kinds 0, 1 and any value above 3
 * share the same Boolean inversion in negate.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public final class ConstraintPredicate extends ConstraintController {
    public final int kind;

    public ConstraintPredicate(TrackerContext trackerContext, int kind) {
        super(trackerContext);
        this.kind = kind;
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.b;
            case 1:
                Checks.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.d;
            case 2:
                Checks.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.a == 2;
            case 3:
                Checks.checkNotNullParameter(workSpec, "workSpec");
                int i = workSpec.j.a;
                // Code 3 matches on every API level, while code 6 matches only on API level 30 or
                // newer.
                return i == 3 || (Build.VERSION.SDK_INT >= 30 && i == 6);
            default:
                Checks.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.j.e;
        }
    }

    @Override
    public final boolean negate(Object obj) {
        switch (this.kind) {
            case 0:
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                ConstraintState constraintState = (ConstraintState) obj;
                Checks.checkNotNullParameter(constraintState, "value");
                // True when the state is not enabled or not blocked; only a state that is both
                // enabled and blocked yields false.
                return !constraintState.enabled || !constraintState.blocked;
            case 3:
                ConstraintState constraintState2 = (ConstraintState) obj;
                Checks.checkNotNullParameter(constraintState2, "value");
                // An enabled state yields true here only if requested is set.
                return !constraintState2.enabled || constraintState2.requested;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }
}
