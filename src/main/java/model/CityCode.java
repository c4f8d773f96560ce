package model;

/**
 * A city and its STD code, as the country files list them.
 */
public class CityCode {
    public String cityName;
    public String stdCode;
}
