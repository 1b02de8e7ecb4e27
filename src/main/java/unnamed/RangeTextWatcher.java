/*
 * Text-watcher callback for one end of a date range input: mode 0 writes the selector's d field
 * and any other mode writes its e field. a clears that field to null, and b stores a given Long in
 * it. Either way, the selector's static a then runs with the start layout, the end layout and the
 * validator, so the pair of inputs is checked again together after each change.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeTextWatcher extends com.google.android.material.datepicker.g {
    /**
     * 0 targets the selector's d field; any other value targets e.
     */
    public final int mode;
    public final RangeDateSelector selector;
    public final TextInputLayout startInput;
    /**
     * Handed to the selector's check together with startInput, separately from the layout given to
     * the base constructor.
     */
    public final TextInputLayout endInput;
    public final RangeValidator validator;

    public RangeTextWatcher(RangeDateSelector rangeDateSelector, String str, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, RangeValidator rangeValidator, int i) {
        super(str, simpleDateFormat, textInputLayout, calendarConstraints);
        this.mode = i;
        this.selector = rangeDateSelector;
        this.startInput = textInputLayout2;
        this.endInput = textInputLayout3;
        this.validator = rangeValidator;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0:
                RangeDateSelector rangeDateSelector = this.selector;
                // Clearing to null before the check means the selector sees this field as empty
                // rather than still holding its earlier value.
                rangeDateSelector.d = null;
                TextInputLayout textInputLayout = this.endInput;
                RangeValidator rangeValidator = this.validator;
                RangeDateSelector.a(rangeDateSelector, this.startInput, textInputLayout, rangeValidator);
                return;
            default:
                RangeDateSelector rangeDateSelector2 = this.selector;
                rangeDateSelector2.e = null;
                TextInputLayout textInputLayout2 = this.endInput;
                RangeValidator rangeValidator2 = this.validator;
                RangeDateSelector.a(rangeDateSelector2, this.startInput, textInputLayout2, rangeValidator2);
                return;
        }
    }

    @Override
    public final void b(Long l) {
        switch (this.mode) {
            case 0:
                RangeDateSelector rangeDateSelector = this.selector;
                // The Long is stored exactly as given, possibly null, and then the same check runs
                // as after clearing.
                rangeDateSelector.d = l;
                TextInputLayout textInputLayout = this.endInput;
                RangeValidator rangeValidator = this.validator;
                RangeDateSelector.a(rangeDateSelector, this.startInput, textInputLayout, rangeValidator);
                return;
            default:
                RangeDateSelector rangeDateSelector2 = this.selector;
                rangeDateSelector2.e = l;
                TextInputLayout textInputLayout2 = this.endInput;
                RangeValidator rangeValidator2 = this.validator;
                RangeDateSelector.a(rangeDateSelector2, this.startInput, textInputLayout2, rangeValidator2);
                return;
        }
    }
}
