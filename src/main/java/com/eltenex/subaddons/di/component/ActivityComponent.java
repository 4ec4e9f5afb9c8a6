/*
 * Dagger component built fresh on each activity start, with that activity as its Context.
 * DataManager's @Inject constructor takes that Context, so each injection gets its own
 * DataManager.
 */
package com.eltenex.subaddons.di.component;

import android.content.Context;

import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

/** Injects the activities. Presenters and the data source come from their @Inject constructors. */
@Component
public interface ActivityComponent {
  void inject(SplashActivity activity);

  void inject(MainActivity activity);

  @Component.Factory
  interface Factory {
    ActivityComponent create(@BindsInstance Context context);
  }
}
