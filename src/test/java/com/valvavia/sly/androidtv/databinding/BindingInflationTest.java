/*
 * Finds every class whose name ends in "Binding" in this package's classpath directories and
 * inflates its layout with an AppTheme-themed inflater. Failures are gathered into one message, so
 * one broken layout does not hide the others. A binding that has only the two-argument inflate
 * belongs to a merge layout and gets a parent.
 */
package com.valvavia.sly.androidtv.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.valvavia.sly.androidtv.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each binding class in the build inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    ContextThemeWrapper context =
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    String pkg = BindingInflationTest.class.getPackage().getName();
    // A TreeSet sorts the names and drops duplicates found under more than one classpath root.
    Set<String> names = new TreeSet<>();
    for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
      // Converting the URL to a File needs a file: URL, so this scan covers only packages laid out
      // as directories.
      names.addAll(Arrays.asList(new File(url.toURI()).list()));
    }
    List<String> failures = new ArrayList<>();
    int count = 0;
    for (String name : names) {
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> cls = Class.forName(pkg + "." + name.replace(".class", ""));
      try {
        try {
          // inflate is static, so it is invoked with a null receiver.
          cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException merge) {
          // A <merge> layout inflates into a parent of the kind its custom view is.
          Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          ViewGroup parent = name.startsWith("StItemViewSettingsCard") || name.startsWith("ViewMemberBenefit")
              ? new LinearLayout(context) : new FrameLayout(context);
          m.invoke(null, inflater, parent);
        }
        count++;
      } catch (InvocationTargetException e) {
        failures.add(name + ": " + e.getCause());
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
    // Stops an empty scan from passing with no failures.
    assertTrue("no binding class found", count > 0);
  }
}
