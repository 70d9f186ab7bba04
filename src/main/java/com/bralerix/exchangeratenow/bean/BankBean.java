/*
 * Mutable, serializable value object holding eight strings for one entry, namely a name, a code
 * and six rate fields kept exactly as given. It can be built empty and filled through setters, or
 * built in one call through the eight-argument constructor. No field is parsed, checked or
 * converted, so a null or non-numeric value is stored and returned unchanged.
 */
package com.bralerix.exchangeratenow.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    private String name;
    private String code;
    private String huiOut;
    private String midPrice;
    private String huiIn;
    private String chaoIn;
    private String chaoOut;
    private String zhesuan;

    /**
     * Leaves every field null until a setter assigns it.
     */
    public BankBean() {}
    /**
     * All eight parameters are Strings and are bound by position, so passing two values in swapped
     * order still compiles but stores them in the wrong fields.
     */
    public BankBean(String name, String code,String huiOut, String midPrice, String huiIn, String chaoIn, String chaoOut, String zhesuan) {
        this.name = name;
        this.code = code;
        this.huiOut = huiOut;
        this.midPrice = midPrice;
        this.huiIn = huiIn;
        this.chaoIn = chaoIn;
        this.chaoOut = chaoOut;
        this.zhesuan = zhesuan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHuiOut() {
        return huiOut;
    }

    public void setHuiOut(String huiOut) {
        this.huiOut = huiOut;
    }

    public String getMidPrice() {
        return midPrice;
    }

    public void setMidPrice(String midPrice) {
        this.midPrice = midPrice;
    }

    public String getHuiIn() {
        return huiIn;
    }

    public void setHuiIn(String huiIn) {
        this.huiIn = huiIn;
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
}
