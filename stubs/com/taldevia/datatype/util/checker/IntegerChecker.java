// Stand-in for the maker's datatype library (com.taldevia.datatype), not served by any registry.
package com.taldevia.datatype.util.checker;

import java.util.Comparator;

public class IntegerChecker {

  private static final IntegerChecker INSTANCE = new IntegerChecker();

  public static IntegerChecker getInstance() {
    return INSTANCE;
  }

  // Ascending, null before any value.
  public int compare(Integer anInteger1, Integer anInteger2) {
    return Comparator.nullsFirst(Comparator.<Integer>naturalOrder()).compare(anInteger1, anInteger2);
  }

}
