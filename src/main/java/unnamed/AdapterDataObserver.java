/*
 * Forwards both change and invalidation notifications from a DataSetObserver registration to the
 * held adapter's dataSetChanged, so the adapter treats the two events the same way.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver {

    public final DataSetAdapter adapter;

    public AdapterDataObserver(DataSetAdapter pDelegateAdapter) {
        super();
        this.adapter = pDelegateAdapter;
    }

    @Override
    public final void onChanged() {
        this.adapter.dataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        this.adapter.dataSetChanged();
    }

}
