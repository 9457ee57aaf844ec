/*
 * Builds the add-note screen. It inflates the view binding and wires the back, select and commit
 * views to one click listener class, telling them apart by an int code. It may show an
 * interstitial ad, and it fills the date and time labels once, when the screen is created.
 */
package com.landeno.rjyczj.hidden.ui;

import android.os.Bundle;

import com.bumptech.glide.c;
import com.landeno.rjyczj.hidden.databinding.ActivityAddNoteBinding;

import app.ads.AdLoader;

import java.time.format.DateTimeFormatter;

import app.ui.handlers.AddNoteClickListener;
import app.ui.handlers.ViewModelLambda;

import app.util.ViewUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * 添加便签
 */
public final class AddNoteActivity extends BaseActivity {
  public static final int DEFAULT_STATE = 0x0;

  public ActivityAddNoteBinding binding;
  /**
   * Kept as a kotlin Lazy in NONE mode, which does no locking, so it must only be read from the
   * main thread.
   */
  public final Lazy viewModel = c.s(
      LazyThreadSafetyMode.NONE,
      new ViewModelLambda(this, 0));
  public String content = "";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAddNoteBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ViewUtils.setOnClick(binding.mustBackAny, new AddNoteClickListener(this, 2));
    // The extra defaults to false, so a launch without it never shows the ad.
    boolean isShowInterstitialAd = this.getIntent().getBooleanExtra("isShowInterstitialAd", false);
    if (isShowInterstitialAd)
      AdLoader.show(14, this, null, null);
    ViewUtils.setOnClick(binding.ivSelect, new AddNoteClickListener(this, 0));
    ViewUtils.setOnClick(binding.tvCommit, new AddNoteClickListener(this, 1));
    LocalDate date = LocalDate.now();
    binding.tvDate.setText(date.format(
        DateTimeFormatter.ofPattern("yyyy年M月d日", Locale.CHINA)));
    LocalTime time = LocalTime.now();
    // The time is zero-padded to 24-hour form, so 9:05 in the morning reads "09:05 今天"; the date
    // pattern above leaves the month and day unpadded.
    binding.tvTime.setText(time.format(
        DateTimeFormatter.ofPattern("HH:mm")) + " 今天");
  }
}
