/*
 * Builds a dialog's content view through chained calls that each return this view. setItems and
 * addButton append views in call order, so items sit above the buttons only when they are set
 * first, and a button tap passes that button's tag to the listener.
 */
package com.eltenex.subaddons.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A dialog's content: a list of items, then one button a tag; a tap tells the listener its tag. */
public class OptionsDialogView extends LinearLayout {
  private OnOptionSelectedListener listener;

  public interface OnOptionSelectedListener {
    void onOptionSelected(String tag);
  }

  public OptionsDialogView(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public OptionsDialogView setItems(List<String> items) {
    for (String item : items) {
      TextView text = new TextView(getContext());
      text.setText("• " + item);
      addView(text);
    }
    return this;
  }

  public OptionsDialogView setListener(OnOptionSelectedListener listener) {
    this.listener = listener;
    return this;
  }

  public OptionsDialogView addButton(String text, final String tag) {
    Button button = new Button(getContext());
    button.setText(text);
    // The listener is read at tap time, so setListener may be called before or after addButton.
    button.setOnClickListener(v -> listener.onOptionSelected(tag));
    addView(button);
    return this;
  }

  /**
   * Returns this same view and builds nothing further.
   */
  public View build() {
    return this;
  }
}
