package app.ui2;

import app.result.Failure;

import java.io.Serializable;

public abstract class ResultUtils implements Serializable {
   /**
    * Returns the exception a Failure carries; any other value, including null, gives null.
    */
   public static final Throwable asThrowable(Object value) {
      return value instanceof Failure ? ((Failure)value).exception : null;
   }
}
