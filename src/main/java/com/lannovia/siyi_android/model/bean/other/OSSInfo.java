/*
 * Carries five String values (an app key, an app secret, a token, a last-time string and a base
 * URL) as plain fields with direct getters and setters. Nothing is parsed or validated, so
 * lasttime stays text and any null passes through unchanged.
 */
package com.lannovia.siyi_android.model.bean.other;

public class OSSInfo {

    private String appkey;
    private String appsecret;
    private String token;
    private String lasttime;
    private String base_url;

    public String getAppkey() {
        return appkey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public String getBase_url() {
        return base_url;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getToken() {
        return token;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
