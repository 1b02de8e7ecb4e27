/*
 * Two lazily run actions for OkioStorage, chosen by kind. Kind 0 produces the storage path,
 * rejects a relative path and wraps the path's UTF-8 form. Any other kind removes the stored path
 * from the shared openPaths collection under the storage lock.
 */
package unnamed;

public final class StoragePathTask extends Lambda implements ConfigSnapshot {

    public final OkioStorage owner;
    public final int kind;

    public StoragePathTask(OkioStorage owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContinuationLambda continuationLambda = owner.producePath;
                Path path = (Path) continuationLambda.invoke();
                // A root index of -1 marks a relative path, which is rejected with both the
                // producer and the path in the message.
                if (PathValidator.rootIndex(path) == -1) {
                    throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + continuationLambda + ", instead got " + path).toString());
                }
                return RetryPolicy.of(path.file.utf8(), true);
            default:
                synchronized (OkioStorage.lock) {
                    Path storedPath = (Path) owner.pathLazy.getValue();
                    OkioStorage.openPaths.remove(storedPath.file.utf8());
                }
                return Unit.INSTANCE;
        }
    }
}
