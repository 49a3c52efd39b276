package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.userinfo.ChangeNameActivity;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;
import com.cytatix.operator.biz.userinfo.safe.BindAccountActivity;
import com.cytatix.operator.biz.userinfo.safe.CheckAccountActivity;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The staff's own profile and account: name, avatar, and verifying then changing the e-mail address. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public ServerRule server = new ServerRule();

    private JsonObject admin(SignedIn s) {
        return server.server().records(s.corpId, "Staff").stream()
            .filter(r -> r.get("staffId").getAsLong() == s.staffId).findFirst().get();
    }

    @Test
    public void editOwnName() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        UserInfoActivity info = s.open(tapToOpen(main, R.id.iv_user_avatar));
        SignedIn.waitFor(() -> s.account.contentEquals(((TextView) info.findViewById(R.id.tv_staff_account)).getText()));
        tap(info, R.id.sji_name);
        ChangeNameActivity name = SignedIn.next(ChangeNameActivity.class, null);
        EditText field = name.findViewById(R.id.et_name);
        field.setText("");
        ((SimpleActionBar) name.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        assertEquals(name.getString(R.string.user_name_is_null), ShadowToast.getTextOfLatestToast());
        field.setText("Ann Lee");
        ((SimpleActionBar) name.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(name::isFinishing);
        assertEquals("Ann Lee", admin(s).get("staffName").getAsString());
        info.finish();
    }

    /** A stored name longer than the field's 40 characters opens cut to 40 instead of closing the app. */
    @Test
    public void aLongStoredNameOpensCut() {
        SignedIn s = SignedIn.company(server);
        String longName = "Annabelle Leigh of the Northern Warehouse Office";
        Staff me = SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadStaff(s.staffId, cb));
        me.staffName = longName;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().updateStaffInfo(me, cb));
        UserInfoActivity info = s.open(tapToOpen(s.main(), R.id.iv_user_avatar));
        SignedIn.waitFor(() -> s.account.contentEquals(((TextView) info.findViewById(R.id.tv_staff_account)).getText()));
        tap(info, R.id.sji_name);
        ChangeNameActivity name = SignedIn.next(ChangeNameActivity.class, null);
        assertEquals(longName.substring(0, 40), ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        info.finish();
    }

    @Test
    public void verifyThenChangeEmail() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity safe = s.open(tapToOpen(settings, R.id.sji_safe));
        SignedIn.waitFor(() -> s.account.contentEquals(((TextView) safe.findViewById(R.id.tv_email)).getText()));
        // the admin's phone is the company's: it is changed elsewhere
        tap(safe, R.id.ll_phone);
        assertEquals(safe.getString(R.string.admin_bind_phone_hint), ShadowToast.getTextOfLatestToast());

        // an address not confirmed yet is checked first with a code sent to it
        Activity check = s.open(tapToOpen(safe, R.id.ll_email));
        assertEquals(CheckAccountActivity.class, check.getClass());
        tap(check, R.id.tv_get_check_code);
        SignedIn.waitFor(() -> server.server().sentCode(s.account) != null);
        ((EditText) check.findViewById(R.id.et_check_code)).setText(server.server().sentCode(s.account));
        tap(check, R.id.tv_commit);
        SignedIn.waitFor(check::isFinishing);
        assertEquals(4, admin(s).get("staffStatus").getAsLong() & 4);
        shadowOf(safe).receiveResult(check.getIntent(), Activity.RESULT_OK, null);

        // a confirmed one is changed: a code goes to the new address
        String newEmail = "changed." + s.account;
        SignedIn.waitFor(() -> safe.findViewById(R.id.iv_email_oval).getVisibility() == android.view.View.GONE);
        Activity bind = s.open(tapToOpen(safe, R.id.ll_email));
        assertEquals(BindAccountActivity.class, bind.getClass());
        tap(bind, R.id.tv_get_check_code);
        assertEquals(bind.getString(R.string.please_input_email), ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_email)).setText(newEmail);
        tap(bind, R.id.tv_get_check_code);
        SignedIn.waitFor(() -> server.server().sentCode(newEmail) != null);
        ((EditText) bind.findViewById(R.id.et_check_code)).setText(server.server().sentCode(newEmail));
        tap(bind, R.id.tv_commit);
        SignedIn.waitFor(() -> newEmail.equals(admin(s).get("staffEmail").getAsString()));
        assertEquals(s.corpId, server.server().corpOf(newEmail));
    }

    @Test
    public void pickOwnAvatar() {
        SignedIn s = SignedIn.company(server);
        Screens.galleryReady();
        UserInfoActivity info = s.open(tapToOpen(s.main(), R.id.iv_user_avatar));
        SignedIn.waitFor(() -> s.account.contentEquals(((TextView) info.findViewById(R.id.tv_staff_account)).getText()));
        tap(info, R.id.rl_head);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        Screens.pickPicture(info, "avatar.jpg");
        SignedIn.waitFor(() -> admin(s).has("staffAvatar") && !admin(s).get("staffAvatar").getAsString().isEmpty());
        SignedIn.waitFor(() -> info.getString(R.string.upload_head_success).equals(ShadowToast.getTextOfLatestToast()));
        // with an avatar, the head opens it in the photo viewer instead of the picker
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        tap(info, R.id.rl_head);
        Intent viewer = SignedIn.started();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(admin(s).get("staffAvatar").getAsString(), viewer.getStringExtra("imagePath"));
    }
}
