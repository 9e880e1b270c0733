/*
 * Applies a one-time read of the user's userDynamicactivity children to the settings buttons. It
 * walks every child. For a child whose id equals the selected spinner id (only ids above 4 count),
 * it writes spiners_valu and shows item1 to item6 labelled with the names in sp1 to sp6, hiding
 * any whose name is empty. Children with other ids leave the buttons untouched, so when none
 * matches, the previous labels stay.
 */
package com.DalnoNia.Debt.settingesActivityes;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

      public final class UserActivityValueListener implements ValueEventListener {
            /**
             * Spinner id captured when the read was started; later selections do not change it.
             */
            public final int selectedId;

            public UserActivityValueListener(final SpinnerItemSelectedListener spinnerItemSelectedListener, int selectedId ) {
                spinnerListener = spinnerItemSelectedListener;

                this.selectedId = selectedId;
            }

            /**
             * Gives access to the shared activity through its activity field.
             */
            public final SpinnerItemSelectedListener spinnerListener;

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot productsSnapshot : dataSnapshot.getChildren()) {
                    if (productsSnapshot.exists()) {
                        // Each child needs an integer id; a missing one would unbox null and
                        // throw.
                        int spinnerid = productsSnapshot.child("id").getValue(Integer.class);
                        // Example: with selectedId 6 and children whose ids are 5 and 6, only the
                        // child with id 6 changes the buttons.
                        if (selectedId == spinnerid && selectedId > 4){
                            // Writes the same value SpinnerItemSelectedListener already stored,
                            // since the id equals selectedId here.
                            spinnerListener.activity.spiners_valu = productsSnapshot.child("id").getValue(Integer.class);

                            // Only sp1's presence is checked; sp2 to sp6 are then read as
                            // required, and a missing one yields null and fails on length().
                            if(productsSnapshot.hasChild("sp1")){
                                String SpeName = productsSnapshot.child("sp1").getValue(String.class);
                                // Example: sp1 "X" shows item1 as " اعدادات X", while an empty sp1
                                // hides item1 with GONE, which also frees its layout space.
                                if(SpeName.length() >0){
                                    spinnerListener.activity.item1.setText(" اعدادات "+ productsSnapshot.child("sp1").getValue(String.class));
                                    spinnerListener.activity.item1.setVisibility(View.VISIBLE);

                                }else{
                                    spinnerListener.activity.item1.setVisibility(View.GONE);
                                }
                                // sp2 to sp6 repeat the same rule for item2 to item6.
                                String SpeName2 = productsSnapshot.child("sp2").getValue(String.class);
                                if(SpeName2.length() >0){
                                    spinnerListener.activity.item2.setText(" اعدادات "+ productsSnapshot.child("sp2").getValue(String.class));
                                    spinnerListener.activity.item2.setVisibility(View.VISIBLE);
                                }else{
                                    spinnerListener.activity.item2.setVisibility(View.GONE);
                                }

                                String SpeName3 = productsSnapshot.child("sp3").getValue(String.class);
                                if(SpeName3.length() >0){
                                    spinnerListener.activity.item3.setText(" اعدادات "+ productsSnapshot.child("sp3").getValue(String.class));
                                    spinnerListener.activity.item3.setVisibility(View.VISIBLE);
                                }else{
                                    spinnerListener.activity.item3.setVisibility(View.GONE);
                                }

                                String SpeName4 = productsSnapshot.child("sp4").getValue(String.class);
                                if(SpeName4.length() >0){
                                    spinnerListener.activity.item4.setText(" اعدادات "+ productsSnapshot.child("sp4").getValue(String.class));
                                    spinnerListener.activity.item4.setVisibility(View.VISIBLE);
                                }else{
                                    spinnerListener.activity.item4.setVisibility(View.GONE);
                                }

                                String SpeName5 = productsSnapshot.child("sp5").getValue(String.class);
                                if(SpeName5.length() >0){
                                    spinnerListener.activity.item5.setText(" اعدادات "+ productsSnapshot.child("sp5").getValue(String.class));
                                    spinnerListener.activity.item5.setVisibility(View.VISIBLE);
                                }else{
                                    spinnerListener.activity.item5.setVisibility(View.GONE);
                                }

                                String SpeName6 = productsSnapshot.child("sp6").getValue(String.class);
                                if(SpeName6.length() >0){
                                    spinnerListener.activity.item6.setText(" اعدادات "+ productsSnapshot.child("sp6").getValue(String.class));
                                    spinnerListener.activity.item6.setVisibility(View.VISIBLE);
                                }else{
                                    spinnerListener.activity.item6.setVisibility(View.GONE);
                                }

                            }

                        }
                    }else{
                        // A child reporting no data hides the whole conent_spiner container.
                        spinnerListener.activity.conent_spiner.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        }
