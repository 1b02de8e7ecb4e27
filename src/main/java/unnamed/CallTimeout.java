package unnamed;

public final class CallTimeout extends TimeoutWatcher {
    public final HttpCall call;

    public CallTimeout(HttpCall call) {
        this.call = call;
    }

    /**
     * Expiry only cancels the wrapped call; no error is raised here.
     */
    @Override
    public final void timedOut() {
        this.call.cancel();
    }
}
