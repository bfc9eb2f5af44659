/*
 * Supplies the app's connection settings to WMARetrofitBuilder and runs backend observables
 * through one shared pipeline. getBaseUrl reads the API root from a string resource through
 * MyApplication's instance. subscribeApi runs the request on the io scheduler, turns non-success
 * results into ApiException, and delivers the outcome to the WMAService on the Android main
 * thread.
 */
package com.ixvovo.ymtrevsapp.netwwork;

import com.ixvovo.wmaapikit.common.ApiException;
import com.ixvovo.wmaapikit.network.WMARetrofitBuilder;
import com.ixvovo.wmaapikit.network.WMAService;
import com.ixvovo.ymtrevsapp.MyApplication;
import com.ixvovo.ymtrevsapp.R;
import com.ixvovo.ymtrevsapp.model.BaseResponse;
import com.ixvovo.ymtrevsapp.utils.GlobalConstant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BaseAPI extends WMARetrofitBuilder {

    @Override
    protected String getBaseUrl() {
        return MyApplication.getInstance().getContext().getString(R.string.api_url);
    }

    @Override
    protected boolean isTrustAllEnabled() {
        return false;
    }

    @Override
    protected int getReadTimeout() {
        return GlobalConstant.WEB_SERVICES_TIMEOUT;
    }

    protected <T> void subscribeApi(Observable<? extends BaseResponse<T>> callApi, WMAService subscriber) {
        callApi.subscribeOn(Schedulers.io()) // io()：獲取或創建非同步執行緒
                .map(new Function<BaseResponse<T>, BaseResponse<T>>() {
                    @Override
                    public BaseResponse<T> apply(@io.reactivex.annotations.NonNull BaseResponse<T> tBaseResponse) {
                        // Throwing inside map ends the stream with onError, so the subscriber
                        // never gets onNext for a non-success response; a matching code passes the
                        // response through unchanged.
                        if (tBaseResponse.getRc() != GlobalConstant.SUCCESS_CODE) {
                            // 呼叫 onError 後，後續的 onNext 會被停止動作，這邊建議將所有 Throwable都要接起來
                            throw new ApiException(tBaseResponse.getRM());
                        }
                        return tBaseResponse;
                    }
                })
                .unsubscribeOn(Schedulers.io()) // 依據Subscribe當下的有無UnSubscribe來中斷Thread
                .observeOn(AndroidSchedulers.mainThread()) // Android專用的thread做為回應
                .subscribe(subscriber);
    }

}
