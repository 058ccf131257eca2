// Stand-in for Blueshift's UserInfo: the Blueshift SDK is not served; it keeps the user fields in memory and sends nothing.
package com.blueshift.model;

import android.content.Context;

/** The one user of this process. Values live in memory only. */
public final class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    private String retailerCustomerId;
    private String email;

    private UserInfo() {
    }

    public static UserInfo getInstance(Context context) {
        return INSTANCE;
    }

    public String getRetailerCustomerId() {
        return retailerCustomerId;
    }

    public void setRetailerCustomerId(String retailerCustomerId) {
        this.retailerCustomerId = retailerCustomerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Does nothing: the values are already held in memory. */
    public void save(Context context) {
    }
}
