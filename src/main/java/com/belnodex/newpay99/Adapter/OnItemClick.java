/*
 * Declares a single callback that receives the position of a clicked item.
 */
package com.belnodex.newpay99.Adapter;

public interface OnItemClick {

    public void onClickItem(int position);
}
