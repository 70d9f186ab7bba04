/*
 * Mutable value object for one dated record, holding five rate strings and the publish time that
 * goes with them. It has only the six-argument constructor, so every instance starts with all six
 * values supplied, though any of them may be null. Unlike the other beans here it does not
 * implement Serializable. The setters overwrite single fields and nothing is parsed or validated.
 */
package com.bralerix.exchangeratenow.bean;

public class HistoryBean {
    private String buyingRate;
    private String cashBuyingRate;
    private String cashSellingRate;
    private String middleRate;
    private String sellingRate;
    private String publishTime;

    /**
     * The six Strings are bound by position, so swapping two rates still compiles but stores them
     * in the wrong fields.
     */
    public HistoryBean(String buyingRate, String cashBuyingRate, String cashSellingRate, String middleRate, String sellingRate, String publishTime) {
        this.buyingRate = buyingRate;
        this.cashBuyingRate = cashBuyingRate;
        this.cashSellingRate = cashSellingRate;
        this.middleRate = middleRate;
        this.sellingRate = sellingRate;
        this.publishTime = publishTime;
    }

    public String getBuyingRate() {
        return buyingRate;
    }

    public void setBuyingRate(String buyingRate) {
        this.buyingRate = buyingRate;
    }

    public String getCashBuyingRate() {
        return cashBuyingRate;
    }

    public void setCashBuyingRate(String cashBuyingRate) {
        this.cashBuyingRate = cashBuyingRate;
    }

    public String getCashSellingRate() {
        return cashSellingRate;
    }

    public void setCashSellingRate(String cashSellingRate) {
        this.cashSellingRate = cashSellingRate;
    }

    public String getMiddleRate() {
        return middleRate;
    }

    public void setMiddleRate(String middleRate) {
        this.middleRate = middleRate;
    }

    public String getSellingRate() {
        return sellingRate;
    }

    public void setSellingRate(String sellingRate) {
        this.sellingRate = sellingRate;
    }

    /**
     * Returned as stored, with no date parsing, so its format is whatever the caller supplied.
     */
    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
