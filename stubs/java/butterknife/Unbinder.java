/* Stand-in for ButterKnife's Unbinder: the type of a view binding. */
package butterknife;

/**
 * No unbind method, unlike ButterKnife's Unbinder.
 */
public interface Unbinder {}
