/*
 * Sends truck-related requests to the server. Each method builds the common request params from a
 * method name and stores them in the shared mCommonParams field. It then passes the matching API
 * call and the caller's listener to handleOnResultObserver.
 */
package com.weldelio.crediblenumber.user.modle.serverAPI;

import com.weldelio.common.base.listener.ObserverOnResultListener;
import com.weldelio.common.base.net.serverAPI.BaseCommand;
import com.weldelio.common.base.view.activity.MvpActivity;
import com.weldelio.crediblenumber.user.modle.params.SaveTruckParams;

public class AuthenticationCommand extends BaseCommand<AuthenticationCommandAPI> {
    public AuthenticationCommand(Class<AuthenticationCommandAPI> serviceAPIClass,
                                 MvpActivity mActivity) {
        super(serviceAPIClass, mActivity);
    }

    public void savetruck(SaveTruckParams params,ObserverOnResultListener listener) {
        mCommonParams = getParams("truck.usercentresavetruck", params);
        handleOnResultObserver(mApiService.savetruck(mCommonParams), listener);
    }

    public void queryCarAuthenStatus(ObserverOnResultListener<SaveTruckParams> listener) {
        // Only the method name goes into the params here; no truck data is sent.
        mCommonParams = getParams("truck.getusercentresavetruck");
        handleOnResultObserver(mApiService.queryCarAuthenStatus(mCommonParams), listener);
    }

}
