package app.ui2;

import kotlin.Result;

import java.io.Serializable;

/**
 * Version record of the update check, read from the version JSON by Gson.
 */
public class ResultUtils implements Serializable {
   public int versionCode;
   public String versionName;
   public String title;
   public String tips;

   /**
    * Returns the exception a Failure carries; any other value, including null, gives null.
    */
   public static final Throwable asThrowable(Object value) {
      return value instanceof Result.Failure ? ((Result.Failure)value).exception : null;
   }
}
