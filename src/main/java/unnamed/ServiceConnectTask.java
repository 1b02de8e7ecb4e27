/*
 * Hands a newly connected ServiceConnection to the owner's client while holding the owner's lock.
 * Both modes clear the owner's connecting flag. Then, only when the client is not already bound,
 * they log, run the worker-thread check, store the connection and call onServiceConnected followed
 * by onServiceReady. The modes differ only in message and log level, info for mode 0 and warn
 * otherwise.
 */
package unnamed;

public final class ServiceConnectTask implements Runnable {
    public final int mode;
    public final ServiceOwner owner;
    public final ServiceConnection connection;


    /**
     * Mode 0 selects the info branch; any other value selects the warn branch.
     */
    public ServiceConnectTask(ServiceOwner parent, ServiceConnection service, int type) {
        this.mode = type;
        this.connection = service;
        this.owner = parent;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Holding the owner's monitor keeps the flag reset and the bind check as one step
                // against other code that locks the same owner.
                synchronized (this.owner) {
                    this.owner.connecting = false;
                    // When the client is already bound, this connection is not stored and neither
                    // callback runs.
                    if (!this.owner.client.isBound()) {
                        this.owner.client.getLogger().info.log("Connected to service");
                        this.owner.client.checkOnWorkerThread();
                        // The connection is stored before either callback runs.
                        this.owner.client.connection = this.connection;
                        this.owner.client.onServiceConnected();
                        this.owner.client.onServiceReady();
                    }
                }
                return;

            default:
                synchronized (this.owner) {
                    this.owner.connecting = false;
                    if (!this.owner.client.isBound()) {
                        this.owner.client.getLogger().warn.log("Connected to remote service");
                        this.owner.client.checkOnWorkerThread();
                        this.owner.client.connection = this.connection;
                        this.owner.client.onServiceConnected();
                        this.owner.client.onServiceReady();
                    }
                    return;
                }
        }

    }
}
