// Stand-in for the maker's datatype library (com.taldevia.datatype), not served by any registry.
package com.taldevia.datatype;

public enum DataType {
  STRING, TEXT, INTEGER, LONG, DECIMAL, BOOLEAN, DATE, DATETIME, EMAIL, PASSWORD, COLOR
}
