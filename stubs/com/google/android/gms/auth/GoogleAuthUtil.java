// Stands in for play-services-auth-base's GoogleAuthUtil, which asks the device's Google Play
// services for an OAuth2 access token of an account on the device. Here the token is
// "local-token:" and the account's name, for the in-process replacement of Google Drive's server
// (see the AndroidHttp stand-in), which keeps each account's files apart.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("BadUsername");
        }
        return "local-token:" + accountName;
    }

    public static void clearToken(Context context, String token) {
        // Tokens are not cached, so there is nothing to clear.
    }
}
