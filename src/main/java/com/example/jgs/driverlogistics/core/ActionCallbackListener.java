package com.example.jgs.driverlogistics.core;

/**
 * 异步回调接口
 */

public interface ActionCallbackListener<T> {

    /**
     * 业务处理成功回调
     * @param result      返回的实体对象
     */
    void onSuccess(T result);

    /**
     * 业务处理失败回调
     * @param errorCode     错误代码
     * @param errorMessage  错误信息
     */
    void onFailure(String errorCode, String errorMessage);

}
