package com.calvetec.app.bean;

import com.corelibs.utils.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Modelo de resposta da API de login/cadastro por telefone.
 */
public final class LoginRegisterBean {

    /**
     * Códigos de retorno:
     * <ul>
     *     <li>{@code 1}: autenticado com sucesso</li>
     *     <li>{@code 2}: número não cadastrado, necessário cadastrar</li>
     * </ul>
     */
    @SerializedName("res")
    private final int code;

    @SerializedName("con")
    private final String content;

    /**
     * Not mapped with SerializedName, so it is filled only under the field name "userInfo" or
     * through the constructor.
     */
    private final UserInfo userInfo;

    public LoginRegisterBean(int code, String content, UserInfo userInfo) {
        this.code = code;
        this.content = content;
        this.userInfo = userInfo;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    /**
     * True only for code 2; any other non-success code yields false here and false from
     * isLoginSuccess.
     */
    public boolean getNeedRegister() {
        return code == 2;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Code 1 alone is not enough: a missing userInfo still counts as failure, so callers may use
     * getUserInfo without a null check.
     */
    public boolean isLoginSuccess() {
        return code == 1 && userInfo != null;
    }
}
