/*
 * Dialog click listener that cancels its CancellationSignal when any dialog button is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CancellationSignal;

public final class CancelSignalClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final CancellationSignal signal;

    public CancelSignalClickListener(CancellationSignal cancellationSignal, int mode) {
        this.mode = mode;

        this.signal = cancellationSignal;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The mode 0 branch and the default branch both call cancel, so neither mode nor the
        // clicked button index changes the outcome.
        switch (mode) {
            case 0: {
                this.signal.cancel();
                break;

            }
            default: {
                this.signal.cancel();
                break;
            }
        }
    }
}
