// Stand-in for the maker's lang library (com.taldevia.lang), not served by any registry.
package com.taldevia.lang.flutter.taldevia.annotation;

/**
 * The name under which a member is exposed to Dart.
 */
public @interface DartName {
  String name();
}
