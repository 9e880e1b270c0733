package com.DalnoNia.Debt;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Handles the credential sign-in result for Manageotp.
 */
public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final Manageotp activity;

    public SignInCompleteListener(Manageotp manageotp) {

        this.activity = manageotp;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        FirebaseFirestore firestore;
        // On success, this subscribes to the profile document keyed by the signed-in uid. The
        // listener stays registered and runs again on every later change to that document.
        if (task.isSuccessful()) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            firestore = FirebaseFirestore.getInstance();
            String id2 = auth.getCurrentUser().getUid();
            firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").document(id2).addSnapshotListener(new ProfileSnapshotListener(this));
            return;
        }
        // On failure, such as a wrong or expired code, progress is hidden and an error toast is
        // shown.
        Manageotp manageotp = this.activity;
        manageotp.progressBarMangetop.setVisibility(View.INVISIBLE);
        Toast.makeText(manageotp.getApplicationContext(), "البيانات المدخلة غير صحيحة", Toast.LENGTH_LONG).show();

    }
}
