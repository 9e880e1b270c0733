/*
 * Reacts to spinner selection changes on SettingesActivites by rewriting its buttons. Ids 0 to 4
 * get six fixed labels, all of them shown. Higher ids are stored in spiners_valu and trigger a
 * one-time read of the user's userDynamicactivity node, and UserActivityValueListener applies that
 * result to the same buttons.
 */
package com.DalnoNia.Debt.settingesActivityes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.DalnoNia.Debt.logInApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ValueEventListener;

import unnamed.AppUtils;

    public final class SpinnerItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int i, long n) {

            // The id comes from the activity's spinner, not from the callback's position argument;
            // with an ArrayAdapter, an item's id equals its position.
            int spinner_item = (int) activity.send_person.getSelectedItemId();
            // This branch leaves spiners_valu unchanged.
            if (spinner_item <= 4) {

                activity.item1.setText("اعدادات قائمة الرقبة");
                activity.item1.setVisibility(View.VISIBLE);

                activity.item2.setText("اعدادات قائمة الجبزور");
                activity.item2.setVisibility(View.VISIBLE);

                activity.item3.setText("اعدادات قائمة اليد ");
                activity.item3.setVisibility(View.VISIBLE);

                activity.item4.setText("اعدادات قائمة الجيوب");
                activity.item4.setVisibility(View.VISIBLE);

                activity.item5.setText("اعدادات قائمة نوع التفصيل ");
                activity.item5.setVisibility(View.VISIBLE);

                activity.item6.setText("اعدادات قائمة الزرار");
                activity.item6.setVisibility(View.VISIBLE);

            } else {

                  // Stored before the asynchronous read, so button clicks carry the new id even if
                  // the read has not returned yet.
                  activity.spiners_valu = spinner_item;

//              ha3mal reaf 3la firebase
                //تنشيط الاباليكشن
                activity.auth = FirebaseAuth.getInstance();
                // التاكد من اسم حزمة التطبيق
                if (!activity.getPackageName().equals("com.example.app")) {
                    // A running package name other than the expected one ends the whole process
                    // here.
                    System.exit(0);
                }
                // When AppUtils.areEqual reports auth as null, stored user info is wiped and the
                // user is sent to logInApp.
                if (AppUtils.areEqual(activity.auth, null)) {
//          ح ذف اي معلمومات متوفرة
                    SharedPreferences user_info_store = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor user_info_store_editor = user_info_store.edit();
                    user_info_store_editor.clear();
                    // commit writes synchronously, so the preferences are cleared before sign-out
                    // and navigation.
                    user_info_store_editor.commit();
                    FirebaseAuth.getInstance().signOut();
                    Intent intent = new Intent(activity, logInApp.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // finishAffinity closes this activity and those below it in the task; the
                    // return skips the database read.
                    activity.finishAffinity();
                    return;
                }
                //الحصول على مرجع قائمة توعية الديناميك
                activity.userActivityRef = activity.rootRef.child("userDynamicactivity").child(activity.auth.getCurrentUser().getUid()).getRef();
                activity.userActivityRef.keepSynced(true);
                // The selected id travels with the listener so that only the matching child is
                // applied.
                ValueEventListener spesListener = new UserActivityValueListener(this, spinner_item);
                activity.userActivityRef.addListenerForSingleValueEvent(spesListener);

            }//end spiner watching
        }

          /**
           * The activity whose widgets and fields this listener writes; UserActivityValueListener
           * reaches it through spinnerListener.
           */
          public final SettingesActivites activity;

          public SpinnerItemSelectedListener(SettingesActivites settingesActivites) {
              activity = settingesActivites;
          }

        @Override
        public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        }
    }
