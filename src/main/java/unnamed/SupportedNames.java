/*
 * Set of the names from NameSource.DEFAULT, built once when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedNames {
    public static final HashSet supported = new HashSet(Arrays.asList(NameSource.DEFAULT.names()));
}
