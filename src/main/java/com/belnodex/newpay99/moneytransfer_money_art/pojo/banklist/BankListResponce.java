/*
 * Wraps a list of MoneyArtBankList entries; nothing here assigns it, so it starts null.
 */
package com.belnodex.newpay99.moneytransfer_money_art.pojo.banklist;

import java.util.List;

public class BankListResponce {

    private List<MoneyArtBankList> bankListList;

    public List<MoneyArtBankList> getBankListList() {
        return bankListList;
    }
}
