/*
 * Gathers small static helpers the screens use to read input fields and cursor columns, fill value
 * maps and preference editors, build text, feed calculator displays, set up dialogs, get Firebase
 * database references, compare the signed-in user and show errors. Each group has one base method
 * that does the work. Every other method in the group calls that base with the same arguments and
 * returns its result, so changing a base changes all of its names at once. The class holds no
 * state, so its calls need no order among themselves.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;
import java.util.Objects;

/**
 * Small helpers shared by the screens. Screens call several of them under more than one name;
 * each such name hands on to the one helper it stands for.
 */
public final class AppUtils {

    // ---- text of an input field ----

    public static int textLength(TextView view) {
        // Counts the characters of the current text once it is turned into a String, so spaces
        // count too: a field holding "  a" gives 3.
        return view.getText().toString().length();
    }

    public static int getTextLength(TextView view) {
        return textLength(view);
    }

    public static int getLength(TextView view) {
        return textLength(view);
    }

    public static int inputLength(TextView view) {
        return textLength(view);
    }

    public static boolean textEquals(TextView view, String text) {
        // The comparison is exact, so case and spaces must match; a null text argument gives false
        // because String.equals(null) is false.
        return view.getText().toString().equals(text);
    }

    public static boolean isTextEqual(TextView view, String text) {
        return textEquals(view, text);
    }

    public static boolean matchesText(TextView view, String text) {
        return textEquals(view, text);
    }

    /** Shows the field's text as the hint of its layout and returns it. */
    public static String applyText(EditText input, TextInputLayout layout) {
        // The text is read before the hint is set, and that same String is returned, so the caller
        // gets exactly what was shown.
        String text = input.getText().toString();
        layout.setHint(text);
        return text;
    }

    // ---- cursor columns ----

    public static int getInt(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no column of
        // that name, rather than reading index -1; the cursor must already sit on a row.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static int getIntColumn(Cursor cursor, String column) {
        return getInt(cursor, column);
    }

    public static int getStringColumn(Cursor cursor, String column) {
        return getInt(cursor, column);
    }

    public static boolean columnEquals(Cursor cursor, String column, String value) {
        // Calling equals on value rather than on the stored string makes a null stored value give
        // false; value itself must not be null.
        return value.equals(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }

    // ---- values put under a key ----

    public static void putText(TextView view, Map<String, ? super String> values, String key) {
        // Stores the text as a String under key and replaces any earlier entry for that key; the
        // wildcard lets maps of String or of Object both be passed.
        values.put(key, view.getText().toString());
    }

    public static void putTextField(TextView view, Map<String, ? super String> values, String key) {
        putText(view, values, key);
    }

    public static void putTextValue(TextView view, Map<String, ? super String> values, String key) {
        putText(view, values, key);
    }

    public static void putText(TextView view, SharedPreferences.Editor editor, String key) {
        // This only stages the value in the editor; nothing is saved until the caller applies or
        // commits it.
        editor.putString(key, view.getText().toString());
    }

    /** Puts value under key and returns a new builder for the next value. */
    public static StringBuilder putValue(Map<String, ? super String> values, String key, String value) {
        // The returned builder is new and empty, so text built for the next value does not carry
        // over anything from this one.
        values.put(key, value);
        return new StringBuilder();
    }

    public static StringBuilder putAndStartBuilder(Map<String, ? super String> values, String key, String value) {
        return putValue(values, key, value);
    }

    public static StringBuilder putAndNewBuilder(Map<String, ? super String> values, String key, String value) {
        return putValue(values, key, value);
    }

    public static StringBuilder putAndCreateBuilder(Map<String, ? super String> values, String key, String value) {
        return putValue(values, key, value);
    }

    /** Puts the builder's text followed by number and suffix under key. */
    public static void putJoined(StringBuilder builder, int number, String suffix, Map<String, ? super String> values, String key) {
        // Appends onto the given builder, so its earlier text leads the value: builder "A-",
        // number 5 and suffix "x" put "A-5x", and the builder keeps that text afterwards.
        values.put(key, concat(builder, number, suffix));
    }

    public static void appendAndPut(StringBuilder builder, int number, String suffix, Map<String, ? super String> values, String key) {
        putJoined(builder, number, suffix, values, key);
    }

    public static void putOrderValue(StringBuilder builder, int number, String suffix, Map<String, ? super String> values, String key) {
        putJoined(builder, number, suffix, values, key);
    }

    // ---- text building ----

    public static String concat(StringBuilder builder, Object first, Object second) {
        // Mutates the builder in place and returns its whole text, so earlier parts stay in front:
        // a builder holding "ab", given 1 and "c", gives "ab1c".
        return builder.append(first).append(second).toString();
    }

    public static String joinText(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String appendAll(StringBuilder builder, Object first, Object second) {
        return concat(builder, first, second);
    }

    public static String concat(int number, String suffix) {
        // A fresh builder means no earlier text is included: 3 and "kg" give "3kg".
        return concat(new StringBuilder(), number, suffix);
    }

    public static String toText(int number, String suffix) {
        return concat(number, suffix);
    }

    /** A date as year, separator, month, separator, day. */
    public static String concat(int year, String separator, String month, String separator2, String day) {
        // Plain string concatenation with no padding or checks; month and day arrive as strings,
        // so any leading zero must already be in them.
        return year + separator + month + separator2 + day;
    }

    public static String join(int year, String separator, String month, String separator2, String day) {
        return concat(year, separator, month, separator2, day);
    }

    public static String buildDate(int year, String separator, String month, String separator2, String day) {
        return concat(year, separator, month, separator2, day);
    }

    public static String buildDateString(int year, String separator, String month, String separator2, String day) {
        return concat(year, separator, month, separator2, day);
    }

    // ---- calculator displays ----

    /** Shows the builder's text followed by text in display. */
    public static void appendAndShow(StringBuilder builder, String text, TextView display) {
        // The builder grows with each call, so the display shows everything appended to it so far,
        // not just text.
        display.setText(builder.append(text).toString());
    }

    public static void appendToResult(StringBuilder builder, String text, TextView display) {
        appendAndShow(builder, text, display);
    }

    public static void setExpression(StringBuilder builder, String text, TextView display) {
        appendAndShow(builder, text, display);
    }

    public static void appendOperator(StringBuilder builder, String text, TextView display) {
        appendAndShow(builder, text, display);
    }

    /** Shows source's text followed by digit in display. */
    public static void appendDigit(TextView source, StringBuilder builder, String digit, TextView display) {
        // Appends the source's current text into the builder first: with an empty builder, source
        // "12" and digit "3", the display reads "123".
        appendAndShow(builder.append(source.getText()), digit, display);
    }

    public static void appendText(TextView source, StringBuilder builder, String digit, TextView display) {
        appendDigit(source, builder, digit, display);
    }

    public static void appendToDisplay(TextView source, StringBuilder builder, String digit, TextView display) {
        appendDigit(source, builder, digit, display);
    }

    // ---- dialogs ----

    /** Sets the dialog's window feature, cancelability and layout, and returns the view viewId. */
    public static <T extends View> T setupDialog(Dialog dialog, int feature, boolean cancelable, int layoutId, int viewId) {
        // Android requires a window feature to be requested before the content is set, which is
        // why this call comes ahead of setContentView.
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.setContentView(layoutId);
        // Looks the view up in the layout just set; the caller's expected type fixes T, so a view
        // of another type fails with ClassCastException at the caller, and an id that is not in
        // the layout gives null.
        return dialog.findViewById(viewId);
    }

    public static <T extends View> T setupDialogView(Dialog dialog, int feature, boolean cancelable, int layoutId, int viewId) {
        return setupDialog(dialog, feature, cancelable, layoutId, viewId);
    }

    public static <T extends View> T initDialog(Dialog dialog, int feature, boolean cancelable, int layoutId, int viewId) {
        return setupDialog(dialog, feature, cancelable, layoutId, viewId);
    }

    public static <T extends View> T initDialogView(Dialog dialog, int feature, boolean cancelable, int layoutId, int viewId) {
        return setupDialog(dialog, feature, cancelable, layoutId, viewId);
    }

    public static <T extends View> T inflate(Dialog dialog, int feature, boolean cancelable, int layoutId, int viewId) {
        return setupDialog(dialog, feature, cancelable, layoutId, viewId);
    }

    public static <T extends View> T inflateView(Dialog dialog, int feature, boolean cancelable, int layoutId, int viewId) {
        return setupDialog(dialog, feature, cancelable, layoutId, viewId);
    }

    // ---- Firebase ----

    public static DatabaseReference getReference(String path) {
        // Uses the default FirebaseDatabase instance; path is taken relative to the database root.
        return FirebaseDatabase.getInstance().getReference(path);
    }

    public static DatabaseReference getDatabaseReference(String path) {
        return getReference(path);
    }

    public static DatabaseReference databaseReference(String path) {
        return getReference(path);
    }

    public static DatabaseReference reference(String path) {
        return getReference(path);
    }

    public static DatabaseReference f(String path) {
        return getReference(path);
    }

    /** Whether the signed-in user is user; called with null, whether nobody is signed in. */
    public static boolean areEqual(FirebaseAuth auth, Object user) {
        // Objects.equals handles a null current user without throwing, and compares a non-null
        // user through that user object's own equals.
        return Objects.equals(auth.getCurrentUser(), user);
    }

    public static boolean isEqual(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean isSignedOut(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean shouldSignOut(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean checkSessionExpired(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean isSessionExpired(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean isAuthMissing(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean isCurrentUser(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean requiresLogin(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    public static boolean userEquals(FirebaseAuth auth, Object user) {
        return areEqual(auth, user);
    }

    // ---- errors ----

    public static void showError(String message, Exception e, Context context, int duration) {
        // The exception is joined in through its toString, so the toast shows the message followed
        // by the exception's class and text; duration is meant to be Toast.LENGTH_SHORT or
        // LENGTH_LONG.
        Toast.makeText(context, message + e, duration).show();
    }

    public static void reportError(String message, Exception e, Context context, int duration) {
        showError(message, e, context, duration);
    }

    public static void handleError(String message, Exception e, Context context, int duration) {
        showError(message, e, context, duration);
    }
}
