package androidx.databinding;

/**
 * The component the data binding tool generates for binding adapters held in instances. No
 * binding here calls an adapter through it, so it declares no members.
 */
public interface DataBindingComponent {
}
