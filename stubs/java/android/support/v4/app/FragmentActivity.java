/* Stand-in for the support library's FragmentActivity, which Glide 3's overloads name; unused by the app. */
package android.support.v4.app;

/**
 * Adds nothing to Activity, unlike the support library's FragmentActivity.
 */
public class FragmentActivity extends android.app.Activity {}
