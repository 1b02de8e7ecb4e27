/*
 * Contract for objects that expose their attached annotations as a raw List.
 */
package unnamed;

import java.util.List;

public interface Annotatable {

    public List getAnnotations();
}
