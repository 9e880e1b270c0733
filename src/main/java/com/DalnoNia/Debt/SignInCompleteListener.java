/*
 * Receives the result of the credential sign-in started by Manageotp. On success it attaches
 * ProfileSnapshotListener to the user's profile document, and removeOnDestroy ties that
 * subscription to the activity's lifetime. On failure it hides the progress bar and shows a toast
 * saying the entered data is wrong.
 */
package com.DalnoNia.Debt;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    /**
     * Owning screen; it is also passed through to ProfileSnapshotListener.
     */
    public final Manageotp activity;

    public SignInCompleteListener(Manageotp manageotp) {

        this.activity = manageotp;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        FirebaseFirestore firestore;
        // On success, this subscribes to the profile document keyed by the signed-in uid. The
        // listener runs again on every later change to that document until the activity is destroyed.
        if (task.isSuccessful()) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            firestore = FirebaseFirestore.getInstance();
            // After a successful sign-in the current user is set, and its uid keys the profile
            // document.
            String id2 = auth.getCurrentUser().getUid();
            ListenerRegistration registration = firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(id2).addSnapshotListener(new ProfileSnapshotListener(this));
            removeOnDestroy(this.activity, registration);
            return;
        }
        this.activity.progressBarMangetop.setVisibility(View.INVISIBLE);
        Toast.makeText(this.activity.getApplicationContext(), "البيانات المدخلة غير صحيحة", Toast.LENGTH_LONG).show();

    }

    /**
     * Registers an application-wide lifecycle callback that waits for this exact activity instance
     * to be destroyed. It then removes the Firestore registration and unregisters itself, so
     * callbacks do not pile up over repeated sign-ins.
     */
    static void removeOnDestroy(final Activity activity, final ListenerRegistration registration) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                // Matching by identity means the destruction of any other activity, including a
                // new instance of Manageotp, is ignored.
                if (a == activity) {
                    registration.remove();
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }
}
