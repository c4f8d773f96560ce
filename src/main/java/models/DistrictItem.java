package models;

/**
 * A district from the PIN-code service and its service path, stateSlug/District.
 */
public class DistrictItem {
    public String name;
    public String path;
}
