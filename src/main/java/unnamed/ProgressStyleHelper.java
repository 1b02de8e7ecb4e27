/*
 * Static pass-throughs to Notification.ProgressStyle. Callers can set the progress value, the
 * start, end and tracker icons, and the indeterminate and styled-by-progress flags, and can add
 * points and segments built from simple spec objects.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

import java.util.List;

public abstract class ProgressStyleHelper {
    public static void setProgressValue(Notification.ProgressStyle progressStyle, int i) {
        progressStyle.setProgress(i);
    }

    public static void setEndIcon(Notification.ProgressStyle progressStyle, Icon icon) {
        progressStyle.setProgressEndIcon(icon);
    }

    public static void setIndeterminate(Notification.ProgressStyle progressStyle, boolean z) {
        progressStyle.setProgressIndeterminate(z);
    }

    /**
     * Each spec becomes a new ProgressStyle.Point at its position with its color and id, added in
     * list order; an empty list adds nothing.
     */
    public static void addProgressPoints(Notification.ProgressStyle progressStyle, List<ProgressPointSpec> list) {
        for (ProgressPointSpec point : list) {
            progressStyle.addProgressPoint(new Notification.ProgressStyle.Point(point.position).setColor(point.color).setId(point.id));
        }
    }

    /**
     * Each spec becomes a new ProgressStyle.Segment of its length with its color and id, appended
     * in list order; an empty list adds nothing.
     */
    public static void addProgressSegments(Notification.ProgressStyle progressStyle, List<ProgressSegmentSpec> list) {
        for (ProgressSegmentSpec segment : list) {
            progressStyle.addProgressSegment(new Notification.ProgressStyle.Segment(segment.length).setColor(segment.color).setId(segment.id));
        }
    }

    public static void setStartIcon(Notification.ProgressStyle progressStyle, Icon icon) {
        progressStyle.setProgressStartIcon(icon);
    }

    public static void setTrackerIcon(Notification.ProgressStyle progressStyle, Icon icon) {
        progressStyle.setProgressTrackerIcon(icon);
    }

    public static void setStyledByProgress(Notification.ProgressStyle progressStyle, boolean z) {
        progressStyle.setStyledByProgress(z);
    }
}
