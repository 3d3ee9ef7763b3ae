// Stand-in for the maker's util library (com.taldevia.util), not served by any registry.
package com.taldevia.util.string;

public class StringUtil {

  public static boolean isEmptyOrNull(String aString) {
    return aString == null || aString.isEmpty();
  }

  // aSize tabs for each level.
  public static String getIndentation(int aLevel, int aSize) {
    return "\t".repeat(aLevel * aSize);
  }

}
