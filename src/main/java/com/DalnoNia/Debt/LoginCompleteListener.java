/*
 * Receives the result of the Firebase email sign-in. On success it starts listening to the
 * signed-in user's Firestore document, keyed by uid, and passes the registration and the Login
 * activity to SignInCompleteListener.removeOnDestroy. On failure it hides the progress bar and
 * shows a toast.
 */
package com.DalnoNia.Debt;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    /**
     * Link back to LoginClickListener, and through it to the Login activity that
     * UserSnapshotListener updates.
     */
    public final LoginClickListener clickListener;

    public LoginCompleteListener(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            FirebaseUser firebaseUser = auth.getCurrentUser();
            String documentForUser = firebaseUser.getUid();

            // A snapshot listener fires once with the current document and again on each later
            // change, so UserSnapshotListener can run more than once per login.
            ListenerRegistration registration = firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                    .document(documentForUser).addSnapshotListener(new UserSnapshotListener(LoginCompleteListener.this));
            SignInCompleteListener.removeOnDestroy(clickListener.login, registration);






        } else {
            clickListener.login.progressBar.setVisibility(View.GONE);
            Exception e = task.getException();
            // Auth errors, and a missing exception, get the fixed wrong-credentials message. Other
            // failures, such as network errors, show their own localized text.
            String message = (e == null || e instanceof FirebaseAuthException) ? "كلمة السر او الإيميل الذي ادخلته غير صحيح" : e.getLocalizedMessage();
            Toast.makeText(clickListener.login, message, Toast.LENGTH_SHORT).show();

        }

    }
}
