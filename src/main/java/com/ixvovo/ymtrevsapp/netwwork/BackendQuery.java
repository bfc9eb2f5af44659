/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, so a Retrofit instance
 * generates the implementation and no request code lives here. Every method except the last POSTs
 * its body object, serialized by the Retrofit instance's converter, to a path relative to the base
 * URL. Each of those returns an RxJava Observable that sends nothing until it is subscribed, and
 * BaseAPI.subscribeApi subscribes such observables on a background thread and turns unsuccessful
 * result codes into errors. The last method is a GET that returns a Retrofit Call, so it bypasses
 * that pipeline and its caller must execute or enqueue it.
 */
package com.ixvovo.ymtrevsapp.netwwork;

import com.ixvovo.wmaapikit.model.EmptyJson;
import com.ixvovo.ymtrevsapp.model.backend.NewsHomeResponse;
import com.ixvovo.ymtrevsapp.model.backend.config.ConfigListResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.AddFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.Dataset;
import com.ixvovo.ymtrevsapp.model.backend.consumption.DeleteFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordResponse;
import com.ixvovo.ymtrevsapp.model.backend.consumption.UpdateFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceCancelBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceLastServiceResponse;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenancePlate;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBindSnsBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBindSnsResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBoundSnsResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCardResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberCertificateResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangePwdBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberForgetPwdBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberMobileVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberProfileResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberSnsLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUnbindSnsBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUnbindSnsResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdateProfileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdatePushTokenBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.member.PushHistoryBody;
import com.ixvovo.ymtrevsapp.model.backend.member.PushHistoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.ReadCouponBody;
import com.ixvovo.ymtrevsapp.model.backend.member.ReadCouponResponse;
import com.ixvovo.ymtrevsapp.model.backend.member.RedeemCouponBody;
import com.ixvovo.ymtrevsapp.model.backend.member.UniqueCampaignResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoListResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRemoveBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdateDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoResponse;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.EmptyResultsResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyResponse;
import com.ixvovo.ymtrevsapp.model.backend.register.ResendVerifyCodeBody;
import com.ixvovo.ymtrevsapp.model.backend.store.AddFavoriteBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreCategoryResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailResponse;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreListResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Methods are grouped by the first path segment, and the path strings must match the server
 * exactly: changing a path, body class or response class alters the wire request or the parse
 * target with no compile-time check against the backend.
 */
public interface BackendQuery {

    /**
     * register API
     */
    @POST("register/register_20200601")
    Observable<RegisterResponse> register(@Body RegisterBody body);

    /**
     * Uses a response type of its own, unlike the other register calls, which all parse into
     * EmptyResultsResponse.
     */
    @POST("register/verify_20200601")
    Observable<RegisterVerifyResponse> registerVerify(@Body RegisterVerifyBody body);

    /**
     * Separate from member/change_mobile further down, which sends MemberChangeMobileBody; the two
     * paths are not interchangeable.
     */
    @POST("register/change_mobile")
    Observable<EmptyResultsResponse> registerChangeMobile(@Body RegisterChangeMobileBody body);

    /**
     * Each subscription sends a fresh POST, so resubscribing or retrying this Observable requests
     * the code again.
     */
    @POST("register/resend_verify_code")
    Observable<EmptyResultsResponse> resendVerifyCode(@Body ResendVerifyCodeBody body);


    /**
     * member API
     */
    @POST("member/bind_sns")
    Observable<MemberBindSnsResponse> memberBindSns(@Body MemberBindSnsBody body);

    /**
     * Sends only MemberBaseBody, the same body shared by the certificate, card, profile, unique
     * campaign, store list and moto list calls.
     */
    @POST("member/bound_sns")
    Observable<MemberBoundSnsResponse> memberBoundSns(@Body MemberBaseBody body);

    /**
     * Parses into its own response class, unlike most member writes here, which return
     * EmptyResultsResponse.
     */
    @POST("member/unbind_sns")
    Observable<MemberUnbindSnsResponse> memberUnbindSns(@Body MemberUnbindSnsBody body);

    @POST("member/change_pwd_20200316")
    Observable<EmptyResultsResponse> memberChangePwd(@Body MemberChangePwdBody body);

    @POST("member/forget_pwd_20200316")
    Observable<EmptyResultsResponse> memberForgetPwd(@Body MemberForgetPwdBody body);

    /**
     * This call and memberSnsLogin both parse into MemberLoginResponse, so code handling the login
     * result can take either.
     */
    @POST("member/login_20200316")
    Observable<MemberLoginResponse> memberLogin(@Body MemberLoginBody body);

    @POST("member/sns_login")
    Observable<MemberLoginResponse> memberSnsLogin(@Body MemberSnsLoginBody body);

    @POST("member/certificate")
    Observable<MemberCertificateResponse> memberCertificate(@Body MemberBaseBody body);

    /**
     * Verification under the member path takes a different body class from registerVerify and
     * shares no response model with it.
     */
    @POST("member/verify")
    Observable<EmptyResultsResponse> memberVerify(@Body MemberVerifyBody body);

    @POST("member/mobile_verify")
    Observable<EmptyResultsResponse> memberMobileVerify(@Body MemberMobileVerifyBody body);

    @POST("member/change_mobile")
    Observable<EmptyResultsResponse> memberChangeMobile(@Body MemberChangeMobileBody body);

    /**
     * The response is EmptyResultsResponse, so the result code that subscribeApi checks decides
     * success.
     */
    @POST("member/update_push_token")
    Observable<EmptyResultsResponse> memberUpdatePushToken(@Body MemberUpdatePushTokenBody body);

    @POST("member/card")
    Observable<MemberCardResponse> getMemberCard(@Body MemberBaseBody body);

    /**
     * Detail and list use separate body classes, so a coupon list response is not reused as a
     * detail request.
     */
    @POST("member/coupon_detail")
    Observable<CouponDetailResponse> getCouponDetail(@Body CouponDetailBody body);

    @POST("member/coupon_list")
    Observable<CouponListResponse> getCouponList(@Body CouponListBody body);

    /**
     * A new POST goes out on every subscription, so retrying or subscribing twice repeats the
     * redemption request.
     */
    @POST("member/redeem_coupon")
    Observable<EmptyResultsResponse> redeemCoupon(@Body RedeemCouponBody body);

    /**
     * Parses into ReadCouponResponse, so this call yields a model of its own rather than only a
     * result code.
     */
    @POST("member/read_coupon")
    Observable<ReadCouponResponse> readCoupon(@Body ReadCouponBody body);

    @POST("member/profile_20200316")
    Observable<MemberProfileResponse> getMemberProfile(@Body MemberBaseBody body);

    @POST("member/update_profile_20200316")
    Observable<EmptyResultsResponse> updateMemberProfile(@Body MemberUpdateProfileBody body);

    @POST("member/push_history")
    Observable<PushHistoryResponse> getPushHistory(@Body PushHistoryBody body);

    /**
     * Sits under the member path but takes AddFavoriteBody from the store model package.
     */
    @POST("member/favstore_setting")
    Observable<EmptyResultsResponse> setFavorite(@Body AddFavoriteBody body);


    /**
     * Reuses MemberBaseBody; no campaign-specific parameters are sent.
     */
    @POST("member/unique_campaign")
    Observable<UniqueCampaignResponse> getUniqueCampaign(@Body MemberBaseBody body);


    /**
     * store API
     */
    @POST("service/category_20200316")
    Observable<StoreCategoryResponse> getStoreCategory(@Body EmptyJson body);

    /**
     * Sends MemberBaseBody, while the category call above sends EmptyJson, so the list request
     * carries member data and the category request carries none.
     */
    @POST("service/service_list_20200316")
    Observable<StoreListResponse> getStoreList(@Body MemberBaseBody body);

    /**
     * Needs StoreDetailBody rather than the shared member body.
     */
    @POST("service/service_detail")
    Observable<StoreDetailResponse> getStoreDetail(@Body StoreDetailBody body);


    /**
     * maintenance API
     */
    @POST("maintenance/service_business_hours")
    Observable<MaintenanceHourResponse> getMaintenanceHour(@Body MaintenanceHourBody body);

    /**
     * History and history detail take separate body and response classes, so a list entry is
     * fetched in full by a second call.
     */
    @POST("maintenance/history")
    Observable<MaintenanceHistoryResponse> getMaintenanceHistory(@Body MaintenanceHistoryBody body);

    @POST("maintenance/history_detail")
    Observable<MaintenanceHistoryDetailResponse> getMaintenanceHistoryDetail(@Body MaintenanceHistoryDetailBody body);

    /**
     * Each subscription posts another reservation, so an Observable that is retried or subscribed
     * twice sends the request twice.
     */
    @POST("maintenance/reserve")
    Observable<EmptyResultsResponse> maintenanceReserve(@Body MaintenanceReserveBody body);

    /**
     * Cancellation returns EmptyResultsResponse, so success is known only through the result code.
     */
    @POST("maintenance/cancel")
    Observable<EmptyResultsResponse> maintenanceCancel(@Body MaintenanceCancelBody body);

    //保養
    @POST("maintenance/last_service_store")
    Observable<MaintenanceLastServiceResponse> LastService(@Body MaintenancePlate body);

    /**
     * moto API
     */
    @POST("moto/moto_list_20200501")
    Observable<MotoListResponse> getMotoList(@Body MemberBaseBody body);

    /**
     * Unlike most moto writes, which return EmptyResultsResponse, adding parses into
     * MotoAddResponse.
     */
    @POST("moto/add_moto")
    Observable<MotoAddResponse> addMoto(@Body MotoAddBody body);

    @POST("moto/moto_detail")
    Observable<MotoDetailResponse> getMotoDetail(@Body MotoDetailBody body);

    /**
     * Removal gives back no moto data; subscribers learn the outcome only from the result code
     * path.
     */
    @POST("moto/remove_moto")
    Observable<EmptyResultsResponse> removeMoto(@Body MotoRemoveBody body);

    @POST("moto/verify")
    Observable<EmptyResultsResponse> verifyMoto(@Body MotoVerifyBody body);

    @POST("moto/record")
    Observable<MotoRecordResponse> getMotoRecord(@Body MotoRecordBody body);

    @POST("moto/update_detail")
    Observable<EmptyResultsResponse> updateMotoDetail(@Body MotoUpdateDetailBody body);

    /**
     * Returns MotoUpdatePhotoResponse, unlike updateMotoDetail, which returns
     * EmptyResultsResponse.
     */
    @POST("moto/update_photo")
    Observable<MotoUpdatePhotoResponse> updateMotoPhoto(@Body MotoUpdatePhotoBody body);

    /**
     * The fuel-record paths keep the mixed case written here, and Retrofit sends them verbatim.
     */
    @POST("moto/Add_FuelRecord") //儲存加油紀錄
    Observable<EmptyResultsResponse> addfuel(@Body AddFuelReserveBody body);

    @POST("moto/Update_FuelRecord")  //編輯加油紀錄
    Observable<EmptyResultsResponse> updatefuel(@Body UpdateFuelReserveBody body);

    @POST("moto/Remove_FuelRecord")  //刪除加油紀錄
    Observable<EmptyResultsResponse> removefuel(@Body DeleteFuelReserveBody body);

  /**
   * Listing takes FuelRecordReserveBody, a different class from the add, update and remove bodies.
   */
  @POST("moto/FuelRecord_List")  //列出加油紀錄
  Observable<FuelRecordResponse> getFuelRecordList(@Body FuelRecordReserveBody body);


    /**
     * news API
     */

    @POST("news/home")
    Observable<NewsHomeResponse> getHomeNews(@Body EmptyJson body);


    /**
     * config API
     */

    @POST("config/list")
    Observable<ConfigListResponse> getConfigList(@Body EmptyJson body);


    /**
     * The leading slash makes Retrofit resolve this path against the scheme and host of the base
     * URL, discarding any path the base URL carries. The Call return type keeps it out of
     * subscribeApi, and the response body must be convertible to Dataset by a converter registered
     * on the Retrofit instance.
     */
    @GET("/OpenData/ListPriceWebService.asmx/getCPCMainProdListPrice_XML")  //取得油價
    Call<Dataset> getFeuldata();
}
