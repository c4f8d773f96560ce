package model;

import java.util.List;

/**
 * A country file: its cities under "cityList".
 */
public class CityCodeList {
    public List<CityCode> cityList;
}
