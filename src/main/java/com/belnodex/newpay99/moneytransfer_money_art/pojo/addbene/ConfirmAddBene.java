package com.belnodex.newpay99.moneytransfer_money_art.pojo.addbene;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.benevalidate.BeneValidateRequest;

/**
 * JSON body of Domesticrestapi/RecipientVerification as the uncalled getRecipientVerification
 * sends it: the same keys as BeneValidateRequest.
 */
public class ConfirmAddBene extends BeneValidateRequest {

}
