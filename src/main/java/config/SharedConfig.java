package config;

import java.util.function.Supplier;

/**
 * Holds the value that the shared handler hands out; SUPPLIER gives the configuration in force.
 */
public final class SharedConfig {
    public static SharedConfig current = new SharedConfig(null);
    public static final Supplier<SharedConfig> SUPPLIER = () -> current;
    public final Object value;

    public SharedConfig(Object value) {
        this.value = value;
    }

    public Object sharedValue() {
        return value;
    }
}
