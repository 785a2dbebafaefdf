package com.app.picbucks.Models;

/**
 * One entry of a home section's milestoneData or dailyTargetList. The app reads none of its keys.
 */
public class PIC_Item_TargetData {
}
