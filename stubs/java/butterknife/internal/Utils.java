/* Stand-in for ButterKnife's view lookup helpers, used by the *_ViewBinding classes. */
package butterknife.internal;

import android.view.View;

/**
 * Finds views by ID, throwing IllegalStateException when one is missing or of the wrong type.
 */
public final class Utils {
  private Utils() {}

  public static View findRequiredView(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view == null) {
      String name = source.getResources().getResourceEntryName(id);
      throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who + " was not found.");
    }
    return view;
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
    return castView(findRequiredView(source, id, who), id, who, type);
  }

  public static <T> T castView(View view, int id, String who, Class<T> type) {
    if (!type.isInstance(view)) {
      String name = view.getResources().getResourceEntryName(id);
      throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who + " was of the wrong type.");
    }
    return type.cast(view);
  }
}
