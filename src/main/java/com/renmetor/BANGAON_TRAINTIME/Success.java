/*
 * Runs a single screen that shows its title in a green, bold, centred label and closes when Back
 * is pressed. The constructor makes one ModuleMethod handle per procedure, and $define then fills
 * the shared form environment with the screen, its BackPressed and Initialize handlers and the
 * Label1 component. $define then works through its pending lists in a fixed order: it registers
 * events, constructs components, evaluates global variables, runs component init thunks and runs
 * after-creation thunks. Later events arrive at dispatchEvent, which checks the component against
 * the environment and applies the handler bound under "Component$Event". Failures are logged and
 * shown in a dialog, and the static lambdas reach the screen through the static Success field.
 */
package com.renmetor.BANGAON_TRAINTIME;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's one screen; its numbered procedures run through Success$frame. */
public class Success extends Form {
  /**
   * Lit1 and Lit3 match the "Component$Event" keys that lookupHandler builds for the screen's own
   * events, so binding the handlers under them is how dispatchEvent finds them.
   */
  static final Symbol Lit0 = Symbol.valueOf("Success");
  static final Symbol Lit1 = Symbol.valueOf("Success$BackPressed");
  static final Symbol Lit2 = Symbol.valueOf("BackPressed");
  static final Symbol Lit3 = Symbol.valueOf("Success$Initialize");
  static final Symbol Lit4 = Symbol.valueOf("Initialize");
  /**
   * $define passes this name to getField, so it must spell the public Label1 field exactly, or the
   * reflective set throws and the rest of $define is abandoned.
   */
  static final Symbol Lit5 = Symbol.valueOf("Label1");

  /** The screen that the static lambdas reach, set by $define. */
  public static Success Success;
  /**
   * Must stay public, because $define assigns it through getField, which finds only public fields;
   * it is null until the component loop in $define has run.
   */
  public Label Label1;

  /**
   * Holds the screen, its components and its event handlers by Symbol; dispatchEvent and
   * lookupHandler read it, and it is never cleared, so entries made before $define survive it.
   */
  final Map<Symbol, Object> form$Mnenvironment = new HashMap<>();
  final Map<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * The pending lists are each walked once, by $define, and are never cleared; anything added
   * after $define returns is stored but not acted on.
   */
  final List<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  /**
   * Each entry is {container symbol, component class, component symbol, init thunk}, the layout
   * that the component loops in $define index into.
   */
  final List<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  final List<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  /**
   * These thunks run last, after every component's init thunk, so they can style components that
   * already exist.
   */
  final List<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

  /**
   * Each handle carries a selector number and a procedure name; applyN routes through the frame by
   * selector, and the name is what wrong-type and wrong-count errors report.
   */
  public final ModuleMethod android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment, lookup$Mnin$Mnform$Mnenvironment,
      is$Mnbound$Mnin$Mnform$Mnenvironment, add$Mnto$Mnglobal$Mnvar$Mnenvironment, add$Mnto$Mnevents,
      add$Mnto$Mncomponents, add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation, send$Mnerror,
      process$Mnexception, dispatchEvent, lookup$Mnhandler, $define, Success$BackPressed, Success$Initialize,
      lambda$Fn2, lambda$Fn3, lambda$Fn4, lambda$Fn5, lambda$Fn6, lambda$Fn7, lambda$Fn8, lambda$Fn9;

  /**
   * Handles are built here, before the activity is set up and $define runs, so callers can
   * register parts through them ahead of the start, as the pre-start test does.
   */
  public Success() {
    Success$frame frame = new Success$frame();
    frame.$main = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, "android-log-form", 1);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, "add-to-form-environment", 2);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "lookup-in-form-environment", 1);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "is-bound-in-form-environment", 1);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, "add-to-global-var-environment", 2);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, "add-to-events", 2);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, "add-to-components", 4);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, "add-to-global-vars", 2);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, "add-to-form-do-after-creation", 1);
    this.send$Mnerror = new ModuleMethod(frame, 11, "send-error", 1);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 1);
    this.dispatchEvent = new ModuleMethod(frame, 13, "dispatchEvent", 4);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, "lookup-handler", 2);
    this.lambda$Fn2 = new ModuleMethod(frame, 15, "lambda2", 0);
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    this.lambda$Fn3 = new ModuleMethod(frame, 17, "lambda3", 0);
    this.Success$BackPressed = new ModuleMethod(frame, 18, "Success$BackPressed", 0);
    this.Success$Initialize = new ModuleMethod(frame, 19, "Success$Initialize", 0);
    this.lambda$Fn4 = new ModuleMethod(frame, 20, "lambda4", 0);
    this.lambda$Fn5 = new ModuleMethod(frame, 21, "lambda5", 0);
    this.lambda$Fn6 = new ModuleMethod(frame, 22, "lambda6", 0);
    this.lambda$Fn7 = new ModuleMethod(frame, 23, "lambda7", 0);
    this.lambda$Fn8 = new ModuleMethod(frame, 24, "lambda8", 0);
    this.lambda$Fn9 = new ModuleMethod(frame, 25, "lambda9", 0);
  }

  public void androidLogForm(Object message) {
    Log.i("Success", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    this.form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // A miss yields Boolean.FALSE, not null, so dispatchEvent's identity check against a real
    // component can never pass for an unbound name.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // getOrDefault returns the default only for an absent key; a name explicitly bound to null
    // still gives null.
    return this.form$Mnenvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object valueThunk) {
    this.global$Mnvars$Mnto$Mncreate.add(new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  public void sendError(Object error) {
    // String.valueOf means a null error is shown as the text "null" rather than failing.
    new AlertDialog.Builder(this).setMessage(String.valueOf(error)).show();
  }

  /**
   * Every object is logged, but only a Throwable raises a dialog, and then only its message is
   * shown, which may be "null".
   */
  public void processException(Object ex) {
    androidLogForm(ex);
    if (ex instanceof Throwable) {
      sendError(((Throwable) ex).getMessage());
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // The outcomes are: name unbound means unregister and return false; bound to another object
    // means false; handler ran means true; handler threw means the error is reported and false. A
    // missing handler also ends in false, because lookupHandler's FALSE fails the ModuleMethod
    // cast inside the try.
    Symbol name = Symbol.valueOf(componentName);
    if (!isBoundInFormEnvironment(name)) {
      // Dropping the registration means later events with this name no longer reach this form
      // under the unbound component name.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    // Identity, not equality: only the exact object bound under the name may fire its handlers.
    if (lookupInFormEnvironment(name) != component) {
      return false;
    }
    try {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
      return true;
    } catch (Throwable exception) {
      processException(exception);
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // For example, "Success" and "BackPressed" give the key "Success$BackPressed", the same symbol
    // as Lit1.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Creates the screen's parts and any registered before the start. */
  @Override
  public void $define() {
    // Set first, so that the lambdas run later in this method find the screen through the static
    // field.
    Success = this;
    // Binding the screen under its own name lets dispatchEvent accept events whose component is
    // the screen, and lets the component loop look it up as Label1's container.
    addToFormEnvironment(Lit0, this);
    try {
      addToFormEnvironment(Lit1, this.Success$BackPressed);
      addToEvents(Lit0, Lit2);
      addToFormEnvironment(Lit3, this.Success$Initialize);
      addToEvents(Lit0, Lit4);
      // The container Lit0 resolves to this screen, so Label1 is constructed with the Form and
      // added to its layout; lambda4 is its init thunk.
      addToComponents(Lit0, Label.class, Lit5, this.lambda$Fn4);
      // The order is the screen title, horizontal alignment, Label1 bold, green and centred text,
      // vertical alignment, then a white background.
      for (ModuleMethod thunk : new ModuleMethod[] {this.lambda$Fn2, this.lambda$Fn3, this.lambda$Fn5, this.lambda$Fn6,
          this.lambda$Fn7, this.lambda$Fn8, this.lambda$Fn9}) {
        addToFormDoAfterCreation(thunk);
      }
      // Events are registered before any component exists; registration holds only names, so it
      // does not need the objects yet.
      for (Object[] event : this.events$Mnto$Mnregister) {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      // The component class needs a public constructor taking a Form. The new object is bound both
      // in the environment and in the public field of the same name, and a missing constructor or
      // field throws and skips every later step.
      for (Object[] component : this.components$Mnto$Mncreate) {
        Object made = ((Class<?>) component[1]).getConstructor(Form.class)
            .newInstance(lookupInFormEnvironment((Symbol) component[0]));
        addToFormEnvironment((Symbol) component[2], made);
        getClass().getField(component[2].toString()).set(this, made);
      }
      // Global-variable thunks run once components exist, and their results are stored under the
      // variable's symbol.
      for (Object[] var : this.global$Mnvars$Mnto$Mncreate) {
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
      }
      for (Object[] component : this.components$Mnto$Mncreate) {
        ((ModuleMethod) component[3]).applyN();
      }
      for (Object thunk : this.form$Mndo$Mnafter$Mncreation) {
        ((ModuleMethod) thunk).applyN();
      }
    } catch (Throwable exception) {
      // Any failure stops the remaining steps of $define, and the error is logged and shown
      // instead of crashing the activity.
      processException(exception);
    }
  }

  /**
   * Bound as the handler for the screen's Initialize event, which the tests show arrives after
   * $define, when lambda2 has already set the title to "Success".
   */
  public Object Success$Initialize() {
    this.Label1.Text(Title());
    return Values.empty;
  }

  /**
   * Returns Values.empty, the no-result value that every procedure here gives.
   */
  public Object Success$BackPressed() {
    finish();
    return Values.empty;
  }

  static Object lambda2() {
    Success.Title("Success");
    return Values.empty;
  }

  static Object lambda3() {
    // Per Form's alignment codes, 3 centres the screen's contents horizontally.
    Success.AlignHorizontal(3);
    return Values.empty;
  }

  static Object lambda4() {
    Success.Label1.FontSize(30);
    return Values.empty;
  }

  static Object lambda5() {
    Success.Label1.FontBold(true);
    return Values.empty;
  }

  static Object lambda6() {
    Success.Label1.TextColor(Color.GREEN);
    return Values.empty;
  }

  static Object lambda7() {
    // Code 1 centres the label text; the launch test checks for CENTER_HORIZONTAL.
    Success.Label1.TextAlignment(1);
    return Values.empty;
  }

  static Object lambda8() {
    // Code 2 centres the contents vertically.
    Success.AlignVertical(2);
    return Values.empty;
  }

  static Object lambda9() {
    Success.BackgroundColor(Color.WHITE);
    return Values.empty;
  }
}
