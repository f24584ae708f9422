/*
 * Holds one MoneyDeleteRecipientEkoEasy_Pay so it can be passed around as a single object. The
 * constructor stores it and the getter returns it unchanged.
 */
package com.belnodex.newpay99.money_transfer_ez;

import com.belnodex.newpay99.money_transfer_ez.pojo.delete_recepient.MoneyDeleteRecipientEkoEasy_Pay;

public class MoneyTransferDeleteEkoEventEasy_Pay {
    public MoneyDeleteRecipientEkoEasy_Pay getMoneyDeleteRecipientEko() {
        return moneyDeleteRecipientEko;
    }

    MoneyDeleteRecipientEkoEasy_Pay moneyDeleteRecipientEko = null;

    public MoneyTransferDeleteEkoEventEasy_Pay(MoneyDeleteRecipientEkoEasy_Pay moneyDeleteRecipientEko) {
        this.moneyDeleteRecipientEko = moneyDeleteRecipientEko;
    }
}
