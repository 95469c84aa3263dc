// Stand-in for Kawa's gnu.mapping.CallContext: where a frame's match stores a call's arguments.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public Object value1, value2, value3, value4;
  public ModuleMethod proc;
  public int pc;
}
