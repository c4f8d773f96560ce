package config;

import java.util.function.Supplier;

/**
 * Holds the value that the supplier handler hands out; SUPPLIER gives the configuration in force.
 */
public final class SupplierConfig {
    public static SupplierConfig current = new SupplierConfig(null);
    public static final Supplier<SupplierConfig> SUPPLIER = () -> current;
    public final Object value;

    public SupplierConfig(Object value) {
        this.value = value;
    }

    public Object supplierValue() {
        return value;
    }
}
