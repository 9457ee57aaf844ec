/*
 * Runs the feedback form. onCreate first selects the first of three feedback types. It then hooks
 * the back, submit and three type views to one click listener class, keyed by an int code, and
 * watches the content field for edits.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;

import com.landeno.rjyczj.hidden.databinding.ActivityFeedbackBinding;

import app.util.ViewUtils;

import app.model.ModeDispatcher;

import app.ui.handlers.FeedbackClickListener;
import app.ui.handlers.FeedbackTextWatcher;

/**
 * 意见反馈
 */
public final class FeedbackActivity extends BaseActivity {
  public static final ModeDispatcher companion =
      new ModeDispatcher(24, 0);

  public ActivityFeedbackBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Called before any listener is attached, so the form always opens with a type chosen.
    this.selectType(0);
    ViewUtils.setOnClick(binding.mustBackAny, new FeedbackClickListener(this, 0));
    binding.mustContentEt.addTextChangedListener(new FeedbackTextWatcher(this));
    ViewUtils.setOnClick(binding.mustSubmitAny, new FeedbackClickListener(this, 1));
    ViewUtils.setOnClick(binding.mustType1Any, new FeedbackClickListener(this, 2));
    ViewUtils.setOnClick(binding.mustType2Any, new FeedbackClickListener(this, 3));
    ViewUtils.setOnClick(binding.mustType3Any, new FeedbackClickListener(this, 4));
  }

  /**
   * Clears all three type views first, so at most one stays selected. 0, 1 and 2 pick the first,
   * second and third view, and any other value leaves none selected.
   */
  public final void selectType(int type) {
    binding.mustType1Any.setSelected(false);
    binding.mustType2Any.setSelected(false);
    binding.mustType3Any.setSelected(false);
    switch (type) {
      case 0: {
        binding.mustType1Any.setSelected(true);
        break;
      }
      case 1: {
        binding.mustType2Any.setSelected(true);
        break;
      }
      case 2: {
        binding.mustType3Any.setSelected(true);
        break;
      }
    }
  }
}
