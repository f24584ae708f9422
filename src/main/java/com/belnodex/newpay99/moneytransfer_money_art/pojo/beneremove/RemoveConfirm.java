package com.belnodex.newpay99.moneytransfer_money_art.pojo.beneremove;

import com.belnodex.newpay99.moneytransfer_money_art.pojo.benevalidate.BeneValidateRequest;

/**
 * JSON body of Domesticrestapi/ConfirmRemoveRecipient: the recipient with the OTP, the same keys
 * as BeneValidateRequest.
 */
public class RemoveConfirm extends BeneValidateRequest {

}
