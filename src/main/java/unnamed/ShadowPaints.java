/*
 * Has two constructors that fill the same fields with unrelated objects. The no-argument
 * constructor builds paints, a path and three shadow colors. The other builds two fixed thread
 * pools and helper objects, stored in the same Object fields, plus three fixed numbers.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.concurrent.Executors;

public final class ShadowPaints {
    public final Object edgePaint;
    public final int strongShadowColor;
    public final int mediumShadowColor;
    public final int weakShadowColor;
    public final Object path;
    public final Object shadowPaint;
    public final Object clearPaint;
    public final Object cornerPaint;
    public static final int[] threeColors = new int[3];
    /**
     * Three stops at 0, 0.5 and 1 go with the three-entry color array; the four-entry set repeats
     * 0 at the start.
     */
    public static final float[] threeStops = {0.0f, 0.5f, 1.0f};
    public static final int[] fourColors = new int[4];
    public static final float[] fourStops = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowPaints() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // Black at alpha 68, 20 and 0, from strongest to fully transparent.
        this.strongShadowColor = ColorUtils.setAlphaComponent(0xFF000000, 68);
        this.mediumShadowColor = ColorUtils.setAlphaComponent(0xFF000000, 20);
        this.weakShadowColor = ColorUtils.setAlphaComponent(0xFF000000, 0);
        ((Paint) this.shadowPaint).setColor(this.strongShadowColor);
        ((Paint) this.clearPaint).setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. The corner paint is copied from this paint, so it inherits
        // the dither flag and the fill style.
        Paint paint = new Paint(4);
        this.edgePaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.cornerPaint = new Paint((Paint) this.edgePaint);
    }

    public ShadowPaints(SignatureProvider signatureProvider) {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // The pool size is the processor count minus one, clamped to the range 2 to 4: 8
        // processors give 4, and 2 give 2.
        this.shadowPaint = Executors.newFixedThreadPool(Math.max(2, Math.min(availableProcessors - 1, 4)), new PriorityThreadFactory(false));
        int availableProcessors2 = Runtime.getRuntime().availableProcessors();
        this.edgePaint = Executors.newFixedThreadPool(Math.max(2, Math.min(availableProcessors2 - 1, 4)), new PriorityThreadFactory(true));
        // reading the field forces the static initialization of WorkLogging
        String tag = WorkLogging.TAG;
        this.cornerPaint = new TaskRunner(1);
        this.clearPaint = new RetryPolicy(11);
        this.path = new WrapperHolder(4);
        this.strongShadowColor = 4;
        this.mediumShadowColor = Integer.MAX_VALUE;
        this.weakShadowColor = 20;
    }
}
