/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.app.picbucks.Models;

public class PIC_Menu_Banner {
}
