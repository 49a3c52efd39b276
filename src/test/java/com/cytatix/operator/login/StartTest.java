package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void signedInCompanyReachesTheMainScreen() {
        SignedIn s = SignedIn.company(server);
        assertEquals(4, UserSession.getInstance().getSessionState());
        assertTrue(s.mainIntent.getComponent().getClassName().endsWith("MainActivity"));
    }
}
