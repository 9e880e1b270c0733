package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.DalnoNia.Debt.HomeFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Keeps the tutorial video links of the shared document where the screens read them: the app's
 * video under "vide_display" in "linkeVideo", and the departments, cash box and Google Drive videos
 * and the payment agents' numbers in the app's settings.
 */
public final class VideoLinkListener implements EventListener<DocumentSnapshot> {
    public final HomeFragment fragment;

    public VideoLinkListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        if (snapshot == null || !snapshot.exists() || fragment.getActivity() == null) {
            return;
        }
        Context context = fragment.getActivity();
        SharedPreferences.Editor links = context.getSharedPreferences("linkeVideo", Context.MODE_PRIVATE).edit();
        if (snapshot.contains("vide_display")) {
            links.putString("vide_display", snapshot.getString("vide_display"));
        }
        links.apply();
        SharedPreferences.Editor settings = new PreferencesHelper(context).editor;
        for (String key : new String[]{"videwDep", "videwSandooqe", "googleDrive", "phoneMaine", "phoneSudi", "phoneEgypet", "phoneEraqe", "phoneMalizya"}) {
            if (snapshot.contains(key)) {
                settings.putString(key, snapshot.getString(key));
            }
        }
        settings.apply();
    }
}
