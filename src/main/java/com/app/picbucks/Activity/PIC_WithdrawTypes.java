/*
 * Lists the withdraw types from GetWithdrawType_Async. A tap starts PIC_WithdrawTypeList with the
 * type's typeOf as withdrawId. The header balance is reread from prefs on every resume.
 */
package com.app.picbucks.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.WithdrawType_Adapter;
import com.app.picbucks.Async.GetWithdrawType_Async;
import com.app.picbucks.Models.PIC_WithdrawTypeModels;
import com.app.picbucks.Models.PIC_WithdrawTypeResponseModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.valmenex.CommonHelpers;

import java.util.ArrayList;

/**
 * The withdraw types the server offers; a type opens its options in PIC_WithdrawTypeList.
 */
public class PIC_WithdrawTypes extends AppCompatActivity {
    /**
     * The adapter holds this same list, so setData changes it in place.
     */
    public final ArrayList<PIC_WithdrawTypeModels> types = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView pointsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_withdraw_types);
        pointsText = findViewById(R.id.withdraw_types_points);
        recyclerView = findViewById(R.id.withdraw_types_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WithdrawType_Adapter(types, this, position -> {
            // Skips taps that land while the row has no adapter position.
            if (position != RecyclerView.NO_POSITION) {
                Intent intent = new Intent(this, PIC_WithdrawTypeList.class);
                intent.putExtra("withdrawId", types.get(position).getTypeOf());
                startActivity(intent);
            }
        }));
        new GetWithdrawType_Async(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in onCreate shows the lower balance after a payout made in
        // PIC_WithdrawTypeList, which stores the new EarnedPoints before the user comes back.
        CommonHelpers.setTextFromPrefs(pointsText);
    }

    /**
     * Replaces the contents wholesale; a null type list empties the screen.
     */
    public void setData(PIC_WithdrawTypeResponseModel model) {
        types.clear();
        if (model.getGETtype() != null) {
            types.addAll(model.getGETtype());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
