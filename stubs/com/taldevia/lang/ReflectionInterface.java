// Stand-in for the maker's lang library (com.taldevia.lang), not served by any registry.
package com.taldevia.lang;

public class ReflectionInterface {

  public Class<?> loadClass(String aClassName) throws ClassNotFoundException {
    return Class.forName(aClassName);
  }

}
