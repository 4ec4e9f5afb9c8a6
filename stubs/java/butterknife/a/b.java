/* Stand-in for ButterKnife's view lookup helpers under their short name; hands on to Utils. */
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class b {
  private b() {}

  public static View a(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T a(View source, int id, String who, Class<T> type) {
    return Utils.findRequiredViewAsType(source, id, who, type);
  }

  public static <T> T b(View view, int id, String who, Class<T> type) {
    return Utils.castView(view, id, who, type);
  }
}
