// Stand-in for the maker's datatype library (com.taldevia.datatype), not served by any registry.
package com.taldevia.datatype.color;

public enum ColorEnum {
  RED, ORANGE, YELLOW, GREEN, BLUE, GREY
}
