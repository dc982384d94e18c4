/*
 * Supports adding a vehicle. It launches the camera or an image picker for a photo, turns a picked
 * content Uri into a file path, and sends three server requests: add a vehicle, fetch one by id
 * and look one up by plate. Each request reports back by posting an event instead of returning a
 * value. The photo path lives in currentPicPath, set when the camera is launched or a Uri is
 * converted, so the caller reads it once the activity result arrives. The photo methods cast
 * mContext to Activity, so it must be one.
 */
package com.weldelio.crediblenumber.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.model.event.AddVehicleEvent;
import com.weldelio.crediblenumber.model.event.GetVehicleInfoEvent;
import com.weldelio.crediblenumber.net.request.params.AddVehicleParams;
import com.weldelio.crediblenumber.net.request.params.SetVehicleDefaultParams;
import com.weldelio.crediblenumber.net.request.params.VerifyPlateNoParams;
import com.weldelio.crediblenumber.net.response.GetVehicleInfoResponse;

import java.io.File;

import org.apache.http.Header;

public class AddVehicleLogic extends BaseLogic {

    /**
     * Prefix for camera photo files inside PathHelper.camera(); a timestamp and ".jpg" are
     * appended for each shot.
     */
    public final String IDCARD_PHOTO_ROOT_PATH = PathHelper.camera() + "/vehicle_pic_";

    /**
     * Path of the latest photo. jumpToCameraGetPic and changeUriToPath each overwrite it.
     */
    public String currentPicPath;

    public AddVehicleLogic(Context mContext) {
        super(mContext);
    }

    public void jumpToCameraGetPic() {
        // Only the unmounted state is refused here; other storage states go on to launch the
        // camera.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
            Toaster.showLongToast("没有安装SD卡，无法拍照!");
        } else {
            File Dir = new File(PathHelper.camera());
            // mkdir creates only the last directory level.
            if (!Dir.exists()) Dir.mkdir();
            // A millisecond timestamp names each shot, so repeated shots get distinct files unless
            // taken in the same millisecond.
            currentPicPath = IDCARD_PHOTO_ROOT_PATH + System.currentTimeMillis() + ".jpg";
            Uri uri = Uri.fromFile(new File(currentPicPath));
            Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes the full image to this file; its path stays in currentPicPath for
            // the result handler.
            it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            Activity activity = (Activity) mContext;
            activity.startActivityForResult(it, 0);
        }
    }

    /**
     * Opens a content picker filtered to images, using request code 0 like the camera launch, so
     * the request code alone does not tell the two results apart.
     */
    public void getImageFromCamera() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openAlbumIntent.setType("image/*");
        Activity activity = (Activity) mContext;
        activity.startActivityForResult(openAlbumIntent, 0);
    }

    /**
     * Queries the media DATA column for the Uri and reads it from the first row; the path is both
     * stored in currentPicPath and returned.
     */
    public String changeUriToPath(Uri uri) {
        Activity activity = (Activity) mContext;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualImageCursor = activity.managedQuery(uri, proj, null, null, null);
        int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualImageCursor.moveToFirst();
        currentPicPath = actualImageCursor.getString(actual_image_column_index);
        return currentPicPath;
    }

    //添加车辆
    public void requestAddVehicle(AddVehicleParams params){
        // Shows progress, then sends params. The outcome arrives as an AddVehicleEvent: success
        // with an empty message, or failure with a message chosen by failure type.
        showOriginalProgress();
        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String callString) {
                Logger.i("TTT", "requestAddVehicle onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                postEvent(new AddVehicleEvent(true, ""));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String callString, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestAddVehicle onGlobalFailure..." + failureType);
                AddVehicleEvent e = new AddVehicleEvent(false, "");
                // Server error message and code are used when the reply parsed but reported
                // failure, and getMsg(callString, statusCode) for request failures. Other cases
                // put the status code in brackets, e.g. an empty reply with 500 gives "返回失败[500]".
                // Any type not listed keeps the empty message.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(callString, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(e);
            }
        });

    }

    //根据Id获取车辆信息
    public void requestGetVehicleInfo(String truckId){
        // Wraps truckId in SetVehicleDefaultParams with the command "truckCommand.getDriverTruck".
        // Success posts a GetVehicleInfoEvent carrying response.getResult().
        showOriginalProgress();
        SetVehicleDefaultParams params = new SetVehicleDefaultParams(truckId,"truckCommand.getDriverTruck");
        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<GetVehicleInfoResponse>() {
            @Override
            public Class<GetVehicleInfoResponse> getResponseClazz() {
                return GetVehicleInfoResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(GetVehicleInfoResponse response, String responseString, String callString) {
                Logger.i("TTT", "requestAddVehicle onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                postEvent(new GetVehicleInfoEvent(true, "成功",response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String callString, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestAddVehicle onGlobalFailure..." + failureType);
                GetVehicleInfoEvent e = new GetVehicleInfoEvent(false, "");
                // Failure messages follow the same mapping as the add request.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(callString, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(e);
            }
        });
    }

    //根据车牌号获取车辆信息
    public void requestVerifyPlateNo(String plateHead, String plateTail,String provincekey){
        // Sends plate head, tail and province key. The result is posted as the same
        // GetVehicleInfoEvent type as the fetch by id, so one subscriber receives both lookups
        // alike.
        showOriginalProgress();
        VerifyPlateNoParams params = new VerifyPlateNoParams(plateHead,plateTail,provincekey);
        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<GetVehicleInfoResponse>() {
            @Override
            public Class<GetVehicleInfoResponse> getResponseClazz() {
                return GetVehicleInfoResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(GetVehicleInfoResponse response, String responseString, String callString) {
                Logger.i("TTT", "requestVerifyPlateNo onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                postEvent(new GetVehicleInfoEvent(true, "成功",response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String callString, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestVerifyPlateNo onGlobalFailure..." + failureType);
                GetVehicleInfoEvent e = new GetVehicleInfoEvent(false, "");
                // Same failure mapping as the other two requests; the event is posted whichever
                // branch ran.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(callString, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(e);
            }
        });
    }
}
