/*
 * Contract for an object that reads and writes a property value for a given owning instance.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
   Object getValue(Object instance, KProperty property);

   void setValue(Object instance, KProperty property, Object fieldValue);
}
