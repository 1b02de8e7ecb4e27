/*
 * Handler serving one of two roles fixed by the constructor used. Mode 0 dispatches dialog button
 * clicks and dismissals; target must then be set to a WeakReference to the dialog before click
 * messages arrive. Mode 1 runs MediaCodec input, parameter and flush requests on the given looper
 * for a MediaCodecWrapper, records the first failure in its shared error reference instead of
 * throwing, and returns sample holders to a shared pool.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class DialogOrCodecHandler extends Handler {
  public final int mode;

  /**
   * A WeakReference to the dialog in mode 0, the MediaCodecWrapper in mode 1; left null by the
   * no-argument constructor.
   */
  public Object target;

  public DialogOrCodecHandler() {
    mode = 0;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (mode) {
      case 0:
        {
          int i = msg.what;
          // -1, -2 and -3 are DialogInterface's positive, negative and neutral button ids, with
          // the listener in msg.obj; what 1 carries the dialog to dismiss; other codes are
          // ignored.
          if (i != -3 && i != -2 && i != -1) {
            if (i == 1) {
              ((DialogInterface) msg.obj).dismiss();
            }
          } else {
            ((DialogInterface.OnClickListener) msg.obj)
                .onClick((DialogInterface) ((WeakReference) target).get(), msg.what);
          }
          break;
        }
      default:
        final MediaCodecWrapper wrapper = (MediaCodecWrapper) target;
        CryptoInfoHolder holder = null;

        switch (msg.what) {
          case 1:
            {
              holder = (CryptoInfoHolder) msg.obj;
              int flags = holder.sampleFlags;
              int count = holder.sampleCount;
              long timeUs = holder.timeUs;
              int index = holder.bufferIndex;
              try {
                wrapper.codec.queueInputBuffer(index, 0, count, timeUs, flags);
              } catch (RuntimeException e) {
                // Keeps the first error: the loop ends once this exception is stored or another
                // one is already there.
                while (!wrapper.error.compareAndSet(null, e)) {
                  if (wrapper.error.get() != null) {
                    break;
                  }
                }
              }
              break;
            }
          case 2:
            {
              holder = (CryptoInfoHolder) msg.obj;
              int flags = holder.sampleFlags;
              MediaCodec.CryptoInfo meta = holder.cryptoInfo;
              long timeUs = holder.timeUs;
              int index = holder.bufferIndex;
              try {
                // Secure queueing is serialized across all wrappers through the class-wide lock.
                synchronized (MediaCodecWrapper.lock) {
                  wrapper.codec.queueSecureInputBuffer(index, /* offset= */ 0, meta, timeUs, flags);
                }
              } catch (RuntimeException e) {
                while (!wrapper.error.compareAndSet(null, e)) {
                  if (wrapper.error.get() != null) {
                    break;
                  }
                }
              }
              break;
            }
          case 3:
            {
              wrapper.flusher.signal();
              break;
            }
          case 4:
            {
              Bundle params = (Bundle) msg.obj;
              try {
                wrapper.codec.setParameters(params);
              } catch (RuntimeException e) {
                while (!wrapper.error.compareAndSet(null, e)) {
                  if (wrapper.error.get() != null) {
                    break;
                  }
                }
              }
              break;
            }
          default:
            {
              AtomicReference error = wrapper.error;
              // An unknown what code becomes an error whose message is that code.
              IllegalStateException e = new IllegalStateException(String.valueOf(msg.what));
              // Keep the first recorded error.
              while (!error.compareAndSet(null, e)) {
                if (error.get() != null) {
                  break;
                }
              }
              break;
            }
        }

        // Only cases 1 and 2 set holder, and it returns to the pool even when queueing failed; the
        // pool is locked here, so code taking holders should lock the same object.
        if (holder != null) {
          final ArrayDeque bufferPool = MediaCodecWrapper.bufferPool;
          synchronized (bufferPool) {
            bufferPool.add(holder);
          }
        }
    }
  }

  public DialogOrCodecHandler(MediaCodecWrapper mediaCodecWrapper, Looper looper) {
    super(looper);
    mode = 1;
    target = mediaCodecWrapper;
  }
}
