/*
 * Finds, once at class initialisation, Throwable's public addSuppressed method that takes a single
 * Throwable, and keeps it in addSuppressedMethod.
 */
package app.util.reflect;

import java.lang.reflect.Method;

import u4360.u3a4d_2;

public abstract class SuppressedMethodLookup {
   public static final Method addSuppressedMethod;

   static {
      Method[] methods = Throwable.class.getMethods();
      u3a4d_2.䅴(methods);
      int length = methods.length;

      Method found = null;

      int index;
      for(index = 0; index < length; ++index) {
         Method target = methods[index];
         if (u3a4d_2.ᓴ(target.getName(), "addSuppressed")) {
            Class[] parameterTypes = target.getParameterTypes();
            u3a4d_2.ܣ(parameterTypes, "getParameterTypes(...)");
            Object firstParameter;
            // Overloads with any other parameter count give null here, which never equals
            // Throwable.class.
            if (parameterTypes.length == 1) {
               firstParameter = parameterTypes[0];
            } else {
               firstParameter = null;
            }

            if (u3a4d_2.ᓴ(firstParameter, Throwable.class)) {
               found = target;
               // The first matching method is kept.
               break;
            }
         }
      }

      // This stays null when no match is found, so every reader of the field must handle null.
      addSuppressedMethod = found;

      // looks up getSuppressed; the result is not kept
      for(index = 0; index < methods.length; ++index) {
         Method candidate = methods[index];
         if (u3a4d_2.ᓴ(candidate.getName(), "getSuppressed")) {
            break;
         }
      }

   }
}
