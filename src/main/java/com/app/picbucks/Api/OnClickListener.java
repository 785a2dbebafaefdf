/*
 * Declares an empty listener interface that has no methods to implement.
 */
package com.app.picbucks.Api;

public interface OnClickListener {
}
