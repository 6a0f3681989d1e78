/*
 * Turns a Retrofit response with a raw body into one of two callbacks. It calls onSuccess with the
 * JSON text of the "data" field when the server's "code" is 0, and onError with a code and message
 * for every other outcome except HTTP 401. Subclasses implement both and may override
 * onHideLoading, which runs first on every path.
 */
package com.quanolia.app.quanolia.http;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback implements Callback<ResponseBody> {

    public abstract void onSuccess(String response);

    public abstract void onError(int i, String message);

    public void onHideLoading() {

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        onHideLoading();
        int code = response.code();
        switch (code) {
            case 200:
                JSONObject data = null;
                try {
                    data = new JSONObject(response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(code, e.getMessage());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(code, e.getMessage());
                    return;
                }
                // A missing or non-numeric "code" reads as 0 and so takes the success branch.
                int response_code = data.optInt("code");
                String msg = data.optString("msg");
                switch (response_code) {
                    case 0://成功
                        // Both lookups run because "data" may be an object or an array:
                        // {"code":0,"data":[1,2]} gives onSuccess("[1,2]"), while a missing, null
                        // or scalar "data" gives onSuccess("").
                        JSONObject optJSONObject = data.optJSONObject("data");
                        JSONArray optJSONArray = data.optJSONArray("data");
                        if (optJSONObject != null) {
                            onSuccess(optJSONObject.toString());
                        } else if (optJSONArray != null) {
                            onSuccess(optJSONArray.toString());
                        } else {
                            onSuccess("");
                        }
                        break;
                    default://失败
                        onError(response_code, msg);
                        break;
                }
                break;
            // A 401 ends here after onHideLoading, so neither onSuccess nor onError runs.
            case 401:
                break;
            default:
                try {
                    // The server's error JSON supplies the code and message; if it cannot be read
                    // or parsed, the HTTP status and reason phrase are reported instead.
                    String s = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(s);
                    int response_code_onError = jsonObject.optInt("code");
                    String msg_onError = jsonObject.optString("msg");
                    onError(response_code_onError, msg_onError);
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(code, response.message());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(code, response.message());
                }
                break;
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        /**
         * 网络异常返回错误
         */
        onHideLoading();
        // Every transport failure, such as an IOException, arrives here with code 1001 and a fixed
        // message.
        onError(1001, "网络异常");
    }
}
