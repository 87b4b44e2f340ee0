/*
 * Turns a coarse device position into a one-line address for a LocationCallback. startLocation
 * picks the best enabled provider and registers this object for updates on the main looper. Each
 * position then runs through the Geocoder and ends in a callback: success with the first address
 * line, or an error. stopLocation and restartLocation remove and re-register the same listener.
 */
package com.elnenia.ipcheck.location;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：向系统的 LocationManager 请求位置，再用 Geocoder 把位置转成地址（第一行）交给回调
 */
public class LocationHelper implements LocationListener {

    private final LocationCallback callback;
    private final LocationManager locationManager;
    private final Geocoder geocoder;

    public LocationHelper(Activity activity, LocationCallback callback) {
        this.callback = callback;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(activity, Locale.getDefault());
    }

    /**
     * 开始定位，需要已获得定位权限
     */
    public void startLocation() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // enabledOnly true means a provider that exists but is switched off is not returned; with
        // none enabled the result is null and the error callback runs.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            callback.onLocationError("没有可用的定位服务");
            return;
        }
        // Zero minimum time and distance ask for every update, and the main looper makes
        // onLocationChanged run on the UI thread, so callbacks can touch views.
        locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    public void restartLocation() {
        // Stopping first drops the current registration before a provider is chosen again.
        stopLocation();
        startLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            callback.onLocationError(e.getMessage());
            return;
        }
        // Example: a position at 22.54,114.06 with no geocoder match reports
        // 未找到该位置的地址：22.54,114.06 to the callback.
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getAddressLine(0) == null) {
            callback.onLocationError("未找到该位置的地址：" + location.getLatitude() + "," + location.getLongitude());
            return;
        }
        callback.onLocationSuccess(addresses.get(0).getAddressLine(0));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
