/*
 * Wraps one wallet-history reply: a status, a message, a "TASKTigerINAPP" string and two separate
 * lists of PIC_WalletListItem, one for points and one for withdrawals. Gson builds each list from
 * its JSON array; a missing key leaves the list null rather than empty, so callers must check
 * before iterating.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PIC_WalletPointHistoryModel implements Serializable {

    @Expose
    private String message;
    @Expose
    private List<PIC_WalletListItem> pointHistory;
    @Expose
    private String status;
    @SerializedName("TASKTigerINAPP")
    private String TASKTigerINAPP;
    @Expose
    private List<PIC_WalletListItem> withdrawHistory;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this model.
     */
    public List<PIC_WalletListItem> getPointHistory() {
        return pointHistory;
    }

    public String getStatus() {
        return status;
    }

    public String getTASKTigerINAPP() {
        return TASKTigerINAPP;
    }

    public List<PIC_WalletListItem> getWithdrawHistory() {
        return withdrawHistory;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPointHistory(List<PIC_WalletListItem> pointHistory) {
        this.pointHistory = pointHistory;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTASKTigerINAPP(String TASKTigerINAPP) {
        this.TASKTigerINAPP = TASKTigerINAPP;
    }

    public void setWithdrawHistory(List<PIC_WalletListItem> withdrawHistory) {
        this.withdrawHistory = withdrawHistory;
    }
}
