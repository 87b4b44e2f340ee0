package com.elnenia.ipcheck.location;

/**
 * 定位结果
 */
public interface LocationCallback {

    /** 定位成功，location 为地址 */
    void onLocationSuccess(String location);

    /** 定位失败，locationError 为原因 */
    void onLocationError(String locationError);
}
