/*
 * Routes calls from the Kawa runtime to the Success form by selector number. For each argument
 * count, the matchN method checks the arguments and stores them in the CallContext. The applyN
 * method with the same count then switches on the same selector to call a Success method or a
 * static lambda. Instance calls go through the $main field, the only shared state, so it must be
 * set before those selectors are applied. Unhandled selectors fall through to ModuleBody, calls
 * with no result return Values.empty, and boolean results come back as Boolean.TRUE or
 * Boolean.FALSE.
 */
package com.renmetor.BANGAON_TRAINTIME;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Success$frame extends ModuleBody {
  /**
   * Form instance that the instance-method selectors act on. It is read but never assigned in this
   * class, so a null here makes those cases throw NullPointerException.
   */
  Success $main;
  
  /**
   * One-argument dispatch. Selectors 12, 11 and 10 call a void Success method and return
   * Values.empty, and 5 and 3 first cast the argument to Symbol. Selector 1 leaves the switch and
   * reaches androidLogForm below.
   */
  public Object apply1(ModuleMethod moduleMethod, Object paramObject) throws Throwable {
    switch (moduleMethod.selector) {
      default:
        return super.apply1(moduleMethod, paramObject);
      case 12:
        this.$main.processException(paramObject);
        return Values.empty;
      case 11:
        this.$main.sendError(paramObject);
        return Values.empty;
      case 10:
        this.$main.addToFormDoAfterCreation(paramObject);
        return Values.empty;
      case 5: {
        Symbol symbol;
        // A failed cast is rethrown as a Kawa WrongType naming the procedure and argument position
        // 1. The Scheme caller then sees which argument had the wrong type rather than a bare
        // ClassCastException.
        try {
          symbol = (Symbol)paramObject;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "is-bound-in-form-environment", 1, paramObject);
        }
        // Boxes the primitive result so it can be returned as an Object.
        return (this.$main.isBoundInFormEnvironment(symbol))?Boolean.TRUE:Boolean.FALSE;
      }
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol)paramObject;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, paramObject);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      // Breaks out of the switch, and the shared code after it handles selector 1. Any new case
      // added here must return before that point, or it will also run androidLogForm.
      case 1:
       break;
    } 
    this.$main.androidLogForm(paramObject);
    return Values.empty;
  }
  
  /**
   * Checks a one-argument call before it is applied. On a match it stores the argument in value1,
   * the method in proc and the count 1 in pc, then returns 0. Otherwise it returns a negative code
   * and leaves the call context unchanged.
   */
  public int match1(ModuleMethod moduleMethod, Object paramObject, CallContext paramCallContext) {
    switch (moduleMethod.selector) {
      default:
        return super.match1(moduleMethod, paramObject, paramCallContext);
      case 12:
        // Selector 12 matches only when the argument is a Success instance.
        if (paramObject instanceof Success) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = moduleMethod;
          paramCallContext.pc = 1;
          return 0;
        } 
        return -786431;
      case 11:
        // Selectors 11 and 10 accept any object, so they always match.
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 10:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 5:
        // Only a Symbol matches, mirroring the cast apply1 makes for this selector, so anything
        // else is rejected before apply1 runs.
        if (paramObject instanceof Symbol) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = moduleMethod;
          paramCallContext.pc = 1;
          return 0;
        } 
        return -786431;
      case 3:
        if (paramObject instanceof Symbol) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = moduleMethod;
          paramCallContext.pc = 1;
          return 0;
        } 
        return -786431;
      case 1:
       break;
    } 
    // Selector 1 accepts any argument.
    paramCallContext.value1 = paramObject;
    paramCallContext.proc = moduleMethod;
    paramCallContext.pc = 1;
    return 0;
  }
  
  /**
   * Two-argument dispatch. Selector 3 is also handled in apply1, so the same lookup procedure
   * takes either one or two arguments, with the second passed on to the two-argument
   * lookupInFormEnvironment.
   */
  public Object apply2(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2) throws Throwable {
    switch (moduleMethod.selector) {
      default:
        return super.apply2(moduleMethod, paramObject1, paramObject2);
      case 14:
        // Returns whatever lookupHandler yields, with no conversion.
        return this.$main.lookupHandler(paramObject1, paramObject2);
      case 9:
        this.$main.addToGlobalVars(paramObject1, paramObject2);
        return Values.empty;
      case 7:
        this.$main.addToEvents(paramObject1, paramObject2);
        return Values.empty;
      case 6: {
        Symbol symbol;
        try {
          symbol = (Symbol)paramObject1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 1, paramObject1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, paramObject2);
        return Values.empty;
      }
      case 3: {
        Symbol symbol;
        try {
          symbol = (Symbol)paramObject1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, paramObject1);
        }
        return this.$main.lookupInFormEnvironment(symbol, paramObject2);
      }
      case 2:
       break;
    } 
    // Reached only for selector 2. The first argument must be a Symbol, and if it is not, it is
    // reported as argument 1 of add-to-form-environment.
    Symbol symbol;
    try {
      symbol = (Symbol)paramObject1;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "add-to-form-environment", 1, paramObject1);
    }
    this.$main.addToFormEnvironment(symbol, paramObject2);
    return Values.empty;
  }
  
  /**
   * Mirrors apply2. Selectors 14, 9 and 7 take any pair, while 6, 3 and 2 require the first
   * argument to be a Symbol. On success pc is set to 2 and 0 is returned.
   */
  public int match2(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
    switch (moduleMethod.selector) {
      default:
        return super.match2(moduleMethod, paramObject1, paramObject2, paramCallContext);
      case 14:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 9:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 7:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 6:
        if (paramObject1 instanceof Symbol) {
          paramCallContext.value1 = paramObject1;
          paramCallContext.value2 = paramObject2;
          paramCallContext.proc = moduleMethod;
          paramCallContext.pc = 2;
          return 0;
        } 
        return -786431;
      case 3:
        if (paramObject1 instanceof Symbol) {
          paramCallContext.value1 = paramObject1;
          paramCallContext.value2 = paramObject2;
          paramCallContext.proc = moduleMethod;
          paramCallContext.pc = 2;
          return 0;
        } 
        return -786431;
      case 2:
       break;
    } 
    // Selector 2 check, matching the Symbol cast apply2 makes before addToFormEnvironment.
    if (paramObject1 instanceof Symbol) {
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = moduleMethod;
      paramCallContext.pc = 2;
      return 0;
    } 
    return -786431;
  }
  
  /**
   * Four-argument dispatch. Selector 13 casts each argument in turn and reports the first one that
   * fails by its position, 1 to 4, in a WrongType for dispatchEvent. Selector 8 passes all four
   * arguments unchecked to addToComponents.
   */
  public Object apply4(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) throws Throwable {
    switch (moduleMethod.selector) {
      default:
        return super.apply4(moduleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
      case 13: {
        Component component;
        try {
          component = (Component)paramObject1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 1, paramObject1);
        }
        String componentName;
        try {
          componentName = (String)paramObject2;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 2, paramObject2);
        }
        String eventName;
        try {
          eventName = (String)paramObject3;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 3, paramObject3);
        }
        Object[] args;
        try {
          args = (Object[])paramObject4;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 4, paramObject4);
        }
        // The boolean from dispatchEvent is boxed so the Scheme side gets a Boolean object.
        return this.$main.dispatchEvent(component, componentName, eventName, args)?Boolean.TRUE:Boolean.FALSE;
      }
      case 8:
       break;
    } 
    this.$main.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
    return Values.empty;
  }
  
  /**
   * Selector 13 tests its four arguments one after another and stops at the first that fails,
   * returning a different negative code for each position. It stores each value into the context
   * as it passes, so a failed match can leave earlier values set.
   */
  public int match4(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
    switch (moduleMethod.selector) {
      default:
        return super.match4(moduleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
      case 13:
        if (paramObject1 instanceof Success) {
          paramCallContext.value1 = paramObject1;
          if (paramObject2 instanceof Component) {
            paramCallContext.value2 = paramObject2;
            if (paramObject3 instanceof String) {
              paramCallContext.value3 = paramObject3;
              if (paramObject4 instanceof String) {
                paramCallContext.value4 = paramObject4;
                paramCallContext.proc = moduleMethod;
                paramCallContext.pc = 4;
                return 0;
              } 
              return -786428;
            } 
            return -786429;
          } 
          return -786430;
        } 
        return -786431;
      case 8:
       break;
    } 
    // Selector 8 accepts any four objects.
    paramCallContext.value1 = paramObject1;
    paramCallContext.value2 = paramObject2;
    paramCallContext.value3 = paramObject3;
    paramCallContext.value4 = paramObject4;
    paramCallContext.proc = moduleMethod;
    paramCallContext.pc = 4;
    return 0;
  }
  
  /**
   * Zero-argument dispatch. Selectors 20 to 25, 17 and 15 call static lambdas of Success that need
   * no form instance, while 19, 18 and 16 go through $main.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      default:
        return super.apply0(moduleMethod);
      case 25:
        return Success.lambda9();
      case 24:
        return Success.lambda8();
      case 23:
        return Success.lambda7();
      case 22:
        return Success.lambda6();
      case 21:
        return Success.lambda5();
      case 20:
        return Success.lambda4();
      case 19:
        return this.$main.Success$Initialize();
      case 18:
        return this.$main.Success$BackPressed();
      case 17:
        return Success.lambda3();
      case 16:
        // $define returns nothing, so Values.empty stands for its result.
        this.$main.$define();
        return Values.empty;
      case 15:
       break;
    } 
    // Reached only for selector 15.
    return Success.lambda2();
  }
  
  /**
   * Every selector handled here takes no arguments and always matches. Only proc and pc = 0 are
   * set before returning 0.
   */
  public int match0(ModuleMethod moduleMethod, CallContext paramCallContext) {
    switch (moduleMethod.selector) {
      default:
        return super.match0(moduleMethod, paramCallContext);
      case 25:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 24:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 23:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 22:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 21:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 20:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 19:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 18:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 17:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 16:
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 15:
       break;
    } 
    // Selector 15 matches like the others, leaving value fields untouched because there are no
    // arguments.
    paramCallContext.proc = moduleMethod;
    paramCallContext.pc = 0;
    return 0;
  }
}
