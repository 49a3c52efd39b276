package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.CodecUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paifa.operator.R;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Switching company from the drawer's company name, for an account with two companies. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCompanyTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A second company of the same account, registered and completed on the stand-in as another device would. */
    private long secondCompany(SignedIn s, String name) throws Exception {
        JsonObject corp = post("corp/pai_fa/register", null, "{\"type\":2,\"data\":\"" + s.account + "\",\"password\":\""
            + CodecUtils.md5HexString(s.password) + "\",\"corpName\":\"" + name + "\"}");
        long corpId = corp.get("corpId").getAsLong();
        post("corp/pai_fa/register/update", corp.get("tmpToken").getAsString(), "{\"corpId\":" + corpId + ",\"corpName\":\"" + name + "\"}");
        server.server().setPaid(corpId, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        return corpId;
    }

    private JsonObject post(String path, String token, String body) throws Exception {
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(server.server().url() + path))
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            r.header("kp-token", token);
        }
        String answer = HttpClient.newHttpClient().send(r.build(), HttpResponse.BodyHandlers.ofString()).body();
        JsonObject envelope = JsonParser.parseString(answer).getAsJsonObject();
        assertEquals(answer, 0, envelope.get("code").getAsInt());
        return envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : null;
    }

    @Test
    public void drawerCompanyNameSwitchesToTheOtherCompany() throws Exception {
        SignedIn s = SignedIn.company(server);
        long second = secondCompany(s, "Second shop");
        MainActivity main = s.main();
        // the drawer loads the account's companies; its name opens the switch once there are two
        SignedIn.waitFor(() -> {
            main.findViewById(R.id.tv_corporation_name).performClick();
            return org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        SwitchCorporationActivity sw = SignedIn.next(SwitchCorporationActivity.class, null);
        RecyclerView list = sw.findViewById(R.id.rv_corporation);
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if ("Second shop".contentEquals(((TextView) item.findViewById(R.id.tv_corporation_name)).getText())) {
                item.performClick();
            }
        }
        SignedIn.next(DataLoadingActivity.class, null);
        assertEquals(second, UserSession.getInstance().getSessionExt().getCorpId());
        assertEquals(4, UserSession.getInstance().getSessionState());
    }
}
