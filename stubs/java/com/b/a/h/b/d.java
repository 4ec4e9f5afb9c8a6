/* Stand-in for Glide 3's GlideDrawableImageViewTarget under its short name; hands on to it. */
package com.b.a.h.b;

import android.widget.ImageView;

import com.b.a.d.d.b.b;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class d extends GlideDrawableImageViewTarget implements j<b> {
  public d(ImageView view) {
    super(view);
  }
}
