/*
 * Converts a Kotlin class reference to its Java class, replacing primitive types with their boxed
 * wrappers.
 */
package unnamed;

public final class WrapperClassUtils {
  // Returns the boxed wrapper class for primitive types, otherwise the class itself.
  public static final <T> Class<T> toWrapperClass(KotlinClass<T> $this$toWrapperClass) {
    // A null receiver throws here, and a receiver that is not a ClassContainer fails on the cast
    // below.
    Intrinsics.f($this$toWrapperClass, "<this>");
    Class clazz = ((ClassContainer) $this$toWrapperClass).getJavaClass();
    if (!clazz.isPrimitive()) {
      return clazz;
    }
    // Primitive types are matched by name; for example, int gives Integer.class and void gives
    // Void.class.
    switch (clazz.getName()) {
      case "boolean":
        clazz = Boolean.class;
        break;
      case "byte":
        clazz = Byte.class;
        break;
      case "char":
        clazz = Character.class;
        break;
      case "short":
        clazz = Short.class;
        break;
      case "int":
        clazz = Integer.class;
        break;
      case "float":
        clazz = Float.class;
        break;
      case "long":
        clazz = Long.class;
        break;
      case "double":
        clazz = Double.class;
        break;
      case "void":
        clazz = Void.class;
        break;
    } 
    return clazz;
  }
}
