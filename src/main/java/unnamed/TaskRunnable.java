/*
 * Runs one of three deferred jobs chosen by kind, and the five untyped slots mean different things
 * per kind. Kind 0 moves a work item to the foreground: unless its result is already cancelled, it
 * checks the work spec, records the notification, starts the service, and then completes the
 * result. Kind 1 fetches conditional properties into an AtomicReference under that reference's
 * monitor and then wakes the waiting thread. Other kinds fetch them and hand the list to a
 * callback through the app executor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object host;
    public final Object subject;
    public final Object key;
    public final Object value;
    public final Object extra;

    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.host = obj;
        this.subject = obj2;
        this.key = obj3;
        this.value = obj4;
        this.extra = obj5;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // A result that is already cancelled skips the foreground work but still
                    // reaches complete(null).
                    if (!(((CompletableResult) this.subject).value instanceof CancelledState)) {
                        String workSpecId = ((UUID) this.key).toString();
                        WorkSpec workSpec = ((WorkerOwner) this.host).database.getWorkSpec(workSpecId);
                        // A missing spec, or one whose b field is blank, throws here; the catch
                        // below then completes the result exceptionally with this message instead
                        // of letting it escape run.
                        if (workSpec == null || Hashing.isBlank(workSpec.b)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // The notification is recorded under the spec id before the service intent
                        // is built from the spec's id and that same notification.
                        ForegroundRegistry registry = ((WorkerOwner) this.host).registry;
                        ForegroundNotification notification = (ForegroundNotification) this.value;
                        ((ForegroundRegistryImpl) registry).track(workSpecId, notification);
                        Intent createIntent = ForegroundServiceIntents.createIntent((Context) this.extra, Logger3.getWorkSpecId(workSpec), (ForegroundNotification) this.value);
                        ((Context) this.extra).startService(createIntent);
                    }
                    ((CompletableResult) this.subject).complete(null);
                } catch (Throwable th) {
                    ((CompletableResult) this.subject).completeExceptionally(th);
                }
                return;
            case 1: {
                AtomicReference reference = (AtomicReference) this.subject;
                // notify is only legal while holding the reference's monitor, so every write and
                // the final notify happen inside this block.
                synchronized (reference) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        MeasurementHost measurementHost = (MeasurementHost) this.host;
                        MeasurementClient measurementClient = measurementHost.client;
                        // Without a client, an empty list is logged and stored, as it is on a
                        // RemoteException, so the waiter always gets a list; any other exception
                        // propagates, but finally still notifies.
                        if (measurementClient != null) {
                            if (TextUtils.isEmpty(null)) {
                                zzo parcel = (zzo) this.extra;
                                ((AtomicReference) this.subject).set(measurementClient.getConditionalProperties((String) this.key, (String) this.value, parcel));
                            } else {
                                ((AtomicReference) this.subject).set(measurementClient.queryConditionalProperties(null, (String) this.key, (String) this.value));
                            }
                            ((MeasurementHost) this.host).flush();
                        } else {
                            measurementHost.getLog().error
                                    .logTriple("(legacy) Failed to get conditional properties; not connected to service",
                                    null, (String) this.key, (String) this.value);
                            ((AtomicReference) this.subject).set(Collections.EMPTY_LIST);
                        }
                    } catch (RemoteException e) {
                        ((MeasurementHost) this.host).getLog().error
                                .logTriple("(legacy) Failed to get conditional properties; remote exception", null,
                                (String) this.key, e);
                        ((AtomicReference) this.subject).set(Collections.EMPTY_LIST);
                    } finally {
                        // wakes the thread waiting on the reference
                        ((AtomicReference) this.subject).notify();
                    }
                }
                return;
            }
            default: {
                // The slots are read in a different order here: value holds the parcel, subject
                // the first key, key the second key, and extra the callback.
                zzo parcel = (zzo) this.value;
                String secondKey = (String) this.key;
                String firstKey = (String) this.subject;
                PropertiesCallback callback = (PropertiesCallback) this.extra;
                MeasurementHost measurementHost = (MeasurementHost) this.host;
                // Starts empty, so the callback receives an empty list when there is no client or
                // the remote call fails.
                ArrayList list = new ArrayList<>();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MeasurementClient measurementClient = measurementHost.client;
                    if (measurementClient != null) {
                        list = ConditionalPropertyMapper.toList(measurementClient.getConditionalProperties(firstKey, secondKey, parcel));
                        measurementHost.flush();
                        // This return still runs the finally block, which delivers the mapped
                        // list.
                        return;
                    }
                    measurementHost.getLog().error.logPair("Failed to get conditional properties; not connected to service", firstKey, secondKey);
                } catch (RemoteException e) {
                    measurementHost.getLog().error.logTriple("Failed to get conditional properties; remote exception", firstKey, secondKey, e);
                    return;
                } finally {
                    // Runs on every exit path, so the callback always fires, even when an
                    // exception propagates.
                    measurementHost.getAppExecutor().dispatch(callback, list);
                }
                return;
            }
        }
    }
}
