/*
 * Combines several callback roles in one class: it reads a shared value from configuration, runs
 * operations and destroys objects passed in as plain objects, and ignores start, stop and error
 * events. Static fields expose preset instances and shared constants.
 */
package app.util;

import common.Counter;
import common.Destroyable;
import common.DisposeHandler;
import common.Marker;
import common.ObjectConsumer;
import common.Operation;
import common.Options;
import common.StopListener;

import config.SharedConfig;

public final class SharedHandler implements ValueProvider, common.StartListener, DisposeHandler, ObjectConsumer, events.ErrorListener, StopListener {
    public static final SharedHandler INSTANCE = new SharedHandler();
    public static final Marker noDecision = new Marker("NO_DECISION", 5);
    public static final util.Factory factory = new util.Factory();
    public static final SharedHandler fallback = new SharedHandler();
    public static final SharedHandler closeHandler = new SharedHandler();
    public static final SharedHandler noopHandler = new SharedHandler();
    public static final Counter zero = new Counter(0);

    @Override
    public void onStart() {
    }

    @Override
    public Object getValue() {
        Handle handle = Handles.current;
        return SharedConfig.SUPPLIER.get().sharedValue();
    }

    /**
     * Accepts only an Operation; any other type makes the cast throw ClassCastException.
     */
    @Override
    public void complete(Object obj) {
        ((Operation) obj).run();
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onStop() {
    }

    /**
     * Accepts only a Destroyable; any other type makes the cast fail before destroy runs.
     */
    @Override
    public void dispose(Object obj) {
        ((Destroyable) obj).destroy();
    }

    public SharedHandler() {
    }

    public SharedHandler(Options options) {
    }

    /**
     * A zero-length array has no elements, so one instance can be shared.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Holds the platform name, id and tag attribute ids in that order.
     */
    public static final int[] attrsNameIdTag = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    public static final int[] attrsNameTag = {android.R.attr.name, android.R.attr.tag};

}
