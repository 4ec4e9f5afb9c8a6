/*
 * Runs the app once and prints the main screen's title and each row's title, marking the rows
 * whose title is hidden.
 */
package com.eltenex.subaddons;

import android.view.View;
import android.widget.TextView;

import com.modpe.magic.R;

import org.junit.Test;

/**
 * The host's part, as README shows: starts the content server stand-in, runs the app from
 * SplashActivity until MainActivity shows, and prints what the main screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {
  @Test public void start() throws Exception {
    startApp();
    System.out.println("Main screen: " + main.getActionBar().getTitle());
    for (int i = 0; i < rows(); i++) {
      TextView name = item(i, 0).findViewById(R.id.textViewItem);
      // A hidden title means the row shows only its image.
      System.out.println(" - " + name.getText() + (name.getVisibility() == View.VISIBLE ? "" : " (image only)"));
    }
  }
}
