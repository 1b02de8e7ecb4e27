/*
 * Declares a callback that receives a fragment manager and the fragment attached to it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
    void onAttachFragment(androidx.fragment.app.FragmentManager fragmentManager, Fragment fragment);
}
