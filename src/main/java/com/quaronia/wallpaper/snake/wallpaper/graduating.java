package com.quaronia.wallpaper.snake.wallpaper;

/**
 * Plain holder for values read from preferences. Setter names don't match their getters; for
 * example, zakir sets ecard and centennial reads it.
 */
public class graduating {
    public String disclosure() {
        return parked;
    }

    /**
     * Values may be null, since camps passes preference strings whose default is null.
     */
    public void prefers(String parked) {
        this.parked = parked;
    }

    public String centennial() {
        return ecard;
    }

    public void zakir(String ecard) {
        this.ecard = ecard;
    }

    public long tuck() {
        return onions;
    }

    public void causal(long onions) {
        this.onions = onions;
    }

    public long kennedy() {
        return forecasts;
    }

    public void runners(long forecasts) {
        this.forecasts = forecasts;
    }

    public long classy() {
        return idhant;
    }

    public void unisex(long idhant) {
        this.idhant = idhant;
    }

    public long bottoms() {
        return tribute;
    }

    public void motel(long tribute) {
        this.tribute = tribute;
    }

    public long kanvar() {
        return implement;
    }

    public void ammar(long implement) {
        this.implement = implement;
    }

    public String avant() {
        return payod;
    }

    public void pushes(String payod) {
        this.payod = payod;
    }

    public String basal() {
        return magician;
    }

    public void conception(String magician) {
        this.magician = magician;
    }

    public String oman() {
        return syrup;
    }

    public void homicide(String syrup) {
        this.syrup = syrup;
    }

    public String advised() {
        return slides;
    }

    public void concurrent(String slides) {
        this.slides = slides;
    }

    /**
     * Public fields can be written directly, skipping the setters.
     */
    public long onions, forecasts, idhant, tribute, implement;
    public String parked, ecard;
    public String payod, magician, syrup, slides;
}
