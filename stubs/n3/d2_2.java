// Stand-in for the ads SDK's request data builder; d holds the test device ids.
package n3;

import java.util.HashSet;
import java.util.Set;

public final class d2_2 {
    public final Set<String> d = new HashSet<>();
}
