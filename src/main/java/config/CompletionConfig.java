package config;

import java.util.function.Supplier;

/**
 * Holds the value that the completion handler hands out; SUPPLIER gives the configuration in force.
 */
public final class CompletionConfig {
    public static CompletionConfig current = new CompletionConfig(null);
    public static final Supplier<CompletionConfig> SUPPLIER = () -> current;
    public final Object value;

    public CompletionConfig(Object value) {
        this.value = value;
    }

    public Object completionValue() {
        return value;
    }
}
