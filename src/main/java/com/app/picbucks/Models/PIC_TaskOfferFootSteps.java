/*
 * Holds one step row as three strings that Gson fills from JSON, using the upper-case field names
 * STEPA, TEXTCOLOR and BGCOLOR as keys matched case for case; a missing key leaves its field null.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class PIC_TaskOfferFootSteps {
    @Expose
    private String STEPA;
    @Expose
    private String TEXTCOLOR;
    @Expose
    private String BGCOLOR;

    public String getBGCOLOR() {
        return BGCOLOR;
    }

    public String getSTEPA() {
        return STEPA;
    }

    public String getTEXTCOLOR() {
        return TEXTCOLOR;
    }

    public void setBGCOLOR(String BGCOLOR) {
        this.BGCOLOR = BGCOLOR;
    }

    public void setSTEPA(String STEPA) {
        this.STEPA = STEPA;
    }

    public void setTEXTCOLOR(String TEXTCOLOR) {
        this.TEXTCOLOR = TEXTCOLOR;
    }
}
