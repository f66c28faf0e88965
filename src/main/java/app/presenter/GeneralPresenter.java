package app.presenter;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseStringObserver;
import app.net.service.RetrofitClient;

import app.view.AccountView;

/**
 * Every request here answers through the same AccountView with showResult or showError, and
 * showResult takes only a string, so the view cannot tell which request a result belongs to.
 */
public class GeneralPresenter extends BaseModel<AccountView> {

    /**
     * The view is set before any request can run, and every callback below reaches it through the
     * inherited data field.
     */
    public GeneralPresenter(AccountView data) {
        super.setData(data);
    }

    /**
     * No access token is sent for this request, unlike most in this class.
     */
    public void loadByName(String name, int pageNo) {
        // The response reaches the view as a raw string; this presenter does no parsing.
        requestString(RetrofitClient.createSecondaryService().loadByName(name, pageNo), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                // The onSuccess parameter named data hides the inherited view field, so the view
                // has to be reached as GeneralPresenter.this.data.
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                // The base handler runs first, and only then is the view told that the request
                // failed.
                super.handleError(code, message, result);
                GeneralPresenter.this.data.showError();
            }
        });
    }

    /**
     * No access token is sent. In the error handler, code 201 skips the base handleError entirely,
     * so none of its handling runs for that code.
     */
    public void saveFourFields(String file, String type, String name, String size) {
        requestString(RetrofitClient.createSecondaryService().saveFourFields(file, type, name, size), new BaseStringObserver() {
            @Override
            protected void onSuccess(String data) {
                GeneralPresenter.this.data.showResult(data);
            }

            @Override
            protected void handleError(int code, String message, String result) {
                // code 201 still hands its result to the view
                if (code == 201) {
                    // This passes result, not message, to the view.
                    GeneralPresenter.this.data.showResult(result);
                } else {
                    super.handleError(code, message, result);
                    GeneralPresenter.this.data.showError();
                }
            }
        });
    }

    /**
     * This reuses the public service's requestPageOf. orderId goes in the slot where requestPageOf
     * below sends typeId, and the page is fixed at 0.
     */
    public void requestById(int orderId) {
        // The token is read when the method is called, so each request carries the current value.
        requestString(RetrofitClient.createPublicService().requestPageOf(MyApplication.getInstance().getAccessToken(), orderId, 0), new BaseStringObserver() {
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
     * Inside the callbacks, the name code means the error code, because the handler parameter
     * hides this method's code argument.
     */
    public void getDownloadUrl(int code) {
        requestString(RetrofitClient.createExtraService().requestByCode(MyApplication.getInstance().getAccessToken(), code), new BaseStringObserver() {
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
     * No access token is sent for this request.
     */
    public void loadByPair(String primary, String secondary) {
        requestString(RetrofitClient.createSecondaryService().loadByPair(primary, secondary), new BaseStringObserver() {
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
     * Takes the same arguments as submitTriple but calls saveTriple on the user service.
     */
    public void saveTriple(String title, String desc, String category) {
        requestString(RetrofitClient.createUserService().verifyOldPhone(MyApplication.getInstance().getAccessToken(), title, desc, category), new BaseStringObserver() {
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
     * Both arguments are forwarded unchanged and no page range is checked here. requestById sends
     * page 0 through this same endpoint.
     */
    public void requestPageOf(int typeId, int pageNum) {
        requestString(RetrofitClient.createPublicService().requestPageOf(MyApplication.getInstance().getAccessToken(), typeId, pageNum), new BaseStringObserver() {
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
     * No access token is sent. The twenty arguments are passed by position, so any reordering here
     * must match the service method exactly.
     */
    public void submitRegistration(String productionla, String titleDe, String titleEn, int quantity, int height, int width, String additionLa, String responseLa, int gap, int remark, int specsType, int shippingTemplate, int priceAdjustLa, int status, int sort, int relativeMode, int shippingMode, int shippingExtra, int freeShipping, String otherInformation) {
        requestString(RetrofitClient.createUserInformationService().storeUserInformation(productionla, titleDe, titleEn, quantity, height, width, additionLa, responseLa, gap, remark, specsType, shippingTemplate, priceAdjustLa, status, sort, relativeMode, shippingMode, shippingExtra, freeShipping, otherInformation), new BaseStringObserver() {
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
     * saveFourFields.
     */
    public void submitOrderById(int id) {
        requestString(RetrofitClient.createSchoolService().payTogether(MyApplication.getInstance().getAccessToken(), id), new BaseStringObserver() {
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
     * In handleError, code refers to the error code, not the String code passed to this method.
     */
    public void submitWithCode(int eventId, String code) {
        requestString(RetrofitClient.createCoreService().submitWithCode(MyApplication.getInstance().getAccessToken(), eventId, code), new BaseStringObserver() {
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
     * offset and limit are sent as given, with no range check. Code 201 is delivered as a result.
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
     * The four ints follow the token in this order. Code 201 is delivered through showResult.
     */
    public void submitWindow(int start, int end, int floor, int room) {
        requestString(RetrofitClient.createPublicService().setCollection(MyApplication.getInstance().getAccessToken(), start, end, floor, room), new BaseStringObserver() {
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
     * Only the access token is sent.
     */
    public void logout() {
        requestString(RetrofitClient.createSecondaryService().loadAll(MyApplication.getInstance().getAccessToken()), new BaseStringObserver() {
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
     * The thirteen arguments follow the token by position. Reordering them here or in the service
     * breaks the request.
     */
    public void submitSchedule(int courseId, int gridId, int dayId, int sessionId, String scheduleType, String scheduleTitle, int distance, int speed, int duration, int intensity, int adjustment, int deviation, int modification) {
        requestString(RetrofitClient.createUserService().updateUserDetailInfo(MyApplication.getInstance().getAccessToken(), courseId, gridId, dayId, sessionId, scheduleType, scheduleTitle, distance, speed, duration, intensity, adjustment, deviation, modification), new BaseStringObserver() {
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
     * Code 201 bypasses the base handler and is shown as a result.
     */
    public void submitWithHeaders(String formLa, String formulaLa, String defaultScheme, String subdo) {
        requestString(RetrofitClient.createUserService().changePassword(MyApplication.getInstance().getAccessToken(), formLa, formulaLa, defaultScheme, subdo), new BaseStringObserver() {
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
     * Calls submitTriple, which is a different service method from saveTriple above, even though
     * the arguments are the same.
     */
    public void submitTriple(String title, String desc, String category) {
        requestString(RetrofitClient.createUserService().cancelAccount(MyApplication.getInstance().getAccessToken(), title, desc, category), new BaseStringObserver() {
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

    public void submitBatch(int courseId, int day, int take, String file) {
        requestString(RetrofitClient.createUserService().submitEvaluation(MyApplication.getInstance().getAccessToken(), courseId, day, take, file), new BaseStringObserver() {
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

    public void requestSummary(int groupId, int year) {
        requestString(RetrofitClient.createSchoolService().markCourseDetailRead(MyApplication.getInstance().getAccessToken(), groupId, year), new BaseStringObserver() {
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

    public void submitPair(String oldLabel, String newLabel, int status) {
        requestString(RetrofitClient.createUserService().bindThirdAccount(MyApplication.getInstance().getAccessToken(), oldLabel, newLabel, status), new BaseStringObserver() {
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
     * Code 201 is shown as a result. Every other error code runs the base handler and then
     * showError.
     */
    public void requestRecord(int recordId) {
        requestString(RetrofitClient.createUserService().unbindThirdAccount(MyApplication.getInstance().getAccessToken(), recordId), new BaseStringObserver() {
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
