package models;

/**
 * A state card from country.json: code, name and Hindi name.
 */
public class StateDetail {
    public String code;
    public String name;
    public String hindiName;
}
