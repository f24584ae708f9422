package com.belnodex.newpay99.moneytransfer_money_art.pojo.banklist;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.MasterIFSCMoNEYART;

/**
 * One bank of Domesticrestapi/AllBankName (a bare JSON array). The bank picker shows toString().
 */
public class MoneyArtBankList extends MasterIFSCMoNEYART {

    @Override
    public String toString() {
        return getBankName();
    }
}
