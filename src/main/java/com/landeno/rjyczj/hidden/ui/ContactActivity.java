/*
 * Shows the contact screen and wires its back and save views to one click listener class, keyed by
 * an int code. It resolves Koin dependencies through the process-wide container.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import com.landeno.rjyczj.hidden.databinding.ActivityContactBinding;

import app.util.ViewUtils;

import app.ui.handlers.ContactClickListener;

/**
 * As a KoinComponent it hands out the global Koin instead of keeping its own.
 */
public final class ContactActivity extends BaseActivity
    implements KoinComponent {
  public ActivityContactBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityContactBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ViewUtils.setOnClick(binding.mustBackAny, new ContactClickListener(this, 0));
    ViewUtils.setOnClick(binding.mustSaveAny, new ContactClickListener(this, 1));
  }

  @Override
  public final Koin getKoin() {
    // Every lookup through this component uses whatever GlobalContext holds, so Koin must already
    // be started before the first get or inject.
    return GlobalContext.INSTANCE.get();
  }
}
