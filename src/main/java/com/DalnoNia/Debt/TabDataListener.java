/*
 * Applies per-tab form settings read once from the user's dynamic activity node. It finds the
 * child whose id matches the selected tab's position. For each of twenty-one text field layouts
 * and six spinner rows, it shows the element with the stored label or hides it when the label is
 * empty. It reaches the AddClient form through the client field of the TabSelectListener that
 * attached it, and a cancelled read changes nothing.
 */
package com.DalnoNia.Debt;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows or hides the dynamic fields of the selected tab using the fetched labels.
 */
final class TabDataListener implements ValueEventListener
{
    /**
     * Only a child whose id equals tab.getPosition() changes the form. With no match, every field
     * keeps the visibility it had before.
     */
    private final TabLayout.Tab tab;
    /**
     * The TabSelectListener that attached this listener; its client field gives access to every
     * layout set below.
     */
    private final TabSelectListener listener;

    /**
     * tab is read when the data arrives, so its position at that moment decides the match.
     */
    TabDataListener(TabSelectListener listener, TabLayout.Tab tab) {
        this.listener = listener;
        this.tab = tab;
    }

    /**
     * Runs once per attach, since TabSelectListener uses addListenerForSingleValueEvent; each call
     * goes through every child again.
     */
    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // The loop does not stop at a match, so if two children share an id, the later child's
        // labels are applied last and win.
        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            // Unboxing into int means every child must carry an id value.
            int tabId = ds.child("id").getValue(Integer.class);

            // In TabSelectListener this listener is attached only for positions of 5 or more, so
            // with zero-based positions a child with id 5 drives the sixth tab.
            if (tab.getPosition() == tabId) {
                // Retrieves the field labels.
                String dy1 = ds.child("dy1").getValue(String.class);
                String dy2 = ds.child("dy2").getValue(String.class);
                String dy3 = ds.child("dy3").getValue(String.class);
                String dy4 = ds.child("dy4").getValue(String.class);
                String dy5 = ds.child("dy5").getValue(String.class);

                // Keys map to layouts by position: dy1 goes to dateLayout, dy2 to dueDateLayout,
                // dy6 to discountLayout, dy7 to nameHintCupackLayout, dy13 to companyLayout, dy14
                // to cityLayout, dy15 to countryLayout, dy18 to referenceLayout, dy19 to
                // taxIdLayout, dy20 to websiteLayout and dy21 to creditLimitLayout. The other keys
                // use their own dyN layout.
                String dy6 = ds.child("dy6").getValue(String.class);
                String dy7 = ds.child("dy7").getValue(String.class);
                String dy8 = ds.child("dy8").getValue(String.class);
                String dy9 = ds.child("dy9").getValue(String.class);
                String dy10 = ds.child("dy10").getValue(String.class);

                String dy11 = ds.child("dy11").getValue(String.class);
                String dy12 = ds.child("dy12").getValue(String.class);
                String dy13 = ds.child("dy13").getValue(String.class);
                String dy14 = ds.child("dy14").getValue(String.class);
                String dy15 = ds.child("dy15").getValue(String.class);

                String dy16 = ds.child("dy16").getValue(String.class);
                String dy17 = ds.child("dy17").getValue(String.class);
                String dy18 = ds.child("dy18").getValue(String.class);
                String dy19 = ds.child("dy19").getValue(String.class);
                String dy20 = ds.child("dy20").getValue(String.class);
                String dy21 = ds.child("dy21").getValue(String.class);

                // Every label read here is later called with length(), so a matching child needs
                // all twenty-one dy keys and six sp keys, with an empty string for a hidden
                // element.
                String sp1 = ds.child("sp1").getValue(String.class);
                String sp2 = ds.child("sp2").getValue(String.class);
                String sp3 = ds.child("sp3").getValue(String.class);
                String sp4 = ds.child("sp4").getValue(String.class);
                String sp5 = ds.child("sp5").getValue(String.class);
                String sp6 = ds.child("sp6").getValue(String.class);

                // A field is shown only when its label is not empty.
                if (dy1.length() > 0) {
                    // The stored label becomes the layout's hint, so a dy1 of "Date" shows "Date"
                    // on dateLayout.
                    listener.client.dateLayout.setVisibility(View.VISIBLE);
                    listener.client.dateLayout.setHint(dy1);
                } else { listener.client.dateLayout.setVisibility(View.GONE); }
                // GONE, unlike INVISIBLE, takes the hidden field out of the layout, so the shown
                // fields close up without gaps.
                if (dy2.length() > 0) {
                    listener.client.dueDateLayout.setVisibility(View.VISIBLE);
                    listener.client.dueDateLayout.setHint(dy2);
                } else { listener.client.dueDateLayout.setVisibility(View.GONE); }
                // Each block sets visibility on every match, so a field hidden for one tab shows
                // again when another tab's label for it is not empty.
                if (dy3.length() > 0) {
                    listener.client.dy3Layout.setVisibility(View.VISIBLE);
                    listener.client.dy3Layout.setHint(dy3);
                } else { listener.client.dy3Layout.setVisibility(View.GONE); }
                if (dy4.length() > 0) {
                    listener.client.dy4Layout.setVisibility(View.VISIBLE);
                    listener.client.dy4Layout.setHint(dy4);
                } else { listener.client.dy4Layout.setVisibility(View.GONE); }
                if (dy5.length() > 0) {
                    listener.client.dy5Layout.setVisibility(View.VISIBLE);
                    listener.client.dy5Layout.setHint(dy5);
                } else { listener.client.dy5Layout.setVisibility(View.GONE); }

                if (dy6.length() > 0) {
                    listener.client.discountLayout.setVisibility(View.VISIBLE);
                    listener.client.discountLayout.setHint(dy6);
                } else { listener.client.discountLayout.setVisibility(View.GONE); }
                if (dy7.length() > 0) {
                    listener.client.nameHintCupackLayout.setVisibility(View.VISIBLE);
                    listener.client.nameHintCupackLayout.setHint(dy7);
                } else { listener.client.nameHintCupackLayout.setVisibility(View.GONE); }
                // A label of only spaces has a length above zero, so it still shows the field,
                // with a blank-looking hint.
                if (dy8.length() > 0) {
                    listener.client.dy8Layout.setVisibility(View.VISIBLE);
                    listener.client.dy8Layout.setHint(dy8);
                } else { listener.client.dy8Layout.setVisibility(View.GONE); }
                if (dy9.length() > 0) {
                    listener.client.dy9Layout.setVisibility(View.VISIBLE);
                    listener.client.dy9Layout.setHint(dy9);
                } else { listener.client.dy9Layout.setVisibility(View.GONE); }
                if (dy10.length() > 0) {
                    listener.client.dy10Layout.setVisibility(View.VISIBLE);
                    listener.client.dy10Layout.setHint(dy10);
                } else { listener.client.dy10Layout.setVisibility(View.GONE); }

                // Hiding a field leaves its old hint in place; the hint changes only when a later
                // non-empty label shows the field again.
                if (dy11.length() > 0) {
                    listener.client.dy11Layout.setVisibility(View.VISIBLE);
                    listener.client.dy11Layout.setHint(dy11);
                } else { listener.client.dy11Layout.setVisibility(View.GONE); }
                if (dy12.length() > 0) {
                    listener.client.dy12Layout.setVisibility(View.VISIBLE);
                    listener.client.dy12Layout.setHint(dy12);
                } else { listener.client.dy12Layout.setVisibility(View.GONE); }
                // dy13 drives companyLayout rather than a numbered layout, and dy14 and dy15 also
                // use named layouts.
                if (dy13.length() > 0) {
                    listener.client.companyLayout.setVisibility(View.VISIBLE);
                    listener.client.companyLayout.setHint(dy13);
                } else { listener.client.companyLayout.setVisibility(View.GONE); }
                if (dy14.length() > 0) {
                    listener.client.cityLayout.setVisibility(View.VISIBLE);
                    listener.client.cityLayout.setHint(dy14);
                } else { listener.client.cityLayout.setVisibility(View.GONE); }
                if (dy15.length() > 0) {
                    listener.client.countryLayout.setVisibility(View.VISIBLE);
                    listener.client.countryLayout.setHint(dy15);
                } else { listener.client.countryLayout.setVisibility(View.GONE); }

                // dy16 and dy17 use numbered layouts again, while dy18 to dy21 use named ones.
                if (dy16.length() > 0) {
                    listener.client.dy16Layout.setVisibility(View.VISIBLE);
                    listener.client.dy16Layout.setHint(dy16);
                } else { listener.client.dy16Layout.setVisibility(View.GONE); }
                if (dy17.length() > 0) {
                    listener.client.dy17Layout.setVisibility(View.VISIBLE);
                    listener.client.dy17Layout.setHint(dy17);
                } else { listener.client.dy17Layout.setVisibility(View.GONE); }
                if (dy18.length() > 0) {
                    listener.client.referenceLayout.setVisibility(View.VISIBLE);
                    listener.client.referenceLayout.setHint(dy18);
                } else { listener.client.referenceLayout.setVisibility(View.GONE); }
                if (dy19.length() > 0) {
                    listener.client.taxIdLayout.setVisibility(View.VISIBLE);
                    listener.client.taxIdLayout.setHint(dy19);
                } else { listener.client.taxIdLayout.setVisibility(View.GONE); }
                if (dy20.length() > 0) {
                    listener.client.websiteLayout.setVisibility(View.VISIBLE);
                    listener.client.websiteLayout.setHint(dy20);
                } else { listener.client.websiteLayout.setVisibility(View.GONE); }
                if (dy21.length() > 0) {
                    listener.client.creditLimitLayout.setVisibility(View.VISIBLE);
                    listener.client.creditLimitLayout.setHint(dy21);
                } else { listener.client.creditLimitLayout.setVisibility(View.GONE); }

                // Spinner rows put the label in selectedTextN with setText instead of a hint, and
                // visibility is set on linearSpN.
                if (sp1.length() > 0) {
                    listener.client.linearSp1.setVisibility(View.VISIBLE);
                    listener.client.selectedText1.setText(sp1);
                } else { listener.client.linearSp1.setVisibility(View.GONE); }
                if (sp2.length() > 0) {
                    listener.client.linearSp2.setVisibility(View.VISIBLE);
                    listener.client.selectedText2.setText(sp2);
                } else { listener.client.linearSp2.setVisibility(View.GONE); }
                if (sp3.length() > 0) {
                    listener.client.linearSp3.setVisibility(View.VISIBLE);
                    listener.client.selectedText3.setText(sp3);
                } else { listener.client.linearSp3.setVisibility(View.GONE); }
                // A hidden spinner row keeps whatever text its selectedTextN had before.
                if (sp4.length() > 0) {
                    listener.client.linearSp4.setVisibility(View.VISIBLE);
                    listener.client.selectedText4.setText(sp4);
                } else { listener.client.linearSp4.setVisibility(View.GONE); }
                if (sp5.length() > 0) {
                    listener.client.linearSp5.setVisibility(View.VISIBLE);
                    listener.client.selectedText5.setText(sp5);
                } else { listener.client.linearSp5.setVisibility(View.GONE); }
                // sp6 is the last setting applied for a matching child before the loop moves to
                // the next child.
                if (sp6.length() > 0) {
                    listener.client.linearSp6.setVisibility(View.VISIBLE);
                    listener.client.selectedText6.setText(sp6);
                } else { listener.client.linearSp6.setVisibility(View.GONE); }
            }
        }
    }

    /**
     * A failed or cancelled read is ignored: the fields keep their current visibility and no
     * message is shown.
     */
    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }
}
