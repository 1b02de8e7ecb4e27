/*
 * Adds a tinted tick-mark drawable to a seek bar on top of ClientAdapter's attribute loading.
 * loadFromAttributes reads the thumb (index 0), tick mark (1), tint list (2) and tint mode (3)
 * under the seekBarStyle theme attribute. applyTint then applies whichever tint parts were found
 * to a mutated copy of the tick mark. drawTickMarks paints that drawable max + 1 times onto the
 * given canvas, evenly spaced across the padded width at the bar's vertical centre.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import io.flutter.plugins.sharedpreferences.R;

public final class SeekBarTintHelper extends ClientAdapter {
    public final AppSeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * These flags record that the attribute was present, so applyTint applies a tint list or mode
     * even if the value read was null.
     */
    public boolean hasTint = false;
    public boolean hasTintMode = false;

    public SeekBarTintHelper(AppSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        // The style attribute passed in is not used; both reads use seekBarStyle.
        super.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
        AppSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] attrs = StyleableArrays.SEEK_BAR;
        AndroidKeystore tintAttributes = AndroidKeystore.obtain(context, attributeSet, attrs, R.attr.seekBarStyle);
        TypedArray typedArray = (TypedArray) tintAttributes.typedArray;
        AbstractPath.saveAttributeData(seekBar, seekBar.getContext(), attrs, attributeSet, (TypedArray) tintAttributes.typedArray, R.attr.seekBarStyle, 0);
        Drawable thumb = tintAttributes.getDrawableIfKnown(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        Drawable tickMarkDrawable = tintAttributes.getDrawable(1);
        Drawable drawable = this.tickMark;
        // The old tick mark loses its callback, so it stops invalidating this seek bar.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.tickMark = tickMarkDrawable;
        if (tickMarkDrawable != null) {
            // The callback lets the drawable request redraws; layout direction and state are
            // copied so it renders like the bar.
            tickMarkDrawable.setCallback(seekBar);
            tickMarkDrawable.setLayoutDirection(seekBar.getLayoutDirection());
            if (tickMarkDrawable.isStateful()) {
                tickMarkDrawable.setState(seekBar.getDrawableState());
            }
            applyTint();
        }
        seekBar.invalidate();
        if (typedArray.hasValue(3)) {
            this.tintMode = TintModes.parseTintMode(typedArray.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = tintAttributes.getColorStateList(2);
            this.hasTint = true;
        }
        // Recycled only after the tint values have been copied out. The final applyTint covers a
        // tick mark that was set before the tint attributes were read.
        tintAttributes.recycle();
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            if (this.hasTint || this.hasTintMode) {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                Drawable drawableMutate = drawable.mutate();
                this.tickMark = drawableMutate;
                if (this.hasTint) {
                    drawableMutate.setTintList(this.tintList);
                }
                if (this.hasTintMode) {
                    this.tickMark.setTintMode(this.tintMode);
                }
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            AppSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            int i = 1;
            // With max 0 or 1, no ticks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // Half sizes centre the tick on the origin, so 8x6 gives bounds (-4,-3,4,3); a
                // negative size, meaning no intrinsic size, falls back to 1.
                int i2 = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    i = intrinsicHeight / 2;
                }
                this.tickMark.setBounds(-i2, -i, i2, i);
                float width = (seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight();
                // Spacing between ticks: a 200 px track with max 4 gives 50 px, with five ticks at
                // 0, 50, 100, 150 and 200.
                float f = width / max;
                int save = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(f, 0.0f);
                }
                // Restores the canvas saved before the translations, so later drawing is not
                // shifted.
                canvas.restoreToCount(save);
            }
        }
    }
}
