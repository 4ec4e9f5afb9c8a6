/*
 * A base class for the Robolectric tests. startApp starts one shared HTTP server and runs
 * SplashActivity, then MainActivity with the intent the splash started; the other helpers find the
 * shown fragment and the cells of its list. Queued main-thread work runs only when the looper is
 * idled, which is why waitFor, click and shown all idle.
 */
package com.eltenex.subaddons;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity;
import com.bumptech.glide.Glide;
import com.modpe.magic.R;
import com.sun.net.httpserver.HttpServer;

import server.ContentServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/** Runs the app from SplashActivity against the content server stand-in serving stubs/content. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  /**
   * Static, so one server lives across the tests in a JVM; serve(true) reuses it while it runs.
   */
  static HttpServer server;
  MainActivity main;

  static void serve(boolean on) throws Exception {
    if (on && server == null) {
      // The port comes from base_url, so the app's requests reach this server.
      int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
      server = ContentServer.start(new File("stubs/content"), port);
    } else if (!on && server != null) {
      server.stop(0);
      server = null;
    }
  }

  /**
   * Robolectric empties the main looper after each test, so an image load that is still running
   * would never report, and Glide would hold later loads of the same image behind it.
   */
  @After public void startImageLoadsAfresh() throws Exception {
    Method tearDown = Glide.class.getDeclaredMethod("tearDown");
    tearDown.setAccessible(true);
    tearDown.invoke(null);
  }

  /** Starts SplashActivity and the MainActivity that it opens. */
  MainActivity startApp() throws Exception {
    serve(true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
    // Built with the splash's intent, so MainActivity gets whatever that intent carries.
    return main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
  }

  static <T> T waitFor(Callable<T> value) throws Exception {
    T result = null;
    // The value is read before any sleep, so a ready value returns at once. Otherwise there are up
    // to 1000 tries of 10 ms each, with an idle after every sleep, about 10 seconds in all.
    for (int i = 0; i < 1000 && (result = value.call()) == null; i++) {
      Thread.sleep(10);
      idle();
    }
    assertNotNull("waited in vain", result);
    return result;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void click(View view) {
    view.performClick();
    idle();
  }

  BaseFragment shown() {
    idle();
    // The BaseFragment in R.id.container is asked, through its own shown(), which fragment it
    // shows.
    return ((BaseFragment) main.getFragmentManager().findFragmentById(R.id.container)).shown();
  }

  /** The item at row and column of the shown screen's list. */
  View item(int row, int column) {
    RecyclerView list = shown().getView().findViewById(R.id.recyclerView);
    // Follows the RecyclerView stub's layout: its first child holds one horizontal layout per row,
    // and those layouts hold the items, so column 1 is the second cell of a grid.
    return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(row)).getChildAt(column);
  }

  int rows() {
    // Counts row layouts, not items: a two-column grid of four items gives 2.
    return ((ViewGroup) ((RecyclerView) shown().getView().findViewById(R.id.recyclerView)).getChildAt(0)).getChildCount();
  }

  <T extends View> T view(int id) {
    return shown().getView().findViewById(id);
  }
}
