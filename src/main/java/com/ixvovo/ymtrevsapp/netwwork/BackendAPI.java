/*
 * Wraps a Retrofit-generated implementation of BackendQuery behind one lazily created, shared
 * instance. Each public method gets a call object from backendQuery, passing either the caller's
 * request body or a body it builds itself. It then hands that object, with the caller's WMAService
 * callback, to subscribeApi, inherited from BaseAPI. No method here inspects a response, so
 * results reach callers only through the WMAService they pass. The constructor is private, so the
 * object must be obtained from getInstance.
 */
package com.ixvovo.ymtrevsapp.netwwork;

import com.ixvovo.wmaapikit.model.EmptyJson;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.model.backend.consumption.AddFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.DeleteFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.FuelRecordReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.consumption.UpdateFuelReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceCancelBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceHistoryDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenancePlate;
import com.ixvovo.ymtrevsapp.model.backend.maintenance.MaintenanceReserveBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.member.CouponListBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MaintenanceHourBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberBindSnsBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberChangePwdBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberForgetPwdBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberMobileVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberSnsLoginBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUnbindSnsBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdateProfileBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberUpdatePushTokenBody;
import com.ixvovo.ymtrevsapp.model.backend.member.MemberVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.member.PushHistoryBody;
import com.ixvovo.ymtrevsapp.model.backend.member.ReadCouponBody;
import com.ixvovo.ymtrevsapp.model.backend.member.RedeemCouponBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoAddBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRecordBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoRemoveBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdateDetailBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoUpdatePhotoBody;
import com.ixvovo.ymtrevsapp.model.backend.moto.MotoVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterChangeMobileBody;
import com.ixvovo.ymtrevsapp.model.backend.register.RegisterVerifyBody;
import com.ixvovo.ymtrevsapp.model.backend.register.ResendVerifyCodeBody;
import com.ixvovo.ymtrevsapp.model.backend.store.AddFavoriteBody;
import com.ixvovo.ymtrevsapp.model.backend.store.StoreDetailBody;

/**
 * BaseAPI supplies createRetrofitBuilder and subscribeApi, the two inherited methods this class
 * depends on.
 */
public class BackendAPI extends BaseAPI {

    /**
     * Built once in the constructor and shared by every request method, so all requests use the
     * same Retrofit configuration from createRetrofitBuilder.
     */
    private BackendQuery backendQuery;

    /**
     * volatile guarantees that another thread reading a non-null value also sees a fully
     * constructed object, which the unlocked first check in getInstance relies on.
     */
    private static volatile BackendAPI instance = null;

    private BackendAPI() {
        // Retrofit's create returns an implementation of the BackendQuery interface, built from
        // that interface's declarations.
        backendQuery = createRetrofitBuilder().build().create(BackendQuery.class);
    }

    /**
     * Returns the same instance on every call once it exists.
     */
    public static BackendAPI getInstance() {
        // The first check skips locking once the instance exists, so later calls cost only a
        // volatile read.
        if (instance == null) {
            synchronized (BackendAPI.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new BackendAPI();
                }
            }
        }
        return instance;
    }

    /**
     * In every method below the parameter is named WMAService, the same as its type; inside the
     * body the name refers to the parameter.
     */
    public void memberLogin(MemberLoginBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberLogin(body), WMAService);
    }

    /**
     * Like memberLogin, passes the caller's body on unchanged; no field of it is checked or filled
     * here.
     */
    public void memberSnsLogin(MemberSnsLoginBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberSnsLogin(body), WMAService);
    }

    public void register(RegisterBody body, WMAService WMAService) {
        subscribeApi(backendQuery.register(body), WMAService);
    }

    public void registerChangeMobile(RegisterChangeMobileBody body, WMAService WMAService) {
        subscribeApi(backendQuery.registerChangeMobile(body), WMAService);
    }

    /**
     * The wrapper name differs from the query it calls: this maps to
     * backendQuery.resendVerifyCode.
     */
    public void registerResendVerifyCode(ResendVerifyCodeBody body, WMAService WMAService) {
        subscribeApi(backendQuery.resendVerifyCode(body), WMAService);
    }

    public void registerVerify(RegisterVerifyBody body, WMAService WMAService) {
        subscribeApi(backendQuery.registerVerify(body), WMAService);
    }

    public void memberMobileVerify(MemberMobileVerifyBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberMobileVerify(body), WMAService);
    }

    /**
     * Unlike getMemberCard, this takes the MemberBaseBody from the caller, so the caller controls
     * its contents; memberBoundSns below does the same.
     */
    public void memberCertificate(MemberBaseBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberCertificate(body), WMAService);
    }

    public void memberVerify(MemberVerifyBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberVerify(body), WMAService);
    }

    public void memberChangeMobile(MemberChangeMobileBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberChangeMobile(body), WMAService);
    }

    public void memberChangePwd(MemberChangePwdBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberChangePwd(body), WMAService);
    }

    /**
     * A new MemberBaseBody is created in its default state, so whatever that constructor sets is
     * all this request carries.
     */
    public void getMemberCard(WMAService WMAService) {
        subscribeApi(backendQuery.getMemberCard(new MemberBaseBody()), WMAService);
    }

    public void memberForgetPwd(MemberForgetPwdBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberForgetPwd(body), WMAService);
    }

    public void memberBindSns(MemberBindSnsBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberBindSns(body), WMAService);
    }

    public void memberBoundSns(MemberBaseBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberBoundSns(body), WMAService);
    }

    public void memberUnbindSns(MemberUnbindSnsBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberUnbindSns(body), WMAService);
    }

    /**
     * Same pattern as getMemberCard: the callback is the only argument, and a fresh MemberBaseBody
     * is built here.
     */
    public void getStoreList(WMAService WMAService) {
        subscribeApi(backendQuery.getStoreList(new MemberBaseBody()), WMAService);
    }

    public void getMaintenanceHour(MaintenanceHourBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getMaintenanceHour(body), WMAService);
    }

    public void getStoreDetail(StoreDetailBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getStoreDetail(body), WMAService);
    }

    /**
     * These three requests send a fresh EmptyJson rather than a MemberBaseBody, so anything
     * MemberBaseBody's constructor sets is not sent with them.
     */
    public void getConfigList(WMAService WMAService) {
        subscribeApi(backendQuery.getConfigList(new EmptyJson()), WMAService);
    }

    public void getStoreCategory(WMAService WMAService) {
        subscribeApi(backendQuery.getStoreCategory(new EmptyJson()), WMAService);
    }

    public void getHomeNews(WMAService WMAService) {
        subscribeApi(backendQuery.getHomeNews(new EmptyJson()), WMAService);
    }

    public void getPushHistory(PushHistoryBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getPushHistory(body), WMAService);
    }

    /**
     * Reads with a fresh MemberBaseBody, while updateMemberProfile below writes with a
     * caller-built MemberUpdateProfileBody.
     */
    public void getMemberProfile(WMAService WMAService) {
        subscribeApi(backendQuery.getMemberProfile(new MemberBaseBody()), WMAService);
    }

    public void updateMemberProfile(MemberUpdateProfileBody body, WMAService WMAService) {
        subscribeApi(backendQuery.updateMemberProfile(body), WMAService);
    }

    /**
     * Takes only the callback and builds the body here, like getMotoList below.
     */
    public void getUniqueCampaign(WMAService WMAService) {
        subscribeApi(backendQuery.getUniqueCampaign(new MemberBaseBody()), WMAService);
    }

    /**
     * From here to the end, every method forwards a caller-built typed body, except getMotoList,
     * which builds a MemberBaseBody itself.
     */
    public void verifyMoto(MotoVerifyBody body, WMAService WMAService) {
        subscribeApi(backendQuery.verifyMoto(body), WMAService);
    }

    public void getMotoList(WMAService WMAService) {
        subscribeApi(backendQuery.getMotoList(new MemberBaseBody()), WMAService);
    }

    public void addMoto(MotoAddBody body, WMAService WMAService) {
        subscribeApi(backendQuery.addMoto(body), WMAService);
    }

    public void removeMoto(MotoRemoveBody body, WMAService WMAService) {
        subscribeApi(backendQuery.removeMoto(body), WMAService);
    }

    public void getMotoDetail(MotoDetailBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getMotoDetail(body), WMAService);
    }

    public void updateMotoDetail(MotoUpdateDetailBody body, WMAService WMAService) {
        subscribeApi(backendQuery.updateMotoDetail(body), WMAService);
    }

    public void updateMotoPhoto(MotoUpdatePhotoBody body, WMAService WMAService) {
        subscribeApi(backendQuery.updateMotoPhoto(body), WMAService);
    }

    public void getMotoRecord(MotoRecordBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getMotoRecord(body), WMAService);
    }

    public void maintenanceReserve(MaintenanceReserveBody body, WMAService WMAService) {
        subscribeApi(backendQuery.maintenanceReserve(body), WMAService);
    }

    /**
     * Forwards the cancel body as given; like every wrapper here, it adds no retry or error
     * handling of its own.
     */
    public void maintenanceCancel(MaintenanceCancelBody body, WMAService WMAService) {
        subscribeApi(backendQuery.maintenanceCancel(body), WMAService);
    }

    public void getMaintenanceHistory(MaintenanceHistoryBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getMaintenanceHistory(body), WMAService);
    }

    public void getMaintenanceHistoryDetail(MaintenanceHistoryDetailBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getMaintenanceHistoryDetail(body), WMAService);
    }

    public void getCouponDetail(CouponDetailBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getCouponDetail(body), WMAService);
    }

    public void getCouponList(CouponListBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getCouponList(body), WMAService);
    }

    public void setFavorite(AddFavoriteBody body, WMAService WMAService) {
        subscribeApi(backendQuery.setFavorite(body), WMAService);
    }

    public void redeemCoupon(RedeemCouponBody body, WMAService WMAService) {
        subscribeApi(backendQuery.redeemCoupon(body), WMAService);
    }

    public void readCoupon(ReadCouponBody body, WMAService WMAService) {
        subscribeApi(backendQuery.readCoupon(body), WMAService);
    }

    /**
     * Keeps the capitalised name of the BackendQuery method it calls, and sends a MaintenancePlate
     * object rather than a class named like the other bodies.
     */
    public void LastService(MaintenancePlate body, WMAService WMAService) {
        subscribeApi(backendQuery.LastService(body), WMAService);
    }

    public void memberUpdatePushToken(MemberUpdatePushTokenBody body, WMAService WMAService) {
        subscribeApi(backendQuery.memberUpdatePushToken(body), WMAService);
    }

    /**
     * Each of the four fuel methods takes its own body type, so the compiler rejects passing an
     * add, remove, update or list body to the wrong request.
     */
    public void addfuel(AddFuelReserveBody body, WMAService WMAService) {
        subscribeApi(backendQuery.addfuel(body), WMAService);
    }

    public void removefuel(DeleteFuelReserveBody body, WMAService WMAService) {
        subscribeApi(backendQuery.removefuel(body), WMAService);
    }

    public void updatefuel(UpdateFuelReserveBody body, WMAService WMAService) {
        subscribeApi(backendQuery.updatefuel(body), WMAService);
    }

    /**
     * Last wrapper: like the others it returns nothing, so a caller learns the outcome only
     * through its WMAService.
     */
    public void getFuelRecordList(FuelRecordReserveBody body, WMAService WMAService) {
        subscribeApi(backendQuery.getFuelRecordList(body), WMAService);
    }
}
