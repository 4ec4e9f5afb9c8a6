/* Stand-in for Glide 3's GlideDrawable under its short name: carries the loaded drawable. */
package com.b.a.d.d.b;

import android.graphics.drawable.Drawable;

public class b {
  public final Drawable drawable;

  public b(Drawable drawable) {
    this.drawable = drawable;
  }
}
