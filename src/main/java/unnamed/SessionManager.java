/*
 * Wraps one integer preference: every getter reads it and every setter writes it. The many method
 * names are aliases with no behaviour of their own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.DalnoNia.Debt.R;

/**
 * The user's session and subscription level, kept as "prmSt73658" in the preferences named after
 * the app: 0 when signed out, 1 when signed in on the free plan, higher for a paid plan, 4 for the
 * full subscription. The screens read and write it under many names.
 */
public final class SessionManager {
    private static final String KEY_LEVEL = "prmSt73658";
    public final SharedPreferences preferences;

    public SessionManager(Context context) {
        // The preferences file is named after the app_name string resource, so every
        // SessionManager built from the same app shares the same stored level.
        this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public int getSubscriptionLevel() {
        // Returns 0 when nothing has been stored yet, which is the signed-out level.
        return preferences.getInt(KEY_LEVEL, 0);
    }

    public void setSubscriptionLevel(int level) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new level.
        preferences.edit().putInt(KEY_LEVEL, level).apply();
    }

    /**
     * a and each getter from here down to getUserType return this same stored level unchanged.
     */
    public int a() {
        return getSubscriptionLevel();
    }

    public int getAccountLevel() {
        return getSubscriptionLevel();
    }

    public int getAccountLimit() {
        return getSubscriptionLevel();
    }

    public int getAccountType() {
        return getSubscriptionLevel();
    }

    public int getLicenseLevel() {
        return getSubscriptionLevel();
    }

    public int getPlan() {
        return getSubscriptionLevel();
    }

    /**
     * Despite the name, this returns the subscription level, not a count of ads.
     */
    public int getAdCount() {
        return getSubscriptionLevel();
    }

    public int getPlanLevel() {
        return getSubscriptionLevel();
    }

    public int getPlanType() {
        return getSubscriptionLevel();
    }

    public int getSessionState() {
        return getSubscriptionLevel();
    }

    public int getState() {
        return getSubscriptionLevel();
    }

    public int getStatus() {
        return getSubscriptionLevel();
    }

    public int getSubscriptionType() {
        return getSubscriptionLevel();
    }

    public int getSubscriptionState() {
        return getSubscriptionLevel();
    }

    public int getCode() {
        return getSubscriptionLevel();
    }

    /**
     * This is also the stored level, not a count.
     */
    public int getUsageCount() {
        return getSubscriptionLevel();
    }

    public int getUserLevel() {
        return getSubscriptionLevel();
    }

    public int getUserType() {
        return getSubscriptionLevel();
    }

    /**
     * b and each setter after it forward to setSubscriptionLevel, so calling any of them changes
     * what all the getters return.
     */
    public void b(int level) {
        setSubscriptionLevel(level);
    }

    public void setAccountLevel(int level) {
        setSubscriptionLevel(level);
    }

    public void setLicenseLevel(int level) {
        setSubscriptionLevel(level);
    }

    public void setLevel(int level) {
        setSubscriptionLevel(level);
    }

    public void setLoginState(int level) {
        setSubscriptionLevel(level);
    }

    public void setSessionState(int level) {
        setSubscriptionLevel(level);
    }

    public void setStatus(int level) {
        setSubscriptionLevel(level);
    }

    public void setUserType(int level) {
        setSubscriptionLevel(level);
    }

    public void setCode(int level) {
        setSubscriptionLevel(level);
    }
}
