// Stand-in for the maker's util library (com.taldevia.util), not served by any registry.
package com.taldevia.util.enumtype;

public class EnumUtil {

  // The constants of the enum class in declaration order; null for a null class.
  public static Enum<?>[] getEnumList(Class<? extends Enum<?>> anEnumClass) {
    return anEnumClass == null ? null : anEnumClass.getEnumConstants();
  }

}
