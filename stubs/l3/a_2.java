// Stand-in for the ads SDK's mediation adapter status: a description and a start-up latency.
package l3;

public final class a_2 {
    public final String description;
    public final int latency;

    public a_2(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String a() {
        return description;
    }

    public int b() {
        return latency;
    }
}
