/*
 * Holds a window folding feature's bounds, type and state, checks the bounds when it is built, and
 * compares and hashes by all three values.
 */
package unnamed

/**
 * Складная особенность окна: прямоугольник [bounds], тип [type] и состояние [state].
 */
class HardwareFoldingFeature(
    val bounds: WindowBounds,
    val type: KeyUriValue,
    val state: KeyUriValue
) {

    init {
        // Rejects only bounds whose width and height are both zero; for example, bounds 0 wide and
        // 100 high pass this check.
        if (bounds.right - bounds.left == 0 && bounds.bottom - bounds.top == 0) {
            throw IllegalArgumentException("Bounds must be non zero")
        }
        // Throws only when both left and top are nonzero, so bounds that touch either the left or
        // the top edge are accepted.
        if (bounds.left != 0 && bounds.top != 0) {
            throw IllegalArgumentException("Bounding rectangle must start at the top or left window edge for folding features")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || HardwareFoldingFeature::class.java != other.javaClass) {
            return false
        }
        val that = other as HardwareFoldingFeature
        if (bounds != that.bounds) {
            return false
        }
        if (type != that.type) {
            return false
        }
        return state == that.state
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return HardwareFoldingFeature::class.java.simpleName + " { " + bounds + ", type=" + type + ", " +
            "state=" + state + " }"
    }

}
