/*
 * Implements a one-argument function whose behaviour is picked by kind, with each branch casting
 * the constructor's target and the invoke argument to its own types. Kinds 0–16 are handled in the
 * switch, and any other kind falls through to building a three-element class descriptor. Many
 * branches act only through side effects and return UnitValue.INSTANCE, while kinds 2, 8, 9, 10,
 * 12, 13 and 15 return computed values. Any throwable raised inside invoke, including checked ones
 * such as the MalformedURLException from new URL, leaves through rethrowUnchecked without being
 * wrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cloud.mindbox.mobile_sdk.managers.LifecycleManager;

import com.android.volley.Request;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction extends LambdaBase
    implements Function1 {
    /**
     * The object each branch works on; its runtime type must match what the chosen kind casts it
     * to, or invoke throws ClassCastException.
     */
    public final Object target;
/**
 * Picks the branch in invoke; it is fixed at construction, and values outside 0–16 pick the
 * descriptor-building tail.
 */
public final int kind;

    public SwitchFunction(Object object, int kind) {
        // Passes 1 to LambdaBase as the arity, matching Function1.
        super(1);
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch(this.kind) {
                case 0: {
                    Node node = (Node)obj;
                    Checks.checkParameterIsNotNull(node, "node");
                    Attachable viewHolder = (Attachable)this.target;
                    // Attaches the node using the first entry of the holder's items list as the
                    // String argument.
                    viewHolder.attach(node, (String)ListUtils.first(viewHolder.items));
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    Throwable throwable = (Throwable)obj;
                    Processor dataProcessor = (Processor)this.target;
                    LazyImpl targetResourceLazy = dataProcessor.lazy;
                    // A null throwable means normal completion, so only a real error is wrapped
                    // and sent to the error handler.
                    if(throwable != null) {
                        dataProcessor.errorHandler.onError(new FinalExceptionHolder(throwable));
                    }

                    // Closes the resource only if the lazy has already been created, so closing
                    // never forces it to be built.
                    if(targetResourceLazy.isInitialized()) {
                        ((ResourceHolder)targetResourceLazy.getValue()).close();
                    }

                    return UnitValue.INSTANCE;
                }
                case 2: {
                    Map.Entry entry = (Map.Entry)obj;
                    Checks.checkParameterIsNotNull(entry, "entry");
                    Collection potential = (Collection)this.target;
                    View v = (View)entry.getValue();
                    WeakHashMap viewCache = ViewCompatCache.cache;
                    // Returns the candidates from target that ListUtils.filterByName matches
                    // against the entry view's transition name.
                    return ListUtils.filterByName(((Iterable)potential), v.getTransitionName());
                }
                // Any IOException only marks the stream state closed; the exception itself is not
                // used.
                case 3: {
                    IOException e = (IOException)obj;
                    ((StreamState)this.target).closed = true;
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    Throwable t = (Throwable)obj;
                    FutureHolder futureHolder = (FutureHolder)this.target;
                    // A null throwable means success, which requires the future to be done
                    // already; otherwise IllegalArgumentException is thrown.
                    if(t == null) {
                        if(!futureHolder.future.isDone()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    } else if(t instanceof CancellationException) {
                        futureHolder.future.cancel(true);
                    } else {
                        SettableResult future = futureHolder.future;
                        // Unwraps one level, so an ExecutionException wrapping an IOException sets
                        // the IOException; a throwable with no cause is set itself.
                        Throwable cause = t.getCause();
                        if(cause == null) {
                            cause = t;
                        }

                        future.setException(cause);
                    }

                    return UnitValue.INSTANCE;
                }
                case 5: {
                    Throwable error = (Throwable)obj;
                    Activity activity = null;
                    // Acts only on success, once the executor's initialized flag is set and the
                    // target context is an Activity; every other case just returns Unit.
                    if(error == null) {
                        if(MigrationExecutor.initialized.get()) {
                            SwitchFunction switchFunction = this;
                            Context context = (Context)switchFunction.target;
                            if(context instanceof Activity) {
                                activity = (Activity)context;
                            }

                            if(activity != null) {
                                LifecycleManager lifecycleManager =
                                    MigrationExecutor.lifecycleManager;
                                // A missing lifecycle manager is reported through Checks.fail
                                // before the throw.
                                if(lifecycleManager == null) {
                                    Checks.fail("lifecycleManager");
                                    throw null;
                                }

                                // When the manager's g flag is set, posts a DelayedMessagesTask
                                // for this activity and launches InAppStartCoroutine on the
                                // executor's scope.
                                if(lifecycleManager.g) {
                                    InAppHost inAppHost = MigrationExecutor.INSTANCE.getInAppHost();
                                    inAppHost.getClass();
                                    BaseLifecycleLambda.post(new DelayedMessagesTask(inAppHost, activity, 3));
                                    ContextRunner.launch(MigrationExecutor.scope, null, null,
                                        new InAppStartCoroutine(2, null), 3);
                                }
                            }
                        }
                    }

                    return UnitValue.INSTANCE;
                }
                case 6: {
                    String string = (String)obj;
                    ResultCallback callback = (ResultCallback)this.target;
                    PushSender pushSender = PushSender.INSTANCE;
                    Map tokens = PushSender.getTokens();
                    Set set = tokens.entrySet();
                    // Presizes the map with MapUtils.capacityFor so all tokens fit, and uses
                    // LinkedHashMap so the callback sees them in the source map's order.
                    Map values = new LinkedHashMap(MapUtils.capacityFor(tokens.size()));
                    for(Object entry : set) {
                        // Keeps each token key but swaps its PushValue wrapper for the wrapped
                        // value.
                        values.put(((Map.Entry)entry).getKey(),
                            ((PushValue)((Map.Entry)entry).getValue()).value);
                    }

                    callback.invoke(ContextRunner.copyOf(values));
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    Throwable throwable = (Throwable)obj;
                    RequestTracker requestQueue = ((NetworkRequestHandler)this.target).requestQueue;
                    // Holds the requests set's monitor for the whole loop, so the set is iterated
                    // as one unit while each request is cancelled; the throwable argument is
                    // ignored.
                    synchronized(requestQueue.requests) {
                        for(Object item : (HashSet<Request>)requestQueue.requests) {
                            ((Request)item).cancel();
                        }
                    }

                    return UnitValue.INSTANCE;
                }
                case 8: {
                    String key = (String)obj;
                    Checks.checkParameterIsNotNull(key, "key");
                    SourceHolder sourceHolder = (SourceHolder)this.target;
                    ArrayList defaults = sourceHolder.defaults;
                    // Gathers the values of every group in the sources map into one list.
                    Iterable groups = (Iterable)((Map)sourceHolder.sources.getValue()).values();
                    ArrayList collected = new ArrayList<>();
                    for(Object group : groups) {
                        CollectionUtils.addAll(((Group)group).values, collected);
                    }

                    // Combines the gathered values with the holder's defaults through
                    // ListUtils.difference.
                    ArrayList combined = ListUtils.difference(collected, defaults);
                    // Returns false only when the key appears in the list that
                    // ListUtils.difference builds from the excluded list and the combined values,
                    // and true otherwise.
                    return !ListUtils
                        .difference((Iterable)(List)sourceHolder.excluded.getValue(), combined).contains(key);
                }
                case 9: {
                    RequestContext request = (RequestContext)obj;
                    Function1 chain = (Function1)this.target;
                    Checks.checkParameterIsNotNull(request, "request");
                    // Uses the first header value, if any, as the content type.
                    String contentType = (String)ListUtils.firstOrNull(((Iterable)request.getHeaderValues()));
                    RequestContext result;
                    // Multipart requests go down the chain untouched, because their body is
                    // already assembled.
                    if(contentType != null && StringMatching.startsWith(contentType, "multipart/form-data", false)) {
                        result = (RequestContext)chain.invoke(request);
                    } else {
                        boolean isEmpty = request.getBodyParts().isEmpty();
                        RequestContext prepared;
                        prepare:
                        {
                            // Only a request with no body parts can have its parameters moved into
                            // a form body.
                            if(isEmpty) {
                                HttpMethod method = request.getMethod();
                                // Methods mapped to cases 1–3 may carry a form body; any other
                                // method drops to the default and has its parameters put in the
                                // URL.
                                switch(WhenMappings.$EnumSwitchMapping$0[method.ordinal()]) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        // A missing, blank or already form-urlencoded content type
                                        // lets the parameters be sent as a form-urlencoded body in
                                        // the default charset, after which the request is frozen.
                                        if(contentType == null || TextUtils2.isBlank(contentType) || StringMatching
                                    .startsWith(contentType, "application/x-www-form-urlencoded", false)) {
                                            prepared = request.header(
                                                "application/x-www-form-urlencoded")
                                               .body(UrlEncoder.encode(request.getParameters()),
                                                    CharsetDefaults.DEFAULT);
                                            prepared.freeze();
                                            break prepare;
                                        }
                                    default:
                                        break;
                                }
                            }

                            // Reached by every non-multipart request that did not get a form body;
                            // its parameters are appended to the URL query.
                            URL url = request.getUrl();
                            String encodedParameters = UrlEncoder.encode(request.getParameters());
                            // With no parameters the URL is left as it is and only set and frozen.
                            if(encodedParameters.length() != 0) {
                                String externalForm = url.toExternalForm();
                                Checks.checkExpressionValue(externalForm, "toExternalForm()");
                                String separator;
                                // Picks the separator: "?" when the URL has none, "&" when a query
                                // already exists, and "" when the URL ends in a bare "?". For
                                // example, "/p" with "a=1" becomes "/p?a=1", and "/p?x=2" becomes
                                // "/p?x=2&a=1".
                                if(TextUtils2.contains(externalForm, '?')) {
                                    String query = url.getQuery();
                                    Checks.checkExpressionValue(query, "query");
                                    separator = query.length() > 0 ? "&" : "";
                                } else {
                                    separator = "?";
                                }
                                url = new URL(url.toExternalForm() + separator + ((Object)encodedParameters));
                            }

                            request.setUrl(url);
                            request.freeze();
                            prepared = request;
                        }

                        // The prepared request, frozen on both paths, is passed on and the chain's
                        // result is returned.
                        result = (RequestContext)chain.invoke(prepared);
                    }

                    return result;
                }
                case 10: {
                    // Builds a label for element i of the form "<element name>: <element
                    // descriptor name>"; an i outside elementNames throws
                    // ArrayIndexOutOfBoundsException.
                    int i = ((Number)obj).intValue();
                    IndexedDescriptor descriptor = (IndexedDescriptor)this.target;
                    return descriptor.elementNames[i] + ": " +
                        descriptor.getElementDescriptor(i).getName();
                }
                case 11: {
                    SerialDescriptorBuilder receiver = (SerialDescriptorBuilder)obj;
                    Checks.checkParameterIsNotNull(receiver, "$this$buildSerialDescriptor");
                    // Describes the polymorphic wrapper as two elements: a string "type" and a
                    // contextual "value".
                    SerialDescriptorBuilder.element(receiver, "type", StringSerializers.DESCRIPTOR);
                    // The value descriptor's name wraps the base class name; for a base class
                    // named com.x.Shape it becomes
                    // "kotlinx.serialization.Polymorphic<com.x.Shape>".
                    StringBuilder name = new StringBuilder();
                    name.append("kotlinx.serialization.Polymorphic<");
                    name.append(((PolymorphicHolder)this.target).baseClass.getName());
                    name.append('>');

                    ElementDescriptor valueDescriptor = BuffersKt.buildSerialDescriptor(name.toString(),
                        SerialKinds.CONTEXTUAL, new ElementDescriptor[0]);
                    SerialDescriptorBuilder.element(receiver, "value", valueDescriptor);
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    Throwable error = (Throwable)obj;
                    Checks.checkParameterIsNotNull(error, "it");
                    // Used as a fallback when reading the device id fails: it logs a warning
                    // naming the source and returns a fresh random UUID string.
                    DeviceIdSource source = (DeviceIdSource)this.target;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Device uuid cannot be received from ");
                    sb.append(source.getSource());

                    sb.append(" AdvertisingIdClient. Will be generated from random");

                    Logger3.warn(source, sb.toString());

                    String uuid = UUID.randomUUID().toString();
                    Checks.checkExpressionValue(uuid, "toString(...)");
                    return uuid;
                }
                case 13: {
                    Function2 next = (Function2)obj;
                    Checks.checkParameterIsNotNull(next, "next");
                    // Wraps the next step with this function in a FunctionAdapter of kind 1.
                    return new FunctionAdapter(this, next, 1);
                }
                case 14: {
                    RequestContext request = (RequestContext)obj;
                    Checks.checkParameterIsNotNull(request, "request");

                    // Runs every layer in list order on the same request; the layers' return
                    // values are discarded.
                    for(Function1 layer : (ArrayList<Function1>)((MiddlewareChain)this.target).list) {
                        layer.invoke(request);
                    }

                    return UnitValue.INSTANCE;
                }
                case 15: {
                    // Same label format as kind 10, but read from the task's names and descriptors
                    // arrays.
                    int i = ((Number)obj).intValue();
                    ViewStateTask viewStateDomainTask = (ViewStateTask)this.target;
                    return viewStateDomainTask.names[i] + ": " +
                        viewStateDomainTask.descriptors[i].getName();
                }
                case 16: {
                    Node node = (Node)obj;
                    Checks.checkParameterIsNotNull(node, "it");
                    ((NodeRef)this.target).value = node;
                    return UnitValue.INSTANCE;
                }
            }

            // Reached by every kind outside 0–16: it declares "first", "second" and "third"
            // elements from the three serializers' descriptors, in that order.
            SerialDescriptorBuilder builder = (SerialDescriptorBuilder)obj;
            Checks.checkParameterIsNotNull(builder, "$this$buildClassSerialDescriptor");
            SerializerTriple serializerTriple = (SerializerTriple)this.target;
            SerialDescriptorBuilder.element(builder, "first", serializerTriple.first.getDescriptor());
            SerialDescriptorBuilder.element(builder, "second", serializerTriple.second.getDescriptor());
            SerialDescriptorBuilder.element(builder, "third", serializerTriple.third.getDescriptor());
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from new URL) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
