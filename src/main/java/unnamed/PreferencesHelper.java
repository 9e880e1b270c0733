/*
 * Wraps one private SharedPreferences file, named by a string resource, behind typed getters and
 * setters with fixed keys and defaults. Many getters are aliases that forward to one underlying
 * getter, so each setting keeps a single key whichever alias a screen calls. Writes go through one
 * Editor created in the constructor, and every setter applies at once, so a change is visible in
 * memory immediately and reaches disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.DalnoNia.Debt.R;

/**
 * The app's settings, kept in the preferences named by R.string.app_name_secpmd: the currency
 * shown, the local currency's name, the labels of the two sides of an entry, and switches stored
 * as text. The screens read several of them under more than one name.
 */
public final class PreferencesHelper {
    /**
     * These strings are the names stored on disk; renaming one leaves old values unread, and the
     * getter returns its default.
     */
    private static final String KEY_CURRENCY = "curencyTypeApp";
    private static final String KEY_CURRENCY_NAME = "curenyDefalute";
    private static final String KEY_FIRST_LABEL = "forHime";
    private static final String KEY_SECOND_LABEL = "noteForHime";
    private static final String KEY_FUND = "sandooqStatus";
    private static final String KEY_DIALOG_AFTER_ADD = "dialogAfterAdd";
    private static final String KEY_AUTO_BACKUP = "autoBackUpGoogle";
    private static final String KEY_BACKUP_DIALOG = "dialoge_back_up";
    private static final String KEY_FIRST_LAUNCH = "firstLaunchBackUp";
    /**
     * ResultSuccessListener writes this same key through editor directly, so the two spellings
     * must stay equal.
     */
    private static final String KEY_ACCOUNT_EMAIL = "emailGoogleBackUp";

    private final Context context;
    /**
     * All three names point to the same SharedPreferences object, so reading through any of them
     * gives the same values.
     */
    public final SharedPreferences sharedPreferences, preferences, prefs;
    /**
     * Obtained once and shared by every setter here and by outside callers such as
     * ResultSuccessListener; each put in this class is followed by apply.
     */
    public final SharedPreferences.Editor editor;
    /** Shown for a contact number that was never stored. */
    public final String defaultValue = "";

    public PreferencesHelper(Context context) {
        this.context = context;
        this.sharedPreferences = this.preferences = this.prefs =
                context.getSharedPreferences(context.getString(R.string.app_name_secpmd), Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    private String getText(String key, String defaultText) {
        return sharedPreferences.getString(key, defaultText);
    }

    private void setText(String key, String value) {
        editor.putString(key, value).apply();
    }

    // ---- the currency shown (an id of table curency) ----

    public int getCurrencyType() {
        // Defaults to id 1 when no currency has been saved.
        return sharedPreferences.getInt(KEY_CURRENCY, 1);
    }

    public void setCurrencyType(int id) {
        editor.putInt(KEY_CURRENCY, id).apply();
    }

    public int getCurrencyId() {
        return getCurrencyType();
    }

    public int getDefaultCurrency() {
        return getCurrencyType();
    }

    public int getDefaultCurrencyId() {
        return getCurrencyType();
    }

    public void setDefaultCurrencyId(int id) {
        setCurrencyType(id);
    }

    /**
     * The default text comes from R.string.local, resolved with the context passed to the
     * constructor, so it follows that context's resources.
     */
    public String getCurrencyName() {
        return getText(KEY_CURRENCY_NAME, context.getString(R.string.local));
    }

    public String getLocalCurrencyName() {
        return getCurrencyName();
    }

    // ---- labels of a negative and of a positive amount ----

    public String getFirstOperator() {
        // This and getSecondOperator each back four aliases that return the same stored label.
        return getText(KEY_FIRST_LABEL, context.getString(R.string.note_for_hime));
    }

    public String getForHimLabel() {
        return getFirstOperator();
    }

    public String getPrimaryLabel() {
        return getFirstOperator();
    }

    public String negativeBalanceLabel() {
        return getFirstOperator();
    }

    public String getDebitLabel() {
        return getFirstOperator();
    }

    public String getSecondOperator() {
        return getText(KEY_SECOND_LABEL, context.getString(R.string.for_hime));
    }

    public String getNotForHimLabel() {
        return getSecondOperator();
    }

    public String getSecondaryLabel() {
        return getSecondOperator();
    }

    public String positiveBalanceLabel() {
        return getSecondOperator();
    }

    public String getCreditLabel() {
        return getSecondOperator();
    }

    // ---- cash box (fund), "true" or "false" ----

    public String getFundEnabled() {
        // Stored as text; unset reads as "false", and any other string passed to setFundEnabled is
        // kept as given.
        return getText(KEY_FUND, "false");
    }

    public void setFundEnabled(String value) {
        setText(KEY_FUND, value);
    }

    /**
     * Reads and writes the fund switch itself, so changing this value also changes getFundEnabled,
     * getCashBoxStatus and getSandooqEnabled.
     */
    public String getColorPrint() {
        return getFundEnabled();
    }

    public void setColorPrint(String value) {
        setFundEnabled(value);
    }

    public String getCashBoxStatus() {
        return getFundEnabled();
    }

    public String getSandooqEnabled() {
        return getFundEnabled();
    }

    // ---- keep the entry dialog open after adding, "1" or "0" ----

    public String getDialogAfterAdd() {
        // Stored as text, "0" when unset; setKeepDialogOpen writes the same key.
        return getText(KEY_DIALOG_AFTER_ADD, "0");
    }

    public void setDialogAfterAdd(String value) {
        setText(KEY_DIALOG_AFTER_ADD, value);
    }

    public String getKeepDialogOpen() {
        return getDialogAfterAdd();
    }

    public void setKeepDialogOpen(String value) {
        setDialogAfterAdd(value);
    }

    // ---- Google Drive backup ----

    public String getBackupStatus() {
        // Unset reads as "false"; ResultSuccessListener sets it to "true" after a Google account
        // is picked.
        return getText(KEY_AUTO_BACKUP, "false");
    }

    public void setAutoBackup(String value) {
        setText(KEY_AUTO_BACKUP, value);
    }

    public String getDriveBackupState() {
        return getBackupStatus();
    }

    public String getGoogleBackupEnabled() {
        return getBackupStatus();
    }

    public void setBackupDialog(String value) {
        setText(KEY_BACKUP_DIALOG, value);
    }

    public void setFirstLaunch(String value) {
        setText(KEY_FIRST_LAUNCH, value);
    }

    public String getAccountEmail() {
        // Empty string when no email has been stored.
        return getText(KEY_ACCOUNT_EMAIL, "");
    }

    public String h() {
        return getAccountEmail();
    }
}
