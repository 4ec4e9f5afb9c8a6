/*
 * Stand-in for Glide 3's entry point and request builder under the short names that the app
 * calls; hands on to Glide 3.7.0 (its android.app paths only).
 */
package com.b.a;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.b.a.d.d.b.b;
import com.b.a.h.b.j;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class e_2 {
  private final RequestManager manager;
  private DrawableRequestBuilder<String> request;

  private e_2(RequestManager manager) {
    this.manager = manager;
  }

  public static e_2 b(Context context) {
    return new e_2(Glide.with(context));
  }

  public static e_2 a(Fragment fragment) {
    return new e_2(Glide.with((android.app.Fragment) fragment));
  }

  /** Loads url. */
  public e_2 a(String url) {
    request = manager.load(url);
    return this;
  }

  /** Resizes to width by height. */
  public e_2 a(int width, int height) {
    request = request.override(width, height);
    return this;
  }

  /** Crops to the centre. */
  public e_2 a() {
    request = request.centerCrop();
    return this;
  }

  public e_2 a(final com.b.a.h.d<String, b> listener) {
    request = request.listener(new RequestListener<String, GlideDrawable>() {
      @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean first) {
        return listener.a(e, model, asTarget(target), first);
      }

      @Override public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
          boolean fromMemoryCache, boolean first) {
        return listener.a(new b(resource), model, asTarget(target), fromMemoryCache, first);
      }
    });
    return this;
  }

  @SuppressWarnings("unchecked")
  private static j<b> asTarget(Target<GlideDrawable> target) {
    return target instanceof j ? (j<b>) target : null;
  }

  public void a(ImageView view) {
    request.into(view);
  }

  public void a(com.b.a.h.b.d target) {
    request.into(target);
  }
}
