package models;

/**
 * A district, sub-district or village card: its name and code (the number of villages, empty for a
 * village).
 */
public class District {
    public String name;
    public String code;

    public District() {
    }

    public District(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
