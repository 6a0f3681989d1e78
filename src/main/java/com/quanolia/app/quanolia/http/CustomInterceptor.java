/*
 * Adds fixed headers, a stored login token and shared parameters to every outgoing OkHttp request,
 * then passes it on down the chain. The nested Builder fills two maps that intercept later reads.
 * Header entries go onto every request. Common parameters go into the query string for GET, and
 * into the body for other methods when that body is a form or multipart body. The token is read
 * from preferences on each call, so a token saved later is picked up without rebuilding the
 * interceptor.
 */
package com.quanolia.app.quanolia.http;

import android.text.TextUtils;
import android.util.Log;

import com.quanolia.app.quanolia.App;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class CustomInterceptor implements Interceptor {

    private final String TAG = CustomInterceptor.class.getCanonicalName();
    /**
     * Header names mapped to values, set through Builder.addHeaderParams and applied to every
     * request.
     */
    private HashMap<String, String> mHeaderParams = new HashMap<String, String>();
    /**
     * Parameter names mapped to values that are added to every request; HashMap order is
     * undefined, so these parameters come out in no fixed order.
     */
    private HashMap<String, String> mCommonParams = new HashMap<String, String>();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();

        // Headers are added first, for every method. The GET test below compares the method name
        // exactly, so any other method, such as PUT or DELETE, takes the body path.
        request = addHeaderParams(request);

        if (method.equals("GET")) {
            request = addGetParams(request);
        } else {
            request = addPostParams(request);
        }

        return chain.proceed(request);
    }

    //添加请求头
    private Request addHeaderParams(Request request) {
      PreferenceUtils mPreferenceUtils = PreferenceUtils.getInstance(App.getInstance());

        Request.Builder builder = request.newBuilder();
        for (String key : mHeaderParams.keySet()) {
            // header() replaces any value the request already had under the same name, so a
            // configured header wins over one set by the caller.
            builder.header(key, mHeaderParams.get(key));
        }

        if (!TextUtils.isEmpty(mPreferenceUtils.getToken())) {
            // addHeader appends rather than replaces, so a request that already carries a token
            // header ends up with two.
            builder.addHeader("token", mPreferenceUtils.getToken());
        }

        return builder.build();
    }

    //添加Get请求公共参数
    private Request addGetParams(Request request) {
        Log.i(TAG, "get请求");
        PreferenceUtils mPreferenceUtils = PreferenceUtils.getInstance(App.getInstance());

        HttpUrl httpUrl = request.url();

        httpUrl.queryParameterNames();

        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (String key : mCommonParams.keySet()) {
            // addQueryParameter appends and encodes, so a key already in the URL appears twice;
            // for example, ?page=1 with common page=2 gives ?page=1&page=2.
            builder.addQueryParameter(key, mCommonParams.get(key));
        }

        HttpUrl url = builder.build();
        return request.newBuilder().url(url).build();
    }

    //添加Post请求公共参数
    private Request addPostParams(Request request) {
        PreferenceUtils mPreferenceUtils = PreferenceUtils.getInstance(App.getInstance());
        Request req = null;

        if (request.body() instanceof FormBody) {
            Log.i(TAG, "post请求是FormBody ");
            FormBody.Builder builder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            List<String> encodedNames = new ArrayList<>();

            for (int i = 0; i < oldFormBody.size(); i++) {
                // Existing fields are copied still encoded, so their values are not encoded a
                // second time.
                builder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                encodedNames.add(oldFormBody.encodedName(i));
            }

            for (String key : mCommonParams.keySet()) {
                // Common values go in through addEncoded, so they must already be form-encoded; a
                // raw space or ampersand reaches the server as is.
                builder.addEncoded(key, mCommonParams.get(key));
            }

            FormBody body = builder.build();
            req = request.newBuilder().method(request.method(), body).build();
        } else if (request.body() instanceof MultipartBody) {
            Log.i(TAG, "post请求是MultipartBody");
            MultipartBody oldFormBody = (MultipartBody) request.body();

            // The new body is always typed FORM, whatever type the original multipart body had.
            // Its parts are copied unchanged before the common parameters are appended.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (int i = 0; i < oldFormBody.size(); i++) {
                builder.addPart(oldFormBody.part(i));
            }
            for (String key : mCommonParams.keySet()) {
                builder.addFormDataPart(key, mCommonParams.get(key));
            }

            req = request.newBuilder().method(request.method(), builder.build()).build();
        }else{
            Log.i(TAG, "原始post请求 ");
            // Any other body type, or a null body, is sent unchanged and gets none of the common
            // parameters.
            req = request;
        }

        return req;
    }


    public static class Builder {

        private CustomInterceptor interceptor;

        public Builder() {
            interceptor  = new CustomInterceptor();
        }

        //添加请求头
        public Builder addHeaderParams(String key, String value) {
            interceptor.mHeaderParams.put(key, value);
            return this;
        }


        //添加公共参数
        public Builder addCommonParams(String key, String value) {
            interceptor.mCommonParams.put(key, value);
            return this;
        }


        /**
         * Returns the same instance each time, so later calls on this Builder still change an
         * interceptor already added to a client.
         */
        public CustomInterceptor build() {
            return interceptor;
        }
    }
}
