/*
 * Turns fragment class names into classes and fragment instances. Class lookups are cached in a
 * static two-level map, keyed first by class loader and then by name. Instances are created
 * through the host's context.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentInstantiator {
    public static final CompactMap classCache = new CompactMap(0);
    public final androidx.fragment.app.y host;

    public FragmentInstantiator(androidx.fragment.app.y fragmentManager) {
        this.host = fragmentManager;
    }

    /**
     * Gets the loader's own map, creating and storing an empty one for a new loader, then returns
     * the cached class or loads and caches it. A failed load caches nothing and throws
     * ClassNotFoundException.
     */
    public static Class loadFragmentClass(String str, ClassLoader classLoader) throws ClassNotFoundException {
        CompactMap loaderMap = classCache;
        CompactMap classMap = (CompactMap) loaderMap.get(classLoader);
        if (classMap == null) {
            classMap = new CompactMap(0);
            loaderMap.put(classLoader, classMap);
        }
        Class cls = (Class) classMap.get(str);
        if (cls != null) {
            return cls;
        }
        // Loads the class without running its static initializers; they run later, when the class
        // is first used.
        Class<?> cls2 = Class.forName(str, false, classLoader);
        classMap.put(str, cls2);
        return cls2;
    }

    /**
     * Turns both lookup failures into an unchecked exception whose message names the class and the
     * likely cause.
     */
    public static Class loadFragmentClassOrThrow(String str, ClassLoader classLoader) {
        try {
            return loadFragmentClass(str, classLoader);
        } catch (ClassCastException e) {
            throw new IllegalDelayException(StackTraceFormatter.concat("Unable to instantiate fragment ", str, ": make sure class is a valid subclass of Fragment"), e);
        } catch (ClassNotFoundException e2) {
            throw new IllegalDelayException(StackTraceFormatter.concat("Unable to instantiate fragment ", str, ": make sure class name exists"), e2);
        }
    }

    public final Fragment instantiateFragment(String str) {
        return Fragment.instantiate(this.host.v.b, str, null);
    }
}
