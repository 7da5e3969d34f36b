package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OAuthToken;

/**
 * Trades phone and password for an access token (password grant: client_id, client_secret, grant_type, username, password); HTTP 400 for bad credentials.
 */
public abstract class OAuthTokenHttpInterface extends BaseHttpInterface<OAuthToken> {
    public OAuthTokenHttpInterface() {
        super("/oauth/token", OAuthToken.class);
    }
}
