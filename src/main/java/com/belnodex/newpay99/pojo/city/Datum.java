/*
 * One city of Citys: its CityName and an int Id.
 */
package com.belnodex.newpay99.pojo.city;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("CityName")
    private String mCityName;
    /**
     * Id is a primitive int, so a missing key leaves 0.
     */
    @SerializedName("Id")
    private int mId;

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * Gives the name as the object's text; a missing CityName returns null.
     */
    @Override
    public String toString() {
        return mCityName;
    }

}
