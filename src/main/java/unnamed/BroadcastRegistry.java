/*
 * Abstract broadcast receiver base that holds a static SparseArray shared by all instances and a
 * static id counter starting at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class BroadcastRegistry extends BroadcastReceiver {

    public static final SparseArray receivers = new SparseArray();
    public static int nextId = 1;

}
