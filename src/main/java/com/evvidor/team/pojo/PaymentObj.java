/*
 * Wraps card details under the credit_card key so Gson writes them as a nested object.
 */
package com.evvidor.team.pojo;

import com.google.gson.annotations.Expose;

public class PaymentObj {
	@Expose public PaymentObjData credit_card;
	    
    public PaymentObj(PaymentObjData credit_card) {
        this.credit_card = credit_card;
    }
}
