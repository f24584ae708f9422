/*
 * One subcategory of BBPSSubcategory, with the same Id and Name keys as the category Datum.
 */
package com.belnodex.newpay99.pojo.bbpssubcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Id is a boxed Integer, so an absent Id stays null rather than 0.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
