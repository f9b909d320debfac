/*
 * Maps a province to its name and an array of cities, each with a name and area names; both JSON
 * "name" keys feed the renamed fields.
 */
package com.cn.obbedex.bean;

import com.google.gson.annotations.SerializedName;

public class ProvinceData {

    @SerializedName("name")
    public String provinceName;
    public CityData[] city;

    public class CityData {
        @SerializedName("name")
        public String cityName;
        public String[] area;
    }
}
