/*
 * Feeds per-frame timings from a window into a recorder. On each frame, every metric whose bit is
 * set in the recorder's tracking flags is added to that metric's slot in the recorder's array of
 * SparseIntArray values. The recorder owns both the flags and the array; this listener only reads
 * the flags and adds entries.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final FrameMetricsRecorder fields;

    public FrameMetricsListener(FrameMetricsRecorder recorder) {
        this.fields = recorder;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
        FrameMetricsRecorder recorder = this.fields;
        // Bit 1<<i selects slot i, so flag 4 adds to slot 2; once bit 256 is set the array needs
        // nine slots.
        if ((recorder.trackingFlags & 1) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[0], frameMetrics.getMetric(8));
        }
        if ((recorder.trackingFlags & 2) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[1], frameMetrics.getMetric(1));
        }
        if ((recorder.trackingFlags & 4) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[2], frameMetrics.getMetric(3));
        }
        if ((recorder.trackingFlags & 8) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[3], frameMetrics.getMetric(4));
        }
        if ((recorder.trackingFlags & 16) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[4], frameMetrics.getMetric(5));
        }
        // Bits 64 and 32 are tested in swapped order, but each still writes to its own slot, 6 and
        // 5, so the order changes no result.
        if ((recorder.trackingFlags & 64) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[6], frameMetrics.getMetric(7));
        }
        if ((recorder.trackingFlags & 32) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[5], frameMetrics.getMetric(6));
        }
        if ((recorder.trackingFlags & 128) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[7], frameMetrics.getMetric(0));
        }
        if ((recorder.trackingFlags & 256) != 0) {
            FrameMetricsRecorder.addDurationItem(((SparseIntArray[]) recorder.metrics)[8], frameMetrics.getMetric(2));
        }
    }
}
