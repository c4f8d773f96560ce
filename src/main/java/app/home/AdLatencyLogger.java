/*
 * Logs one debug line under the "MyApp" tag for each entry in the map returned by the status
 * object's a(), keyed by adapter class name, showing that entry's a() and b() values.
 */
package app.home;

import android.util.Log;

import java.util.Map;

public final class AdLatencyLogger implements l3.c_2 {

    public static final AdLatencyLogger INSTANCE = new AdLatencyLogger();

    @Override
    public final void a(final l3.b_2 status) {

        final Map<String, l3.a_2> statusMap = status.a();
        for (String adapterClass : statusMap.keySet()) {
            final l3.a_2 adapterStatus = statusMap.get(adapterClass);
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, adapterStatus.a(), adapterStatus.b()));
        }
    }
}
