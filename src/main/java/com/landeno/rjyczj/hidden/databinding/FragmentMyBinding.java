package com.landeno.rjyczj.hidden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.landeno.rjyczj.hidden.R;

/**
 * Unlike FragmentMainHhideBinding, each child is found with plain findViewById. A field is null
 * whenever the layout has no view with that id, so callers must null-check any view the layout may
 * lack.
 */
public final class FragmentMyBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    public final TextView cleanSizeText;
    public final FrameLayout mustAdFl;
    public final View mustAboutAny;
    public final View mustCheckAny;
    public final View mustClearAny;
    public final View mustContactAny;
    public final View mustExitAny;
    public final View mustFeedbackAny;
    public final View mustHelpAny;
    public final View mustLogoutAny;
    public final View mustPolicyAny;
    public final View mustProtocolAny;
    public final TextView tvPolicy;
    public final TextView tvService;
    public final LinearLayout container;
    public final ImageView mustHeadIv;
    public final View mustLoginAny;
    public final View mustVipAny;
    public final TextView userNameTv;
    public final TextView vipTipTv;

    /**
     * Lookups search the whole tree under rootView, so views nested inside container are found
     * too. If an id occurs twice, the first match in traversal order is kept.
     */
    private FragmentMyBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        cleanSizeText = rootView.findViewById(R.id.cleanSizeText);
        mustAdFl = rootView.findViewById(R.id.mustAdFl);
        mustAboutAny = rootView.findViewById(R.id.mustAboutAny);
        mustCheckAny = rootView.findViewById(R.id.mustCheckAny);
        mustClearAny = rootView.findViewById(R.id.mustClearAny);
        mustContactAny = rootView.findViewById(R.id.mustContactAny);
        mustExitAny = rootView.findViewById(R.id.mustExitAny);
        mustFeedbackAny = rootView.findViewById(R.id.mustFeedbackAny);
        mustHelpAny = rootView.findViewById(R.id.mustHelpAny);
        mustLogoutAny = rootView.findViewById(R.id.mustLogoutAny);
        mustPolicyAny = rootView.findViewById(R.id.mustPolicyAny);
        mustProtocolAny = rootView.findViewById(R.id.mustProtocolAny);
        tvPolicy = rootView.findViewById(R.id.tvPolicy);
        tvService = rootView.findViewById(R.id.tvService);
        container = rootView.findViewById(R.id.container);
        mustHeadIv = rootView.findViewById(R.id.mustHeadIv);
        mustLoginAny = rootView.findViewById(R.id.mustLoginAny);
        mustVipAny = rootView.findViewById(R.id.mustVipAny);
        userNameTv = rootView.findViewById(R.id.userNameTv);
        vipTipTv = rootView.findViewById(R.id.vipTipTv);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added afterwards. parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // No required-view check is made here. The cast throws ClassCastException unless the root
        // is a ScrollView.
        return new FragmentMyBinding((ScrollView) rootView);
    }
}
