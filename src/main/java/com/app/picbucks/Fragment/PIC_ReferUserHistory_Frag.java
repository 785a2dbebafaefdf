/*
 * Shows a paged history list backed by ReferUserHistory_Adapter, using the same layout and view
 * IDs as the points history screen. The inflated view is cached in onCreateView. onViewCreated
 * wires the adapter and a vertical LinearLayoutManager, then issues a GetCoinHistory_Async for the
 * current page with the value "16". A NestedScrollView listener requests the following page at the
 * bottom of the scroll, but only while currentPage is below totalPages.
 */
package com.app.picbucks.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.ReferUserHistory_Adapter;
import com.app.picbucks.Async.GetCoinHistory_Async;
import com.app.picbucks.R;

import java.util.ArrayList;

public class PIC_ReferUserHistory_Frag extends Fragment {

    /**
     * Cached so that a returning fragment reuses its existing view hierarchy instead of inflating
     * a new one.
     */
    public View rootView;

    public RecyclerView recyclerView;
    public ImageView emptyImage;
    /**
     * Shared with the adapter by reference, so the list shows whatever this collection holds.
     */
    public final ArrayList items = new ArrayList<>();
    public int currentPage = 1;
    public boolean isLoading = false;
    /**
     * Starts at 0, so next-page requests stay off until something outside this method sets a total
     * above currentPage.
     */
    public long totalPages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pic_fragment_history, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerview33);
        // Unlike the points screen, this adapter receives no type value; "16" is passed only to
        // the async calls.
        ReferUserHistory_Adapter adapter = new ReferUserHistory_Adapter(items, getActivity());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        emptyImage = view.findViewById(R.id.emptyImg);

        final NestedScrollView scrollView = view.findViewById(R.id.mainScroll);
        // Example: with a 3000 px child in a 1000 px viewport, the bottom is scrollY 2000. With
        // currentPage 2 and totalPages 2 no request is made, because 2 < 2 is false.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Check if the scroll has reached the bottom

                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The user has scrolled to the last position
                    if (currentPage < totalPages) {
                        // Load the next page
                        new GetCoinHistory_Async(getActivity(), "16", String.valueOf(currentPage + 1));
                    }
                }
            }
        });


        // Fetches the current page each time the view is created, including when onCreateView
        // returned the cached view.
        new GetCoinHistory_Async(getActivity(), "16", String.valueOf(currentPage));


    }


}
