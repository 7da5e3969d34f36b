package com.belvifen.kqjr.http;

import com.belvifen.kqjr.bean.OAuthToken;

/**
 * Holds the OAuth token of the last login in memory. Requests take their access_token from the
 * stored user (UserUtil), which the login writes before it calls updateOAuthToken.
 */
public class AuthenticatorListener {
    private static OAuthToken token;

    public static void updateOAuthToken(OAuthToken oAuthToken) {
        token = oAuthToken;
    }
}
