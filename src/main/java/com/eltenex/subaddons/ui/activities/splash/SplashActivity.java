/*
 * Splash screen that inflates its layout, needs no view setup, and on navigateTo opens the given
 * activity and closes itself.
 */
package com.eltenex.subaddons.ui.activities.splash;

import android.content.Intent;

import com.eltenex.subaddons.base.BaseActivity;
import com.eltenex.subaddons.di.component.ActivityComponent;
import com.modpe.magic.R;

public class SplashActivity extends BaseActivity<SplashContract.Presenter, SplashPresenter> implements SplashContract.View {

  @Override protected int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override protected void setupViews() {
  }

  @Override protected void injectDependencies(ActivityComponent component) {
    component.inject(this);
  }

  @Override public void navigateTo(Class<?> destination) {
    startActivity(new Intent(this, destination));
    // Finishing removes the splash from the back stack, so Back from the destination does not
    // return here.
    finish();
  }

}
