/*
 * Filters a list of in-app messages by show frequency, using the show timestamps the repository
 * has recorded for each id. An in-app with no recorded show passes unchanged. Otherwise its delay
 * type decides. A lifetime delay drops it. A time delay drops it until the delay has run out since
 * the last show. A once-per-session delay drops it if its id is already in the current session's
 * shown list. Kept items stay in their input order.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.inapp.domain.models.Frequency;
import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Фильтрация InApp по частоте показа
 */
public final class InAppFrequencyFilter {

    public final InAppRepository repository;

    public InAppFrequencyFilter(InAppRepository inAppRepository) {
        Checks.checkNotNull(inAppRepository, "inAppRepository");
        this.repository = inAppRepository;
    }

    public final ArrayList filterByFrequency(List<InApp> list) {
        Long lastShownDate;
        // The repository is cast here, so one that is not an InAppSessionStore makes this method
        // throw ClassCastException.
        InAppSessionStore store = (InAppSessionStore) this.repository;
        Map<String, List<Long>> shownInAppInformation = store.getShownInApps();

        ArrayList inAppsToShow = new ArrayList();
        for (Object next : list) {
            InApp inApp = (InApp) next;
            List<Long> shownDatesForId = shownInAppInformation.get(inApp.getId());
            // The last timestamp in the list is taken as the latest show. An id with no entry, or
            // with no last value, skips all frequency checks.
            if (shownDatesForId != null && (lastShownDate = (Long) ListUtils.lastOrNull(shownDatesForId)) != null) {
                Frequency.Delay delay = inApp.getFrequency().getDelay();
                if (delay instanceof Frequency.Delay.LifetimeDelay) {
                    Logger2.logInfo(this, "InApp with id = " + inApp.getId() + " has lifetime delay and lastShownTimestamp is " + lastShownDate + ". Skip this inApp");
                    continue;
                } else if (delay instanceof Frequency.Delay.TimeDelay) {
                    // Converts the delay's time into milliseconds using its unit; for example, a
                    // unit of hours and a time of 2 give 7,200,000.
                    long time = ((Frequency.Delay.TimeDelay) inApp.getFrequency().getDelay()).getUnit().toMillis(((Frequency.Delay.TimeDelay) inApp.getFrequency().getDelay()).getTime());
                    long currentTime = System.currentTimeMillis();
                    long dateWithTimeDifference = (lastShownDate + time) - currentTime;
                    Logger2.logInfo(this, "InApp with id = " + inApp.getId() + " has periodic delay. Last shown at " + lastShownDate + ". Compare current time with " + "delay. Current time is " + currentTime + " and delay is " + (time + lastShownDate) + ". Delay minus current time is " + dateWithTimeDifference);
                    if (dateWithTimeDifference > 0) {
                        Logger2.logInfo(this, "Difference is positive for inApp with id = " + inApp.getId() + ". Skipping inApp");
                    } else {
                        Logger2.logInfo(this, "Difference is non positive for inApp with id = " + inApp.getId() + ". Keeping inApp");
                    }
                    // The in-app is skipped while lastShown + delay is at or after now. For
                    // example, with last shown 1,000 and delay 500, now = 1,500 still skips and
                    // now = 1,501 keeps it.
                    if (time + lastShownDate >= currentTime) {
                        continue;
                    }
                } else if (Checks.areEqual(delay, Frequency.Delay.OneTimePerSession.INSTANCE)) {
                    String id = inApp.getId();
                    Checks.checkNotNull(id, "inAppId");
                    // Checks the ids already shown in this session. A null or empty list means the
                    // in-app may still be shown.
                    ArrayList shownIds = store.session.shownInAppIds;
                    boolean shownInCurrentSession = false;
                    if (shownIds != null && !shownIds.isEmpty()) {
                        Iterator s = shownIds.iterator();
                        while (s.hasNext()) {
                            if (Checks.areEqual((String) s.next(), id)) {
                                shownInCurrentSession = true;
                                break;
                            }
                        }
                    }
                    Logger2.logInfo(this, StringHelper.builder("InApp with id = ", inApp.getId(), " has settings one time per session. Result of checking whether we can show inapp ", inApp.getId(), " in the current session = ").append(!shownInCurrentSession).append(" ").toString());
                    if (shownInCurrentSession) {
                        continue;
                    }
                } else {
                    // Any other delay type aborts filtering of the whole list with an exception,
                    // rather than just dropping this one in-app.
                    throw new UnmatchedBranchException();
                }
            } else {
                Logger2.logInfo(this, "InApp with id = " + inApp.getId() + " was never shown before. Frequency filter won't be applied");
            }
            // Adds the original element, so callers get back the same InApp instances they passed
            // in.
            inAppsToShow.add(next);
        }
        return inAppsToShow;
    }
}
