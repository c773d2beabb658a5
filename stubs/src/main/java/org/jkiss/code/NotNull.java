// Stand-in for the host's annotation: the value is never null.
package org.jkiss.code;

public @interface NotNull {
}
