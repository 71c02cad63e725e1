// Stands in for the data-binding runtime library's DataBindingComponent.
package android.databinding;

/**
 * Supplies instance binding adapters to generated bindings. The app's adapters are all static, so
 * nothing is declared here and a null component is passed everywhere.
 */
public interface DataBindingComponent {
}
