/*
 * Gson-mapped node of a nested section tree. Each node carries its own display strings, a flat
 * dataset of PIC_OfferWalls_Data_Item entries, and a gridData list of further nodes of this same
 * type. The JSON can therefore nest to any depth, and Gson fills each level recursively. Values
 * such as typeOf and columnCount arrive as strings, and nothing here parses them.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PIC_OfferWalls_Data_List_Item {
    /**
     * Stored as text, so a JSON 2 becomes "2" and must be parsed before it is used as a count.
     */
    @Expose
    private String columnCount;
    /**
     * getDataset returns this list itself, not a copy; a missing key leaves it null.
     */
    @Expose
    private List<PIC_OfferWalls_Data_Item> dataset;
    /**
     * Self-typed list: a node inside gridData can have its own gridData, so code that walks the
     * tree must recurse and handle null at each level.
     */
    @Expose
    private List<PIC_OfferWalls_Data_List_Item> gridData;
    @Expose
    private String homeiddata;
    @Expose
    private String pictureAsset;
    @Expose
    private String screenIndex;
    @Expose
    private String siteUrl;
    @Expose
    private String symbol;
    @Expose
    private String taskId;
    @Expose
    private String titleLabel;
    @Expose
    private String typeOf;

    public String getColumnCount() {
        return columnCount;
    }

    public List<PIC_OfferWalls_Data_Item> getDataset() {
        return dataset;
    }

    public List<PIC_OfferWalls_Data_List_Item> getGridData() {
        return gridData;
    }

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getPictureAsset() {
        return pictureAsset;
    }

    public String getScreenIndex() {
        return screenIndex;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }

    public void setDataset(List<PIC_OfferWalls_Data_Item> dataset) {
        this.dataset = dataset;
    }

    public void setGridData(List<PIC_OfferWalls_Data_List_Item> gridData) {
        this.gridData = gridData;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setPictureAsset(String pictureAsset) {
        this.pictureAsset = pictureAsset;
    }

    public void setScreenIndex(String screenIndex) {
        this.screenIndex = screenIndex;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }
}
