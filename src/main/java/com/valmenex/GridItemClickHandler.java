package com.valmenex;

import com.app.picbucks.Adapter.HomeBottomSheet;

/**
 * The tap handler HomeBottomSheet is given; it stores it as its ClickListener.
 */
public interface GridItemClickHandler extends HomeBottomSheet.ClickListener {
}
