/*
 * Checks that the add-category screen starts and puts a layout in its content view.
 */
package com.DalnoNia.Debt.StoreApp;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddCategoryStoreTest {
    @Test
    public void showsTheAddCategoryForm() {
        // setup() runs the screen through create and resume, so its content view is set.
        AddCategoryStore activity = Robolectric.buildActivity(AddCategoryStore.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // A first child under the content view shows that a layout was inflated.
        assertNotNull(((android.view.ViewGroup) content).getChildAt(0));
    }
}
