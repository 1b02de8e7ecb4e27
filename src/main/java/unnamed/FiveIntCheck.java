/*
 * Single-method interface that tests five int values and returns a boolean.
 */
package unnamed;

public interface FiveIntCheck {
    boolean check(int first, int second, int third, int fourth, int fifth);
}
