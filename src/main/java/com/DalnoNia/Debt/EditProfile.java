/*
 * Lets the signed-in user edit the profile kept in the "userInfo" SharedPreferences: a name and
 * shop address pair, a second pair stored under the English keys, and a picture URI. onCreate
 * sends the user to sign-in when no Firebase user exists and ends the process when the package
 * name differs from the expected one. It then fills the fields from saved values or from defaults
 * chosen by the stored country code. The picture menu in showImagePickerDialog either starts a
 * gallery pick, which onActivityResult handles, or clears the stored URI after confirmation and
 * relaunches the screen. Saving writes the four text fields back, resets the stored activity ID to
 * "0" and returns to UserActivity.
 */
package com.DalnoNia.Debt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.util.HashMap;

import com.squareup.picasso.Picasso;

public class EditProfile extends AppCompatActivity {
    /**
     * String form of the last picked image URI, set only in onActivityResult.
     */
    public String imageUrl;
    public final String packageSeed = "com.Glop";
    public TextInputEditText fullName;
    public TextInputEditText adrees_shope;
    public TextInputEditText namegings;
    public TextInputEditText shopegings;
    public FirebaseAuth auth;
    /**
     * Root reference of the Firebase Realtime Database, obtained when the activity object is
     * constructed; the save button uses it for the user's chekuserpermtion node.
     */
    public final DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference();
    public FirebaseUser currentUser;
    public ProgressBar progressBar;
    public ImageView imageView;

    public String userType;
    /**
     * Stored picture URI from userInfo; it is empty when none was picked or after the picture was
     * deleted.
     */
    public String savedImage;
    public LinearLayout choseImage;
    public MaterialButton savebtn;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code passed with the gallery intent in showImagePickerDialog; a
        // canceled pick leaves the stored picture as it was.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri uri = data.getData();
                imageUrl = String.valueOf(uri);

                // The URI is shown at once and also saved under imageUser, so the next onCreate
                // loads the same picture.
                Picasso.get().load(imageUrl).into(imageView);

                // SharedPreference
                SharedPreferences getUserDataSP = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = getUserDataSP.edit();
                editor.putString("imageUser", String.valueOf(uri));
                editor.apply();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        FirebaseAnalytics.getInstance(this);
        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser();
        // Check if current user exists, if not, clear session and redirect to sign-in
        if (currentUser == null) {
            // Clear shared preferences/clean up session data
            final SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            // apply() clears the session asynchronously; this branch returns, so nothing below
            // runs without a signed-in user.
            final SharedPreferences.Editor qqqqqEdit = sharedPreferences.edit();
            qqqqqEdit.clear();
            qqqqqEdit.apply();
            FirebaseAuth.getInstance().signOut();
            // Navigate to the sign-in screen
            final Intent intent3 = new Intent(this, logInApp.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
            finishAffinity();
            return;
        }
        // Forces a right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        final Toolbar mToolbar =findViewById(R.id.toolbar_top_user_edit_info);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        
        // Unless the installed package name equals packageSeed followed by the fixed suffix, the
        // activity finishes and System.exit(0) ends the process; finish() alone would let the rest
        // of onCreate run.
        boolean al = getPackageName().equals(packageSeed + "alApps.Debt");
        if (!al) {
            finish();
            System.exit(0);
        }

        // Preferences file named by the app_name string; the branch below writes 0 into it under
        // the prmSt73658 key before signing out.
        final SharedPreferences alert = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        final SharedPreferences.Editor alertGet = alert.edit();
        final String getUserId = currentUser.getUid();
        if (getUserId.equals(null)) {
            // Clear shared preferences/clean up session data
            final SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            final SharedPreferences.Editor qqqqqEdit = sharedPreferences.edit();
            qqqqqEdit.clear();
            qqqqqEdit.apply();

            alertGet.putInt("prmSt73658", 0);
            alertGet.apply();
            FirebaseAuth.getInstance().signOut();
            // Navigate to the sign-in screen

            final Intent intent3 = new Intent(this, logInApp.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
            finishAffinity();
        }
        FirebaseFirestore.getInstance();
        auth.getCurrentUser();
        FirebaseStorage.getInstance().getReference();

        // References to UI components
        fullName = findViewById(R.id.profileFullName);
        adrees_shope = findViewById(R.id.adrees_shope_user);
        progressBar = findViewById(R.id.progressBar_edit_acount);
        final ProgressBar progressBarupdloadImage = findViewById(R.id.progressBarupdloadImage);
        imageView = findViewById(R.id.lbl_user_photo);
        final TextInputLayout adrees_shopeingde = findViewById(R.id.adrees_shope_user_test_inputlayout);
        namegings = findViewById(R.id.profileFullName_engilshe);
        shopegings = findViewById(R.id.adrees_shope_user_engilshe);

        choseImage = findViewById(R.id.choose_image);
        savebtn = findViewById(R.id.save_user);

        // SharedPreference
        SharedPreferences getUserDataSP = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        // User details from SharedPreferences
        String currentUserName = getUserDataSP.getString("user_name", null);
        // country defaults to "0", which matches no case in the switches below and so takes their
        // default branches.
        String country = getUserDataSP.getString("country", "0");
        String currentUserShope = getUserDataSP.getString("adrees_shope", null);
        // Both English values default to empty strings, so when the keys are absent the length
        // checks below choose the fallbacks.
        String getUserNameInEngish = getUserDataSP.getString("user_nameEnglishe", "");
        String getUserShopeInEnglish = getUserDataSP.getString("adrees_shope_englishe", "");
        savedImage = getUserDataSP.getString("imageUser", "");

        // A stored English name of length 0 shows the fixed fallback name instead.
        if (getUserNameInEngish.length() <= 0) {
            namegings.setText("Debt Book");
        } else {
            namegings.setText(getUserNameInEngish);
        }
        if (getUserShopeInEnglish.length() <= 0) {
            // The "+" is stripped so that "+967" and "967" match the same case: example, "+967"
            // becomes "967" and the English shop field shows "Yemen"; any code not listed shows
            // "Saudi Arabia".
            switch (country.replace("+", "")) {
                case "20":
                    shopegings.setText("Egypt");
                    break;
                case "966":
                    shopegings.setText("Saudi Arabia");
                    break;
                case "964":
                    shopegings.setText("Iraq");
                    break;
                case "967":
                    shopegings.setText("Yemen");
                    break;
                default:
                    shopegings.setText("Saudi Arabia");
                    break;
            }
        } else {
            shopegings.setText(getUserShopeInEnglish);
        }


        // When the stored shop address contains the Arabic marker text checked here, it is
        // replaced by an Arabic default chosen by the same country codes; otherwise the later
        // check copies the stored address unchanged.
        if (currentUserShope.contains("سجل")) {
            switch (country.replace("+", "")) {
                case "20":
                    adrees_shope.setText("مصر");
                    break;
                case "966":
                    adrees_shope.setText("السعودية - الرياض");
                    break;
                case "964":
                    adrees_shope.setText("العراق");
                    break;
                case "967":
                    adrees_shope.setText("اليمن - صنعاء");
                    break;
                default:
                    adrees_shope.setText(getResources().getString(R.string.sudia));
                    break;
            }
        }

        getUserDataSP.getString("userAdress", "");
        // Kept so the picture-deletion handler can write userTypeWork back with the same value.
        userType = getUserDataSP.getString("userTypeWork", "");

        // Display user details in the EditTexts
        fullName.setText(currentUserName);
        if (!currentUserShope.contains("سجل")) {
            adrees_shope.setText(currentUserShope);
        }

        choseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showImagePickerDialog();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showImagePickerDialog();
            }
        });

        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (currentUser.getUid() == null) {
                    FirebaseAuth.getInstance().signOut();
                }
                // An empty full name only puts an error on the field; nothing is saved and the
                // screen stays open.
                if (fullName.getText().toString().isEmpty()) {
                    fullName.setError("" + getResources().getString(R.string.name_acounte));
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Hides the keyboard with the focused view's window token, or with a new
                    // unattached view's token when nothing has focus.
                    inputMethodManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? new View(EditProfile.this).getWindowToken() : getCurrentFocus().getWindowToken(), 0);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);


                    getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).edit().remove("idActivitySharedPrefrence");
                    final SharedPreferences getUserDataSP = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor someEditor = getUserDataSP.edit();
                    // Saves the trimmed text of the four fields; imageUser and userTypeWork in
                    // userInfo keep their values.
                    someEditor.putString("user_name", fullName.getText().toString().trim());
                    someEditor.putString("adrees_shope", adrees_shope.getText().toString().trim());
                    someEditor.putString("user_nameEnglishe", namegings.getText().toString().trim());
                    someEditor.putString("adrees_shope_englishe", shopegings.getText().toString().trim());
                    someEditor.apply();

                    Toast.makeText(EditProfile.this, ""+getResources().getString(R.string.update_sucess), Toast.LENGTH_SHORT).show();
                    final String getUserId = currentUser.getUid();
                    // keepSynced(true) makes the Firebase client keep this user's chekuserpermtion
                    // node cached locally and updated.
                    databaseRef.child("chekuserpermtion").child(getUserId).keepSynced(true);
                    final HashMap hashMap = new HashMap();
                    hashMap.put("idActivity", "0");
                    final SharedPreferences shidActivity = getSharedPreferences("ShidActivity", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editShidActivity = shidActivity.edit();
                    // The activity ID in the ShidActivity preferences is reset to "0" before
                    // returning to the user screen.
                    editShidActivity.putString("idActivitySharedPrefrence", "0");
                    editShidActivity.apply();
                    final Intent intent = new Intent(getApplicationContext(), UserActivity.class);
                    // CLEAR_TOP brings back an existing UserActivity in this task and closes the
                    // screens above it; this screen then finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();


                }
            }
        });

        // User profile image
        try {
            // Values of 7 characters or fewer, including the empty string written after deletion,
            // show the app logo; longer values load with Picasso, and any exception thrown there
            // also falls back to the logo.
            if (savedImage.length() > 7) {
                Picasso.get().load(savedImage).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.logo_app);
            }
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.logo_app);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Builds a three-item list and finds the tapped item by comparing its text with the same
     * string resources, so each branch depends on those three strings being different.
     */
    public final void showImagePickerDialog() {
        try {
            final CharSequence[] options = {getResources().getString(R.string.galery), ""+getResources().getString(R.string.delete_picture), ""+getResources().getString(R.string.cancel)};
            final AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this);
            builder.setTitle("" + getResources().getString(R.string.logo_app));
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, final int item) {
                    if (options[item].equals(getResources().getString(R.string.galery))) {
                        // choose from external storage
                        try {
                            // Starts the gallery pick with request code 1000, which
                            // onActivityResult checks; an exception while starting the picker is
                            // caught with no message.
                            final Intent pickPhoto = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, 1000);
                        } catch (Exception e) {
                        }


                    } else if (options[item].equals(getResources().getString(R.string.delete_picture))) {
                        // ask for confirmation before removing the picture
                        new SweetAlertDialog(EditProfile.this, SweetAlertDialog.NORMAL_TYPE)
                                .setContentText(getResources().getString(R.string.are_you_sure_delete_picture))
                                .setConfirmText(getResources().getString(R.string.yes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public final void onClick(SweetAlertDialog sDialog) {
                                        // On confirm, the name and shop are saved from the current
                                        // field text, imageUser is emptied, and the screen
                                        // relaunches with its own intent so onCreate shows the
                                        // logo.
                                        sDialog.dismissWithAnimation();
                                        SharedPreferences getUserDataSP = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = getUserDataSP.edit();
                                        editor.putString("user_name", fullName.getText().toString().trim());
                                        editor.putString("adrees_shope", adrees_shope.getText().toString().trim());
                                        editor.putString("userTypeWork", userType);
                                        editor.putString("imageUser", "");
                                        editor.apply();

                                        EditProfile.this.finish();
                                        startActivity(getIntent());
                                    }
                                })
                                .setCancelButton(getResources().getString(R.string.cancel), new DismissSweetDialogListener())
                                .show();


                    } else if (options[item].equals(getResources().getString((R.string.cancel)))) {


                        dialog.dismiss();
                    }
                }
            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the menu is shown as a toast of its text.
            final String n = "" + e;
            Toast.makeText(EditProfile.this, n, Toast.LENGTH_SHORT).show();
        }
    }


}
