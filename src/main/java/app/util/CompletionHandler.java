/*
 * Supplies a completion value read from configuration and finishes requests that are handed to it
 * as plain objects, with two shared preset instances.
 */
package app.util;

import common.ObjectConsumer;
import common.Request;

import config.CompletionConfig;

public final class CompletionHandler implements ValueProvider, ObjectConsumer {
    public static final CompletionHandler INSTANCE = new CompletionHandler();
    public static final CompletionHandler DEFAULT = new CompletionHandler();

    @Override
    public Object getValue() {
        Handle handle = Handles.current;
        // Calls SUPPLIER.get() on every call instead of keeping its result.
        return CompletionConfig.SUPPLIER.get().completionValue();
    }

    /**
     * The argument must be a Request: any other type fails the cast, and null throws
     * NullPointerException.
     */
    @Override
    public void complete(Object obj) {
        ((Request) obj).finish();
    }

    public CompletionHandler() {
    }
}
