/*
 * Generic one-way conversion from a value of type F to type T.
 */
package unnamed;

public interface Converter<F, T> {
    T convert(F f);
}
