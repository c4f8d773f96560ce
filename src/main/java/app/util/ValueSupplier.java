/*
 * Provides a value from the supplier configuration, calling SupplierConfig.SUPPLIER.get() on each
 * getValue call.
 */
package app.util;

import config.SupplierConfig;

public final class ValueSupplier implements ValueProvider {
    public static final ValueSupplier INSTANCE = new ValueSupplier();

    @Override
    public final Object getValue() {
        Handle handle = Handles.current;
        return SupplierConfig.SUPPLIER.get().supplierValue();
    }

    public ValueSupplier() {
    }

}
