/* Stand-in for ButterKnife's BindView: a marker; the *_ViewBinding classes bind by hand. */
package butterknife;

/**
 * No value element, unlike ButterKnife's BindView.
 */
public @interface BindView {}
