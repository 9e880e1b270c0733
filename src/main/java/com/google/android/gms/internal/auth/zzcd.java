/*
 * Immutable value that pairs a required Context with an optional zzdj. Equality, hashing and the
 * readable form are all built from both fields.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

final class zzcd extends zzda {
    private final Context zza;
    private final zzdj zzb;

    @Override
    public final String toString() {
        String contextText = String.valueOf(this.zza);
        String overridesText = String.valueOf(this.zzb);
        int length = contextText.length();
        // The capacity is only a size hint, and StringBuilder grows if it is too small.
        StringBuilder sb = new StringBuilder(length + 69 + overridesText.length());
        sb.append("FlagsContext{context=");
        sb.append(contextText);
        sb.append(", hermeticFileOverrides=");
        sb.append(overridesText);
        sb.append("}");
        return sb.toString();
    }

    public zzcd(Context context, zzdj overrides) {
        // A null context is rejected with a NullPointerException, while a null overrides value is
        // allowed.
        if (context != null) {
            this.zza = context;
            this.zzb = overrides;
            return;
        }
        throw new NullPointerException("Null context");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean overridesEqual = false;
        if (obj == this) {
            return true;
        }
        // Any zzda counts, not only zzcd, and it is compared through its accessors. The contexts
        // must be equal, and the overrides must either both be null or be equal.
        if (obj instanceof zzda) {
            zzda other = (zzda) obj;
            if (this.zza.equals(other.zza())) {
                zzdj overrides = this.zzb;
                if (overrides == null) {
                    if (other.zzb() == null) {
                        overridesEqual = true;
                    }
                } else if (overrides.equals(other.zzb())) {
                    overridesEqual = true;
                }
                if (overridesEqual) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with a context hash of 0, the partial value is (0 ^ 1000003) * 1000003, wrapped
        // to int. It is then XORed with the overrides hash, or with 0 when overrides is null, so
        // equal objects hash alike.
        int hashCode = (this.zza.hashCode() ^ 1000003) * 1000003;
        zzdj overrides = this.zzb;
        return hashCode ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override
    public final Context zza() {
        return this.zza;
    }

    @Override
    public final zzdj zzb() {
        return this.zzb;
    }
}
