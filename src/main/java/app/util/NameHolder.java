/*
 * Holds one name, fixed at construction; null is kept as given.
 */
package app.util;

public final class NameHolder {
    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }

}
