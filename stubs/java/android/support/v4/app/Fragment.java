/* Stand-in for the support library's Fragment, which Glide 3's overloads name; unused by the app. */
package android.support.v4.app;

/**
 * An empty class, unlike the support library's Fragment.
 */
public class Fragment {}
