// Stand-in for App Inventor's EventDispatcher: hands a component's event to the forms that registered it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EventDispatcher {
  /** Each registration is (form, componentName, eventName). */
  private static final Set<List<Object>> registrations = new LinkedHashSet<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.add(Arrays.asList(form, componentName, eventName));
  }

  public static void unregisterEventForDelegation(Form form, String componentName, String eventName) {
    registrations.remove(Arrays.asList(form, componentName, eventName));
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    // Offers the event to every form that registered this event name, whichever form the component
    // is on; App Inventor asks only the component's own form.
    for (List<Object> registration : new ArrayList<>(registrations)) {
      if (registration.get(2).equals(eventName)) {
        handled |= ((Form) registration.get(0)).dispatchEvent(component, (String) registration.get(1), eventName, args);
      }
    }
    return handled;
  }
}
