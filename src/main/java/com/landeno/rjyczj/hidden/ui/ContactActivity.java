package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;

import component.AdHost;

import com.landeno.rjyczj.hidden.databinding.ActivityContactBinding;

import utils.StoreProvider;
import utils.ViewUtils;

import app.ui.handlers.ContactClickListener;

import store.Store;

/**
 * As an AdHost it hands out the shared store from StoreProvider instead of keeping its own.
 */
public final class ContactActivity extends BaseActivity
    implements AdHost {
  public ActivityContactBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityContactBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Click listener 0 is back and 1 is save; the number picks which branch of the listener runs.
    ViewUtils.setOnClick(binding.mustBackAny, new ContactClickListener(this, 0));
    ViewUtils.setOnClick(binding.mustSaveAny, new ContactClickListener(this, 1));
  }

  @Override
  public final Store getStore() {
    return StoreProvider.get();
  }
}
