/*
 * Declares native getters for the URL, token, IV and key strings, whose library must be loaded
 * first, plus three empty marker interfaces.
 */
package com.app.picbucks.Utils;

public class PIC_ConstantsValues {

    public static native String getUrl();

    public static native String getToken();

    /*for getting miv for encryption  */
    public static native String getMiv();

    /*for getting mKey for encryption key */
    public static native String getMkey();


    public interface HomeDataType {
    }

    public interface OfferWallDataType {
    }

    public interface HistoryType {
    }
}
