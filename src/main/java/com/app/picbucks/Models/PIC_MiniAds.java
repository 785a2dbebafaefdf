package com.app.picbucks.Models;

import java.io.Serializable;

/**
 * The "miniAds" object of a wallet history reply (CoinHistory_Model). Nothing in the app reads its
 * fields; it is Serializable because CoinHistory_Model is.
 */
public class PIC_MiniAds implements Serializable {
}
