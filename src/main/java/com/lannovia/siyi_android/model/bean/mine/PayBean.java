/*
 * Carries payment parameters as strings read through getters. Only order_number has a setter, so
 * the other fields are filled only through the fields themselves, for example by Gson.
 */
package com.lannovia.siyi_android.model.bean.mine;

import com.google.gson.annotations.SerializedName;

public class PayBean {
    private String timestamp;
    private String prepayid;
    private String noncestr;
    private String order_number;
    private String partnerId;
    private String sign;
    /**
     * package is a Java reserved word and can't name a field, so the field is packageX and this
     * annotation makes Gson use the key package for it.
     */
    @SerializedName(value = "package")
    private String packageX;

    private String parameter;

    public String getTimestamp() {
        return timestamp;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getParameter() {
        return parameter;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
