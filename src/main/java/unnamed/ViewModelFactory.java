/*
 * Ignores the requested model class and always returns a new FragmentManagerViewModel constructed
 * with true.
 */
package unnamed;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelType) {
        return (T) new FragmentManagerViewModel(true);
    }

}
