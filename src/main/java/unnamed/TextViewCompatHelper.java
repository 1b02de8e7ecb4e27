/*
 * Static pass-throughs to TextView's auto-size and font-variation methods.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewCompatHelper {
    public static int getStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    /**
     * Arguments go in order to setAutoSizeTextTypeUniformWithConfiguration: minimum size, maximum
     * size, step granularity, then unit.
     */
    public static void setUniformAutoSize(TextView textView, int i, int i2, int i3, int i4) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, i3, i4);
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes, int i) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, i);
    }

    /**
     * Returns TextView's own result of whether the variation settings were applied.
     */
    public static boolean setFontVariation(TextView textView, String str) {
        return textView.setFontVariationSettings(str);
    }
}
