/*
 * Describes one state entry read by Gson: numeric ids and a display name.
 */
package com.belnodex.newpay99.pojo.state;

import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Primitive ints default to 0 when a key is absent, so a 0 here cannot be told apart from a
     * missing value.
     */
    @SerializedName("CircleId")
    private int mCircleId;
    @SerializedName("Id")
    private int mId;
    @SerializedName("Param1")
    private int mParam1;
    @SerializedName("StateName")
    private String mStateName;

    public int getCircleId() {
        return mCircleId;
    }

    public void setCircleId(int circleId) {
        mCircleId = circleId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getParam1() {
        return mParam1;
    }

    public void setParam1(int param1) {
        mParam1 = param1;
    }

    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String stateName) {
        mStateName = stateName;
    }

    /**
     * Returns only the state name, so anything that renders the object through toString shows that
     * name. It returns null when StateName was absent.
     */
    @Override
    public String toString() {
        return mStateName;
    }

}
