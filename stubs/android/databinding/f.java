/*
 * Stand-in for the data-binding runtime's binding component (DataBindingComponent, shrunk to f),
 * which no registry here serves. The bindings take it and hand it on; it has no members.
 */
package android.databinding;

public interface f {
}
