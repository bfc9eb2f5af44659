/*
 * Declares the backend HTTP API as a Retrofit interface, which ApiFactory turns into one shared
 * implementation bound to the configured base URL. Each method maps one endpoint to a request-body
 * type and a response type. Gson writes the @Body object as JSON and parses the reply, while the
 * OkHttp interceptor adds the JSON headers. A method only builds a Call: nothing goes over the
 * network until the caller executes or enqueues it, and a Call runs once, so a retry needs
 * clone(). Many endpoints share types, mostly MemberBaseBody for requests and EmptyResultsResponse
 * for replies, so editing one model changes several calls.
 */
package com.ixvovo.ymtrevsapp.api;

import com.google.gson.JsonObject;
import com.ixvovo.ymtrevsapp.Activity.Message.NotifyStoreBody;
import com.ixvovo.ymtrevsapp.Activity.Message.UploadImageBody;
import com.ixvovo.ymtrevsapp.model.backend.APPResponse;
import com.ixvovo.ymtrevsapp.model.backend.GoodsResponse;
import com.ixvovo.ymtrevsapp.model.backend.MissionResponse;
import com.ixvovo.ymtrevsapp.model.backend.NewsHomeResponse;
import com.ixvovo.ymtrevsapp.model.backend.PromoteListResponse;
import com.ixvovo.ymtrevsapp.model.backend.RacingNewsResponse;
import com.ixvovo.ymtrevsapp.model.backend.config.ConfigListResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.AddFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Dataset;
import com.ixvovo.ymtrevsapp.model.backend.consumption.DeleteFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.UpdateFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceCancelBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponRedeemBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponTransferBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponUsedBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponUsedResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.DeleteAccountBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangePwdBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberEventListBody;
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
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailResponse;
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
import com.ixvovo.ymtrevsapp.model.backend.store.AddFavoriteBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreCategoryListResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreListResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardListResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.ChangeCardNameBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.ForgetPayPwdBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.GetTokenBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.GetTokenResult;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayChangePwdBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayPwdLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionListBody;
import com.ixvovo.ymtrevsapp.model.backend.yapay.PayTransactionListResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.TokenAddResponse;
import com.ixvovo.ymtrevsapp.model.backend.yapay.TokenDeleteJsonBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * All paths but getFeuldata's lack a leading slash, so Retrofit appends them to the base URL's
 * path: a base ending in /api/ turns main/BannerList/ into .../api/main/BannerList/. For that
 * reason the base URL must end in a slash, or Retrofit rejects it when the instance is built.
 */
public interface MotorService {

    @POST("main/BannerList/")
    Call<NewsHomeResponse> getHomeBannerList();

    /**
     * Some paths keep a trailing slash and others do not. Retrofit sends each one exactly as
     * written, so adding or removing the slash changes the URL the server receives.
     */
    @POST("main/GoodsList/")
    Call<GoodsResponse> getGoodsList();

    @POST("main/RacingNewsList/")
    Call<RacingNewsResponse> getRacingNewsList();

    /**
     * The body type comes from the Activity.Message package, not the backend model package. The
     * reply uses EmptyResultsResponse, the type shared by most calls that return no specific
     * model.
     */
    @POST("Chat/NotifyStore")
    Call<EmptyResultsResponse> notifyStore(@Body NotifyStoreBody body);



    /**
     * This is another parameterless POST, sent with an empty body like the main/ list calls above.
     */
    @POST("YamahaInfo/PromoteList/")
    Call<PromoteListResponse> getPromoteList();

    /**
     * It returns NewsHomeResponse, the same type as getHomeBannerList, so both banner endpoints
     * are parsed by one model class and a field change there affects both.
     */
    @POST("YamahaInfo/BannerList/")
    Call<NewsHomeResponse> getYamahaBanner();

    @POST("main/APPList/")
    Call<APPResponse> getAPPList();



    /**
     * Unlike main/APPList/, this path has no trailing slash. It is still a POST with an empty
     * body.
     */
    @POST("main/ConfigList")
    Call<ConfigListResponse> getConfigList();



    /**
     * Apply and cancel each take a dedicated body but both reply with EmptyResultsResponse, so the
     * caller learns success or failure but receives no reservation data back.
     */
    @POST("Reservation/ApplyReservation")
    Call<EmptyResultsResponse> ApplyReservation(@Body MaintenanceReserveBody body);

    @POST("Reservation/CancelReservation")
    Call<EmptyResultsResponse> CancelReservation(@Body MaintenanceCancelBody body);

    /**
     * MaintenanceHourBody and MaintenanceHourResponse live in the member model package, not the
     * maintenance one.
     */
    @POST("Reservation/ReservationHours")
    Call<MaintenanceHourResponse> ReservationHours(@Body MaintenanceHourBody body);

    /**
     * This is the first of many calls that send MemberBaseBody. Any field added to or removed from
     * that class changes the JSON of every such request, including MotorList, MissionList,
     * Profile, Info, CertificateList, PointList, SignIn and CardList.
     */
    @POST("Reservation/ReservationList")
    Call<MaintenanceHistoryResponse> ReservationList(@Body MemberBaseBody body);


    /**
     * Add, delete and update each have their own body class and all reply with
     * EmptyResultsResponse; of the fuel-record calls, only FuelList returns data.
     */
    @POST("FuelRecord/AddFuel")
    Call<EmptyResultsResponse> addFuelRecord(@Body AddFuelReserveBody body);

    @POST("FuelRecord/DeleteFuel")
    Call<EmptyResultsResponse> deleteFuelRecord(@Body DeleteFuelReserveBody body);

    @POST("FuelRecord/UpdateFuel")
    Call<EmptyResultsResponse> updateFuelRecord(@Body UpdateFuelReserveBody body);

    @POST("FuelRecord/FuelList")
    Call<FuelRecordResponse> getFuelList(@Body FuelRecordReserveBody body);

    /**
     * This is the only GET in the interface. Its leading slash makes Retrofit resolve the path
     * from the host root, dropping any path segment of the base URL. It takes no parameters and
     * parses into Dataset.
     */
    @GET("/CPCSTN/ListPriceWebService.asmx/getCPCMainProdListPrice_XML")
    Call<Dataset> getFeuldata();



    /**
     * BindMotor returns a typed MotoAddResponse, while BindVerify and UnbindMotor return only
     * EmptyResultsResponse.
     */
    @POST("Garage/BindMotor")
    Call<MotoAddResponse> BindMotor(@Body MotoAddBody body);

    @POST("Garage/BindVerify")
    Call<EmptyResultsResponse> BindVerify(@Body MotoVerifyBody body);

    @POST("Garage/UnbindMotor")
    Call<EmptyResultsResponse> UnbindMotor(@Body MotoRemoveBody body);

    /**
     * UpdateMotorImage is the only garage update with a typed reply, MotoUpdatePhotoResponse;
     * UpdateMotorProfile replies with EmptyResultsResponse.
     */
    @POST("Garage/UpdateMotorImage")
    Call<MotoUpdatePhotoResponse> UpdateMotorImage(@Body MotoUpdatePhotoBody body);

    @POST("Garage/UpdateMotorProfile")
    Call<EmptyResultsResponse> UpdateMotorProfile(@Body MotoUpdateDetailBody body);

    /**
     * It reads one motor through MotoDetailBody, while the list call below needs only the shared
     * MemberBaseBody.
     */
    @POST("Garage/MotorProfile")
    Call<MotoDetailResponse> MotorProfile(@Body MotoDetailBody body);

    @POST("Garage/MotorList")
    Call<MotoListResponse> getMotorList(@Body MemberBaseBody body);

    /**
     * MaintenanceList and MaintenanceListRemark use separate body and response pairs, so each call
     * can change independently.
     */
    @POST("Garage/MaintenanceList")
    Call<MotoRecordResponse> getMotoRecord(@Body MotoRecordBody body);

    @POST("Garage/MaintenanceListRemark")
    Call<MotoRecordRemarkResponse> MotoRecordRemark(@Body MotoRecordRemarkBody body);


    //  會員
    @POST("main/MissionList/")
    Call<MissionResponse> getMissionList(@Body MemberBaseBody memberBaseBody);

    /**
     * Login uses dedicated body and response types. The member calls after it mostly send
     * MemberBaseBody instead.
     */
    @POST("Fans/Login")
    Call<MemberLoginResponse> FansLogin(@Body MemberLoginBody memberLoginBody);

    /**
     * The event list has its own MemberEventListBody rather than the shared base body.
     */
    @POST("Fans/EventList")
    Call<MemberEventListResponse> EventList(@Body MemberEventListBody memberEventListBody);

    //會籍註冊申請
    @POST("BecomeFans/RegisterApply")
    Call<RegisterResponse> Register(@Body RegisterBody registerBody);

    //會籍註冊驗證
    @POST("BecomeFans/RegisterVerify")
    Call<RegisterVerifyResponse> RegisterVerify(@Body RegisterVerifyBody registerVerifyBody);

    /**
     * It replies with EmptyResultsResponse. RegisterVerifyBody, used by RegisterVerify above, is
     * also the body of ChangeMobileNoVerify below, so its fields must satisfy both verification
     * endpoints.
     */
    @POST("BecomeFans/ResendVerifyCode")
    Call<EmptyResultsResponse> ResendVerifyCode(@Body ResendVerifyCodeBody body);

    //會員修改
    @POST("Fans/UpdateProfile")
    Call<EmptyResultsResponse> UpdateProfile(@Body MemberUpdateProfileBody memberUpdateProfileBody);

    //會員資料
    @POST("Fans/Profile")
    Call<MemberInfo> Profile(@Body MemberBaseBody memberBaseBody);

    //會員等級資料
    @POST("Fans/Info")
    Call<MemberExpInfo> getMemberLevel(@Body MemberBaseBody memberBaseBody);

    //會員證照
    @POST("Fans/CertificateList")
    Call<MemberCertificateResponse> fansCertificate(@Body MemberBaseBody memberBaseBody);

    //會員更換手機
    @POST("Fans/ChangeMobileNo")
    Call<EmptyResultsResponse> ChangeMobileNo(@Body MemberChangeMobileBody memberChangeMobileBody);

    //更換手機驗證碼
    @POST("Fans/ChangeMobileNoVerify")
    Call<EmptyResultsResponse> ChangeMobileNoVerify(@Body RegisterVerifyBody registerVerifyBody);

    //會員點數
    @POST("Fans/PointList")
    Call<PointListResponse> getFansPointList(@Body MemberBaseBody memberBaseBody);

    //會員點數兌換
    @POST("Fans/RedeemPoints")
    Call<PointsRedeemResponse> FansPointsRedeem(@Body PointsRedeemBody body);


    //會員變更密碼
    @POST("Fans/ChangePassword")
    Call<EmptyResultsResponse> ChangePassword(@Body MemberChangePwdBody memberChangePwdBody);

    // 簡訊來重置密碼
    @POST("Fans/ResetPassword")
    Call<EmptyResultsResponse> ResetPasswordSMS(@Body MemberForgetPwdBody memberForgetPwdBody);

    // 帳號 發送 email 重置密碼
    @POST("Fans/ResetPasswordEmail")
    Call<EmptyResultsResponse> ResetPasswordEmail(@Body MemberForgetPwdEmailBody memberForgetPwdEmailBody);

    /**
     * The notification list takes its own PushHistoryBody instead of MemberBaseBody.
     */
    @POST("Fans/NotificationList")
    Call<PushHistoryResponse> getPushHistory(@Body PushHistoryBody pushHistoryBody);

    /**
     * Marking a notification read returns a typed NotificationReadResponse rather than the shared
     * empty reply.
     */
    @POST("Fans/NotificationRead")
    Call<NotificationReadResponse> NotificationRead(@Body NotificationReadBody body);

    /**
     * A push-token update replies only with EmptyResultsResponse.
     */
    @POST("Fans/UpdatePushToken")
    Call<EmptyResultsResponse> memberUpdatePushToken(@Body MemberUpdatePushTokenBody body);

    /**
     * Sign-in sends the shared MemberBaseBody and replies with EmptyResultsResponse.
     */
    @POST("Fans/SignIn")
    Call<EmptyResultsResponse> fansSignIn(@Body MemberBaseBody body);

    /**
     * Account deletion uses its own DeleteAccountBody.
     */
    @POST("Fans/Delete")
    Call<EmptyResultsResponse> deleteAccount(@Body DeleteAccountBody body);
    // 優惠券
    @POST("Ticket/TicketDetail")
    Call<CouponDetailResponse> getCouponDetail(@Body CouponDetailBody body);

    /**
     * RedeemTicket returns CouponDetailResponse, the same type as TicketDetail, so a redeem reply
     * is parsed exactly like a detail reply.
     */
    @POST("Ticket/RedeemTicket")
    Call<CouponDetailResponse> couponRedeem(@Body CouponRedeemBody body);

    /**
     * It has its own CouponUsedBody and CouponUsedResponse pair.
     */
    @POST("Ticket/TicketIsUsed")
    Call<CouponUsedResponse> couponIsUsed(@Body CouponUsedBody body);

    /**
     * A ticket transfer replies with EmptyResultsResponse only.
     */
    @POST("Ticket/TicketTransfer")
    Call<EmptyResultsResponse> couponTransfer(@Body CouponTransferBody body);
    /**
     * The coupon list takes CouponListBody, not MemberBaseBody. The sign-up calls that follow
     * share SignUpProgressBody across Transfer, Confirm and Success, and ServiceStore/Category
     * sends an EmptyResultsResponse as its request body.
     */
    @POST("Ticket/TicketList")
    Call<CouponListResponse> getCouponList(@Body CouponListBody body);



    //報名事件
    @POST("Event/Requision")
    Call<EmptyResultsResponse> SignUp(@Body SignUpBody signUpBody);

    //所有報名事件
    @POST("Event/List")
    Call<SignUpListResponse> getSignUpList(@Body SignUpListBody signUpListBody);

    //報名事件內容
    @POST("Event/Form")
    Call<SignUpResponse> getSignUpForm(@Body SignUpInfoBody signUpInfoBody);
    //報名事件授權轉移
    @POST("Event/Transfer")
    Call<SignUpTransferResponse> getSignUpTransfer(@Body SignUpProgressBody signUpProgressBody);

    //報名事件轉移後確認
    @POST("Event/Confirm")
    Call<SignUpConfirmResponse> getConfirm(@Body SignUpProgressBody signUpProgressBody);

    //報名事件轉移成功
    @POST("Event/Success")
    Call<SignUpResponse> getSignUpSuccess(@Body SignUpProgressBody signUpProgressBody);

    //報名事件轉移確認
    @POST("Event/TransferConfirm")
    Call<EmptyResultsResponse> getTransferConfirm(@Body SignUpConfirmBody signUpConfirmBody);

    //上傳圖檔
    @POST("imageSave/Pic_Save")
    Call<JsonObject> uploadImage(@Body UploadImageBody uploadImageBody);


    //服務專櫃
    @POST("ServiceStore/Category")
    Call<StoreCategoryListResponse> getStoreCategory(@Body EmptyResultsResponse response);

    //服務專櫃商店列表
    @POST("ServiceStore/LiST")
    Call<StoreListResponse> getStoreList(@Body MemberBaseBody baseBody);

    //服務專櫃商店
    @POST("ServiceStore/Detail")
    Call<StoreDetailResponse> getStoreDetail(@Body StoreDetailBody storeDetailBody);

    //加入最愛
    @POST("ServiceStore/SetFavStore")
    Call<EmptyResultsResponse> setFavStore(@Body AddFavoriteBody addFavoriteBody);



    //快捷付
    //金流註冊與登入
    @POST("PAY/GetToken")
    Call<GetTokenResult> GetToken(@Body GetTokenBody getTokenBody);
    //快捷付 取得信用卡列表
    @POST("PAY/CardList")
    Call<CardListResponse> getCardList(@Body MemberBaseBody memberBaseBody);

    //快捷付 刪除信用卡
    @POST("PAY/TokenDeleteJson")
    Call<EmptyResultsResponse> TokenDeleteJson(@Body TokenDeleteJsonBody tokenDeleteJsonBody);

    //快捷付 新增信用卡
    @POST("PAY/TokenAdd")
    Call<TokenAddResponse> TokenAdd(@Body MemberBaseBody memberBaseBody);

    //修改綁定名字
    @POST("PAY/ChangeCardName")
    Call<EmptyResultsResponse> changeCardName(@Body ChangeCardNameBody changeCardNameBody);

    //快捷付 交易列表
    @POST("PAY/PayTransactionList")
    Call<PayTransactionListResponse> PayTransactionList(@Body PayTransactionListBody payTransactionListBody);

    //快捷付 交易明細
    @POST("PAY/PayTransactionDetail")
    Call<PayTransactionDetailResponse> PayTransactionDetail(@Body PayTransactionDetailBody transactionDetailBody);

    // 修改快捷付密碼
    @POST("PAY/ChangePayPwd")
    Call<EmptyResultsResponse> ChangePayPwd(@Body PayChangePwdBody payChangePwdBody);

    //快捷付 密碼登入
    @POST("PAY/PayPwdLogin")
    Call<EmptyResultsResponse> PayPwdLogin(@Body PayPwdLoginBody payPwdLoginBody);

    //快捷付是否啟用
    @POST("PAY/PayPwdCheck")
    Call<EmptyResultsResponse> PayPwdCheck(@Body MemberBaseBody body);

    // 忘記快捷付密碼
    @POST("PAY/ForgetPayPwd")
    Call<EmptyResultsResponse> ForgetPayPwd(@Body ForgetPayPwdBody body);
}
