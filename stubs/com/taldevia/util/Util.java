// Stand-in for the maker's util library (com.taldevia.util), not served by any registry.
package com.taldevia.util;

import java.util.logging.Logger;

public class Util {

  public static Logger getLogger(String aName) {
    return Logger.getLogger(aName);
  }

}
