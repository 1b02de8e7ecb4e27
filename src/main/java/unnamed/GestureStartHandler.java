/*
 * Handles a gesture-start request for a WebViewBridge. It reads the incoming Diagnostic's payload,
 * parses it into a set of gestures, and starts the bridge's MotionMonitor for those the device has
 * sensors for. The monitor is created on first use and cached on the bridge, and any earlier
 * monitoring is stopped before the new set is applied. Returns a JSON string. Throws
 * IllegalArgumentException when the payload is missing, parses to no gestures, or every requested
 * gesture lacks a sensor.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class GestureStartHandler extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object o) {
      Diagnostic msg = (Diagnostic) o;
      // receiver is the WebViewBridge bound to this function reference.
      WebViewBridge bridge = (WebViewBridge) this.receiver;
      String payload = msg.getPayload();
      if (payload == null) {
         throw new IllegalArgumentException("Missing payload");
      }
      BridgeTask parseTask = new BridgeTask(payload, 21);
      // Runs the parse task to completion on DefaultContext through BlockingRunner; its result is
      // used as a Set of Gesture values.
      Set requested = (Set) BlockingRunner.run(DefaultContext.INSTANCE, parseTask);
      if (requested.isEmpty()) {
         throw new IllegalArgumentException("No valid gestures provided. Available: shake, flip");
      }
      MotionMonitor monitor = bridge.motionMonitor;
      if (monitor == null) {
         // Created once per bridge and tied to the process lifecycle and the bridge's monitor
         // scope, with a BridgeCallback as its listener.
         monitor = new MotionMonitor(bridge.getContext(), ProcessLifecycleOwner.Companion.get().getLifecycle(),
               (MonitorScope) bridge.monitorScopeDelegate.getValue(bridge, WebViewBridge.delegatedProperties[1]));
         monitor.listener = new BridgeCallback(bridge, 2);
         bridge.motionMonitor = monitor;
      }
      SensorManager sensorManager = monitor.sensorManager;
      // A new request replaces the old one, so a running monitor is stopped before its gestures
      // are overwritten.
      if (!monitor.gestures.isEmpty()) {
         monitor.stop();
      }
      MutableSetBuilder missing = new MutableSetBuilder();
      Gesture shake = Gesture.SHAKE;
      boolean shakeRequested = requested.contains(shake);
      // Stays null so that, when there is no SensorManager, the flip check also marks its gesture
      // as missing.
      Sensor sensor = null;
      // sensor type 1: accelerometer
      if (shakeRequested && (sensorManager != null ? sensorManager.getDefaultSensor(1) : null) == null) {
         missing.add(shake);
      }
      Gesture flip = Gesture.FLIP;
      // sensor type 9: gravity
      if (requested.contains(flip) && (sensorManager != null ? sensorManager.getDefaultSensor(9) : sensor) == null) {
         missing.add(flip);
      }
      MutableSetBuilder unavailable = BridgeUtils.buildSet(missing);
      // available is the requested set minus the gestures without sensors; it becomes the
      // monitor's working set even when it is empty.
      Set available = SetOps.minus(requested, unavailable);
      monitor.gestures = available;
      // The lifecycle observer is registered and monitoring started only when something is left to
      // watch. The log lists the monitored labels and any skipped ones.
      if (!available.isEmpty()) {
         monitor.lifecycle.addObserver(monitor.lifecycleObserver);
         monitor.start();
         Iterable monitored = monitor.gestures;
         ArrayList labels = new ArrayList<>(CollectionOps.collectionSizeOrDefault(monitored, 10));
         for (Gesture gesture : (Iterable<Gesture>) monitored) {
            labels.add(gesture.label);
         }
         BridgeUtils.log(monitor, "Motion: monitoring started for " + labels);
         if (!unavailable.backing.isEmpty()) {
            ArrayList unavailableLabels = new ArrayList<>(CollectionOps.collectionSizeOrDefault(unavailable, 10));
            Iterator iterator = unavailable.iterator();
            while (((SetBuilderIterator) iterator).hasNext()) {
               unavailableLabels.add(((Gesture) ((SetBuilderElementIterator) iterator).next()).label);
            }
            BridgeUtils.log(monitor, "Motion: unavailable gestures: " + unavailableLabels);
         }
      }
      // Nothing could start while something was missing, so the missing labels are reported as an
      // error instead of a result.
      if (available.isEmpty() && !unavailable.backing.isEmpty()) {
         String error = StringOps.concat("No sensors available for: ",
               JoinOps.joinToString(unavailable, null, null, null, GestureLabelFunctions.LABEL, 31));
         throw new IllegalArgumentException(error.toString());
      }
      String result;
      // Full success gives a fixed JSON object; partial success serializes the unavailable labels
      // with Gson.
      if (unavailable.backing.isEmpty()) {
         result = "{\"success\":true}";
      } else {
         com.google.gson.Gson gson = bridge.getGson();
         ArrayList unavailableLabels = new ArrayList<>(CollectionOps.collectionSizeOrDefault(unavailable, 10));
         Iterator iterator = unavailable.iterator();
         while (((SetBuilderIterator) iterator).hasNext()) {
            unavailableLabels.add(((Gesture) ((SetBuilderElementIterator) iterator).next()).label);
         }
         result = gson.toJson(new GestureListResult(unavailableLabels, 1));
      }
      return result;
   }

   public GestureStartHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
