/*
 * Loads a fragment's data lazily: loadData runs on the first resume while the fragment is not
 * hidden, and the flag resets when the view is destroyed, so a recreated view loads again.
 */
package com.landeno.rjyczj.hidden.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
  public boolean isLoaded = false;

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    this.isLoaded = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // 视图创建后首次可见时只加载一次
    if (!this.isLoaded && !this.isHidden()) {
      this.loadData();
      this.isLoaded = true;
    }
  }

  public abstract void loadData();
}
