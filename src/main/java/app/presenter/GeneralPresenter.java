/*
 * Sends one-shot account, payment, sharing and profile requests to several Retrofit services and
 * reports each outcome to a single AccountView. Every request method builds a service call from
 * its arguments and hands it to the inherited requestString together with an anonymous
 * BaseStringObserver. That observer forwards the string it receives to showResult on success, or
 * runs the base error handling and then showError on failure. Seven methods also route response
 * code 201 to showResult, so for them the view gets showResult for two different outcomes and must
 * tell them apart from the string itself. The constructor passes the view to setData, and every
 * callback reaches it through the inherited data field.
 */
package app.presenter;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseStringObserver;
import app.net.service.RetrofitClient;

import app.view.AccountView;

/**
 * BaseModel is parameterised with AccountView, which fixes the type of the inherited data field
 * that every callback below calls showResult and showError on.
 */
public class GeneralPresenter extends BaseModel<AccountView> {

    /**
     * Hands the view to the base class through setData; no request is sent here, and every later
     * callback relies on this view being in place.
     */
    public GeneralPresenter(AccountView data) {
        super.setData(data);
    }

    /**
     * Unlike most methods here, no access token is sent, only the phone and the type value, both
     * forwarded unchanged to the login service.
     */
    public void sendSmsCode(String phone, int type) {
        requestString(RetrofitClient.createLoginService().sendSms(phone, type), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                // GeneralPresenter.this is needed because the onSuccess parameter is also named
                // data and would otherwise hide the inherited view field.
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                // super.handleError runs before showError, so the base observer's handling of the
                // code and message happens first; on this path the result string is not handed to
                // the view.
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * Uses no access token. Inside the handleError override below, the int parameter code hides
     * this method's String code argument, so the 201 test compares the server's error code, not
     * the verification code.
     */
    public void forgetPassword(String phone, String code, String codeKey, String password) {
        requestString(RetrofitClient.createLoginService().forgetPassword(phone, code, codeKey, password), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                // code 201 still hands its result to the view
                if (code == 201) {
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    // For every code other than 201, for example 500, the base handler runs first
                    // and then showError, exactly as in the methods without a 201 branch.
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * This reuses the public service's share callback that reportShare(type, id) below calls, with
     * the id fixed at 0.
     */
    public void reportShare(int type) {
        // The access token is read from MyApplication when the request is built, so the value sent
        // is the one stored at the moment reportShare is called.
        requestString(RetrofitClient.createPublicService().shareCallback(MyApplication.getInstance().getAccessToken(), type, 0), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * The int argument code is sent after the access token; inside the handleError override it is
     * hidden by the callback's own code parameter, which holds the error code instead.
     */
    public void getDownloadUrl(int code) {
        requestString(RetrofitClient.createSearchService().getDownloadUrl(MyApplication.getInstance().getAccessToken(), code), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * Takes the token from the caller instead of reading MyApplication's stored access token, so
     * the request carries whatever token is passed in.
     */
    public void submitInvitationCode(String token, String invitationCode) {
        requestString(RetrofitClient.createLoginService().submitInvitationCode(token, invitationCode), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * Takes the same arguments as cancelAccount but calls verifyOldPhone on the user service.
     */
    public void verifyOldPhone(String oldPhone, String code, String codeKey) {
        requestString(RetrofitClient.createUserService().verifyOldPhone(MyApplication.getInstance().getAccessToken(), oldPhone, code, codeKey), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * Both arguments are forwarded unchanged and no range is checked here. reportShare(type) sends
     * id 0 through this same endpoint.
     */
    public void reportShare(int type, int id) {
        requestString(RetrofitClient.createPublicService().shareCallback(MyApplication.getInstance().getAccessToken(), type, id), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * The access token is the first of the twenty arguments. They are passed by position, so any
     * reordering here must match the service method exactly.
     */
    public void storeUserInformation(String token, String nickname, String babyBirthday, int babySex, int babyProvince, int babyCity, String babyProfession, String babyStructure, int bodyCondition, int babyDegree, int babyTypeLeft, int babyTypeRight, int babyLevelLeft, int babyLevelRight, int babyExperience, int babyReadFrequency, int babyReadWay, int babyReadFrom, int babyReadStatus, String babyBookLabel) {
        // Goes to the user-information service rather than the user service. int and String
        // arguments are interleaved, so swapping two same-typed neighbours such as babyProvince
        // and babyCity would still compile and send wrong values.
        requestString(RetrofitClient.createUserInformationService().storeUserInformation(token, nickname, babyBirthday, babySex, babyProvince, babyCity, babyProfession, babyStructure, bodyCondition, babyDegree, babyTypeLeft, babyTypeRight, babyLevelLeft, babyLevelRight, babyExperience, babyReadFrequency, babyReadWay, babyReadFrom, babyReadStatus, babyBookLabel), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * For code 201, the result string goes to showResult and the base handler is skipped, as in
     * forgetPassword.
     */
    public void payTogether(int groupId) {
        requestString(RetrofitClient.createSchoolService().payTogether(MyApplication.getInstance().getAccessToken(), groupId), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                if (code == 201) {
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * In handleError, code refers to the error code.
     */
    public void submitQuestion(int checkInId, String question) {
        // checkInId and question go to the home service after the access token; the question text
        // is sent as given, with no empty or length check here.
        requestString(RetrofitClient.createHomeService().submitQuestion(MyApplication.getInstance().getAccessToken(), checkInId, question), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * offset and limit are forwarded unchanged. This method does not page through results or check
     * that limit is positive, and the view receives the response as one string, not a parsed list.
     */
    public void loadRange(int offset, int limit) {
        requestString(RetrofitClient.createUserService().loadRange(MyApplication.getInstance().getAccessToken(), offset, limit), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                if (code == 201) {
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * All four ints go to the public service after the token in this order: project, difference,
     * type, status. Because they share a type, the compiler will not catch two of them swapped.
     */
    public void collect(int project, int difference, int type, int status) {
        requestString(RetrofitClient.createPublicService().collect(MyApplication.getInstance().getAccessToken(), project, difference, type, status), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                if (code == 201) {
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * Sends the stored access token to the login service's logout call. Nothing in this method
     * clears the token or other local state on either outcome, so any such step is left to the
     * view's callbacks.
     */
    public void logout() {
        requestString(RetrofitClient.createLoginService().logout(MyApplication.getInstance().getAccessToken()), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    public void updateUserDetailInfo(int readFrequency, int readWay, int readFrom, int readStatus, String occupation, String structure, int bodyCondition, int degree, int leftType, int rightType, int leftLevel, int rightLevel, int experience) {
        // Sends thirteen profile values after the access token. Their order differs from
        // storeUserInformation's, where readFrequency comes much later, so values cannot be copied
        // across by position.
        requestString(RetrofitClient.createUserService().updateUserDetailInfo(MyApplication.getInstance().getAccessToken(), readFrequency, readWay, readFrom, readStatus, occupation, structure, bodyCondition, degree, leftType, rightType, leftLevel, rightLevel, experience), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * Takes password before codeKey, while forgetPassword takes codeKey before password. Both are
     * Strings, so a mix-up at a call site compiles without complaint.
     */
    public void changePassword(String phone, String code, String password, String codeKey) {
        requestString(RetrofitClient.createUserService().changePassword(MyApplication.getInstance().getAccessToken(), phone, code, password, codeKey), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                if (code == 201) {
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * Calls cancelAccount, which is a different service method from verifyOldPhone above, even
     * though the arguments are the same.
     */
    public void cancelAccount(String phone, String code, String codeKey) {
        requestString(RetrofitClient.createUserService().cancelAccount(MyApplication.getInstance().getAccessToken(), phone, code, codeKey), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * star and evaluation are forwarded as given, with no range or empty check here.
     */
    public void submitEvaluation(int orderId, int courseId, int star, String evaluation) {
        requestString(RetrofitClient.createUserService().submitEvaluation(MyApplication.getInstance().getAccessToken(), orderId, courseId, star, evaluation), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    public void markCourseDetailRead(int courseId, int detailId) {
        // Goes to the school service, like payTogether, with courseId sent before detailId.
        requestString(RetrofitClient.createSchoolService().markCourseDetailRead(MyApplication.getInstance().getAccessToken(), courseId, detailId), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    public void bindThirdAccount(String code, String nickname, int type) {
        // Has no 201 branch, while unbindThirdAccount below does. A 201 from binding therefore
        // reaches showError, but a 201 from unbinding reaches showResult.
        requestString(RetrofitClient.createUserService().bindThirdAccount(MyApplication.getInstance().getAccessToken(), code, nickname, type), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    public void unbindThirdAccount(int type) {
        requestString(RetrofitClient.createUserService().unbindThirdAccount(MyApplication.getInstance().getAccessToken(), type), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                if (code == 201) {
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * Buys the VIP package buyVip with reading coins; isDeduct 1 also spends points to lower the
     * price. Code 201 (balance too low) is shown as a result so the screen can offer a recharge.
     */
    public void payVip(int buyVip, int isDeduct) {
        // buyVip and isDeduct are forwarded unchanged after the access token; nothing here checks
        // them against particular values.
        requestString(RetrofitClient.createUserService().payVip(MyApplication.getInstance().getAccessToken(), buyVip, isDeduct), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                if (code == 201) {
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * Sends feedback of the given type; images are the uploaded paths joined by commas.
     */
    public void submitFeedback(int type, String contents, String images) {
        // contents and images are sent exactly as the caller supplies them, with no joining,
        // splitting or emptiness check in this method.
        requestString(RetrofitClient.createUserService().submitFeedback(MyApplication.getInstance().getAccessToken(), type, contents, images), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }
}
