package com.belvifen.kqjr.bean;

/**
 * The token endpoint's answer, {"access_token":"..."}; it has no code/msg envelope.
 */
public class OAuthToken {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
