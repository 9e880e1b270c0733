/*
 * Applies subscription records read from a Firebase Realtime Database snapshot to the activity,
 * setting its subscription level and the idVoice flag in the maxValueVoice preferences, and
 * logging the user out in some cases. Each child with a subType is checked for id_status and for a
 * userId equal to the current uid; for a matching subscribed user, a second listener on
 * maxValueRef compares its number with alert_message. Level 4 is set only on that inner path;
 * every other setLevel call sets 1. State is shared through the activity's subscription,
 * isSubscribed, recordCount, alertValue and auth fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class SubscriptionDataListener implements ValueEventListener {
    public final NavagationDrawerActivity activity;

    public SubscriptionDataListener(NavagationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // If the dataSnapshot does not exist, reset the level and log out when no uid is present
        if (!dataSnapshot.exists()) {
            // There is no return here, so control falls into the loop, which finds no children in
            // an absent snapshot.
            activity.subscription.setLevel(1);
            if (activity.auth.getCurrentUser().getUid() == null) {
                activity.logOut();
            }
        }

        // Iterate through child nodes of dataSnapshot
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            // Extract data if subType exists
            if (child.child("subType").exists()) {
                boolean idStatus = child.child("id_status").getValue(boolean.class);
                String subType = child.child("subType").getValue(String.class);
                String serialNumber2 = child.child("serial_number2").getValue(String.class);

                // If id_status is true, perform logout
                if (idStatus) {
                    activity.logOut();
                    // The return stops the whole loop, so children after this one are never
                    // examined.
                    return;
                }

                // Retrieve idVoice state from shared preferences
                boolean idVoice = activity.getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE)
                        .getBoolean("idVoice", false);
                String alertMessage = child.child("alert_message").getValue(String.class);
                String userId = child.child("userId").getValue(String.class);

                // Check if userId matches current user's UID
                if (userId.equals(activity.auth.getCurrentUser().getUid())) {
                    // addValueEventListener keeps this inner listener attached, so it runs now and
                    // again whenever maxValueRef changes, each time using the alertMessage,
                    // subType, serialNumber2 and idVoice captured from this child and call.
                    if (activity.isSubscribed) {
                        // Compare the stored value with the alert_message value
                        activity.maxValueRef.addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                if (dataSnapshot.exists()) {
                                    int maxValue = dataSnapshot.getValue(Integer.class);
                                    // parseInt throws NumberFormatException if alert_message is
                                    // not a plain integer.
                                    int maxValue2 = Integer.parseInt(alertMessage);
                                    activity.alertValue = AppUtils.concat(maxValue2, "");

                                    if (maxValue <= maxValue2) {
                                        // Together with the enclosing check this means maxValue is
                                        // strictly below maxValue2; for example 10 and 20 with
                                        // subType "4" and serial_number2 equal to the uid give
                                        // level 4 and idVoice true, while 20 and 20 fall through
                                        // to level 1.
                                        if (maxValue2 > maxValue && subType.equals("4")) {
                                            String currentUserId = activity.auth.getCurrentUser().getUid();
                                            if (serialNumber2.equals(currentUserId)) {
                                                activity.subscription.setLevel(4);
                                                SharedPreferences prefs = activity.getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = prefs.edit();
                                                editor.putBoolean("idVoice", true);
                                                editor.apply();
                                                return;
                                            }
                                        }
                                        // isSubscribed is read again because this callback can run
                                        // later than the outer check, when the flag may differ.
                                        boolean subscribed = activity.isSubscribed;
                                        activity.subscription.setLevel(1);
                                        if (!subscribed) {
                                            // An unsubscribed user with 100 or fewer records keeps
                                            // the stored idVoice value; with more, it is cleared.
                                            if (activity.recordCount <= 100) {
                                                return;
                                            }
                                            SharedPreferences prefs = activity.getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.putBoolean("idVoice", false);
                                            editor.apply();
                                        } else {
                                            SharedPreferences prefs = activity.getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.putBoolean("idVoice", true);
                                            editor.apply();
                                        }
                                    } else {
                                        // idVoice is the value read before this listener was
                                        // attached, not a fresh read; for example maxValue 30,
                                        // alert_message 20, idVoice true and recordCount 150 give
                                        // level 1 and idVoice false, while recordCount 80 changes
                                        // nothing.
                                        if (!idVoice) {
                                            return;
                                        }
                                        if (activity.recordCount > 100) {
                                            activity.subscription.setLevel(1);
                                            SharedPreferences prefs = activity.getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.putBoolean("idVoice", false);
                                            editor.apply();
                                        }
                                    }
                                } else {
                                    // A missing maxValueRef value shows a short toast and drops
                                    // the level to 1 without touching idVoice.
                                    Toast.makeText(activity, "no data", Toast.LENGTH_SHORT).show();
                                    activity.subscription.setLevel(1);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                            }
                        });
                    } else {
                        // Unsubscribed matching users get level 1, and idVoice is cleared only
                        // above 100 records.
                        activity.subscription.setLevel(1);
                        if (activity.recordCount > 100) {
                            SharedPreferences prefs = activity.getSharedPreferences("maxValueVoice", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("idVoice", false);
                            editor.apply();
                        }
                    }
                } else {
                    // If userId doesn't match, reset the level and log out when no uid is present
                    activity.subscription.setLevel(1);
                    if (activity.auth.getCurrentUser().getUid() == null) {
                        activity.logOut();
                    }
                }
            } else {
                // If subType doesn't exist, handle forced logout
                activity.subscription.setLevel(1);
                activity.logOut();
                // The return skips every remaining child, even ones that would match the current
                // user.
                return;
            }
        }
    }

    /**
     * Read errors are ignored, so the level, the idVoice flag and the login state stay as they
     * were.
     */
    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }
}
