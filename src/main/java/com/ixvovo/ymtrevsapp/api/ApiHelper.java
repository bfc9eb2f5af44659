/*
 * Wraps each backend endpoint in a static method. The method builds the request body, gets a
 * Retrofit Call from ApiFactory's service, and hands it to sendRequest with a small adapter that
 * unwraps the typed reply for the caller's Callback. sendRequest serializes all work on one
 * background HandlerThread. It enqueues the call, then checks the HTTP status and the shared rc
 * field of the reply before choosing onResponse or onFailure. Caller callbacks therefore run on
 * that background thread, not the main thread, and must switch threads before touching views. The
 * wrappers differ mainly in what they unwrap and in the failure code they report: passed through,
 * 500, 999 or -1.
 */
package com.ixvovo.ymtrevsapp.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ixvovo.ymtrevsapp.Activity.Message.NotifyStoreBody;
import com.ixvovo.ymtrevsapp.Activity.Message.UploadImageBody;
import com.ixvovo.ymtrevsapp.Activity.store.StoreFilterTabs;
import com.ixvovo.ymtrevsapp.model.backend.APPInfo;
import com.ixvovo.ymtrevsapp.model.backend.APPResponse;
import com.ixvovo.ymtrevsapp.model.backend.GoodsInfo;
import com.ixvovo.ymtrevsapp.model.backend.GoodsResponse;
import com.ixvovo.ymtrevsapp.model.backend.MissionInfo;
import com.ixvovo.ymtrevsapp.model.backend.MissionResponse;
import com.ixvovo.ymtrevsapp.model.backend.NewsHomeResponse;
import com.ixvovo.ymtrevsapp.model.backend.NewsInfo;
import com.ixvovo.ymtrevsapp.model.backend.PromoteInfo;
import com.ixvovo.ymtrevsapp.model.backend.PromoteListResponse;
import com.ixvovo.ymtrevsapp.model.backend.RacingNewsInfo;
import com.ixvovo.ymtrevsapp.model.backend.RacingNewsResponse;
import com.ixvovo.ymtrevsapp.model.backend.config.ConfigListResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.AddFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.DeleteFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordInfo;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.UpdateFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceCancelBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceList;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponRedeemBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponTransferBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponUsedBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponUsedResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.DeleteAccountBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangePwdBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberEventListBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberEventListInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberEventListResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberExpInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberForgetPwdBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberForgetPwdEmailBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberInfo;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdateProfileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdatePushTokenBody;
import com.ixvovo.ymtrevsapp.model.backend.member.NotificationReadBody;
import com.ixvovo.ymtrevsapp.model.backend.member.NotificationReadResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.PointListResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.PointsRedeemBody;
import com.ixvovo.ymtrevsapp.model.backend.member.PointsRedeemResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.PushHistoryBody;
import com.ixvovo.ymtrevsapp.model.backend.member.PushHistoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoInfo;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoListResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordRemarkBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordRemarkResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRemoveBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdateDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.ResendVerifyCodeBody;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpBody;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpConfirmBody;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpConfirmResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpInfoBody;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpListBody;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpListResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpProgressBody;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUpTransferResponse;
import com.ixvovo.ymtrevsapp.model.backend.signup.SignUp_Requision;
import com.ixvovo.ymtrevsapp.model.backend.store.AddFavoriteBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreCategoryListResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreListResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreSummary;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardListResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.ChangeCardNameBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.ForgetPayPwdBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.GetTokenBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.GetTokenResult;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayChangePwdBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayPwdLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionList;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionListBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionListResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.TokenAddResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.TokenDeleteJsonBody;
import com.ixvovo.ymtrevsapp.utils.GlobalConstant;
import com.ixvovo.ymtrevsapp.utils.MemberHelper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.List;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Response;

public class ApiHelper {

    /**
     * Log tag for the push-token result and for the errors logged inside sendRequest;
     * getSimpleName gives "ApiHelper".
     */
    private static final String TAG = ApiHelper.class.getSimpleName();

    /**
     * One handler shared by every request. Pre-send work, reply parsing and callback dispatch all
     * run one message at a time on its looper, so a slow caller callback delays the handling of
     * every other reply queued behind it.
     */
    private final static Handler HANDLER;
    static {
        // The thread is started once, in the static initializer, and nothing here quits it, so it
        // lives as long as the process. start must come before getLooper, which blocks until the
        // started thread has prepared its looper.
        HandlerThread handlerThread = new HandlerThread(ApiHelper.class.getSimpleName());
        handlerThread.start();
        HANDLER = new Handler(handlerThread.getLooper());
    }

    /**
     * Sends a call with no request body argument. It forwards the failure code from sendRequest
     * unchanged, so callers see 0 for a transport failure, the HTTP status for an error reply, or
     * 498 when the request body could not be buffered.
     */
    public static void getConfigList(final Context context, final Callback<ConfigListResponse> callback) {
        sendRequest(context, ApiFactory.getService().getConfigList(), new ApiCallback<ConfigListResponse>() {
            @Override
            public void onResponse(Response<ConfigListResponse> response) {
                // The check is on the Response, not on its body, so unlike most wrappers here the
                // body is passed on without its own null test.
                if (response != null) {
                    callback.onResponse(response.body());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Uploads a push registration token wrapped in MemberUpdatePushTokenBody. No caller callback
     * exists; both outcomes are only written to the log at error level, so the caller learns
     * nothing about the result and nothing here retries.
     */
    public static void sendRegistrationToServer(Context context, String regToken){
        sendRequest(context, ApiFactory.getService().memberUpdatePushToken(new MemberUpdatePushTokenBody(regToken)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                Log.e(TAG, "Push成功");
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.e(TAG, "Push失敗");
            }
        });
    }

    /**
     * Unwraps the envelope to its data list of StoreSummary. Every failure is flattened to 500,
     * whatever sendRequest reported: a timeout (0 from sendRequest) and a 404 both reach the
     * caller as 500. Only t still distinguishes them.
     */
    public static void getStoreList(Context context, final Callback<List<StoreSummary>> callback) {
        sendRequest(context, ApiFactory.getService().getStoreList(new MemberBaseBody()), new ApiCallback<StoreListResponse>() {
            @Override
            public void onResponse(Response<StoreListResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564","" + t.toString() + "   789");
                callback.onFailure(500, t);
            }
        });
    }

    /**
     * Sends a fresh EmptyResultsResponse as the request body, the same type sendRequest uses to
     * read rc and RM from replies. Like getStoreList, it reports every failure as 500 and hands
     * the caller only the data list.
     */
    public static void getStoreCategory(Context context, final Callback<List<StoreFilterTabs>> callback) {
        sendRequest(context, ApiFactory.getService().getStoreCategory(new EmptyResultsResponse()), new ApiCallback<StoreCategoryListResponse>() {
            @Override
            public void onResponse(Response<StoreCategoryListResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(500, t);
            }
        });
    }

    /**
     * Wraps storeId in StoreDetailBody and unwraps the reply to its nested Results through
     * getData. Failures are reported as 500, as in the other store calls above, and nothing is
     * logged.
     */
    public static void getStoreDetail(Context context, String storeId, final Callback<StoreDetailResponse.Results> callback) {
        sendRequest(context, ApiFactory.getService().getStoreDetail(new StoreDetailBody(storeId)), new ApiCallback<StoreDetailResponse>() {
            @Override
            public void onResponse(Response<StoreDetailResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(500, t);
            }
        });
    }

    /**
     * isEnable is forwarded as an int inside AddFavoriteBody with no range check here. The whole
     * envelope, not only its data, reaches the callback, so the caller can read RM from it.
     * Failures become 500.
     */
    public static void setFavStore(Context context, String storeId, int isEnable, final Callback<EmptyResultsResponse> callback){
        sendRequest(context, ApiFactory.getService().setFavStore(new AddFavoriteBody(storeId,isEnable)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(500, t);
            }
        });
    }

    /**
     * Requests the push history with a default PushHistoryBody and passes the whole
     * PushHistoryResponse on. The failure is logged first, then the code from sendRequest is
     * forwarded unchanged.
     */
    public static void getNotificationList(Context context, final Callback<PushHistoryResponse> callback) {
        sendRequest(context, ApiFactory.getService().getPushHistory(new PushHistoryBody()), new ApiCallback<PushHistoryResponse>() {
            @Override
            public void onResponse(Response<PushHistoryResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("我的訊息",t.toString() + "  失敗!");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Marks one notification as read by wrapping its id in NotificationReadBody. The id is not
     * checked here for null or empty. The full NotificationReadResponse reaches the caller, and
     * failure codes pass through unchanged.
     */
    public static void NotificationRead(Context context, String NotificationRead_Id , final Callback<NotificationReadResponse> callback) {
        sendRequest(context, ApiFactory.getService().NotificationRead(new NotificationReadBody(NotificationRead_Id)), new ApiCallback<NotificationReadResponse>() {
            @Override
            public void onResponse(Response<NotificationReadResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("我的訊息已讀",t.toString() + "  失敗!");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Unwraps MemberCertificateResponse to its certificate list. A getData value that is null is
     * handed to the callback as is, so callers must accept a null list as well as an empty one.
     */
    public static void FansCertificate(Context context, final Callback<List<MemberCertificateInfo>> callback) {
        sendRequest(context, ApiFactory.getService().fansCertificate(new MemberBaseBody()), new ApiCallback<MemberCertificateResponse>() {
            @Override
            public void onResponse(Response<MemberCertificateResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("會員證書",t.toString() + "  失敗!");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * couponId is sent as an int. The caller gets only the RM text of the reply, not a boolean.
     * This branch is reached only after sendRequest has accepted the reply's rc, so a refused or
     * already-used outcome reported with rc 0 arrives in onFailure instead.
     */
    public static void couponIsUsed(Context context,int couponId, final Callback<String> callback){
        sendRequest(context, ApiFactory.getService().couponIsUsed(new CouponUsedBody(couponId)), new ApiCallback<CouponUsedResponse>() {
            @Override
            public void onResponse(Response<CouponUsedResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getRM());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Unlike most wrappers, this one takes the access token as a parameter and packs it with the
     * plate into MotoRecordBody. The full MotoRecordResponse is returned, and failure codes pass
     * through unchanged.
     */
    public static void getMotoRecord(Context context, String plate, String accessToken, final Callback<MotoRecordResponse> callback) {
        sendRequest(context, ApiFactory.getService().getMotoRecord(new MotoRecordBody(plate,accessToken)), new ApiCallback<MotoRecordResponse>() {
            @Override
            public void onResponse(Response<MotoRecordResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Attaches remark text to one record of one motorcycle. motoId is a String and recordId an
     * int, passed in the order MotoRecordRemarkBody takes them. The whole response, with its RM,
     * goes back to the caller.
     */
    public static void MotoRecordRemark(Context context, String motoId , int recordId, String remark, final Callback<MotoRecordRemarkResponse> callback) {
        sendRequest(context, ApiFactory.getService().MotoRecordRemark(new MotoRecordRemarkBody(motoId,recordId,remark)), new ApiCallback<MotoRecordRemarkResponse>() {
            @Override
            public void onResponse(Response<MotoRecordRemarkResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Sends only the base member body and forwards the whole PointListResponse; the extra
     * parentheses around response.body() have no effect. Failure codes are passed through after
     * logging.
     */
    public static void getFansPointList(Context context, final Callback<PointListResponse> callback) {
        sendRequest(context, ApiFactory.getService().getFansPointList(new MemberBaseBody()),new ApiCallback<PointListResponse>() {
            @Override
            public void onResponse(Response<PointListResponse> response) {
                if (response.body() != null) {
                    callback.onResponse((response.body()));
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Submits RedeemCode in PointsRedeemBody to the FansPointsRedeem endpoint. A code the server
     * refuses with rc 0 arrives in onFailure, not here, so callers must show redemption errors
     * from that branch.
     */
    public static void PointRedeem(Context context, String RedeemCode, final Callback<PointsRedeemResponse> callback) {
        sendRequest(context, ApiFactory.getService().FansPointsRedeem(new PointsRedeemBody(RedeemCode)), new ApiCallback<PointsRedeemResponse>() {
            @Override
            public void onResponse(Response<PointsRedeemResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * action is handed to SignUpListBody unchanged, and the full SignUpListResponse is returned.
     * No value of action is checked here; the server decides what each value means.
     */
    public static void getSignUpList(Context context, final String action, final Callback<SignUpListResponse> callback) {
        sendRequest(context, ApiFactory.getService().getSignUpList(new SignUpListBody(action)), new ApiCallback<SignUpListResponse>() {
            @Override
            public void onResponse(Response<SignUpListResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Fetches one sign-up form by its id as a SignUpResponse. getSignUpSuccess returns the same
     * response type from a different endpoint, so callers can share parsing code between them.
     */
    public static void getSignUpForm(Context context, final String SignUpFormId, final Callback<SignUpResponse> callback) {
        sendRequest(context, ApiFactory.getService().getSignUpForm(new SignUpInfoBody(SignUpFormId)), new ApiCallback<SignUpResponse>() {
            @Override
            public void onResponse(Response<SignUpResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Submits the answers for one form. The list of SignUp_Requision is given to SignUpBody with
     * no check here for null or empty. On success only the envelope comes back, so any result
     * detail is in its RM.
     */
    public static void SignUp(Context context, String SignUpFormId, List<SignUp_Requision> SignUp_Requision, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().SignUp(new SignUpBody(SignUpFormId,SignUp_Requision)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Pairs the Signin value with a code in SignUpConfirmBody. getConfirm, by contrast, sends
     * Signin alone in SignUpProgressBody and returns a SignUpConfirmResponse rather than an empty
     * envelope.
     */
    public static void getTransferConfirm(Context context, String Signin , String code, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().getTransferConfirm(new SignUpConfirmBody(Signin,code)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }



    /**
     * Uses SignUpProgressBody, the same body type as getSignUpTransfer and getSignUpSuccess. Among
     * those three methods, only the endpoint and the response type differ; each forwards the whole
     * body and passes failure codes through.
     */
    public static void getConfirm(Context context, String Signin, final Callback<SignUpConfirmResponse> callback) {
        sendRequest(context, ApiFactory.getService().getConfirm(new SignUpProgressBody(Signin)), new ApiCallback<SignUpConfirmResponse>() {
            @Override
            public void onResponse(Response<SignUpConfirmResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Returns the whole SignUpTransferResponse for the given Signin value; failures are logged and
     * forwarded with their original code.
     */
    public static void getSignUpTransfer(Context context, String Signin, final Callback<SignUpTransferResponse> callback) {
        sendRequest(context, ApiFactory.getService().getSignUpTransfer(new SignUpProgressBody(Signin)), new ApiCallback<SignUpTransferResponse>() {
            @Override
            public void onResponse(Response<SignUpTransferResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Same body and response type as getSignUpForm, but keyed by the Signin value through
     * SignUpProgressBody instead of a form id.
     */
    public static void getSignUpSuccess(Context context, String Signin, final Callback<SignUpResponse> callback) {
        sendRequest(context, ApiFactory.getService().getSignUpSuccess(new SignUpProgressBody(Signin)), new ApiCallback<SignUpResponse>() {
            @Override
            public void onResponse(Response<SignUpResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Takes the access token and password explicitly in DeleteAccountBody. On failure, the
     * caller's callback runs before the log line, so a callback that throws skips the logging.
     */
    public static void deleteAccount(Context context, String accessToken, String password, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().deleteAccount(new DeleteAccountBody(accessToken,password)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(responseCode, t);
                Log.i("1231564" ,responseCode + t.toString() + "   789");
            }
        });
    }

    /**
     * Sends only the base member body and forwards the empty envelope. As in deleteAccount, the
     * failure callback runs before the log line.
     */
    public static void fansSignIn(Context context, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().fansSignIn(new MemberBaseBody()), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(responseCode, t);
                    Log.i("866334" ,responseCode  + t.toString() + "   4311");
            }
        });
    }

    /**
     * Sends account and password in MemberLoginBody and passes the MemberLoginResponse on whole.
     * Nothing in this method stores the result, so keeping any session data is up to the caller.
     */
    public static void FansLogin(Context context, final String account, final String password,  final Callback<MemberLoginResponse> callback) {
        sendRequest(context, ApiFactory.getService().FansLogin(new MemberLoginBody(account,password)), new ApiCallback<MemberLoginResponse>() {
            @Override
            public void onResponse(Response<MemberLoginResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Eight String fields go to RegisterBody in parameter order, so swapping two adjacent ones,
     * such as county and city, still compiles. The full RegisterResponse reaches the caller, and
     * failure codes pass through unchanged.
     */
    public static void sendRegister(Context context, String mobile, String password, String name, String plate, String county, String city, String email, String redeem,  final Callback<RegisterResponse> callback) {
        sendRequest(context, ApiFactory.getService().Register(new RegisterBody(mobile,password,name,plate,county,city,email,redeem)), new ApiCallback<RegisterResponse>() {
            @Override
            public void onResponse(Response<RegisterResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Sends only the token in ResendVerifyCodeBody. On success the caller gets the empty envelope;
     * on failure the code from sendRequest is forwarded without any logging.
     */
    public static  void  ResendVerifyCode(Context context, String token, final Callback<EmptyResultsResponse> callback){
        sendRequest(context, ApiFactory.getService().ResendVerifyCode(new ResendVerifyCodeBody(token)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Requests a reset for the given mobile number through the ResetPasswordSMS endpoint. The
     * caller is told the outcome before the failure is logged.
     */
    public static  void  ResetPasswardSMS(Context context, String mobile, final Callback<EmptyResultsResponse> callback){
        sendRequest(context, ApiFactory.getService().ResetPasswordSMS(new MemberForgetPwdBody(mobile)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(responseCode, t);
                Log.i("1231564",""+t.toString() + "   789");
            }
        });
    }

    /**
     * The email counterpart of ResetPasswardSMS, with MemberForgetPwdEmailBody. A rejected address
     * answered with rc 0 reaches onFailure with the server's RM as the throwable's message.
     */
    public static  void  ResetPasswordEmail(Context context, String email, final Callback<EmptyResultsResponse> callback){
        sendRequest(context, ApiFactory.getService().ResetPasswordEmail(new MemberForgetPwdEmailBody(email)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(responseCode, t);
                Log.i("1231564",""+t.toString() + "   789");
            }
        });
    }

    /**
     * Submits tempToken and verifyCode together in RegisterVerifyBody and forwards the full
     * RegisterVerifyResponse; failures are logged, then passed through with their code.
     */
    public static void RegisterVerify(Context context, String tempToken, String verifyCode, final Callback<RegisterVerifyResponse> callback) {
        sendRequest(context, ApiFactory.getService().RegisterVerify(new RegisterVerifyBody(tempToken,verifyCode)), new ApiCallback<RegisterVerifyResponse>() {
            @Override
            public void onResponse(Response<RegisterVerifyResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * mobile is passed to MotoAddBody before plate, the reverse of this method's parameter
     * order.
     */
    public static void BindMotor(Context context, String plate, String mobile, final Callback<MotoAddResponse> callback) {
        // The full MotoAddResponse is forwarded on success. The failure log appends the numeric
        // code straight after the throwable text, and the code itself reaches the caller
        // unchanged.
        sendRequest(context, ApiFactory.getService().BindMotor(new MotoAddBody(mobile,plate)), new ApiCallback<MotoAddResponse>() {
            @Override
            public void onResponse(Response<MotoAddResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Sends the plate with the verify code in MotoVerifyBody. Only the empty envelope comes back,
     * so the outcome on success is judged by its RM.
     */
    public static void BindVerify(Context context, String plate, String verifyCode, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().BindVerify(new MotoVerifyBody(plate,verifyCode)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Unwraps MotoDetailResponse to MotoDetailInfo. When the reply carries no data, the callback
     * receives null rather than being skipped.
     */
    public static void MotorProfile(Context context, String motoId, final Callback<MotoDetailInfo> callback) {
        sendRequest(context, ApiFactory.getService().MotorProfile(new MotoDetailBody(motoId)), new ApiCallback<MotoDetailResponse>() {
            @Override
            public void onResponse(Response<MotoDetailResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231565",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Removes the motorcycle identified by motoId, wrapped in MotoRemoveBody, and forwards the
     * empty envelope; failures are logged, then passed through.
     */
    public static void UnbindMotor(Context context, String motoId, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().UnbindMotor(new MotoRemoveBody(motoId)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Keyed by plate, not motoId. Three of the values are java.util.Date objects, and how they
     * appear in the JSON is decided by the Retrofit converter, not by this method. The other
     * fields go in as Strings, in parameter order.
     */
    public static void UpdateMotorProfile(Context context, String plate, String engineNumber, Date licenseDate, String brand, String displacement, Date insuranceDate, Date inspectionDate, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().UpdateMotorProfile(new MotoUpdateDetailBody(plate,engineNumber,licenseDate,brand,displacement,insuranceDate,inspectionDate)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * The image travels as a String in data. Because sendRequest first writes the whole request
     * body into an in-memory buffer, a very large image can end in onFailure with 498 without ever
     * being sent.
     */
    public static void UpdateMotorImage(Context context, final String motoId, String data, final Callback<MotoUpdatePhotoResponse> callback) {
        sendRequest(context, ApiFactory.getService().UpdateMotorImage(new MotoUpdatePhotoBody(motoId,data)), new ApiCallback<MotoUpdatePhotoResponse>() {
            @Override
            public void onResponse(Response<MotoUpdatePhotoResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Refreshes the stored member profile and takes no callback. On success,
     * MemberHelper.setMemberInfo runs directly on the HANDLER thread, not the UI thread. Nothing
     * is reported back to the caller either way.
     */
    public static void setProfile(final Context context) {
        sendRequest(context, ApiFactory.getService().Profile(new MemberBaseBody()), new ApiCallback<MemberInfo>() {
            @Override
            public void onResponse(Response<MemberInfo> response) {
                if (response.body() != null) {
                    MemberHelper.setMemberInfo(context, response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
            }
        });
    }

    /**
     * Same endpoint and body as setProfile, but hands the MemberInfo to the caller instead of
     * storing it. Failure codes are passed through after logging.
     */
    public static void Profile(Context context, final Callback<MemberInfo> callback) {
        sendRequest(context, ApiFactory.getService().Profile(new MemberBaseBody()), new ApiCallback<MemberInfo>() {
            @Override
            public void onResponse(Response<MemberInfo> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * context must be an Activity: the cast inside the success branch throws ClassCastException on
     * the HANDLER thread otherwise. Unlike setProfile, the store into MemberHelper is moved to the
     * UI thread with runOnUiThread.
     */
    public static void setMemberLevel(final Context context) {
        sendRequest(context, ApiFactory.getService().getMemberLevel(new MemberBaseBody()), new ApiCallback<MemberExpInfo>() {
            @Override
            public void onResponse(Response<MemberExpInfo> response) {
                if (response.body() != null) {
                    ((Activity) context).runOnUiThread(() -> MemberHelper.setMemberLevel(context, response.body()));
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
            }
        });
    }

    /**
     * Same endpoint as setMemberLevel, but delivers MemberExpInfo to the caller on the HANDLER
     * thread, leaving any UI update to the caller.
     */
    public static void getMemberLevel(Context context, final Callback<MemberExpInfo> callback) {
        sendRequest(context, ApiFactory.getService().getMemberLevel(new MemberBaseBody()), new ApiCallback<MemberExpInfo>() {
            @Override
            public void onResponse(Response<MemberExpInfo> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {

            }
        });
    }

    /**
     * Nine Strings in a fixed order go to MemberUpdateProfileBody. birthday is text here, unlike
     * the Date fields of UpdateMotorProfile, so its format is whatever the caller builds.
     */
    public static void UpdateProfile(Context context, String name, String gender, String tel, String email, String address, String birthday, String county, String city, String redeem,final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().UpdateProfile(new MemberUpdateProfileBody(name,gender,tel,email,address,birthday,county,city,redeem)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Sends oldPwd before newPwd in MemberChangePwdBody. A wrong old password answered with rc 0
     * arrives in onFailure with the server's text as the message.
     */
    public static void ChangePassword(Context context, String oldPwd, String newPwd,final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().ChangePassword(new MemberChangePwdBody(oldPwd,newPwd)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Sends the account password first, then the new mobile number, in MemberChangeMobileBody, and
     * forwards the empty envelope on success.
     */
    public static void ChangeMobileNo(Context context, String password, String mobile,final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().ChangeMobileNo(new MemberChangeMobileBody(password,mobile)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * This reuses RegisterVerifyBody for the access token and the verify code.
     */
    public static void ChangeMobileNoVerify(Context context, String accessToken, String verifyCode, final Callback<EmptyResultsResponse> callback) {
        // The empty envelope reaches the caller on success. The failure code is logged and then
        // passed through unchanged.
        sendRequest(context, ApiFactory.getService().ChangeMobileNoVerify(new RegisterVerifyBody(accessToken,verifyCode)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Eight Strings, including date, hours and mileage as text and photo as a String, go to
     * MaintenanceReserveBody in parameter order. As with UpdateMotorImage, a large photo passes
     * through the buffering step in sendRequest first.
     */
    public static void ApplyReservation(Context context, String plate, String serviceId, String date, String hours, String mileage, String description, String photo, String type, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().ApplyReservation(new MaintenanceReserveBody(plate,serviceId,date,hours,mileage,description,photo,type)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Unwraps two levels, getData and then getMaintenance, so the caller receives only the list of
     * MaintenanceList entries, not the surrounding history data.
     */
    public static void ReservationList(Context context, final Callback<List<MaintenanceList>> callback) {
        sendRequest(context, ApiFactory.getService().ReservationList(new MemberBaseBody()), new ApiCallback<MaintenanceHistoryResponse>() {
            @Override
            public void onResponse(Response<MaintenanceHistoryResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData().getMaintenance());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Cancels one reservation by reserveId, wrapped in MaintenanceCancelBody. Failures are logged,
     * then forwarded with their code.
     */
    public static void CancelReservation(Context context, String reserveId, final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().CancelReservation(new MaintenanceCancelBody(reserveId)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * storeId and selectDate are sent as Strings with no format check here. The whole
     * MaintenanceHourResponse is returned, and failures pass through unchanged without logging.
     */
    public static void ReservationHours(Context context, String storeId, String selectDate,final Callback<MaintenanceHourResponse> callback) {
        sendRequest(context, ApiFactory.getService().ReservationHours(new MaintenanceHourBody(storeId,selectDate)), new ApiCallback<MaintenanceHourResponse>() {
            @Override
            public void onResponse(Response<MaintenanceHourResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Takes no request body and returns only the NewsInfo list. Every failure is reported as 999:
     * a 404 that sendRequest reports as 404 arrives here as 999, as does a timeout reported as 0.
     */
    public static void getHomeBannerList(Context context, final Callback<List<NewsInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getHomeBannerList(), new ApiCallback<NewsHomeResponse>() {
            @Override
            public void onResponse(Response<NewsHomeResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    //活動列表
    public static void EventList(Context context, String county, final Callback<List<MemberEventListInfo>> callback) {
        // county is forwarded as given. Failures are reported as 999 regardless of the
        // original code.
        sendRequest(context, ApiFactory.getService().EventList(new MemberEventListBody(county)), new ApiCallback<MemberEventListResponse>() {
            @Override
            public void onResponse(Response<MemberEventListResponse> response) {
                if (response.body() != null){
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231564",""+t.toString() + "   789");
                // The original code is lost here; only the log line above keeps the throwable
                // text, not the code.
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Takes no request body and returns the RacingNewsInfo list. Failures become 999 with no
     * logging.
     */
    public static void getRacingNewsList(Context context, final Callback<List<RacingNewsInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getRacingNewsList(), new ApiCallback<RacingNewsResponse>() {
            @Override
            public void onResponse(Response<RacingNewsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Logs the original code and message at warn level before replacing the code with 999, so the
     * real status is visible only in the log.
     */
    public static void getMissionList(Context context, final Callback<List<MissionInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getMissionList(new MemberBaseBody()), new ApiCallback<MissionResponse>() {
            @Override
            public void onResponse(Response<MissionResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.w("response123","responseMessage: " + responseCode + "   " + t.getMessage());
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Takes no request body and unwraps to the GoodsInfo list. Failures are reported as 999.
     */
    public static void getGoodsList(Context context, final Callback<List<GoodsInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getGoodsList(), new ApiCallback<GoodsResponse>() {
            @Override
            public void onResponse(Response<GoodsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Takes no request body and unwraps to the APPInfo list. Failures are reported as 999.
     */
    public static void getAPPList(Context context, final Callback<List<APPInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getAPPList(), new ApiCallback<APPResponse>() {
            @Override
            public void onResponse(Response<APPResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Shares NewsHomeResponse and the NewsInfo list type with getHomeBannerList but calls a
     * different endpoint. Failures become 999.
     */
    public static void getYamahaBanner(Context context, final Callback<List<NewsInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getYamahaBanner(), new ApiCallback<NewsHomeResponse>() {
            @Override
            public void onResponse(Response<NewsHomeResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Takes no request body and unwraps to the PromoteInfo list. Failures are reported as 999.
     */
    public static void getPromoteList(Context context, final Callback<List<PromoteInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getPromoteList(), new ApiCallback<PromoteListResponse>() {
            @Override
            public void onResponse(Response<PromoteListResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * When the reply has data, the list comes from getSortedMotoInfo(context), so its order is
     * decided there. A reply whose data is null yields onResponse(null), so callers must handle
     * null as well as an empty list.
     */
    public static void getMotorList(Context context, final Callback<List<MotoInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getMotorList(new MemberBaseBody()), new ApiCallback<MotoListResponse>() {
            @Override
            public void onResponse(Response<MotoListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null){
                        callback.onResponse(response.body().getData().getSortedMotoInfo(context));
                    }else {
                        callback.onResponse(null);
                    }
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Fetches the fuel records for one motoId through FuelRecordReserveBody and unwraps to the
     * FuelRecordInfo list. Failures become 999.
     */
    public static void getFuelList(Context context,String motoId, final Callback<List<FuelRecordInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getFuelList(new FuelRecordReserveBody(motoId)), new ApiCallback<FuelRecordResponse>() {
            @Override
            public void onResponse(Response<FuelRecordResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Takes a ready-built AddFuelReserveBody from the caller. On success the caller gets the RM
     * text; on any failure it gets -1, whatever code sendRequest reported.
     */
    public static void addFuelRecord(Context context, AddFuelReserveBody body, final Callback<String> callback) {
        sendRequest(context, ApiFactory.getService().addFuelRecord(body), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getRM());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_ERROR, t);
            }
        });
    }

    /**
     * Same shape as addFuelRecord, but with an UpdateFuelReserveBody: RM text on success, -1 on
     * failure.
     */
    public static void updateFuelRecord(Context context, UpdateFuelReserveBody body, final Callback<String> callback) {
        sendRequest(context, ApiFactory.getService().updateFuelRecord(body), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getRM());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_ERROR, t);
            }
        });
    }

    /**
     * Only the fuelId is needed; it is wrapped in DeleteFuelReserveBody. The caller gets the RM
     * text on success and -1 on failure.
     */
    public static void deleteFuelRecord(Context context, String fuelId, final Callback<String> callback) {
        sendRequest(context, ApiFactory.getService().deleteFuelRecord(new DeleteFuelReserveBody(fuelId)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getRM());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_ERROR, t);
            }
        });
    }

    /**
     * The caller builds the CouponListBody, so any filtering is set there. The reply is unwrapped
     * to the CouponListInfo list, and failures become 999.
     */
    public static void getCouponList(Context context, CouponListBody body, final Callback<List<CouponListInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getCouponList(body), new ApiCallback<CouponListResponse>() {
            @Override
            public void onResponse(Response<CouponListResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Sends type and id together in CouponDetailBody. The data is logged before being forwarded,
     * and a null data value reaches the callback as null.
     */
    public static void getCouponDetail(Context context, String type, String id, final Callback<CouponDetailInfo> callback) {
        sendRequest(context, ApiFactory.getService().getCouponDetail(new CouponDetailBody(type,id)), new ApiCallback<CouponDetailResponse>() {
            @Override
            public void onResponse(Response<CouponDetailResponse> response) {
                if (response.body() != null) {
                    Log.i("1231323","getData  " +response.body().getData());
                    callback.onResponse(response.body().getData());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Takes a caller-built CouponTransferBody. On success the caller gets the RM text; on any
     * failure it gets -1.
     */
    public static void couponTransfer(Context context, CouponTransferBody body, final Callback<String> callback) {
        sendRequest(context, ApiFactory.getService().couponTransfer(body), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getRM());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_ERROR, t);
            }
        });
    }

    /**
     * Unlike the other wrappers that report -1, this one returns CouponDetailInfo from the data
     * field rather than RM. The code is sent together with the plate.
     */
    public static void couponRedeem(Context context, String code, String plate, final Callback<CouponDetailInfo> callback) {
        sendRequest(context, ApiFactory.getService().couponRedeem(new CouponRedeemBody(code, plate)), new ApiCallback<CouponDetailResponse>() {
            @Override
            public void onResponse(Response<CouponDetailResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getData());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_ERROR, t);
            }
        });
    }

    /**
     * The callback receives the HTTP status of a reply with a body, not its content. JsonObject as
     * the response type accepts any JSON object. If the request URL contains imageSave/Pic_Save,
     * sendRequest forwards any 2xx reply without checking rc.
     */
    public static void uploadImage(Context context, String imgName, String imgData, final Callback<Integer> callback) {
        sendRequest(context, ApiFactory.getService().uploadImage(new UploadImageBody(imgName, imgData)), new ApiCallback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response) {
                if (response.body() != null) {
                    callback.onResponse(response.code());
                    Log.i("535253",""+response.code() + " ");
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                // The callback runs before the log line, and the code is always -1, with the
                // original status kept only inside sendRequest.
                callback.onFailure(RESPONSE_CODE_ERROR, t);
                Log.i("535253", t + " ");
            }
        });
    }

    /**
     * Neither outcome reaches the caller, because both adapter branches are empty. The method
     * returns at once, since the request runs later on HANDLER.
     */
    public static void notifyStore(Context context, String storeId, String type) {
        sendRequest(context, ApiFactory.getService().notifyStore(new NotifyStoreBody(storeId, type)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {

            }


            @Override
            public void onFailure(int responseCode, Throwable t) {

            }
        });
    }

    /**
     * Mirrors getMotorList: the list comes from getSortedCardInfo(context) when data is present,
     * onResponse(null) when it is absent, and 999 on any failure.
     */
    public static void getCardList(Context context, final Callback<List<CardInfo>> callback) {
        sendRequest(context, ApiFactory.getService().getCardList(new MemberBaseBody()), new ApiCallback<CardListResponse>() {
            @Override
            public void onResponse(Response<CardListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null){
                        callback.onResponse(response.body().getData().getSortedCardInfo(context));
                    }else {
                        callback.onResponse(null);
                    }
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Sends id and alias in ChangeCardNameBody. The caller gets the RM text on success and 999 on
     * failure.
     */
    public static void changeCardName(Context context, String id, String alias, final Callback<String> callback) {
        sendRequest(context, ApiFactory.getService().changeCardName(new ChangeCardNameBody(id, alias)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getRM());
                }
            }


            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Sends only the base member body and forwards the whole TokenAddResponse. Failure codes are
     * logged, then passed through unchanged.
     */
    public static void TokenAdd(Context context, final Callback<TokenAddResponse> callback) {
        sendRequest(context, ApiFactory.getService().TokenAdd(new MemberBaseBody()), new ApiCallback<TokenAddResponse>() {
            @Override
            public void onResponse(Response<TokenAddResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }

            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231565",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Wraps deleteToken in TokenDeleteJsonBody. The caller gets the RM text on success and -1 on
     * any failure.
     */
    public static void TokenDeleteJson(Context context, String deleteToken, final Callback<String> callback) {
        sendRequest(context, ApiFactory.getService().TokenDeleteJson(new TokenDeleteJsonBody(deleteToken)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body().getRM());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_ERROR, t);
            }
        });
    }

    /**
     * Only the RM text reaches the caller. A check that the server answers with rc 0 arrives as
     * onFailure with code -1, and the server's text is in t.getMessage().
     */
    public static void PayPwdCheck(Context context, final Callback<String> callback) {
        sendRequest(context, ApiFactory.getService().PayPwdCheck(new MemberBaseBody()), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                callback.onResponse(response.body().getRM());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_ERROR, t);
            }
        });
    }

    /**
     * oldPwd comes before newPwd, both here and in PayChangePwdBody.
     */
    public static void ChangePayPwd(Context context, String oldPwd, String newPwd,final Callback<EmptyResultsResponse> callback) {
        // The empty envelope reaches the caller on success. Failure codes are logged, then passed
        // through unchanged.
        sendRequest(context, ApiFactory.getService().ChangePayPwd(new PayChangePwdBody(oldPwd,newPwd)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * The member's login password comes first, then the new payment password, in ForgetPayPwdBody.
     * The empty envelope returns on success.
     */
    public static void ForgetPayPwd(Context context, String memberPwd, String newPayPwd,final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().ForgetPayPwd(new ForgetPayPwdBody(memberPwd,newPayPwd)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * Sends the payment password as appass in PayPwdLoginBody. A wrong value answered with rc 0
     * reaches onFailure with the server's RM as the message.
     */
    public static void PayPwdLogin(Context context, String appass,final Callback<EmptyResultsResponse> callback) {
        sendRequest(context, ApiFactory.getService().PayPwdLogin(new PayPwdLoginBody(appass)), new ApiCallback<EmptyResultsResponse>() {
            @Override
            public void onResponse(Response<EmptyResultsResponse> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231568",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * GetTokenResult is both the Retrofit response type and the value handed to the caller, so it
     * must also carry the rc and RM fields that sendRequest reads.
     */
    public static void GetToken(Context context, String cardToken, final Callback<GetTokenResult> callback) {
        sendRequest(context, ApiFactory.getService().GetToken(new GetTokenBody(cardToken)), new ApiCallback<GetTokenResult>() {
            @Override
            public void onResponse(Response<GetTokenResult> response) {
                if (response.body() != null) {
                    callback.onResponse(response.body());
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                Log.i("1231565",""+t.toString() + responseCode);
                callback.onFailure(responseCode, t);
            }
        });
    }

    /**
     * A response without data is passed on as null, not as an empty list. targetMonth and
     * compareType are forwarded as given. Failures are reported as 999.
     */
    public static void PayTransactionList(Context context, String transactionType, int targetMonth, String compareType, final Callback<List<PayTransactionList>> callback) {
        sendRequest(context, ApiFactory.getService().PayTransactionList(new PayTransactionListBody(transactionType,targetMonth,compareType)), new ApiCallback<PayTransactionListResponse>() {
            @Override
            public void onResponse(Response<PayTransactionListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null)
                    callback.onResponse(response.body().getData().getTransaction_list());
                    else callback.onResponse(null);
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Passes the whole response when its data is present, and null otherwise. A non-null argument
     * therefore guarantees that getData() is non-null. Failures become 999.
     */
    public static void PayTransactionDetail(Context context, String transactionSeq, String transactionType, final Callback<PayTransactionDetailResponse> callback) {
        sendRequest(context, ApiFactory.getService().PayTransactionDetail(new PayTransactionDetailBody(transactionSeq,transactionType)), new ApiCallback<PayTransactionDetailResponse>() {
            @Override
            public void onResponse(Response<PayTransactionDetailResponse> response) {
                if (response.body() != null){
                    if (response.body().getData() != null) {
                        callback.onResponse(response.body());
                    } else callback.onResponse(null);
                }
            }
            @Override
            public void onFailure(int responseCode, Throwable t) {
                callback.onFailure(RESPONSE_CODE_FAIL, t);
            }
        });
    }

    /**
     * Any 2xx counts as success in sendRequest. ERROR (-1) and FAIL (999) are not HTTP statuses.
     * Several wrappers pass one of them to the caller in place of the code sendRequest reported,
     * and sendRequest itself uses 498 for an out-of-memory body.
     */
    private static final int RESPONSE_CODE_ERROR = -1;
    private static final int RESPONSE_CODE_FAIL = 999;

    /**
     * Adapter between sendRequest and each wrapper. onResponse receives the raw Retrofit Response
     * only after the status and rc checks pass, and onFailure receives the code sendRequest chose.
     * Each wrapper converts these into calls on the public Callback.
     */
    private interface ApiCallback<T> {
        void onResponse(Response<T> response);
        void onFailure(int responseCode, Throwable t);
    }

    /**
     * Works in hops on HANDLER. The first hop buffers the request body and enqueues the call. The
     * reply handlers post back to HANDLER, and failures rerouted from onResponse post once more. A
     * Retrofit Call can be executed only once, so each wrapper builds a new Call on every
     * invocation.
     */
    private static <T> void sendRequest(final Context context, final Call<T> call, final ApiCallback<T> callback) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body is written into a local okio Buffer that is dropped when run
                    // returns. Writing the whole body into memory makes an oversized body fail
                    // here with OutOfMemoryError before enqueue.
                    Buffer bufferedSink = new Buffer();
                    // call.request() gives the request Retrofit will send, without sending it. A
                    // call with no body, such as getConfigList's, skips the write.
                    if (call.request().body() != null) {
                        call.request().body().writeTo(bufferedSink);
                    } //将body中的数据写去buffer.
                } catch (IOException e) {
                    // An IOException is only logged; execution goes on to enqueue, so a failed
                    // pre-write does not stop the request.
                    Log.e(TAG, "unable to print request body", e);
                } catch (OutOfMemoryError e) {
                    // On OutOfMemoryError the call is never enqueued. The caller gets onFailure
                    // with 498 on the HANDLER thread, and System.gc asks the VM to reclaim memory.
                    Log.e(TAG, "failed to upload", e);
                    System.gc();
                    callback.onFailure(498, e);
                    return;
                }
                // enqueue hands the call to OkHttp's own threads and returns at once, so this
                // runnable ends and HANDLER can start the next request while this one is in
                // flight.
                call.enqueue(new retrofit2.Callback<T>() {
                    // This stays 0 until onResponse stores the HTTP status. Transport failures
                    // therefore report 0. Failures rerouted from onResponse report the stored
                    // status: the server's error status, such as 500 or 404, or the 2xx status when
                    // the server answered rc 0 or no body.
                    private int responseCode = 0;
                    @Override
                    public void onResponse(Call<T> call, final Response<T> response) {
                        // Moves reply handling back onto HANDLER, whatever thread Retrofit
                        // delivered on, so the status checks and the caller's callback share one
                        // background thread.
                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                responseCode = response.code();
                                // Every unsuccessful status, 500 or 404 alike, is turned into a
                                // failure here.
                                if (!response.isSuccessful()) {
                                    // For an error status Retrofit leaves body() null and puts the
                                    // payload in errorBody(), so the message usually falls back to
                                    // the Response's toString, which includes the status and URL.
                                    String message = response.body() != null
                                            ? String.valueOf(response.body())
                                            : String.valueOf(response);
                                    // This calls the enclosing Retrofit callback's onFailure,
                                    // not the ApiCallback. That posts to HANDLER once more, so
                                    // the caller's onFailure runs on a later turn with
                                    // the stored status.
                                    onFailure(call, new RuntimeException(message));
                                    // The URL is logged after the failure has been queued, so this
                                    // line can appear before the caller's onFailure has run.
                                    Log.w("response123","responseMessage: " + call.request().url());
                                    return;
                                }
                                // Every 2xx status goes on, 201 or 204 as well as 200.
                                if (call.request().url().toString().contains("imageSave/Pic_Save")){
                                    callback.onResponse(response);
                                }else {
                                    // The body is round-tripped through JSON into
                                    // EmptyResultsResponse, whatever T is, to read the rc and
                                    // RM fields that every envelope shares. Pretty printing
                                    // has no effect on parsing. A null body serializes to
                                    // "null", which parses back to null; a status with no body,
                                    // such as 204, is then reported as a failure.
                                    String _response = new GsonBuilder().setPrettyPrinting()
                                            .create().toJson(response.body());
                                    // Parsed with default Gson settings. Fields of
                                    // EmptyResultsResponse absent from the reply keep whatever
                                    // default that class gives them, so a reply lacking rc is
                                    // judged by that default.
                                    EmptyResultsResponse emptyResultsResponse = new Gson().fromJson(_response, EmptyResultsResponse.class);
                                    if (emptyResultsResponse != null) {
                                        // RM is logged for every reply that parses, whether it
                                        // counts as success or failure.
                                        Log.w("response123","responseMessage: " + emptyResultsResponse.getRM());
                                        if (emptyResultsResponse.getRc() == GlobalConstant.SUCCESS_CODE) { //server error code=0是失敗, code=1是成功.
                                            callback.onResponse(response);
                                        } else if (emptyResultsResponse.getRc() == 0) {
                                            // RM becomes the exception message, so the caller
                                            // reads the server's text from t.getMessage(), with
                                            // responseCode already set to the 2xx status.
                                            onFailure(call, new RuntimeException(emptyResultsResponse.getRM()));
                                        }
                                    } else {
                                        // Reached when the body was null. The message is the
                                        // Response's toString, and responseCode already holds the
                                        // 2xx status, for example 204.
                                        onFailure(call, new RuntimeException(String.valueOf(response)));
                                    }
                                }
                            }
                        });
                    }
                    @Override
                    public void onFailure(Call<T> call, final Throwable t) {
                        // The caller's onFailure runs on HANDLER. For failures rerouted from
                        // onResponse, this is a second post, so work already queued on HANDLER may
                        // run first.
                        HANDLER.post(() -> {
                            if (isConnectionProblem(t)) {
                                callback.onFailure(responseCode, t);
                            } else if (callback != null) {
                                callback.onFailure(responseCode, t);
                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * True for the three socket-level failures: a refused connection, a timeout, and a host name
     * that could not be resolved. Any other Throwable, including the RuntimeExceptions built in
     * onResponse, gives false.
     */
    private static boolean isConnectionProblem(Throwable t) {
        return t instanceof  ConnectException
                || t instanceof SocketTimeoutException
                || t instanceof UnknownHostException;
    }
}
