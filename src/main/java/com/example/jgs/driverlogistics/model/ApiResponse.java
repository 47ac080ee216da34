package com.example.jgs.driverlogistics.model;

/**
 * Every backend answer: {code, msg, data}. Code "0" is success; HttpClientManager's fallback body
 * is code "1", "2" asks for the image captcha and "99" is an expired login.
 */
public class ApiResponse<T> {
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public T getResult() {
        return data;
    }

    public String getResultCode() {
        return code;
    }

    public String getErrorMessage() {
        return msg;
    }
}
