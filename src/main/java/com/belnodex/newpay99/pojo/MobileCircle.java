package com.belnodex.newpay99.pojo;

/**
 * Pairs a mobile circle name with its ID; toString returns just the name, so text rendering shows
 * that name and yields null while circle is unset.
 */
public class MobileCircle {
    String circle;
    String cirlceID;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getCirlceID() {
        return cirlceID;
    }

    public void setCirlceID(String cirlceID) {
        this.cirlceID = cirlceID;
    }


    @Override
    public String toString() {
        return this.circle;
    }
}
