package com.app.picbucks.Models;

/**
 * One entry of PIC_DailyMilestoneResponseModel's dataset. The app reads none of its keys.
 */
public class PIC_DailyMilestoneDataItem {
}
