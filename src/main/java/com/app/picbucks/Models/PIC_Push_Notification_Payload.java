/*
 * Gson holder for the nested payload; the annotation maps the hyphenated key my-data-item, which
 * no Java field name can match.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.SerializedName;

public class PIC_Push_Notification_Payload {

    @SerializedName("my-data-item")
    private String mMyDataItem;

    public String getmMyDataItem() {
        return mMyDataItem;
    }

    public void setmMyDataItem(String mMyDataItem) {
        this.mMyDataItem = mMyDataItem;
    }

}
