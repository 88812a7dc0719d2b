package event;

/**
 * Sent on the RxBus after a product is published, so the add-product form can reset.
 */
public class ProductPublishedEvent {
}
