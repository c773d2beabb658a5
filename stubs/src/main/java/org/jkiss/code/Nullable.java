// Stand-in for the host's annotation: the value may be null.
package org.jkiss.code;

public @interface Nullable {
}
