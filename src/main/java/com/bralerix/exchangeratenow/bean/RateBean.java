/*
 * Mutable, serializable value object holding nine strings for one entry: a code, a name, five rate
 * fields and two time fields (day and time). It can be built empty and filled through setters, or
 * built in one call through the nine-argument constructor. Values are stored without parsing or
 * checks.
 */
package com.bralerix.exchangeratenow.bean;

import java.io.Serializable;

public class RateBean implements Serializable {
    private String code;
    private String day;
    private String chaoIn;
    private String chaoOut;
    private String zhesuan;
    private String huiOut;
    private String name;
    private String huiIn;
    private String time;

    /**
     * Leaves all nine fields null until setters assign them.
     */
    public RateBean() {}
    /**
     * Arguments are bound by position in this order: code, day, chaoIn, chaoOut, zhesuan, huiOut,
     * name, huiIn, time. This order differs from BankBean's constructor, so code that moves values
     * between the two types must match each signature separately, because a swap still compiles.
     */
    public RateBean(String code, String day, String chaoIn, String chaoOut, String zhesuan, String huiOut, String name, String huiIn, String time) {
        this.code = code;
        this.day = day;
        this.chaoIn = chaoIn;
        this.chaoOut = chaoOut;
        this.zhesuan = zhesuan;
        this.huiOut = huiOut;
        this.name = name;
        this.huiIn = huiIn;
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Day and time are kept as two separate strings and are never combined or checked against each
     * other.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getChaoIn() {
        return chaoIn;
    }

    public void setChaoIn(String chaoIn) {
        this.chaoIn = chaoIn;
    }

    public String getChaoOut() {
        return chaoOut;
    }

    public void setChaoOut(String chaoOut) {
        this.chaoOut = chaoOut;
    }

    public String getZhesuan() {
        return zhesuan;
    }

    public void setZhesuan(String zhesuan) {
        this.zhesuan = zhesuan;
    }

    public String getHuiOut() {
        return huiOut;
    }

    public void setHuiOut(String huiOut) {
        this.huiOut = huiOut;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHuiIn() {
        return huiIn;
    }

    public void setHuiIn(String huiIn) {
        this.huiIn = huiIn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
