/*
 * Exposes one shared ApplicationHolder, built with 16, as a constant.
 */
package unnamed;

public interface Constants {
    ApplicationHolder buffers = new ApplicationHolder(16);
}
