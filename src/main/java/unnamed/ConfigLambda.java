/*
 * Packs many unrelated one-argument functions into one Function1 class: the mode fixed at
 * construction picks a branch of invoke, which casts the argument to the type that branch expects
 * and returns its result. Each static constant is a shared instance for one mode. Many branches
 * read a module out of a MindboxInjectScopeImpl; others join a query parameter, read a view tag,
 * classify a status code, test night mode in a configuration, look up a serializer or report a
 * save failure.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class ConfigLambda extends LambdaBase implements Function1 {
    /**
     * Branch selector for invoke: 0 to 17 are the static constants, 18 is reachable only through
     * the public two-int constructor, 19 comes from the EmptySerializer constructor, and any value
     * no case matches goes to the default branch.
     */
    public final int mode;
    /**
     * Each constant passes 1 to LambdaBase and its mode second; they are not declared in mode
     * order, so read the second argument, not the position.
     */
    public static final ConfigLambda DEVICE_ID_PROVIDER = new ConfigLambda(1, 9);
    public static final ConfigLambda IS_NIGHT_MODE = new ConfigLambda(1, 8);
    public static final ConfigLambda WRAPPED_SERIALIZER_FOR_SOURCE = new ConfigLambda(1, 7);
    public static final ConfigLambda SERIALIZER_FOR_SOURCE = new ConfigLambda(1, 6);
    public static final ConfigLambda IS_SUCCESS_RESPONSE = new ConfigLambda(1, 5);
    public static final ConfigLambda NEW_MINDBOX_COMPONENT = new ConfigLambda(1, 4);
    public static final ConfigLambda MINDBOX_ENDPOINTS = new ConfigLambda(1, 3);
    public static final ConfigLambda UNIT_CONTEXT = new ConfigLambda(1, 2);
    public static final ConfigLambda QUERY_PARAM_JOINER = new ConfigLambda(1, 1);
    public static final ConfigLambda VIEW_TAG_OWNER = new ConfigLambda(1, 0);
    public static final ConfigLambda APPLICATION_CONTEXT = new ConfigLambda(1, 10);
    public static final ConfigLambda MINDBOX_FEATURE = new ConfigLambda(1, 11);
    public static final ConfigLambda MINDBOX_LOGGER = new ConfigLambda(1, 12);
    public static final ConfigLambda PAIR_FIRST = new ConfigLambda(1, 13);
    public static final ConfigLambda MINDBOX_ENDPOINTS_ALT = new ConfigLambda(1, 14);
    public static final ConfigLambda MINDBOX_KEYS = new ConfigLambda(1, 15);
    public static final ConfigLambda MINDBOX_COUNTERS = new ConfigLambda(1, 16);
    public static final ConfigLambda MINDBOX_STATE = new ConfigLambda(1, 17);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of another type than the one the selected branch casts to throws
        // ClassCastException before any null check runs.
        switch (this.mode) {
            case 0:
                View it = (View) obj;
                NullChecks.checkNotNullParameter(it, "it");
                // The tag under this id may hold the owner directly or behind a WeakReference; a
                // cleared reference gives null, as does a missing tag or a tag of any other type.
                Object tag = it.getTag(2131362224);
                if (tag instanceof WeakReference) {
                    return (TaggedOwner) ((WeakReference) tag).get();
                }
                if (tag instanceof TaggedOwner) {
                    return (TaggedOwner) tag;
                }
                return null;
            case 1:
                MapEntry mapEntry = (MapEntry) obj;
                NullChecks.checkNotNullParameter(mapEntry, "<name for destructuring parameter 0>");
                // Builds one query fragment: key "a" with value "1" gives "a=1", while a blank
                // value such as " " gives just "a".
                String key = (String) mapEntry.key;
                String value = (String) mapEntry.value;
                NullChecks.checkNotNullExpressionValue(value, "value");
                if (!StringChecks.isBlank(value)) {
                    return key + "=" + value;
                }
                return key;
            case 2:
                NullChecks.checkNotNullParameter((Context) obj, "it");
                // The context is only checked, not used; every call returns the same shared
                // default instance.
                return DefaultContextValue.INSTANCE;
            case 3:
                MindboxInjectScope mindboxInject = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject, "$this$mindboxInject");
                return ((MindboxInjectScopeImpl) mindboxInject).dataModule.endpoints();
            case 4:
                NullChecks.checkNotNullParameter((MindboxInjectScope) obj, "$this$mindboxInject");
                // Unlike the other scope branches, this builds a new MindboxComponent on every
                // call instead of reading a module.
                return new MindboxComponent();
            case 5:
                ResponseData response = (ResponseData) obj;
                NullChecks.checkNotNullParameter(response, "response");
                // Integer division keeps the status class: 503 gives 5 and 404 gives 4, both
                // false, while 200 or 302 give true; any status outside 4xx and 5xx counts as
                // success.
                int i = response.statusCode / 100;
                if (i != 5) {
                    if (i == 4) {
                        return false;
                    }
                    return true;
                }
                return false;
            case 6:
                ConfigSource2 it2 = (ConfigSource2) obj;
                NullChecks.checkNotNullParameter(it2, "it");
                return ContinuationUtils.serializerFor(it2);
            case 7:
                ConfigSource2 it3 = (ConfigSource2) obj;
                NullChecks.checkNotNullParameter(it3, "it");
                // Null when no serializer is found; otherwise the found serializer is wrapped
                // before it is returned.
                Serializer2 serializer = ContinuationUtils.serializerFor(it3);
                if (serializer != null) {
                    return Preconditions2.wrapSerializer(serializer);
                }
                return null;
            case 8:
                Resources resources = (Resources) obj;
                NullChecks.checkNotNullParameter(resources, "resources");
                // 48 and 32 are Android's Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES,
                // so only an explicit night setting returns true; undefined or not-night bits
                // return false.
                if ((resources.getConfiguration().uiMode & 48) == 32) {
                    return true;
                }
                return false;
            case 9:
                MindboxInjectScope mindboxInject2 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject2, "$this$mindboxInject");
                return ((MindboxInjectScopeImpl) mindboxInject2).deviceModule.deviceIdProvider();
            case 10:
                MindboxInjectScope mindboxInject3 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject3, "$this$mindboxInject");
                return (Application) ((MindboxInjectScopeImpl) mindboxInject3).appModule.application;
            case 11:
                MindboxInjectScope mindboxInject4 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject4, "$this$mindboxInject");
                return ((MindboxInjectScopeImpl) mindboxInject4).featureModule.feature();
            case 12:
                MindboxInjectScope mindboxInject5 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject5, "$this$mindboxInject");
                return ((MindboxInjectScopeImpl) mindboxInject5).dataModule.logger();
            case 13:
                ItemPair it4 = (ItemPair) obj;
                NullChecks.checkNotNullParameter(it4, "it");
                return it4.first;
            case 14:
                MindboxInjectScope mindboxInject6 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject6, "$this$mindboxInject");
                // Same result as mode 3.
                return ((MindboxInjectScopeImpl) mindboxInject6).dataModule.endpoints();
            case 15:
                MindboxInjectScope mindboxInject7 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject7, "$this$mindboxInject");
                return ((MindboxInjectScopeImpl) mindboxInject7).dataModule.keys();
            case 16:
                MindboxInjectScope mindboxInject8 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject8, "$this$mindboxInject");
                return ((MindboxInjectScopeImpl) mindboxInject8).dataModule.counters();
            case 17:
                MindboxInjectScope mindboxInject9 = (MindboxInjectScope) obj;
                NullChecks.checkNotNullParameter(mindboxInject9, "$this$mindboxInject");
                return ((MindboxInjectScopeImpl) mindboxInject9).dataModule.state();
            case 18:
                Throwable th = (Throwable) obj;
                // The throwable is ignored; every call reports the same SAVE_MINDBOX_CONFIG entry
                // to Database and returns the unit value.
                Database.INSTANCE.report(MigrationSet.SAVE_MINDBOX_CONFIG);
                return UnitValue.INSTANCE;
            default:
                // Reached by mode 19 and any unmatched mode; the descriptor builder is only
                // checked and left unchanged.
                NullChecks.checkNotNullParameter((DescriptorBuilder) obj, "$this$buildSerialDescriptor");
                return UnitValue.INSTANCE;
        }
    }

    public ConfigLambda(int i, int i2) {
        super(i);
        this.mode = i2;
    }

    /**
     * Fixes the mode at 19, so invoke takes the default branch; the serializer argument is not
     * stored.
     */
    public ConfigLambda(EmptySerializer emptySerializer) {
        super(1);
        this.mode = 19;
    }
}
