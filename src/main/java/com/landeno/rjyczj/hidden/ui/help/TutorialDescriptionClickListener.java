package com.landeno.rjyczj.hidden.ui.help;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.landeno.rjyczj.hidden.ui.StubActivity;

/**
 * A tutorial card opens its detail page (TutorialDetailFragment in StubActivity) with the card's type.
 */
public final class TutorialDescriptionClickListener implements OnItemClickListener {
    public final TutorialDescriptionAdapter adapter;
    public final TutorialDescriptionFragment fragment;

    public TutorialDescriptionClickListener(TutorialDescriptionAdapter adapter, TutorialDescriptionFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Intent intent = new Intent(fragment.requireContext(), StubActivity.class);
        intent.putExtra("clazz", TutorialDetailFragment.class.getName());
        // position must index an existing item, and that item must be non-null, or the lookup
        // fails before the activity starts.
        intent.putExtra("type", adapter.getItem(position).getType());
        fragment.startActivity(intent);
    }
}
