package models;

/**
 * A list row: the text shown and the service path it opens.
 */
public class Entry {
    public String name;
    public String path;
}
