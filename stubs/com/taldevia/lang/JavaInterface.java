// Stand-in for the maker's lang library (com.taldevia.lang), not served by any registry.
package com.taldevia.lang;

public class JavaInterface {

  private static final JavaInterface INSTANCE = new JavaInterface();

  private final ReflectionInterface reflectionInterface = new ReflectionInterface();
  private final IOInterface ioInterface = new IOInterface();

  public static JavaInterface getInstance() {
    return INSTANCE;
  }

  public ReflectionInterface getReflectionInterface() {
    return this.reflectionInterface;
  }

  public IOInterface getIOInterface() {
    return this.ioInterface;
  }

}
