// Stand-in for the maker's datatype library (com.taldevia.datatype), not served by any registry.
package com.taldevia.datatype.password;

import java.io.Serializable;

public class Password implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  public Password(String aValue) {
    this.value = aValue;
  }

  public String getValue() {
    return this.value;
  }

}
