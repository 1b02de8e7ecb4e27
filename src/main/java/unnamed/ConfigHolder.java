/*
 * Holds a single static Config, created once with argument 2 when the class loads.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final Config FALLBACK = new Config(2);
}
