/*
 * Encrypts and decrypts with AES in CBC mode without cipher padding, using key and IV bytes from
 * native getters. encrypt pads input with spaces to a 16-byte multiple and returns raw ciphertext.
 * decrypt takes a hex string, parses it with hex2byte and trims bytes from the end. bytesToHex
 * gives lowercase hex, so encrypt followed by bytesToHex yields input decrypt accepts. Each call
 * re-inits the one shared Cipher, so concurrent calls on one instance interfere.
 */
package com.app.picbucks.Utils;

import android.util.Log;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PIC_Cipher {

    public Cipher cipher;
    public final SecretKeySpec key;
    public final IvParameterSpec iv;


    public PIC_Cipher(){
        String miv = PIC_ConstantsValues.getMiv();
        String mkey = PIC_ConstantsValues.getMkey();

        // AES needs a key of 16, 24 or 32 bytes and CBC a 16-byte IV, or init throws inside
        // encrypt and decrypt.
        iv = new IvParameterSpec(miv.getBytes());
        key = new SecretKeySpec(mkey.getBytes(), "AES");

        try {
            // If getInstance fails the field stays null, and encrypt and decrypt then fail inside
            // their try and rethrow with their prefix.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypt data
     *
     * @param sSrc text to encrypt, padded with spaces to the block size
     * @return byte[] encrypted data
     */
    public final byte[] encrypt(String sSrc) throws Exception
    {
        if (sSrc == null || sSrc.length() == 0) {
            throw new Exception("Empty string");
        }

        try {

            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            int blockSize = 16;
            // NoPadding needs a multiple of 16 bytes. Input of 20 bytes gets 12 spaces, making 32;
            // input of exactly 16 bytes gets a full extra block of 16 spaces.
            int padLength = (blockSize - (sSrc.getBytes().length % blockSize));
            for (int i = 0; i < padLength; i++) {
                sSrc += " ";
            }

            byte[] encrypted = cipher.doFinal(sSrc.getBytes());
            return encrypted;
        } catch (Exception ex) {
            throw new Exception("[encrypt] " + ex.getMessage());
        }
    }


    /**
     * Decrypt data
     *
     * @param sSrc hex string to decrypt
     * @return byte[] decrypted data
     */

    public final byte[] decrypt(String sSrc) throws Exception
    {
        if (sSrc == null || sSrc.length() == 0) {
            throw new Exception("Empty string");
        }

        try {

            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // Ciphertext whose length is not a multiple of 16 makes doFinal throw, which is
            // rethrown as "[decrypt] ".
            byte[] decrypted = cipher.doFinal(hex2byte(sSrc));
            if (decrypted.length > 0) {
                // Counts every zero byte and cuts that many bytes off the end
                int trim = 0;
                for (int i = decrypted.length - 1; i >= 0; i--) if (decrypted[i] == 0) trim++;

                if (trim > 0) {
                    byte[] newArray = new byte[decrypted.length - trim];
                    System.arraycopy(decrypted, 0, newArray, 0, decrypted.length - trim);
                    return newArray;
                }
            }

            return decrypted;

        } catch (Exception ex) {
            throw new Exception("[decrypt] " + ex.getMessage());
        }
    }

    private static byte[] hex2byte(String hex) {
        if (hex.length() < 2) {
            return null;
        } else {
            // An odd-length string loses its last character; for example "abc" gives the single
            // byte 0xab.
            byte[] bts = new byte[hex.length() / 2];
            for (int i = 0; i < bts.length; i++) {
                bts[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return bts;
        }
    }


    public static String bytesToHex(byte[] buf) {
        if (buf == null)
            return null;
        String str = "";
        for (int i = 0; i < buf.length; i++) {
            // Values below 16 get a leading zero so every byte yields two characters, e.g. 0x0a
            // becomes "0a".
            if ((buf[i] & 0xFF) < 16) {
                str = str + "0";
                str = str + Integer.toString(buf[i] & 0xFF, 16);
            } else {
                str = str + Integer.toString(buf[i] & 0xFF, 16);
            }
        }
        Log.d("STR", str);
        return str;
    }

}
