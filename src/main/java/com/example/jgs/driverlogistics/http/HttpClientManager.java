/*
 * Wraps one shared OkHttpClient and Gson in a lazily created singleton that sends blocking JSON
 * requests. doPost, doGet, doDelete and doPut each build their request through the matching build
 * method. Each build method starts from getBuilder, so once AppConstant.currAppAccount is set, the
 * user's DeviceID, UserID, OS and Tonken headers go with the call. A successful body is parsed
 * with Gson into the caller's type, and a failed call is replaced by the httpError payload parsed
 * into that same type. Each call blocks the calling thread until the response is read.
 */
package com.example.jgs.driverlogistics.http;

import com.example.jgs.driverlogistics.model.AppConstant;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.lang.reflect.Type;

public class HttpClientManager {
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile HttpClientManager mInstance;
    private OkHttpClient mOkHttpClient;
    private Gson mGson;
    /**
     * Fallback body for failed calls. Gson's lenient fromJson accepts the single quotes, so
     * callers get an object of their own type with code '1' and null data instead of null.
     */
    private String httpError="{'code':'1','msg':'数据请求失败','data':null}";
    private static Long date;
    public final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 请求单例
     * @return
     */
    public static HttpClientManager getInstance(){
        // The outer check skips the lock once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (HttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpClientManager();
                }
            }
        }
        // 记录最近一次获取实例的时间
        date= System.currentTimeMillis();

        return mInstance;
    }

    private HttpClientManager() {
        //初始化请求口
        mOkHttpClient = new OkHttpClient();
        //初始化gson
        mGson = new Gson();
    }

    /**
     * 请求数据
     * @param url       地址
     * @param json      form表单
     * @param typeOfT   返回值组装类型
     * @param <T>       返回值对象
     * @return
     */
     public <T> T doPost(String url, String json, Type typeOfT){
        //建立请求表单，添加上传服务器的参数
        Request request = buildPostFormRequest(url,json);
        String result;
          // 发送请求获取响应
          try{
              // execute() sends synchronously; I/O failures throw and are handled by the catch
              // below.
              Response response = mOkHttpClient.newCall(request).execute();
              // 判断请求是否成功
              if(!response.isSuccessful()){
                  // Any status outside 200–299 discards the body and returns the httpError
                  // payload.
                  return mGson.fromJson(httpError, typeOfT);
              }
              // Reading the body stays inside the try, so a failure while reading also falls back
              // to httpError.
              result =response.body().string();
          }catch (Exception e){
              e.printStackTrace();
              return mGson.fromJson(httpError, typeOfT);
          }
          // Parsing sits outside the try, so a body that is not valid JSON for typeOfT throws to
          // the caller rather than falling back.
          return mGson.fromJson(result, typeOfT);
     }

    /**
     * Same flow as doPost but with no body, so any parameters must already be in url.
     */
    public <T> T doGet(String url, Type typeOfT){
        //建立请求表单，添加上传服务器的参数
        Request request = buildGetFormRequest(url);
        String result;
        // 发送请求获取响应
        try{

            Response response = mOkHttpClient.newCall(request).execute();
            // 判断请求是否成功
            if(!response.isSuccessful()){
                return mGson.fromJson(httpError, typeOfT);
            }
            result =response.body().string();
        }catch (Exception e){
            e.printStackTrace();
            return mGson.fromJson(httpError, typeOfT);
        }
        return mGson.fromJson(result, typeOfT);
    }




    /**
     * Same flow as doGet, sent as DELETE.
     */
    public <T> T doDelete(String url, Type typeOfT){
        //建立请求表单，添加上传服务器的参数
        Request request = buildDeleteFormRequest(url);
        String result;
        // 发送请求获取响应
        try{

            Response response = mOkHttpClient.newCall(request).execute();
            // 判断请求是否成功
            if(!response.isSuccessful()){
                return mGson.fromJson(httpError, typeOfT);
            }
            result =response.body().string();
        }catch (Exception e){
            e.printStackTrace();
            return mGson.fromJson(httpError, typeOfT);
        }
        return mGson.fromJson(result, typeOfT);
    }



    /**
     * Same flow as doPost, sent as PUT.
     */
    public <T> T doPut(String url, String json, Type typeOfT){
        //建立请求表单，添加上传服务器的参数
        Request request = buildPutFormRequest(url,json);
        String result;
        // 发送请求获取响应
        try{
            Response response = mOkHttpClient.newCall(request).execute();
            // 判断请求是否成功
            if(!response.isSuccessful()){
                return mGson.fromJson(httpError, typeOfT);
            }
            result =response.body().string();
        }catch (Exception e){
            e.printStackTrace();
            return mGson.fromJson(httpError, typeOfT);
        }
        return mGson.fromJson(result, typeOfT);
    }

    /**
     * 网络请求表单Post方法
     * @param url   地址
     * @param json  表单数据
     * @return
     */
    private Request buildPostFormRequest(String url,String json){
        // json is sent unchanged, as an already serialized string.
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url).post(requestBody);
        return reqBuilder.build();
    }

    private Request buildGetFormRequest(String url){
        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url).get();
        return reqBuilder.build();
    }

    private Request buildDeleteFormRequest(String url){
        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url).delete();
        return reqBuilder.build();
    }

    private Request buildPutFormRequest(String url,String json){
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request.Builder reqBuilder = getBuilder();
        reqBuilder.url(url).put(requestBody);
        return reqBuilder.build();
    }

    private Request.Builder getBuilder(){
        Request.Builder reqBuilder = new Request.Builder();

        // Headers are added only when an account is set, so calls made before login go out without
        // them. The user is read at build time, so a login affects only requests built afterwards.
        if (AppConstant.currAppAccount!=null) {
            reqBuilder.addHeader("DeviceID", AppConstant.currAppAccount.getCurrAppUser().getDrivertonk())
                    .addHeader("UserID", AppConstant.currAppAccount.getCurrAppUser().getDriverid())
                    .addHeader("OS", "0")
                    .addHeader("Tonken",AppConstant.currAppAccount.getCurrAppUser().getToken());

        }
        return reqBuilder;
    }
}
