/*
 * Callback through which a clicked item hands one string, named number, to its listener.
 */
package com.belnodex.newpay99.aeps.interfaces;

public interface MyClickLisner {

    void itemClick(String number);
}
