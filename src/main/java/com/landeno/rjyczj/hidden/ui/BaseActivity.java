package com.landeno.rjyczj.hidden.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.core.state.a_2;

import com.gyf.immersionbar.g_2;

import helper.ResultHandler;

public class BaseActivity extends AppCompatActivity {
  public final ResultHandler resultHandler = new ResultHandler();

  @Override
  public final void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
    // Registering in attachBaseContext puts it ahead of onCreate, as the activity result API
    // requires registration before the activity is started.
    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        new a_2(this.resultHandler, 19));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    g_2 immersionBar = g_2.j(this);
    immersionBar.h(true);
    immersionBar.d();
  }

  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    Configuration config = resources.getConfiguration();
    // The font scale is reset to 1.0 so the system font size setting does not change the layouts;
    // it is only updated when it differs.
    if (config.fontScale != 1.0f) {
      config.fontScale = 1.0f; // 固定字体缩放比例
      resources.updateConfiguration(config,
          resources.getDisplayMetrics());
    }
    return resources;
  }
}
