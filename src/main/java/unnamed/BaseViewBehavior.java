/*
 * Subclass of ViewBehaviorCore that forwards events unchanged, ignores onInit, and syncs the
 * insets' implementation state once the parent constructor has received them.
 */
package unnamed;

public class BaseViewBehavior extends ViewBehaviorCore {
    public BaseViewBehavior() {
    }

    @Override // unnamed.ViewBehaviorCore
    public void onEvent(int i, EventPayload payload) {
        super.onEvent(i, payload);
    }

    public BaseViewBehavior(InsetsCompat insets) {
        super(insets);
        insets.impl.syncState();
    }

    @Override // unnamed.ViewBehaviorCore
    public void onInit(InsetsCompat insets) {
    }
}
