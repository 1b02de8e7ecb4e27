/*
 * Script-callable require function that resolves an API module by name. Its single argument is
 * evaluated to a string and looked up first in a per-instance cache, then built from the
 * registry's factory map. Only results that are themselves ModuleRegistry instances are cached, so
 * other results are built again on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends ModuleRegistry {
    public final HashMap cache = new HashMap();
    public final ApiRegistry registry;

    public RequireFunction(ApiRegistry apiRegistry) {
        super("require");
        this.registry = apiRegistry;
    }

    @Override
    public final ScriptValue execute(ExecutionGroup executionGroup, List list) {
        // Exactly one argument is required; the count check runs before anything is evaluated.
        ObjectsUtil.checkArgCount("require", 1, list);
        String name = ((ValueHolder) executionGroup.evaluator).evaluate(executionGroup, (ScriptValue) list.get(0)).asString();
        HashMap hashMap = this.cache;
        if (hashMap.containsKey(name)) {
            return (ScriptValue) hashMap.get(name);
        }
        HashMap hashMap2 = this.registry.factories;
        // A name with no factory yields UNDEFINED rather than an error.
        ScriptValue value = ScriptValue.UNDEFINED;
        if (hashMap2.containsKey(name)) {
            try {
                value = (ScriptValue) ((Callable) hashMap2.get(name)).call();
            } catch (Exception unused) {
                // Any factory exception becomes an IllegalStateException naming the module; the
                // caught exception is not attached as its cause.
                throw new IllegalStateException(TextHelpers.join("Failed to create API implementation: ", name));
            }
        }
        if (value instanceof ModuleRegistry) {
            hashMap.put(name, (ModuleRegistry) value);
        }
        return value;
    }
}
