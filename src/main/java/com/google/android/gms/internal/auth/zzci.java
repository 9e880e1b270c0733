/*
 * Two-level lookup of a string value: the URI's text selects an inner FlagMap, and the key selects
 * the value inside it. It returns null when the URI is null or either level has no entry.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import unnamed.FlagMap;

public final class zzci {
    private final FlagMap zza;

    public final String zza(Uri uri, String label, String scope, String key) {
        if (uri != null) {
            FlagMap flagMap = (FlagMap) this.zza.getOrDefault(uri.toString(), null);
            if (flagMap != null) {
                // String.valueOf turns a null key into the text "null", which is what gets looked
                // up.
                String keyText = String.valueOf(key);
                String lookupKey = keyText.length() != 0 ? "".concat(keyText) : new String("");
                return (String) flagMap.getOrDefault(lookupKey, null);
            }
        }
        return null;
    }

    public zzci(FlagMap flagMap) {
        this.zza = flagMap;
    }
}
