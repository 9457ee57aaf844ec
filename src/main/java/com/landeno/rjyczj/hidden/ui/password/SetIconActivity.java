/*
 * Lets the user pick an app icon after setting a password, and reminds them of that password.
 * onCreate reads the password from the intent and shows it in a red-highlighted HTML tip. It then
 * fills a three-column grid with six icons and preselects the first. The current choice lives in
 * the adapter's selectedItem, which both the grid's click handler and the default selection write.
 * When the activity is destroyed, the same password field is handed to the calculator.
 */
package com.landeno.rjyczj.hidden.ui.password;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.landeno.rjyczj.hidden.R;
import com.landeno.rjyczj.hidden.databinding.ActivitySetIconBinding;
import com.landeno.rjyczj.hidden.ui.BaseActivity;
import com.landeno.rjyczj.hidden.ui.adapter.IconAdapter;

import app.action.ActivityAction;

import java.util.ArrayList;

import app.util.ViewUtils;

import app.dialog2.EntryPassword;

import app.model.ModeDispatcher;

import ui.home.TypeLabel;

public final class SetIconActivity extends BaseActivity {

    /**
     * Position in the icon list that is preselected when the screen opens; 0 picks the first of
     * the six icons added in onCreate.
     */
    public static final int DEFAULT_INDEX = 0;

    public ActivitySetIconBinding binding;
    public final IconAdapter adapter = new IconAdapter();
    public String password = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetIconBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra becomes an empty string, so neither the tip nor the password later
        // passed to the calculator in onDestroy is ever null.
        String str = getIntent().getStringExtra("password");
        if (str == null) {
            str = "";
        }
        password = str;

        // Only the password sits inside the red font tag, so it stands out from the surrounding
        // reminder text.
        Spanned fromHtml = Html.fromHtml(
            "您设置的密码是：<font color='#FF1937'>" + password + "</font>，请一定要牢记！"
        );
        binding.passwordTip.setText(fromHtml);


        RecyclerView recyclerView = binding.iconList;
        // Three columns, so the six icons fill two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // Tapping a cell selects its icon.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            adapter.selectedItem = adapter.getItem(position);
            // The whole list is refreshed so the cell that lost the selection is rebound as well
            // as the newly chosen one.
            adapter.notifyDataSetChanged();
        });


        ShapeTextView mustOkAny = binding.mustOkAny;
        ViewUtils.setOnClick(mustOkAny, new ActivityAction(this, 14));


        ArrayList<TypeLabel> mutableListOf = new ArrayList<>();
        // Each label pairs a drawable with a string identifier in this package; the order added
        // here is the on-screen order and decides what DEFAULT_INDEX selects.
        mutableListOf.add(new TypeLabel(R.drawable.icon_1, "com.landeno.rjyczj.hidden.icon_1"));
        mutableListOf.add(new TypeLabel(R.drawable.icon_2, "com.landeno.rjyczj.hidden.icon_2"));
        mutableListOf.add(new TypeLabel(R.drawable.icon_3, "com.landeno.rjyczj.hidden.icon_3"));
        mutableListOf.add(new TypeLabel(R.drawable.icon_4, "com.landeno.rjyczj.hidden.icon_4"));
        mutableListOf.add(new TypeLabel(R.drawable.icon_5, "com.landeno.rjyczj.hidden.icon_5"));
        mutableListOf.add(new TypeLabel(R.drawable.icon_6, "com.landeno.rjyczj.hidden.icon_6"));
        adapter.setList(mutableListOf);
        // The default is picked only after setList, and the refresh that follows makes the first
        // icon show as selected on open.
        Object objectX = mutableListOf.get(DEFAULT_INDEX);
        adapter.selectedItem = (TypeLabel) objectX;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Go back to the calculator unless the entry password is being typed or the screen is only
        // recreated for a configuration change
        if (!isChangingConfigurations() && !EntryPassword.isCurInputEntryPassword()) {
            // The password chosen here is passed on to the calculator.
            ModeDispatcher.openCalculator(this, password);
        }
    }
}
