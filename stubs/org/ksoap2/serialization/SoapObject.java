/*
 * Stand-in for ksoap2-android's SoapObject (ksoap2 is not served by the registry here): a named
 * element in a namespace with ordered, named properties. It is both the request of a SOAP call
 * (the method and its arguments) and, when the response holds nested elements, a part of the
 * response.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** An element: namespace, name and ordered properties (name, value). */
public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> propertyNames = new ArrayList<>();
    private final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /**
     * Adds a property (in a request: one argument of the call). The value is written as text
     * (String.valueOf), or as an element when it is a SoapObject; null is written as nil.
     */
    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    String namespace() {
        return namespace;
    }

    String name() {
        return name;
    }

    int propertyCount() {
        return propertyNames.size();
    }

    String propertyName(int i) {
        return propertyNames.get(i);
    }

    Object propertyValue(int i) {
        return propertyValues.get(i);
    }

    /** For example {@code NewsConfigs{userid=kim; Seq=3; }}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < propertyNames.size(); i++) {
            sb.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
