// Stand-in for the maker's lang library (com.taldevia.lang), not served by any registry.
package com.taldevia.lang.flutter.taldevia.annotation;

/**
 * Marks a member that is not exposed to Dart.
 */
public @interface DartIgnore {
}
