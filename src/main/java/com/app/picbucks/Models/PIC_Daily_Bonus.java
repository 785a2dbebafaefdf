/*
 * Declares an empty model type that has no fields, methods or state.
 */
package com.app.picbucks.Models;

public class PIC_Daily_Bonus {
}
