// Stand-in for Kawa's gnu.expr.ModuleMethod: a numbered procedure that its module's frame matches and applies.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  public final ModuleBody module;
  public final int selector;
  public final String name;

  /**
   * Ignores numArgs, which Kawa's ModuleMethod stores; here only the frame's match results decide
   * which argument counts are accepted.
   */
  public ModuleMethod(ModuleBody module, int selector, String name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /** Runs the module's applyN once its matchN accepts; -786431 to -786428 reject argument 1 to 4. */
  public Object applyN(Object... args) throws Throwable {
    CallContext context = new CallContext();
    int code;
    switch (args.length) {
      case 0: code = module.match0(this, context); break;
      case 1: code = module.match1(this, args[0], context); break;
      case 2: code = module.match2(this, args[0], args[1], context); break;
      case 4: code = module.match4(this, args[0], args[1], args[2], args[3], context); break;
      default: code = -1;
    }
    int position = code + 786432;
    if (position >= 1 && position <= 4) {
      throw new WrongType(null, name, position, args[position - 1]);
    }
    if (code < 0) {
      throw wrongCount();
    }
    switch (context.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, context.value1);
      case 2: return module.apply2(this, context.value1, context.value2);
      default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }

  RuntimeException wrongCount() {
    return new IllegalArgumentException("call to '" + name + "' has the wrong number of arguments");
  }
}
