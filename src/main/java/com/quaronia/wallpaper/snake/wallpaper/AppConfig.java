/*
 * Holds the ad and offer settings that camps loads from its SharedPreferences in onCreate, as
 * public fields, each read by one getter and written by one setter with no checks or conversion.
 */
package com.quaronia.wallpaper.snake.wallpaper;

/**
 * Plain holder for the configuration values. The field names are the database's keys; the getters
 * carry no "get", so only the fields are stored there. For example, setAdUnitId sets ecard and
 * adUnitId reads it.
 */
public class AppConfig {
    public String adNetwork() {
        return parked;
    }

    public void setAdNetwork(String parked) {
        this.parked = parked;
    }

    public String adUnitId() {
        return ecard;
    }

    public void setAdUnitId(String ecard) {
        this.ecard = ecard;
    }

    public long adPercent() {
        return onions;
    }

    public void setAdPercent(long onions) {
        this.onions = onions;
    }

    public long usageAdLimit() {
        return forecasts;
    }

    public void setUsageAdLimit(long forecasts) {
        this.forecasts = forecasts;
    }

    public long usageAdInterval() {
        return idhant;
    }

    public void setUsageAdInterval(long idhant) {
        this.idhant = idhant;
    }

    public long rewardLimit() {
        return tribute;
    }

    public void setRewardLimit(long tribute) {
        this.tribute = tribute;
    }

    public long wallpapersBeforeOffer() {
        return implement;
    }

    public void setWallpapersBeforeOffer(long implement) {
        this.implement = implement;
    }

    public String offerMode() {
        return payod;
    }

    public void setOfferMode(String payod) {
        this.payod = payod;
    }

    public String storePage() {
        return magician;
    }

    public void setStorePage(String magician) {
        this.magician = magician;
    }

    public String adWaits() {
        return syrup;
    }

    public void setAdWaits(String syrup) {
        this.syrup = syrup;
    }

    public String developerId() {
        return slides;
    }

    public void setDeveloperId(String slides) {
        this.slides = slides;
    }

    /**
     * Until a setter runs, the long fields are 0 and the String fields null; camps compares
     * usageAdLimit and rewardLimit against 0, and equals on adUnitId and offerMode, to choose
     * which offer to show and whether to load an ad.
     */
    public long onions, forecasts, idhant, tribute, implement;
    public String parked, ecard;
    public String payod, magician, syrup, slides;
}
