package unnamed

import java.util.NoSuchElementException

/**
 * Iterator over the values of a [SequenceGenerator]: the first value comes from its initial
 * value provider, each following one from its next value function; a null value ends the iteration.
 */
class SequenceIterator<T : Any>(val generator: SequenceGenerator) : Iterator<T> {

    /**
     * Holds the last computed value, which is the seed for the next call to getNextValue.
     */
    var value: Any? = null

    // -2: nothing computed yet, -1: the last value was returned, 0: no more values, 1: a value is ready
    var state: Int = -2

    override fun hasNext(): Boolean {
        // A negative state means no unread value is waiting, so hasNext computes one; calling
        // hasNext several times in a row computes it only once.
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        @Suppress("UNCHECKED_CAST")
        val result = value as T

        // Marks the value as used so the next hasNext or next call computes the one after it.
        state = -1
        return result
    }

    fun computeNext() {
        // State -2 happens only before the first value, so the initial provider runs exactly once;
        // after that, value is non-null because state 0 stops further computation.
        val resultValue: Any? = if (state == -2) {
            (generator.getInitialValue as ConfigSnapshot).invoke()
        } else {
            @Suppress("UNCHECKED_CAST")
            (generator.getNextValue as (Any) -> Any?).invoke(value!!)
        }
        value = resultValue
        state = if (resultValue == null) 0 else 1
    }
}
