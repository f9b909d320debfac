/*
 * Carries a certifyId and a returnUrl as a serializable pair; the fields are package-private, so
 * code in the same package can skip the getters and setters.
 */
package com.cn.obbedex.bean;

import java.io.Serializable;

public class AuthenticationBean implements Serializable {

    String certifyId;
    String returnUrl;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
