package app.data;

import java.util.List;

/**
 * isdcodes.json: the countries under "data".
 */
public class CountryResponse {
    public List<Country> data;
}
