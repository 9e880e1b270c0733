package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import com.DalnoNia.Debt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {

    /**
     * The free-tier gates compare the level with 4 (the full subscription); the sign-in code
     * writes the level straight into the preferences named after the app.
     */
    @Test
    public void theFreeTierHoldsUntilTheStoredLevelIsTheFullSubscriptionAndSignOutDropsIt() {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager limit = new SessionManager(context);
        assertEquals(0, limit.getSubscriptionState());

        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putInt("prmSt73658", 1).commit();
        assertNotEquals(4, limit.getSubscriptionState());
        assertEquals(1, limit.getUserLevel());

        limit.setLevel(4);
        assertEquals(4, new SessionManager(context).getCode());
        assertEquals(4, new SessionManager(context).getPlanType());

        limit.setCode(0);
        assertEquals(0, new SessionManager(context).getSubscriptionState());
    }
}
