/*
 * Creates a fresh fragment for each position the pager asks for. The page count comes from the
 * tabCount given at construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.DalnoNia.Debt.AtWorkFragmentStatus;
import com.DalnoNia.Debt.NewClienteMaqasFragmentStatus;
import com.DalnoNia.Debt.ReadyToPickUpStatus;
import com.DalnoNia.Debt.Recived_cize_Client;

/**
 * Pages of StatusActivity's tabs, in the tabs' order: delivered (status "3"), ready ("2"), at work
 * ("1") and new ("0").
 */
public final class StatusPagerAdapter extends FragmentPagerAdapter {
    public final int tabCount;

    public StatusPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first page receives an argument, 3. Any position from 3 upward falls to the
        // default, so more than four tabs repeat the last page.
        switch (position) {
            case 0:
                return new NewClienteMaqasFragmentStatus(3);
            case 1:
                return new AtWorkFragmentStatus();
            case 2:
                return new ReadyToPickUpStatus();
            default:
                return new Recived_cize_Client();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
