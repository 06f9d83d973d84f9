/*
 * Stand-in for the data-binding runtime's DataBindingComponent, which no registry here serves.
 * The bindings take it and hand it on; it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
