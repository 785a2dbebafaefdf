/*
 * Supplies the two refer-history pages to a fragment pager: position 0 shows points history and
 * position 1 shows referred users, each titled from the list passed in. Both fragments are created
 * once in the constructor, and getItem returns those same instances on every call.
 */
package com.app.picbucks.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.picbucks.Fragment.PIC_ReferPointsHistory_Frag;
import com.app.picbucks.Fragment.PIC_ReferUserHistory_Frag;

import java.util.ArrayList;

public class ReferHistoryTab_Adapter extends FragmentPagerAdapter {

    public final ArrayList<String> titles;

    /**
     * Built eagerly here rather than inside getItem, so the adapter always hands out this one
     * instance for page 0.
     */
    public final PIC_ReferPointsHistory_Frag pointsFrag;
    public final PIC_ReferUserHistory_Frag userFrag;


    public ReferHistoryTab_Adapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
        pointsFrag = new PIC_ReferPointsHistory_Frag();
        userFrag = new PIC_ReferUserHistory_Frag();
    }


    @Override
    public final Fragment getItem(int position) {
        if (position == 0)
            return pointsFrag;
        else if (position == 1)
            return userFrag;
        else
            return null;
    }

    @Override
    public final int getCount() {
        // The page count is the size of titles, and getPageTitle reads the same list by position.
        return titles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
