/*
 * Bundles many unrelated deferred actions into one callable object. Each constructor records a
 * kind code and two untyped operands, and invoke() switches on kind, casts first and second to the
 * types that branch expects, and runs it. A kind paired with operands of the wrong types fails
 * with a ClassCastException when invoke() runs, not at construction. The branches open links, set
 * up and load WebViews, queue events to the database, check configs and cache lifetimes, build
 * haptic waveforms, read and write JSON, adjust notifications and send push keepalives. The object
 * holds no mutable state of its own; side effects go to the operands and to static holders that
 * the branches read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cloud.mindbox.mobile_sdk.MindboxConfiguration;
import cloud.mindbox.mobile_sdk.inapp.data.managers.InAppSerializationManagerImpl$serializeToInAppShowFailuresString$1$invoke$$inlined$toJsonTyped$1;
import cloud.mindbox.mobile_sdk.inapp.data.managers.InAppSerializationManagerImpl$serializeToShownInAppsString$1$invoke$$inlined$toJsonTyped$1;
import cloud.mindbox.mobile_sdk.inapp.domain.models.GeoTargeting;
import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppFailuresWrapper;
import cloud.mindbox.mobile_sdk.managers.LifecycleManager;
import cloud.mindbox.mobile_sdk.models.Configuration;
import cloud.mindbox.mobile_sdk.models.Event;
import cloud.mindbox.mobile_sdk.repository.MindboxDatabase;
import cloud.mindbox.mobile_sdk.repository.MindboxDatabase_Impl;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * All three fields are final and set only in constructors, so one instance always runs the same
 * branch, and calling invoke() again repeats that branch's side effects.
 */
public final class CallbackTask extends LambdaBase implements ConfigSnapshot {
   /**
    * Selects the branch in invoke(). Values 0 to 26 have their own cases, and every other value
    * falls to the default branch.
    */
   public final int kind;
   /**
    * Operand whose runtime type depends on kind, for example a URL string for kind 0 or a
    * NavigatorState for kind 5.
    */
   public final Object first;
   public final Object second;

   /**
    * Always builds a kind 5 task, which marks in-progress navigator transitions complete for the
    * given fragment. The entry argument is not stored.
    */
   public CallbackTask(BackStackEntry e, NavigatorState state, Fragment fragment) {
      this.kind = 5;
      this.first = state;
      this.second = fragment;
      super(0);
   }

   /**
    * General form. The caller must pair kind with first and second operands of the types that case
    * casts them to.
    */
   public CallbackTask(int kind, Object first, Object second) {
      this.kind = kind;
      super(0);
      this.second = second;
      this.first = first;
   }

   /**
    * Same as the general constructor but takes a String first operand, as the branches that cast
    * first to String expect.
    */
   public CallbackTask(int kind, String first, Object second) {
      this.kind = kind;
      super(0);
      this.second = second;
      this.first = first;
   }

   @Override
   public final Object invoke() {
      // Stays null unless kind 22 sets it, so that branch can return null when no color override
      // applied.
      UnitValue result = null;
      // Shared boolean result. Kind 0 clears it when no activity resolves, kind 9 clears it when
      // the cached config has expired, and kind 16 reuses it as the "shouldCreateCustomer changed"
      // flag.
      boolean flag = true;
      switch (this.kind) {
         case 0: {
            // Opens the URL in first through an ACTION_VIEW intent started from the holder's
            // context. Returns true when an activity resolves the intent and it is started, and
            // false, starting nothing, when no activity handles it.
            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse((String) this.first));
            browserIntent.addFlags(268435456);
            ActivityHolder holder = (ActivityHolder) this.second;
            Context context = holder.context;
            // Resolving first avoids the ActivityNotFoundException that startActivity throws when
            // no activity matches the URI.
            if (browserIntent.resolveActivity(holder.context.getPackageManager()) != null) {
               ActivityInfo info = browserIntent.resolveActivityInfo(context.getPackageManager(), 131072);
               // a non-exported target can only be one of our own activities
               if (info != null && !info.exported) {
                  browserIntent.setPackage(context.getPackageName());
               }
               context.startActivity(browserIntent);
            } else {
               flag = false;
            }
            return flag;
         }
         case 1: {
            // Appends suffix to the WebView user agent only when it is not already there, so
            // repeated runs on the same view do not grow the string.
            String suffix = (String) this.first;
            WebView webView = (WebView) ((WebViewHolder) this.second).view;
            String userAgent = webView.getSettings().getUserAgentString();
            if (userAgent == null) {
               // A null user agent becomes empty, so the concatenation below gives " suffix",
               // which trim reduces to just the suffix.
               userAgent = "";
            }

            if (!StringExtensions.contains(userAgent, suffix, false)) {
               webView.getSettings().setUserAgentString(StringExtensions.trim(userAgent + " " + suffix).toString());
               // The cache mode changes only on the run that altered the user agent. If the suffix
               // was already present, both settings are left untouched.
               webView.getSettings().setCacheMode(2);
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            // Applies the function held in first to the Input in second and wraps the Output in a
            // SuccessWrapper. An exception thrown by the function propagates out of invoke().
            Output output = (Output) ((Function1) ((FunctionHolder) this.first).function).invoke((Input) this.second);
            return new SuccessWrapper(output);
         }
         case 3: {
            UnitValue unit = UnitValue.INSTANCE;
            // Writes the Event to the database inside a transaction and logs it, then runs a
            // ContextTask for the context in second. Failures in either stage are caught and
            // logged, so this branch returns normally in those cases.
            MindboxHolder holder = MindboxHolder.instance;

            try {
               MindboxDatabase database = MindboxHolder.database;
               // If throwUninitialized returns, throw null raises a NullPointerException, which is
               // a RuntimeException and so also ends in the catch below.
               if (database == null) {
                  Checks.throwUninitialized("mindboxDb");
                  throw null;
               }

               MindboxDao dao = database.r();
               Event event = (Event) this.first;
               DatabaseBase db = (MindboxDatabase_Impl) dao.database;
               // assertNotMainThread runs before beginTransaction, so a main-thread call fails
               // before any transaction is opened.
               db.assertNotMainThread();
               db.beginTransaction();

               try {
                  ((DeleteEventsWhereUniqueKeyIn) dao.insertAdapter).insert(event);
                  db.setTransactionSuccessful();
               } finally {
                  // endTransaction sits in finally so the transaction is always closed. If insert
                  // throws, setTransactionSuccessful has not run and the insert is not committed.
                  db.endTransaction();
               }

               String message = "Event " + ((Event) this.first).getEventType().getOperation() + " was added to queue";
               MindboxLogger.info(holder, message);
            } catch (RuntimeException e) {
               String message = "Error writing object to the database: " + ((Event) this.first).getBody();
               MindboxLogger.error(message, holder, e);
            }

            // Runs whether or not the database write succeeded.
            Context context = (Context) this.second;
            Checks.checkParameter(context, "context");
            ContextTask task = new ContextTask(context, 0);
            ResultCatcher exceptionCatcher = new ResultCatcher(unit, 0);
            Object outcome;
            // The try/catch turns a throw from task.invoke() into a failure value, so it is logged
            // and handed to exceptionCatcher instead of propagating.
            try {
               outcome = task.invoke();
            } catch (Throwable t) {
               outcome = Failures.create(t);
            }

            Throwable error = ResultValues.exceptionOrNull(outcome);
            if (error != null) {
               try {
                  MindboxLogger.error("Mindbox caught unhandled error", MindboxCore.INSTANCE, error);
               } catch (Throwable logError) {
                  // If the logger itself throws, its message goes to standard output so the error
                  // handling still reaches exceptionCatcher.
                  String message = logError.getMessage();
                  System.out.println(message);
               }
               exceptionCatcher.invoke(error);
            }

            return unit;
         }
         case 4: {
            // Returns the descriptor already in the cache, or builds a new one named by first with
            // one element per enum constant, in the order of cache.values.
            EnumCache cache = (EnumCache) this.second;
            DescriptorBase descriptor = cache.descriptor;
            if (descriptor == null) {
               String name = (String) this.first;
               Enum[] values = cache.values;
               int size = values.length;
               // Example: an enum with constants A and B and the name "Mode" gives a descriptor
               // "Mode" of size 2 with elements "A" and "B", each added with false.
               descriptor = new ValueBuilderImpl(name, size);
               for (Enum value : values) {
                  descriptor.addElement(value.name(), false);
               }
            }

            return descriptor;
         }
         case 5: {
            NavigatorState state = (NavigatorState) this.first;
            Fragment fragment = (Fragment) this.second;
            // Iterates the current value of the transitionsInProgress flow and marks each entry
            // complete because the fragment's view model is being cleared. The verbose log line is
            // written only when FragmentManager logging is enabled at that level.
            for (BackStackEntry entry : (Iterable<BackStackEntry>) state.transitionsInProgress.flow.getValue()) {
               if (FragmentManager.isLoggingEnabled(2)) {
                  Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
               }

               state.markTransitionComplete(entry);
            }

            return UnitValue.INSTANCE;
         }
         case 6: {
            String json = (String) this.first;
            GeoTargeting targeting;
            // An empty JSON string produces a GeoTargeting with three empty fields without calling
            // Gson. Otherwise Gson parses the string, and checkNotNull rejects a null parse
            // result.
            if (json.length() == 0) {
               targeting = new GeoTargeting("", "", "");
            } else {
               targeting = (GeoTargeting) ((GsonHolder) this.second).gson.fromJson(json, GeoTargeting.class);
            }

            Checks.checkNotNull(targeting);
            return targeting;
         }
         case 7: {
            // Reverse of kind 6: serializes the GeoTargeting in second with the Gson from first,
            // and checkExpression guards against a null result from toJson.
            String json = ((GsonHolder) this.first).gson.toJson((GeoTargeting) this.second);
            Checks.checkExpression(json, "toJson(...)");
            return json;
         }
         case 8: {
            VibrationHelper helper = (VibrationHelper) this.second;
            HapticCommand command = (HapticCommand) this.first;
            // Dispatches on the command type to stop, play a preset, or build a one-shot waveform
            // from an event list. Any other command type does nothing and still returns unit.
            if (command instanceof HapticStop) {
               VibrationHelper.stop(helper);
            } else if (command instanceof HapticPreset) {
               VibrationHelper.playPreset(helper, ((HapticPreset) command).preset);
            } else if (command instanceof EventPattern) {
               Object events = ((EventPattern) command).events;
               // An empty event list, or a helper with no vibrator, skips the waveform without
               // logging.
               if (!((List) events).isEmpty()) {
                  Vibrator vibrator = helper.getVibrator();
                  if (vibrator != null) {
                     Logging.info(helper, "[Haptic] pattern events=" + ((List) events).size());
                     Integer silence = 0;
                     // Events are sorted with StartTimeComparator before building, and the cursor
                     // advances through them in that order.
                     List sorted = ListUtils.sortedWith((Iterable) events, new StartTimeComparator(11));
                     ArrayList<Long> timings = new ArrayList<>();
                     ArrayList<Integer> amplitudes = new ArrayList<>();
                     long cursor = 0L;
                     // waveform alternates silent gaps with pulses of the event's amplitude
                     for (VibrationEvent event : (List<VibrationEvent>) sorted) {
                        long duration = event.duration;
                        long start = event.start;
                        // Non-positive durations are raised to 10 ms so each event still produces
                        // a pulse.
                        if (duration <= 0L) {
                           duration = 10L;
                        }

                        // Intensity scales to 0..255 and is capped at 255. For example, 0.5 gives
                        // (int) 127.5 = 127, and 1.2 gives 306, which is capped to 255.
                        int amplitude = Ranges.coerceAtMost((int) (event.intensity * 255), 255);
                        // Worked trace: events (start 100, duration 50, intensity 0.5) and (start
                        // 120, duration 0, intensity 1.0) give timings [100, 50, 10] and
                        // amplitudes [0, 127, 255]. The second event starts before the cursor at
                        // 150, so it gets no gap entry, and the cursor then moves to 130.
                        long gap = start - cursor;
                        if (gap > 0L) {
                           timings.add(gap);
                           amplitudes.add(silence);
                        } else if (timings.isEmpty()) {
                           timings.add(0L);
                           amplitudes.add(silence);
                        }

                        timings.add(duration);
                        amplitudes.add(amplitude);
                        // The cursor is the end of the latest pulse, and gaps are measured from it
                        // rather than from the previous start.
                        cursor = start + duration;
                     }

                     if (!timings.isEmpty()) {
                        // Repeat index -1 plays the waveform once. The two lists always have equal
                        // length because every add to timings is paired with an add to amplitudes.
                        vibrator.vibrate(VibrationEffect.createWaveform(ListUtils.toLongArray(timings), ListUtils.toIntArray(amplitudes), -1));
                     }
                  }
               }
            }

            return UnitValue.INSTANCE;
         }
         case 9: {
            InAppTtlHost host = (InAppTtlHost) this.second;
            String ttlSettings = (String) this.first;
            // With no TTL setting, the branch only logs and returns true, treating the cached
            // config as active.
            if (ttlSettings != null) {
               Long fallback = 0L;
               ConfigSnapshot reader = PreferenceReaders.configUpdatedTime;
               // Reads the config update time. A read failure is logged and passed to a
               // ResultCatcher built with 0 as its default, and the result is then read as a
               // Number.
               ResultCatcher exceptionCatcher = new ResultCatcher(fallback, 0);
               Object outcome;
               try {
                  outcome = reader.invoke();
               } catch (Throwable t) {
                  outcome = Failures.create(t);
               }

               Throwable error = ResultValues.exceptionOrNull(outcome);
               if (error != null) {
                  try {
                     MindboxLogger.error("Mindbox caught unhandled error", MindboxCore.INSTANCE, error);
                  } catch (Throwable logError) {
                     String message = logError.getMessage();
                     System.out.println(message);
                  }
                  outcome = exceptionCatcher.invoke(error);
               }

               long configUpdatedTime = ((Number) outcome).longValue();
               long timeStampNow = System.currentTimeMillis();
               long inAppTtlSettings = TtlParser.parseMillis(ttlSettings);
               long validToTime = configUpdatedTime + inAppTtlSettings;
               // Used only for the log line. If the sum is negative after overflow, an unsigned
               // comparison treats it as huge, and Long.MAX_VALUE is shown instead.
               long displayedValidTo = Long.compareUnsigned(Long.MAX_VALUE, validToTime) > 0 ? validToTime : Long.MAX_VALUE;
               String now = TimeFormat.format(timeStampNow);
               String updated = TimeFormat.format(configUpdatedTime);
               String ttl = TimeFormat.format(inAppTtlSettings);
               Logging.info(host, TextBuilders.start("Check In-Apps ttl. Current time ", now, " , config updated time ", updated, " , ttl settings ").append(ttl).toString());
               Logging.info(host, "Cached config valid to " + new Date(displayedValidTo));
               // Example: a config updated at 1,000 ms with a TTL of 500 ms gives validToTime
               // 1,500. At 2,000 ms the config is reported inactive, and at 1,500 ms it is still
               // active. An overflowed negative validToTime compares as very large unsigned, so
               // the config stays active.
               if (Long.compareUnsigned(timeStampNow, validToTime) > 0) {
                  flag = false;
               }

               Logging.info(host, "Cached config is active " + flag);
            } else {
               Logging.info(host, "In-Apps ttl settings is empty");
            }

            return flag;
         }
         case 10: {
            TimingInfo timing = (TimingInfo) this.first;
            // Stores the current TimeSource reading in the TimingInfo's element field, overwriting
            // any earlier value.
            timing.element = TimeSource.now();
            return UnitValue.INSTANCE;
         }
         case 11: {
            InAppController controller = ((InAppHost) this.first).controller;
            InAppCallback callback = (InAppCallback) this.second;
            // Replaces the controller's callback. The cast requires the controller to be an
            // InAppControllerImpl, and checkParameter rejects a null callback before the
            // assignment.
            InAppControllerImpl controllerImpl = (InAppControllerImpl) controller;
            Checks.checkParameter(callback, "inAppCallback");
            controllerImpl.callback = callback;
            return UnitValue.INSTANCE;
         }
         case 12: {
            ViewHolderState state = (ViewHolderState) this.second;
            View rootView = (View) this.first;
            ViewParent parent = rootView.getParent();
            // Records the parent, the actions container and its index only when the root view's
            // parent is a ViewGroup. findViewById searches all descendants, but indexOfChild finds
            // only direct children, so a deeper or absent container gives index -1.
            ViewGroup coordinatorLayout = (ViewGroup) (!(parent instanceof ViewGroup) ? null : parent);
            if (coordinatorLayout != null) {
               state.parent = coordinatorLayout;
               View container = coordinatorLayout.findViewById(R.id.mindbox_actions_container);
               state.container = container;
               state.containerIndex = coordinatorLayout.indexOfChild(container);
            }

            Context context = rootView.getContext();
            Activity activity;
            // Unwraps ContextWrapper layers until an Activity appears, and a context that is not a
            // ContextWrapper ends the search with null. Activity extends ContextWrapper, so it
            // passes the first test and is caught by the second.
            while (true) {
               if (!(context instanceof ContextWrapper)) {
                  activity = null;
                  break;
               }

               if (context instanceof Activity) {
                  activity = (Activity) context;
                  break;
               }

               context = ((ContextWrapper) context).getBaseContext();
            }

            // Callbacks are registered only for a FragmentActivity. A FragmentCallbacksHolder
            // wrapping state.lifecycleCallbacks is appended to the dispatcher's list, so running
            // this branch twice registers the callbacks twice.
            FragmentActivity fragmentActivity = (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
            if (fragmentActivity != null) {
               state.activity = fragmentActivity;
               FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
               FragmentCallbacks callbacks = (FragmentCallbacks) state.lifecycleCallbacks;
               FragmentCallbacksDispatcher dispatcher = supportFragmentManager.n;
               ((CopyOnWriteArrayList) dispatcher.callbacks).add(new FragmentCallbacksHolder(callbacks));
            }

            // ViewStateAction runs last, after the parent, container and activity have been
            // recorded in state.
            BaseLifecycleLambda.runSafely(new ViewStateAction(state, 0));
            return UnitValue.INSTANCE;
         }
         case 13: {
            Gson gson = ((GsonHolder) this.first).gson;
            List failures = (List) this.second;
            // Wraps the failure list in InAppFailuresWrapper and serializes it with the generic
            // Type from the helper class, so Gson uses the declared element types rather than
            // erased runtime classes.
            String json = gson.toJson(new InAppFailuresWrapper(failures), (new InAppSerializationManagerImpl$serializeToInAppShowFailuresString$1$invoke$$inlined$toJsonTyped$1()).getType());
            Checks.checkExpression(json, "toJson(...)");
            return json;
         }
         case 14: {
            // Serializes the map in second with the helper class's generic Type, so keys and
            // values are written by their declared types. checkExpression rejects a null result.
            String json = ((GsonHolder) this.first).gson.toJson((Map) this.second, (new InAppSerializationManagerImpl$serializeToShownInAppsString$1$invoke$$inlined$toJsonTyped$1()).getType());
            Checks.checkExpression(json, "toJson(...)");
            return json;
         }
         case 15: {
            ElementDescriptor descriptor = (ElementDescriptor) this.first;
            JsonFormat format = (JsonFormat) this.second;
            // Builds a map from each alternative name to the index of the element that declares it
            // in an AlternativeNames annotation. Elements with zero or several such annotations
            // add nothing. NamingChecks.verify runs before the scan.
            Map<String, Integer> names = new LinkedHashMap<>();
            NamingChecks.verify(format, descriptor);
            int count = descriptor.getElementsCount();
            for (int index = 0; index < count; index++) {
               Iterable annotations = (Iterable) descriptor.getElementAnnotations(index);
               ArrayList<Object> matches = new ArrayList<>();
               for (Object annotation : annotations) {
                  if (annotation instanceof AlternativeNames) {
                     matches.add(annotation);
                  }
               }

               AlternativeNames alternatives = (AlternativeNames) (matches.size() == 1 ? matches.get(0) : null);
               if (alternatives != null) {
                  String[] alternativeNames = alternatives.names();
                  if (alternativeNames != null) {
                     for (String alternativeName : alternativeNames) {
                        String elementKind;
                        // The descriptor's kind changes only the wording of the error message.
                        if (Checks.areEqual(descriptor.getKind(), DescriptorKinds.ENUM)) {
                           elementKind = "enum value";
                        } else {
                           elementKind = "property";
                        }

                        // A repeated alternative name, across elements or within one element,
                        // throws SerializationError. Example: element 0 lists "a" and "b" and
                        // element 1 lists "b", so the map holds {a:0, b:0}, then "b" for element 1
                        // throws, naming both elements.
                        if (names.containsKey(alternativeName)) {
                           String message = "The suggested name '" + alternativeName + "' for " + elementKind + " " + descriptor.getElementName(index) + " is already one of the names for " + elementKind + " " + descriptor.getElementName(((Number) MapLookups.getValue(names, alternativeName)).intValue()) + " in " + descriptor;
                           Checks.checkParameter(message, "message");
                           throw new SerializationError(message);
                        }

                        names.put(alternativeName, index);
                     }
                  }
               }
            }

            // When no alternative names exist, the shared EmptyNames.INSTANCE is returned instead
            // of the empty map.
            return names.isEmpty() ? EmptyNames.INSTANCE : names;
         }
         case 16: {
            MindboxCore core = (MindboxCore) this.first;
            // Compares the configuration passed in second with the stored one. A first
            // initialization and a missing stored configuration both yield UPDATED.
            String message = "checkConfig. isFirstInitialize: " + PushSender.isFirstInitialize();
            MindboxLogger.info(core, message);
            ConfigUpdateState state;
            if (PushSender.isFirstInitialize()) {
               state = ConfigUpdateState.UPDATED;
            } else {
               Configuration configuration = MindboxHolder.instance.getConfiguration();
               if (configuration != null) {
                  MindboxConfiguration mindboxConfiguration = (MindboxConfiguration) this.second;
                  boolean sameDomain = Checks.areEqual(mindboxConfiguration.getDomain$sdk_release(), configuration.getDomain());
                  boolean isUrlChanged = !sameDomain;
                  boolean sameEndpoint = Checks.areEqual(mindboxConfiguration.getEndpointId$sdk_release(), configuration.getEndpointId());
                  boolean isEndpointChanged = !sameEndpoint;
                  // After this check, flag is true only when shouldCreateCustomer differs between
                  // the two configurations.
                  if (mindboxConfiguration.getShouldCreateCustomer$sdk_release() == configuration.getShouldCreateCustomer()) {
                     flag = false;
                  }

                  MindboxLogger.info(core, "checkConfig. isUrlChanged: " + isUrlChanged + ", isEndpointChanged: " + isEndpointChanged + ", isShouldCreateCustomerChanged: " + flag);
                  // If the domain or endpoint differs, the result is UPDATED. If both match and
                  // shouldCreateCustomer is unchanged, it is NOT_UPDATED. If it changed from
                  // stored true to new false, it is UPDATED_SCC, and from false to true it is
                  // UPDATED.
                  if (sameDomain && sameEndpoint) {
                     if (!flag) {
                        state = ConfigUpdateState.NOT_UPDATED;
                     } else if (configuration.getShouldCreateCustomer() && !mindboxConfiguration.getShouldCreateCustomer$sdk_release()) {
                        state = ConfigUpdateState.UPDATED_SCC;
                     } else {
                        state = ConfigUpdateState.UPDATED;
                     }
                  } else {
                     state = ConfigUpdateState.UPDATED;
                  }

                  if (state != null) {
                     return state;
                  }
               }

               state = ConfigUpdateState.UPDATED;
            }

            return state;
         }
         case 17: {
            UnitValue unit = UnitValue.INSTANCE;
            MindboxCore core = (MindboxCore) this.first;
            Intent intent = (Intent) this.second;
            // With no lifecycle manager, the branch logs and returns unit, and a null intent
            // returns null. An intent with no data and no true isOpenedFromPush extra returns unit
            // without touching the manager.
            String message = "onNewIntent. intent: " + intent;
            MindboxLogger.info(core, message);
            LifecycleManager lifecycleManager = MindboxCore.lifecycleManager;
            if (lifecycleManager != null) {
               if (intent != null) {
                  if (intent.getData() == null) {
                     BaseBundle extras = intent.getExtras();
                     if (extras == null || !extras.getBoolean("isOpenedFromPush")) {
                        return unit;
                     }
                  }

                  // The intent's hashCode goes to IntentCheckTask, run through getSafely with TRUE
                  // as its default, before IntentTask processes the intent.
                  int hashCode = intent.hashCode();
                  lifecycleManager.d = (Boolean) BaseLifecycleLambda.getSafely(Boolean.TRUE, new IntentCheckTask(hashCode, 1, lifecycleManager));
                  BaseLifecycleLambda.runSafely(new IntentTask(0, lifecycleManager, intent, true));
                  lifecycleManager.h = lifecycleManager.c;
               } else {
                  unit = null;
               }
            } else {
               MindboxLogger.info(core, "onNewIntent. LifecycleManager is not initialized. Skipping.");
            }

            return unit;
         }
         case 18: {
            String operationName = (String) this.first;
            // Requires a full match of ASCII letters, digits, '-' and '.', 1 to 249 characters
            // long. For example, "Order.Create-1" passes and "order_create" fails on the
            // underscore, which logs a warning and returns FALSE. checkParameter rejects null
            // before matching.
            Pattern pattern = Pattern.compile("^[A-Za-z0-9-\\.]{1,249}$");
            Checks.checkExpression(pattern, "compile(...)");
            Checks.checkParameter(operationName, "input");
            Boolean valid;
            if (pattern.matcher(operationName).matches()) {
               valid = Boolean.TRUE;
            } else {
               MindboxLogger.INSTANCE.warn((MindboxCore) this.second, "Operation name is incorrect. It should contain only latin letters, number, '-' or '.' and length from 1 to 250.");
               valid = Boolean.FALSE;
            }

            return valid;
         }
         case 19: {
            NetworkRequestHandler handler = (NetworkRequestHandler) this.first;
            RequestDispatcher requestQueue = handler.requestQueue;
            Request request = (MindboxRequest) this.second;
            // The request is enqueued before its method and URL are logged, so the debug line
            // follows the handoff to the queue.
            requestQueue.add(request);
            Logging.debug(handler, TextIndent.trimIndent("\n            ---> Method: " + request.getMethod() + " " + request.getUrl() + "\n            ---> End of request\n            "));
            return UnitValue.INSTANCE;
         }
         case 20: {
            UnitValue unit = UnitValue.INSTANCE;
            PushKeepalive keepalive = (PushKeepalive) this.second;
            // Sends an application keepalive only when settings, sliding expiration and a positive
            // pushTokenKeepalive are all present. Any missing link leaves sent null and logs that
            // the keepalive is not set.
            ConfigSettings settings = ((InAppConfig) this.first).getSettings();
            UnitValue sent;
            if (settings != null) {
               SlidingExpiration slidingExpiration = settings.getSlidingExpiration();
               if (slidingExpiration != null) {
                  DurationValue pushTokenKeepalive_ytB6nsk = slidingExpiration.getPushTokenKeepalive_ytB6nsk();
                  if (pushTokenKeepalive_ytB6nsk != null) {
                     long unbox_impl = pushTokenKeepalive_ytB6nsk.unbox_impl();
                     Number positiveKeepalive = unbox_impl;
                     // A zero or negative keepalive counts as not set.
                     if (unbox_impl <= 0L) {
                        positiveKeepalive = null;
                     }

                     if (positiveKeepalive != null) {
                        long keepaliveMillis = positiveKeepalive.longValue();
                        Long lastInfoUpdateTime = (Long) BaseLifecycleLambda.getSafely(null, PreferenceReaders.lastInfoUpdateTime);
                        long currentTimeMillis = System.currentTimeMillis();
                        // A missing last update time is logged but does not stop the send. Only a
                        // known time whose keepalive has not yet elapsed returns early.
                        if (lastInfoUpdateTime == null) {
                           Logging.info(keepalive, "LastInfoUpdateTime is not set");
                        } else if (lastInfoUpdateTime + keepaliveMillis > currentTimeMillis) {
                           Date nextKeepalive = new Date(lastInfoUpdateTime + keepaliveMillis);
                           Date lastUpdate = new Date(lastInfoUpdateTime);
                           String keepaliveText = Durations.format(DurationFactory.of(keepaliveMillis, TimeUnitKind.MILLISECONDS));
                           Logging.info(keepalive, "Next ApplicationKeepalive = " + nextKeepalive + ", lastInfoUpdateTime = " + lastUpdate + ", pushTokenKeepalive = " + keepaliveText);
                           return unit;
                        }

                        Context context = keepalive.context;
                        Map tokens = PushSender.getPushTokens();
                        int capacity = MapSizes.capacity(tokens.size());
                        // Copies each entry's token string into a map sized from the token count,
                        // keeping the source map's iteration order.
                        Map tokenValues = new LinkedHashMap<>(capacity);
                        for (Map.Entry entry : (Set<Map.Entry>) tokens.entrySet()) {
                           tokenValues.put(entry.getKey(), ((TokenEntry) entry.getValue()).token);
                        }

                        boolean notificationsEnabled = NotificationChecks.areEnabled(context);
                        int infoVersion = PushSender.INSTANCE.getInfoVersion();
                        ResultCatcher exceptionCatcher = new ResultCatcher("", 0);
                        Object outcome;
                        try {
                           // The instance id is read through BlockingRunner from the
                           // "key_instance_id" preference, and null becomes empty. A failure is
                           // logged and handed to a catcher built with an empty default.
                           String storedId = (String) BlockingRunner.INSTANCE.run(null, new StringPreferenceReader("key_instance_id", null, 1));
                           if (storedId == null) {
                              outcome = "";
                           } else {
                              outcome = storedId;
                           }
                        } catch (Throwable t) {
                           outcome = Failures.create(t);
                        }

                        Throwable error = ResultValues.exceptionOrNull(outcome);
                        if (error != null) {
                           try {
                              MindboxLogger.error("Mindbox caught unhandled error", MindboxCore.INSTANCE, error);
                           } catch (Throwable logError) {
                              String message = logError.getMessage();
                              System.out.println(message);
                           }
                           outcome = exceptionCatcher.invoke(error);
                        }

                        String instanceId = (String) outcome;
                        List<TokenData> tokenData = TokenMapper.toTokenData(tokenValues);
                        UpdateData updateData = new UpdateData(notificationsEnabled, instanceId, infoVersion, tokenData);
                        // InfoUpdateTask receives the notification state, instance id, info
                        // version and tokens. KeepaliveTask then runs, and its failure is logged
                        // rather than thrown.
                        BaseLifecycleLambda.runSafely(new InfoUpdateTask(context, updateData));
                        KeepaliveTask task = new KeepaliveTask(0, notificationsEnabled);
                        ResultCatcher taskCatcher = new ResultCatcher(unit, 0);
                        Object taskOutcome;
                        try {
                           task.invoke();
                           taskOutcome = unit;
                        } catch (Throwable t) {
                           taskOutcome = Failures.create(t);
                        }

                        Throwable taskError = ResultValues.exceptionOrNull(taskOutcome);
                        if (taskError != null) {
                           try {
                              MindboxLogger.error("Mindbox caught unhandled error", MindboxCore.INSTANCE, taskError);
                           } catch (Throwable logError) {
                              String message = logError.getMessage();
                              System.out.println(message);
                           }
                           taskCatcher.invoke(taskError);
                        }

                        // The next keepalive time in the log is computed from the current clock,
                        // not from lastInfoUpdateTime.
                        long millis = System.currentTimeMillis() + keepaliveMillis;
                        Date nextDate = new Date(millis);
                        String keepaliveText = Durations.format(DurationFactory.of(keepaliveMillis, TimeUnitKind.MILLISECONDS));
                        Logging.info(keepalive, "Send ApplicationKeepalive: next ApplicationKeepalive = " + nextDate + ", current pushTokenKeepalive = " + keepaliveText);
                        sent = unit;
                     } else {
                        sent = null;
                     }
                  } else {
                     sent = null;
                  }
               } else {
                  sent = null;
               }
            } else {
               sent = null;
            }

            if (sent == null) {
               Logging.info(keepalive, "PushTokenKeepalive is not set");
            }

            return unit;
         }
         case 21: {
            Context context = (Context) this.first;
            Checks.checkExpression(context, "applicationContext");
            String name = ((DataStoreName) this.second).name;
            Checks.checkParameter(name, "name");
            // Example: the name "settings" resolves to datastore/settings.preferences_pb inside
            // the application context's files directory, whichever context is passed in first.
            String fileName = name.concat(".preferences_pb");
            Checks.checkParameter(fileName, "fileName");
            File filesDir = context.getApplicationContext().getFilesDir();
            String path = "datastore/".concat(fileName);
            return new File(filesDir, path);
         }
         case 22: {
            int color = ((Context) this.first).getColor(R.color.mindbox_accent_color);
            Number overriddenColor = color;
            // A zero resource color counts as no override, and the branch then returns null.
            // Otherwise the color is stored in builder.accentColor inside the log expression,
            // logged in hex, and unit is returned.
            if (color == 0) {
               overriddenColor = null;
            }

            if (overriddenColor != null) {
               NotificationBuilder builder = (NotificationBuilder) this.second;
               Logging.info(builder, "Notification color overridden to " + Integer.toHexString(builder.accentColor = overriddenColor.intValue()));
               result = UnitValue.INSTANCE;
            }

            return result;
         }
         case 23: {
            NotificationBuilder builder = (NotificationBuilder) this.second;
            // Adds an action whose content is parsed from first, then returns the same builder so
            // calls can chain.
            Action button = new Action(0);
            button.content = NotificationBuilder.parseContent((String) this.first);
            builder.addAction(button);
            return builder;
         }
         case 24: {
            AdvertisingIdHolder holder = (AdvertisingIdHolder) this.first;
            ValuePair advertisingIdInfo = holder.getAdvertisingInfo((Context) this.second);
            String uuid = (String) advertisingIdInfo.first;
            boolean isLimitAdTrackingEnabled = (Boolean) advertisingIdInfo.second;
            // Uses the advertising id only when ad tracking is not limited and the id is non-empty
            // and differs from the fixed value compared here. Otherwise the branch logs why and
            // returns a new random UUID.
            if (!isLimitAdTrackingEnabled && uuid != null && uuid.length() != 0 && !uuid.equals("00000000-0000-0000-0000-000000000000")) {
               DeviceLogging.info(holder, "Received from " + holder.getProviderName() + " AdvertisingIdClient: device uuid - " + uuid);
            } else {
               DeviceLogging.info(holder, "Device uuid cannot be received from " + holder.getProviderName() + " AdvertisingIdClient. Will be generated from random. isLimitAdTrackingEnabled = " + isLimitAdTrackingEnabled + ", uuid from AdvertisingIdClient = " + uuid);
               uuid = UUID.randomUUID().toString();
               Checks.checkExpression(uuid, "toString(...)");
            }

            return uuid;
         }
         case 25: {
            InAppHostWrapper wrapper = (InAppHostWrapper) this.first;
            WebViewHolder holder = (WebViewHolder) this.second;
            // Sends a BACK bridge message with an empty JSON object payload, a fresh random id and
            // the current time, with replies going to a WebViewActionCallback.
            ActionType action = ActionType.BACK;
            Checks.checkParameter(action, "action");
            String id = UUID.randomUUID().toString();
            long currentTimeMillis = System.currentTimeMillis();
            Checks.checkNotNull(id);
            wrapper.sendAction(holder, new BridgeMessage(action, "{}", id, currentTimeMillis), new WebViewActionCallback(wrapper));
            return UnitValue.INSTANCE;
         }
         case 26: {
            WebViewHolder holder = (WebViewHolder) this.first;
            WebContent content = (WebContent) this.second;
            Checks.checkParameter(content, "content");
            ((WebView) holder.view).loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "UTF-8", null);
            return UnitValue.INSTANCE;
         }
         default:
            ((BridgeHolder) ((WebViewBridgeHolder) this.first).bridge).accept((WindowInfoConsumer) this.second);
            return UnitValue.INSTANCE;
      }
   }
}
