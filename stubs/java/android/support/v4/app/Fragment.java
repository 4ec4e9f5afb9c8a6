/*
 * Stand-in for the support library's Fragment under the short names that the app calls, on the
 * framework's android.app.Fragment.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
  public final Activity l() { return getActivity(); }
  public final Resources m() { return getResources(); }
  public final Bundle i() { return getArguments(); }
  public void g(Bundle args) { setArguments(args); }
  public final String a(int resId) { return getString(resId); }
  public final android.app.Fragment p() { return getParentFragment(); }
  public void a(Intent intent) { startActivity(intent); }

  /** Permission result, called from the framework's onRequestPermissionsResult. */
  public void a(int requestCode, String[] permissions, int[] grantResults) {}

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    a(requestCode, permissions, grantResults);
  }

  /** Called when the fragment resumes. */
  public void A() {}

  /** Called when the fragment pauses. */
  public void C() {}

  @Override public void onResume() {
    super.onResume();
    A();
  }

  @Override public void onPause() {
    super.onPause();
    C();
  }
}
