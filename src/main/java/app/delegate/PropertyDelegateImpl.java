package app.delegate;

import kotlin.reflect.KProperty;

/**
 * A delegate that holds one non-null value; reading it before the first write throws.
 */
final class PropertyDelegateImpl implements PropertyDelegate {
    private Object value;

    @Override
    public Object getValue(Object instance, KProperty property) {
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }

    @Override
    public void setValue(Object instance, KProperty property, Object fieldValue) {
        value = fieldValue;
    }
}
