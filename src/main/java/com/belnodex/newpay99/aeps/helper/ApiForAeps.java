package com.belnodex.newpay99.aeps.helper;

import com.belnodex.newpay99.helper.ApiServiceGenerator;

public class ApiForAeps {

    /** The AEPS server; set before the first call. */
    public static String BASE_URL = "http://127.0.0.1:8099/";

    public static <S> S createService(Class<S> serviceClass) {
        return ApiServiceGenerator.createService(BASE_URL, serviceClass);
    }
}
