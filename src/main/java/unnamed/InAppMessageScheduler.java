/*
 * Holds pending in-app messages in a PriorityBlockingQueue and launches coroutines in its own
 * scope to show them when they fall due. The scope combines the IO dispatcher, the supplied
 * dispatcher and a supervisor job, so a failing child does not cancel its siblings. scheduleNext
 * reads the queue head and launches a delayed job for it. scheduleIfPending launches a
 * WinnerEmitter on the queue watcher when anything is pending.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class InAppMessageScheduler {
    public final TimeProvider timeProvider;
    public InAppMessageScheduler(TimeProvider timeProvider, Dispatcher dispatcher) {
        Checks.checkNotNullParameter(timeProvider, "timeProvider");
        Checks.checkNotNullParameter(dispatcher, "dispatcher");
        this.timeProvider = timeProvider;
        this.sequence = new AtomicLong(0);
        this.scope = MapOps.createScope(MigrationExecutor.ioDispatcher.plus(dispatcher).plus(Preconditions.supervisorJob()));
        this.queueWatcher = BuffersKt.createWatcher();
        ValueComparator priorityComparator = new ValueComparator(13);
        // The ordering comes from a ValueComparator wrapped twice in ComparatorWrapper with modes
        // 1 and 0.
        Comparator timeComparator = new ComparatorWrapper(priorityComparator, 1);
        Comparator idComparator = new ComparatorWrapper(timeComparator, 0);
        // The initial capacity of 2 is only a sizing hint; a PriorityBlockingQueue is unbounded
        // and grows as messages arrive.
        this.pendingMessages = new PriorityBlockingQueue(2, idComparator);
        this.scheduler = Flows.createEventFlow(0, 7);
        this.throttler = new Throttler(this.scheduler);
    }

    public static final void scheduleNext(InAppMessageScheduler inAppMessageScheduler) {
        // Peek leaves the head in the queue for the delayed job to handle; an empty queue
        // schedules nothing.
        QueueCondition queueCondition = (QueueCondition) inAppMessageScheduler.pendingMessages.peek();
        if (queueCondition != null) {
            inAppMessageScheduler.timeProvider.getClass();
            // The current time comes from System.currentTimeMillis, not from timeProvider.
            long delay = queueCondition.time - System.currentTimeMillis();
            // An overdue message runs at once: due at 1000 with now at 1500 gives −500, clamped to
            // 0.
            if (delay < 0) {
                delay = 0;
            }
            Logger2.log(inAppMessageScheduler, "Scheduling next In-App " + ((Object) queueCondition.message.getId()) + " with delay: " + delay + " ms.");
            // The new job replaces currentJob; any earlier job is not cancelled here.
            inAppMessageScheduler.currentJob = ContextRunner.launch(inAppMessageScheduler.scope, null, null, new ScheduleDelayed(delay, inAppMessageScheduler, null), 3);
        }
    }

    public final void scheduleIfPending() {
        // Nothing is launched while the queue is empty.
        if(this.pendingMessages.isEmpty()) return;
        ContextRunner.launch(this.scope,
                null,
                null,
                new WinnerEmitter(this.queueWatcher,null,this),
                3);
    }

    public final TaskScope scope;
    public final AtomicLong sequence;
    public final QueueWatcher queueWatcher;
    public final PriorityBlockingQueue pendingMessages;
    public final EventFlow scheduler;
    public final Throttler throttler;
    public AbstractCoroutine currentJob;

}
