package com.belnodex.newpay99.helper;

public class ApiServiceForDTH {

    /** The DTH activation look-up server; set before the first call. */
    public static String BASE_URL = "http://127.0.0.1:8099/";

    public static <S> S createService(Class<S> serviceClass) {
        return ApiServiceGenerator.createService(BASE_URL, serviceClass);
    }
}
