/*
 * Shares two decimal formats that use Locale.ROOT symbols: a plain one, and one that keeps at most
 * two fraction digits.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class NumberFormats {


    public static final DecimalFormat plainFormat;
    public static final DecimalFormat truncatedFormat;

    static {
        plainFormat = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.ROOT));
        truncatedFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // DOWN truncates toward zero, so 1.239 formats as "1.23" rather than "1.24".
        truncatedFormat.setRoundingMode(RoundingMode.DOWN);

    }
}
