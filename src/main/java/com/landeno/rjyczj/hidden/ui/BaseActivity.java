/*
 * Shared base for the app's activities. Each one gets an activity-result launcher backed by one
 * ResultHandler and a status bar with dark icons. Its resources keep the font scale at 1.0, so the
 * system font-size setting does not resize text.
 */
package com.landeno.rjyczj.hidden.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import helper.ResultHandler;

public class BaseActivity extends AppCompatActivity {
  public final ResultHandler resultHandler = new ResultHandler();

  @Override
  public final void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
    // Registered here, before onCreate runs, because result callers must be registered before the
    // activity starts; the method is final, so subclasses cannot skip it.
    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        this.resultHandler);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarDarkFont(true);
    immersionBar.init();
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    Configuration config = resources.getConfiguration();
    // Runs on every getResources call, but updates the configuration only when the scale has
    // drifted from 1.0.
    if (config.fontScale != 1.0f) {
      config.fontScale = 1.0f; // 固定字体缩放比例
      resources.updateConfiguration(config,
          resources.getDisplayMetrics());
    }
    return resources;
  }
}
