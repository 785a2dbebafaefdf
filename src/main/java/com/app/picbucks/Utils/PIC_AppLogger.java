/*
 * Declares an empty class with no fields or methods.
 */
package com.app.picbucks.Utils;

public class PIC_AppLogger {
}
