/*
 * Serves two unrelated tasks, chosen by constructor, that share the source, target and windowIndex
 * fields. As a CallableTask, call asks the owner's keystore to handle an event request with
 * windowIndex + 1 and false. As a Consumer2, invoke reports a move from the old to the new
 * position through both of the listener's onPositionDiscontinuity overloads. Each method casts the
 * fields, so calling the method that belongs to the other constructor throws ClassCastException.
 */
package unnamed;

public final class PositionDiscontinuityTask implements Consumer2, CallableTask {
    public final Object source;
    public final Object target;
    public final int windowIndex;

    public PositionDiscontinuityTask(RequestOwner owner, EventRequest eventRequest, int i) {
        this.source = owner;
        this.target = eventRequest;
        this.windowIndex = i;
    }

    @Override
    public Object call() {
        RequestOwner owner = (RequestOwner) this.source;
        EventRequest eventRequest = (EventRequest) this.target;
        ((AndroidKeystore) owner.keystore).handleRequest(eventRequest, this.windowIndex + 1, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        PlaybackPosition oldPosition = (PlaybackPosition) this.source;
        PlaybackPosition newPosition = (PlaybackPosition) this.target;
        PlaybackListener listener = (PlaybackListener) obj;
        int i = this.windowIndex;
        listener.onPositionDiscontinuity(i);
        listener.onPositionDiscontinuity(oldPosition, newPosition, i);
    }

    public PositionDiscontinuityTask(PlaybackPosition oldPosition, PlaybackPosition newPosition, int i) {
        this.windowIndex = i;
        this.source = oldPosition;
        this.target = newPosition;
    }
}
