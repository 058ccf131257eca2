/*
 * Card details held as strings, each field named like its JSON key; all five carry @Expose, so a
 * Gson set to require that annotation still writes them.
 */
package com.evvidor.team.pojo;

import com.google.gson.annotations.Expose;

public class PaymentObjData {
    @Expose public String number;
	@Expose public String expiration_month;
	@Expose public String expiration_year;
	@Expose public String postal_code;
    @Expose public String cvv;
    
    /**
     * Arguments are stored as given, without checks.
     */
    public PaymentObjData(String number, String expiration_month, String expiration_year, String postal_code, String cvv) {
        this.number = number;
        this.expiration_month = expiration_month;
        this.expiration_year = expiration_year;
        this.postal_code = postal_code;
        this.cvv = cvv;
    }
}
