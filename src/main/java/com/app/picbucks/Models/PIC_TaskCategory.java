/*
 * Holds one category entry as two strings, an id and a name, which Gson fills from JSON by
 * matching the field names homeiddata and name exactly.
 */
package com.app.picbucks.Models;

import com.google.gson.annotations.Expose;

public class PIC_TaskCategory {
    @Expose
    private String homeiddata;
    @Expose
    private String name;

    public String getHomeiddata() {
        return homeiddata;
    }

    public String getName() {
        return name;
    }

    public void setHomeiddata(String homeiddata) {
        this.homeiddata = homeiddata;
    }

    public void setName(String name) {
        this.name = name;
    }
}
