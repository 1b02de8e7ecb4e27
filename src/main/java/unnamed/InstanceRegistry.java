package unnamed;

import java.util.Iterator;

public abstract class InstanceRegistry implements InstanceOwner {
  public static final InstanceMap instances = new InstanceMap(0);

  public static synchronized void clearAll() {
    Iterator iterator = instances.values().iterator();
    if (iterator.hasNext()) {
      // A registered instance cannot be released; a non-empty registry fails here.
      iterator.next();
      // Throwing here means instances.clear() runs only when the registry is already empty.
      throw null;
    }
    instances.clear();
  }
}
