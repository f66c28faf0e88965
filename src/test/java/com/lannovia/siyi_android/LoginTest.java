package com.lannovia.siyi_android;

import com.lannovia.siyi_android.model.bean.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.download.JsonUtil;
import app.presenter.GeneralPresenter;
import app.view.AccountView;
import app.view.DataView;
import backend.User;
import presenter.user.UserInfoPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTestBase {

    private static final String PHONE = "13800000001";

    /** The login screen's side of UserInfoPresenter. */
    private static class UserScreen implements DataView<UserInfo> {
        UserInfo user;
        boolean failed;

        @Override
        public void showData(UserInfo data) {
            user = data;
        }

        @Override
        public void showError() {
            failed = true;
        }
    }

    /** The login screen's side of GeneralPresenter (the SMS code request). */
    private static class CodeScreen implements AccountView {
        String result;

        @Override
        public void showResult(String msg) {
            result = msg;
        }

        @Override
        public void showError() {
            result = "";
        }
    }

    // L1: an SMS code, then login by code, which makes the account on the stand-in.
    @Test
    public void l1_codeLoginMakesTheAccount() {
        CodeScreen codeScreen = new CodeScreen();
        new GeneralPresenter(codeScreen).loadByName(PHONE, 1);
        awaitMain(() -> codeScreen.result != null);
        String codeKey = JsonUtil.getString(codeScreen.result, "data");

        UserScreen screen = new UserScreen();
        new UserInfoPresenter(screen).register(PHONE, backend().lastCode(PHONE), codeKey);
        awaitMain(() -> screen.user != null || screen.failed);

        User made = backend().userByPhone(PHONE);
        assertEquals(made.id, screen.user.getId());
        assertEquals(made.token, screen.user.getAccess_token());
        assertEquals(2, screen.user.getLogin_type());
        assertEquals(0, screen.user.getIs_information_perfect());
    }

    // L2: login by password gets the stand-in's user with a new token; a wrong password reaches
    // the error path with the stand-in's message.
    @Test
    public void l2_passwordLogin() {
        User made = backend().createUser(PHONE);
        made.setPassword("secret123");

        UserScreen screen = new UserScreen();
        UserInfoPresenter presenter = new UserInfoPresenter(screen);
        presenter.login(PHONE, "secret123");
        awaitMain(() -> screen.user != null || screen.failed);
        assertEquals(made.id, screen.user.getId());
        assertEquals(made.token, screen.user.getAccess_token());
        assertEquals(PHONE, screen.user.getPhone());

        UserScreen wrong = new UserScreen();
        new UserInfoPresenter(wrong).login(PHONE, "secret124");
        awaitMain(() -> wrong.user != null || wrong.failed);
        assertTrue(wrong.failed);
        assertNull(wrong.user);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
