package com.DalnoNia.Debt;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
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

            firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                    .document(documentForUser).addSnapshotListener(new UserSnapshotListener(LoginCompleteListener.this));






        } else {
            clickListener.login.progressBar.setVisibility(View.GONE);
            Toast.makeText(clickListener.login, "كلمة السر او الإيميل الذي ادخلته غير صحيح", Toast.LENGTH_SHORT).show();
            Exception e = task.getException();

        }

    }
}
