/*
 * Adapts one FirebaseRemoteConfig to two callback interfaces: a finished AsyncResult and a chained
 * step's Void value are each passed, with the held config, to a static FirebaseRemoteConfig
 * helper.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements ResultSink, ChainStep {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override // unnamed.ResultSink
    public final Object await(AsyncResult task) {
        return FirebaseRemoteConfig.b(this.config, task);
    }

    @Override // unnamed.ChainStep
    public final AsyncResult then(Object obj) {
        return FirebaseRemoteConfig.g(this.config, (Void) obj);
    }
}
