/*
 * Marker interface tagging a type as a Kotlin Function returning R.
 */
package unnamed;

import kotlin.Function;

public interface FunctionMarker<R> extends Function<R> {
}
