package models;

/**
 * A state from the PIN-code service: its display name and the slug its URLs use.
 */
public class State {
    public String name;
    public String slug;
}
