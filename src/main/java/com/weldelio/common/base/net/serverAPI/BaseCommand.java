package com.weldelio.common.base.net.serverAPI;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.weldelio.common.base.listener.ObserverOnNextListener;
import com.weldelio.common.base.net.request.CommonParams;
import com.weldelio.common.base.net.response.BaseResponse;
import com.weldelio.common.base.view.activity.MvpActivity;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.Config;
import com.weldelio.common.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the requests of an MVP screen: a retrofit service of API on the app's server address
 * (Config.getBaseUrl(), the paths of API below it). Each request carries the command name and
 * the session in a CommonParams; it runs off the main thread and its reply comes back on the
 * main thread to the listener, unless the screen has closed by then.
 */
public abstract class BaseCommand<API> {
    /** errorCode given to the listener when the server could not be reached or answered badly. */
    public static final String REQUEST_FAILURE = "REQUEST_FAILURE";
    /** errorCode given to the listener when the reply could not be read. */
    public static final String PARSE_EXCEPTION = "PARSE_EXCEPTION";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static final Scheduler MAIN_THREAD = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    protected API mApiService;
    protected CommonParams mCommonParams;
    protected MvpActivity mActivity;

    public BaseCommand(Class<API> apiClass, MvpActivity activity) {
        mActivity = activity;
        mApiService = retrofit().create(apiClass);
    }

    private static synchronized Retrofit retrofit() {
        String baseUrl = Config.getBaseUrl();
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /** The body of a request of the command destination, with the session of the logged-in user. */
    protected <P> CommonParams<P> getParams(String destination, P params) {
        return new CommonParams<>(destination, CMemoryData.getSessionId(), params);
    }

    /**
     * Runs the request: a successful reply gives its result to listener.onNext, a reply with an
     * error code gives that code and the server's message to onError, as does a failed request
     * (REQUEST_FAILURE, PARSE_EXCEPTION). showLoading shows the screen's loading dialog meanwhile.
     */
    protected <T> void handleOnNextObserver(Observable<BaseResponse<T>> observable,
                                            final ObserverOnNextListener<T> listener, final boolean showLoading) {
        if (showLoading) {
            mActivity.showLoadingDialog();
        }
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(response -> {
                    if (showLoading) {
                        mActivity.cancelShowLoadingDialog();
                    }
                    if (response.isSuccess()) {
                        listener.onNext(response.getResult());
                    } else {
                        listener.onError(response.getErrorCode(), response.getErrorMsg());
                    }
                }, error -> {
                    if (showLoading) {
                        mActivity.cancelShowLoadingDialog();
                    }
                    Logger.e("BaseCommand", String.valueOf(error));
                    if (error instanceof JsonParseException || error instanceof IllegalStateException) {
                        listener.onError(PARSE_EXCEPTION, "数据解析失败");
                    } else {
                        int status = error instanceof HttpException ? ((HttpException) error).code() : 0;
                        listener.onError(REQUEST_FAILURE, "网络请求失败,请检查网络后重试[" + status + "]");
                    }
                });
        mActivity.addDisposable(disposable);
    }
}
