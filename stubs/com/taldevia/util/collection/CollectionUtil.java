// Stand-in for the maker's util library (com.taldevia.util), not served by any registry.
package com.taldevia.util.collection;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

  public static boolean isEmptyOrNull(Object[] anArray) {
    return anArray == null || anArray.length == 0;
  }

  public static boolean isEmptyOrNull(Collection<?> aCollection) {
    return aCollection == null || aCollection.isEmpty();
  }

  public static boolean isEmptyOrNull(Map<?, ?> aMap) {
    return aMap == null || aMap.isEmpty();
  }

  // A null collection has length 0.
  public static int getLength(Collection<?> aCollection) {
    return aCollection == null ? 0 : aCollection.size();
  }

}
