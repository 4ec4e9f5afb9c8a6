/* Stand-in for ButterKnife's OnClick: a marker; the *_ViewBinding classes bind by hand. */
package butterknife;

/**
 * No value element, unlike ButterKnife's OnClick.
 */
public @interface OnClick {}
