/*
 * Sets only the settings image. When a layout lacks R.id.imageViewSettings, findViewById leaves
 * ivSettings null, so code that uses it must check for null.
 */
package com.eltenex.subaddons.base;

import android.view.View;

import butterknife.Unbinder;

import com.modpe.magic.R;

/**
 * Binds the views that BaseFragment keeps. The settings image is optional: only some layouts have it.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    target.ivSettings = source.findViewById(R.id.imageViewSettings);
  }
}
