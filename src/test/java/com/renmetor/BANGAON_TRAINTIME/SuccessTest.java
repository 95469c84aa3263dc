/*
 * Robolectric tests that drive Success through launch, back handling, event routing, the
 * form-environment procedures, pre-start registration, and error and log output. Most tests use
 * start(), which fully sets up the activity, so $define and the Initialize event have already run
 * before any assertion. The pre-start test instead builds the activity without setting it up,
 * queues parts through the ModuleMethod handles, and only then sets it up.
 */
package com.renmetor.BANGAON_TRAINTIME;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuccessTest {
  private static Success start() {
    // setup() drives the activity through creation to resumed, so the returned screen has already
    // run $define and Initialize.
    return Robolectric.buildActivity(Success.class).setup().get();
  }

  private static String alertMessage() {
    // Reads the text of the most recent dialog, which is where sendError puts its messages.
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void launcherOpensSuccessShowingItsTitleInTheLabel() throws Throwable {
    // Confirms that the package's launch intent resolves to Success before starting the screen
    // with that intent.
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.renmetor.BANGAON_TRAINTIME");
    assertEquals(Success.class.getName(), intent.getComponent().getClassName());
    Success success = Robolectric.buildActivity(Success.class, intent).setup().get();
    ViewGroup content = success.findViewById(android.R.id.content);
    // Label1 is the first child of the layout that the screen sets as its content view.
    TextView label = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    assertEquals("Success", success.getTitle().toString());
    assertEquals("Success", label.getText().toString());
    assertEquals(30f, label.getTextSize(), 0.01f);
    assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
    assertEquals(Color.GREEN, label.getCurrentTextColor());
    // The mask keeps only the horizontal gravity bits, so any vertical bits do not affect the
    // comparison.
    assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertSame(success, success.lookup$Mnin$Mnform$Mnenvironment.applyN(Symbol.valueOf("Success")));
  }

  @Test
  public void backRunsTheBackPressedHandlerAndCloses() {
    Success success = start();
    // True because Success$BackPressed is bound and ran, and running it calls finish().
    assertTrue(success.BackPressed());
    assertTrue(success.isFinishing());
  }

  @Test
  public void eventsReachOnlyTheBoundComponentsHandler() throws Throwable {
    Success success = start();
    // The screen's Initialize registration names "Success", which is bound to the screen and not
    // to Label1, so the identity check fails.
    assertFalse(EventDispatcher.dispatchEvent(success.Label1, "Initialize"));
    EventDispatcher.registerEventForDelegation(success, "Button1", "Click");
    // Button1 is registered but not bound, so dispatchEvent unregisters it and returns false.
    assertFalse(EventDispatcher.dispatchEvent(success.Label1, "Click"));
    success.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("Button1"), success.Label1);
    success.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("Button1$Click"), success.Success$BackPressed);
    // Still false, because the registration was removed by the previous dispatch; binding Button1
    // afterwards does not restore it, so the back handler never runs.
    assertFalse(EventDispatcher.dispatchEvent(success.Label1, "Click"));
    assertFalse(success.isFinishing());
    // Rebinds the back handler to a two-argument procedure; the zero-argument call fails with an
    // error naming that procedure, which is shown in a dialog and makes BackPressed report false.
    success.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("Success$BackPressed"), success.add$Mnto$Mnform$Mnenvironment);
    assertFalse(success.BackPressed());
    assertTrue(alertMessage().contains("add-to-form-environment"));
  }

  @Test
  public void formEnvironmentBindsAndLooksUpThroughItsProcedures() throws Throwable {
    Success success = start();
    Symbol station = Symbol.valueOf("Station"), unbound = Symbol.valueOf("Unbound");
    success.add$Mnto$Mnform$Mnenvironment.applyN(station, "Bangaon");
    assertEquals("Bangaon", success.lookup$Mnin$Mnform$Mnenvironment.applyN(station));
    // An unbound name gives the one-argument lookup's default, Boolean.FALSE.
    assertEquals(Boolean.FALSE, success.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound));
    assertEquals("none", success.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound, "none"));
    assertEquals(Boolean.TRUE, success.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(station));
    assertEquals(Boolean.FALSE, success.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(unbound));
    try {
      // A String where a Symbol is expected is rejected as argument 1 at the match step, before
      // any apply, so the WrongType carries no cause.
      success.add$Mnto$Mnform$Mnenvironment.applyN("Station", "Sealdah");
      fail();
    } catch (WrongType expected) {
      assertTrue(expected.getMessage().contains("argument 1 (Station) to 'add-to-form-environment'"));
      assertNull(expected.getCause());
    }
  }

  @Test
  public void partsRegisteredBeforeTheStartAreCreatedWithIt() throws Throwable {
    // Without setup(), only the constructor has run: the handles exist but $define has not run.
    ActivityController<Success> controller = Robolectric.buildActivity(Success.class);
    Success success = controller.get();
    Symbol departures = Symbol.valueOf("departures"), platform = Symbol.valueOf("platform");
    // lambda9 sets the background and returns Values.empty, and that return value becomes the
    // stored value of "departures".
    success.add$Mnto$Mnglobal$Mnvars.applyN(departures, success.lambda$Fn9);
    // A direct binding survives setup, because $define adds to the map and never clears it.
    success.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(platform, 2);
    success.add$Mnto$Mnevents.applyN(Symbol.valueOf("Label1"), Symbol.valueOf("Click"));
    success.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("Label1$Click"), success.Success$Initialize);
    // Queues the back handler as an after-creation thunk, so setup itself calls finish().
    success.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.applyN(success.Success$BackPressed);
    controller.setup();
    assertSame(Values.empty, success.global$Mnvar$Mnenvironment.get(departures));
    assertEquals(2, success.global$Mnvar$Mnenvironment.get(platform));
    assertTrue(success.isFinishing());
    success.Title("Changed");
    // The Click registration and its handler, Success$Initialize, were queued before setup, so the
    // dispatch copies the changed title into the label.
    assertTrue(EventDispatcher.dispatchEvent(success.Label1, "Click"));
    assertEquals("Changed", success.Label1.Text());
  }

  @Test
  public void errorsAreShownAndMessagesLogged() throws Throwable {
    Success success = start();
    success.send$Mnerror.applyN("No train after 23:10");
    assertEquals("No train after 23:10", alertMessage());
    success.android$Mnlog$Mnform.applyN("Next train 10:05");
    // androidLogForm logs at info level under the tag "Success", so the message is found under
    // that tag.
    assertTrue(ShadowLog.getLogsForTag("Success").stream().anyMatch(log -> log.msg.equals("Next train 10:05")));
  }
}
