// Stand-in for the ads SDK's start-up status: the status of each mediation adapter by class name.
package l3;

import java.util.Map;

public final class b_2 {
    public final Map<String, a_2> adapterStatuses;

    public b_2(Map<String, a_2> adapterStatuses) {
        this.adapterStatuses = adapterStatuses;
    }

    public Map<String, a_2> a() {
        return adapterStatuses;
    }
}
