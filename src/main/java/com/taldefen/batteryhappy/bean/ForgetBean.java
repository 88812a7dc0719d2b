/*
 * Holds an email and a boolean result; the boolean getter is named isRes, following the JavaBeans
 * convention for boolean properties.
 */
package com.taldefen.batteryhappy.bean;

/**
 * 忘记密码请求获取验证码bean
 */
public class ForgetBean {
    private String email;
    private boolean res;

    public String getEmail() {
        return email;
    }

    public boolean isRes() {
        return res;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRes(boolean res) {
        this.res = res;
    }
}
