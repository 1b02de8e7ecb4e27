/*
 * Shared one-argument initializer that checks its argument as the CreationExtras receiver and
 * returns a new ScreenModels.StateModel on every call, reading nothing from the extras.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer extends LambdaBase implements Function1 {
    public static final ViewModelInitializer INITIALIZER = new ViewModelInitializer(1);

    public ViewModelInitializer(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Checks.checkParameter((CreationExtras) obj, "$this$initializer");
        return new ScreenModels.StateModel();
    }
}
