/*
 * Holds the encrypted reply text that the Async classes pass to PIC_Cipher.decrypt before parsing
 * the real model.
 */
package com.app.picbucks.Models;

/**
 * No annotations, so Gson reads key "encrypt" into the package-private field.
 */
public class PIC_ApiResponse {

    String encrypt;

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}
