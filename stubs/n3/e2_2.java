// Stand-in for the ads SDK's request data, built from d2_2.
package n3;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class e2_2 {
    public final Set<String> testDevices;

    public e2_2(d2_2 builder) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
