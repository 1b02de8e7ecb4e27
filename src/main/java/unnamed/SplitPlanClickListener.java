/*
 * Click listener that forwards its callback, the split-plan values and the clicked view to the
 * static handler of one of two widget renderers, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues;
import com.yandex.pay.widgets.info.internal.presentation.bnplpreview.YPayBnplPreviewWidgetRenderer;
import com.yandex.pay.widgets.info.internal.presentation.ultimate.YPayUltimateWidgetRenderer;

import kotlin.jvm.functions.Function1;

public final class SplitPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final SplitPlanValues planValues;

    public SplitPlanClickListener(Function1 function1, SplitPlanValues splitPlanValues, int i) {
        this.kind = i;
        this.callback = function1;
        this.planValues = splitPlanValues;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the preview renderer; any other value, not only 1, goes to the ultimate
        // renderer.
        switch (this.kind) {
            case 0:
                YPayBnplPreviewWidgetRenderer.b(this.callback, this.planValues, view);
                return;
            default:
                YPayUltimateWidgetRenderer.b(this.callback, this.planValues, view);
                return;
        }
    }
}
