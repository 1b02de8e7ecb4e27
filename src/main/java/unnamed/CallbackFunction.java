/*
 * Declares a member-less marker interface for callbacks that extends the Kotlin Function type.
 */
package unnamed;

import kotlin.Function;

public interface CallbackFunction extends Function {
}
