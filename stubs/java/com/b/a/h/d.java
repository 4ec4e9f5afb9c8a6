/* Stand-in for Glide 3's RequestListener under its short name. */
package com.b.a.h;

import com.b.a.h.b.j;

public interface d<T, R> {
  /** The load failed; true when handled. */
  boolean a(Exception e, T model, j<R> target, boolean isFirstResource);

  /** The resource is ready; true when handled. */
  boolean a(R resource, T model, j<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
