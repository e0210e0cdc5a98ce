/*
 * Holds a list of CountryData entries plus one separate CountryData instance.
 */
package com.pelrorel.watch_app.been;

import java.util.List;

public class AddressBeen {
    public List<CountryData> dataList;
    public CountryData cData;
}
