/*
 * The splash view can only be told which activity to open next.
 */
package com.eltenex.subaddons.ui.activities.splash;

import com.eltenex.subaddons.base.BasePresenter;

public interface SplashContract {
  interface View {
    void navigateTo(Class<?> destination);
  }

  abstract class Presenter extends BasePresenter<View> {
  }
}
