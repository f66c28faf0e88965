package presenter.user;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

/**
 * Login, registration and profile updates all resolve to a UserInfo that reaches the same
 * showData, so the view must not assume which call produced it.
 */
public class UserInfoPresenter extends BaseModel<DataView<UserInfo>> {

    public UserInfoPresenter(DataView<UserInfo> userInfoView) {
        setData(userInfoView);
    }

    /**
     * The JPush registration ID is read at the moment of each call and sent with the request.
     */
    public void login(String phone, String password) {
        subscribe(RetrofitClient.createLoginService().login(phone, password,
                JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }

    public void register(String phone, String password, String code) {
        subscribe(RetrofitClient.createLoginService().register(phone, password, code,
                JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    // This code parameter is the error code and shadows the verification code
                    // passed to register.
                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }

    /**
     * Unlike completeUserInfo, this sends no avatar, birth or address.
     */
    public void updateUserInfo(int sex, String nickname, String height, String weight) {
        subscribe(RetrofitClient.createLoginService().updateUserInfo(sex, nickname, height,
                weight, JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }

    /**
     * Sends the full profile; argument order must match the service method, which takes the
     * registration ID last.
     */
    public void completeUserInfo(String avatarUrl, String nickname, int sex, String birth, String height, String weight, String address) {
        subscribe(RetrofitClient.createLoginService().completeUserInfo(avatarUrl, nickname, sex,
                birth, height, weight, address, JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }
}
