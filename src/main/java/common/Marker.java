package common;

/**
 * A named constant, such as "no decision yet".
 */
public final class Marker {
    public final String name;
    public final int value;

    public Marker(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
