/*
 * Holds one entry of five String fields filled by Gson. Each field is marked @Expose without
 * @SerializedName, so its JSON key is the field's own name, and renaming a field changes which key
 * it reads. It is Serializable, and each getter or setter only reads or replaces one field.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PIC_HowToWork implements Serializable {
    @Expose
    private String homeiddata;
    @Expose
    private String homepointdata;
    @Expose
    private String report;
    @Expose
    private String symbol;
    @Expose
    private String titleLabel;

    public String getHomeiddata() {
        return this.homeiddata;
    }

    public String getHomepointdata() {
        return this.homepointdata;
    }

    public String getReport() {
        return this.report;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getTitleLabel() {
        return this.titleLabel;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setHomepointdata(String homepointdata) {
        this.homepointdata = homepointdata;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }
}
