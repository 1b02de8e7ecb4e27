/*
 * Empty final subclass of the AndroidX fragment manager, adding no behavior.
 */
package unnamed;

public final class ProxyFragment extends androidx.fragment.app.FragmentManager {}
