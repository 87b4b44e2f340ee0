/*
 * Plain holder for one IP lookup reply filled by Gson, which sets the private fields by name from
 * the JSON keys ip, country, province, city and isp; it has only getters.
 */
package com.elnenia.ipcheck.model.entity;

/**
 * IP 信息，由 Gson 从 http://myip.top 的 JSON 读出
 */
public class IpInfoEntity {

    private String ip;
    private String country;
    private String province;
    private String city;
    private String isp;

    public String getIp() {
        return ip;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getIsp() {
        return isp;
    }
}
