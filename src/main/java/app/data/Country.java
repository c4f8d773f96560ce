package app.data;

/**
 * A country and its ISD code, as isdcodes.json lists them.
 */
public class Country {
    public String name;
    public String code;
}
