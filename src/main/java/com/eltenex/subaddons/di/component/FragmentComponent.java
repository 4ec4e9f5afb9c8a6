/*
 * Dagger component that BaseFragment builds in onCreateView, with the hosting activity as Context.
 * Every fragment therefore gets new presenter and DataManager instances. A new screen type needs
 * an inject method here before its injectDependencies can call one.
 */
package com.eltenex.subaddons.di.component;

import android.content.Context;

import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;

import dagger.BindsInstance;
import dagger.Component;

/** Injects the fragments. Presenters and the data source come from their @Inject constructors. */
@Component
public interface FragmentComponent {
  void inject(AddonFragment fragment);

  void inject(AppsFragment fragment);

  void inject(FavoritesFragment fragment);

  void inject(UsageFragment fragment);

  void inject(AddonDetailFragment fragment);

  @Component.Factory
  interface Factory {
    FragmentComponent create(@BindsInstance Context context);
  }
}
