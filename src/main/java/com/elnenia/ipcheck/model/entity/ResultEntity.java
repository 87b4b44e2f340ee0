/*
 * Plain record of one speed test as stored in the JSON history: a time, then delay, download and
 * upload kept as strings, the network-type flag and a name.
 */
package com.elnenia.ipcheck.model.entity;

/**
 * 一次测速的结果
 */
public class ResultEntity {

    /**
     * Milliseconds, turned into readable text by TimeUtils.millis2String when the history is
     * listed.
     */
    private long time;
    private String delay;
    private String down;
    private String up;
    /** true：移动数据，false：Wi-Fi */
    private boolean status;
    /**
     * Shown next to the time in the history; on mobile data the tests expect the operator name
     * here.
     */
    private String name;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
