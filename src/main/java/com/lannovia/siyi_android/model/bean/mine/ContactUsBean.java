/*
 * Holds contact details as five String fields with plain getters and setters. Every field,
 * including service_tel and service_time, is stored exactly as given with no parsing or format
 * check, and an unset field reads back as null.
 */
package com.lannovia.siyi_android.model.bean.mine;

public class ContactUsBean {
    private String service_chat_number;
    private String service_name;
    private String service_qr_code;
    /**
     * Kept as text rather than a number, so leading zeros, spaces or separators survive exactly as
     * received.
     */
    private String service_tel;
    private String service_time;

    public String getService_chat_number() {
        return service_chat_number;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_qr_code() {
        return service_qr_code;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_chat_number(String service_chat_number) {
        this.service_chat_number = service_chat_number;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setService_qr_code(String service_qr_code) {
        this.service_qr_code = service_qr_code;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }
}
