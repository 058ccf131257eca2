/*
 * Request body that nests a zip code under address; Gson writes it as
 * {"address":{"zipcode":"..."}}, and the @Expose marks only matter to a Gson that filters on them.
 */
package com.evvidor.team.network.params;

import com.google.gson.annotations.Expose;

public class ZipcodeObj {

    @Expose
    public ZipcodeObj.ZipcodeObjData address;

    public ZipcodeObj(ZipcodeObjData address) {
        this.address = address;
    }

    public static class ZipcodeObjData {
        @Expose
        public String zipcode;

        public ZipcodeObjData(String zipcode) {
            this.zipcode = zipcode;
        }
    }

}
