/*
 * Tests LoginActivity against the backend: logging in with a phone and the code the server stored
 * for it, refusal of a wrong code, no code for an empty phone, and logging in through btn_wechat.
 * A successful login is expected to finish the screen, start TabActivity and leave Member, ApiKey
 * and Baby holding the server's member, key and baby.
 */
package com.britevo.wifi.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.britevo.wifi.BackendTest;
import com.britevo.wifi.R;
import com.britevo.wifi.TabActivity;
import com.britevo.wifi.model.ApiKey;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTest {

    private static final String PHONE = "13912345678";

    @Test
    public void logInByPhoneAndCode() throws Exception {
        final LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_send_code);
        // The code field shows only after a successful send, and the send button is hidden at the
        // same time.
        idleUntil(() -> shown(login.textCode));
        assertFalse(shown(login.btnSendCode));
        assertEquals(login.getString(R.string.login_code_send), ShadowToast.getTextOfLatestToast());

        // Types the code the server stored for PHONE, as a user would after receiving it.
        type(login, R.id.et_code, server.store().code(PHONE));
        click(login, R.id.btn_login);
        idleUntil(login::isFinishing);

        assertEquals(TabActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        JsonObject member = server.store().memberByPhone(PHONE);
        assertTrue(Member.hasLogin());
        // These checks tie the local login state to the stored member's key, id and baby.
        assertEquals(member.get("api_key").getAsString(), ApiKey.getCurrent().getApi_key());
        assertEquals(member.get("object_id").getAsString(), Member.getCurrUser().getObject_id());
        assertEquals(server.store().baby(member).get("object_id").getAsString(), Baby.getCurrent().getObject_id());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        final LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.btn_send_code);
        idleUntil(() -> shown(login.textCode));

        // Chooses whichever of the two codes differs from the stored one: if the server stored
        // "000000", "111111" is typed, so the code is always wrong.
        type(login, R.id.et_code, "000000".equals(server.store().code(PHONE)) ? "111111" : "000000");
        click(login, R.id.btn_login);
        // The latest dialog closing marks that the server has answered the login request.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(Member.hasLogin());
    }

    @Test
    public void anInvalidPhoneGetsNoCode() throws Exception {
        final LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, "");
        click(login, R.id.btn_send_code);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(shown(login.btnSendCode));
        assertFalse(shown(login.textCode));
        // No code is stored under the empty phone, so no code was sent.
        assertNull(server.store().code(""));
    }

    @Test
    public void logInWithWechat() throws Exception {
        final LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.btn_wechat);
        idleUntil(login::isFinishing);

        assertEquals(TabActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Member.hasLogin());
        // Logging in through this button is expected to mark the user as bound.
        assertTrue(Member.getCurrUser().isIs_wechat_binding());
    }
}
