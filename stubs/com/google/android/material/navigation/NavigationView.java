// Stands in for com.google.android.material.navigation.NavigationView
// (com.google.android.material:material): a drawer panel listing header views and the items of
// its menu; tapping an item tells the OnNavigationItemSelectedListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout headers;
    private final LinearLayout items;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.VERTICAL);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        column.addView(headers);
        column.addView(items);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rows are built only when a menu is inflated, so later changes to its items (visibility,
     * titles, icons) do not show, unlike the library's view, which follows its menu.
     */
    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        showItems();
    }

    public View inflateHeaderView(int res) {
        View header = LayoutInflater.from(getContext()).inflate(res, headers, false);
        headers.addView(header);
        return header;
    }

    private void showItems() {
        items.removeAllViews();
        addItems(menu);
    }

    private void addItems(Menu menu) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setCompoundDrawablePadding(pad);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            items.addView(row);
            if (item.hasSubMenu()) {
                addItems(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> {
                    // Checking the item changes only the menu's state: the row's look stays the
                    // same, whereas the library highlights the checked item.
                    if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) item.setChecked(true);
                });
            }
        }
    }
}
