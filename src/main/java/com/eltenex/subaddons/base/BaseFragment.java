/*
 * Base for the screens that live in MainActivity's container and nest further screens inside
 * themselves. onCreateView binds views by reflection, injects, sets up views and attaches the
 * presenter, in that order. onResume and onDestroyView keep the activity's action bar in step with
 * whichever screen is on top. shown and onBackPressed walk the chain of child screens, so back
 * closes the innermost one first.
 */
package com.eltenex.subaddons.base;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.eltenex.subaddons.di.component.DaggerFragmentComponent;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.modpe.magic.R;

import javax.inject.Inject;

/**
 * A screen of MainActivity: inflates getLayoutId, binds it through its *_ViewBinding class,
 * injects the presenter and hands it this fragment as its view. Screens that it opens are its
 * children, laid over it in its R.id.container.
 */
public abstract class BaseFragment<P extends BasePresenter, PI extends P> extends Fragment {
  @Inject
  protected PI presenter;
  protected ImageView ivSettings;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    try {
      // A subclass Foo needs a class Foo_ViewBinding in the same package; its first constructor is
      // called with (this, view).
      Class.forName(getClass().getName() + "_ViewBinding").getConstructors()[0].newInstance(this, view);
    } catch (ReflectiveOperationException e) {
      // Reports the cause, so an exception thrown inside the binding's constructor is seen instead
      // of the reflective wrapper.
      throw new IllegalStateException("Unable to bind views for " + getClass().getName(), e.getCause() != null ? e.getCause() : e);
    }
    injectDependencies(DaggerFragmentComponent.factory().create(getActivity()));
    initViews();
    presenter.attachView(this);
    return view;
  }

  protected abstract int getLayoutId();

  protected abstract void injectDependencies(FragmentComponent component);

  protected abstract void initViews();

  protected abstract String getTitle();

  public boolean isBackVisible() {
    return true;
  }

  public boolean isToolbarEnabled() {
    return true;
  }

  @Override public void onResume() {
    super.onResume();
    updateToolbar();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // When a child screen closes, its parent is on top again and redraws the bar. A top-level
    // screen has no BaseFragment parent and skips this.
    if (getParentFragment() instanceof BaseFragment) ((BaseFragment) getParentFragment()).updateToolbar();
  }

  private void updateToolbar() {
    ActionBar bar = getActivity().getActionBar();
    if (isToolbarEnabled()) bar.show();
    else bar.hide();
    bar.setTitle(getTitle());
    // 0 restores the theme's default up arrow. Otherwise the menu icon appears, for screens whose
    // home button opens the drawer instead of going back.
    bar.setHomeAsUpIndicator(isBackVisible() ? 0 : android.R.drawable.ic_menu_sort_by_size);
  }

  /** The screen on top: the last child opened over this one, or this one. */
  public BaseFragment shown() {
    BaseFragment child = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.container);
    return child != null ? child.shown() : this;
  }

  /** Closes the screen on top through its presenter. Returns false when no screen is open over this one. */
  public boolean onBackPressed() {
    BaseFragment shown = shown();
    if (shown == this) return false;
    // The presenter may take the back press itself. If it does not, the shown screen pops the back
    // stack of the manager that holds it, which is its parent's child manager.
    if (!shown.presenter.onBackPressed()) shown.goBack();
    return true;
  }

  protected String getLocalizedString(int resId) {
    return getString(resId);
  }

  protected Context getBaseContext() {
    return getActivity();
  }

  protected void showMessage(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  protected void showFragment(BaseFragment fragment) {
    getChildFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
  }

  protected void showIntent(Intent intent) {
    startActivity(intent);
  }

  protected void goBack() {
    getFragmentManager().popBackStack();
  }
}
