/* Stand-in for Glide 3's Target under its short name. */
package com.b.a.h.b;

public interface j<R> {}
