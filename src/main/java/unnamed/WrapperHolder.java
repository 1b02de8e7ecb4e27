/*
 * Pairs a kind number with a target object in one final class declared against several callback,
 * factory and reader interfaces; the constructor stores both as given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import coil.memory.MemoryCache$Key;

import com.android.volley.Request;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class WrapperHolder implements StrongCache, InstanceFactory, ByteReader, DecoderFactory, PartCallback, SuccessListener, ResultFunction, DataRewinder {
    // Selects which role this instance plays and what target holds.
    public final int kind;
    /**
     * Public and non-final, so code outside the constructor can replace the target later, while
     * kind stays fixed.
     */
    public Object target;

    /**
     * Performs no null or range check on either argument.
     */
    public WrapperHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Empty body, so calling it changes no state.
     */
    public void on_placeholder_guard() {
    }
}
