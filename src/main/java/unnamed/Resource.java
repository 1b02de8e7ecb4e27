/*
 * A Closeable that adds no methods, so implementers supply only close.
 */
package unnamed;

import java.io.Closeable;

public interface Resource extends Closeable {
}
