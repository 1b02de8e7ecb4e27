package unnamed

/**
 * Type of an order item; OrderItem parcels it by name. No caller names a type yet.
 */
public enum class OrderItemType
