package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class UserSaveFailureListener implements OnFailureListener {
    public UserSaveFailureListener() {
    }

    @Override
    public final void onFailure(Exception e) {
        e.toString();
    }
}
